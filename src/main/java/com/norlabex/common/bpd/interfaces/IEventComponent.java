/*
 * Form component that holds its events as a single long, with a nested locale view that matches
 * variants by string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventComponent extends IFormComponent{
	public ILocale getIEventComponentLocale();
	public long getEvents();
	public interface ILocale extends IFormComponent.ILocale{
		public ILocale matchIEventComponentVariant(String var);
	}
}
