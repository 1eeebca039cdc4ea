/*
 * Adds a long events value, set and read through setEvents and getEvents, to
 * FormComponentTransportable.
 */
package com.norlabex.common.client.grasp;

public interface EventComponentTransportable extends FormComponentTransportable {
	public void setEvents(long event);
	public long getEvents();
}
