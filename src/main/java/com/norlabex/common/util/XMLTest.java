/*
 * JUnit 3 tests for the XML helper class. They cover escaping text into decimal character
 * references and dropping characters XML cannot hold, and membership of its static lists of type
 * names. They also cover reading and writing script text in a Verbatim child's CDATA section,
 * finding a child locale element, deriving schema paths, parser pooling with an entity resolver,
 * and setting attributes. The string constants are whole Procedure or Form documents; each test
 * that needs a DOM parses its own copy with XML.parse. The only shared state touched is
 * XMLParserCache, which the resolver test clears before parsing.
 */
package com.norlabex.common.util;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import junit.framework.TestCase;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * JUnit 3 runs every public void method whose name starts with "test", each on a fresh instance,
 * so fields here are static constants and no setUp is needed.
 */
public class XMLTest extends TestCase
{
	/**
	 * Two statements joined by one bare newline, with no leading or trailing line break. The
	 * Verbatim tests compare read-back text against this exact string, so any padding around the
	 * CDATA must not reach the caller.
	 */
	private static final String HELLO_WORLD_STRING = "writeln(\"hello\");\nwriteln(\"world\");";

	/**
	 * A Procedure with an empty text attribute and no Verbatim child. Its empty internal DOCTYPE
	 * subset, like that of every fixture here, gives the parser no external DTD to fetch.
	 */
	public static final String PROCEDURE_NO_VERBATIM_TAG="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" + 
	"<!DOCTYPE Procedure [] >\r\n" + 
	"<Procedure\r\n" + 
	"designNotes=\"Undefined\" \r\n" + 
	"isPrivate=\"false\" \r\n" + 
	"language=\"TPL\" \r\n" + 
	"name=\"FetchFromA\" \r\n" + 
	"nested=\"false\" \r\n" + 
	"text=\"\" \r\n" + 
	"version=\"2.3.0\"> \n" + 
	"   <ReferenceParameters > \n" + 
	"       <IntegerField \n" + 
	"             name=\"AINTEGER\">\n" + 
	"       <IntegerField_loc\n" + 
	"             name=\"\">\n" + 
	"           <Format />\n" + 
	"       </IntegerField_loc>\n" + 
	"       </IntegerField>\n" + 
	"   </ReferenceParameters> \n" + 
	"</Procedure>\n";

	/**
	 * The CDATA body starts and ends with CR LF. XML line-end normalisation turns each CR LF into
	 * a single LF before the DOM sees it, which is why testGetCDataSection expects plain newlines.
	 */
	public static final String PROCEDURE_WITH_VERBATIM_TAG_AND_TEXT="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" + 
	"<!DOCTYPE Procedure [] >\r\n" + 
	"  <Procedure\r\n" + 
	"      designNotes=\"Undefined\"\r\n" + 
	"      eventProcedure=\"false\"\r\n" + 
	"      isTPL=\"false\"\r\n" + 
	"      language=\"EcmaScript\"\r\n" + 
	"      name=\"onEntry\"\r\n" + 
	"      nested=\"false\"\r\n" + 
	"      version=\"2.4.0\">\n" + 
	"    <ReferenceParameters />\n" + 
	"    <ProcedureLocals />\n" + 
	"    <Verbatim\n" + 
	"        fieldName=\"text\">\n" + 
	"<![CDATA[\r\n" + 
	"writeln(\"hello\");\r\n" + 
	"writeln(\"world\");\r\n" + 
	"]]>\n" + 
	"    </Verbatim>\n" + 
	"  </Procedure>\n";    

	/**
	 * Here the script lives only in the text attribute, not in a Verbatim element. Quotes and
	 * newlines are written as &#34; and &#10;, the same references escapeCtrlChars produces. The
	 * final &#10; means the attribute decodes to HELLO_WORLD_STRING plus one trailing newline.
	 */
	public static final String PROCEDURE_NO_VERBATIM_TAG_OR_TEXT="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" + 
	"<!DOCTYPE Procedure [] >\r\n" + 
	"  <Procedure\r\n" + 
	"      designNotes=\"Undefined\"\r\n" + 
	"      eventProcedure=\"false\"\r\n" + 
	"      isTPL=\"false\"\r\n" + 
	"      language=\"EcmaScript\"\r\n" + 
	"      name=\"onEntry\"\r\n" + 
	"      nested=\"false\"\r\n" + 
	"     text=\"writeln(&#34;hello&#34;);&#10;writeln(&#34;world&#34;);&#10;\"      version=\"2.4.0\">\n" + 
	"    <ReferenceParameters />\n" + 
	"    <ProcedureLocals />\n" + 
	"  </Procedure>\n";

