/*
 * Typed reference to a message catalogue. Construction, copying, reference search and XML output
 * are delegated to the generic Reference base, with this class supplying its element and type name
 * and casting the referenced object to MessageCatalogue.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageCatalogue;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MessageCatalogueReference extends Reference implements IMessageCatalogueReference
{
  public MessageCatalogueReference()
  {
    super();
  }
  
  public MessageCatalogueReference(Node xmlNode, Converter converter) {
    super(xmlNode, converter);
  }
  
  public String getTypeName() {
    return "MessageCatalogueReference";
  }
  
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }
  
  /**
   * The clone is filled by copyFrom, which here defers wholly to Reference.
   */
  public MessageCatalogueReference cloneShallow() {
    MessageCatalogueReference clone = new MessageCatalogueReference();
    
    clone.copyFrom(this);
    
    return clone;
  }
  
  protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
  }
  
  /**
   * The caller's suppressLocale flag is ignored; the superclass is always asked to include locale
   * output.
   */
  protected void addElements(StringBuffer sb, boolean suppressLocale) {
    super.addElements(sb, false);
  }
  
  public Node getElementNode(Document doc)
  {
    Element elem = doc.createElement("MessageCatalogueReference");
    
    getElementContents(doc, elem);
    
    return elem;
  }
  
  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }
  
  /**
   * Adds no references beyond the base Reference's results, returned in a new list.
   */
  public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory factory, String scope, String objectType) {
    List<IReference> _results = new ArrayList();
    
    _results.addAll(super.findReferences(sc, factory, scope, objectType));
    
    return _results;
  }
  
  /**
   * The referenced object must be a MessageCatalogue or the cast throws ClassCastException; a null
   * object is returned as null.
   */
  public final MessageCatalogue getMessageCatalogue()
  {
    return (MessageCatalogue)getObject();
  }
  
  public IMessageCatalogue getIMessageCatalogue()
  {
    return getMessageCatalogue();
  }
}
