/*
 * A text-chat agent that reports the constant GT_TEXT_CHAT as its agent string instead of a real
 * one.
 */
package com.norlabex.common.channel.platform;

public class TextChatAgent extends Agent {

	private static final long serialVersionUID = 3861833985622396371L;

	public TextChatAgent() {
		
		super(null);	
	}

	@Override
	public String getAgentString() { 
		return PlatformsConstants.PL_GT_TEXT_CHAT; 
	}

}