	/**
	 * A self-closing Verbatim with no fieldName and no content, used to show that lookup yields
	 * null rather than an empty string when there is nothing to read.
	 */
	public static final String PROCEDURE_WITH_VERBATIM_TAG_NO_TEXT="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" + 
	"<!DOCTYPE Procedure [] >\r\n" + 
	"  <Procedure\r\n" + 
	"      designNotes=\"Undefined\"\r\n" + 
	"      eventProcedure=\"false\"\r\n" + 
	"      isTPL=\"false\"\r\n" + 
	"      language=\"EcmaScript\"\r\n" + 
	"      name=\"onEntry\"\r\n" + 
	"      nested=\"false\"\r\n" + 
	"      version=\"2.4.0\">\n" + 
	"    <ReferenceParameters />\n" + 
	"    <ProcedureLocals />\n" + 
	"    <Verbatim/>\n" + 
	"  </Procedure>\n";

	/**
	 * The Pane has a direct Pane_loc child whose locale attribute is empty. It is used to show
	 * that a present locale element is found even when its locale value is blank.
	 */
	private static final String LOCALE_PRESENT="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + 
	"<!DOCTYPE Form [] >\n" + 
	"  <Form\n" + 
	"      centred=\"false\"\n" + 
	"      closable=\"true\"\n" + 
	"      designNotes=\"Undefined\">\n" + 
	"    <Pane\n" + 
	"        name=\"pane0\">\n" + 
	"      <Pane_loc\n" + 
	"          height=\"260\"\n" + 
	"          locale=\"\"\n" + 
	"          width=\"374\" />\n" + 
	"      <Button\n" + 
	"          abandon=\"false\"\n" + 
	"          confirm=\"false\">\n" + 
	"        <Button_loc\n" + 
	"            xCoord=\"115\"\n" + 
	"            yCoord=\"73\">\n" + 
	"        </Button_loc>\n" + 
	"      </Button>\n" + 
	"    </Pane>\n" + 
	"  </Form>\n";  

	/**
	 * A CDATA section with zero characters, kept apart from the no-text case so that "empty" and
	 * "absent" can be told apart in the result.
	 */
	public static final String PROCEDURE_WITH_VERBATIM_TAG_EMPTY_CDATA="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" +
	"<!DOCTYPE Procedure [] >\r\n" +    
	"  <Procedure\r\n" +   
	"      designNotes=\"Undefined\"\r\n" +    
	"      eventProcedure=\"false\"\r\n" + 
	"      isTPL=\"false\"\r\n" + 
	"      language=\"EcmaScript\"\r\n" + 
	"      name=\"onEntry\"\r\n" + 
	"      nested=\"false\"\r\n" +  
	"      version=\"2.4.0\">\n" +  
	"    <ReferenceParameters />\n" + 
	"    <ProcedureLocals />\n" + 
	"    <Verbatim\n" + 
	"        fieldName=\"text\">\n" + 
	"<![CDATA[]]>\n" +  
	"    </Verbatim>\n" + 
	"  </Procedure>\n";

	/**
	 * Verbatim carries fieldName="text" but holds only whitespace, with no CDATA node.
	 * createVerbatimElement must cope with an element that exists yet lacks the section.
	 */
	private static final String PROCEDURE_HAS_VERBATIM_TAG_BUT_NO_CDATA="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" +
	"<!DOCTYPE Procedure [] >\r\n" +    
	"  <Procedure\r\n" +   
	"      designNotes=\"Undefined\"\r\n" +    
	"      eventProcedure=\"false\"\r\n" + 
	"      isTPL=\"false\"\r\n" + 
	"      language=\"EcmaScript\"\r\n" + 
	"      name=\"onEntry\"\r\n" + 
	"      nested=\"false\"\r\n" +  
	"      version=\"2.4.0\">\n" +  
	"    <ReferenceParameters />\n" + 
	"    <ProcedureLocals />\n" + 
	"    <Verbatim\n" + 
	"        fieldName=\"text\">\n" + 
	"    </Verbatim>\n" + 
	"  </Procedure>\n";

	
    /**
	 * Constructor. 
	 */
	public XMLTest()
    {
		super();
	}
    
