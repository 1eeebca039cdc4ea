package com.norlabex.common.bpd.interfaces;

/**
 * This interface represents a wizard process.
 */
public interface IWizardProcess extends IFormProcess {

}
