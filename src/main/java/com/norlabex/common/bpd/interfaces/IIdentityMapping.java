package com.norlabex.common.bpd.interfaces;

/**
 * An identity mapping is a security constraint mapping that allows security
 * constraints based on identities to be enforced.
 */
public interface IIdentityMapping
    extends ISecurityConstraintMapping
{

}
