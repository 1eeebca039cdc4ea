/*
 * Holds a rulebook's state as serializable data: its fields plus three lists of rule names, for
 * rules ready to fire, unable to fire and already fired. Every list is stored as given, not
 * copied.
 */
package com.norlabex.common.kdi.state;

import java.util.List;

public class RulebookStateInformation implements IRulebookStateInformation {

	private static final long serialVersionUID = -2334875149934417821L;
	
	/**
	 * Rules ready to fire, returned by getRulesReadyToFire.
	 */
	private List<String> able;
	/**
	 * Rules unable to fire, returned by getRulesUnableToFire.
	 */
	private List<String> unable;
	private List<String> fired;
	private List<IProcessFieldPrimitive> fields;
	
	/**
	 * Arguments go ready, unable, fired, then fields; the three string lists share one type, so
	 * swapping them compiles but mislabels the rules.
	 */
	public RulebookStateInformation(List<String> able,
									List<String> unable,
									List<String> fired,
									List<IProcessFieldPrimitive> fields)
	{
		this.able = able;
		this.unable = unable;
		this.fired = fired;
		this.fields = fields;
	}

	@Override
	public List<IProcessFieldPrimitive> getRulebookFields() {
		return this.fields;
	}

	@Override
	public void setRulebookFields(List<IProcessFieldPrimitive> fields) {
		this.fields = fields;
	}

	@Override
	public List<String> getRulesFired() {
		return this.fired;
	}

	@Override
	public void setRulesFired(List<String> rules) {
		this.fired = rules;
	}

	@Override
	public List<String> getRulesReadyToFire() {
		return this.able;
	}

	@Override
	public void setRulesReadyToFire(List<String> rules) {
		this.able = rules;
	}

	@Override
	public List<String> getRulesUnableToFire() {
		return this.unable;
	}

	@Override
	public void setRulesUnableToFire(List<String> rules) {
		this.unable = rules;
	}
	
}
