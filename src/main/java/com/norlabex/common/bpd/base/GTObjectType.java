/*
 * Extends GTRecordType into an object type with its own type name and two instance-callable names.
 * "GTObjectType" is both the type name and the tag of the element getElementNode builds, which the
 * inherited getElementContents fills. esHasInstanceMethod answers true for getInstanceProcedures
 * and getStaticProcedures, then asks GTRecordType. esHasClassMethod has no local names and always
 * defers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTObjectType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTObjectType extends GTRecordType implements IGTObjectType {
   public GTObjectType() {
      super();
   }

   public GTObjectType(Node node, Converter converter) {
      super(node, converter);
   }

   public String getTypeName() {
      return esClassname;
   }

   public void copyFrom(Object object) {
      super.copyFrom(object);
   }

   /**
    * Returns the concrete type, so callers get a GTObjectType without casting; its contents come
    * from GTRecordType's copyFrom.
    */
   public GTObjectType cloneShallow() {
      GTObjectType copiedObject = new GTObjectType();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      // Always forwards false for localeWritten.
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document) {
      Element element = document.createElement(esClassname);
      // getElementContents is dispatched dynamically, so whichever override applies decides what
      // the element holds.
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element) {
      super.getElementContents(document, element);
   }

   public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
      List<IReference> _results = new ArrayList<IReference>();
      // A null result from the superclass would make addAll throw NullPointerException; an empty
      // one gives an empty list.
      _results.addAll(super.findReferences(criterion,analyserFactory,location,itemType));
      return _results;
   }

   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTObjectType";


   /**
    * Static counterpart of getTypeName, usable without an instance; both return the same constant.
    */
   public static String getESClassname() {
      return esClassname;
   }

   private static final Set esClassMethodParams = new HashSet();

   public boolean esHasClassMethod(String methodName){
      if(esClassMethodParams.contains(methodName)) return true;
      return super.esHasClassMethod(methodName);
   }

   private static final Set esInstanceMethodParams = new HashSet();

   public static final String esIMgetInstanceProceduresString = "getInstanceProcedures";
   public static final String esIMgetStaticProceduresString = "getStaticProcedures";

   public static final int esIMgetInstanceProceduresHash = esIMgetInstanceProceduresString.hashCode();
   public static final int esIMgetStaticProceduresHash = esIMgetStaticProceduresString.hashCode();

   static {
      // Only these two names answer true locally. The set must stay declared above this block,
      // because static fields initialise in textual order.
      esInstanceMethodParams.add(esIMgetInstanceProceduresString);
      esInstanceMethodParams.add(esIMgetStaticProceduresString);
   }//end of class initialiser

   public boolean esHasInstanceMethod(String methodName){
      if(esInstanceMethodParams.contains(methodName)) return true;
      return super.esHasInstanceMethod(methodName);
   }

}//end of class
