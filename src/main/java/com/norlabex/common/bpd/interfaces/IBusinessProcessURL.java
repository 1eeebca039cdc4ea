package com.norlabex.common.bpd.interfaces;

/**
 *          <p>	An interface defining the behaviour required to provide a URL to a particular business process.
 */
public interface IBusinessProcessURL
{
    /**
     *
     * @return	a URL to the default task for a business process 
     */
    public String getValue();
}
