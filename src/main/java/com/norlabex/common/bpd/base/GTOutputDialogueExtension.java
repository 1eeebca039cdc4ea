/*
 * Specialises GTDialogueExtension as an output dialogue extension, adding its type name and two
 * instance-callable names. getElementNode creates a "GTOutputDialogueExtension" element and lets
 * the inherited getElementContents fill it. Copying, attributes, equality and reference search all
 * delegate to the superclass. esHasInstanceMethod answers true for setAudioSource and
 * setDynamicAudioSource before deferring, while esHasClassMethod finds no local names and always
 * defers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTOutputDialogueExtension;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTOutputDialogueExtension extends GTDialogueExtension implements IGTOutputDialogueExtension {
   public GTOutputDialogueExtension() {
      super();
   }

   /**
    * All reading of node is left to GTDialogueExtension.
    */
   public GTOutputDialogueExtension(Node node, Converter converter) {
      super(node, converter);
   }

   public String getTypeName() {
      return esClassname;
   }

   public void copyFrom(Object object) {
      super.copyFrom(object);
   }

   /**
    * The copy receives whatever GTDialogueExtension's copyFrom carries over.
    */
   public GTOutputDialogueExtension cloneShallow() {
      GTOutputDialogueExtension copiedObject = new GTOutputDialogueExtension();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      // Ignores localeWritten and always passes false up.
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
    * Keep equals and hashCode delegating together, so that equal instances still share a hash
    * code.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTOutputDialogueExtension";

   public static String getESClassname() {
      return esClassname;
   }

   /**
    * Empty, so esHasClassMethod always reaches the superclass.
    */
   private static final Set esClassMethodParams = new HashSet();

   public boolean esHasClassMethod(String methodName){
      if(esClassMethodParams.contains(methodName)) return true;
      return super.esHasClassMethod(methodName);
   }

   private static final Set esInstanceMethodParams = new HashSet();

   public static final String esIMsetAudioSourceString = "setAudioSource";
   public static final String esIMsetDynamicAudioSourceString = "setDynamicAudioSource";

   /**
    * These are String.hashCode values, computed once at class load and stable across runs under
    * the language specification.
    */
   public static final int esIMsetAudioSourceHash = esIMsetAudioSourceString.hashCode();
   public static final int esIMsetDynamicAudioSourceHash = esIMsetDynamicAudioSourceString.hashCode();

   static {
      // Static fields initialise in textual order, so the set declared above exists before these
      // adds.
      esInstanceMethodParams.add(esIMsetAudioSourceString);
      esInstanceMethodParams.add(esIMsetDynamicAudioSourceString);
   }//end of class initialiser

   public boolean esHasInstanceMethod(String methodName){
      if(esInstanceMethodParams.contains(methodName)) return true;
      return super.esHasInstanceMethod(methodName);
   }

}//end of class
