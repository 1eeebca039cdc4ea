package com.norlabex.common.bpd.interfaces;

/**
 * A name value pair describing a platform property.
 */

public
interface IPlatformProperty
{
   /**
    * The name of the property.
    */
   String   getName  ();
   /**
    * The value of the property.
    */
   String   getValue ();
}