    /**
     * Escapes are decimal numeric references, not named entities. '"' has code 34, so it becomes
     * &#34;.
     */
    public void testShouldEscapeQuotes() throws Exception
    {
    	//expected, entity...
        assertEquals("&#34;", XML.escapeCtrlChars("\""));
    }
    
	public void testShouldEscapeLessThan() throws Exception
	{
		//expected, entity...
		assertEquals("&#60;", XML.escapeCtrlChars("<"));
	}
	
	public void testShouldEscapeGreaterThan() throws Exception
	{
		//expected, entity...
		assertEquals("&#62;", XML.escapeCtrlChars(">"));
	}
		
	/**
	 * An unescaped ampersand would make a later parse read the following text as the start of a
	 * reference, so it becomes &#38; like the other markup characters.
	 */
	public void testShouldEscapeAmp() throws Exception
	{
		//expected, entity...
		assertEquals("&#38;", XML.escapeCtrlChars("&"));
	}
	
    /**
     * Literal line breaks inside an attribute value are turned into spaces by XML attribute-value
     * normalisation, so LF is escaped to &#10; to survive a round trip through an attribute.
     */
    public void testShouldEscapeEmbeddedNewLines() throws Exception
    {
    	//expected, entity...
        assertEquals("&#10;", XML.escapeCtrlChars("\n"));
    }
    
    
    /**
     * A bare CR would first be normalised to LF and then to a space inside an attribute, so it is
     * kept as &#13;.
     */
    public void testShouldEscapeEmbeddedCR() throws Exception
    {
    	//expected, entity...
        assertEquals("&#13;", XML.escapeCtrlChars("\r"));
    }
    
    
    public void testShouldEscapeWideChars()
    {
    	// Legal non-ASCII characters are escaped too, each by its decimal code: U+FF11 gives
    	// 65297, U+2212 gives 8722, U+FF15 gives 65301 and U+FF19 gives 65305.
    	assertEquals("&#65297;&#8722;&#65301;&#8722;&#65305;", XML.escapeCtrlChars("\uFF11\u2212\uFF15\u2212\uFF19"));
    }
    
    
    /**
     * The two chars form one surrogate pair. The expected result is an empty string, so both
     * halves are dropped instead of being turned into one reference or two.
     */
    public void testShouldRemoveIllegalXMLCharacters()
    {
    	// checking that an illegal 4-byte UTF-8 character is removed
    	assertEquals("", XML.escapeCtrlChars("\uD83C\uDF40"));
    }
    
	/**
	 * Only containment is checked, so BUILT_IN_ITEMS is read through the Collection interface and
	 * its order or concrete type does not matter.
	 */
	public void testBUILT_IN_ITEMS_containsGTPrintFormat()
	{
		Collection<String> builtInItems = XML.BUILT_IN_ITEMS;
		assertTrue(builtInItems.contains("GTPrintFormat"));
	}
	
	/**
	 * Membership checks only: extra entries or reordering in getStaticTypes keep this passing,
	 * while removing any listed name fails it.
	 */
	public void testGetStaticTypes()
    {
        List<String> staticTypes = XML.getStaticTypes();
        assertTrue(staticTypes.contains("DataAdapter"));        
        assertTrue(staticTypes.contains("MessageCatalogue"));        
        assertTrue(staticTypes.contains("ScriptTextCatalogue"));        
        assertTrue(staticTypes.contains("SubtypeDefinition"));        
        assertTrue(staticTypes.contains("EnumerationSubtypeDefinition"));    
        assertTrue(staticTypes.contains("PatternSubtypeDefinition"));       
        assertTrue(staticTypes.contains("RangeSubtypeDefinition"));         
    }
	
	/**
	 * The fixture holds the script only in an escaped text attribute, which decodes to
	 * HELLO_WORLD_STRING plus a trailing newline. Since lookup returns null when there is no
	 * Verbatim element, the value read back has to come from the element created here.
	 */
	public void testCreateVerbatimElement() throws Exception
	{	
		final String xml=PROCEDURE_NO_VERBATIM_TAG_OR_TEXT;	
		
		doTestCreateVerbatimElement(xml);		
	}
	
