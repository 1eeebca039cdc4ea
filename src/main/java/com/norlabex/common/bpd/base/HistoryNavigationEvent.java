/*
 * A UIEvent subtype that adds no fields of its own. Reading from a Node and writing to a buffer or
 * DOM element all delegate to UIEvent, and this class only fixes the type name and element tag as
 * "HistoryNavigationEvent". cloneShallow creates an empty instance and relies on copyFrom, which
 * copies only UIEvent's state.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHistoryNavigationEvent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HistoryNavigationEvent extends UIEvent implements IHistoryNavigationEvent
{
   
   public HistoryNavigationEvent()
   { /* empty constructor */ }

   public HistoryNavigationEvent(Node node, Converter converter)
   { super(node, converter); }

   public String getTypeName()
   {
      return "HistoryNavigationEvent";
   }

   public void copyFrom(Object object)
   {
      super.copyFrom(object);
   }

   public HistoryNavigationEvent cloneShallow()
   {
      // The new instance starts empty, and everything it holds comes from UIEvent's copyFrom.
      HistoryNavigationEvent copiedObject = new HistoryNavigationEvent();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer)
   {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten)
   {
      // The caller's localeWritten flag is replaced by false before delegating.
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document)
   {
      // The tag is set here, while the attributes and children come from UIEvent's
      // getElementContents.
      Element element = document . createElement("HistoryNavigationEvent");
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element)
   {
      super.getElementContents(document, element);
   }

   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
   {
      // The results are copied into a new list, so callers never receive the parent's own list.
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
