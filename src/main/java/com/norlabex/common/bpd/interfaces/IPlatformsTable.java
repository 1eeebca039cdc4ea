/*
 * An object definition holding IPlatform elements as an array, by int index and as a count, plus a
 * raw, untyped Map.
 */
package com.norlabex.common.bpd.interfaces;

import java.util.Map;

public
interface  IPlatformsTable extends IObjectDefinition {
  IPlatform[]     getIPlatforms      ();
  IPlatform       getIPlatform       (int index);
  int             getNumberPlatforms ();
  Map             getPlatformMap     ();
}
