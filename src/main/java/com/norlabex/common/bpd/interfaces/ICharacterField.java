package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a character field.
 */
public interface ICharacterField extends IFieldDefinition
{
    /**
     * Extends the IFieldDefinition locale, so its locale properties stay available on a character
     * field.
     */
    public interface ILocale extends IFieldDefinition.ILocale
    {
        public ICharacterField.ILocale matchICharacterFieldVariant(String name);
    }
    public ICharacterField.ILocale getICharacterFieldLocale();
}
