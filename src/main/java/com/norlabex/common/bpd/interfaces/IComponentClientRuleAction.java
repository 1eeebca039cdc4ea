package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that provide inforamtion necessary to perform a client rule
 *          action on a particular component.
 */
public interface IComponentClientRuleAction extends IClientRuleAction
{
    /**
     *
	* @return		a reference to the component on a particular form.  The client rule will be active for the duration of the form.
     */
    public IFormItemReference getIFormItemReference();
    /**
     *
     * @return		returns the attribute id of the component to be modifed using this rule.
     */
    public int getComponentAttribute();
    /**
     * The value written to the attribute given by getComponentAttribute() on the referenced form
     * item.
     */
    public IValueOperand getINewValue();
}
