package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent buttons.
 */
public interface IButton extends IAbstractButton
{
    /**
     * Interface for the locally overridable properties of an IButton.
     */
    interface ILocale extends IAbstractButton.ILocale
    {

        /**
         * Returns the variant typed as IButton.ILocale, so callers keep the button-specific locale
         * properties without casting down from IAbstractButton.ILocale.
         */
        public IButton.ILocale matchIButtonVariant(String name);
    }

    /**
     *          Gets whether or not this button will assume confirmed activity completion
     */
    public boolean getConfirm();

    /**
     *          Gets whether this button will assume activity completion has been abandoned.
     */
    public boolean getAbandon();

    /**
     *          Gets whether this button attempts to assume activity completion successfully
     *          and if so, whether to display a completion dialog.
     */
    public boolean getComplete();

    /**
     * @return true = validate the form on execution of the button.
     */
    public boolean getHtmlValidate();

    /**
     *              Returns the locale specific properties of this field.
     */
    public IButton.ILocale getIButtonLocale();
}
