/*
 * Represents a multi-result-set definition that holds no state of its own on top of Definition.
 * The node constructor reads nothing from its arguments, copyFrom copies nothing and
 * getElementContents writes nothing. An element from getElementNode is therefore an empty
 * "GTMultiResultSet" tag. esHasInstanceMethod answers true for getResultSet, getMoreResults and
 * close before deferring to the superclass, while esHasClassMethod has no local names and always
 * defers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTMultiResultSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTMultiResultSet extends Definition implements IGTMultiResultSet {
   public GTMultiResultSet() {
      super();
   }

   /**
    * Both node and converter are ignored, so the object is set up exactly as by the no-argument
    * constructor.
    */
   public GTMultiResultSet(Node node, Converter converter) {
      super();
      //No named items
   }

   public String getTypeName() {
      return esClassname;
   }

   public void copyFrom(Object object) {
      //No named items
   }

   /**
    * Because copyFrom does nothing here, the copy is a fresh default instance and none of this
    * object's inherited state is carried over.
    */
   public GTMultiResultSet cloneShallow() {
      GTMultiResultSet copiedObject = new GTMultiResultSet();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document) {
      Element element = document.createElement(esClassname);
      getElementContents(document, element);
      return element;
   }

   /**
    * Does not call super, so no inherited content is written into the element either.
    */
   protected void getElementContents(Document document, Element element) {
      //No named items
   }

   /**
    * Adds nothing of its own; the result is a new list holding the superclass references.
    */
   public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion,analyserFactory,location,itemType));
      return _results;
   }

   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTMultiResultSet";

   public static String getESClassname() {
      return esClassname;
   }

   private static final Set esClassMethodParams = new HashSet();

   public boolean esHasClassMethod(String methodName){
      if(esClassMethodParams.contains(methodName)) return true;
      return super.esHasClassMethod(methodName);
   }

   private static final Set esInstanceMethodParams = new HashSet();

   public static final String esIMgetResultSetString = "getResultSet";
   public static final String esIMgetMoreResultsString = "getMoreResults";
   public static final String esIMcloseString = "close";

   public static final int esIMgetResultSetHash = esIMgetResultSetString.hashCode();
   public static final int esIMgetMoreResultsHash = esIMgetMoreResultsString.hashCode();
   public static final int esIMcloseHash = esIMcloseString.hashCode();

   static {
      // Static fields initialise in textual order, so esInstanceMethodParams must stay declared
      // above this block.
      esInstanceMethodParams.add(esIMgetResultSetString);
      esInstanceMethodParams.add(esIMgetMoreResultsString);
      esInstanceMethodParams.add(esIMcloseString);
   }//end of class initialiser

   public boolean esHasInstanceMethod(String methodName){
      if(esInstanceMethodParams.contains(methodName)) return true;
      return super.esHasInstanceMethod(methodName);
   }

}//end of class
