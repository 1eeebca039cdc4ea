package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A concrete statement, located by line and column.
 */
public class StatementDefinition
    extends Definition
  implements IStatementDefinition
{
    private int line;
    private int column;

  /** Default constructor. */
  public StatementDefinition() {}

  public StatementDefinition(Node p_node, Converter p_converter)
  {
    // Only the line and column attributes are read. A missing attribute leaves the value at 0.
    // Text that is not a decimal int throws NumberFormatException.
    NamedNodeMap attributeMap;
    Node attributeValue;
    attributeMap = p_node.getAttributes();
    attributeValue = null;
    attributeValue = attributeMap.getNamedItem("line");
    if (attributeValue != null)
        this.line = Integer.parseInt(attributeValue.getNodeValue());
    attributeValue = attributeMap.getNamedItem("column");
    if (attributeValue != null)
        this.column = Integer.parseInt(attributeValue.getNodeValue());
  }
  
  public String getTypeName()
  {
    return "StatementDefinition";
  }

  public void copyFrom(Object p_source)
  {
    // The source must be a StatementDefinition or the cast throws ClassCastException. Only line
    // and column are copied here.
    StatementDefinition _source = (StatementDefinition) p_source;
    this.line = _source.line;
    this.column = _source.column;
  }

  public StatementDefinition cloneShallow()
  {
    StatementDefinition _clone = new StatementDefinition();
    _clone.copyFrom(this);
    return _clone;
  }

  protected void addAttributes(StringBuffer p_buffer)
  {
    // Attributes are written after the superclass's own, line before column.
    super.addAttributes(p_buffer);
    addAttribute(p_buffer, "line", this.line);
    addAttribute(p_buffer, "column", this.column);
  }

  protected void addElements(StringBuffer p_buffer, boolean localeWritten)
  {
    super.addElements(p_buffer, false);
  }

  public Node getElementNode(Document p_document)
  {
    Element _result = p_document.createElement("StatementDefinition");
    getElementContents(p_document, _result);
    return _result;
  }
  
  /**
   * Initialise the contents of the specified result element with the data from this object.
   * @param p_document the parent document
   * @param p_target the result element to be initialised
   */
  protected void getElementContents(Document p_document, Element p_target)
  {
    // Both values are always written as decimal text, even when 0; for example, line 12 becomes
    // "12".
    p_target.setAttribute("line", this.line + "");
    p_target.setAttribute("column", this.column + "");
  }

  public List<IReference> findReferences(ISearchCriterion p_criterion, IAnalyserFactory p_factory, String p_path, String objectType)
  {
    java.util.List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(p_criterion, p_factory, p_path, objectType));
    return _results;
  }
  
  /**
   * Indicates whether some other object is "equal to" this one.
   * @param p_object the reference object with which to compare.
   * @return true if this object is the same as the obj argument; false otherwise.
   */
  public boolean equals(Object p_object)
  {
    // Equality and hash come from the superclass alone; line and column take no part.
    return super.equals(p_object);
  }
    
  /**
   * Returns a hash code value for the object. This method is supported for the benefit of hash tables such as those provided by java.util.Hashtable.
   * @return a hash code value for the object.
   */
  public int hashCode()
  {
    return super.hashCode();
  }

  /**
   * The location of the statement, as the line number within the definition text.
   * @return the current Line property
   */
  public int getLine()
  {
    return this.line;
  }

  /**
   * Set the line property.
   * @param p_line the new property
   * @see #getLine()
   */
  public void setLine(int p_line)
  {
    this.line = p_line;
  }



  /**
   * The location of the statement, as the column on the specified line within the definition text.
   * @return the current Column property
   */
  public int getColumn()
  {
    return this.column;
  }

  /**
   * Set the column property.
   * @param p_column the new property
   * @see #getColumn()
   */
  public void setColumn(int p_column)
  {
    this.column = p_column;
  }


}
