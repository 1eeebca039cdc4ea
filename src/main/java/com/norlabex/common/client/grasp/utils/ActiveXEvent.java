package com.norlabex.common.client.grasp.utils;

import java.util.List;

/**
 * An object to be used, when required, to describe an Event.
 */
public class ActiveXEvent extends ActiveXCall {

	/**
	 * ClientObjectDefReader creates these for entries with negative ids.
	 */
	public ActiveXEvent(int id, String functionName,
            List<ActiveXParameter> parameters){
		super (id,functionName,parameters);
	}

}
