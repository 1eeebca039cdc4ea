package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that represent a picture fragment of a copybook.
 */
public interface ICopybookPic extends IFieldDefinitionReference
{
    /**
     * @return the untranslated copybook string for this specific picture field
     */
    public String getVal();

    /**
     * @return the usage case of this copybook picture field
     */
    public String getUsage();

    /**
     * @return    Note this returns a BPDType Object - this is a partially parsed version
     * of the original string snipet which was defined in the copybook
     */
    public Object getParsed();

}
