/*
 * Checks HTMLStripper with JUnit 3. containsHTML must tell real markup from stray angle brackets,
 * and stripHTML must drop tags and style blocks while turning paragraph ends, line breaks and
 * list-item ends into newlines. stripHtmlEntities must replace complete entities. Inputs and
 * expected outputs sit in parallel arrays matched by index, so each new case must be added to both
 * arrays at the same position. Each test loops over its arrays and puts the index in its failure
 * message.
 */
package com.norlabex.common.util.email;

import junit.framework.TestCase;
import junit.swingui.TestRunner;

public class HTMLStripperTest extends TestCase {
    /**
     * The final "" and null entries require containsHTML to return false, not throw, for empty and
     * null input. Bracketed plain words such as "< fred >" and unbalanced tag-like text must not
     * count as markup.
     */
    private String[] nonHtmlTestStrings = { "Just normal Text", "with an angle bracket <not html though>",
            "with an angle bracket x<y ", "with two angle brackets x<y or y>x", "not a real tag < fred >",
            "html> This is not html /html <", "<>FORM> This is not html /FORM <",
            "><>FORM> This is not html /FORM >", "", null };

    /**
     * Per these cases, a tag is recognised by a name such as html, strong or IMG, with or without
     * spaces inside the brackets. Shape alone is not enough, since "<wibble>" in the mixed case
     * counts as plain text.
     */
    private String[] htmlTestStrings = { "<html> This is html </html>",
            "<<html> This is also html but inside a braced section</html>>",
            "<<html> This is nested <html>  inside a braced section</html>>", "just a start tag < strong >",
            "just an end tag < strong/>", "mixed real <IMG/>and fake tags <wibble>",
            "<html this isnt a real tag, but starts and ends like one, so will be snipped>",
            "<html this isnt a real tag, and isnt closed, so will NOT be snipped" };
    /**
     * Matched by index with htmlTestStrings. Extra outer brackets around a tag survive (entries 1
     * and 2), and text running from "<html" to a closing '>' is removed whole, giving "" (entry
     * 6). The same text with no closing '>' comes back unchanged (entry 7).
     */
    private String[] strippedHtmlTestStrings = { " This is html ", "< This is also html but inside a braced section>",
            "< This is nested   inside a braced section>", "just a start tag ", "just an end tag ",
            "mixed real and fake tags <wibble>", "",
            "<html this isnt a real tag, and isnt closed, so will NOT be snipped" };

    private String[] htmlEntitieTestStrings = { "just normal text", "a single entitie &amp;",
            "a entitie between &amp; words", "some <HTML>&amp; with a entitie", "not &areal; entitie",
            "should be a&nbsp;space here", "shouldn't replace &amp", "shouldn't change amp" };
    /**
     * Each entry matches htmlEntitieTestStrings by index. Only complete entities ending in ';' are
     * replaced, with &nbsp; becoming a space. Unknown entities and tags are left untouched.
     */
    private String[] strippedHtmlEntitieTestStrings = { "just normal text", "a single entitie &",
            "a entitie between & words", "some <HTML>& with a entitie", "not &areal; entitie", "should be a space here",
            "shouldn't replace &amp", "shouldn't change amp" };

