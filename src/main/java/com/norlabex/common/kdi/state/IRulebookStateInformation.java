package com.norlabex.common.kdi.state;

import java.io.Serializable;
import java.util.List;

/**
 * Interface that abstracts the internals of a 
 * given rulebook that has a KDI debugger attached
 * to it.  
 *
 */
public interface IRulebookStateInformation extends Serializable {
	
	/** 
	 * Gets fields in the rulebook 
	 * @return List of rulebook fields
	 */
	public List<IProcessFieldPrimitive> getRulebookFields();
	
	/**
	 * Sets fields in the rulebook
	 * @param rulebookFields fields to set in the rulebook
	 */
	public void setRulebookFields(List<IProcessFieldPrimitive> rulebookFields);
	
	/** 
	 * Get rules that have fired
	 * @return List of rule names that have fired
	 */
	public List<String> getRulesFired();
	
	/**
	 * Set rules that have been fired
	 * @param rulesFired
	 */
	public void setRulesFired(List<String> rulesFired);
	
	/**
	 * Get list of rules that are ready to fire
	 * @return List of rule names that are ready to fire
	 */
	public List<String> getRulesReadyToFire();
	
	/**
	 * Set list of rules that are ready to fire
	 * @param rulesReadyToFire list of rule names ready to fire
	 */
	public void setRulesReadyToFire(List<String> rulesReadyToFire);
	
	/**
	 * Get list of rules that haven't fired
	 * @return List of rule names that are unable to fire
	 */
	public List<String> getRulesUnableToFire();
	
	/**
	 * Set list of rules that haven't fired
	 * @param rulesUnableToFire List of rules that haven't fired (aka, unable to fire)
	 */
	public void setRulesUnableToFire(List<String> rulesUnableToFire);

}
