/*
 * Models a rule read from an XML element: description and priority attributes, one
 * RuleBookCondition, one EventAction and any number of AssignAction children, on top of whatever
 * TypeDefinition takes from the same node. Text writing, DOM building and findReferences each call
 * the base first, then handle the condition, the event action and the assign actions in that
 * order. The assign actions live in a plain array that the add, remove and set helpers replace or
 * change in place. A static set of method names lets esHasInstanceMethod answer for the rule's
 * accessors before it falls back to the base.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRule;

import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Rule extends TypeDefinition implements IRule {
 //Constructors
  public Rule() {
  }

  public Rule(
         org.w3c.dom.Node n,
         Converter c) {
    // The node goes to the base constructor first; this constructor then walks the children again
    // for the rule's own parts.
    super(n, c);
    NamedNodeMap attrs = n.getAttributes();
    Node node = null;
    node = attrs.getNamedItem("description");
    if(node != null) {
      description = node.getNodeValue();
    }

    node = attrs.getNamedItem("priority");
    if(node != null) {
      priority = node.getNodeValue();
    }

    // Assign actions are gathered in a Vector and turned into an array at the end. Starting from
    // an empty array means a rule with no AssignAction children gets a zero-length array, not
    // null.
    Vector _AssignActionsV = new Vector();
    assignActions = new AssignAction[0];
    for(Node childNode = n.getFirstChild(); childNode != null; 
      childNode = childNode.getNextSibling()) {
      String childName = childNode.getNodeName();
      if(childName.endsWith("_loc") || childName.charAt(0) == '#') {
        continue;
      }
      Object object = getConverted(childNode);
      if(object == null) {
        object = c.elementToObject(childName, childNode);
        putConverted(childNode, object);
      }
      // Null or non-Definition results are retried as nested elements named with the Rule$ prefix,
      // so Action becomes Rule$Action.
      if(object == null || !(object instanceof Definition)) {
        childName = "Rule$" + childName;
        if(object == null) {
          object = c.elementToNestedObject(this, Rule.class, 
            childName, childNode);
          putConverted(childNode, object);
        }
      }
      // Objects are sorted by type, not by element name. A repeated condition or event action
      // keeps the last one, assign actions build up in document order, and other objects are
      // ignored. If one of these classes extends another, the order of the else-if branches
      // decides which branch matches.
      if(object instanceof RuleBookCondition) {
        ruleBookCondition = (RuleBookCondition)object;
      } else if(object instanceof EventAction) {
        eventAction = (EventAction)object;
      } else if(object instanceof AssignAction) {
        _AssignActionsV.addElement(object);
      }
    }
    // toArray with an empty AssignAction array returns a new array of that type sized to the
    // Vector, so three AssignAction children give a length-3 array.
    assignActions = (AssignAction[])_AssignActionsV.toArray(assignActions);
  }

 //Type name
  public String getTypeName() {
    return "Rule";
  }

 //Copying
  public void copyFrom(Object o) {
    // assignActions ends up as the same array object in both rules. setAssignAction on a copy
    // therefore also changes the original, while addAssignAction and removeAssignAction replace
    // the array and break that link.
    super.copyFrom(o);
    Rule from = (Rule)o;
    description = from.description;
    priority = from.priority;
    ruleBookCondition = from.ruleBookCondition;
    eventAction = from.eventAction;
    assignActions = from.assignActions;
  }

  public Rule cloneShallow() {
    Rule c = new Rule();
    c.copyFrom(this);
    return c;
  }

 //Writing
  protected void addAttributes(
                 java.lang.StringBuffer b) {
    super.addAttributes(b);
    addAttribute(b, "description", description);
    addAttribute(b, "priority", priority);
  }

  protected void addElements(
                 java.lang.StringBuffer b,
                 boolean localeWritten) {
    // Always passes false to the base, whatever localeWritten says.
    super.addElements(b, false);
    addElement(b, ruleBookCondition);
    addElement(b, eventAction);
    addArrayOfElements(b, assignActions);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    org.w3c.dom.Element e = d.createElement("Rule");
    getElementContents(d, e);
    return e;
  }

  protected void getElementContents(org.w3c.dom.Document d, org.w3c.dom.Element e) {
    super.getElementContents(d, e);
    if(description != null) {
      e.setAttribute("description", description + "");
    }
    if(priority != null) {
      e.setAttribute("priority", priority + "");
    }
    if(ruleBookCondition != null) {
      e.appendChild(ruleBookCondition.getElementNode(d));
    }
    if(eventAction != null) {
      e.appendChild(eventAction.getElementNode(d));
    }
    // The constructor never leaves the array null, but setAssignActions(null) can.
    if(assignActions != null) {
      for(int i = 0; i < assignActions.length; i ++) {
        e.appendChild((assignActions[i]).getElementNode(d));
      }
    }
  }

 //Search
  public java.util.List<IReference> findReferences(
                                      ISearchCriterion criterion, 
                                      IAnalyserFactory factory, 
                                      java.lang.String location, 
                                      java.lang.String objectType) {
    java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, location, objectType));
    addToResults(criterion, factory, _results, ruleBookCondition, 
      location + ".ruleBookCondition", objectType);
    addToResults(criterion, factory, _results, eventAction, 
      location + ".eventAction", objectType);
    // Every assign action is reported under the same suffix, .assignActions, with no index, so
    // matches from different entries share one location string.
    if(assignActions != null) {
      for(int i = 0; i < assignActions.length; i ++) {
        addToResults(criterion, factory, _results, assignActions[i], 
          location + ".assignActions", objectType);
      }
    }
    return _results;
  }

  public boolean equals(java.lang.Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

 //Script class and method lookup
  private static final java.lang.String esClassname = "GTRule";

  public static String getESClassname() {
    return esClassname;
  }

  private static final java.util.Set esClassMethodParams = new java.util.HashSet();

  public boolean esHasClassMethod(java.lang.String name) {
    return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
  }

  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

  /**
   * Returns true for any of the nine names added in the static block, matched as exact strings;
   * any other name is passed to the base.
   */
  public boolean esHasInstanceMethod(java.lang.String name) {
    return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
  }
  
  /**
   * Each method name is stored with its String.hashCode, which is computed once when the class
   * loads.
   */
  public static final String esIMgetRuleBookConditionString = "getRuleBookCondition";
  public static final int esIMgetRuleBookConditionHash = esIMgetRuleBookConditionString.hashCode();
  
  public static final String esIMgetAssignActionsString = "getAssignActions";
  public static final int esIMgetAssignActionsHash = esIMgetAssignActionsString.hashCode();
  
  public static final String esIMgetEventActionString = "getEventAction";
  public static final int esIMgetEventActionHash = esIMgetEventActionString.hashCode();
  
  public static final String esIMgetNameString = "getName";
  public static final int esIMgetNameHash = esIMgetNameString.hashCode();
  
  public static final String esIMsetRuleBookConditionString = "setRuleBookCondition";
  public static final int esIMsetRuleBookConditionHash = esIMsetRuleBookConditionString.hashCode();
  
  public static final String esIMsetAssignActionsString = "setAssignActions";
  public static final int esIMsetAssignActionsHash = esIMsetAssignActionsString.hashCode();
  
  public static final String esIMaddAssignActionString = "addAssignAction";
  public static final int esIMaddAssignActionHash = esIMaddAssignActionString.hashCode();
  
  public static final String esIMsetEventActionString = "setEventAction";
  public static final int esIMsetEventActionHash = esIMsetEventActionString.hashCode();
  
  public static final String esIMsetNameString = "setName";
  public static final int esIMsetNameHash = esIMsetNameString.hashCode();

  // Instance methods that esHasInstanceMethod reports
  static {
    esInstanceMethodParams.add(esIMgetRuleBookConditionString);
    esInstanceMethodParams.add(esIMgetAssignActionsString);
    esInstanceMethodParams.add(esIMgetEventActionString);
    esInstanceMethodParams.add(esIMgetNameString);
    esInstanceMethodParams.add(esIMsetRuleBookConditionString);
    esInstanceMethodParams.add(esIMsetAssignActionsString);
    esInstanceMethodParams.add(esIMaddAssignActionString);
    esInstanceMethodParams.add(esIMsetEventActionString);
    esInstanceMethodParams.add(esIMsetNameString);
  }

 //Attributes
  private  String description;

  public String getDescription() {
    return description;
  }

  public void setDescription(String v) {
    description = v;
  }

  private  String priority;

  public String getPriority() {
    return priority;
  }

  public void setPriority(String v) {
    priority = v;
  }

 //Elements
  private  RuleBookCondition ruleBookCondition;

  public RuleBookCondition getRuleBookCondition() {
    return ruleBookCondition;
  }

  public void setRuleBookCondition(RuleBookCondition v) {
    ruleBookCondition = v;
  }

  public  com.norlabex.common.bpd.interfaces.IRuleBookCondition getIRuleBookCondition() {
    return getRuleBookCondition();
  }

  private  EventAction eventAction;

  public EventAction getEventAction() {
    return eventAction;
  }

  public void setEventAction(EventAction v) {
    eventAction = v;
  }

  public  com.norlabex.common.bpd.interfaces.IEventAction getIEventAction() {
    return getEventAction();
  }

  private  AssignAction assignActions[];

  public AssignAction[] getAssignActions() {
    return assignActions;
  }

  public void setAssignActions(AssignAction[] v) {
    assignActions = v;
  }

  public  com.norlabex.common.bpd.interfaces.IAssignAction[] getIAssignActions() {
    return getAssignActions();
  }

  /**
   * Replaces the array with n null slots and returns it, discarding the current actions. An n of
   * zero gives an empty array; a negative n throws NegativeArraySizeException.
   */
  public AssignAction[] newAssignActions(int n) {
    assignActions = new AssignAction[n];
    return assignActions;
  }

  /**
   * Grows the array by one on each call and copies the old entries across; a null array starts at
   * length one. With two existing actions, the new array has length 3 and v goes to index 2.
   */
  public void addAssignAction(AssignAction v) {
    AssignAction[] oldVector = assignActions;
    if(oldVector == null) {
      assignActions = new AssignAction[1];
    } else {
      assignActions = new AssignAction[oldVector.length + 1];
      System.arraycopy(oldVector, 0, assignActions, 0, oldVector.length);
    }
    assignActions[assignActions.length - 1] = v;
  }

  /**
   * An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException, and a null array throws
   * NullPointerException.
   */
  public AssignAction getAssignAction(int i) {
    return assignActions[i];
  }

  public  com.norlabex.common.bpd.interfaces.IAssignAction getIAssignAction(int index) {
    return getAssignAction(index);
  }

  /**
   * Removes only the first entry equal to v by equals. If nothing matches, the array is still
   * rebuilt with the same contents, and a null array becomes an empty one.
   */
  public void removeAssignAction(AssignAction v) {
    Vector _AssignActionsV = new Vector();
    if(assignActions != null) {
      for(int i = 0; i < assignActions.length; i ++) {
        _AssignActionsV.addElement(assignActions[i]);
      }
    }
    _AssignActionsV.remove(v);
    assignActions = new AssignAction[0];
    assignActions = (AssignAction[])_AssignActionsV.toArray(assignActions);
  }

  /**
   * Writes into the current array in place, so the index must already exist in it; it does not
   * grow the array the way addAssignAction does.
   */
  public void setAssignAction(
                int _index,
                AssignAction _value) {
    assignActions[_index] = _value;
  }

  /**
   * Treats a null array as zero actions rather than throwing.
   */
  public int getNumberAssignActions() {
    return assignActions != null ? assignActions.length : 0;
  }
}
