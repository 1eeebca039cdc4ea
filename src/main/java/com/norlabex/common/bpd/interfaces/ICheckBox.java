package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent check boxes.
 */
public interface ICheckBox extends IField
{
    /**
     * Adds getLabel() on top of the IField locale, so the check box label can differ per locale.
     */
    public interface ILocale extends IField.ILocale
    {
        public ICheckBox.ILocale matchICheckBoxVariant(String name);

        /**
         *
         * @return  The label for a check box - used to display immediately to the right of the checkbox itself.
         */
        public String getLabel();
    }

    /**
     *          Gets the default value for this checkbox.
     */
    public String getDefaultValue();

    /**
     *              Returns the locale specific properties of this field.
     */
    public ICheckBox.ILocale getICheckBoxLocale();

}
