/*
 * Defines a number format that inherits its state and XML handling from GTFormat and adds five
 * class-level method names. getTypeName returns "GTNumberFormat", the same string used as the tag
 * of the element that getElementNode creates and hands to getElementContents. esHasClassMethod
 * checks format, formatToCurrency, formatToDecimal, formatToPercent and parseToDecimal before
 * asking the superclass. esHasInstanceMethod has no local names, so it always defers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTNumberFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTNumberFormat extends GTFormat implements IGTNumberFormat {
   public GTNumberFormat() {
      super();
   }

   public GTNumberFormat(Node node, Converter converter) {
      super(node, converter);
   }

   public String getTypeName() {
      return esClassname;
   }

   public void copyFrom(Object object) {
      super.copyFrom(object);
   }

   /**
    * Builds a default instance and copies this one into it through copyFrom, which here defers
    * wholly to GTFormat.
    */
   public GTNumberFormat cloneShallow() {
      GTNumberFormat copiedObject = new GTNumberFormat();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      // The superclass always sees false for localeWritten.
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

   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTNumberFormat";

   public static String getESClassname() {
      return esClassname;
   }

   private static final Set esClassMethodParams = new HashSet();

   /**
    * Lookup walks up the class chain: a name in the local set returns true at once, otherwise the
    * superclass decides. Removing a name here can therefore still leave it answered true higher
    * up.
    */
   public boolean esHasClassMethod(String methodName){
      if(esClassMethodParams.contains(methodName)) return true;
      return super.esHasClassMethod(methodName);
   }

   /**
    * Left empty, so instance lookups here always reach the superclass.
    */
   private static final Set esInstanceMethodParams = new HashSet();

   public static final String esCMformatString = "format";
   public static final String esCMformatToCurrencyString = "formatToCurrency";
   public static final String esCMformatToDecimalString = "formatToDecimal";
   public static final String esCMformatToPercentString = "formatToPercent";
   public static final String esCMparseToDecimalString = "parseToDecimal";

   /**
    * Each hash is String.hashCode of its name, fixed by the language specification, so the values
    * hold across runs.
    */
   public static final int esCMformatHash = esCMformatString.hashCode();
   public static final int esCMformatToCurrencyHash = esCMformatToCurrencyString.hashCode();
   public static final int esCMformatToDecimalHash = esCMformatToDecimalString.hashCode();
   public static final int esCMformatToPercentHash = esCMformatToPercentString.hashCode();
   public static final int esCMparseToDecimalHash = esCMparseToDecimalString.hashCode();

   static {
      // The set must be declared above this block, because static initialisers run in textual
      // order.
      esClassMethodParams.add(esCMformatString);
      esClassMethodParams.add(esCMformatToCurrencyString);
      esClassMethodParams.add(esCMformatToDecimalString);
      esClassMethodParams.add(esCMformatToPercentString);
      esClassMethodParams.add(esCMparseToDecimalString);
   }//end of class initialiser

   public boolean esHasInstanceMethod(String methodName){
      if(esInstanceMethodParams.contains(methodName)) return true;
      return super.esHasInstanceMethod(methodName);
   }

}//end of class
