/*
 * Models a catalogue entry whose one added field is a string key, read from the key attribute of
 * its DOM node and written back as that attribute in both the string and the DOM serialization.
 * Child elements, reference search and equality are left entirely to ObjectModelElement.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueBaseEntry;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;


public class MessageCatalogueBaseEntry extends ObjectModelElement implements IMessageCatalogueBaseEntry{

  


    public MessageCatalogueBaseEntry() {
        super();
    }


  /**
   * A missing key attribute leaves key null.
   */
  public MessageCatalogueBaseEntry(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("key");
        if (attribute != null) {
          key = attribute.getNodeValue();
          }
  }


  public String getTypeName() {
			return "MessageCatalogueBaseEntry";
		}

  /**
   * Copies only key on top of the superclass fields; an argument of another type throws
   * ClassCastException.
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    MessageCatalogueBaseEntry sourceObject = (MessageCatalogueBaseEntry) object;
    key = sourceObject.key;
  }

  /**
   * Builds an empty instance through the no-argument constructor, then fills it with copyFrom.
   */
  public MessageCatalogueBaseEntry cloneShallow() {
    MessageCatalogueBaseEntry copiedObject = 
      new MessageCatalogueBaseEntry();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer) {
  super.addAttributes(buffer);
  addAttribute(buffer, "key", key);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("MessageCatalogueBaseEntry");
    getElementContents(document, element);
    return element;
  }

  /**
   * A null key is left out of the DOM element, so reading that element back yields null again.
   */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    if (key != null)
      element.setAttribute("key", key + "");
  }
  /**
   * Adds no matches of its own; the result is a fresh list holding the superclass results.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, 
                                     IAnalyserFactory analyserFactory, 
                                     String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, 
                                        location, objectType));
    return _results;
  }

  /**
   * Equality and hashing ignore key, since both delegate to the superclass.
   */
  public boolean equals(java.lang.Object object) {
    return super.equals(object);
  }

  public int hashCode() {
    return super.hashCode();
  }

  

  
  
    private String key = null;
  	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
  
  
}
