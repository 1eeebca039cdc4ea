package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStaticVerbSignatures;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A list of static verb signatures.
 * @see com.norlabex.common.bpd.base.VerbSignatureList
 */
public class StaticVerbSignatures
    extends VerbSignatureList
  implements IStaticVerbSignatures
{

  /** Default constructor. */
  public StaticVerbSignatures() {}

  public StaticVerbSignatures(Node p_node, Converter p_converter)
  {
    // All parsing is done by VerbSignatureList. This class adds no fields, so only its element and
    // type names differ from the parent's.
    super(p_node, p_converter);
  }
  
  public String getTypeName()
  {
    return "StaticVerbSignatures";
  }

  public void copyFrom(Object p_source)
  {
    // There is nothing of its own to copy beyond what the superclass copies.
    super.copyFrom(p_source);
  }

  public StaticVerbSignatures cloneShallow()
  {
    // A StaticVerbSignatures instance is created so the clone keeps this type and element name.
    StaticVerbSignatures _clone = new StaticVerbSignatures();
    _clone.copyFrom(this);
    return _clone;
  }

  protected void addAttributes(StringBuffer p_buffer)
  {
    super.addAttributes(p_buffer);
  }

  protected void addElements(StringBuffer p_buffer, boolean localeWritten)
  {
    // localeWritten is not passed on; the superclass always receives false.
    super.addElements(p_buffer, false);
  }

  public Node getElementNode(Document p_document)
  {
    // The element name is what marks this list as static when written to a document.
    Element _result = p_document.createElement("StaticVerbSignatures");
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
    super.getElementContents(p_document, p_target);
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
    // Equality and hash come from the superclass; this class has no fields to add.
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

}
