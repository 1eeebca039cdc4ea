/*
 * Exercises the GrammarUtils singleton, which loads SRGS grammar XML into a DOM, turns rule, item,
 * one-of, ruleref, builtin, regex and dialoguetag nodes into GrammarRule item trees, resolves
 * external grammars through a loader and the parser cache, and generates grammar XML from option
 * lists. Most conversion tests follow the same pattern: load a fixture grammar from the test
 * resource directory, pick one node by tag name, convert it, then attach the result to a one-rule
 * list with addItemToRules, addItemsToRules or spawnRulesFrom. Generated elements are rendered
 * with Unparser and checked in one of three ways: against exact text, against XPath through
 * XMLUnit, or by parsing sample phrases with SRGSParser. The private helpers at the end build the
 * expected XML and dialoguetag scripts.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import com.norlabex.common.dialogue.SRGSParser.ParseResult;
import com.norlabex.common.dialogue.SRGSParser.SRGSParser;
import com.norlabex.common.dialogue.SRGSParser.cache.ParserCache;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.GlobalTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagUtils;
import com.norlabex.common.parser.Unparser;
import com.norlabex.common.systemProperties.SystemPropertiesTestCase;
import com.norlabex.common.util.XML;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.custommonkey.xmlunit.Diff;
import org.custommonkey.xmlunit.ElementNameAndTextQualifier;
import org.custommonkey.xmlunit.XMLAssert;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * JUnit 3 style test: setUp runs before each public test method, and the String constructor passes
 * the test name to the superclass.
 */
public class GrammarUtilsTest extends SystemPropertiesTestCase
{
  /**
   * Fixture directory shared by all file-based tests; the inherited getQualifiedDirectory and
   * getQualifiedFileName resolve it to a real location.
   */
  String TEST_PACKAGE = "/dialogueParser/SRGSParser/" ;
  
  /**
   * Holds the DOM from the most recent load; each loading test overwrites it, so tests must not
   * rely on another test's value.
   */
  private Document loadedGrammar;
  private File grammarFile;
  /**
   * Set together with grammarFile by createFileInputStream, so that helper must run before
   * loadSRGSGrammar is given the stream.
   */
  private InputStream inputStream;
  private GrammarUtils grammarUtils;

  /*
   * @see TestCase#setUp()
   */
  protected void setUp() throws Exception
  {
    super.setUp();
    // A fresh reference is fetched for every test, but the base directory set through the static
    // setBaseDir lives on the class and is shared across tests.
    grammarUtils = GrammarUtils.getInstance();
  }

  public GrammarUtilsTest(String arg)
  {
    super(arg);
  }

  public void testGetInstance()
  {
    assertNotNull(grammarUtils);
  }

  public void testLoadSRGSGrammarFile()
  {
    String fileName = "test1.grxml";
    loadedGrammar = loadGrammar(fileName);
    assertNotNull(loadedGrammar);
  }
  
  /**
   * Reads the grammar text with a file-system loader rooted at the fixture directory, then parses
   * it; the load tests show the result is null when the file is missing or the XML is invalid.
   */
  private Document loadGrammar(String fileName)
  {
    FileSystemGrammarLoader loader = new FileSystemGrammarLoader(this.getQualifiedDirectory(TEST_PACKAGE));
    String gramText = loader.loadGrammar(fileName);
    return grammarUtils.loadSRGSGrammar(gramText);
  }

  public void testLoadNonExistentFile()
  {
    // A missing file must produce a null document rather than an exception.
    loadedGrammar = loadGrammar("not_existing.grxml");
    assertNull(loadedGrammar);
  }

  public void testLoadFileWithPOSTags()
  {
    loadedGrammar = loadGrammar("POSTagged.grxml");
    assertNotNull(loadedGrammar);
  }

  public void testLoadInvalidGRXMLFile()
  {
    // Malformed grammar XML is reported as null, the same as a missing file.
    loadedGrammar = loadGrammar("invalid.grxml");
    assertNull(loadedGrammar);
  }

  public void testLoadSRGSGrammarInputStream() throws FileNotFoundException
  {
    // The InputStream overload must give the same non-null result as the text path for the same
    // fixture.
    createFileInputStream("test1.grxml");
    loadedGrammar = grammarUtils.loadSRGSGrammar(inputStream);
    assertNotNull(loadedGrammar);
  }

  private void createFileInputStream(String fileName) throws FileNotFoundException
  {
    // Fixture file path resolved from TEST_PACKAGE; a missing file fails here with
    // FileNotFoundException, before the parser runs.
    grammarFile = createFile(fileName);
    inputStream = new FileInputStream(grammarFile);
  }

  private File createFile(String fileName)
  {
    return new File(getQualifiedFileName(TEST_PACKAGE, fileName));
  }

  public void testLoadValidGrxmlPOSTagsInputStream() throws FileNotFoundException
  {
    createFileInputStream("POSTagged.grxml");
    loadedGrammar = grammarUtils.loadSRGSGrammar(inputStream);
    assertNotNull(loadedGrammar);
  }

  public void testLoadInvalidGrxmlFileInputStream() throws FileNotFoundException
  {
    createFileInputStream("invalid.grxml");
    loadedGrammar = grammarUtils.loadSRGSGrammar(inputStream);
    // An invalid file read through a stream is also expected to yield null.
    assertNull(loadedGrammar);
  }

  public void testProcessRegex()
  {
    Document doc = loadGrammar("regexNum.grxml");
    NodeList regexNodes = doc.getElementsByTagName("regex");
    // The fixture has exactly one regex element, so item(0) is unambiguous.
    assertEquals(1, regexNodes.getLength());
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("dummyRule", null));
    // processRegex yields one item whose text is the raw pattern, and addItemToRules appends it to
    // the rule whose head is "dummyRule" without adding rules.
    groupOfRules = grammarUtils.addItemToRules(grammarUtils.processRegex(regexNodes.item(0)),
    															groupOfRules, "dummyRule");

