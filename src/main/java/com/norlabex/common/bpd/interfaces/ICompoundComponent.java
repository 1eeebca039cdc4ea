package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent a collection of other IField objects.
 */
public interface ICompoundComponent  extends IField
{
    /**
     *          Returns a reference to a text label which should be displayed on the form to explain the purpose of
     *          this compound component.
     */
    public ICompoundComponentLabel getICompCompLabel();	// returns the compound component's label

    /**
     *          Returns the type of this compound component.  It can be one of:
     *          vertical panel, horizontal panel or a tab panel.
     */
    public String getType();	// returns the type of compound component

    /**
     *          Returns the items that are exposed in this compound component.
     */
    public IFormItem[] getIItems();	// returns the form components in this compound component

    /**
     *  @return  Returns a specific IFormItem object at the given index.
     */
    public IFormItem getIItem(int index);

    /**
     * @return  Returns the total number of items held in this compound component.
     */
    public int getNumberItems();	// returns the number of form components


    /**
     *          Returns a property describing how the components in this Compound get layed out
     *          on the form.
     */
    public int getLayoutPolicy();

}
