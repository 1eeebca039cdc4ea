/*
 * Adds a message-package object definition on top of ObjectDefinition, contributing its own type
 * name and three instance-callable names. getTypeName and getESClassname both return
 * "GTMessagePackage". That name is also the tag of the element getElementNode creates before the
 * overridable getElementContents fills it. esHasInstanceMethod answers true for send, getContent
 * and setContent and otherwise asks the superclass; esHasClassMethod has no local names and always
 * defers. Copying, XML output, equality and reference search all come unchanged from the
 * superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTMessagePackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTMessagePackage extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTMessagePackage {
   public GTMessagePackage() {
      super();
   }

   public GTMessagePackage(Node node, Converter converter) {
      super(node, converter);
   }

   public String getTypeName() {
      return esClassname;
   }

   public void copyFrom(Object object) {
      super.copyFrom(object);
   }

   /**
    * Starts from a default instance and copies through copyFrom, so what is carried over is
    * whatever the superclass copyFrom copies.
    */
   public GTMessagePackage cloneShallow() {
      GTMessagePackage copiedObject = new GTMessagePackage();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      // Passes false for localeWritten, whatever the caller supplied.
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document) {
      Element element = document.createElement(esClassname);
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element) {
      super.getElementContents(document, element);
   }

   public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion,analyserFactory,location,itemType));
      return _results;
   }

   /**
    * Equality and hashCode both delegate, which keeps the superclass's equals/hashCode pairing
    * intact; change them together.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTMessagePackage";

   public static String getESClassname() {
      return esClassname;
   }

   private static final Set esClassMethodParams = new HashSet();

   public boolean esHasClassMethod(String methodName){
      if(esClassMethodParams.contains(methodName)) return true;
      return super.esHasClassMethod(methodName);
   }

   private static final Set esInstanceMethodParams = new HashSet();

   /**
    * The content name is not added to either set below, so neither lookup in this class answers
    * true for it; it only has a hash constant.
    */
   public static final String esIFcontentString = "content";
   public static final String esIMgetContentString = "getContent";
   public static final String esIMsetContentString = "setContent";
   public static final String esIMsendString = "send";

   public static final int esIFcontentHash = esIFcontentString.hashCode();
   public static final int esIMgetContentHash = esIMgetContentString.hashCode();
   public static final int esIMsetContentHash = esIMsetContentString.hashCode();
   public static final int esIMsendHash = esIMsendString.hashCode();

   static {
      // Runs once at class load. The set declared above must already exist, because static fields
      // initialise in textual order.
      esInstanceMethodParams.add(esIMsendString);
      esInstanceMethodParams.add(esIMgetContentString);
      esInstanceMethodParams.add(esIMsetContentString);
   }//end of class initialiser

   public boolean esHasInstanceMethod(String methodName){
      if(esInstanceMethodParams.contains(methodName)) return true;
      return super.esHasInstanceMethod(methodName);
   }

}//end of class
