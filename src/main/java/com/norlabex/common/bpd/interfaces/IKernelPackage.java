/*
 * An empty interface that declares no methods and extends no other interface.
 */
package com.norlabex.common.bpd.interfaces;

public interface IKernelPackage
{

}