    /**
     * Mixes a leading style block with inline style attributes, lists, a horizontal rule and
     * &nbsp; entities. stripHTML must remove the style block together with its CSS text and every
     * attribute, and must turn each &nbsp; into a single space.
     */
    private String[] styleTestStrings = {
            "<style>.clearFontSize P {margin: 0px;font-size: 10pt;} .clearFontSize {font-size: 10pt;font-family: verdana;}</style><p><span style=\"font-size: large;\">large</span></p><p>normal</p><p><strong>STRONG</strong></p><p>normal</p><p><em>EMPHASIS</em></p><p><span style=\"font-family: courier new,courier;\">newfont</span></p><p>normal<br></p>",
            "<style>.clearFontSize P {margin: 0px;font-size: 10pt;} .clearFontSize {font-size: 10pt;font-family: verdana;}</style><span class='clearFontSize'><P>Test</P>\n<P><EM>Test</EM></P>\n<P "
                    + "style=\"PADDING-LEFT: 30px\"><STRONG>Test</STRONG><BR>Test<BR></P>\n<HR style=\"WIDTH: 100%; size: 2; align: center\" data-mce-style=\"size: 2; width: 100%; align: center;\">\n\n"
                    + "<P><STRONG>Original Message ...</STRONG><BR>From: user1@localhost<BR>To: user2@localhost<BR>Subject: test<BR>Sent: 09/07/2012 13:11<BR><BR>test<BR><BR>"
                    + "<BR></P></span>",
            "<p>hello world <em>pie</em> </p><p>goodbye <strong>world</strong></p><p><span style=\"font-family: courier new,courier; font-size: medium; "
                    + "background-color: rgb(255, 0, 0);\">hahahahahahaa</span></p><ol><li style=\"text-align: left;\">one</li><li style=\"text-align: right;\">two <br></li>"
                    + "<li style=\"text-align: center;\"><strong>buckle my shoe</strong></li></ol>",
            "<style>.clearFontSize P {margin: 0px;font-size: 10pt;} .clearFontSize {font-size: 10pt;font-family: verdana;}</style><span class='clearFontSize'>"
                    + "<P>This is a test email.</P>\n<P>Ignore.</P>\n<P>&nbsp;</P>\n<UL>\n<LI>Number 1</LI>\n<LI>Number 2</LI></UL>\n<OL>\n<LI>One</LI>\n<LI>Two</LI></OL>\n"
                    + "<P><SPAN style=\"TEXT-DECORATION: underline\">Underlined text.</SPAN></P>\n<P><STRONG>Bold text.</STRONG></P>\n<P>This is an <EM>italic text.</EM>"
                    + "<BR><SPAN style=\"TEXT-DECORATION: underline\"><EM><STRONG>All three.</STRONG></EM></SPAN><BR></P>\n"
                    + "<P><SPAN style=\"COLOR: #ff0000\">Red text.</SPAN></P>\n<P><SPAN style=\"FONT-SIZE: 14pt\">14 point text.</SPAN></P>\n<P>&nbsp;</P>\n"
                    + "<P style=\"TEXT-ALIGN: center\">Center aligned text.</P>\n<P style=\"TEXT-ALIGN: center\">&nbsp;</P>\n"
                    + "<P style=\"TEXT-ALIGN: left\">Left Aligned text.</P>\n<P style=\"TEXT-ALIGN: left\">&nbsp;</P>\n"
                    + "<P style=\"TEXT-ALIGN: left\">The End.</P>\n<HR style=\"WIDTH: 100%; size: 2; align: center\" data-mce-style=\"size: 2; width: 100%; align: center;\">"
                    + "\n\n<P><STRONG>Original Message ...</STRONG><BR>From: user1@localhost<BR>To: user2@localhost<BR>Subject: test<BR>Sent: 09/07/2012 13:11<BR><BR>test<BR>"
                    + "<BR><BR></P></span>" };

    /**
     * Matched by index: every closing p, every br and every closing li adds one "\n", while
     * opening tags, spans and hr add nothing. Literal newlines in the source are kept, so
     * "<P>Test</P>\n<P>" yields "Test\n\n", and "Test<BR></P>\n<HR ...>\n\n" yields "Test" plus
     * five newlines.
     */
    private String[] strippedStyleTestStrings = { "large\nnormal\nSTRONG\nnormal\nEMPHASIS\nnewfont\nnormal\n\n",
            "Test\n\nTest\n\nTest\nTest\n\n\n\n\n" + "Original Message ...\nFrom: user1@localhost\nTo: user2@localhost\nSubject: test\n"
                    + "Sent: 09/07/2012 13:11\n\ntest\n\n\n\n",
            "hello world pie \ngoodbye world\nhahahahahahaa\none\ntwo \n\nbuckle my shoe\n",
            "This is a test email.\n\nIgnore.\n\n \n\n\nNumber 1\n\nNumber 2\n\n\nOne\n\nTwo\n\n"
                    + "Underlined text.\n\nBold text.\n\nThis is an italic text.\nAll three.\n\n\nRed text.\n\n14 point text.\n\n \n\nCenter aligned text.\n\n"
                    + " \n\nLeft Aligned text.\n\n \n\nThe End.\n\n\n\n" + "Original Message ...\nFrom: user1@localhost\nTo: user2@localhost\nSubject: test\n"
                    + "Sent: 09/07/2012 13:11\n\ntest\n\n\n\n" };

