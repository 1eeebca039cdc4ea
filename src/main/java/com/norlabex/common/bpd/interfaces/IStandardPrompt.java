/*
 * Prompt settings: an int timeout and count, prompt text, an audio source, a session handover flag
 * and an avatar prompt.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStandardPrompt {
   public int getTimeout();
   public int getCount();
   public String getPromptText();
   public String getAudioSource();
   public boolean getSessionHandoverFlag();
   public com.norlabex.common.bpd.interfaces.IAvatarPrompt getIAvatarPrompt();
}
