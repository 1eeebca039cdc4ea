package com.norlabex.common.client.grasp.utils;

import java.util.List;

/**
 * An object to be used, when required, to describe a Function.
 */
public class ActiveXFunction extends ActiveXCall {

	int returnType;

	/**
	 * ClientObjectDefReader creates these for entries with non-negative ids.
	 */
	public ActiveXFunction(int id, String functionName, int returnType,
            List<ActiveXParameter> parameters){
		super (id,functionName,parameters);
		this.returnType = returnType;
	}

	public int getReturnType(){
		return returnType;
	}
}
