/*
 * Bean object that adds an application server reference, a home lookup name, and EJB home and
 * object class names.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnterpriseJavaBeanObject extends IBeanObject{
	public IApplicationServerReference getIApplicationServer();
	public String getEJBHomeLookupName();
	public String getEJBHomeClassName();
	public String getEJBObjectClassName();
}
