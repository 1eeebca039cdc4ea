package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMergeTransition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for the <code>MergeTransition</code> class.
 **/
public class MergeTransition extends Transition implements IMergeTransition
{
  
  public MergeTransition()
  {
  }
  
  
  /**
   * Adds no fields of its own; only the type and element names differ from Transition.
   */
  public MergeTransition(Node node, Converter converter)
  {
    super(node, converter);
  }
  
  
  public String getTypeName()
  {
    return "MergeTransition";
  }
  
  
  public void copyFrom(Object other)
  {
    super.copyFrom(other);
  }
  
  
  /**
   * Create a shallow clone of this object.
   **/
  public MergeTransition cloneShallow()
  {
    // Carries over only what Transition.copyFrom copies.
    MergeTransition clone = new MergeTransition();
    clone.copyFrom(this);
    return clone;
  }
  
  
  protected void addAttributes(StringBuffer buff)
  {
    super.addAttributes(buff);
  }
  
  
  protected void addElements(StringBuffer buff, boolean writeLocale)
  {
    // The superclass always receives false here, whatever writeLocale the caller passed.
    super.addElements(buff, false);
  }
  
  
  public Node getElementNode(Document owner)
  {
    // The element name matches getTypeName.
    Element el = owner.createElement("MergeTransition"); 
    getElementContents(owner, el);
    return el;
  }
  
  
  protected void getElementContents(Document owner, Element el)
  {
    super.getElementContents(owner, el);
  }
  
  
  /**
   * Find and return references to any members of a particular reference class.
   * (Used for searching functionality)
   * @param criterion The class to be used as the search criterion.
   * @param analyserFactory The factory for the analysers
   * @param location The location of this object within the system.
   * @param objectType The object type passed on to the references.
   * @return List of <code>IReference</code> objects.
   **/
  public List<IReference> findReferences(final ISearchCriterion criterion, IAnalyserFactory analyserFactory, final String location, final String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    return _results;
  }
  
  
  /**
   * equals and hashCode both defer to Transition, which keeps them consistent with each other.
   */
  public boolean equals(Object other)
  {
    return super.equals(other);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
}
