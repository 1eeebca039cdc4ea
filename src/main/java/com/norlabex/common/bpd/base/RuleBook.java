package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventSignatureList;
import com.norlabex.common.bpd.interfaces.IParameter;
import com.norlabex.common.bpd.interfaces.IResult;
import com.norlabex.common.bpd.interfaces.IRule;
import com.norlabex.common.bpd.interfaces.IRuleBook;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <b>RuleBook</b> holds a list of Rules which specify the conditions and actions, together with the event signature list,
 * results and parameters used when it is executed.
 */
public class RuleBook extends com.norlabex.common.bpd.implementation.RecordDefinition implements IRuleBook {
  /**
   * Script class name
   */
  private static final String esClassname = "GTRuleBook";

  /**
  * Default constructor
  */
  public RuleBook() {}

  /**
  * Bind state data to this instance.
  * @param node This instance's information
  * @param converter XML to Java converter
  */
  public RuleBook(Node node, Converter converter) {
    super(node, converter);
    // Attributes
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    // exceptionStrategy is optional. When the attribute is absent the field keeps its default of
    // 0. A value that is not a decimal integer makes Integer.parseInt throw NumberFormatException,
    // and the constructor fails.
    attribute = attributes.getNamedItem("exceptionStrategy");
    if (attribute != null)
      this.exceptionStrategy = Integer.parseInt(attribute.getNodeValue());
    // Array containers
    Vector rulesV = new Vector();
    // Each array starts at length zero, so a book with no children of that kind ends with an empty
    // array rather than null. The empty array also gives toArray its element type.
    rules = new Rule[0];
    Vector resultsV = new Vector();
    results = new Result[0];
    Vector parametersV = new Vector();
    parameters = new Parameter[0];
    // Sub elements
    for (Node node1 = node.getFirstChild(); node1 != null; node1 = node1.getNextSibling()) {
      String name = node1.getNodeName();
      // Names ending in _loc are skipped. So are DOM names starting with '#', such as #text and
      // #comment, so whitespace and comments between elements are never converted.
      if (name.endsWith("_loc") || name.charAt(0) == '#')
        continue;
      // A node that was already converted is taken from the cache instead of being converted
      // again. Each new result is cached under its node, even when it is null.
      Object converted = getConverted(node1); 
      if (converted == null) {
        converted = converter.elementToObject(name, node1);
        putConverted(node1, converted);
      }
      // Nested conversion under the name prefixed with "RuleBook$" is tried only when the plain
      // conversion returned null. A non-null object that is not a Definition is kept as it is.
      if (converted == null || !(converted instanceof Definition)) {
        name = "RuleBook$" + name;
        if (converted == null) {
          converted = converter.elementToNestedObject(this, RuleBook.class, name, node1);
          putConverted(node1, converted);
        }
      }
      // Children are sorted by type, and anything that is none of these four types is dropped. If
      // several event signature lists appear, the last one wins.
      if (converted instanceof Rule) {
        rulesV.addElement(converted);
      }
      else if (converted instanceof EventSignatureList) {
        eventSignatureList = (EventSignatureList)converted;
      }
      else if (converted instanceof Result) {
        resultsV.addElement(converted);
      }
      else if (converted instanceof Parameter) {
        parametersV.addElement(converted);
      }
    }
    // Array containers
    rules = (Rule[])rulesV.toArray(rules);
    results = (Result[])resultsV.toArray(results);
    parameters = (Parameter[])parametersV.toArray(parameters);
  }

  /**
  * Return the name of this class.
  * @return String The name of this class
  */
  public String getTypeName() {
    return "RuleBook";
  }

