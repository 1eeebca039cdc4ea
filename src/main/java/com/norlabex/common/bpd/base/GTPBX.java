/*
 * Holds a PBX definition that keeps no state of its own on top of Definition and exposes eleven
 * class-level method names. The node constructor, copyFrom and getElementContents do nothing. As a
 * result, getElementNode yields an empty "GTPBX" element and cloneShallow yields a fresh default
 * instance. esHasClassMethod checks names such as register, makeCall, transferStart and
 * redirectCall before asking Definition, while esHasInstanceMethod has no local names and always
 * defers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPBX;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTPBX extends Definition implements IGTPBX {
   public GTPBX() {
      super();
   }

   /**
    * Neither argument is read, so a GTPBX built from a node starts out exactly as the no-argument
    * constructor leaves it.
    */
   public GTPBX(Node node, Converter converter) {
      super();
      //No named items
   }

   public String getTypeName() {
      return esClassname;
   }

   /**
    * Copies nothing and does not call super, so no Definition state moves across either.
    */
   public void copyFrom(Object object) {
      //No named items
   }

   /**
    * Because copyFrom is empty, the returned object never reflects this instance's state.
    */
   public GTPBX cloneShallow() {
      GTPBX copiedObject = new GTPBX();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      // localeWritten is dropped; the superclass is always called with false.
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document) {
      Element element = document.createElement(esClassname);
      getElementContents(document, element);
      return element;
   }

   /**
    * Writes no children and skips super, leaving the element from getElementNode empty.
    */
   protected void getElementContents(Document document, Element element) {
      //No named items
   }

   /**
    * The new list holds just what Definition finds; this class adds no references of its own.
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

   private static final String esClassname = "GTPBX";

   public static String getESClassname() {
      return esClassname;
   }

   private static final Set esClassMethodParams = new HashSet();

   /**
    * Returns true for any of the eleven local names without consulting Definition; other names
    * fall through to it.
    */
   public boolean esHasClassMethod(String methodName){
      if(esClassMethodParams.contains(methodName)) return true;
      return super.esHasClassMethod(methodName);
   }

   /**
    * Left empty, so every instance-method lookup is answered by Definition.
    */
   private static final Set esInstanceMethodParams = new HashSet();

   public static final String esCMregisterString = "register";
   public static final String esCMunregisterString = "unregister";
   public static final String esCMmakeCallString = "makeCall";
   public static final String esCManswerCallString = "answerCall";
   public static final String esCMholdCallString = "holdCall";
   public static final String esCMretrieveCallString = "retrieveCall";
   public static final String esCMclearCallString = "clearCall";
   public static final String esCMclearConnectionString = "clearConnection";
   public static final String esCMtransferStartString = "transferStart";
   public static final String esCMtransferExecuteString = "transferExecute";
   public static final String esCMredirectCallString = "redirectCall";

   /**
    * Each hash is String.hashCode of the matching name, fixed by the language specification.
    */
   public static final int esCMregisterHash = esCMregisterString.hashCode();
   public static final int esCMunregisterHash = esCMunregisterString.hashCode();
   public static final int esCMmakeCallHash = esCMmakeCallString.hashCode();
   public static final int esCManswerCallHash = esCManswerCallString.hashCode();
   public static final int esCMholdCallHash = esCMholdCallString.hashCode();
   public static final int esCMretrieveCallHash = esCMretrieveCallString.hashCode();
   public static final int esCMclearCallHash = esCMclearCallString.hashCode();
   public static final int esCMclearConnectionHash = esCMclearConnectionString.hashCode();
   public static final int esCMtransferStartHash = esCMtransferStartString.hashCode();
   public static final int esCMtransferExecuteHash = esCMtransferExecuteString.hashCode();
   public static final int esCMredirectCallHash = esCMredirectCallString.hashCode();

   static {
      // Adds to a HashSet, which keeps one copy per name. The set must be declared above this
      // block, because static initialisers run in textual order.
      esClassMethodParams.add(esCMregisterString);
      esClassMethodParams.add(esCMunregisterString);
      esClassMethodParams.add(esCMmakeCallString);
      esClassMethodParams.add(esCManswerCallString);
      esClassMethodParams.add(esCMholdCallString);
      esClassMethodParams.add(esCMretrieveCallString);
      esClassMethodParams.add(esCMclearCallString);
      esClassMethodParams.add(esCMclearConnectionString);
      esClassMethodParams.add(esCMtransferStartString);
      esClassMethodParams.add(esCMtransferExecuteString);
      esClassMethodParams.add(esCMredirectCallString);
      esClassMethodParams.add(esCMredirectCallString);
   }//end of class initialiser

   public boolean esHasInstanceMethod(String methodName){
      if(esInstanceMethodParams.contains(methodName)) return true;
      return super.esHasInstanceMethod(methodName);
   }

}//end of class
