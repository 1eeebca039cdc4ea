/*
 * Declares getter and setter pairs for Foreground, Background, HintText, HelpContext, Font and
 * ScriptText, added to those inherited from FormItemTransportable.
 */
package com.norlabex.common.client.grasp;

/**
 * Interface for the form component transport classes.
 */
public interface FormComponentTransportable extends FormItemTransportable {
	public void setForeground(String val);
	public String getForeground();
	public void setBackground(String val);
	public String getBackground();
	public void setHintText(String val);
	public String getHintText();
	public void setHelpContext(String val);
	public String getHelpContext();
	public void setFont(String val);
	public String getFont();
	public void setScriptText(String val);
	public String getScriptText();
}
