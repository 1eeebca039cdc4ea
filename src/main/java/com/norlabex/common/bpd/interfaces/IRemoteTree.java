/*
 * Tree component subtype that adds no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRemoteTree extends ITreeComponent 
{

}
