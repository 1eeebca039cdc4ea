/*
 * Navigation node reference whose one added getter returns an IServiceObjectMethodCall.
 */
package com.norlabex.common.bpd.interfaces;

public interface IServiceObjectMethodCallReference extends com.norlabex.common.bpd.interfaces.INavigationNodeReference {
   public com.norlabex.common.bpd.interfaces.IServiceObjectMethodCall getIServiceObjectMethodCall();
}
