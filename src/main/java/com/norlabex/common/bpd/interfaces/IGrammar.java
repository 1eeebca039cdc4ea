/*
 * Binary resource descriptor holding grammar rules that can be read as an array, by index, or by
 * count, together with the raw text, a root rule ID and semantic tag content.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGrammar extends IBinaryResourceDescriptor {

    public IGrammarRule[] getIRules();

    public IGrammarRule getIRule(int index);

    public int getNumberRules();

    public String getText();

    public String getRootRuleID();

	public String getSemanticTagContent();
}
