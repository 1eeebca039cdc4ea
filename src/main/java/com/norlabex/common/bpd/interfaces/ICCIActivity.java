package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that describe the behaviour associated with a CCI activity.
 */
public interface ICCIActivity extends IExternalActivity
{
    /**
     * <br>
     * @return the type property of this CCI Activity
     */
    public int getType();
    /**
     * <br>
     * @return the method property of this plugin activity
     */
    public String getMethod();
    /**
     * <br>
     * @return the info property of this plugin activity
     */
    public String getInfo();
}
