package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent copybook information.
 */
public interface ICopybookObject extends IIntegrationObject
{
    /**
     * <br>
     *
     * @return the truncBin property for this copybook object.
     */
    public boolean getTruncbin();

    /**
     **
     * <br>
     *
     * @return true if all copybook strings will be trimmed.
     */
    public boolean getTrimStrings();

    /**
     * Each picture is a field reference carrying its raw copybook string; indexes run 0 to
     * getNumberPictures() - 1.
     */
    public ICopybookPic[] getIPictures();

    public ICopybookPic getIPicture(int index);

    /**
     * <br>
     * @return		the total number of pictures defined within this copybook.
     */
    public int getNumberPictures();

}
