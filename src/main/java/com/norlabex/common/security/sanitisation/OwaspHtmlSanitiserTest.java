package com.norlabex.common.security.sanitisation;

import com.norlabex.systemProperties.SystemProperties;

import junit.framework.TestCase;

public class OwaspHtmlSanitiserTest extends TestCase
{
	/**
	 * This is a relative path, so it resolves against the directory the tests run from.
	 */
	public static final String ANTISAMY_TEST_CONFIG_LOCATION = "src/main/resources/antisamy.xml";
	
	private IOwaspHtmlSanitiser sanitiser;
	
    public OwaspHtmlSanitiserTest( String testName )
    {
        super( testName );
    }

    /**
     * Test setup.
     */
    @Override
    protected void setUp() throws Exception
    {
        super.setUp();
        // The policy is read in OwaspHtmlSanitiser's static initialiser. This override only
        // applies if it is set before that class is first loaded in the JVM, and later setUp calls
        // do not reload it.
        SystemProperties.setOverrideValue(OwaspHtmlSanitiser.ANTISAMY_CONFIG_LOCATION_PROPERTY, ANTISAMY_TEST_CONFIG_LOCATION);
        sanitiser = new OwaspHtmlSanitiser();
    }

    /**
     * Test tear down.
     */
    @Override
    protected void tearDown() throws Exception
    {
    	SystemProperties.clearInstance();
        super.tearDown();
    }
	
	public void testEncodeHtmlValue() throws Exception
	{
		String result = sanitiser.encodeHtmlValue("test<b>test</b>");
		assertEquals("test&lt;b&gt;test&lt;/b&gt;", result);
	}
	
	/**
	 * The expected strings pin AntiSamy's serialisation as well as the policy. Unsafe attributes
	 * are dropped, empty elements may come back self-closed, and CSS values are rewritten, so 12px
	 * becomes 12.0px.
	 */
	public void testCleanHtmlValue() throws Exception
	{
		String result = sanitiser.cleanHtmlValue("test<img src=\"test\" onerror=\"alert('test')\" style=\"font-size:12px\"/>");
		
		// What comes back is weird because Anti-Samy doesn't like the 'onerror' attribute so strips it, but leaves in the style!
		assertEquals("test<img src=\"test\" style=\"font-size: 12.0px;\" />", result);
	}

	public void testCleanHtmlValueWithOrderedListAndStart() throws Exception
	{
		String result = sanitiser.cleanHtmlValue("<ol start=\"2\"><li>Item 2</li></ol>");
		assertEquals("<ol start=\"2\"><li>Item 2</li></ol>", result);
	}

	public void testDivTagWithClassAndWithoutContentDoesNotGetStripped() throws Exception
	{
		String originalHtml = "<div class=\"class1 class2\" />";
		String result = sanitiser.cleanHtmlValue(originalHtml);
		// A self-closed div comes back as an explicit open and close pair, while the empty span
		// tested below comes back self-closed.
		assertEquals("<div class=\"class1 class2\"></div>", result);
	}

	/**
	 * This test checks that the config is allowing class attributes on div tags.
	 * @throws Exception
	 */
	public void testDivTagWithClassAndContentIsSameAsInput() throws Exception
	{
		String originalHtml = "<div class=\"class1 class2\">Some content</div>";
		String result = sanitiser.cleanHtmlValue(originalHtml);
		assertEquals(originalHtml, result);
	}
	
	public void testEmptySpanTagDoesNotGetStripped() throws Exception
	{
		String originalHtml = "<span></span>";
		String result = sanitiser.cleanHtmlValue(originalHtml);
		assertEquals("<span />", result);
	}

	/**
	 * This test checks that the HTML 5 wbr tag is allowed.
	 * @throws Exception
	 */
	public void testWordBreakOpportunityTagDoesNotGetStripped() throws Exception
	{
		String originalHTML = "<p>long piece of <wbr/> text that should wrap if there isn't <wbr/> enough room </p>";
		// Only the spacing inside <wbr/> changes, and the tag itself is kept.
		String expectedHTML = "<p>long piece of <wbr /> text that should wrap if there isn't <wbr /> enough room </p>";
		String result = sanitiser.cleanHtmlValue(originalHTML);
		assertEquals(expectedHTML, result);
	}

	/**
	 * This test makes sure that the antisamy configuration prevents an 'img' tag from being removed
	 * if it contains a closing tag - eg "&lt;img&gt;&lt;/img&gt;".
	 * @throws Exception
	 */
	public void testConfigPreventsEmptyImgTagFromBeingStripped() throws Exception
	{
		String originalHtml = "<img></img>";
		String result = sanitiser.cleanHtmlValue(originalHtml);
		assertEquals("<img />", result);
	}
}
