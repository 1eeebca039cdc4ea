/*
 * Type definition that lists application servers, which can be read as an array, by index or as a
 * count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IApplicationServersDescriptor extends ITypeDefinition
{
 // Child properties

 public IApplicationServer[] getIApplicationServers();


 public IApplicationServer getIApplicationServer(int index);

 public int getNumberApplicationServers();

}
