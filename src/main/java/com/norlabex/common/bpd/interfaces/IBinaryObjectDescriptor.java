/*
 * Object definition with one IBinaryURL child, which holds a value string and a loaded flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBinaryObjectDescriptor extends IObjectDefinition
{
 // Child properties

 public IBinaryURL getIBinaryURL();

}
