package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParameter;
import com.norlabex.common.bpd.interfaces.IResult;
import com.norlabex.common.bpd.interfaces.IRuleBookNode;
import com.norlabex.common.bpd.interfaces.IRuleBookReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A <b>RuleBookNode</b> automatically invokes a RuleBook.
 */
public class RuleBookNode extends ExecutableNavigationNode implements IRuleBookNode {
  /**
  * Default constructor
  */
  public RuleBookNode() {}

  /**
  * Bind state data to this instance.
  * @param node This instance's information
  * @param converter XML to Java converter
  */
  public RuleBookNode(Node node, Converter converter) {
    super(node, converter);
    // Array containers
    Vector parametersV = new Vector();
    // Each array starts at length zero, so a node with no children of that kind ends with an empty
    // array rather than null. The empty array also gives toArray its element type.
    parameters = new Parameter[0];
    Vector resultsV = new Vector();
    results = new Result[0];
    // Sub elements
    for (Node node1 = node.getFirstChild(); node1 != null; node1 = node1.getNextSibling()) {
      String name = node1.getNodeName();
      // Names ending in _loc and DOM names starting with '#', such as #text and #comment, are
      // never converted.
      if (name.endsWith("_loc") || name.charAt(0) == '#')
        continue;
      // A node that was already converted is taken from the cache. Each new result is cached under
      // its node, even when it is null.
      Object converted = getConverted(node1); 
      if (converted == null) {
        converted = converter.elementToObject(name, node1);
        putConverted(node1, converted);
      }
      // Nested conversion under the name prefixed with "RuleBookNode$" is tried only when the
      // plain conversion returned null.
      if (converted == null || !(converted instanceof Definition)) {
        name = "RuleBookNode$" + name;
        if (converted == null) {
          converted = converter.elementToNestedObject(this, RuleBookNode.class, name, node1);
          putConverted(node1, converted);
        }
      }
      // Children are sorted by type, and anything else is dropped. If several RuleBookReference
      // children appear, the last one wins.
      if (converted instanceof RuleBookReference) {
        ruleBookReference = (RuleBookReference)converted;
      }
      else if (converted instanceof Parameter) {
        parametersV.addElement(converted);
      }
      else if (converted instanceof Result) {
        resultsV.addElement(converted);
      }
    }
    // Array containers
    parameters = (Parameter[])parametersV.toArray(parameters);
    results = (Result[])resultsV.toArray(results);
  }

  /**
  * Return the name of this class.
  * @return String The name of this class
  */
  public String getTypeName() {
    return "RuleBookNode";
  }

  /**
  * Copy the state of object to this instance. This is used in cloneShallow and nested object replacement.
  * @param object Source object
  */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // Throws ClassCastException unless object is a RuleBookNode. The reference and both arrays are
    // shared, so setParameter or setResult on either instance shows in both.
    RuleBookNode source = (RuleBookNode)object;
    // Get source object components
    this.ruleBookReference = source.ruleBookReference; 
    this.parameters = source.parameters; 
    this.results = source.results; 
  }

  /**
  * Return a shallow copy of this instance. Object properties not copied are left as null.
  * @return Definition The cloned version of this instance
  */
  public RuleBookNode cloneShallow() {
    RuleBookNode dup = new RuleBookNode();
    dup.copyFrom(this);
    return dup;
  }

  /**
  * Wrapper for add attributes.
  * @param buf StringBuffer to add attribute to
  */
  protected void addAttributes(StringBuffer buf) {
    super.addAttributes(buf);
  }

  /**
  * Wrapper for add sub elements.
  * @param buf StringBuffer to add sub elements to
  */
  protected void addElements(StringBuffer buf, boolean locale) {
    // The locale flag is not passed on; the superclass always gets false.
    super.addElements(buf, false);
    addElement(buf, ruleBookReference);
    addArrayOfElements(buf, parameters);
    addArrayOfElements(buf, results);
  }

  /**
  * Wrapper for getElementNode.
  * @param document Document set as owner attribute in created node
  * @return Node The created node
  */
  public Node getElementNode(Document document) {
    Element element = document.createElement("RuleBookNode");
    this.getElementContents(document, element);
    return element;
  }

  /**
  * Post this instance's state to the node.
  * @param document Document set as owner attribute in created node
  * @param element Node element fills in from this instance
  */
  protected void getElementContents(Document document, Element element) {
    // Children are appended as reference, parameters, then results. This is the same order
    // addElements uses.
    super.getElementContents(document, element);
    // Post array instances
    if(ruleBookReference != null)
      element.appendChild(ruleBookReference.getElementNode(document));
    if (parameters != null)
      for (int i = 0 ; i < parameters.length ; i++) {
        element.appendChild(parameters[i].getElementNode(document));
      }
    if (results != null)
      for (int i = 0 ; i < results.length ; i++) {
        element.appendChild(results[i].getElementNode(document));
      }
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
    // A null parameters or results array is skipped, as in getElementContents. With location
    // "node", every parameter is reported under "node.parameters", without an
    // index.
    addToResults(criterion, analyserFactory, references, ruleBookReference, location + ".ruleBookReference", objectType);
    if (parameters != null)
      for (int i = 0; i < parameters.length; i++)
        addToResults(criterion, analyserFactory, references, parameters[i], location + ".parameters", objectType);
    if (results != null)
      for (int i = 0; i < results.length; i++)
        addToResults(criterion, analyserFactory, references, results[i], location + ".results", objectType);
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

  private RuleBookReference ruleBookReference;

  public RuleBookReference getRuleBookReference() {
    return ruleBookReference;
  }

  public void setRuleBookReference(RuleBookReference object) {
    ruleBookReference = object;
  }

  public IRuleBookReference getIRuleBookReference() {
    return getRuleBookReference();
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

  /**
   * Replaces the current parameters with size null slots; fill the slots with setParameter.
   */
  public Parameter[] newParameters(int size) {
    parameters = new Parameter[size];
    return parameters;
  }

  /**
   * Grows the array by one on each call by copying it. Adding to 2 parameters builds an array of 3
   * and puts object at index 2. A null array is treated as empty.
   */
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

  /**
   * Throws ArrayIndexOutOfBoundsException outside 0 to getNumberParameters()-1, and
   * NullPointerException while the array is null.
   */
  public Parameter getParameter(int index) {
    return parameters[index];
  }

  public IParameter getIParameter(int index) {
    return getParameter(index);
  }

  /**
   * Removes only the first element equal to object under equals. If none matches, the contents
   * stay the same but a new array replaces the old one.
   */
  public void removeParameter(Parameter object) {
    Vector vect = new Vector();
    if (parameters != null)
      for (int i = 0; i < parameters.length; i++)
        vect.addElement(parameters[i]);
    vect.remove(object);
    parameters = new Parameter[0];
    parameters = (Parameter[])vect.toArray(parameters);
  }

  /**
   * Writes into the current array, so anyone holding the array from getParameters sees the change.
   */
  public void setParameter(int index, Parameter object) {
    parameters[index] = object;
  }

  public int getNumberParameters() {
    return parameters != null ? parameters.length : 0;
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

  /**
   * Same growth rule as addParameter: one copy per call, and a null array counts as empty.
   */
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

  /**
   * Same rule as removeParameter: only the first equal element goes, and a null array becomes a
   * zero-length one.
   */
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
}