    assertEquals(1, groupOfRules.size());
    GrammarRule dummyRule = groupOfRules.get(0);
    assertEquals(1, dummyRule.getNumItems());
    assertEquals("[0-9]+", dummyRule.getRuleItem(0).getText());
  }

  public void testProcessTagNode()
  {
    Document doc = loadGrammar("semanticTest.grxml");
    NodeList tagNodes = doc.getElementsByTagName("dialoguetag");
    // The fixture holds 14 dialoguetag elements; in document order the first is a grammar-level
    // tag, which testProcessSemanticTags shows is the global declaration.
    assertEquals(14, tagNodes.getLength());
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    GrammarRule newRule = new GrammarRule("dummyRule", null);
    groupOfRules.add(newRule);
    groupOfRules = grammarUtils.addItemToRules(grammarUtils.processTagNode(tagNodes.item(0)),
    										     groupOfRules, "dummyRule");
    
    assertEquals(1, groupOfRules.size());
    newRule = groupOfRules.get(0);
    assertEquals(1, newRule.getNumItems());
    TagItem item = (TagItem)newRule.getRuleItem(0);
    // Tag text is compared after trimming, so surrounding whitespace in the element is not part of
    // the TagItem text.
    assertEquals("var global=\"foo\";", item.getText());
  }

  public void testProcessText()
  {
    Document doc = loadGrammar("test1.grxml");
    NodeList ruleNodes = doc.getElementsByTagName("rule");
    // The first child of the only rule is its leading text node, which converts to the single word
    // "the".
    Node textNode = ruleNodes.item(0).getFirstChild();
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("dummyRule", null));
    groupOfRules = grammarUtils.addItemsToRules(grammarUtils.processText(textNode),
    												  groupOfRules, "dummyRule");
    GrammarRule dummyRule = groupOfRules.get(0);
    assertEquals(1, dummyRule.getNumItems());
    assertEquals("the", dummyRule.getRuleItem(0).getText());
    // Adding items keeps the head of the target rule unchanged.
    assertEquals("dummyRule", dummyRule.getHead());
  }

  public void testProcessRule()
  {
    List<String[]> arrs = new ArrayList<String[]>();
    String[] arr =
        { "the", "boy", "sleeps", "on", "the", "floor" };
    arrs.add(arr);
    arr = new String[]
                     { "the", "boy", "sleeps", "on", "the", "bed" };
     arrs.add(arr);

     arr = new String[]
                      { "the", "man", "sleeps", "on", "the", "floor" };
      arrs.add(arr);
      arr = new String[]
                       { "the", "man", "sleeps", "on", "the", "bed" };
       arrs.add(arr);

    Document doc = loadGrammar("test1.grxml");
    NodeList ruleNodes = doc.getElementsByTagName("rule");
    // test1.grxml has one rule; a second rule would shift every index checked below.
    assertEquals(ruleNodes.getLength(), 1);
    Grammar grammar = new Grammar();
    grammar.setRootCategory("#ROOT");
    // processRule returns a list of rules; here it holds one, and it is bound to the Grammar
    // passed in (checked by identity just below).
    List<GrammarRule> groupOfRules = grammarUtils.processRule(ruleNodes.item(0), null, grammar);

    assertEquals(1, groupOfRules.size());
    GrammarRule rule = groupOfRules.get(0);
    assertSame(grammar, rule.getGrammar());
    
    // Items 1 and 3 of the rule are one-of alternatives; each alternative is a ComplexItem whose
    // children hold its words, with the varying word at child 0 in the first group and child 2 in
    // the second.
    OneOfItem oneOf = (OneOfItem)rule.getRuleItem(1);
    ComplexItem item = oneOf.getChild(0);
    assertEquals("boy", item.getChild(0).getText());
    item = oneOf.getChild(1);
    assertEquals("man", item.getChild(0).getText());
    oneOf = (OneOfItem)rule.getRuleItem(3);
    item = oneOf.getChild(0);
    assertEquals("floor", item.getChild(2).getText());
    item = oneOf.getChild(1);
    assertEquals("bed", item.getChild(2).getText());
  }

  public void testProcessRuleRegexNum()
  {
    Document doc = loadGrammar("regexNum.grxml");
    NodeList ruleNodes = doc.getElementsByTagName("rule");
    assertEquals(2, ruleNodes.getLength());
    // The second rule of regexNum.grxml converts with no loader and no grammar, still giving one
    // rule.
    List<GrammarRule> groupOfRules = grammarUtils.processRule(ruleNodes.item(1), null, null);
    assertEquals(1, groupOfRules.size());
  }

  public void testCaptureFinalSemanticTags()
  {
    Document doc = loadGrammar("semanticTest.grxml");
    NodeList ruleNodes = doc.getElementsByTagName("rule");
    assertEquals(10, ruleNodes.getLength());
    List<GrammarRule> groupOfRules = grammarUtils.processRule(ruleNodes.item(0), null, null);
    assertEquals(1, groupOfRules.size());
    GrammarRule rule = groupOfRules.get(0);
    // A tag that follows the last word of the rule is kept as a trailing TagItem, so the rule has
    // two items: the text and the tag.
    assertEquals(2, rule.getNumItems());
    TextItem text = (TextItem)rule.getRuleItem(0);
    assertEquals("hello", text.getText());
    TagItem tag = (TagItem)rule.getRuleItem(1);
    assertEquals("out=\"f\";", tag.getText());
  }

  public void testProcessRuleWithPOSTags()
  {
    Document document = loadGrammar("POSTagged.grxml");
    NodeList nodes = document.getElementsByTagName("rule");
    assertNotNull(nodes);
    assertEquals(1, nodes.getLength());
    List<GrammarRule> ruleGroup = grammarUtils.processRule(nodes.item(0), null, null);
    assertEquals(1, ruleGroup.size());
    GrammarRule rule1 = ruleGroup.get(0);
    //The rule should consist of the complex item "the cat" and the one-of "sat/ran"
    ComplexItem topItem = (ComplexItem)rule1.getRuleItem(0);
    // The whole rule body is one ComplexItem; its third child is the one-of, and each alternative
    // carries the "verb" part-of-speech tag from its item attribute.
    OneOfItem oneOf = (OneOfItem)topItem.getChild(2);
    ComplexItem item = oneOf.getChild(0);
    assertEquals("sat", item.getChild(0).getText());
    assertEquals("verb", item.getPOSTags());
    item = oneOf.getChild(1);
    assertEquals("ran", item.getChild(0).getText());
    assertEquals("verb", item.getPOSTags());
  }

  public void testProcessPOSTagAttribute()
  {
    Document doc = loadGrammar("test1.grxml");
    NodeList itemNodes = doc.getElementsByTagName("item");
    // An item with no part-of-speech attribute yields the empty string, not null.
    assertEquals("", grammarUtils.processPOSTagAttribute(itemNodes.item(0)));
    doc = loadGrammar("POSTagged.grxml");
    itemNodes = doc.getElementsByTagName("item");
    assertEquals("det", grammarUtils.processPOSTagAttribute(itemNodes.item(0)));
  }

  public void testProcessItem()
  {
    Document doc = loadGrammar("test1.grxml");
    NodeList itemNodes = doc.getElementsByTagName("item");
    //check with added node
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("dummyRule", null));
    // processItem wraps the item's content in one ComplexItem; here the wrapper has one child, the
    // word "boy".
    List<IGrammarRuleItem> items = grammarUtils.processItem(itemNodes.item(0), null, null);
    groupOfRules = grammarUtils.addItemsToRules(items, groupOfRules, "dummyRule");
    GrammarRule dummyRule = groupOfRules.get(0);
    assertEquals(1, dummyRule.getNumItems());    
    ComplexItem item = (ComplexItem)dummyRule.getRuleItem(0);
    assertEquals(1, item.getChildren().size());
    assertEquals("boy", ((TextItem)item.getChild(0)).getText());
    assertEquals("dummyRule", dummyRule.getHead());
    //Default is no tags
    assertEquals("", item.getPOSTags());
  }

  public void testProcessItemWithPOSTags()
  {
    Document document = loadGrammar("POSTagged.grxml");
    NodeList itemNodes = document.getElementsByTagName("item");
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("ROOT", null));
    List<IGrammarRuleItem> items = grammarUtils.processItem(itemNodes.item(0), null, null);
    // spawnRulesFrom appends to the "ROOT" rule; one input rule still gives one output rule for
    // this item.
    groupOfRules = grammarUtils.spawnRulesFrom(groupOfRules, "ROOT", items);

    assertEquals(1, groupOfRules.size());
    GrammarRule rule1 = groupOfRules.get(0);
    ComplexItem topItem = (ComplexItem)rule1.getRuleItem(0);
    OneOfItem oneOf = (OneOfItem)topItem.getChild(2);
    ComplexItem item = oneOf.getChild(0);
    assertEquals("sat", item.getChild(0).getText());
    assertEquals("verb", item.getPOSTags());
    item = oneOf.getChild(1);
    assertEquals("ran", item.getChild(0).getText());
    assertEquals("verb", item.getPOSTags());
    // Plain words directly inside the outer item stay TextItems; only nested item elements become
    // ComplexItems carrying their own tags.
    TextItem text = (TextItem)topItem.getChild(0);
    assertEquals("the", text.getText());    
    item = (ComplexItem)topItem.getChild(1);
    assertEquals("noun", item.getPOSTags());
    assertEquals("cat", ((TextItem)item.getChild(0)).getText());

  }

  public void testItemWithPOSTagsPOSTagged2()
  {
    Document document = loadGrammar("POSTagged2.grxml");
    NodeList itemNodes = document.getElementsByTagName("item");
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("ROOT", null));
    List<IGrammarRuleItem> items = grammarUtils.processItem(itemNodes.item(0), null, null);
    groupOfRules = grammarUtils.spawnRulesFrom(groupOfRules, "ROOT", items);
    assertEquals(1, groupOfRules.size());
    GrammarRule rule = groupOfRules.get(0);
    assertNotNull(rule);
    assertEquals("ROOT", rule.getHead());
    assertEquals(1, rule.getNumItems());
    ComplexItem topItem = (ComplexItem)rule.getRuleItem(0);
    // The outer item has no attribute, so its tag stays empty even though its nested item is
    // tagged "noun".
    assertEquals("", topItem.getPOSTags());
    ComplexItem item = (ComplexItem)topItem.getChild(0);
    assertEquals("noun", item.getPOSTags());
    assertEquals("banjo", ((TextItem)item.getChild(0)).getText());

    //Test with rule reference containing a grammar reference...
    grammarUtils.setBaseDir(getQualifiedDirectory(TEST_PACKAGE));
    document = loadGrammar("POSTagged3.grxml");
    itemNodes = document.getElementsByTagName("item");
    groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("ROOT", null));
    Grammar grammar = new Grammar();
    items = grammarUtils.processItem(itemNodes.item(0), null, grammar);
    groupOfRules = grammarUtils.addItemsToRules(items, groupOfRules, "ROOT");

    assertEquals(1, groupOfRules.size());
    rule = groupOfRules.get(0);
    assertNotNull(rule);
    assertEquals("ROOT", rule.getHead());
    assertEquals(1, rule.getNumItems());
    topItem = (ComplexItem)rule.getRuleItem(0);
    TextItem text = (TextItem)topItem.getChild(0);
    assertEquals("house", text.getText());
    item = (ComplexItem)topItem.getChild(1);
    assertEquals("", item.getPOSTags());
    RulerefItem refItem = (RulerefItem)item.getChild(0);
    // The reference keeps its fragment text and file URI separately, and the external grammar it
    // points to is loaded with one rule.
    assertEquals("#ROOT", refItem.getText());
    assertEquals("repeat.grxml", refItem.getGrammarURI());
    Grammar extGrammar = refItem.getGrammar();
    assertEquals(1, extGrammar.getRules().size());

  }

  public void testProcessOneof()
  {
    Document doc = loadGrammar("test1.grxml");
    NodeList oneofNodes = doc.getElementsByTagName("one-of");
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("dummyRule", null));
    
    // processOneof returns a list which spawnRulesFrom adds to "dummyRule" as a single OneOfItem
    // holding one ComplexItem per alternative.
    List<IGrammarRuleItem> items = grammarUtils.processOneof(oneofNodes.item(0), null, null);
    groupOfRules = grammarUtils.spawnRulesFrom(groupOfRules, "dummyRule", items);
        
    assertEquals(1, groupOfRules.size());
    GrammarRule dummyRule = groupOfRules.get(0);
    assertEquals(dummyRule.getHead(), "dummyRule");
    assertEquals(dummyRule.getNumItems(), 1);
    OneOfItem oneOf = (OneOfItem)dummyRule.getRuleItem(0);
    ComplexItem item = oneOf.getChild(0);
    String text = item.getChild(0).getText();
    assertEquals("boy", text);
    item = oneOf.getChild(1);
    text = item.getChild(0).getText();
    assertEquals("man", text);
  }

  public void testOneOfSemanticTest()
  {
    Document doc = loadGrammar("semanticTest.grxml");
    NodeList oneofNodes = doc.getElementsByTagName("one-of");
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.clear();
    groupOfRules.add(new GrammarRule("dummyRule", null));
    
    List<IGrammarRuleItem> items = grammarUtils.processOneof(oneofNodes.item(0), null, null);
    groupOfRules = grammarUtils.spawnRulesFrom(groupOfRules, "dummyRule", items);
        
    assertEquals(1, groupOfRules.size());
    GrammarRule dummyRule = groupOfRules.get(0);
    assertEquals(1, dummyRule.getNumItems());
    OneOfItem oneOf = (OneOfItem)dummyRule.getRuleItem(0);
    ComplexItem item = oneOf.getChild(0);
    // Each alternative holds its word followed by its tag, so child 0 is the TextItem and child 1
    // the TagItem.
    assertEquals(2, item.getChildren().size());
    String text = ((TextItem)item.getChildren().get(0)).getText();
    assertEquals("john", text);
    text = ((TagItem)item.getChildren().get(1)).getText();
    // The tag script refers to bar, the variable declared by the second grammar-level tag.
    assertEquals("out=\"male\" + bar;", text);
    item = oneOf.getChild(1);
    assertEquals(2, item.getChildren().size());
    text = ((TextItem)item.getChildren().get(0)).getText();
    assertEquals("avril", text);
    text = ((TagItem)item.getChildren().get(1)).getText();
    assertEquals("out=\"female\" + bar;", text);
  }

  public void testProcessOneOfEmptyItem() throws ParserConfigurationException
  {
    Document doc = XML.getDocument();
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("root", null));
    //    Create the one-of element
    Element oneOf = doc.createElement("one-of");
    //    First item will be "hello"
    Element helloItem = doc.createElement("item");
    Node hello = doc.createTextNode("hello");
    helloItem.appendChild(hello);
    //    Empty item
    Element emptyItem = doc.createElement("item");
    //    Add the items to the one-of
    oneOf.appendChild(helloItem);
    oneOf.appendChild(emptyItem);
    
    List<IGrammarRuleItem> result = grammarUtils.processOneof(oneOf, null, null);
    // One alternative has text and one is empty, yet the result holds a single entry.
    assertEquals(1, result.size());
  }

  public void testProcessRuleref()
  {
    Document doc = loadGrammar("test3.grxml");
    NodeList rulerefNodes = doc.getElementsByTagName("ruleref");
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("dummyRule", null));
    
    Grammar grammar = new Grammar();
    // With no loader, a local reference like "#person" becomes a RulerefItem whose text is the
    // fragment.
    RulerefItem item = (RulerefItem)grammarUtils.processRuleref(rulerefNodes.item(0), null, grammar);
    groupOfRules = grammarUtils.addItemToRules(item, groupOfRules, "dummyRule");
    
    GrammarRule dummyRule = groupOfRules.get(0);
    assertEquals(dummyRule.getNumItems(), 1);
    assertEquals(dummyRule.getRuleItem(0).getText(), "#person");
    assertEquals(dummyRule.getHead(), "dummyRule");
    groupOfRules.clear();

    IGrammarLoader loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
    doc = loadGrammar("RequestTransactions.grxml");
    rulerefNodes = doc.getElementsByTagName("ruleref");
    // The third ruleref in this fixture names an external file; because a loader is given, that
    // grammar is loaded and bound to the item as a separate Grammar instance.
    item = (RulerefItem)grammarUtils.processRuleref(rulerefNodes.item(2),
        loader,
        grammar);
    assertNotSame(grammar, item.getGrammar());
    assertEquals("#root", item.getText());
    assertEquals("NumberRegex.grxml", item.getGrammarURI());
    // The list was cleared above and processRuleref does not add to it, so it stays empty.
    assertEquals(0, groupOfRules.size());
    //Examine the external grammar referenced...
    Grammar extGrammar = item.getGrammar();
    GrammarRule rule = (GrammarRule)extGrammar.getRules().get(0);
    // The external rule's head keeps the leading '#' while its name does not.
    assertEquals("#root", rule.getHead());
    assertEquals("root", rule.getName());
  }

  public void testProcessRulerefExternalRef()
  {
    Document doc = loadGrammar("testExtern2.grxml");
    NodeList rulerefNodes = doc.getElementsByTagName("ruleref");
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    IGrammarLoader loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
    Grammar grammar = new Grammar();
    grammar.setRootCategory("root");
    groupOfRules.add(new GrammarRule("dummyRule", grammar));
    // Here the loader resolves "testExtern.grxml" relative to the fixture directory, and the item
    // ends up with a Grammar other than the calling one.
    RulerefItem item = (RulerefItem)grammarUtils.processRuleref(rulerefNodes.item(0),
        loader,
        grammar);
    assertEquals("testExtern.grxml", item.getGrammarURI());
    assertNotSame(grammar, item.getGrammar());
    assertEquals("#ROOT", item.getText());
  }

  public void testProcessBuiltin()
  {
    Document doc = loadGrammar("test7.grxml");
    NodeList rulerefNodes = doc.getElementsByTagName("builtin");
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    groupOfRules.add(new GrammarRule("dummyRule", null));
    // The loader root comes from the test.userspace system property, falling back to
    // "testUserSpace" when it is unset.
    FileSystemGrammarLoader loader = new FileSystemGrammarLoader((System.getProperty("test.userspace", "testUserSpace")));
    Grammar grammar = new Grammar();
    IGrammarRuleItem item = grammarUtils.processBuiltin(rulerefNodes.item(0),
        loader, grammar);
    groupOfRules = grammarUtils.addItemToRules(item, groupOfRules, "dummyRule");
    GrammarRule dummyRule = groupOfRules.get(0);
    assertEquals(1f, dummyRule.getNumItems(), 1f);
    RulerefItem rulerefItem = (RulerefItem)dummyRule.getRuleItem(0);
    assertEquals("#root", rulerefItem.getText());
    assertEquals("/Resources/DialogueResources/BuiltInGrammars/date/date.grxml",
        rulerefItem.getGrammarURI());
    assertEquals("dummyRule", dummyRule.getHead());

  }

  public void testGetBuiltInGrammarPath()
  {
    String expected = "/Resources/DialogueResources/BuiltInGrammars/date/date.grxml";
    // The built-in type name is used both as a directory and as the file name stem.
    assertEquals(expected,grammarUtils.getBuiltInGrammarPath("date"));
  }

  public void testGetParseGrammar()
  {
    String params = "parseGrammar=VPA.Grammars.DateGram;";
    String expected = "/VPA/Grammars/DateGram/DateGram.grxml";
    // The value after "parseGrammar=" up to the ';' is treated as a dotted name and converted the
    // same way formatGrammarURL converts it.
    assertEquals(expected, grammarUtils.getParseGrammarParameter(params));
  }

    public void testFormatGrammarURL()
  {
    String expected = "/VPA/Grammars/DateGram/DateGram.grxml";
    // Dots become path separators and the last segment is repeated as the file name, so "X.Y.Z"
    // becomes "/X/Y/Z/Z.grxml".
    assertEquals(expected, grammarUtils.formatGrammarURL("VPA.Grammars.DateGram"));
  }

  public void testLoadGrammarExternalRef()
  {
    IGrammarLoader loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
    String gramText = loader.loadGrammar("testExtern.grxml");
    // Building a Grammar from text plus a loader resolves its external references while keeping
    // one rule in this grammar.
    Grammar grammar = new Grammar(gramText, loader);
    assertEquals(1, grammar.getRules().size());
  }

  public void testGetExternalGrammar()
  {
    Grammar grammar = new Grammar();
    IGrammarLoader loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
    String repeatGrammarURL = "repeat.grxml";
    // The first call loads and parses repeat.grxml through the loader.
    Grammar extGrammar = grammarUtils.getExternalGrammar(repeatGrammarURL, -1, loader, grammar);
    assertEquals(1, extGrammar.getRules().size());
    //Now test that we can load it from the cache
    String gramText = loader.loadGrammar(repeatGrammarURL);
    ParserCache cacheInstance = ParserCache.instance();
    // The cache is looked up by the grammar's full text, so the same text must be read again to
    // find the entry.
    Grammar repeatGrammar =	cacheInstance.getGrammar(gramText);
    assertNotNull(repeatGrammar);
    Grammar extGrammar2 = grammarUtils.getExternalGrammar(repeatGrammarURL, -1, loader, grammar);
    // A second call returns the identical cached instance rather than parsing again, and the cache
    // entry is unchanged.
    assertSame(extGrammar, extGrammar2);
    assertSame(repeatGrammar, cacheInstance.getGrammar(gramText));
  }

  public void testProcessSemanticTags()
  {
    Document doc = loadGrammar("semanticTest.grxml");
    NodeList grammarNodes = doc.getElementsByTagName("grammar");
    assertEquals(1, grammarNodes.getLength());
    // Only dialoguetag children that appear before the first rule count as grammar-level tags;
    // this fixture has two.
    List<Node> tagElements = getTagElements(grammarNodes.item(0));
    assertEquals(2, tagElements.size());
    Node childNode1 = tagElements.get(0);
    Node childNode2 = tagElements.get(1);
    //Check the contents of the tags
    String value1 = childNode1.getFirstChild().getNodeValue().trim();
    String value2 = childNode2.getFirstChild().getNodeValue().trim();
    assertEquals("var global=\"foo\";", value1);	  
    assertEquals("var bar=global + \"bar\";", value2);
    List<String> semanticTags = new ArrayList<String>();
    // getStringFromTagNode returns the trimmed tag text, matching the value read straight from the
    // DOM.
    semanticTags.add(grammarUtils.getStringFromTagNode(childNode1));
    semanticTags.add(grammarUtils.getStringFromTagNode(childNode2));
    assertEquals(2, semanticTags.size());
    assertEquals(value1, semanticTags.get(0));
    assertEquals(value2, semanticTags.get(1));

    //Check they have been converted to TagItems properly
    TagItem item = (TagItem)grammarUtils.processTagNode(childNode1);
    assertEquals(value1, item.getText());
    item = (TagItem)grammarUtils.processTagNode(childNode2);
    assertEquals(value2, item.getText());
  }  

  public void testGetGlobalTags()
  {
    Document doc = loadGrammar("semanticTest.grxml");
    NodeList grammarNodes = doc.getElementsByTagName("grammar");
    assertEquals(1, grammarNodes.getLength());
    List<Node> tagElements = getTagElements(grammarNodes.item(0));
    assertEquals(2, tagElements.size());
    Node childNode1 = tagElements.get(0);
    Node childNode2 = tagElements.get(1);
    //Check the contents of the tags
    GlobalTag value1 = new GlobalTag(childNode1.getFirstChild().getNodeValue().trim());
    GlobalTag value2 = new GlobalTag(childNode2.getFirstChild().getNodeValue().trim());
    
    // GlobalTag equality compares tags built from the same text, so separately built instances
    // match.
    assertEquals(new GlobalTag("var global=\"foo\";"), value1);	  
    assertEquals(new GlobalTag("var bar=global + \"bar\";"), value2);

    // getGlobalTags returns grammar-level tags in document order, the same two getTagElements
    // finds.
    List<GlobalTag> semanticTags = grammarUtils.getGlobalTags(doc);
    assertEquals(2, semanticTags.size());
    assertEquals(value1, semanticTags.get(0));
    assertEquals(value2, semanticTags.get(1));

  }  
  
  /**
   * Walks the direct children of a grammar element, collecting dialoguetag nodes until the first
   * rule element.
   */
  private  List<Node> getTagElements(Node node)
  {
    boolean rule = false;
    List<Node> tagElements = new ArrayList<Node>();
    NodeList children = node.getChildNodes();
    // The rule flag ends the scan after the first rule child, so tags inside or after rules are
    // never collected.
    for (int i=0; i<children.getLength() && ! rule; i++)
    {
      Node childNode = children.item(i);
      if (childNode.getNodeName().equals("dialoguetag"))
      {
        tagElements.add(childNode);
      }
      else if (childNode.getNodeName().equals("rule"))
      {
        rule = true;
      } 
    } 
    return tagElements;
  }

  public void testCloneGroupOfRules()
  {
    List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
    String[] test = {"the","cat","sat"};
    groupOfRules.add(createGrammarRule("dummy1", test)); 
    
    // The clone must be a new list holding new rule objects, so changing one group cannot affect
    // the other.
    List<GrammarRule> newGroupOfRules = grammarUtils.cloneGroupOfRules(groupOfRules);

    
    assertTrue(groupOfRules != newGroupOfRules);
    assertTrue(groupOfRules.get(0) != newGroupOfRules.get(0));

    GrammarRule gr = new GrammarRule("hello", null);
    GrammarRule gr2 = new GrammarRule("hello", null);
    // Two rules built with the same head and no grammar or items compare equal.
    assertTrue (gr.equals(gr2));
    
  }

  /**
   * Builds a rule whose items are one TextItem per array entry, in order, with no grammar.
   */
  private GrammarRule createGrammarRule (String head, String[] arr)
  {
    List<IGrammarRuleItem> itemList = new ArrayList<IGrammarRuleItem>();
    for (int i=0; i<arr.length;i++)
    {
      itemList.add(new TextItem(arr[i]));
    }
    return new GrammarRule(head, itemList, null);
  }

  public void testCleanText()
  {
    String[] answerText =
      { "This", "is", "some", "filthy", "text" };
    String dirtyText = "This   is\n \t some \n filthy \t \t text";
    char[] dirtyTextArray = dirtyText.toCharArray();
    // Runs of spaces, tabs and newlines act as one separator, so "This   is\n \t some" gives
    // "This", "is", "some".
    String[] cleanText = grammarUtils.cleanText(dirtyTextArray);
    for (int i = 0; i < cleanText.length; i++)
    {
      assertEquals(answerText[i], cleanText[i]);
    }
  }

  public void testSingleWordNoWhitespace()
  {
    String dirtyText = "Thisisdirtytext";
    char[] dirtyTextArray = dirtyText.toCharArray();
    String[] cleanText = grammarUtils.cleanText(dirtyTextArray);
    // Input with no whitespace comes back as a single token equal to the input.
    assertEquals(dirtyText, cleanText[0]);
  }

  public void testAllWhitespace()
  {
    String dirtyText = "\n \t\n\n";
    char[] dirtyTextArray = dirtyText.toCharArray();
    String[] cleanText = grammarUtils.cleanText(dirtyTextArray);
    // Input made only of whitespace yields an empty array, not a single empty string.
    assertEquals(0, cleanText.length);
  }

  public void testTheSpaceNewlineSpaceCatTab()
  {
    char[] text =
      { 't', 'h', 'e', ' ', '\n', ' ', 'c', 'a', 't', '\t' };
    // Trailing whitespace creates no empty last token, so the array has exactly two entries.
    String[] cleanedText = grammarUtils.cleanText(text);
    assertEquals(cleanedText.length, 2);
    assertEquals(cleanedText[0], "the");
    assertEquals(cleanedText[1], "cat");
  }

  public void testSpaceTheNewlineCat()
  {
    char[] text2 =
      { ' ', 't', 'h', 'e', '\n', 'c', 'a', 't' };
    // Leading whitespace creates no empty first token.
    String[] cleanedText = grammarUtils.cleanText(text2);
    assertEquals(cleanedText.length, 2);
    assertEquals(cleanedText[0], "the");
    assertEquals(cleanedText[1], "cat");
  }

  public void testSetBaseDir()
  {
    String baseDir = "C:\\BASE_DIR";
    // setBaseDir is static, so the value is reset to null here to keep it from reaching later
    // tests.
    GrammarUtils.setBaseDir(baseDir);
    //cleanup after the test
    GrammarUtils.setBaseDir(null);
  }
  
  public void testCreateRegexEl() throws ParserConfigurationException
  {
    Document doc =  XML.getDocument();
    
    // Expected regex values by flag combination: plain form only gives "hello|"; setting the last
    // flag alone adds "hello,|"; setting both last flags gives "hello|"; adding the apostrophe
    // flag gives "hello|hello's|hellos"; clearing the first flag drops the plain form.
    Element el = GrammarUtils.getInstance().createRegexEl(doc, true, false, "hello", false, false);
    assertEquals("regex", el.getTagName());
    assertEquals("hello|", el.getAttribute("value"));
    el = GrammarUtils.getInstance().createRegexEl(doc, true, false, "hello", false, true);
    assertEquals("hello|hello,|", el.getAttribute("value"));
    el = GrammarUtils.getInstance().createRegexEl(doc, true, false, "hello", true, true);
    assertEquals("hello|", el.getAttribute("value"));
    el = GrammarUtils.getInstance().createRegexEl(doc, true, true, "hello", true, true);
    assertEquals("hello|hello's|hellos", el.getAttribute("value"));
    el = GrammarUtils.getInstance().createRegexEl(doc, false, true, "hello", true, true);
    assertEquals("hello's|hellos", el.getAttribute("value"));
    el = GrammarUtils.getInstance().createRegexEl(doc, false, true, "hello", false, true);
    assertEquals("hello's|hellos", el.getAttribute("value"));
  }
  
  public void testDynamicSubstitution() throws Exception
  {
    IGrammarLoader loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
    String originalGrammarText = loader.loadGrammar("DynamicGrammar.grxml");
    
    List<String> cinemas = new ArrayList<String>();
    cinemas.add("Springfield Quay");
    cinemas.add("UGC Quay");
    cinemas.add("Clydebank Quay");
    cinemas.add("Edinburgh Odeon");
    cinemas.add("Glasgow Film Theatre");
    
    // With multiple selection off and voice on, every option goes into one one-of directly under
    // the rule, and each tag assigns "value =".
    String alteredGrammar = grammarUtils.dynamicSubstitution(originalGrammarText, cinemas, false, true);
    
    XMLAssert.assertXpathExists("/grammar/rule/one-of", alteredGrammar);
    // Words are nested item by item: a three-word option gives three nested items with the tag
    // inside the innermost one.
    XMLAssert.assertXpathExists("/grammar/rule/one-of/item[ starts-with(normalize-space(.),'Edinburgh') ]"
        + "/item[ starts-with(normalize-space(.),'Odeon') ]"
        + "/dialoguetag[starts-with(normalize-space(.),'value =')]", alteredGrammar);
    XMLAssert.assertXpathExists("/grammar/rule/one-of/item[ starts-with(normalize-space(.),'Glasgow') ]"
        + "/item[ starts-with(normalize-space(.),'Film') ]"
        + "/item[ starts-with(normalize-space(.),'Theatre') ]"
        + "/dialoguetag", alteredGrammar);
    // The three options that share their last word are merged: their differing first words become
    // one regex alternative, followed by a shared item for the common last word.
    XMLAssert.assertXpathExists("/grammar/rule/one-of/item/regex" + 
        "[contains(@value,'Springfield') and contains(@value,'Clydebank') and contains(@value,'UGC') ]"
        + "/../item[ starts-with(normalize-space(.),'Quay') ]"
        + "/dialoguetag", alteredGrammar);
    
  }
  
  public void testDynamicSubstitutionMultipleSelectionVoiceChannel() throws Exception
  {
    IGrammarLoader loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
    String originalGrammarText = loader.loadGrammar("DynamicGrammar.grxml");
    
    List<String> cinemas = new ArrayList<String>();
    cinemas.add("Springfield Quay");
    cinemas.add("UGC Quay");
    cinemas.add("Clydebank Quay");
    cinemas.add("Edinburgh Odeon");
    cinemas.add("Glasgow Film Theatre");
    
    // With multiple selection on, the one-of sits inside an item with repeat "1-5", and tags
    // assign "value[index] =" instead of "value =".
    String alteredGrammar = grammarUtils.dynamicSubstitution(originalGrammarText, cinemas, true, true);
    
    XMLAssert.assertXpathExists("/grammar/rule/item/item[@repeat='1-5']/one-of", alteredGrammar);
    XMLAssert.assertXpathExists("/grammar/rule/item/item[@repeat='1-5']"
        + "/one-of/item[ starts-with(normalize-space(.),'Edinburgh') ]"
        + "/item[ starts-with(normalize-space(.),'Odeon') ]"
        + "/dialoguetag[starts-with(normalize-space(.),'value[index] =')]", 
    alteredGrammar);
    
  }
  
  public void testDynamicSubstitutionMultipleSelectionNotVoice() throws Exception
  {
    IGrammarLoader loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
    String originalGrammarText = loader.loadGrammar("DynamicGrammar.grxml");
    
    List<String> cinemas = new ArrayList<String>();
    cinemas.add("Springfield Quay");
    cinemas.add("UGC Quay");
    cinemas.add("Clydebank Quay");
    cinemas.add("Edinburgh Odeon");
    cinemas.add("Glasgow Film Theatre");
    
    // With voice off, the last word of a two-word option appears inside its own one-of.
    String alteredGrammar = grammarUtils.dynamicSubstitution(originalGrammarText, cinemas, true, false);
    
    XMLAssert.assertXpathExists("/grammar/rule/item/item[@repeat='1-5']/one-of", alteredGrammar);
    // The non-voice form is expected to give two alternatives for that last word: one followed by
    // a comma and one without.
    XMLAssert.assertXpathExists("/grammar/rule/item/item[@repeat='1-5']"
        + "/one-of/item[ starts-with(normalize-space(.),'Edinburgh') ]"
        + "/one-of/item[ starts-with(normalize-space(.),'Odeon,') ]"
        + "/dialoguetag[starts-with(normalize-space(.),'value[index] =')]", 
    alteredGrammar);
    XMLAssert.assertXpathExists("/grammar/rule/item/item[@repeat='1-5']"
        + "/one-of/item[ starts-with(normalize-space(.),'Edinburgh') ]"
        + "/one-of/item[ starts-with(normalize-space(.),'Odeon ') ]"
        + "/dialoguetag[starts-with(normalize-space(.),'value[index] =')]", 
    alteredGrammar);
    
  }
  
  public void testCreateDialogueTagFromTextVar() throws Exception
  {
    Document doc =  XML.getDocument();
    //Create a dialogue tag from a text var and check it
    Element dialogueTag = grammarUtils.createDialogueTagFromTextVar(doc, "hello", 1, false);
    // The Unparser indents two spaces per level and ends each line with a newline. In the depth-2
    // text below, < and > are written as &#60; and &#62;.
    String expectedText = "  <dialoguetag>\n    value = ''; value += 'hello';\n  </dialoguetag>\n";
    String actualdfdText = Unparser.getInstance().unparse(dialogueTag).toString();
    assertEquals(expectedText, actualdfdText);
    //Now create one with depth 2
    dialogueTag = grammarUtils.createDialogueTagFromTextVar(doc, "hello", 2, false);
    expectedText = "  <dialoguetag>\n    value = ''; var tokens = meta.current().text.split(' '); var length = tokens.length; for(var i = length - 2; i &#60; (length - 1); i++) {   if (i &#62;= 0) {     var split = tokens[i].split('\\'');     var token = split[0];     for(var j=1; j&#60;split.length; j++)       token += split[j];     value += token + ' ';  }} value += 'hello';\n  </dialoguetag>\n";
    actualdfdText = Unparser.getInstance().unparse(dialogueTag).toString();
    assertEquals(expectedText, actualdfdText);    
  }
  
  public void testCreateOneOfElementFromOptions() throws Exception
  {
    List<String> options = new ArrayList<String>();
    options.add("Peter Calloway");
    options.add("Peter Dunmore");
    options.add("Robin Jennings");
    options.add("Robin Hollis");
    options.add("Carl Ashdown");
    
    Document doc =  XML.getDocument();
    
    // With these flags each option becomes a plain text item followed by a tag assigning the whole
    // option, which is the shape createOneOfText renders.
    Element oneOf = grammarUtils.createOneOfElementFromOptions(doc, options, true, false);
   
    Unparser unparser = Unparser.getInstance();
    String actualOneOfText = unparser.unparse(oneOf).toString();
    String expectedOneOfText = createOneOfText(options);
    assertEquals(expectedOneOfText, actualOneOfText);
  }

  private String createOneOfText(List<String> options)
  {
    // Rebuilds the Unparser layout by hand: two spaces of indent per depth level and each element
    // or text on its own line, starting at depth 1 for the one-of.
    StringBuilder oneOfText = new StringBuilder("  <one-of>\n");
    Iterator<String> iter = options.iterator();
    while (iter.hasNext())
    {
      String optionText = iter.next();
      oneOfText.append("    <item>\n      " + optionText + "\n" + 
          "      <dialoguetag>\n" +
          "        value = '" + optionText + "';\n" + 
          "      </dialoguetag>\n" + 
          "    </item>\n");    
    }
    oneOfText.append("  </one-of>\n");
    
    return oneOfText.toString();
  }
  
  public void testCreateOneOfElementFromOptionTreeUnModifiedData() throws Exception
  {
    List<String> options = createOptionList();
    
    // buildTree groups options by shared leading words, so two options with the same first name
    // share one node.
    OptionTree optionTree = OptionTree.buildTree(options);
    
    
    Document doc =  XML.getDocument();    
    Element oneOf = grammarUtils.createElementFromOptionTree(doc, optionTree, true, false, false, true);
    
    Unparser unparser = Unparser.getInstance();
    String actualOneOfText = unparser.unparse(oneOf).toString();

    // XPath union removes duplicate nodes, so the count reaches 7 only if each path matches a
    // distinct node: shared first words lead to a nested one-of, unique first words lead directly
    // to a nested item, and a one-word option is its own item.
    String expectedOneOfXPath = 
        "count(/one-of/item[ starts-with(normalize-space(.),'Peter') ]/one-of/item[ starts-with(normalize-space(.),'Calloway') ]" +
    "|/one-of/item[ starts-with(normalize-space(.),'Peter') ]/one-of/item[ starts-with(normalize-space(.),'Dunmore') ]" +
    "|/one-of/item[ starts-with(normalize-space(.),'Robin') ]/one-of/item[ starts-with(normalize-space(.),'Jennings') ]" +
    "|/one-of/item[ starts-with(normalize-space(.),'Robin') ]/one-of/item[ starts-with(normalize-space(.),'Hollis') ]" +
    "|/one-of/item[ starts-with(normalize-space(.),'Carl') ]/item[ starts-with(normalize-space(.),'Ashdown') ]" +
    "|/one-of/item[ starts-with(normalize-space(.),'Liam') ]/item[ starts-with(normalize-space(.),concat('0',\"'\",'Brady')) ]" +
    "|/one-of/item[ starts-with(normalize-space(.),'Robin') ])";
    XMLAssert.assertXpathEvaluatesTo("7", expectedOneOfXPath, actualOneOfText);   
  }
  
  public void testCreateOneOfElementFromOptionTreeApostrophes() throws Exception
  {
    List<String> options = createOptionList();
    
    OptionTree optionTree = OptionTree.buildTree(options);
    
    
    Document doc =  XML.getDocument();    
    // The apostrophe flag turns last words into regex alternatives that include the possessive
    // forms.
    Element oneOf = grammarUtils.createElementFromOptionTree(doc, optionTree, true, true, false, false);
    
    Unparser unparser = Unparser.getInstance();
    String actualOneOfText = unparser.unparse(oneOf).toString();

    // XPath 1.0 string literals cannot escape a quote, so a value containing an apostrophe is
    // matched with concat of the pieces around a double-quoted apostrophe.
    String expectedOneOfXPath = "count(/one-of/item[ starts-with(normalize-space(.),'Peter') ]/one-of/item/regex[ contains(@value,concat('Calloway',\"'\",'s')) and contains(@value,'Calloways') ])";
                        
    XMLAssert.assertXpathEvaluatesTo("1", expectedOneOfXPath, actualOneOfText);   
  }
  
  public void testCreateOneOfElementFromOptionTreeApostrophesOnly() throws Exception
  {
    List<String> options = createOptionList();
    
    OptionTree optionTree = OptionTree.buildTree(options);
    
    
    Document doc =  XML.getDocument();    
    // The first flag off leaves only the possessive forms, but the assertion checks only those, so
    // it matches the previous case.
    Element oneOf = grammarUtils.createElementFromOptionTree(doc, optionTree, false, true, false, false);
    
    Unparser unparser = Unparser.getInstance();
    String actualOneOfText = unparser.unparse(oneOf).toString();

    String expectedOneOfXPath = "count(/one-of/item[ starts-with(normalize-space(.),'Peter') ]/one-of/item/regex[ contains(@value,concat('Calloway',\"'\",'s')) and contains(@value,'Calloways') ])";
                        
    XMLAssert.assertXpathEvaluatesTo("1", expectedOneOfXPath, actualOneOfText);
  }
  
  public void testCreateOneOfElementFromOptionTreeApostrophesInData() throws Exception
  {
    List<String> options = createOptionList();
    
    OptionTree optionTree = OptionTree.buildTree(options);
    
    
    Document doc =  XML.getDocument();    
    Element oneOf = grammarUtils.createElementFromOptionTree(doc, optionTree, true, true, false, false);
    
    Unparser unparser = Unparser.getInstance();
    String actualOneOfText = unparser.unparse(oneOf).toString();

    // A name that already contains an apostrophe must keep it in both possessive forms.
    String expectedOneOfXPath = "count(/one-of/item[ starts-with(normalize-space(.),'Liam') ]/item/regex[ contains(@value,concat('O',\"'\",'Brady',\"'\",'s')) and contains(@value,concat('O',\"'\",'Bradys')) ])";
                        
    XMLAssert.assertXpathEvaluatesTo("1", expectedOneOfXPath, actualOneOfText);   
  }
  
  public void testCreateSubTreeMap()
  {
    List<String> options = new ArrayList<String>();
    options.add("Helen Fletcher");
    options.add("Rosa Fletcher");
    options.add("Colin Fletcher");
    options.add("Colin Munro");
    
    OptionTree tree = OptionTree.buildTree(options);
    
    // The map groups sibling subtrees by their list of children; the lookup below depends on List
    // equality, which compares elements with OptionTree.equals.
    Map<List<OptionTree>, List<OptionTree>> map = grammarUtils.createSubTreeMap(tree.getSubTrees());
    
    List<OptionTree> key = new ArrayList<OptionTree>();
    // The key is the leaf for the shared last word, built with the flag the tree appears to use
    // for complete options.
    OptionTree optionKey =  new OptionTree("Fletcher", new ArrayList<OptionTree>(),true);
    
    key.add(optionKey);
    List<OptionTree> trees = map.get(key);
    List<OptionTree> list = new ArrayList<OptionTree>();
    
    list.add(optionKey);
    
    tree = new OptionTree("Helen", list, false);
    // The two first names whose only continuation is that surname sit under the key.
    assertTrue (trees.contains(tree));
    
    tree = new OptionTree("Rosa", list, false);
    assertTrue(trees.contains(tree));
    
    tree = new OptionTree("Colin", list, false);
    // The third first name also continues with another surname, so a tree with only the shared
    // surname does not equal it.
    assertFalse(trees.contains(tree));    
  }
  
  public void testCreateOneOfElementFromOptionTreeSurnames() throws Exception
  {
    List<String> options = new ArrayList<String>();
    options.add("Rosa Fletcher");
    options.add("Colin Munro");
    options.add("Colin Fletcher");
    options.add("Helen Fletcher");

    
    OptionTree tree = OptionTree.buildTree(options);
    
    String expectedText = createExpectedText();

    //Create main One-of
    Document doc =  XML.getDocument();    
    // The expected result merges the two first names that share only the surname into one regex
    // item and keeps the first name with two surnames as its own branch.
    Element oneOf = grammarUtils.createElementFromOptionTree(doc, tree, true, false,false, true);
    String actualText = Unparser.getInstance().unparse(oneOf).toString();
    
    assertXmlSimilar(expectedText, actualText);
  }

  private void assertXmlSimilar(String expectedText, String actualText) throws SAXException, IOException
  {
    // Similar rather than identical, so recoverable differences such as sibling order are allowed.
    Diff xmlDiff = new Diff(expectedText, actualText);
    // match elements by name and text content rather than by name only
    xmlDiff.overrideElementQualifier(new ElementNameAndTextQualifier());
    // The diff text is part of the failure message, showing which nodes differed.
    assertTrue("XML Similar" + xmlDiff.toString(), xmlDiff.similar());
  }
  
  public void testCreateOneOfElementFromOptionTreeOptional() throws Exception
  {
    List<String> options = new ArrayList<String>();
    options.add("colin");
    // Each option is a prefix of the next, so the tree must let a match end after any of these
    // words.
    options.add("colin munro");
    options.add("colin stuart munro");
    
    Document doc =  XML.getDocument();
    OptionTree tree = OptionTree.buildTree(options);
    Element oneOf = grammarUtils.createElementFromOptionTree(doc, tree, true, false, false, false);
    
    // The one-of is wrapped in a minimal grammar whose root attribute names the rule id "root", so
    // SRGSParser has an entry point.
    Element grammarNode = doc.createElement("grammar");
    grammarNode.setAttribute("root", "root");
    Element ruleNode = doc.createElement("rule");
    ruleNode.setAttribute("id", "root");
    
    ruleNode.appendChild(oneOf);
    grammarNode.appendChild(ruleNode);
    
    String grammarText = Unparser.getInstance().unparse(grammarNode).toString();
    
    SRGSParser parser = new SRGSParser(new Grammar(grammarText));
    
    for (int i=0;i<options.size();i++)
    {
      String name = options.get(i);
      // The first result of the longest-match split must cover the whole option, with "value"
      // equal to it.
      List<ParseResult> matches = parser.splitOnLongestMatch(name);
      ParseResult result = matches.get(0);
      //The longest match for each option should yield that option as its value
      assertEquals(name,result.getMember("value"));
    }
  }
  

  /**
   * Builds by hand the element createElementFromOptionTree is expected to produce for the four
   * surname options, rendered with the same Unparser.
   */
  private String createExpectedText()  throws ParserConfigurationException
  {
    Document doc =  XML.getDocument();
    
    Element outerOneOf = doc.createElement("one-of");
    
    Element colinEl = createItem(doc, "Colin");
    List<String> list = new ArrayList<String>();
    list.add("Munro");
    list.add("Fletcher");
    
    // The first name with two surnames gets a nested one-of of plain items, each with a depth-2
    // tag that rebuilds the full name.
    Element colinOneOf = createOneOfWithDialogueTags(doc, list, "Colin", true, false);
    colinEl.appendChild(colinOneOf); 
    
    Element helenRosaEl = doc.createElement("item");
    Element helenRosaRegex = doc.createElement("regex");
    // The two first names that share only the surname become one regex alternative instead of two
    // items.
    helenRosaRegex.setAttribute("value", "Rosa|Helen");

    helenRosaEl.appendChild(helenRosaRegex);
    
    Element fletcherEl = createItem(doc, "Fletcher");
    // Depth 2 makes the tag prepend the matched first name, so the value becomes the full two-word
    // name.
    Element fletcherDialogue = createDialogueTag(doc, "Fletcher", 2);
    fletcherEl.appendChild(fletcherDialogue);
    helenRosaEl.appendChild(fletcherEl);
    
    outerOneOf.appendChild(helenRosaEl);
    outerOneOf.appendChild(colinEl);
    
    String expectedText = Unparser.getInstance().unparse(outerOneOf).toString();
    return expectedText;
  }  
  
  /**
   * Mixes shared first names, unique first names, a surname with an apostrophe and a one-word
   * option that is also a prefix of two others.
   */
  private List<String> createOptionList()
  {
    List<String> options = new ArrayList<String>();
    options.add("Peter Calloway");
    options.add("Peter Dunmore");
    options.add("Robin Jennings");
    options.add("Robin Hollis");
    options.add("Carl Ashdown");
    options.add("Liam O'Brady");
    options.add("Robin");
    return options;
  }

  /**
   * Chainable builder for XPath strings that adds path steps, text-prefix filters and contains()
   * tests.
   */
  static class XPathQuery
  {
    private final StringBuilder m_xpath;

    XPathQuery ()
    {
      m_xpath = new StringBuilder();
    }

    XPathQuery appendNode(String nodeName)
    {
      m_xpath.append("/").append(nodeName);
      return this;
    }

    XPathQuery appendTextFilter(String text)
    {
      String quotedText;
      if (text.contains("'"))
      {
        // An apostrophe splits the text into concat pieces, so "it's" becomes
        // concat('it',"'",'s').
        quotedText = "concat('" + text.replace("'", "',\"'\",'") + "')";
      }
      else
      {
        quotedText = "'" + text + "'";
      }
      // normalize-space trims and collapses whitespace in the node's text, so the layout
      // indentation from Unparser does not break the prefix match.
      m_xpath.append("[ starts-with(normalize-space(.),").append(quotedText).append(") ]");
      return this;
    }

    public XPathQuery append(String string)
    {
      m_xpath.append(string);
      return this;
    }

    public XPathQuery appendContains(String field, String value)
    {
      // The value is placed between single quotes as given.
      m_xpath.append("contains(").append(field).append(",'").append(value).append("')");
      return this;
    }

    @Override
    public String toString()
    {
      return m_xpath.toString();
    }
  }

  /**
   * Builds the one-of expected for a group of last words: plain text items when only unmodified
   * data is allowed, otherwise regex items with the chosen variants, each followed by a depth-2
   * tag.
   */
  private Element createOneOfWithDialogueTags(Document doc, List<String> list,
      String tagPrefix, boolean unModifiedData, boolean apostrophesAllowed)
  {
    if (tagPrefix == null)
    { 
      // A null prefix is normalised to the empty string.
      tagPrefix = "";
    }
    Element dialogueTag;
    Element oneOf = doc.createElement("one-of");

    Iterator<String> iter = list.iterator();
    while (iter.hasNext())
    {
      String text = iter.next();
      // Only unmodified data without apostrophes keeps the word as plain text; every other
      // combination uses a regex.
      if (unModifiedData && ! apostrophesAllowed)
      {
        Element item = createItem(doc, text);
        dialogueTag = createDialogueTag(doc, text, 2);
        item.appendChild(dialogueTag);
        oneOf.appendChild(item);
      }
      else
      {
        Element item = doc.createElement("item");
        
        String regex = "";
        if (unModifiedData)
        {
          // The plain form comes first, with a '|' so further variants can follow.
          regex += text + "|";
        }
        if (apostrophesAllowed)
        {
          regex += text + "'s|";
          // Words ending in s (in any case) get the bare-apostrophe possessive, others an added s:
          // "boss" gives "boss's|boss'" and "cat" gives "cat's|cats".
          if (text.toLowerCase().endsWith("s"))
          {
            regex += text + "'";
          }
          else
          {
            regex += text + "s";
          }        
        }
        Element regexEl = doc.createElement("regex");
        regexEl.setAttribute("value", regex);
        item.appendChild(regexEl);
        item.appendChild(createDialogueTag(doc, text, 2));
        oneOf.appendChild(item);
      }

    }
    return oneOf;
  }

  /**
   * Builds the semantic script that assigns value; above depth 1 it first prepends up to depth - 1
   * preceding tokens of the current match text, with apostrophes removed.
   */
  private Element createDialogueTag(Document doc, String token,int depth)
  {
    Element dialogueTag = doc.createElement("dialoguetag");
    String  tagText = "value = ''; ";

    // At depth 1 the script only resets value and assigns the token, so no preceding words are
    // added.
    if (depth > 1)
    {
      tagText += "var tokens = meta.current().text.split(' '); " +
                 "var length = tokens.length; ";

      tagText += "for(var i = length - " + depth + "; i < (length - 1); i++) { " +
                 "  if (i >= 0) {" +
                 "     var split = tokens[i].split('\\'');" +
                 "     var token = split[0];" +
                 "     for(var j=1; j<split.length; j++)" +
                 "       token += split[j];" +
                 "     value += token + ' ';" +
                 "  }" +
                 "} ";
    }
    // The token is passed through TagUtils.escapeApostrophes because the script wraps it in single
    // quotes.
    tagText += "value += '" + TagUtils.escapeApostrophes(token) + "'; ";
    
    Text tagTextEl = doc.createTextNode(tagText);
    dialogueTag.appendChild(tagTextEl);
    return dialogueTag;
  }

  /**
   * Builds an item holding only the given text node.
   */
  private Element createItem(Document doc, String itemText)
  {
    Element item = doc.createElement("item");
    Text text = doc.createTextNode(itemText);
    item.appendChild(text);
    return item;
  }
  
  public void testParseOptionsVsOptionTree() throws Exception
  {
    List<String> names = new ArrayList<String>();
    names.add("peter calloway");
    names.add("peter dunmore");
    names.add("robin jennings");
    names.add("robin hollis");
    names.add("helen fletcher");
    names.add("colin fletcher");
    names.add("colin alan baxter");
    
    
    Document doc = XML.getDocument();
    
    // The older option-list generator with both flags on is the reference; its parse results must
    // match the tree-based ones name by name.
    Element oneOfElement = timeOriginalGeneration(names, doc);
    String grammarText = generateGrammarText(doc, oneOfElement);
    Grammar grammar = new Grammar(grammarText);
    SRGSParser parser = new SRGSParser(grammar);
    List<ParseResult> results1 = new ArrayList<ParseResult>();
    for (int i=0; i<names.size(); i++)
    {
      String name = names.get(i);
      // The reference grammar is parsed with getAllMatches and the tree grammar with
      // splitOnLongestMatch; only the first result from each is compared.
      List<ParseResult> results = parser.getAllMatches(name, null, null);
      ParseResult result = results.get(0);
      results1.add(result);
    }
    
    //repeat operation with new method to construct text
    doc = XML.getDocument();
    oneOfElement = timeNewGeneration(names, doc);
    grammarText = generateGrammarText(doc, oneOfElement);
    
    grammar = new Grammar(grammarText);
    parser = new SRGSParser(grammar);
    List<ParseResult> results2 = new ArrayList<ParseResult>();
    for (int i=0; i<names.size(); i++)
    {
      String name = names.get(i);
      List<ParseResult> results = parser.splitOnLongestMatch(name);
      ParseResult result = results.get(0);
      results2.add(result);
      
      result.createXMLString();
    }
    for (int i=0; i<results1.size(); i++)
    {
      ParseResult result1 = results1.get(i);
      ParseResult result2 = results2.get(i);
      assertEquals(result1.getPhrase(), result2.getPhrase());
      assertEquals(result1.getMember("value"), result2.getMember("value"));
      System.out.println(result1.getMember("value"));
      System.out.println(result2.getMember("value"));
      // Besides the two results agreeing, the reference value must equal the original name.
      assertEquals(names.get(i),result1.getMember("value"));
    }
  }

  public void testCreateTextOrOneOfFromTokensSingle() throws Exception
  {
    Document doc = XML.getDocument();
    Element item = doc.createElement("item");
    List<String> tokens = new ArrayList<String>();
    tokens.add("hello");
    String expected = "  <item>\n    hello\n  </item>\n";
    // A single token is written as plain text inside the item.
    grammarUtils.createTextOrRegexFromTokens(doc, tokens, item);
    String text = Unparser.getInstance().unparse(item).toString();
    assertEquals(expected, text);
  }

  public void testCreateTextOrOneOfFromTokensDouble() throws Exception
  {
    Document doc = XML.getDocument();
    Element item = doc.createElement("item");
    List<String> tokens = new ArrayList<String>();
    tokens.add("hello");
    tokens.add("hi");
    // Two or more tokens become one regex whose value joins them with '|'.
    String expected = "  <item>\n    <regex\n        value=\"hello|hi\" />\n  </item>\n";
    grammarUtils.createTextOrRegexFromTokens(doc, tokens, item);
    String text = Unparser.getInstance().unparse(item).toString();
    assertEquals(expected, text);
  }

  public void testCreateTextOrOneOfFromTokensWithDots() throws Exception
  {
    Document doc = XML.getDocument();
    Element item = doc.createElement("item");
    List<String> tokens = new ArrayList<String>();
    tokens.add("Dr.");
    tokens.add("Mr.");
    grammarUtils.createTextOrRegexFromTokens(doc, tokens, item);
    // The regex element is the item's first child, and its value is parsed back into a RegexItem
    // for matching.
    RegexItem regex = new RegexItem(((Element) item.getFirstChild()).getAttribute("value"));
    assertTrue(regex.matchesToken("Dr.", false));
    // The dot in a word matches only a dot.
    assertFalse(regex.matchesToken("Dry", false));
  }

  /**
   * Wraps the one-of in a rule with id "root" under a grammar whose root attribute names it,
   * attaches it to the document and renders the whole document as text.
   */
  private String generateGrammarText(Document doc, Element oneOfElement)
  {
    Element ruleElement = doc.createElement("rule");
    ruleElement.setAttribute("id","root");
    ruleElement.appendChild(oneOfElement);
    Element grammarElement = doc.createElement("grammar");
    grammarElement.setAttribute("root","root");
    grammarElement.appendChild(ruleElement);
    doc.appendChild(grammarElement);
    String grammarText = Unparser.getInstance().unparse(doc).toString();
    return grammarText;
  }

  private Element timeNewGeneration(List<String> names, Document doc)
  {
    // Wall-clock timing of tree construction plus element generation, printed only and never
    // asserted.
    long start = System.currentTimeMillis();
    OptionTree nameTree = OptionTree.buildTree(names);
    Element oneOfEl = grammarUtils.createElementFromOptionTree(doc, nameTree, true, true, false, false);
    long end = System.currentTimeMillis();
    System.out.println("Time taken: "+(end-start)+" milliseconds");
    return oneOfEl;
  }

  private Element timeOriginalGeneration(List<String> names, Document doc)
  {
    long start = System.currentTimeMillis();
    // Times the older generator that works directly from the option list, with both flags on.
    Element oneOfElement = grammarUtils.createOneOfElementFromOptions(doc, names, true, true);
    long end = System.currentTimeMillis();
    System.out.println("Time taken: "+(end-start)+" milliseconds");
    return oneOfElement;
  }
}
