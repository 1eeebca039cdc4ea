/*
 * Declares nothing; implementers gain only the type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTextChatTranscript {

}
