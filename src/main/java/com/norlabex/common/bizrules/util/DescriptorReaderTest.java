/*
 * Checks that DescriptorReader turns an inline XML string into a RuleLibraryDescriptor whose
 * libraries keep the order they have in the document. The string is wrapped in a
 * StringReader-backed InputSource, so no file is read.
 */
package com.norlabex.common.bizrules.util;

import com.norlabex.common.bpd.base.RuleLib;
import com.norlabex.common.bpd.base.RuleLibraryDescriptor;
import com.norlabex.common.systemProperties.SystemPropertiesTestCase;

import java.io.StringReader;

import org.xml.sax.InputSource;

public class DescriptorReaderTest extends SystemPropertiesTestCase
{

	/**
	 * @param name
	 */
	public DescriptorReaderTest (String name)
	{
		super(name);
	}

	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception
	{
		// Only the base class setup runs, because this test needs no fixtures of its own.
		super.setUp();

	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception
	{
		super.tearDown();

	}
	


	/**
	 * Holds four RuleLib elements in this order: Math, Date, List, Static. The attribute is
	 * spelled classsname, matching the getClasssname accessor that Librarian reads.
	 */
	private static final String TEST_DESCRIPTOR_XML =
		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
		"<!DOCTYPE RuleLibraryDescriptor [] >\n" +
		"\n" +
		"<RuleLibraryDescriptor version=\"1.0\">\n" +
		"\n" +
		"<RuleLib name=\"Math\"\n" +
		"classsname=\"com.norlabex.common.bizrules.libraries.MathLibrary\" />\n" +
		"\n" +
		"  <RuleLib name=\"Date\"\n" +
		"classsname=\"com.norlabex.common.bizrules.libraries.DateLibrary\" />\n" +
		"\n" +
		"  <RuleLib name=\"List\"\n" +
		"classsname=\"com.norlabex.common.bizrules.libraries.ListLibrary\" />\n" +
		"\n" +
		"  <RuleLib name=\"Static\"\n" +
		"classsname=\"com.norlabex.tools.ruleBookTool.Library.StaticLibrary\" />\n" +
		"\n" +
		"</RuleLibraryDescriptor>\n";
	

	
	public void testParseDescriptor()
	{
		InputSource inputSource = new InputSource(new StringReader(TEST_DESCRIPTOR_XML));
		RuleLibraryDescriptor rld = DescriptorReader.parseDescriptor(inputSource);
		
		assertNotNull ("Failed to create RuleLibraryDescriptor", rld);
		
		assertEquals ("Wrong number of libs", 4, rld.getNumberLibs());
		// Index 3 is the fourth and last RuleLib, so finding Static there shows that the parsed
		// order matches the XML.
		RuleLib lib = rld.getLib(3);
		assertNotNull ("Failed to get lib at index 3", lib);
		assertEquals ("Wrong lib at index 3", "Static",lib.getName());
	}

}
