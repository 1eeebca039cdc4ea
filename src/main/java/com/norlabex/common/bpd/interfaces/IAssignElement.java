/*
 * Pairs a target assignment field with an assignment value, both of which are JavaScript function
 * subtypes.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssignElement 
 {
	
	IAssignmentField getIToField();
	
	IAssignmentValue getIAssignmentValue();

}
