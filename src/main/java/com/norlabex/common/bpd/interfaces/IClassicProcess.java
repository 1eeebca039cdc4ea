package com.norlabex.common.bpd.interfaces;

/**
 *          <p>A classic process definition.
 */
public interface IClassicProcess extends IProcessDefinition
{
    /**
     *
     * @return		The V6 name of the process.
     */
    public String getV6Name();
}
