/*
 * Empty base interface; IGTTelephonyData and IGTTextChatData both extend it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTConnectionData {
}
