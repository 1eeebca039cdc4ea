/*
 * Holds one call on a client object: an id, a name and a parameter list. It compares by value and
 * prints as the id, a space, the name, then the parameters' own strings joined by ", " inside
 * parentheses.
 */
package com.norlabex.common.client.grasp.utils;

import java.util.Iterator;
import java.util.List;

/**
 * A base class for a call to a specific object: function or event.
 */
public class ActiveXCall {

	int id;
	String name;
	List<ActiveXParameter> parameters;

	public ActiveXCall(int id, String name, List<ActiveXParameter> parameters){
		super();
		this.id = id;
	    this.name = name;
	    this.parameters = parameters;
	}

	public List<ActiveXParameter> getParameters(){
		return parameters;
	}

	public int getID(){
		return id;
	}

	public String getName(){
		return name;
	}

	private boolean objectsEqual(Object obj1, Object obj2){
	   return (obj1 != null ? obj1.equals(obj2) : obj2 == null);
	    }
	
	@Override
	public boolean equals(Object obj){
		if (obj == this){
        	return true;
        }
		if (obj == null) return false;
		
		// Needs the exact same runtime class, so an ActiveXEvent never equals a plain ActiveXCall
		// with the same fields; the parameter lists compare by List.equals, element by element.
		if (this.getClass().equals(obj.getClass())){
			ActiveXCall other = (ActiveXCall) obj;
			return this.id == other.id && 
				       objectsEqual(this.name,other.name) && 
				       objectsEqual(this.parameters, other.parameters);
		}
		return false;
	}

	@Override
	public int hashCode(){
        // Equal objects share an id, so hashing on the id alone stays consistent with equals.
        return id;
    }
	
	@Override
	public String toString(){
		StringBuilder buff = new StringBuilder(String.valueOf(id));
		buff.append(' ');
		buff.append(name);
		buff.append('(');
		// A null list prints as empty parentheses, for example 3 GetOutputParameter().
		if (this.parameters!=null ) {
			boolean first = true;
			Iterator<ActiveXParameter> it = parameters.iterator();
			while (it.hasNext()){
				if (!first) buff.append(", ");
				buff.append(it.next().toString());
				first = false;
			}
		}
		buff.append(')');
		return buff.toString();
	}

}
