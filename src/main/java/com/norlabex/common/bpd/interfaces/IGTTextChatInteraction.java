/*
 * Empty subtype of IGTInteraction that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTextChatInteraction extends IGTInteraction {



}
