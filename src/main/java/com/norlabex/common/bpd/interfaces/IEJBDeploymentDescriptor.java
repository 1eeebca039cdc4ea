/*
 * Type definition listing EJB deployments as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEJBDeploymentDescriptor extends ITypeDefinition{
	public IEJBDeployment [] getIEJBDeployments();
	public IEJBDeployment getIEJBDeployment(int i);
	public int getNumberEJBDeployments();
}
