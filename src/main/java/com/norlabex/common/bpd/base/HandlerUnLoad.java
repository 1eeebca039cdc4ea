/*
 * Represents a handler node that adds no data of its own. Reading, writing, copying, equality and
 * reference search all go through Handler, and this class only fixes the type name and element tag
 * as "HandlerUnLoad". Cloning creates an empty instance and lets copyFrom fill it, so any field
 * added here later must also be copied in copyFrom to survive cloneShallow.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHandlerUnLoad;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HandlerUnLoad extends Handler implements IHandlerUnLoad
{
   
   public HandlerUnLoad()
   { /* empty constructor */ }

   public HandlerUnLoad(Node node, Converter converter)
   { super(node, converter); }

   public String getTypeName()
   {
      return "HandlerUnLoad";
   }

   public void copyFrom(Object object)
   {
      super.copyFrom(object);
   }

   public HandlerUnLoad cloneShallow()
   {
      // The no-argument constructor leaves every field at its default, and copyFrom then copies
      // Handler's state into the new object.
      HandlerUnLoad copiedObject = new HandlerUnLoad();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer)
   {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten)
   {
      // The caller's localeWritten flag is not forwarded; false is always passed, so Handler
      // decides locale output as if nothing had been written yet.
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document)
   {
      // The element is created in the caller's document but not attached to it; placing the
      // returned node is up to the caller.
      Element element = document . createElement("HandlerUnLoad");
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element)
   {
      super.getElementContents(document, element);
   }

   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
   {
      // A fresh list is returned, so callers can add to it without changing whatever list Handler
      // produced.
      List<IReference> _results = new ArrayList<IReference>();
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
}
