/*
 * Extends SoapType with a localPart attribute and an ordered array of SoapValueField children. The
 * constructor lets SoapType read the inherited attributes, then walks the child nodes, turns each
 * into an object through the converter and keeps only the SoapValueField results, in document
 * order. The same array drives serialisation, where addElements and getElementContents emit one
 * child per field after the attributes, and findReferences, which searches each field. The add and
 * remove methods build a replacement array instead of changing the old one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapValue;
import com.norlabex.common.bpd.interfaces.ISoapValueField;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SoapValue extends SoapType implements ISoapValue{
       private String localPart;
       /**
        * After the node constructor this is an empty array rather than null, but the no-argument
        * constructor leaves it null.
        */
       private SoapValueField [] soapValueFields;

   public SoapValue () {
      super ();
   }

   public SoapValue (Node node, Converter converter) {
      super (node, converter);
      NamedNodeMap attributes = node.getAttributes ();
      Node attribute = null;
      attribute = attributes.getNamedItem ("localPart");
      if (attribute != null) {
         localPart = attribute.getNodeValue ();
      }
      Vector soapValueFieldsV = new Vector ();
      // The empty array also serves as the typed seed for toArray below, so the result is a
      // SoapValueField[] even when no child matches.
      soapValueFields = new SoapValueField [0];
      for (Node childNode = node.getFirstChild (); childNode != null; childNode = childNode.getNextSibling ()) {
         String nodeName = childNode.getNodeName ();
         // Skips locale children (names ending _loc) and DOM pseudo-nodes such as #text and
         // #comment, whose names start with '#'.
         if ((nodeName.endsWith ("_loc")) || (nodeName.charAt (0) == '#')) continue;
         // An object already registered for this node is reused; only on a null result does the
         // converter build one, which is then recorded with putConverted.
         Object nodeObject = getConverted (childNode);
         if (nodeObject == null) {
            nodeObject = converter.elementToObject (nodeName, childNode);
            putConverted (childNode, nodeObject);
         }
         // Nodes the converter could not turn into anything, or turned into something that is not
         // a Definition, are looked up again under the qualified name SoapValue$<name>; the nested
         // lookup runs only while nothing has been produced.
         if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
            nodeName = "SoapValue$" + nodeName;
            if (nodeObject == null) {
               nodeObject = converter.elementToNestedObject (this, SoapValue.class, nodeName, childNode);
               putConverted (childNode, nodeObject);
            }
         }
         // Example: the children SoapValueField, #text, SoapValueField yield a two-element array;
         // anything converted to another type is dropped.
         if (nodeObject instanceof SoapValueField) {
            soapValueFieldsV.addElement (nodeObject);
         }
      }
      soapValueFields = (SoapValueField [])soapValueFieldsV.toArray (soapValueFields);
   }

   public String getTypeName () {
      return "SoapValue";
   }

   public void copyFrom (Object object) {
      super.copyFrom (object);
      SoapValue sourceObject =  (SoapValue)object;
      localPart = sourceObject.localPart;
      // Shares the source's array reference, so setSoapValueField on either object is seen by
      // both; addSoapValueField and removeSoapValueField assign a new array and end that sharing.
      soapValueFields = sourceObject.soapValueFields;
   }

   public SoapValue cloneShallow () {
      SoapValue copiedObject = new SoapValue ();
      copiedObject.copyFrom (this);
      return copiedObject;
   }

   protected void addAttributes (StringBuffer buffer) {
      super.addAttributes (buffer);
      addAttribute (buffer, "localPart", localPart);
   }

   protected void addElements (StringBuffer buffer, boolean localeWritten) {
      super.addElements (buffer, false);
      addArrayOfElements (buffer, soapValueFields);
   }

   public Node getElementNode (Document document) {
      Element element = document.createElement ("SoapValue");
      getElementContents (document, element);
      return element;
   }

   protected void getElementContents (Document document, Element element) {
      super.getElementContents (document, element);
      if (localPart != null) {
         element.setAttribute ("localPart", localPart + "");
      }
      if (soapValueFields != null) {
         for (int i = 0; i < soapValueFields.length; i++) {
            element.appendChild (soapValueFields [i].getElementNode (document));
         }
      }
   }

   public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory factory, String context,
       String objectType) {
      List<IReference> _results = new ArrayList<IReference> ();
      _results.addAll (super.findReferences (searchCriterion, factory, context, objectType));
      // Each field is searched with the context extended by .soapValueFields; for example, the
      // context Page becomes Page.soapValueFields.
      for (int i = 0; i < soapValueFields.length; i++) {
         addToResults (searchCriterion, factory, _results, soapValueFields [i], context + ".soapValueFields",
             objectType);
      }
      return _results;
   }

   public boolean equals (Object object) {
      return super.equals (object);
   }

   public int hashCode () {
      return super.hashCode ();
   }

   public String getLocalPart () {
      return localPart;
   }

   public void setLocalPart (String string) {
      localPart = string;
   }

   public SoapValueField [] getSoapValueFields () {
      return soapValueFields;
   }

   public void setSoapValueFields (SoapValueField [] soapValueFields) {
      this.soapValueFields = soapValueFields;
   }

   public ISoapValueField [] getISoapValueFields () {
      return getSoapValueFields ();
   }

   /**
    * Replaces the array with one of the given size whose slots stay null until setSoapValueField
    * fills them.
    */
   public SoapValueField [] newSoapValueFields (int size) {
      soapValueFields = new SoapValueField [size];
      return soapValueFields;
   }

   /**
    * Grows the array by exactly one and appends at the end, treating a null array as empty; for
    * example, length 2 becomes 3 with the new field at index 2.
    */
   public void addSoapValueField (SoapValueField soapValueField) {
      SoapValueField [] newArray;
      if (soapValueFields == null) {
         newArray = new SoapValueField [1];
      }
      else {
         newArray = new SoapValueField [soapValueFields.length + 1];
         System.arraycopy (soapValueFields, 0, newArray, 0, soapValueFields.length);
      }
      soapValueFields = newArray;
      soapValueFields [soapValueFields.length - 1] = soapValueField;
   }

   public SoapValueField getSoapValueField (int i) {
      return soapValueFields [i];
   }

   public ISoapValueField getISoapValueField (int i) {
      return getSoapValueField (i);
   }

   /**
    * Rebuilds the array without the first element that equals the argument. If none matches, the
    * contents stay the same but a new array is still assigned, and the result is non-null even
    * when the array was null.
    */
   public void removeSoapValueField (SoapValueField soapValueField) {
      Vector soapValueFieldsV = new Vector ();
      if (soapValueFields != null) {
         for (int i = 0; i < soapValueFields.length; i++) soapValueFieldsV.addElement (soapValueFields [i]);
      }
      soapValueFieldsV.remove (soapValueField);
      soapValueFields = new SoapValueField [0];
      soapValueFields = (SoapValueField [])soapValueFieldsV.toArray (soapValueFields);
   }

   public void setSoapValueField (int index, SoapValueField soapValueField) {
      soapValueFields [index] = soapValueField;
   }

   /**
    * Reports 0 for a null array instead of throwing.
    */
   public int getNumberSoapValueFields () {
      return soapValueFields != null ? soapValueFields.length : 0;
   }

}
