/*
 * Holds one history entry as four optional strings (lastEdited, description, newValue, oldValue)
 * on top of Referenceable's data. The Node constructor reads them from same-named XML attributes.
 * addAttributes writes them into a text buffer and getElementContents writes them into a DOM
 * element. copyFrom moves them between instances, and cloneShallow relies on it. Equality and hash
 * codes come from Referenceable alone, so two entries that differ only in these strings compare
 * equal.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHistory;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Container for history information.
 */
public class History extends Referenceable implements IHistory
{
   /**
    * Each field stays null when its attribute is missing; no format is checked, so lastEdited
    * keeps whatever text the XML held.
    */
   private String  lastEdited;
   private String  description;
   private String  newValue;
   private String  oldValue;

   public History()
   { /* empty constructor */ }

   public History(Node node, Converter converter)
   {
      // Process the attributes of this object from the XML node
      super(node, converter);
      // super runs first so Referenceable reads its own attributes from the same node;
      // getAttributes returns null for non-element DOM nodes, so node must be an element.
      NamedNodeMap attributes = node . getAttributes();
      Node attribute          = null;

      // Each lookup reuses the attribute variable, and a missing attribute leaves its field at
      // null.
      attribute = attributes.getNamedItem("lastEdited");
      if(attribute != null)
         lastEdited = attribute.getNodeValue();
      attribute = attributes.getNamedItem("description");
      if(attribute != null)
         description = attribute.getNodeValue();
      attribute = attributes.getNamedItem("newValue");
      if(attribute != null)
         newValue = attribute.getNodeValue();
      attribute = attributes.getNamedItem("oldValue");
      if(attribute != null)
         oldValue = attribute.getNodeValue();
   }

   public String getTypeName()
   {
      return "History";
   }

   public void copyFrom(Object object)
   {
      super.copyFrom(object);
      // The cast throws ClassCastException unless object is a History or a subclass; strings are
      // immutable, so sharing the references does not tie the two objects together.
      History sourceObject = (History) object;

      lastEdited                 = sourceObject.lastEdited;
      description                = sourceObject.description;
      newValue                   = sourceObject.newValue;
      oldValue                   = sourceObject.oldValue;
   }

   public History cloneShallow()
   {
      History copiedObject = new History();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer)
   {
      super.addAttributes(buffer);
      // The order of these calls fixes the order of the attributes in the text output.
      addAttribute(buffer, "lastEdited", lastEdited);
      addAttribute(buffer, "description", description);
      addAttribute(buffer, "newValue", newValue);
      addAttribute(buffer, "oldValue", oldValue);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten)
   {
      // localeWritten is ignored, and Referenceable is always told that no locale has been written
      // yet.
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document)
   {
      Element element = document . createElement("History");
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element)
   {
      super.getElementContents(document, element);
      // Null fields are skipped, so absent values produce no attribute, and reading the element
      // back through the Node constructor leaves them null again.
      if(lastEdited != null)
         element . setAttribute("lastEdited", lastEdited + "");
      if(description != null)
         element . setAttribute("description", description + "");
      if(newValue != null)
         element . setAttribute("newValue", newValue + "");
      if(oldValue != null)
         element . setAttribute("oldValue", oldValue + "");
   }

   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
   {
      List<IReference> _results = new ArrayList<IReference>();
      // The parent's results are copied into a new list, so the returned list can be changed
      // freely.
      _results . addAll(super.findReferences(criterion, analyserFactory, location, objectType) );
      return _results;
   }

   public boolean equals(Object o)
   {
      return super.equals(o);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

   public String getLastEdited()
   { return lastEdited; }

   public void setLastEdited(String lastEdited)
   { this.lastEdited = lastEdited; }

   public String getDescription()
   { return description; }

   public void setDescription(String description)
   { this.description = description; }

   public String getNewValue()
   { return newValue; }

   public void setNewValue(String newValue)
   { this.newValue = newValue; }

   public String getOldValue()
   { return oldValue; }

   public void setOldValue(String oldValue)
   { this.oldValue = oldValue; }
}
