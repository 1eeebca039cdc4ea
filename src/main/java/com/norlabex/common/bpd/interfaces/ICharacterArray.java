package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that describe the behaviour of character arrays.
 */
public interface ICharacterArray extends IArrayField
{
    /**
     * Extends the IArrayField locale, so array locale properties stay available on a character
     * array.
     */
    public interface ILocale extends IArrayField.ILocale
    {
        public ICharacterArray.ILocale matchICharacterArrayVariant(String name);
    }
    public ICharacterArray.ILocale getICharacterArrayLocale();

}