    /**
     * JUnit 3 passes the name of the test method to run as arg0.
     */
    public HTMLStripperTest(String arg0) {
        super(arg0);
    }

    public static void main(String[] args) {
        TestRunner.run(HTMLStripperTest.class);
    }

    public void testContainsHTML() {
        for (int i = 0; i < nonHtmlTestStrings.length; i++) {
            assertTrue("Non-HTML string " + i + " incorrectly identified as HTML",
                    !HTMLStripper.containsHTML(nonHtmlTestStrings[i]));
        }
        for (int i = 0; i < htmlTestStrings.length; i++) {
            assertTrue("HTML string " + i + " incorrectly identified as non-HTML",
                    HTMLStripper.containsHTML(htmlTestStrings[i]));
        }
    }

    public void testStripHTML() {
        for (int i = 0; i < htmlTestStrings.length; i++) {
            String stripped = HTMLStripper.stripHTML(htmlTestStrings[i]);
            // The not-null check runs first, so a null result fails with its own message instead
            // of inside assertEquals.
            assertNotNull("NULL value when stripping HTML string " + i, stripped);
            assertEquals("Mistake stripping HTML string " + i + "'" + stripped + "'", strippedHtmlTestStrings[i],
                    stripped);
        }
    }

    public void testStripHtmlEntities() {
        for (int i = 0; i < htmlEntitieTestStrings.length; i++) {
            String stripped = HTMLStripper.stripHtmlEntities(htmlEntitieTestStrings[i]);
            assertNotNull("NULL value when stripping HTML entities string " + i, stripped);
            assertEquals("Mistake stripping HTML entities string " + i + "'" + stripped + "'",
                    strippedHtmlEntitieTestStrings[i], stripped);
        }
    }

    /**
     * The style arrays go through stripHTML, so removing style blocks is part of that method's
     * expected behaviour.
     */
    public void testStripStyle() {
        for (int i = 0; i < styleTestStrings.length; i++) {
            String stripped = HTMLStripper.stripHTML(styleTestStrings[i]);
            assertNotNull("NULL value when stripping HTML string " + i, stripped);
            assertEquals("Mistake stripping HTML string " + i + "'" + stripped + "'", strippedStyleTestStrings[i],
                    stripped);
        }
    }

    public void testPreserverLineSpacingAfterStrip() {
        String test = "<P>Pressing enter twice after this.</P><P>&nbsp;</P><P>Done.</P>";
        // A paragraph holding only &nbsp; must turn into a space followed by a newline, so the
        // blank line the user typed is kept.
        String expected = "Pressing enter twice after this.\n \nDone.\n";

        String stripped = HTMLStripper.stripHTML(test);
        assertNotNull("NULL value when stripping HTML string ", stripped);
        assertEquals("Mistake stripping HTML string '" + stripped + "'", expected, stripped);
    }

    public void testPreserveNewLines() {
        // Closing p in either case, br in either case and a mixed-case closing li each become one
        // newline, so matching must ignore case; the final </Li> produces the trailing "\n".
        String test = "Line1</p>Line2</P>Line3<br>Line4<BR>Line5</Li>";
        String expected = "Line1\nLine2\nLine3\nLine4\nLine5\n";

        String stripped = HTMLStripper.stripHTML(test);
        assertNotNull("NULL value when stripping HTML string ", stripped);
        assertEquals("Mistake stripping HTML string '" + stripped + "'", expected, stripped);
    }

    public void testPreserveNewLineOfBreakWithAttributes() {
        // A br tag that carries attributes ends the line as a plain br does.
        assertEquals("Line1\nLine2", HTMLStripper.stripHTML("Line1<br clear=\"all\">Line2"));
    }

    public void testRemoveStyleTags() {
        // The text "Testing" between the two style blocks must survive, so each block has to end
        // at its own closing tag rather than at the last one. Both blocks' contents are dropped,
        // and the two br tags supply the newlines.
        String test = "<style> I do have a lot of style</style>Testing<br>Testing<style>Even More Style</style><br>123";
        String expected = "Testing\nTesting\n123";

        String stripped = HTMLStripper.stripHTML(test);
        assertNotNull("NULL value when stripping HTML string ", stripped);
        assertEquals("Mistake stripping HTML string '" + stripped + "'", expected, stripped);
    }
}
