package com.norlabex.common.client.grasp.utils;

import java.util.StringTokenizer;

/**
 * A parameter of a function or event, read from a definition such as "char value IN":
 * its type, its name and its direction.
 */
public class ActiveXParameter {

	String type;
	String name;
	String direction;

	public ActiveXParameter(String definition){
		StringTokenizer tokens = new StringTokenizer(definition);
		type = tokens.hasMoreTokens() ? tokens.nextToken() : null;
		name = tokens.hasMoreTokens() ? tokens.nextToken() : null;
		direction = tokens.hasMoreTokens() ? tokens.nextToken() : null;
	}

	public String getType(){
		return type;
	}

	public String getName(){
		return name;
	}

	public String getDirection(){
		return direction;
	}

	@Override
	public boolean equals(Object obj){
		if (!(obj instanceof ActiveXParameter)) return false;
		return toString().equals(obj.toString());
	}

	@Override
	public int hashCode(){
		return toString().hashCode();
	}

	@Override
	public String toString(){
		return type + ' ' + name + ' ' + direction;
	}
}
