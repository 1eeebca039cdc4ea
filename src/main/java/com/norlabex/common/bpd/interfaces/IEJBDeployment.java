package com.norlabex.common.bpd.interfaces;

/**
 * Deployment details for an EJB: an address, an application server reference and a home lookup
 * name.
 */
public interface IEJBDeployment {
	public String getEJBAddress();
	public IApplicationServerReference getIApplicationServer();
	public String getEJBHomeLookupName();
}
