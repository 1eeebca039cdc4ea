/*
 * Checks the interface source that InterfaceGenerator writes for small BPD snippets, with jMock
 * standing in for the file manager. Each test expects one open call for the file it cares about
 * and hands back a StringWriter. It then runs the snippet through parse and searches the captured
 * text for expected declarations. parse runs the JavaPreGenerator pass before the
 * InterfaceGenerator pass, because the generator asks the pre-pass which names are defined types.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

public class InterfaceGeneratorTest extends MockObjectTestCase
{
    /**
     * Its proxy is passed to every generator built in these tests.
     */
    private Mock mockFileManager;

    // Initialises the static parser state used by Gen.ReInit.
    static {
	new Gen(new StringReader(""));
    }

    @Override
    protected void setUp() throws Exception
    {
	super.setUp();
	mockFileManager = mock(IFileManager.class);
	StringWriter discardWriter = new StringWriter();
	// Any open call not matched by a test's own expectation, such as IFormItem.java when a snippet
	// defines two blocks, gets this shared writer, and that output is never checked.
	mockFileManager.stubs()
		.method("open")
		.will(returnValue(discardWriter));
    }

    public void testShouldDeclareInterfaceForAClass() throws Exception {
	String defs = "DEFINE Pane {}";
	StringWriter fileContentsWriter = new StringWriter();
	// The expectation names the exact file, so a wrong interface name fails the test as well as
	// wrong content does.
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	assertContains("package com.norlabex.common.bpd.interfaces;",  fileContentsWriter);
	assertContains("public interface IPane {",  fileContentsWriter);
	assertContains("}",  fileContentsWriter);
    }

    public void testShouldAllowPacakgeToBeConfigured() throws Exception {
	String defs = "DEFINE Pane {}";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	// Repeats the steps of parse only to hand the generator a different package name.
	Gen.ReInit(new StringReader(defs));
	SimpleNode top_node = Gen.Start();
	JavaPreGenerator preGen = new JavaPreGenerator();
	top_node.generate(preGen);
	Generator generator = new InterfaceGenerator(
		(IFileManager) mockFileManager.proxy(), true, preGen, "com.norlabex.common.bpd.base");
	top_node.generate(generator);
	generator.endAll();
	assertContains("package com.norlabex.common.bpd.base;",  fileContentsWriter);
    }

    public void testShouldAddGetterForStringAttribute() throws Exception {
	String defs = "DEFINE Pane { String value }";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	assertContains(" public String getValue();",  fileContentsWriter);
    }

    public void testShouldPlaceLocalisedVariablesInSeparateInterface() throws Exception {
	String defs = "DEFINE Pane { LOCALISED { String value } }";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	// Pane has no superclass, so the locale interface falls back to extending ILocalisedData.
	assertContains(" public interface ILocale extends ILocalisedData {",  fileContentsWriter);
    }


    public void testShouldExtendInterface() throws Exception {
	String defs = "DEFINE Pane EXTENDS FormItem {  }" +
	"DEFINE FormItem { }";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	assertContains("public interface IPane extends IFormItem {",  fileContentsWriter);
    }

    public void testShouldExtendLocaleInterface() throws Exception {
	String defs = "DEFINE Pane EXTENDS FormItem { LOCALISED { String value }  }" +
	"DEFINE FormItem { }";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	assertContains("public interface ILocale extends IFormItem.ILocale {",  fileContentsWriter);
    }


    public void testShouldProvideGetterForLocale() throws Exception {
	String defs = "DEFINE Pane EXTENDS FormItem { LOCALISED { String value }  }" +
	"DEFINE FormItem { }";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	// Pane has a superclass, so endLocalised puts the class name into the getter name.
	assertContains("public IPane.ILocale getIPaneLocale();",  fileContentsWriter);
    }

    public void testShouldProvideMatchLocaleVariant() throws Exception {
	String defs = "DEFINE Pane EXTENDS FormItem { LOCALISED { String value }  }" +
	"DEFINE FormItem { }";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	assertContains("public ILocale matchIPaneVariant(String locString);",  fileContentsWriter);
    }

    public void testShouldOnlyGenerateGettersForArrays() throws Exception
    {
	// arraySemantics is true in parse, so the collection getter returns IType[] rather than List.
	String defs = "DEFINE Pane { Type []  type }" +
	"DEFINE Type {}";
	StringWriter fileContentsWriter = new StringWriter();
	mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
	parse(defs);
	assertContains(" public IType[] getITypes();",  fileContentsWriter);
	assertContains(" public IType getIType(int n);",  fileContentsWriter);
	assertContains(" public int getNumberTypes();",  fileContentsWriter);
    }


	public void testShouldIgnoreEcmascriptMethods() throws Exception {
		String defs = "DEFINE Type {" +
				" ECMASCRIPT AccordionFormHolderControl {" +
	    		"  INSTANCE {" +
						"   METHODS {" +
						"    void collapse(int index)" +
						"   }" +
						"  }" +
						" }" +
		"}";
		StringWriter fileContentsWriter = new StringWriter();
		mockFileManager.expects(once())
		.method("open")
		.with(eq("IType.java"))
		.will(returnValue(fileContentsWriter));
		parse(defs);
		String fileContents = fileContentsWriter.toString();
		// The method parameter index would show up capitalised, as in getIndex, if it were turned
		// into an accessor; its absence shows the ECMASCRIPT block was skipped.
		String expected = "Index";
		assertFalse("[" + fileContents + "] should not contain [" + expected + "]",
				fileContents.contains(expected));
	}

	public void testShouldDefineNestedClassesAsNestedInterfaces() throws Exception {
	    String defs = "DEFINE Type {" +
		    " Setup {" +
		    "  int value" +
		    " }" +
		    "}";
	    StringWriter fileContentsWriter = new StringWriter();
	    mockFileManager.expects(once())
	    .method("open")
	    .with(eq("IType.java"))
	    .will(returnValue(fileContentsWriter));
	    parse(defs);
	     // The nested Setup block is opened by the inner FieldWriter as an I-prefixed nested
	     // interface.
	     assertContains("interface ISetup {",  fileContentsWriter);
	}

	public void testShouldOutputNonJavaTypesAsInterfaces() throws Exception {
		String defs = "DEFINE Pane {" +
	    " FormItem item" +
		"}" +
		"DEFINE FormItem {}";
		StringWriter fileContentsWriter = new StringWriter();
		mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
		parse(defs);
	    assertContains(" public IFormItem getIItem();",  fileContentsWriter);
	}

	public void testShouldOutputGettersForFlags() throws Exception {
		String defs = "DEFINE Pane { " +
	    " FLAGS {" +
	    "  showBorder (0)" +
		" }" +
		"}";
		StringWriter fileContentsWriter = new StringWriter();
		mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
		parse(defs);
	    // Only the boolean getter appears; the bit position in brackets leaves no trace in the
	    // interface.
	    assertContains(" public boolean getShowBorder();",  fileContentsWriter);
	}

	public void testShouldOutputGettersForEnums() throws Exception {
		String defs = "DEFINE Pane { " +
	    " ENUM { TEXT IMAGE } type" +
		"}";
		StringWriter fileContentsWriter = new StringWriter();
		mockFileManager.expects(once())
		.method("open")
		.with(eq("IPane.java"))
		.will(returnValue(fileContentsWriter));
		parse(defs);
	    // The enum's constants are not listed; the field is exposed as a plain int getter.
	    assertContains(" public int getType();",  fileContentsWriter);
	}

	/**
	 * Puts the whole captured text in the failure message so a mismatch can be read directly.
	 */
	private void assertContains(String expected, StringWriter fileContentsWriter) {
		String fileContents = fileContentsWriter.toString();
		assertTrue("[" + fileContents + "] should contain [" + expected + "]",
				fileContents.contains(expected));
	}

	/**
	 * The pre-pass must cover the whole tree before the interface pass starts, and endAll is
	 * called last as the generator's final callback.
	 */
	private void parse(String defs) throws ParseException, IOException {
		Gen.ReInit(new StringReader(defs));
		SimpleNode top_node = Gen.Start();
		JavaPreGenerator preGen = new JavaPreGenerator();
		top_node.generate(preGen);
		Generator generator = new InterfaceGenerator(
				(IFileManager) mockFileManager.proxy(), true, preGen, "com.norlabex.common.bpd.interfaces");
		top_node.generate(generator);
		generator.endAll();
	}

	public void testShouldCloseClassWriter() throws Exception {
	    String defs = "DEFINE Pane {}";
	    Mock mockWriter = mock(Writer.class);
	    mockWriter.stubs();
	    // The test passes only if endDefine closes the writer it was given exactly once;
	    // MockObjectTestCase verifies this expectation after the test body.
	    mockWriter.expects(once()).method("close");
	    mockFileManager.expects(once())
	    .method("open")
	    .with(eq("IPane.java"))
	    .will(returnValue(mockWriter.proxy()));
	    parse(defs);
	}
}
