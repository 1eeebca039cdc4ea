/*
 * Shared names and codes for platform identification: the PL_ strings are Platform names looked up
 * in the table, such as GT_WEB as the fallback and GT_SOAP for SOAP requests, and the POLICY_
 * codes select how an entry is matched against an agent string.
 */
package com.norlabex.common.channel.platform;

public interface PlatformsConstants {
	
	String PL_GT_GENERIC = "GT_GENERIC";
	String PL_GT_XML = "GT_XML";
	String PL_GT_WEB = "GT_WEB";
	String PL_GT_WAP = "GT_WAP";
	String PL_GT_SMS = "GT_SMS";
	String PL_GT_TEXT_CHAT = "GT_TEXT_CHAT";
	String PL_GT_WINDOWS = "GT_WINDOWS";
	String PL_GT_TV = "GT_TV";
	String PL_GT_JAVA = "GT_JAVA";
	String PL_GT_BATCH = "GT_BATCH";
	String PL_GT_TEST_SUITE = "GT_TEST_SUITE";
	String PL_GT_SOAP = "GT_SOAP";
	String PL_GT_VXML = "GT_VXML";
	
	String PL_MICROSOFT = "Microsoft";
	String PL_WINDOWS = "Windows";
	String PL_POCKETPC = "PocketPC";
	String PL_MAC = "Mac";
	String PL_GECKO = "Gecko";
	String PL_OPERA = "Opera";
	String PL_KHTML = "KHTML";
	String PL_TEXT = "Text";
	String PL_NETSCAPE = "Netscape";
	String PL_GECKO_1_8 = "Gecko_1_8";
	
	public static final int POLICY_SAMEPRODUCT = 1;
	public static final int POLICY_CONTAINS_COMMENT_TOKEN = 2;
	public static final int POLICY_BOTH = 3;
	public static final int POLICY_CONTAINS_STRING = 4;
	public static final int POLICY_REG_EXP = 5;

	/**
	 * Display labels for the five policy codes above, in the same order.
	 */
	public static final String POLICY_SAMEPRODUCT_STR = "Same Product";
	public static final String POLICY_CONTAINS_COMMENT_TOKEN_STR = "Contains Comment Token(s)";
	public static final String POLICY_BOTH_STR = "Both";
	public static final String POLICY_CONTAINS_STRING_STR = "Contains String";
	public static final String POLICY_REG_EXP_STR = "Regular Expression Statement";
}