  /**
  * Copy the state of object to this instance. This is used in cloneShallow and nested object replacement.
  * @param object Source object
  */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // Throws ClassCastException unless object is a RuleBook. The arrays are shared by reference,
    // so setRule on either instance shows in both. addRule and removeRule replace the array only
    // on the instance they are called on.
    RuleBook source = (RuleBook)object;
    // Get source object components
    this.rules = source.rules; 
    this.eventSignatureList = source.eventSignatureList; 
    this.results = source.results; 
    this.parameters = source.parameters; 
    this.exceptionStrategy = source.exceptionStrategy; 
  }

  /**
  * Return a shallow copy of this instance. Object properties not copied are left as null.
  * @return Definition The cloned version of this instance
  */
  public RuleBook cloneShallow() {
    RuleBook dup = new RuleBook();
    dup.copyFrom(this);
    return dup;
  }

  /**
  * Wrapper for add attributes.
  * @param buf StringBuffer to add attribute to
  */
  protected void addAttributes(StringBuffer buf) {
    super.addAttributes(buf);
    addAttribute(buf, "exceptionStrategy", exceptionStrategy);
  }

  /**
  * Wrapper for add sub elements.
  * @param buf StringBuffer to add sub elements to
  */
  protected void addElements(StringBuffer buf, boolean locale) {
    // The locale flag is not passed on; the superclass always gets false.
    super.addElements(buf, false);
    addArrayOfElements(buf, rules);
    addElement(buf, eventSignatureList);
    addArrayOfElements(buf, results);
    addArrayOfElements(buf, parameters);
  }

  /**
  * Wrapper for getElementNode.
  * @param document Document set as owner attribute in created node
  * @return Node The created node
  */
  public Node getElementNode(Document document) {
    Element element = document.createElement("RuleBook");
    this.getElementContents(document, element);
    return element;
  }

  /**
  * Post this instance's state to the node.
  * @param document Document set as owner attribute in created node
  * @param element Node element fills in from this instance
  */
  protected void getElementContents(Document document, Element element) {
    // Children are appended as rules, event signature list, results, then parameters. This is the
    // same order addElements uses.
    super.getElementContents(document, element);
    // Post array instances
    if (rules != null)
      for (int i = 0 ; i < rules.length ; i++) {
        element.appendChild(rules[i].getElementNode(document));
      }
    if(eventSignatureList != null)
      element.appendChild(eventSignatureList.getElementNode(document));
    if (results != null)
      for (int i = 0 ; i < results.length ; i++) {
        element.appendChild(results[i].getElementNode(document));
      }
    if (parameters != null)
      for (int i = 0 ; i < parameters.length ; i++) {
        element.appendChild(parameters[i].getElementNode(document));
      }
    // Post attributes
    element.setAttribute("exceptionStrategy", exceptionStrategy + "");
  }

  /**
  * Find definition references that match given search criteria. This routine is called by search and replace and by the object cross reference table builder.
  * @param criterion The search criteria to be matched
  * @param analyserFactory Factory for analyser objects
  * @param location Location of this object if searching XPDL. Format for XPDL is <b>propertyName1.propertyName2...</b>
  * Hence for top level call to null then for elementary objects this is just the property name.
  * @param objectType XPDL construct type that this object resides in
  * @return List <IReferences> List of references to definition
  */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> references = new ArrayList<IReference>();
    references.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    // rules, results and parameters may be null here, and a null array is treated as empty. With
    // location "book", every rule is reported under "book.rules", and the index is not part of the
    // location.
    for (int i = 0; i < getNumberRules(); i++)
      addToResults(criterion, analyserFactory, references, rules[i], location + ".rules", objectType);
    addToResults(criterion, analyserFactory, references, eventSignatureList, location + ".eventSignatureList", objectType);
    for (int i = 0; i < getNumberResults(); i++)
      addToResults(criterion, analyserFactory, references, results[i], location + ".results", objectType);
    for (int i = 0; i < getNumberParameters(); i++)
      addToResults(criterion, analyserFactory, references, parameters[i], location + ".parameters", objectType);
    return references;
  }

  /**
  * Return true if this object class is equal to another instance.
  * @param object Expected instance of this class
  * @return boolean True if is equivalent
  */
  public boolean equals(Object object) {
    return super.equals(object);
  }

  /**
  * Return hash code for this object which is consistent with {@link #equals(java.lang.Object) equals}.
  * @return int The hash code for this definition
  */
  public int hashCode() {
    return super.hashCode();
  }

  public static String getESClassname() {
    return esClassname;
  }

  /**
   * No class methods are registered here, so every lookup falls through to the superclass.
   */
  private static final Set esClassMethodParams = new HashSet();

  public boolean esHasClassMethod(String methodName) {
    return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
  }

  /**
   * This set must be declared above the static blocks that fill it, because static initializers
   * run in textual order.
   */
  private static final Set esInstanceMethodParams = new HashSet();
  /**
   * Each method name is registered in the set and paired with a constant holding its
   * String.hashCode. That value is fixed by the language, so the constant is stable across runs.
   */
  public static final String esIMaddObjectAsString = "addObjectAs";
  static {
    esInstanceMethodParams.add(esIMaddObjectAsString);
  };

  public static final int esIMaddObjectAsHash = esIMaddObjectAsString.hashCode();
  public static final String esIMgetObjectAsString = "getObjectAs";
  static {
    esInstanceMethodParams.add(esIMgetObjectAsString);
  };

  public static final int esIMgetObjectAsHash = esIMgetObjectAsString.hashCode();
  public static final String esIMaddRuleString = "addRule";
  static {
    esInstanceMethodParams.add(esIMaddRuleString);
  };

  public static final int esIMaddRuleHash = esIMaddRuleString.hashCode();
  public static final String esIMgetRulesString = "getRules";
  static {
    esInstanceMethodParams.add(esIMgetRulesString);
  };

  public static final int esIMgetRulesHash = esIMgetRulesString.hashCode();
  public static final String esIMexecuteString = "execute";
  static {
    esInstanceMethodParams.add(esIMexecuteString);
  };

  public static final int esIMexecuteHash = esIMexecuteString.hashCode();
  public static final String esIMopenString = "open";
  static {
    esInstanceMethodParams.add(esIMopenString);
  };

  public static final int esIMopenHash = esIMopenString.hashCode();
  public static final String esIMcloseString = "close";
  static {
    esInstanceMethodParams.add(esIMcloseString);
  };

  public static final int esIMcloseHash = esIMcloseString.hashCode();
  public static final String esIMresetString = "reset";
  static {
    esInstanceMethodParams.add(esIMresetString);
  };

  public static final int esIMresetHash = esIMresetString.hashCode();

  /**
   * A name matches if this class registers it or any superclass does.
   */
  public boolean esHasInstanceMethod(String methodName) {
    return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
  }

  private Rule[] rules;

  public Rule[] getRules() {
    return rules;
  }

  public void setRules(Rule[] array) {
    rules = array;
  }

  public IRule[] getIRules() {
    return getRules();
  }

  /**
   * Replaces the current rules with size null slots, dropping the previous rules; fill the slots
   * with setRule.
   */
  public Rule[] newRules(int size) {
    rules = new Rule[size];
    return rules;
  }

  /**
   * Grows the array by one on each call by copying it. Adding to 3 rules builds an array of 4 and
   * puts object at index 3. A null array is treated as empty.
   */
  public void addRule(Rule object) {
    Rule oldArray[];
    if (rules == null)
      oldArray = new Rule[1];
    else {
      oldArray = new Rule[rules.length+1];
      System.arraycopy(rules, 0, oldArray, 0, rules.length);
    }
    rules = oldArray;
    rules[rules.length-1] = object;
  }

  /**
   * Throws ArrayIndexOutOfBoundsException outside 0 to getNumberRules()-1, and
   * NullPointerException while the array is null.
   */
  public Rule getRule(int index) {
    return rules[index];
  }

  public IRule getIRule(int index) {
    return getRule(index);
  }

  /**
   * Removes only the first element equal to object under equals. If none matches, the contents
   * stay the same but a new array still replaces the old one. A null array becomes a zero-length
   * one.
   */
  public void removeRule(Rule object) {
    Vector vect = new Vector();
    if (rules != null)
      for (int i = 0; i < rules.length; i++)
        vect.addElement(rules[i]);
    vect.remove(object);
    rules = new Rule[0];
    rules = (Rule[])vect.toArray(rules);
  }

  /**
   * Writes into the current array, so anyone holding the array from getRules sees the change.
   */
  public void setRule(int index, Rule object) {
    rules[index] = object;
  }

  public int getNumberRules() {
    return rules != null ? rules.length : 0;
  }

  private EventSignatureList eventSignatureList;

  public EventSignatureList getEventSignatureList() {
    return eventSignatureList;
  }

  public void setEventSignatureList(EventSignatureList object) {
    eventSignatureList = object;
  }

  public IEventSignatureList getIEventSignatureList() {
    return getEventSignatureList();
  }

  private Result[] results;

  public Result[] getResults() {
    return results;
  }

  public void setResults(Result[] array) {
    results = array;
  }

  public IResult[] getIResults() {
    return getResults();
  }

  public Result[] newResults(int size) {
    results = new Result[size];
    return results;
  }

  public void addResult(Result object) {
    Result oldArray[];
    if (results == null)
      oldArray = new Result[1];
    else {
      oldArray = new Result[results.length+1];
      System.arraycopy(results, 0, oldArray, 0, results.length);
    }
    results = oldArray;
    results[results.length-1] = object;
  }

  public Result getResult(int index) {
    return results[index];
  }

  public IResult getIResult(int index) {
    return getResult(index);
  }

  public void removeResult(Result object) {
    Vector vect = new Vector();
    if (results != null)
      for (int i = 0; i < results.length; i++)
        vect.addElement(results[i]);
    vect.remove(object);
    results = new Result[0];
    results = (Result[])vect.toArray(results);
  }

  public void setResult(int index, Result object) {
    results[index] = object;
  }

  public int getNumberResults() {
    return results != null ? results.length : 0;
  }

  private Parameter[] parameters;

  public Parameter[] getParameters() {
    return parameters;
  }

  public void setParameters(Parameter[] array) {
    parameters = array;
  }

  public IParameter[] getIParameters() {
    return getParameters();
  }

  public Parameter[] newParameters(int size) {
    parameters = new Parameter[size];
    return parameters;
  }

  public void addParameter(Parameter object) {
    Parameter oldArray[];
    if (parameters == null)
      oldArray = new Parameter[1];
    else {
      oldArray = new Parameter[parameters.length+1];
      System.arraycopy(parameters, 0, oldArray, 0, parameters.length);
    }
    parameters = oldArray;
    parameters[parameters.length-1] = object;
  }

  public Parameter getParameter(int index) {
    return parameters[index];
  }

  public IParameter getIParameter(int index) {
    return getParameter(index);
  }

  public void removeParameter(Parameter object) {
    Vector vect = new Vector();
    if (parameters != null)
      for (int i = 0; i < parameters.length; i++)
        vect.addElement(parameters[i]);
    vect.remove(object);
    parameters = new Parameter[0];
    parameters = (Parameter[])vect.toArray(parameters);
  }

  public void setParameter(int index, Parameter object) {
    parameters[index] = object;
  }

  public int getNumberParameters() {
    return parameters != null ? parameters.length : 0;
  }

  private int exceptionStrategy;

  public int getExceptionStrategy() {
    return exceptionStrategy;
  }

  public void setExceptionStrategy(int string) {
    exceptionStrategy = string;
  }
}
