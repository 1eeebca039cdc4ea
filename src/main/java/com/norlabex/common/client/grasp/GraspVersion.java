/*
 * Exposes the fixed GRASP version string through static value().
 */
package com.norlabex.common.client.grasp;

public class GraspVersion {

	static final String grasp_version = "6.2.16";
	public static String value() {
		return grasp_version;
	}	
}