	/**
	 * Same round trip, but the Verbatim element already exists without a CDATA section, so
	 * creation must fill in that element rather than rely on an existing section.
	 */
	public void testCreateVerbatimElement_HasNoCDATASectionPresent() throws Exception
	{	
		final String xml=PROCEDURE_HAS_VERBATIM_TAG_BUT_NO_CDATA;	
		
		doTestCreateVerbatimElement(xml);		
	}

	/**
	 * Shared body for both creation tests: parse, write HELLO_WORLD_STRING under field name
	 * "text", then read it back through lookupVerbatimText.
	 */
	private void doTestCreateVerbatimElement(final String xml) throws Exception 
	{
		String procedureText=HELLO_WORLD_STRING;
			
		Document doc = XML.parse(xml);
		NodeList procedureNodes = doc.getElementsByTagName("Procedure");
		// Procedure is the document element and getElementsByTagName returns nodes in document
		// order, so item(0) is the root. With no Procedure element, item(0) would be null and the
		// later calls would receive null.
		Element procedureNode=(Element)procedureNodes.item(0);	
		
		// it shouldn't matter that CDATAsection is there or not, XML.createVerbatimElement is 
		// responsible for ensuring only one element is added and section is correctly set
		XML.createVerbatimElement(procedureText,procedureNode,doc,"text");
		// The write then read must be lossless: the string returned must equal the input exactly,
		// with no added or lost newlines.
		String cdata= XML.lookupVerbatimText(procedureNode,"text");
		assertEquals(procedureText,cdata);		  
	}
	
	public void testLookupVerbatimText() throws Exception
	{
		String expectedResult=HELLO_WORLD_STRING;
				   
		// The parsed CDATA data is "\nwriteln(...);\nwriteln(...);\n", yet HELLO_WORLD_STRING is
		// expected. So lookupVerbatimText removes the leading and trailing newline, while the
		// inner one stays.
		final String xml=PROCEDURE_WITH_VERBATIM_TAG_AND_TEXT;
		Document doc = XML.parse(xml);
		Element procedureNode=doc.getDocumentElement();
		String cdata= XML.lookupVerbatimText(procedureNode,"text");
		assertEquals(cdata, expectedResult);
	}

	public void testLookupVerbatimTagWhenNoTagExists() throws Exception
	{  
		// This root has a text attribute with an empty value. The test shows that the lookup reads
		// only a Verbatim element and does not fall back to that attribute.
		final String xml=PROCEDURE_NO_VERBATIM_TAG;	   	
		Document doc = XML.parse(xml);
		Element procedureNode=doc.getDocumentElement();
		String cdata= XML.lookupVerbatimText(procedureNode,"text");
		// Result should be null, as nothing was created, there was no Verbatim tag
		assertEquals(cdata,null);
	}
	

	public void testLookupVerbatimTagWhenNoTextExists() throws Exception
	{	
		// Here a Verbatim element exists but has neither fieldName nor content, and the result is
		// still null.
		final String xml=PROCEDURE_WITH_VERBATIM_TAG_NO_TEXT;	   	
		Document doc = XML.parse(xml);
		Element procedureNode=doc.getDocumentElement();
		String cdata= XML.lookupVerbatimText(procedureNode,"text");
		// Result should be null, as there was no text
		assertEquals(cdata,null);
	}

	/**
	 * getCDataSection returns the raw node, so its data keeps the surrounding newlines that
	 * lookupVerbatimText strips. CR LF has already become LF by parse time.
	 */
	public void testGetCDataSection() throws Exception
	{
		String expectedResult="\nwriteln(\"hello\");\nwriteln(\"world\");\n";

		final String xml=PROCEDURE_WITH_VERBATIM_TAG_AND_TEXT;	
		Document doc = XML.parse(xml);
		Element procedureNode=doc.getDocumentElement(); 
		// In this fixture a newline text node comes before the CDATA node inside Verbatim, so
		// getCDataSection has to find the section among the element's children rather than take
		// the first child.
		Element elem=XML.lookupVerbatimTextElement(procedureNode,"text");
		// look for the CDATASections
		CDATASection cdata=XML.getCDataSection(elem);
		assertEquals(cdata.getData(),expectedResult);
	}
    
