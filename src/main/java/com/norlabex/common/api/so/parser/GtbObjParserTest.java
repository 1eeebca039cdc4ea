/*
 * Parses a small GTB definition of one object with a function, a data field and a table, walks the
 * tree with GtbObjToXMLVisitor, prints the resulting service objects as XML and checks that the
 * expected elements appear.
 */
package com.norlabex.common.api.so.parser;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import junit.framework.TestCase;

public class GtbObjParserTest extends TestCase {

  private static final String GTB =
      "DEFINE Customer {\n" +
      "  @GT_FUNCTIONS { 1 GetBalance ( INTEGER account IN ) RETURNS FLOAT ; }\n" +
      "  @GT_DATA { NAME CHARACTER [ 30 ] ; }\n" +
      "  @GT_TABLE ORDERS { ORDER_ID INTEGER [ 8 ] ; }\n" +
      "}\n";

  public void testToPackageEntryXML() throws Exception {
    GtbObjToXMLVisitor visitor = new GtbObjToXMLVisitor();
    // getServiceObjects is only read after jjtAccept has walked the whole tree from the GTBObjects
    // root.
    new GtbObjParser(new StringReader(GTB)).GTBObjects().jjtAccept(visitor, null);
    StringWriter out = new StringWriter();
    PrintWriter pw = new PrintWriter(out);
    new XMLPrintWriter(visitor.getServiceObjects()).print(pw);
    pw.flush();
    String xml = out.toString();

    // The XML is passed as the assertion message, so a failing check shows the whole output.
    assertTrue(xml, xml.contains("<ServiceObject name=\"Customer\" isAscii=\"true\">"));
    assertTrue(xml, xml.contains("<RemoteData fieldLength=\"30\">"));
    // The one table ORDERS gives both a record named ORDERS_RECORD and a list definition named
    // ORDERS.
    assertTrue(xml, xml.contains("<RemoteRecord name=\"ORDERS_RECORD\">"));
    assertTrue(xml, xml.contains("<ListDefinition name=\"ORDERS\">"));
    assertTrue(xml, xml.contains("<RemoteProcedure name=\"GetBalance\" procedureID=\"1\">"));
    assertTrue(xml, xml.contains("<RemoteParameter direction=\"IN\">"));
    // The function's FLOAT return type appears as a FloatField named result.
    assertTrue(xml, xml.contains("<FloatField name=\"result\"/>"));
  }
}
