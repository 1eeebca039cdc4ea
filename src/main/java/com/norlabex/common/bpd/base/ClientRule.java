/*
 * Models a client rule as a named, described conditional with two branches of actions, built from
 * a DOM element and written back out both through the inherited StringBuffer writer hooks and as
 * DOM nodes. The constructor walks the element's children and converts each one through the
 * inherited converted-node cache and the Converter. It keeps the results by type: a
 * ConditionalExpression becomes the condition, and the inner TrueAction and FalseAction objects
 * each hold an array of ClientRuleAction. Those inner objects parse their own children the same
 * way, through the enclosing rule's cache. Serialisation and findReferences visit the condition,
 * then the true branch, then the false branch, and each branch visits its actions in array order.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClientRule;
import com.norlabex.common.bpd.interfaces.IClientRuleAction;
import com.norlabex.common.bpd.interfaces.IConditionalExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ClientRule extends Definition implements IClientRule {


    /**
     * Leaves every field null; cloneShallow relies on this before copyFrom fills the new rule in.
     */
    public ClientRule () {
        // Nothing by default
    }

    /**
     * Name and description are read only when the attribute exists, so a missing attribute leaves
     * the field null rather than empty.
     */
    public ClientRule (Node node, Converter converter) {
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("name");
        if (attribute != null) {
          name = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("description");
        if (attribute != null) {
          description = attribute.getNodeValue();
        }
        // Children are processed in document order; a later child of the same kind replaces an
        // earlier one, and children matching none of the three kinds are converted but otherwise
        // dropped.
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
          String nodeName = childNode.getNodeName();
          // Skips localisation children ending in _loc and DOM pseudo-nodes such as text and
          // comment nodes, whose names start with '#'.
          if (nodeName.endsWith("_loc") || nodeName.charAt(0)=='#') {
            continue;
          }
          // The cache is consulted first; only a null result leads to a converter call, and
          // whatever the converter returns, including null, is then recorded with putConverted.
          Object nodeObject = getConverted(childNode);
          if (nodeObject == null) {
            nodeObject = converter.elementToObject(nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
          // Nulls and objects that are not Definitions are treated as nested types, with the name
          // prefixed as in ClientRule$TrueAction; only a still-null result is retried through
          // elementToNestedObject, passing this rule and ClientRule.class.
          if (nodeObject == null || !(nodeObject instanceof Definition)) {
            nodeName = "ClientRule$" + nodeName;
            if (nodeObject == null) {
              nodeObject = converter.elementToNestedObject(this, ClientRule.class, nodeName, childNode);
              putConverted(childNode, nodeObject);
            }
          }
          // Dispatch is by runtime type, so element names only matter to the converter.
          if (nodeObject instanceof ConditionalExpression) {
            condition = (ConditionalExpression)nodeObject;
          } else if (nodeObject instanceof TrueAction) {
            m_trueAction = (TrueAction)nodeObject;
          } else if (nodeObject instanceof FalseAction) {
            m_falseAction = (FalseAction)nodeObject;
          }
        }
      }

  /**
   * Matches the element name written by getElementNode.
   */
  public String getTypeName () {
      return "ClientRule";
  }

  /**
   * Copies references, not contents: afterwards both rules share the same condition and branch
   * objects, so editing an action array through one is visible through the other. A non-ClientRule
   * argument fails the cast with ClassCastException.
   */
  public void copyFrom(Object object) {
      ClientRule sourceObject = (ClientRule)object;
        condition = sourceObject.condition;
        m_trueAction = sourceObject.m_trueAction;
        m_falseAction = sourceObject.m_falseAction;

        name = sourceObject.name;
        description = sourceObject.description;
    }

    /**
     * The new rule shares every part with this one through copyFrom.
     */
    public ClientRule cloneShallow() {
      ClientRule copiedObject = new ClientRule();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

      protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

      addAttribute(buffer, "name", name);
      addAttribute(buffer, "description", description);
      }

      /**
       * The localeWritten flag is not used here; the superclass is always given false, and then
       * the condition, true branch and false branch are appended in that order.
       */
      protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer,false);

        addElement(buffer, condition);
        addElement(buffer, m_trueAction);
        addElement(buffer, m_falseAction);

        }

      /**
       * Builds a detached ClientRule element in the given document; the caller must append it
       * somewhere.
       */
      public Node getElementNode(Document document) {
    Element element = document.createElement("ClientRule");
        getElementContents(document, element);
        return element;
      }

      /**
       * Null parts are omitted rather than written empty, so a rule without a false branch
       * produces no FalseAction child; attributes are likewise set only when non-null.
       */
      protected void getElementContents(Document document, Element element) {

      if (condition != null)
          element.appendChild(condition.getElementNode(document));
      if (m_trueAction != null)
          element.appendChild(m_trueAction.getElementNode(document));
      if (m_falseAction != null)
          element.appendChild(m_falseAction.getElementNode(document));
      if (name!=null) {
          element.setAttribute("name", name + "");
      }
      if (description!=null) {
          element.setAttribute("description", description + "");
      }
      }

    /**
     * Collects the superclass's references first, then searches each part under a dotted path: for
     * location rule1 the true branch is searched as rule1.m_trueAction and its actions as
     * rule1.m_trueAction.actions.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)	{
     	List<IReference> _results = new ArrayList<IReference>();
     	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        addToResults(criterion, analyserFactory, _results, condition,
         location + ".condition", objectType);
        addToResults(criterion, analyserFactory, _results,
         m_trueAction, location + ".m_trueAction", objectType);
        addToResults(criterion, analyserFactory, _results,
         m_falseAction, location + ".m_falseAction", objectType);

        return _results;
    }

    /**
     * Equality and hash code come from the superclass alone; none of this class's fields are
     * compared here.
     */
    public boolean equals(Object o) {
    	return super.equals(o);}
    public int hashCode() {return super.hashCode(); }

  /**
   * Set from a ConditionalExpression child during parsing; null when the element has none.
   */
  private ConditionalExpression condition;



  public ConditionalExpression getCondition() {
    return condition;
  }

  public void setCondition(ConditionalExpression condition) {
    this.condition = condition;
  }

  /**
   * Returns the same object under the interface type; no copy is made.
   */
  public IConditionalExpression getICondition() {
    return getCondition();
  }


  /**
   * Non-static inner class, so every instance belongs to a ClientRule, and outside code must
   * create one as rule.new TrueAction(). It holds the action list written as a TrueAction element.
   */
  public class TrueAction extends XMLWriter implements IClientRule.ITrueAction {
    /**
     * Null only when the object was built with the no-argument constructor and never set; the
     * parsing constructor always leaves an array, which may be empty.
     */
    private ClientRuleAction[] actions;

    public Node getElementNode(Document document) {
      Element element = document.createElement("TrueAction");
      getElementContents(document, element);
      return element;
    }

    /**
     * Writes one child element per action in array order; a null array writes nothing, but a null
     * entry inside the array throws NullPointerException.
     */
    protected void getElementContents(Document document, Element element) {
      if(actions != null) {
        for ( int i = 0; i< actions.length; i++) {
          element.appendChild(actions[i].getElementNode(document));
        }
      }
    }

    /**
     * Shares the source's array instead of copying it, so a later setAction on either object
     * changes both.
     */
    public void copyFrom(Object object) {
        TrueAction sourceObject = (TrueAction)object;
        actions = sourceObject.actions;
    }

    public TrueAction cloneShallow() {
        TrueAction copiedObject = new TrueAction();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    public TrueAction() {
        // Nothing by default
    }

    /**
     * Uses the enclosing rule's converted-node cache, so nodes converted here are recorded on the
     * ClientRule itself.
     */
    public TrueAction (Node node, Converter converter) {
    Vector actionsV = new Vector();
    // A zero-length typed array gives toArray its element type; Vector.toArray then returns a new
    // ClientRuleAction array sized to the collected actions, or this empty one when there are
    // none.
    actions = new ClientRuleAction[0];
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      if (nodeName.endsWith("_loc") || nodeName.charAt(0)=='#') {
          continue;
      }
      Object nodeObject = ClientRule.this.getConverted(childNode);
      if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          ClientRule.this.putConverted(childNode, nodeObject);
      }
      // Same nested-type fallback as the rule constructor, with names prefixed TrueAction$ and
      // this branch and TrueAction.class passed to elementToNestedObject.
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
          nodeName = "TrueAction$" + nodeName;
          if (nodeObject == null) {
              nodeObject = converter.elementToNestedObject(this, TrueAction.class, nodeName, childNode);
              ClientRule.this.putConverted(childNode, nodeObject);
          }
      }
      // Only ClientRuleAction results are kept, in document order; anything else is discarded.
      if (nodeObject instanceof ClientRuleAction) {
          actionsV.addElement((ClientRuleAction)nodeObject);
      }
    }
    actions = (ClientRuleAction[])actionsV.toArray(actions);
    }

    public String getTypeName() {
        return "TrueAction";
    }


    /**
     * Writes every action through addArrayOfElements; as in the rule, localeWritten is ignored.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer,false);

        addArrayOfElements(buffer, actions);

    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)	{
          List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    // A null actions array counts as empty. Every action is reported under the same ".actions"
    // suffix, without its index.
    for (int i = 0; actions != null && i< actions.length; i++) {
      addToResults(criterion, analyserFactory, _results, actions[i],
        location + ".actions", objectType);
    }

        return _results;
    }

    public ClientRuleAction[] getActions() {
      return actions;
    }

    public void setActions(ClientRuleAction[] actions) {
      this.actions = actions;
    }

    /**
     * Array covariance lets the cast succeed without copying, so the caller gets this branch's own
     * array; a null array is returned as null.
     */
    public IClientRuleAction[] getIActions() {
      return (IClientRuleAction[]) getActions();
    }

      /**
       * Discards the current actions and installs n null slots, which setAction then fills; the
       * same array is returned.
       */
      public ClientRuleAction[] newActions(int n) {
        actions= new ClientRuleAction[n];
        return actions;
      }

    /**
     * Grows the array by exactly one on each call, copying the old entries: with two actions, a
     * new array of three is built and the action lands at index 2. A null array is treated as
     * empty.
     */
    public void addAction(ClientRuleAction action) {
      ClientRuleAction[] newArray;
      if (actions==null) {
        newArray = new ClientRuleAction[1];
      } else {
        newArray = new ClientRuleAction[actions.length+1];
        System.arraycopy(actions,0,newArray,0,actions.length);
      }
      actions = newArray;
      actions[actions.length-1] = action;
    }

    /**
     * No bounds handling: an index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and
     * a null array throws NullPointerException.
     */
    public ClientRuleAction getAction(int n) {
      return actions[n];
    }

    public IClientRuleAction getIAction(int n) {
      return getAction(n);
    }

    /**
     * Rebuilds the array through a Vector, whose remove drops only the first element that equals
     * the action. If nothing matches, the contents stay the same but the array is a new object,
     * and a null array becomes an empty one.
     */
    public void removeAction(ClientRuleAction action) {
      Vector actionsV = new Vector();
      if(actions!=null)
         for ( int i = 0; i< actions.length; i++) {
          actionsV.addElement(actions[i]);
         }
          actionsV.remove(action);
          actions = new ClientRuleAction[0];
          actions = (ClientRuleAction[])actionsV.toArray(actions);
    }

    /**
     * Replaces in place without growing, so the index must already exist, for instance after
     * newActions.
     */
    public void setAction(int n, ClientRuleAction action) {
      actions[n] = action;
    }

    /**
     * A null array counts as zero actions.
     */
    public int getNumberActions() {
      return (actions == null ? 0 : actions.length);
    }



  }



  /**
   * Null when the element had no TrueAction child; getElementContents then writes none.
   */
  private TrueAction m_trueAction;



  public TrueAction getTrueAction() {
    return m_trueAction;
  }

  public void setTrueAction(TrueAction m_trueAction) {
    this.m_trueAction = m_trueAction;
  }

  public IClientRule.ITrueAction getITrueAction() {
    return getTrueAction();
  }


  /**
   * Counterpart of TrueAction with the same structure and behaviour, differing only in the element
   * name, the type name and the FalseAction$ prefix used for nested conversion.
   */
  public class FalseAction extends XMLWriter implements IClientRule.IFalseAction {
    private ClientRuleAction[] actions;

    public Node getElementNode(Document document) {
      Element element = document.createElement("FalseAction");
      getElementContents(document, element);
      return element;
    }

    protected void getElementContents(Document document, Element element) {
      if(actions != null) {
        for ( int i = 0; i< actions.length; i++) {
          element.appendChild(actions[i].getElementNode(document));
        }
      }
    }

    public void copyFrom(Object object) {
        FalseAction sourceObject = (FalseAction)object;
        actions = sourceObject.actions;
    }

    public FalseAction cloneShallow() {
        FalseAction copiedObject = new FalseAction();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    public FalseAction() {
        // Nothing by default
    }

    /**
     * Parses like the TrueAction constructor and records conversions in the enclosing rule's
     * cache.
     */
    public FalseAction (Node node, Converter converter) {
    Vector actionsV = new Vector();
    actions = new ClientRuleAction[0];
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      if (nodeName.endsWith("_loc") || nodeName.charAt(0)=='#') {
          continue;
      }
      Object nodeObject = ClientRule.this.getConverted(childNode);
      if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          ClientRule.this.putConverted(childNode, nodeObject);
      }
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
          nodeName = "FalseAction$" + nodeName;
          if (nodeObject == null) {
              nodeObject = converter.elementToNestedObject(this, FalseAction.class, nodeName, childNode);
              ClientRule.this.putConverted(childNode, nodeObject);
          }
      }
      if (nodeObject instanceof ClientRuleAction) {
          actionsV.addElement((ClientRuleAction)nodeObject);
      }
    }
    actions = (ClientRuleAction[])actionsV.toArray(actions);
    }

    public String getTypeName() {
        return "FalseAction";
    }


    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer,false);

        addArrayOfElements(buffer, actions);

    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    /**
     * As in TrueAction, each action is searched under the location plus .actions, with no index in
     * the path.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)	{
          List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    for (int i = 0; actions != null && i< actions.length; i++) {
      addToResults(criterion, analyserFactory, _results, actions[i],
        location + ".actions", objectType);
    }

        return _results;
    }

    public ClientRuleAction[] getActions() {
      return actions;
    }

    public void setActions(ClientRuleAction[] actions) {
      this.actions = actions;
    }

    public IClientRuleAction[] getIActions() {
      return (IClientRuleAction[]) getActions();
    }

      public ClientRuleAction[] newActions(int n) {
        actions= new ClientRuleAction[n];
        return actions;
      }

    /**
     * Appends by copying into an array one longer; a null array starts a new one-element array.
     */
    public void addAction(ClientRuleAction action) {
      ClientRuleAction[] newArray;
      if (actions==null) {
        newArray = new ClientRuleAction[1];
      } else {
        newArray = new ClientRuleAction[actions.length+1];
        System.arraycopy(actions,0,newArray,0,actions.length);
      }
      actions = newArray;
      actions[actions.length-1] = action;
    }

    public ClientRuleAction getAction(int n) {
      return actions[n];
    }

    public IClientRuleAction getIAction(int n) {
      return getAction(n);
    }

    /**
     * Removes only the first equal entry and always replaces the array, even when nothing matched.
     */
    public void removeAction(ClientRuleAction action) {
      Vector actionsV = new Vector();
      if(actions!=null)
         for ( int i = 0; i< actions.length; i++) {
          actionsV.addElement(actions[i]);
         }
          actionsV.remove(action);
          actions = new ClientRuleAction[0];
          actions = (ClientRuleAction[])actionsV.toArray(actions);
    }

    public void setAction(int n, ClientRuleAction action) {
      actions[n] = action;
    }

    public int getNumberActions() {
      return (actions == null ? 0 : actions.length);
    }



  }



  /**
   * Null when the element had no FalseAction child.
   */
  private FalseAction m_falseAction;



  public FalseAction getFalseAction() {
    return m_falseAction;
  }

  public void setFalseAction(FalseAction m_falseAction) {
    this.m_falseAction = m_falseAction;
  }

  public IClientRule.IFalseAction getIFalseAction() {
    return getFalseAction();
  }


  /**
   * Taken from the name attribute and written back only when non-null.
   */
  private String name;
  public String getName() {
     return name;
  }
  public void setName(String name)
  {
    this.name = name;
  }

  private String description;
  public String getDescription() {
     return description;
  }
  public void setDescription(String description)
  {
    this.description = description;
  }




}
