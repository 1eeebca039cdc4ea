/*
 * Event definition reference subtype that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventSignature extends IEventDefinitionReference{
}
