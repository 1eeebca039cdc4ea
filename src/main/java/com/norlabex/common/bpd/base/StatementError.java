package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStatementError;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An error detected in a statement.
 */
public class StatementError
    extends Definition
  implements IStatementError
{
    private long lineNumber;
    private String errorMessage;
    private String stackTrace;

  /** Default constructor. */
  public StatementError() {}

  public StatementError(Node p_node, Converter p_converter)
  {
    NamedNodeMap attributeMap;
    Node attributeValue;
    attributeMap = p_node.getAttributes();
    attributeValue = null;
    // A missing lineNumber leaves 0, and non-numeric text throws NumberFormatException. A missing
    // errorMessage stays null.
    attributeValue = attributeMap.getNamedItem("lineNumber");
    if (attributeValue != null)
        this.lineNumber = Long.parseLong(attributeValue.getNodeValue());
    attributeValue = attributeMap.getNamedItem("errorMessage");
    if (attributeValue != null)
        this.errorMessage = attributeValue.getNodeValue();
    // If both a stackTrace attribute and a verbatim child are present, the attribute wins and the
    // child is not read.
    attributeValue = attributeMap.getNamedItem("stackTrace");
    if (attributeValue != null)
        this.stackTrace = attributeValue.getNodeValue();
    // fall back to a verbatim child element when there is no attribute
    if (this.stackTrace == null)
      this.stackTrace = getVerbatimValue(p_node, "stackTrace");
  }
  
  public String getTypeName()
  {
    return "StatementError";
  }

  public void copyFrom(Object p_source)
  {
    // The source must be a StatementError or the cast throws ClassCastException. The strings are
    // shared, which is harmless since String is immutable.
    StatementError _source = (StatementError) p_source;
    this.lineNumber = _source.lineNumber;
    this.errorMessage = _source.errorMessage;
    this.stackTrace = _source.stackTrace;
  }

  public StatementError cloneShallow()
  {
    StatementError _clone = new StatementError();
    _clone.copyFrom(this);
    return _clone;
  }

  protected void addAttributes(StringBuffer p_buffer)
  {
    super.addAttributes(p_buffer);
    addAttribute(p_buffer, "lineNumber", this.lineNumber);
    // The message goes out as an attribute, while the stack trace is written by addElements as a
    // verbatim element.
    addAttribute(p_buffer, "errorMessage", this.errorMessage);
  }

  protected void addElements(StringBuffer p_buffer, boolean localeWritten)
  {
    super.addElements(p_buffer, false);
    // The stack trace is written as a verbatim element rather than an attribute, matching the
    // child element the constructor falls back to.
    addVerbatim(p_buffer, "stackTrace", this.stackTrace);
  }

  public Node getElementNode(Document p_document)
  {
    Element _result = p_document.createElement("StatementError");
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
    // lineNumber is always written, even when 0. A null message or trace is left out rather than
    // written as the text "null".
    p_target.setAttribute("lineNumber", this.lineNumber + "");
    if (this.errorMessage != null)
      p_target.setAttribute("errorMessage", this.errorMessage + "");
    if (this.stackTrace != null)
      XML.createVerbatimElement(this.stackTrace, p_target, p_document, "stackTrace");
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
    // Equality and hash come from the superclass alone; line number, message and trace take no
    // part.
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
   * The location of the error, as the line number within the statement text.
   * @return the current LineNumber property
   */
  public long getLineNumber()
  {
    return this.lineNumber;
  }

  /**
   * Set the lineNumber property.
   * @param p_lineNumber the new property
   * @see #getLineNumber()
   */
  public void setLineNumber(long p_lineNumber)
  {
    this.lineNumber = p_lineNumber;
  }



  /**
   * Description of the error.
   * @return the current ErrorMessage property
   */
  public String getErrorMessage()
  {
    return this.errorMessage;
  }

  /**
   * Set the errorMessage property.
   * @param p_errorMessage the new property
   * @see #getErrorMessage()
   */
  public void setErrorMessage(String p_errorMessage)
  {
    this.errorMessage = p_errorMessage;
  }



  /**
   * The stack trace from a statement execution error.
   * @return the current StackTrace property
   */
  public String getStackTrace()
  {
    return this.stackTrace;
  }

  /**
   * Set the stackTrace property.
   * @param p_stackTrace the new property
   * @see #getStackTrace()
   */
  public void setStackTrace(String p_stackTrace)
  {
    this.stackTrace = p_stackTrace;
  }


}
