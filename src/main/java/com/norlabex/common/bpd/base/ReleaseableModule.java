/*
 * Marks a module as releasable by subclassing Module and adds no state of its own: every
 * conversion, copy, search and equality method delegates to Module, and what differs is the type
 * name and the "ReleaseableModule" element tag used when building a DOM tree.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IReleaseableModule;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReleaseableModule extends Module
  implements IReleaseableModule
{
  public ReleaseableModule()
  {
  }
  
  public ReleaseableModule(Node element, Converter converter)
  {
    super(element, converter);
  }
  
  public String getTypeName()
  {
    return "ReleaseableModule";
  }
  
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
  }
  
  public ReleaseableModule cloneShallow()
  {
    // Building a ReleaseableModule rather than a Module keeps the copy's type name and element tag
    // as "ReleaseableModule".
    ReleaseableModule copiedObject = new ReleaseableModule();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer stringBuffer)
  {
    super.addAttributes(stringBuffer);
  }
  
  protected void addElements(StringBuffer stringBuffer, boolean localElementOnly)
  {
    // Passes false for localElementOnly whatever value the caller gave.
    super.addElements(stringBuffer, false);
  }
  
  public Node getElementNode(Document doc)
  {
    Element elem = doc.createElement("ReleaseableModule");
    getElementContents(doc, elem);
    return elem;
  }
  
  protected void getElementContents(Document doc, Element elem)
  {
    super.getElementContents(doc, elem);
  }
  
  public List<IReference> findReferences(ISearchCriterion searchInfo, IAnalyserFactory analyserFactory, String thisLocation, String searchReferenceCategory)
  {
    List<IReference> _results = new ArrayList();
    
    // Results come only from Module; they are gathered into a fresh ArrayList before being
    // returned.
    _results.addAll(super.findReferences(searchInfo, analyserFactory, thisLocation, searchReferenceCategory));
    
    return _results;
  }
  
  public boolean equals(Object obj)
  {
    return 
      super.equals(obj);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
}
