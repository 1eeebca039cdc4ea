/*
 * Standard MBean that reaches its target only through a weak reference, so being registered does
 * not keep the object alive. Subclasses call getReference, and once the target has been collected
 * it unregisters registrationName under the default domain and throws IllegalStateException.
 */
package com.norlabex.common.jmx;

import java.lang.ref.WeakReference;

import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class WeakMBean<T> extends StandardMBean {
	protected String registrationName;
	private WeakReference<T> reference;

	public WeakMBean(Class<?> mbeanInterface, String registrationName, T referencedObject) throws NotCompliantMBeanException {
		super(mbeanInterface);
		this.registrationName = registrationName;
		this.reference = new WeakReference<T>(referencedObject);
	}

	protected T getReference() {
		T referencedObject = reference.get();
		if (referencedObject == null) {
			JMXAgent.unregisterMBean(registrationName);
			throw new IllegalStateException("Object '" + registrationName + "' is no longer available");
		}
		return referencedObject;
	}
}
