package com.norlabex.common.kdi.requests;

import java.io.Serializable;

/**
 * An event request that can be switched on and off
 *  - this interface provides two main methods: activate and deactivate
 *
 */
public interface IEventRequest extends Serializable {
	/**
	 * returns whether this event request is active
	 */
	public boolean active();
	/**
	 * activate this event request
	 */
	public void activate();
	
	/**
	 * deactivate this event request
	 */
	public void deactivate();
	
}
