package com.norlabex.common.bpd.gen;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.PackageEntry;
import com.norlabex.common.bpd.base.PlatformRepresentation;
import com.norlabex.common.bpd.base.Procedure;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class JavaGeneratorTest extends TestCase
{

  private static final String NEWLINE = "\n";

  public void testShouldConvertToFromXMLString() throws Exception
  {
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE TypeDefinition [] >
                         <PackageEntry>
                         <TypeDefinition
                         name="blah"
                         version="2.2.0M1"
                         nested="false" />
                         </PackageEntry>
                         """;

    PackageEntry packageEntry = new PackageEntry(parseXML(originalXML), new Converter());

    assertEquals(originalXML, packageEntry.toXMLString());
  }

  public void testShouldIncludeImportsInXMLString() throws Exception
  {
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE TypeDefinition [] >
                         <PackageEntry>
                         <ImportPackageDeclaration>
                         <PackageSpecifier>
                         <PackageName
                         name="tpl" />
                         <PackageName
                         name="Images" />
                         </PackageSpecifier>
                         </ImportPackageDeclaration>
                         <TypeDefinition
                         name="blah"
                         version="2.2.0M1"
                         nested="false" />
                         </PackageEntry>
                         """;

    PackageEntry packageEntry = new PackageEntry(parseXML(originalXML), new Converter());

    assertEquals(originalXML, packageEntry.toXMLString());
  }

  public void testIncludeInnerTypes() throws Exception
  {
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE ObjectDefinition [] >
                         <PackageEntry>
                         <ObjectDefinition
                         name="blah"
                         version="2.2.0M1"
                         nested="false">
                         <RecordDefinition
                         name="SCRIPT_LOCAL"
                         nested="true" />
                         </ObjectDefinition>
                         </PackageEntry>
                         """;

    PackageEntry packageEntry = new PackageEntry(parseXML(originalXML), new Converter());

    assertEquals(originalXML, packageEntry.toXMLString());
  }

  public void testIncludeNestedObjects() throws Exception
  {
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE ObjectDefinition [] >
                         <PackageEntry>
                         <ObjectDefinition
                         name="blah"
                         version="2.2.0M1"
                         nested="false">
                         <InstanceFields>
                         <StringField
                         name="scriptToRun"
                         isAttribute="false"
                         length="0">
                         <StringField_loc
                         locale="">
                         <Format />
                         </StringField_loc>
                         </StringField>
                         </InstanceFields>
                         </ObjectDefinition>
                         </PackageEntry>
                         """;

    PackageEntry packageEntry = new PackageEntry(parseXML(originalXML), new Converter());

    assertEquals(originalXML, packageEntry.toXMLString());
  }

  public void testShouldEscapeStrings() throws Exception
  {
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE ObjectDefinition [] >
                         <PackageEntry>
                         <ObjectDefinition
                         name="blah"
                         version="2.2.0M1"
                         nested="false">
                         <InstanceFields>
                         <StringField
                         name="scriptToRun"
                         isAttribute="false"
                         length="0">
                         <StringField_loc
                         locale="">
                         <Format
                         formatParameter="&#34;blah&#34;" />
                         </StringField_loc>
                         </StringField>
                         </InstanceFields>
                         </ObjectDefinition>
                         </PackageEntry>
                         """;

    PackageEntry packageEntry = new PackageEntry(parseXML(originalXML), new Converter());

    assertEquals(originalXML, packageEntry.toXMLString());
  }

  public void testShouldExpandEnums() throws Exception
  {
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE Procedure [] >
                         <Procedure
                         name="OnEntry"
                         version="2.4.0"
                         exceptionStrategy="0"
                         language="EcmaScript"
                         isPending="false"
                         nested="false" />
                         """;

    Procedure procedureDefinition = new Procedure(parseXML(originalXML), new Converter());

    assertEquals(originalXML, procedureDefinition.toXMLString());
  }

  public void testIncludeCdata() throws FactoryConfigurationError, ParserConfigurationException, SAXException, IOException
  {
    String procedureText = "writeln(\"starting1\");" + NEWLINE
        + "writeln(\"starting2\");" + NEWLINE
        + "writeln(\"starting3\");" + NEWLINE
        + "writeln(\"starting4\");" + NEWLINE
        + "writeln(\"starting5\");";
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE Procedure [] >
                           <Procedure
                               designNotes="Undefined"
                               eventProcedure="false"
                               isTPL="false"
                               language="EcmaScript"
                               name="onEntry"
                               nested="false"
                               version="2.4.0">
                             <ReferenceParameters />
                             <ProcedureLocals />
                             <Verbatim
                                 fieldName="text">
                         <![CDATA[""" + NEWLINE + procedureText + NEWLINE + "]]>    "
                         + "  </Verbatim>" + NEWLINE
                         + "  </Procedure>" + NEWLINE + "";
    Procedure procedure = new Procedure(parseXML(originalXML), new Converter());

    assertEquals(procedureText + NEWLINE, procedure.getText());
  }

  public void testShouldWriteCdata() throws Exception
  {
    String originalXML = """
                         <?xml version="1.0" encoding="UTF-8"?>
                         <!DOCTYPE Procedure [] >
                         <Procedure
                         name="onEntry"
                         version="2.4.0"
                         exceptionStrategy="0"
                         language="EcmaScript"
                         isPending="false"
                         nested="false">
                         <Verbatim fieldName="text">
                         <![CDATA[writeln("starting1");
                         writeln("starting2");
                         writeln("starting3");
                         writeln("starting4");
                         writeln("starting5");]]>
                         </Verbatim>
                         <ReferenceParameters />
                         <ProcedureLocals />
                         </Procedure>
                         """;

    Procedure procedure = new Procedure(parseXML(originalXML), new Converter());

    assertEquals("writeln(\"starting1\");" + NEWLINE
        + "writeln(\"starting2\");" + NEWLINE
        + "writeln(\"starting3\");" + NEWLINE
        + "writeln(\"starting4\");" + NEWLINE
        + "writeln(\"starting5\");",
        procedure.getText());
    assertEquals(originalXML, procedure.toXMLString());
  }

  public void testRepresentationGetParametersNewFormat() throws FactoryConfigurationError, ParserConfigurationException,
      SAXException, IOException
  {
    String representationText = "if(true){" + NEWLINE + "    this.visible = true;" + NEWLINE + "}";
    String originalXML = """
                         <PlatformRepresentation>
                           <Verbatim\r
                             fieldName="parameters">
                         <![CDATA[\r""" + NEWLINE
                         + representationText + "]]>        " + "  </Verbatim>" + NEWLINE
                         + "</PlatformRepresentation>";
    PlatformRepresentation representation = new PlatformRepresentation(parseXML(originalXML), new Converter());

    assertEquals(representationText, representation.getParameters());
  }

  public void testRepresentationGetParametersOldFormat() throws FactoryConfigurationError,
      ParserConfigurationException, SAXException, IOException
  {
    String expectedResult = "if(true){" + NEWLINE + "    this.visible = true;" + NEWLINE + "}";
    String originalXML = "<PlatformRepresentation parameters=\"if(true){&#10;    this.visible = true;&#10;}\">\n"
        + "</PlatformRepresentation>";

    PlatformRepresentation representation = new PlatformRepresentation(parseXML(originalXML), new Converter());

    assertEquals(expectedResult, representation.getParameters());
  }

  private org.w3c.dom.Node parseXML(String originalXML) throws FactoryConfigurationError,
      ParserConfigurationException,
      SAXException, IOException
  {

    java.io.StringReader r = new java.io.StringReader(originalXML);
    org.xml.sax.InputSource xmlSource = new InputSource(r);
    Document doc = null;
    javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory
        .newInstance();
    javax.xml.parsers.DocumentBuilder parser = null;
    parser = factory.newDocumentBuilder();
    doc = parser.parse(xmlSource);
    org.w3c.dom.Node root = doc.getDocumentElement();
    return root;
  }

  public void testCreateEventClassesFile() throws IOException
  {
    final StringWriter eventClassWriter = new StringWriter();
    final JavaGenerator generator = new JavaGenerator("/myPath", null, new JavaPreGenerator(), false, null, null)
    {
      @Override
      protected Writer createFileWriter(String path) throws IOException
      {
        return eventClassWriter;
      }
    };
    generator.createEventClassesFile();
    String contents = eventClassWriter.toString();
    String expected = "/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n"
        + "package null;\n"
        + "\n"
        + "public class EventClasses {\n"
        + "\n"
        + "  public static String[] classes = {};\n"
        + "\n"
        + "}";
    assertEquals(expected, contents);
  }
}
