package com.norlabex.common.util;

/**
 * Facts about the running platform.
 */
public class OS {

	/**
	 * The Java version as major.minor ("1.5" on Java 5), or the feature number ("17") from Java 9 on.
	 */
	public static String getShortJavaVersion() {
		return System.getProperty("java.specification.version");
	}
}
