package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent combo boxes.
 */
public interface ICombo extends IField
{
    /**
     * Interface for the locally overridable properties of an ICombo.
     */
    public interface ILocale extends IField.ILocale
    {
        /**
         * Returns the variant typed as ICombo.ILocale, so combo-specific locale properties stay
         * reachable without a cast from IField.ILocale.
         */
        public ICombo.ILocale matchIComboVariant(String name);
    }

    /**
     *          Returns the number of columns shown in the expanded picklist.
     */
    public int getColumns();

    /**
     *         Returns the number of rows shown in the expanded picklist.
     */
    public int getRows();
    
    /**
     * Returns a definition of a view in the data dictionary which contains contents
     * of the picklist used to populate the combo.
     * @return		A reference to a view in the data views.
     */
    public IViewDefinitionReference getIViewDefinition(); 
    
    /**
     * Returns true if the displayed text will match to the option with the closest
     * matching value. Otherwise exact matches to the displayed value will need to
     * be entered into the field.  This aspects is purely a client concern.
     */
    public boolean getMatchToClosest(); // HTML - conditional

    /**
     *  Returns a boolean indicating if the picklist is read-only.
     *  Only relates to HTML combos - Signature ignores this property.
     *  If true, the values in the picklist will not be editable as they represent
     *  the possible values of a field.  This will cause the Text selections to be
     *  turned off in the client.
     *  E.g. a picklist of Ages in descending range order of 65 -> 1, cannot contain
     *  non-numeric data.
     */
    public boolean getReadOnly(); // HTML - conditional

    /**
     *              Returns the locale specific properties of this field.
     */

    public	ICombo.ILocale getIComboLocale();

}