	public void testLookupVerbatimTagWithEmptyCdataSection() throws Exception
	{
		String expectedResult="";
		
		// An empty CDATA section yields "" while a missing one yields null. Callers can use that
		// difference to tell blank script from none.
		final String xml=PROCEDURE_WITH_VERBATIM_TAG_EMPTY_CDATA;	
		Document doc = XML.parse(xml);
		Element procedureNode=doc.getDocumentElement();
		String cdata= XML.lookupVerbatimText(procedureNode,"text");
		// Result should be empty, as the CDATA section is empty
		assertEquals(expectedResult,cdata);
	}
    
	public void testGetChildLocale_nullElement()
	{
		// A null argument gives null instead of an exception.
		assertNull(XML.getChildLocale(null));
	}
	
	public void testGetChildLocale_noLocale() throws Exception
	{
		// This root's only *_loc element, IntegerField_loc, sits two levels down under
		// ReferenceParameters. Since null is expected, the locale search does not reach that deep.
		Document doc = XML.parse(PROCEDURE_NO_VERBATIM_TAG);
		Element element = doc.getDocumentElement();
		assertNull(XML.getChildLocale(element));
	}
	
	public void testGetChildLocale_LocalePresent() throws Exception
	{
		// Pane is a Pane_loc's direct parent. The element is passed as the plain Node that item(0)
		// returns, without a cast.
		Document doc = XML.parse(LOCALE_PRESENT);
		NodeList list = doc.getElementsByTagName("Pane");
		assertNotNull(XML.getChildLocale(list.item(0)));
	}
	
	public void testGetProcessDefinitions()
	{
		// Each name is checked separately with its own message, so a failure names the missing
		// entry. Adding names does not break the test; removing one does.
		assertTrue("list does not contain ProcessDefinition", XML.PROCESS_DEFINITIONS.contains("ProcessDefinition"));
		assertTrue("list does not contain MainScreenProcess", XML.PROCESS_DEFINITIONS.contains("MainScreenProcess"));
		assertTrue("list does not contain MainScreenProcess", XML.PROCESS_DEFINITIONS.contains("MainScreenProcess"));
		assertTrue("list does not contain Question", XML.PROCESS_DEFINITIONS.contains("Question"));
		assertTrue("list does not contain FormProcess", XML.PROCESS_DEFINITIONS.contains("FormProcess"));
		assertTrue("list does not contain WizardProcess", XML.PROCESS_DEFINITIONS.contains("WizardProcess"));
		assertTrue("list does not contain RuleBookProcess", XML.PROCESS_DEFINITIONS.contains("RuleBookProcess"));
		assertTrue("list does not contain UnitTestProcess", XML.PROCESS_DEFINITIONS.contains("UnitTestProcess"));
		assertTrue("list does not contain ProcessRunner", XML.PROCESS_DEFINITIONS.contains("ProcessRunner"));
		assertTrue("list does not contain InteractiveProcessRunner", XML.PROCESS_DEFINITIONS.contains("InteractiveProcessRunner"));
		assertTrue("list does not contain ServiceObjectProcess", XML.PROCESS_DEFINITIONS.contains("ServiceObjectProcess"));
		assertTrue("list does not contain CampaignProcess", XML.PROCESS_DEFINITIONS.contains("CampaignProcess"));
		assertTrue("list does not contain ClassicProcess", XML.PROCESS_DEFINITIONS.contains("ClassicProcess"));
		assertTrue("list does not contain SOAPProcess", XML.PROCESS_DEFINITIONS.contains("SOAPProcess"));
		assertTrue("list does not contain DataGraphProcess", XML.PROCESS_DEFINITIONS.contains("DataGraphProcess"));
		assertTrue("list does not contain PluginProcess", XML.PROCESS_DEFINITIONS.contains("PluginProcess"));
		assertTrue("list does not contain PluginContext", XML.PROCESS_DEFINITIONS.contains("PluginContext"));
        assertTrue("list does not contain UseCase", XML.PROCESS_DEFINITIONS.contains("UseCase"));
	}
	
