package com.norlabex.common.bpd.interfaces;

/**
 * A set of platform properties.
 */

public
interface IPlatformProperties
{
   /**
    * getIPropertie is spelled as it stands; renaming it breaks every implementer and caller.
    */
   IPlatformProperty[]  getIProperties  ();
   IPlatformProperty    getIPropertie   (int index);
   int                  getNumberProperties();
}
