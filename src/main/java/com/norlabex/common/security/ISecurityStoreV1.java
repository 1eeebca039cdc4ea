package com.norlabex.common.security;

/**
 * This interface is a tag interface used to indicate a particular type of security store. it provides no additional methods.
 * 
 * 
 */
public interface ISecurityStoreV1 extends ISecurityStore
{

}
