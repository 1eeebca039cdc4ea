/*
 * Models a message-format definition whose state and XML handling come from GTFormat, adding only
 * its own type name and one class-level method name. The name "GTMessageFormat" is both the type
 * name and the tag of the DOM element that getElementNode creates, which the inherited
 * getElementContents then fills. esHasClassMethod answers true for "format" and otherwise asks the
 * superclass. esHasInstanceMethod has no local names, so it always defers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTMessageFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTMessageFormat extends GTFormat implements IGTMessageFormat {
   public GTMessageFormat() {
      super();
   }

   public GTMessageFormat(Node node, Converter converter) {
      super(node, converter);
   }

   public String getTypeName() {
      return esClassname;
   }

   public void copyFrom(Object object) {
      super.copyFrom(object);
   }

   public GTMessageFormat cloneShallow() {
      GTMessageFormat copiedObject = new GTMessageFormat();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
   }

   /**
    * The localeWritten argument is ignored: the superclass always receives false, whatever the
    * caller passes.
    */
   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document) {
      // createElement builds a detached element, so the caller must append the returned node to
      // the document tree itself.
      Element element = document.createElement(esClassname);
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element) {
      super.getElementContents(document, element);
   }

   public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
      List<IReference> _results = new ArrayList<IReference>();
      // Results go into a new list, so the caller may change it without touching the superclass
      // result; a null from super would make addAll throw NullPointerException.
      _results.addAll(super.findReferences(criterion,analyserFactory,location,itemType));
      return _results;
   }

   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTMessageFormat";

   public static String getESClassname() {
      return esClassname;
   }

   /**
    * Must stay declared above the static block, because static initialisers run in textual order
    * and the block adds to this set.
    */
   private static final Set esClassMethodParams = new HashSet();

   public boolean esHasClassMethod(String methodName){
      if(esClassMethodParams.contains(methodName)) return true;
      return super.esHasClassMethod(methodName);
   }

   private static final Set esInstanceMethodParams = new HashSet();

   public static final String esCMformatString = "format";
   /**
    * String.hashCode is fixed by the language specification, so this value is the same on every
    * run.
    */
   public static final int esCMformatHash = esCMformatString.hashCode();

   static {
      esClassMethodParams.add(esCMformatString);
   }//end of class initialiser

   public boolean esHasInstanceMethod(String methodName){
      if(esInstanceMethodParams.contains(methodName)) return true;
      return super.esHasInstanceMethod(methodName);
   }

}//end of class
