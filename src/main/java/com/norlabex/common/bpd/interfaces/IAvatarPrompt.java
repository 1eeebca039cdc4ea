/*
 * Holds prompt settings: interrupt, hide-emotion and random-behaviour flags, prompt and
 * timed-prompt text, and integer emotion, timeout and camera values.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAvatarPrompt 
{
 // Primitive attributes

 public boolean getAllowInterrupt();

 public String getPromptText();

 public boolean getHideEmotion();

 public int getEmotion();

 public int getTimeout();
 
 public String getTimedPrompt();
 
 public boolean getUseRandomBehaviour();
 
 public int getCamera();

}