	/**
	 * Several process names, such as ProcessDefinition and FormProcess, are expected in this list
	 * as well as in PROCESS_DEFINITIONS, so removing one from either list fails a test.
	 */
	public void testGetTypeToolTypes()
	{
		assertTrue("list does not contain RecordDefinition", XML.TYPE_TOOL_TYPES.contains("RecordDefinition"));
		assertTrue("list does not contain DatabaseObject", XML.TYPE_TOOL_TYPES.contains("DatabaseObject"));
		assertTrue("list does not contain ObjectDefinition", XML.TYPE_TOOL_TYPES.contains("ObjectDefinition"));
		assertTrue("list does not contain EnterpriseJavaBeanObject", XML.TYPE_TOOL_TYPES.contains("EnterpriseJavaBeanObject"));
		assertTrue("list does not contain ApplicationServersDescriptor", XML.TYPE_TOOL_TYPES.contains("ApplicationServersDescriptor"));
		assertTrue("list does not contain EventDefinition", XML.TYPE_TOOL_TYPES.contains("EventDefinition"));
		assertTrue("list does not contain FormatDefinition", XML.TYPE_TOOL_TYPES.contains("FormatDefinition"));
		assertTrue("list does not contain ProcessDefinition", XML.TYPE_TOOL_TYPES.contains("ProcessDefinition"));
		assertTrue("list does not contain CampaignProcess", XML.TYPE_TOOL_TYPES.contains("CampaignProcess"));
		assertTrue("list does not contain UnitTestProcess", XML.TYPE_TOOL_TYPES.contains("UnitTestProcess"));
		assertTrue("list does not contain ClassicProcess", XML.TYPE_TOOL_TYPES.contains("ClassicProcess"));
		assertTrue("list does not contain ProcessRunner", XML.TYPE_TOOL_TYPES.contains("ProcessRunner"));
		assertTrue("list does not contain FormProcess", XML.TYPE_TOOL_TYPES.contains("FormProcess"));
		assertTrue("list does not contain WizardProcess", XML.TYPE_TOOL_TYPES.contains("WizardProcess"));
		assertTrue("list does not contain RuleBookProcess", XML.TYPE_TOOL_TYPES.contains("RuleBookProcess"));
		assertTrue("list does not contain SOAPProcess", XML.TYPE_TOOL_TYPES.contains("SOAPProcess"));
		assertTrue("list does not contain ServiceObjectProcess", XML.TYPE_TOOL_TYPES.contains("ServiceObjectProcess"));
		assertTrue("list does not contain MainScreenProcess", XML.TYPE_TOOL_TYPES.contains("MainScreenProcess"));
		assertTrue("list does not contain Question", XML.TYPE_TOOL_TYPES.contains("Question"));
		assertTrue("list does not contain ListDefinition", XML.TYPE_TOOL_TYPES.contains("ListDefinition"));
		assertTrue("list does not contain Fetch", XML.TYPE_TOOL_TYPES.contains("Fetch"));
		assertTrue("list does not contain ViewDefinition", XML.TYPE_TOOL_TYPES.contains("ViewDefinition"));
		assertTrue("list does not contain RecordViewDefinition", XML.TYPE_TOOL_TYPES.contains("RecordViewDefinition"));
		assertTrue("list does not contain ListViewDefinition", XML.TYPE_TOOL_TYPES.contains("ListViewDefinition"));
		assertTrue("list does not contain TreeViewDefinition", XML.TYPE_TOOL_TYPES.contains("TreeViewDefinition"));
		assertTrue("list does not contain Workflow", XML.TYPE_TOOL_TYPES.contains("Workflow"));
		assertTrue("list does not contain MessageCatalogue", XML.TYPE_TOOL_TYPES.contains("MessageCatalogue"));
		assertTrue("list does not contain ScriptTextCatalogue", XML.TYPE_TOOL_TYPES.contains("ScriptTextCatalogue"));
		assertTrue("list does not contain WebPlatformConfigurationDefinition", XML.TYPE_TOOL_TYPES.contains("WebPlatformConfigurationDefinition"));
		assertTrue("list does not contain CookieDefinition", XML.TYPE_TOOL_TYPES.contains("CookieDefinition"));
		assertTrue("list does not contain MetaDefinition", XML.TYPE_TOOL_TYPES.contains("MetaDefinition"));
		assertTrue("list does not contain EndPageDefinition", XML.TYPE_TOOL_TYPES.contains("EndPageDefinition"));
		assertTrue("list does not contain ErrorPageDefinition", XML.TYPE_TOOL_TYPES.contains("ErrorPageDefinition"));
		assertTrue("list does not contain StaleDataPageDefinition", XML.TYPE_TOOL_TYPES.contains("StaleDataPageDefinition"));
		assertTrue("list does not contain MultiClientEndPageDefinition", XML.TYPE_TOOL_TYPES.contains("MultiClientEndPageDefinition"));
		assertTrue("list does not contain MultiClientConnectFailedPageDefinition", XML.TYPE_TOOL_TYPES.contains("MultiClientConnectFailedPageDefinition"));
		assertTrue("list does not contain TopBottomDecoration", XML.TYPE_TOOL_TYPES.contains("TopBottomDecoration"));
		assertTrue("list does not contain LeftTopDecoration", XML.TYPE_TOOL_TYPES.contains("LeftTopDecoration"));
		assertTrue("list does not contain MetricsDeploymentDescriptor", XML.TYPE_TOOL_TYPES.contains("MetricsDeploymentDescriptor"));
		assertTrue("list does not contain Representation", XML.TYPE_TOOL_TYPES.contains("Representation"));
		assertTrue("list does not contain WebSiteNode", XML.TYPE_TOOL_TYPES.contains("WebSiteNode"));
		assertTrue("list does not contain XSelement", XML.TYPE_TOOL_TYPES.contains("XSelement"));
		assertTrue("list does not contain XScomplexType", XML.TYPE_TOOL_TYPES.contains("XScomplexType"));
		assertTrue("list does not contain XSsimpleType", XML.TYPE_TOOL_TYPES.contains("XSsimpleType"));
		assertTrue("list does not contain CopybookObject", XML.TYPE_TOOL_TYPES.contains("CopybookObject"));
		assertTrue("list does not contain CopybookTable", XML.TYPE_TOOL_TYPES.contains("CopybookTable"));
		assertTrue("list does not contain StoredProcedureObject", XML.TYPE_TOOL_TYPES.contains("StoredProcedureObject"));
		assertTrue("list does not contain DataAdapter", XML.TYPE_TOOL_TYPES.contains("DataAdapter"));
		assertTrue("list does not contain VirtualRecord", XML.TYPE_TOOL_TYPES.contains("VirtualRecord"));
		assertTrue("list does not contain DataGraphProcess", XML.TYPE_TOOL_TYPES.contains("DataGraphProcess"));
		assertTrue("list does not contain PluginContext", XML.TYPE_TOOL_TYPES.contains("PluginContext"));
		assertTrue("list does not contain PluginProcess", XML.TYPE_TOOL_TYPES.contains("PluginProcess"));
		assertTrue("list does not contain PrimitiveSubtypeDefinition", XML.TYPE_TOOL_TYPES.contains("PrimitiveSubtypeDefinition"));
		assertTrue("list does not contain EnumerationSubtypeDefinition", XML.TYPE_TOOL_TYPES.contains("EnumerationSubtypeDefinition"));
		assertTrue("list does not contain RangeSubtypeDefinition", XML.TYPE_TOOL_TYPES.contains("RangeSubtypeDefinition"));
		assertTrue("list does not contain PatternSubtypeDefinition", XML.TYPE_TOOL_TYPES.contains("PatternSubtypeDefinition"));
	}
	
