package com.norlabex.common.client.grasp.utils;

/**
 * This is an object that describes a request made by the client to the server
 * to invoke a method on an ActiveX object in the client.
 */
public class ActiveXRequest {
	/**
	 * Either name is null when ActiveXUtil fails to read it from the message.
	 */
	private String objName;
	private String opName;

	public ActiveXRequest(String objName, String opName){
		this.objName = objName;
		this.opName = opName;
	}

	public String getObjName(){
		return this.objName;
	}

	public String getOpName(){
		return this.opName;
	}
}
