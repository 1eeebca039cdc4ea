/*
 * A ColourDefinitionReference written under the tag SplitterOnMoveColour. Parsing, copying,
 * serialisation, reference search, equality and hashing are all inherited; this class fixes only
 * its type name and its XML element name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISplitterOnMoveColour;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SplitterOnMoveColour extends ColourDefinitionReference implements ISplitterOnMoveColour{
   public SplitterOnMoveColour () {
      super ();
   }

   public SplitterOnMoveColour (Node node, Converter converter) {
      super (node, converter);
   }

   @Override
   public String getTypeName () {
      return "SplitterOnMoveColour";
   }

   @Override
   public void copyFrom (Object object) {
      super.copyFrom (object);
   }

   /**
    * Creates a new SplitterOnMoveColour and fills it through the inherited copyFrom, so the copy
    * keeps this runtime type rather than that of the superclass.
    */
   @Override
   public SplitterOnMoveColour cloneShallow () {
      SplitterOnMoveColour copiedObject = new SplitterOnMoveColour ();
      copiedObject.copyFrom (this);
      return copiedObject;
   }

   @Override
   protected void addAttributes (StringBuffer buffer) {
      super.addAttributes (buffer);
   }

   @Override
   protected void addElements (StringBuffer buffer, boolean localeWritten) {
      // The incoming localeWritten flag is not forwarded; false is always passed up.
      super.addElements (buffer, false);
   }

   @Override
   public Node getElementNode (Document document) {
      Element element = document.createElement ("SplitterOnMoveColour");
      getElementContents (document, element);
      return element;
   }

   @Override
   protected void getElementContents (Document document, Element element) {
      super.getElementContents (document, element);
   }

   @Override
   public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory factory, String context,
       String objectType) {
      // Returns a new list that holds the superclass results, so callers can add to it without
      // changing the list the superclass returned.
      List<IReference> _results = new ArrayList<IReference> ();
      _results.addAll (super.findReferences (searchCriterion, factory, context, objectType));
      return _results;
   }

   @Override
   public boolean equals (Object object) {
      return super.equals (object);
   }

   @Override
   public int hashCode () {
      return super.hashCode ();
   }

}