	public void testGetTypeDefinitions()
	{
		// RemoteTopic is expected both here and in ILLEGAL_INNER_TYPES (see the next test).
		assertTrue("list does not contain RemoteTopic", XML.TYPE_DEFINITIONS.contains("RemoteTopic"));
	}
	
	public void testGetIllegalInnerTypes()
	{
		assertTrue("list does not contain RemoteTopic", XML.ILLEGAL_INNER_TYPES.contains("RemoteTopic"));
	}
	
	public void testCreateSchemaPathString()
	{
		// The last path segment becomes the file name and _XSschemas takes its place as the
		// folder. "Some/Path/To/Somewhere/" splits into "Some/Path/To/" and "Somewhere", giving
		// "Some/Path/To/" + "_XSschemas/" + "Somewhere" + ".xml". Both inputs end in '/'.
		assertEquals("Some/Path/To/_XSschemas/Somewhere.xml", XML.createSchemaPathString("Some/Path/To/Somewhere/"));
		// With one parent segment: "Some/" + "_XSschemas/" + "Somewhere.xml".
		assertEquals("Some/_XSschemas/Somewhere.xml", XML.createSchemaPathString("Some/Somewhere/"));
	}
	
	public void testCreateSchemaLogicalURLFromXSElementLogicalURL()
	{
		// Dot-separated form behaves differently. The final segment "Somewhere" is dropped, then
		// _XSschemas is inserted before the new last segment "To", so "Some.Path.To.Somewhere"
		// gives "Some.Path._XSschemas.To".
		assertEquals("Some.Path._XSschemas.To", XML.createSchemaLogicalURLFromXSElementLogicalURL("Some.Path.To.Somewhere"));
	}
	
