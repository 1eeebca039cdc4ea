package com.norlabex.common.bpd.interfaces;

/**
 *  <p>A campaign process
 *
 */
public interface ICampaignProcess extends IProcessDefinition
{
    // campaign process has no extended meta data
}
