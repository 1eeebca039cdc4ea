/*
 * Empty subtype of IGTConnectionData that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTextChatData extends IGTConnectionData {
}