	public void testIsValidXMLCharacters()
	{
		// These values probe the edges of the XML Char production. 9, 10 and 13 are the only
		// allowed controls, 32 opens the main range, 55295 (0xD7FF) is just below the surrogates,
		// 57344 (0xE000) is just above them, and 65533 (0xFFFD) is the top allowed char.
		char c = 9;
		assertTrue(XML.isValidXMLCharacters(c));
		c = 10;
		assertTrue(XML.isValidXMLCharacters(c));
		c = 13;
		assertTrue(XML.isValidXMLCharacters(c));
		c = 32;
		assertTrue(XML.isValidXMLCharacters(c));
		c = 55295;
		assertTrue(XML.isValidXMLCharacters(c));
		c = 57344;
		assertTrue(XML.isValidXMLCharacters(c));
		c = 65533;
		assertTrue(XML.isValidXMLCharacters(c));
		// Rejected cases: 1 is a control outside the three allowed ones, 55551 (0xD8FF) lies
		// inside the surrogate block, and 65535 (0xFFFF) is excluded by the production.
		c = 1;
		assertFalse(XML.isValidXMLCharacters(c));
		c = 55551;
		assertFalse(XML.isValidXMLCharacters(c));
		c = 65535;
		assertFalse(XML.isValidXMLCharacters(c));
	}
	
	/**
	 * L33: the resolver handed to parse is not kept on the pooled parser. Its reader is spent after
	 * the first document, so a second document with a DOCTYPE must resolve its DTD without it.
	 */
	public void testParseDoesNotKeepTheEntityResolverOnThePooledParser() throws Exception
	{
		// A single StringReader is shared by every InputSource the resolver returns, so it can
		// supply the DTD text only once.
		final StringReader dtd = new StringReader("<!ELEMENT a EMPTY>");
		EntityResolver resolver = new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(dtd);
			}
		};
		// The temp file holds the same DTD, so a parse that resolves the SYSTEM id itself can
		// still read it from disk.
		Path file = Files.writeString(Files.createTempFile("xmltest", ".dtd"), "<!ELEMENT a EMPTY>");
		// toUri yields a file: URI, a system id the parser can open directly when no resolver is
		// set.
		String xml = "<!DOCTYPE a SYSTEM \"" + file.toUri() + "\"><a/>";
		try {
			// Both parses then start from an empty cache, so no parser configured by earlier tests
			// takes part.
			XMLParserCache.clearCache();
			assertNotNull(XML.parse(new InputSource(new StringReader(xml)), resolver));
			// This parse takes no resolver and must succeed on the same DOCTYPE by reading the DTD
			// from the file.
			assertNotNull(XML.parse(new InputSource(new StringReader(xml))));
		} finally {
			// Runs even when an assertion fails, so the temp file never outlives the test.
			Files.delete(file);
		}
	}

	/**
	 * One helper covers both cases: it adds the attribute when it is absent and overwrites the
	 * value when it is present.
	 */
	public void testSetAttributeValueOrAddAttributeIfNull() throws ParserConfigurationException, SAXException, IOException
	{
		final String xml = PROCEDURE_NO_VERBATIM_TAG;	   	
		Document doc = XML.parse(xml);
		Element element = doc.getDocumentElement();
		// add attribute showHtmlContent (it does not exist)
		XML.setAttributeValueOrAddAttributeIfNull(element, "showHtmlContent", "SAFE");
		NamedNodeMap attributes = element.getAttributes();
		assertEquals(attributes.getNamedItem("showHtmlContent").getNodeValue(), "SAFE");
		// now change value of attribute showHtmlContent
		XML.setAttributeValueOrAddAttributeIfNull(element, "showHtmlContent", "NONE");
		attributes = element.getAttributes();
		assertEquals(attributes.getNamedItem("showHtmlContent").getNodeValue(), "NONE");
		
	}
	
	
	

}
