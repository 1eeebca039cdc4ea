/*
 * Holds a condition that relates a left-hand and a right-hand string through one of four
 * operators, and moves it between a DOM element, a text buffer, a DOM tree and copies of itself.
 * The DOM constructor reads the lhs, rhs and operator attributes after the superclass has read its
 * own, and each output path calls the superclass first and then adds these three values. The
 * operator is kept as an int index into OPERATOR_ENUMS and turned to and from its text form only
 * at these edges.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRelationNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RelationNode extends ConditionNode
  implements IRelationNode
{
  private String lhs;
  private String rhs;
  
  public RelationNode()
  {
  }
  
  public RelationNode(Node element, Converter converter)
  {
    super(element, converter);
    NamedNodeMap elementAttrs = element.getAttributes();
    Node attrNode = null;
    
    attrNode = elementAttrs.getNamedItem("lhs");
    if (attrNode != null) {
      this.lhs = attrNode.getNodeValue();
    }
    attrNode = elementAttrs.getNamedItem("rhs");
    if (attrNode != null) {
      this.rhs = attrNode.getNodeValue();
    }
    attrNode = elementAttrs.getNamedItem("operator");
    if (attrNode != null) {
      // An operator text not in OPERATOR_ENUMS, such as "LE", is stored as -1; without the
      // attribute the field keeps Integer.MAX_VALUE.
      this.operator = convertEnumForOperator(attrNode.getNodeValue());
    }
  }
  
  public String getTypeName()
  {
    return "RelationNode";
  }
  
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    // Throws ClassCastException if source is not a RelationNode; runs after the superclass fields
    // are copied.
    RelationNode sourceObject = (RelationNode)source;
    this.lhs = sourceObject.lhs;
    this.rhs = sourceObject.rhs;
    this.operator = sourceObject.operator;
  }
  
  public RelationNode cloneShallow()
  {
    RelationNode copiedObject = new RelationNode();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer stringBuffer)
  {
    super.addAttributes(stringBuffer);
    addAttribute(stringBuffer, "lhs", this.lhs);
    addAttribute(stringBuffer, "rhs", this.rhs);
    // The operator is written even when unset, so an unset or unknown value comes out as "EQ"
    // through getStringEnumForOperator.
    addAttribute(stringBuffer, "operator", getStringEnumForOperator(this.operator));
  }
  
  protected void addElements(StringBuffer stringBuffer, boolean localElementOnly)
  {
    super.addElements(stringBuffer, false);
  }
  
  public Node getElementNode(Document doc)
  {
    Element elem = doc.createElement("RelationNode");
    getElementContents(doc, elem);
    return elem;
  }
  
  protected void getElementContents(Document doc, Element elem)
  {
    super.getElementContents(doc, elem);
    if (this.lhs != null) {
      elem.setAttribute("lhs", this.lhs);
    }
    if (this.rhs != null) {
      elem.setAttribute("rhs", this.rhs);
    }
    elem.setAttribute("operator", getStringEnumForOperator(this.operator));
  }
  
  public List<IReference> findReferences(ISearchCriterion searchInfo, IAnalyserFactory analyserFactory, String thisLocation, String searchReferenceCategory)
  {
    List<IReference> _results = new ArrayList();
    
    _results.addAll(super.findReferences(searchInfo, analyserFactory, thisLocation, searchReferenceCategory));
    
    return _results;
  }
  
  public boolean equals(Object obj)
  {
    // Equality and hash come from the superclass alone, so two nodes that differ only in lhs, rhs
    // or operator are not told apart here.
    return 
      super.equals(obj);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  public String getLhs()
  {
    return this.lhs;
  }
  
  public void setLhs(String lhs)
  {
    this.lhs = lhs;
  }
  
  public String getRhs()
  {
    return this.rhs;
  }
  
  public void setRhs(String rhs)
  {
    this.rhs = rhs;
  }
  
  /**
   * Integer.MAX_VALUE lies outside the 0 to 3 range of the OPERATOR_ constants, so an operator
   * never set is written out as "EQ".
   */
  private int operator = Integer.MAX_VALUE;
  public static final int OPERATOR_EQ = 0;
  public static final int OPERATOR_NEQ = 1;
  public static final int OPERATOR_LT = 2;
  public static final int OPERATOR_GT = 3;
  
  public int getOperator()
  {
    return this.operator;
  }
  
  public void setOperator(int operator)
  {
    this.operator = operator;
  }
  
  private static final String[] OPERATOR_ENUMS = { "EQ", "NEQ", "LT", "GT" };
  
  /**
   * Returns the index of an exact, case-sensitive match, so "LT" gives 2 and "lt" gives -1; the
   * indexes line up with the OPERATOR_ constants.
   */
  public static int convertEnumForOperator(String e)
  {
    for (int i = 0; i < OPERATOR_ENUMS.length; i++) {
      if (e.equals(OPERATOR_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }
  
  public static String getStringEnumForOperator(int e)
  {
    // Any index outside 0 to 3, including -1 and Integer.MAX_VALUE, is mapped to 0, so the result
    // is "EQ".
    if ((e < 0) || (e >= OPERATOR_ENUMS.length)) {
      e = 0;
    }
    return OPERATOR_ENUMS[e];
  }
}
