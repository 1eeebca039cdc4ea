/*
 * Converts an interactive process activity element into an object model and writes it back out.
 * The Node constructor reads the "interactive" attribute. It then walks the direct children,
 * converting each through the enclosing activity's node cache (getConverted/putConverted) and the
 * Converter, and stores each result by its runtime type. ProviderUrl, Priority, Description and
 * InitialContextFactory each wrap one JavascriptFunction and repeat the same parse, shallow-copy,
 * serialise and reference-search pattern, sharing the outer instance's cache. Output goes either
 * to a StringBuffer (addAttributes/addElements) or to a DOM element (getElementContents), and
 * findReferences merges superclass results with per-field searches tagged by location.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IInteractiveProcessActivity;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.bpd.interfaces.IProcessDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class InteractiveProcessActivity
  extends ParameterisedActivity
  implements IInteractiveProcessActivity
{
  /**
   * This field and the four wrapper fields below are set by the Node constructor purely from the
   * converted child's runtime type, not its element name. If two children convert to the same
   * type, the later sibling overwrites the earlier one; if none does, the field stays null.
   */
  private ProcessDefinitionReference process;
  /**
   * Stays false when the attribute is absent. Boolean.valueOf also gives false for any text other
   * than a case-insensitive "true", so "yes" or "1" read as false.
   */
  private boolean interactive;
  private Priority m_priority;
  private InitialContextFactory m_initialContextFactory;
  private ProviderUrl m_providerUrl;
  private Description m_description;

  /**
   * Used by cloneShallow, which fills every field afterwards through copyFrom.
   */
  public InteractiveProcessActivity()
  {
  }

  public InteractiveProcessActivity(Node n, Converter converter)
  {
    // The superclass parses its own part of the same element before this class reads the attribute
    // and children.
    super(n, converter);
    NamedNodeMap nnm = n.getAttributes();
    Node nm = null;
    nm = nnm.getNamedItem("interactive");
    if (nm != null) interactive = Boolean.valueOf(nm.getNodeValue()).booleanValue();
    for (Node node = n.getFirstChild(); node != null; node = node.getNextSibling()) {
      String nodeName = node.getNodeName();
      // skip locale elements and text/comment nodes
      if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
        // A node already held in the cache is reused, so it is not converted a second time and the
        // same object is returned.
        Object conv = getConverted(node);
        if (conv == null) {
          // General conversion by element name; its result is cached whether or not it is null.
          conv = converter.elementToObject(nodeName, node);
          putConverted(node, conv);
        }
        // A child that is not a Definition gets the qualified name
        // "InteractiveProcessActivity$<name>". Only when the first conversion produced nothing is
        // a second one attempted, passing this instance and class as the enclosing context. For
        // example, an unmapped <Priority> child becomes "InteractiveProcessActivity$Priority" and
        // goes to elementToNestedObject.
        if ((conv == null) || (!(conv instanceof Definition))) {
          nodeName = "InteractiveProcessActivity$" + nodeName;
          if (conv == null) {
            conv = converter.elementToNestedObject(this, InteractiveProcessActivity.class, nodeName, node);
            putConverted(node, conv);
          }
        }
        // Converted children of any other type are dropped here.
        if ((conv instanceof ProcessDefinitionReference)) process = ((ProcessDefinitionReference)conv);
        else if ((conv instanceof Priority)) m_priority = ((Priority)conv);
        else if ((conv instanceof InitialContextFactory)) m_initialContextFactory = ((InitialContextFactory)conv);
        else if ((conv instanceof ProviderUrl)) m_providerUrl = ((ProviderUrl)conv);
        else if ((conv instanceof Description)) m_description = ((Description)conv); 
      }
    }
  }
 
  public String getTypeName() { return "InteractiveProcessActivity"; }

  /**
   * Shallow copy: the process reference and all four wrapper objects end up shared with the
   * source. A change to a shared wrapper's function therefore shows in both objects. A source of
   * another class fails the cast with ClassCastException.
   */
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    InteractiveProcessActivity sourceObject = (InteractiveProcessActivity)source;
    process = sourceObject.process;
    interactive = sourceObject.interactive;
    m_priority = sourceObject.m_priority;
    m_initialContextFactory = sourceObject.m_initialContextFactory;
    m_providerUrl = sourceObject.m_providerUrl;
    m_description = sourceObject.m_description;
  }

  public InteractiveProcessActivity cloneShallow()
  {
    InteractiveProcessActivity clonedObject = new InteractiveProcessActivity();
    clonedObject.copyFrom(this);
    return clonedObject;
  }
  /**
   * The attribute is written for both values, so false appears explicitly as well.
   */
  protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
    addAttribute(sb, "interactive", this.interactive);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten) {
    // The localeWritten flag is not forwarded; the superclass always gets false.
    super.addElements(sb, false);
    // The order of these calls fixes the child order in the output: process, priority, initial
    // context factory, provider URL, description. This is the same order getElementContents uses.
    addElement(sb, this.process);
    addElement(sb, this.m_priority);
    addElement(sb, this.m_initialContextFactory);
    addElement(sb, this.m_providerUrl);
    addElement(sb, this.m_description);
  }

  public Node getElementNode(Document d)
  {
    Element n = d.createElement("InteractiveProcessActivity");
    getElementContents(d, n);
    return n;
  }

  /**
   * The superclass content comes first, then the children in the same fixed order. Null fields
   * produce no child element.
   */
  protected void getElementContents(Document d, Element n) {
    super.getElementContents(d, n);
    if (this.process != null) n.appendChild(this.process.getElementNode(d));
    // Setting an attribute between the appendChild calls does not affect child order, because
    // attributes are not child nodes.
    n.setAttribute("interactive", this.interactive + "");
    if (this.m_priority != null) n.appendChild(this.m_priority.getElementNode(d));
    if (this.m_initialContextFactory != null) n.appendChild(this.m_initialContextFactory.getElementNode(d));
    if (this.m_providerUrl != null) n.appendChild(this.m_providerUrl.getElementNode(d));
    if (this.m_description != null) n.appendChild(this.m_description.getElementNode(d));
  }

  /**
   * Each field is searched under its field name appended to the caller's location, including the
   * "m_" prefix. For example, a location "root" yields "root.process", "root.m_priority" and so
   * on. Superclass matches come first in the returned list.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));
    addToResults(criterion, analyserFactory, _results, this.process, _location + ".process", objectType);
    addToResults(criterion, analyserFactory, _results, this.m_priority, _location + ".m_priority", objectType);
    addToResults(criterion, analyserFactory, _results, this.m_initialContextFactory, _location + ".m_initialContextFactory", objectType);
    addToResults(criterion, analyserFactory, _results, this.m_providerUrl, _location + ".m_providerUrl", objectType);
    addToResults(criterion, analyserFactory, _results, this.m_description, _location + ".m_description", objectType);
    return _results;
  }

  /**
   * Compares through the superclass only; no field declared in this class, including interactive,
   * is compared here. hashCode below matches this.
   */
  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public ProcessDefinitionReference getProcess()
  {
    return this.process;
  }

  public void setProcess(ProcessDefinitionReference newValue) {
    this.process = newValue;
  }

  /**
   * Returns the same object as getProcess, typed as the interface.
   */
  public IProcessDefinitionReference getIProcess() {
    return getProcess();
  }

  public boolean getInteractive()
  {
    return this.interactive;
  }

  public void setInteractive(boolean newValue) {
    this.interactive = newValue;
  }

  /**
   * An inner (non-static) class: each instance is bound to an enclosing activity and uses that
   * activity's conversion cache while parsing.
   */
  public class ProviderUrl extends XMLWriter implements IInteractiveProcessActivity.IProviderUrl
  {
    private JavascriptFunction providerUrl;

    public Node getElementNode(Document d)
    {
      Element n = d.createElement("ProviderUrl");
      getElementContents(d, n);
      return n;
    }

    /**
     * When the function is null, the element is emitted empty.
     */
    protected void getElementContents(Document d, Element n) {
      if (this.providerUrl != null) n.appendChild(this.providerUrl.getElementNode(d));
    }

    /**
     * The JavascriptFunction is shared with the source rather than copied.
     */
    public void copyFrom(Object source)
    {
      ProviderUrl sourceObject = (ProviderUrl)source;
      this.providerUrl = sourceObject.providerUrl;
    }

    public ProviderUrl cloneShallow()
    {
      // Created inside an instance method, so the clone is bound to the same enclosing activity as
      // this one.
      ProviderUrl clonedObject = new ProviderUrl();
      clonedObject.copyFrom(this);
      return clonedObject;
    }
    public ProviderUrl() {
    }

    /**
     * Same child walk as the outer constructor, but with the prefix "ProviderUrl$" and no
     * attributes read. Only JavascriptFunction results are kept, and the last such child wins.
     */
    public ProviderUrl(Node n, Converter converter) {
      for (Node node = n.getFirstChild(); node != null; node = node.getNextSibling()) {
        String nodeName = node.getNodeName();
        if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
          // Using the enclosing activity's cache means the activity and all its wrappers share one
          // node-to-object map.
          Object conv = InteractiveProcessActivity.this.getConverted(node);
          if (conv == null) {
            conv = converter.elementToObject(nodeName, node);
            InteractiveProcessActivity.this.putConverted(node, conv);
          }
          if ((conv == null) || (!(conv instanceof Definition))) {
            nodeName = "ProviderUrl$" + nodeName;
            if (conv == null) {
              // This wrapper, not the outer activity, is passed as the enclosing context for
              // nested conversion.
              conv = converter.elementToNestedObject(this, ProviderUrl.class, nodeName, node);
              InteractiveProcessActivity.this.putConverted(node, conv);
            }
          }
          if ((conv instanceof JavascriptFunction)) this.providerUrl = ((JavascriptFunction)conv);
        }
      }
    }

    public String getTypeName() {
      return "ProviderUrl";
    }

    /**
     * Whatever value the caller passes, the superclass is always given false.
     */
    protected void addElements(StringBuffer sb, boolean localeWritten) {
      super.addElements(sb, false);
      addElement(sb, this.providerUrl);
    }

    protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
    }

    /**
     * Appends ".providerUrl" to the location it receives. Called via the outer activity, the path
     * is already ".m_providerUrl", so the result reads "<loc>.m_providerUrl.providerUrl".
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String objectType) {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));
      addToResults(criterion, analyserFactory, _results, this.providerUrl, _location + ".providerUrl", objectType);
      return _results;
    }

    public JavascriptFunction getProviderUrl() {
      return this.providerUrl;
    }

    public void setProviderUrl(JavascriptFunction newValue) {
      this.providerUrl = newValue;
    }

    public IJavascriptFunction getIProviderUrl() {
      return getProviderUrl();
    }
  }

  /**
   * Null unless a ProviderUrl child was parsed, copied in or set.
   */
  public ProviderUrl getProviderUrl()
  {
    return this.m_providerUrl;
  }

  public void setProviderUrl(ProviderUrl newValue) {
    this.m_providerUrl = newValue;
  }

  public IInteractiveProcessActivity.IProviderUrl getIProviderUrl() {
    return getProviderUrl();
  }

  /**
   * Same structure as ProviderUrl, wrapping the priority function; it parses with the prefix
   * "Priority$" and uses the outer activity's cache.
   */
  public class Priority extends XMLWriter implements IInteractiveProcessActivity.IPriority
  {
    private JavascriptFunction priority;

    public Node getElementNode(Document d)
    {
      Element n = d.createElement("Priority");
      getElementContents(d, n);
      return n;
    }

    protected void getElementContents(Document d, Element n) {
      if (this.priority != null) n.appendChild(this.priority.getElementNode(d));
    }

    public void copyFrom(Object source)
    {
      Priority sourceObject = (Priority)source;
      this.priority = sourceObject.priority;
    }

    /**
     * The clone is bound to the same enclosing activity and shares the same function object.
     */
    public Priority cloneShallow()
    {
      Priority clonedObject = new Priority();
      clonedObject.copyFrom(this);
      return clonedObject;
    }
    public Priority() {
    }

    /**
     * Only JavascriptFunction children are kept; if several appear, the last one wins.
     */
    public Priority(Node n, Converter converter) {
      for (Node node = n.getFirstChild(); node != null; node = node.getNextSibling()) {
        String nodeName = node.getNodeName();
        if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
          Object conv = InteractiveProcessActivity.this.getConverted(node);
          if (conv == null) {
            conv = converter.elementToObject(nodeName, node);
            InteractiveProcessActivity.this.putConverted(node, conv);
          }
          if ((conv == null) || (!(conv instanceof Definition))) {
            nodeName = "Priority$" + nodeName;
            if (conv == null) {
              conv = converter.elementToNestedObject(this, Priority.class, nodeName, node);
              InteractiveProcessActivity.this.putConverted(node, conv);
            }
          }
          if ((conv instanceof JavascriptFunction)) this.priority = ((JavascriptFunction)conv);
        }
      }
    }

    public String getTypeName() {
      return "Priority";
    }

    /**
     * Whatever value the caller passes, the superclass is always given false.
     */
    protected void addElements(StringBuffer sb, boolean localeWritten) {
      super.addElements(sb, false);
      addElement(sb, this.priority);
    }

    protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
    }

    /**
     * Appends ".priority" to the caller's location, giving for example "root.m_priority.priority".
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String objectType) {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));
      addToResults(criterion, analyserFactory, _results, this.priority, _location + ".priority", objectType);
      return _results;
    }

    public JavascriptFunction getPriority() {
      return this.priority;
    }

    public void setPriority(JavascriptFunction newValue) {
      this.priority = newValue;
    }

    public IJavascriptFunction getIPriority() {
      return getPriority();
    }
  }

  /**
   * Null unless a Priority child was parsed, copied in or set.
   */
  public Priority getPriority()
  {
    return this.m_priority;
  }

  public void setPriority(Priority newValue) {
    this.m_priority = newValue;
  }

  public IInteractiveProcessActivity.IPriority getIPriority() {
    return getPriority();
  }

  /**
   * Same structure as ProviderUrl, wrapping the description function; it parses with the prefix
   * "Description$".
   */
  public class Description extends XMLWriter implements IInteractiveProcessActivity.IDescription
  {
    private JavascriptFunction description;

    public Node getElementNode(Document d)
    {
      Element n = d.createElement("Description");
      getElementContents(d, n);
      return n;
    }

    protected void getElementContents(Document d, Element n) {
      if (this.description != null) n.appendChild(this.description.getElementNode(d));
    }

    /**
     * The JavascriptFunction is shared with the source rather than copied.
     */
    public void copyFrom(Object source)
    {
      Description sourceObject = (Description)source;
      this.description = sourceObject.description;
    }

    public Description cloneShallow()
    {
      Description clonedObject = new Description();
      clonedObject.copyFrom(this);
      return clonedObject;
    }
    public Description() {
    }

    /**
     * Only JavascriptFunction children are kept; if several appear, the last one wins.
     */
    public Description(Node n, Converter converter) {
      for (Node node = n.getFirstChild(); node != null; node = node.getNextSibling()) {
        String nodeName = node.getNodeName();
        if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
          Object conv = InteractiveProcessActivity.this.getConverted(node);
          if (conv == null) {
            conv = converter.elementToObject(nodeName, node);
            InteractiveProcessActivity.this.putConverted(node, conv);
          }
          if ((conv == null) || (!(conv instanceof Definition))) {
            nodeName = "Description$" + nodeName;
            if (conv == null) {
              conv = converter.elementToNestedObject(this, Description.class, nodeName, node);
              InteractiveProcessActivity.this.putConverted(node, conv);
            }
          }
          if ((conv instanceof JavascriptFunction)) this.description = ((JavascriptFunction)conv);
        }
      }
    }

    public String getTypeName() {
      return "Description";
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
      super.addElements(sb, false);
      addElement(sb, this.description);
    }

    protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
    }

    /**
     * Appends ".description" to the caller's location.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String objectType) {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));
      addToResults(criterion, analyserFactory, _results, this.description, _location + ".description", objectType);
      return _results;
    }

    public JavascriptFunction getDescription() {
      return this.description;
    }

    public void setDescription(JavascriptFunction newValue) {
      this.description = newValue;
    }

    public IJavascriptFunction getIDescription() {
      return getDescription();
    }
  }

  /**
   * Null unless a Description child was parsed, copied in or set.
   */
  public Description getDescription()
  {
    return this.m_description;
  }

  public void setDescription(Description newValue) {
    this.m_description = newValue;
  }

  public IInteractiveProcessActivity.IDescription getIDescription() {
    return getDescription();
  }

  /**
   * Same structure as ProviderUrl, wrapping the initial context factory function; it parses with
   * the prefix "InitialContextFactory$".
   */
  public class InitialContextFactory extends XMLWriter implements IInteractiveProcessActivity.IInitialContextFactory
  {
    private JavascriptFunction initialContextFactory;

    public Node getElementNode(Document d)
    {
      Element n = d.createElement("InitialContextFactory");
      getElementContents(d, n);
      return n;
    }

    protected void getElementContents(Document d, Element n) {
      if (this.initialContextFactory != null) n.appendChild(this.initialContextFactory.getElementNode(d));
    }

    /**
     * The JavascriptFunction is shared with the source rather than copied.
     */
    public void copyFrom(Object source)
    {
      InitialContextFactory sourceObject = (InitialContextFactory)source;
      this.initialContextFactory = sourceObject.initialContextFactory;
    }

    public InitialContextFactory cloneShallow()
    {
      InitialContextFactory clonedObject = new InitialContextFactory();
      clonedObject.copyFrom(this);
      return clonedObject;
    }
    public InitialContextFactory() {
    }

    /**
     * Only JavascriptFunction children are kept; if several appear, the last one wins.
     */
    public InitialContextFactory(Node n, Converter converter) {
      for (Node node = n.getFirstChild(); node != null; node = node.getNextSibling()) {
        String nodeName = node.getNodeName();
        if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
          Object conv = InteractiveProcessActivity.this.getConverted(node);
          if (conv == null) {
            conv = converter.elementToObject(nodeName, node);
            InteractiveProcessActivity.this.putConverted(node, conv);
          }
          if ((conv == null) || (!(conv instanceof Definition))) {
            nodeName = "InitialContextFactory$" + nodeName;
            if (conv == null) {
              conv = converter.elementToNestedObject(this, InitialContextFactory.class, nodeName, node);
              InteractiveProcessActivity.this.putConverted(node, conv);
            }
          }
          if ((conv instanceof JavascriptFunction)) this.initialContextFactory = ((JavascriptFunction)conv);
        }
      }
    }

    public String getTypeName() {
      return "InitialContextFactory";
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
      super.addElements(sb, false);
      addElement(sb, this.initialContextFactory);
    }

    protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
    }

    /**
     * Appends ".initialContextFactory" to the caller's location.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String objectType) {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));
      addToResults(criterion, analyserFactory, _results, this.initialContextFactory, _location + ".initialContextFactory", objectType);
      return _results;
    }

    public JavascriptFunction getInitialContextFactory() {
      return this.initialContextFactory;
    }

    public void setInitialContextFactory(JavascriptFunction newValue) {
      this.initialContextFactory = newValue;
    }

    public IJavascriptFunction getIInitialContextFactory() {
      return getInitialContextFactory();
    }
  }

  /**
   * Null unless an InitialContextFactory child was parsed, copied in or set.
   */
  public InitialContextFactory getInitialContextFactory()
  {
    return this.m_initialContextFactory;
  }

  public void setInitialContextFactory(InitialContextFactory newValue) {
    this.m_initialContextFactory = newValue;
  }

  public IInteractiveProcessActivity.IInitialContextFactory getIInitialContextFactory() {
    return getInitialContextFactory();
  }
}
