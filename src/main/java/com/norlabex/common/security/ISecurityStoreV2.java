package com.norlabex.common.security;

/**
 * This interface is a tag interface used to indicate a particular type of security store. it provides an additional method applicable to
 * this version of the securitystore.
 *
 *
 */
public interface ISecurityStoreV2 extends ISecurityStore
{
    /**
     * This method is used to validate a password for a 'strong' password rule.
     *
     * @param newPassword
     *
     * @return the result of the validation
     */
    public int validatePassword(String newPassword);
}
