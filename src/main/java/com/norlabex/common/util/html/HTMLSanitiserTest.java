package com.norlabex.common.util.html;

import junit.framework.TestCase;

import org.htmlparser.util.ParserException;

/**
 * Tests the HTMLSanitiser.
 *
 */
public class HTMLSanitiserTest extends TestCase {
	
	/**
	 * Runs a selection of the tests in sequence.
	 * @throws ParserException should not throw any exceptions
	 */
	public void main() throws ParserException {
		testScriptTag();
		testUppercaseScriptTag();
		testMixedCaseScriptTag();
		testIframeTag();
		testHTMLFormatting();
		testEmbeddedJavascript();
		testEmbeddedVBScript();
		testOnMouseOverAlert();
		testOnClickAlert();
		testAHrefTag();
		testMultiHTML();
		testLessThan();
		testGreaterThan();
	}
	
    /**
     * Test script tag returns correct output without any black listed HTML;
     * the script tag and its content are removed.
     * Dealing with XSS attack.
     * @throws ParserException should not be thrown.
     */
	public void testScriptTag() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML(
				"<script>alert(String.fromCharCode(88,83,83))</script>Test");
		assertEquals("Test", testResult);
	}
	
	/**
     * Test greater than is preserved.
     * @throws ParserException should not be thrown.
     */
	public void testGreaterThan() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML(
				"a > b");
		assertEquals("a > b", testResult);
	}
	
	/**
     * Test less than is preserved.
     * @throws ParserException should not be thrown.
     */
	public void testLessThan() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML(
				"a < b");
		assertEquals("a < b", testResult);
	}
	
	/**
	 * Tests a chunk of multiple html formatting <br>, <h1> etc..
	 * 
	 * @throws ParserException should not be thrown.
	 */
	public void testMultiHTML() throws ParserException {
		String testString = "<html>\n"
				+ "  <head>\n"
				+ "\n"
				+ "    <meta http-equiv=\"content-type\" content=\"text/html; charset=ISO-8859-1\">\n"
				+ "  </head>\n"
				+ "  <body alink=\"#ee0000\" bgcolor=\"#ffffff\" text=\"#000000\" vlink=\"#551a8b\"\n"
				+ "    link=\"#0000ee\">\n"
				+ "    Link to google: <a href=\"http://www.google.co.uk/\">google</a><br>\n"
				+ "    A random image: <a\n"
				+ "      href=\"http://www.google.co.uk/logos/2011/gregormendel11-hp.jpg\"><img\n"
				+ "        alt=\"Random image\" src=\"cid:part1.09030905.04060008@localhost\"\n"
				+ "        border=\"0\" height=\"163\" width=\"421\"></a><br>\n"
				+ "    <br>\n"
				+ "    <h1>Header text</h1>\n"
				+ "    <br>\n"
				+ "    <font color=\"#cc9933\">Co</font><font color=\"#336666\">lo</font><font\n"
				+ "      color=\"#333399\">urf</font><font color=\"#993399\">ul</font> <font\n"
				+ "      color=\"#990000\">te</font><font color=\"#33ccff\">xt</font><br>\n"
				+ "    <br>\n"
				+ "    <table border=\"1\" cellpadding=\"2\" cellspacing=\"2\" height=\"58\"\n"
				+ "      width=\"623\">\n"
				+ "      <tbody>\n"
				+ "        <tr>\n"
				+ "          <td valign=\"top\">Table - row1<br>\n"
				+ "          </td>\n"
				+ "          <td valign=\"top\">Col2<br>\n"
				+ "          </td>\n"
				+ "        </tr>\n"
				+ "        <tr>\n"
				+ "          <td valign=\"top\">\n"
				+ "            <h3>Row 2</h3>\n"
				+ "          </td>\n"
				+ "          <td bgcolor=\"#999900\" valign=\"top\">Col2 Row 1<br>\n"
				+ "          </td>\n"
				+ "        </tr>\n"
				+ "      </tbody>\n"
				+ "    </table>\n"
				+ "    Smileys: <span class=\"moz-smiley-s1\"><span> :-) </span></span><span\n"
				+ "      class=\"moz-smiley-s2\"><span> :-( </span></span><span\n"
				+ "      class=\"moz-smiley-s3\"><span> ;-) </span></span><span\n"
				+ "      class=\"moz-smiley-s4\"><span> :-P </span></span><span\n"
				+ "      class=\"moz-smiley-s5\"><span> :-D </span></span><span\n"
				+ "      class=\"moz-smiley-s6\"><span> :-[ </span></span><br>\n"
				+ "    <br>\n"
				+ "    Fonts: <tt>font1</tt> <font face=\"Times New Roman, Times, serif\">font2</font>\n"
				+ "    <font face=\"FreeSerif\">font3</font> <font face=\"sans-serif\">fonts4</font><br>\n"
				+ "    <br>\n"
				+ "    Javascript alert:\n"
				+ "    <script>alert(\"hello\")</script><br>\n"
				+ "    <br>\n"
				+ "    iframe: <iframe marginheight=\"0\" marginwidth=\"0\"\n"
				+ "src=\"http://maps.google.co.uk/?ie=UTF8&amp;ll=53.800651,-4.064941&amp;spn=12.970501,32.958984&amp;z=5&amp;output=embed\"\n"
				+ "      scrolling=\"no\" frameborder=\"0\" height=\"350\" width=\"425\"></iframe><br>\n"
				+ "    <small><a\n"
				+ "href=\"http://maps.google.co.uk/?ie=UTF8&amp;ll=53.800651,-4.064941&amp;spn=12.970501,32.958984&amp;z=5&amp;source=embed\"\n"
				+ "        style=\"color: rgb(0, 0, 255); text-align: left;\">View Larger Map</a></small><br>\n"
				+ "    <br>\n"
				+ "    meta data:\n"
				+ "    <meta name=\"keywords\" content=\"HTML, CSS, XML\">\n"
				+ "    <br>\n"
				+ "    <br>\n"
				+ "    embed tag: <embed src=\"volksworld-video-report.mp4\">\n"
				+ "    <br>\n"
				+ "    <br>\n"
				+ "    <p>Final Text</p>\n"
				+ "    <br>\n"
				+ "  </body>\n"
				+ "\n"
				+ "</html>\n"
				+ "";
		String testResult = HTMLSanitiser.parseHTML(testString);
		String expectedString = 
			"<html> "
				+ "  <head> "
				+ " "
				+ "    <meta http-equiv=\"content-type\" content=\"text/html; charset=ISO-8859-1\"> "
				+ "  </head> "
				+ "  <body alink=\"#ee0000\" bgcolor=\"#ffffff\" text=\"#000000\" vlink=\"#551a8b\" "
				+ "    link=\"#0000ee\"> "
				+ "    Link to google: <a >google</a><br> "
				+ "    A random image: <a "
				+ "      ></a><br> "
				+ "    <br> "
				+ "    <h1>Header text</h1> "
				+ "    <br> "
				+ "    <font color=\"#cc9933\">Co</font><font color=\"#336666\">lo</font><font "
				+ "      color=\"#333399\">urf</font><font color=\"#993399\">ul</font> <font "
				+ "      color=\"#990000\">te</font><font color=\"#33ccff\">xt</font><br> "
				+ "    <br> "
				+ "    <table border=\"1\" cellpadding=\"2\" cellspacing=\"2\" height=\"58\" "
				+ "      width=\"623\"> "
				+ "      <tbody> "
				+ "        <tr> "
				+ "          <td valign=\"top\">Table - row1<br> "
				+ "          </td> "
				+ "          <td valign=\"top\">Col2<br> "
				+ "          </td> "
				+ "        </tr> "
				+ "        <tr> "
				+ "          <td valign=\"top\"> "
				+ "            <h3>Row 2</h3> "
				+ "          </td> "
				+ "          <td bgcolor=\"#999900\" valign=\"top\">Col2 Row 1<br> "
				+ "          </td> "
				+ "        </tr> "
				+ "      </tbody> "
				+ "    </table> "
				+ "    Smileys: <span class=\"moz-smiley-s1\"><span> :-) </span></span><span "
				+ "      class=\"moz-smiley-s2\"><span> :-( </span></span><span "
				+ "      class=\"moz-smiley-s3\"><span> ;-) </span></span><span "
				+ "      class=\"moz-smiley-s4\"><span> :-P </span></span><span "
				+ "      class=\"moz-smiley-s5\"><span> :-D </span></span><span "
				+ "      class=\"moz-smiley-s6\"><span> :-[ </span></span><br> "
				+ "    <br> "
				+ "    Fonts: <tt>font1</tt> <font face=\"Times New Roman, Times, serif\">font2</font> "
				+ "    <font face=\"FreeSerif\">font3</font> <font face=\"sans-serif\">fonts4</font><br> "
				+ "    <br> "
				+ "    Javascript alert: "
				+ "    <br> "
				+ "    <br> "
				+ "    iframe: </iframe><br> "
				+ "    <small><a "
				+ " "
				+ "        style=\"color: rgb(0, 0, 255); text-align: left;\">View Larger Map</a></small><br> "
				+ "    <br> "
				+ "    meta data: "
				+ "    <meta name=\"keywords\" content=\"HTML, CSS, XML\"> "
				+ "    <br> "
				+ "    <br> "
				+ "    embed tag:  "
				+ "    <br> "
				+ "    <br> "
				+ "    <p>Final Text</p> "
				+ "    <br> "
				+ "  </body> "
				+ " "
				+ "</html> ";
		assertEquals(expectedString, testResult);
		
	}
	
    /**
     * Test parseHTML without removing the new line characters.
     * @throws ParserException should not be thrown.
     */
	public void testParseHTMLWithoutRemovingNewLineChars() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML("Wanted\n text <a href=\"http:\\\\google.com\""
				+ ">www.google.com</a>\r\n more\r text", false);
		assertEquals("Wanted\n text <a >www.google.com</a>\r\n more\r text", testResult);
	}

	/**
     * Test A href tags with http links, this must be catered for in the HTML
     * black listing as these tags can point to XSS links.
     * @throws ParserException should not be thrown.
     */
	public void testAHrefTag() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML("Wanted text <a href=\"http:\\\\google.com\""
				+ ">www.google.com</a> more text");
		assertEquals("Wanted text <a >www.google.com</a> more text", testResult);
	}
	
	/**
     * Test all values associated with <a> tags are values that do not include scripts.
     * @throws ParserException should not be thrown.
     */
	public void testAllATags() throws ParserException {
		// Every attribute except href is expected to be preserved
		String testResult = HTMLSanitiser.parseHTML("Text <a "
				+ "href=\"www.google.com\" charset=\"UTF-8\" "
				+ "coords=\"0,0,0,0\" download=\"google\" "
				+ "hreflang=\"en\" media=\"all\" "
				+ "name=\"google\" rel=\"nofollow\" rev=\"nofollow\" "
				+ "shape=\"circle\" target=\"_blank\" "
				+ "type=\"text/html\">www.google.com</a>");
		String expectedText = "Text <a  charset=\"UTF-8\" "
				+ "coords=\"0,0,0,0\" download=\"google\" "
				+ "hreflang=\"en\" media=\"all\" name=\"google\" "
				+ "rel=\"nofollow\" rev=\"nofollow\" shape=\"circle\" "
				+ "target=\"_blank\" type=\"text/html\">www.google.com</a>";
		assertEquals(expectedText, testResult);
	}
	
    /**
     * Test mouse <input> Onclick with alerts is removed.
     * @throws ParserException should not be thrown.
     */
	public void testOnClickAlert() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML("<input type=checkbox onMouseOver='alert(\"hello\")' "
				+ "onClick=\"alert(\"goodbye\") stlye=\"color:blue\">Box");
		assertEquals("Box", testResult);
	}
	
    /**
     * Test mouse <input> onMouseOver with alerts is removed.
     * @throws ParserException should not be thrown.
     */
	public void testOnMouseOverAlert() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML("<input type=checkbox onMouseOver='alert(\"hello\")'>Box");
		assertEquals("Box", testResult);
	}
	
	/**
     * Test embedded vbscript is removed.
     * @throws ParserException should not be thrown.
     */
	public void testEmbeddedVBScript() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML("<input src=\"vbscript:alert(\"injection\");\">");
		assertEquals("<input src=\"alert(\"injection\");\">", testResult);
	}
	
	/**
     * Test embedded javascript is removed.
     * @throws ParserException should not be thrown.
     */
	public void testEmbeddedJavascript() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML("<input src=\"javascript:alert(\"injection\");\">");
		assertEquals("<input src=\"alert(\"injection\");\">", testResult);
	}
	
	/**
     * Test that basic html formatting or structure is kept; the following
     * grammar should work fine.
     * @throws ParserException should not be thrown.
     */
	public void testHTMLFormatting() throws ParserException {
		String testString = "<p><table><tr><td><ul><li>item 1</li></ul></p><h1>head</h1>";
		String testResult = HTMLSanitiser.parseHTML(testString);
		assertEquals("<p><table><tr><td><ul><li>item 1</li></ul></td></tr></table></p>"
				+ "<h1>head</h1>", testResult);
	}
	
    /**
     * Test iframe returns correct output without any black listed HTML.
     * @throws ParserException should not be thrown.
     */
	public void testIframeTag() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML("<iframe width=\"640\" height=\"480\" frameborder=\"0\" "
				+ "scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\" "
				+ "src=\"http://maps.google.co.uk/maps?f=q&amp;source=s_q&amp;hl=en&amp;geocode=&amp;"
				+ "q=glasgow+church+of+christ&amp;sll=55.88918,-4.257884&amp;sspn=0.261076,0.503998&amp;"
				+ "ie=UTF8&amp;hq=glasgow+church+of+christ&amp;hnear=&amp;cid=4834081616734649742&amp;"
				+ "ll=55.872121,-4.305267&amp;spn=0.005779,0.013711&amp;z=16&amp;iwloc=A&amp;output=embed"
				+ "\"></iframe>Test");
		assertEquals("</iframe>Test", testResult);
	}
	
    /**
     * Basic test to ensure that script tags are removed when the tag is defined in mixed case. This
     * test is required because the scripts are removed using TagNameFilter, this is
     * case-insensiteive in Java, therefore mixed case tests are suppose to pass.
     * @throws ParserException should not be thrown.
     */
	public void testMixedCaseScriptTag() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML(
				"<ScRiPt>alert(\"boo!\")</sCrIpT>Test");
		assertEquals("Test", testResult);
	}

    /**
     * Basic test to ensure that script tags (in uppercase) are removed when the tag is defined.
     * @throws ParserException should not be thrown.
     */
	public void testUppercaseScriptTag() throws ParserException {
		String testResult = HTMLSanitiser.parseHTML(
				"<SCRIPT>alert(\"boo!\")</SCRIPT>Test");
		assertEquals("Test", testResult);
	}
}
