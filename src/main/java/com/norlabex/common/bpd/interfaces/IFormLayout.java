/*
 * Subtypes ILayout for forms without adding any members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormLayout extends ILayout
{
}
