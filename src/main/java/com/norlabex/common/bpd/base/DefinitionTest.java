/*
 * Unit tests for Definition: the initialisation flags a new object starts with, the setter for one
 * of them, and how getVerbatimValue pulls CDATA text out of a Verbatim element. createNode parses
 * each XML string into a DOM Document whose only element child is the Verbatim element. That
 * Document is passed to getVerbatimValue, which scans its children for a Verbatim whose fieldName
 * attribute matches.
 */
package com.norlabex.common.bpd.base;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Node;

public class DefinitionTest extends TestCase
{

   /**
    * Text the tests expect back: the CDATA body without the line feed that follows the CDATA start
    * marker. The tests add the trailing line feed themselves, because the end of the value is
    * trimmed only for a ParameterAssignment type name.
    */
   private static final String VERBATIM_TEXT = "   this.FontFamily = \"Arial\";\n   this.FontSize = \"1\";\n   this.FontStyle = \"normal\";\n   this.FontWeight = \"normal\";";
   private static final String COMMENT_TEXT = "//this is a comment";

   /**
    * A line feed follows the Verbatim start tag, so the element's first child is a text node and
    * the CDATA section is its next sibling. This exercises the branch in getVerbatimValue that
    * reads rawDataNode.getNextSibling().
    */
   private static final String VERBATIM_ELEMENT = "        <Verbatim\n            fieldName=\"parameters\">\n<![CDATA[\n   this.FontFamily = \"Arial\";\n"
                                                      + "   this.FontSize = \"1\";\n   this.FontStyle = \"normal\";\n   this.FontWeight = \"normal\";\n"
                                                      + "]]>\n        </Verbatim>\n";

   /**
    * Same element with a comment line just before the closing CDATA marker, to check that content
    * after the last statement, including its final line feed, comes back unchanged.
    */
   private static final String VERBATIM_ELEMENT_WITH_COMMENT_ON_END = "        <Verbatim\n            fieldName=\"parameters\">\n<![CDATA[\n   this.FontFamily = \"Arial\";\n"
                                                                             + "   this.FontSize = \"1\";\n   this.FontStyle = \"normal\";\n   this.FontWeight = \"normal\";\n"
                                                                             + COMMENT_TEXT + "\n"
                                                                             + "]]>\n        </Verbatim>\n";

   public void testInitialState()
   {
      Definition def = new Definition();
      assertFalse( def.getInitialised() );
      assertFalse( def.getInitialisationPending() );
   }

   /**
    * setInitialised sets the flag directly, without going through the initialise() queue.
    */
   public void testSetInitialised()
   {
      Definition def = new Definition();
      assertFalse( def.getInitialised() );
      def.setInitialised( true );
      assertTrue( def.getInitialised() );
   }

   public void testGetVerbatimValue()
   {
      Node node = createNode( VERBATIM_ELEMENT );

      Definition def = new Definition();

      String searchResult = def.getVerbatimValue( node, "parameters" );

      // (char) 10 is the line feed that ends the CDATA body; it is kept, while the line feed at
      // the start of the body is removed.
      assertEquals( VERBATIM_TEXT + ( char ) 10, searchResult );

   }

   public void testGetVerbatimValueEndingWithComment()
   {
      Node node = createNode( VERBATIM_ELEMENT_WITH_COMMENT_ON_END );

      Definition def = new Definition();
      String searchResult = def.getVerbatimValue( node, "parameters" );

      // Expected value: the statement lines, the comment line and the closing line feed exactly as
      // in the CDATA body, minus only its first line feed.
      assertEquals( VERBATIM_TEXT + "\n" + COMMENT_TEXT + "\n", searchResult );
   }


   /**
    * A default DocumentBuilderFactory does not coalesce CDATA into text, so the CDATASection node
    * that getVerbatimValue casts to is kept. The Document node itself is returned, not its root
    * element.
    */
   private Node createNode( String xmlString )
   {
      try
      {
         DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
         // getBytes uses the platform charset; the test strings are plain ASCII, so the choice of
         // charset does not matter here.
         byte[] bytes = xmlString.getBytes();
         ByteArrayInputStream is = new ByteArrayInputStream( bytes );

         Node node = dbFactory.newDocumentBuilder().parse( is );
         return node;
      }
      catch ( Exception e )
      {
         e.printStackTrace();
      }

      // Reached only when creating the builder or parsing fails; the stack trace has been printed
      // and the caller gets null.
      return null;
   }

}
