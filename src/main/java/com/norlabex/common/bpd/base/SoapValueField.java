/*
 * Holds a soapName and javascriptName pair, read from the attributes of a DOM node and written
 * back either as attributes in a buffer or as a new SoapValueField element. Missing attributes
 * leave the fields null, and null fields are omitted from the generated element. Copying,
 * reference search, equality and hashing add nothing to the superclass beyond the two fields that
 * copyFrom transfers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapValueField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SoapValueField extends Definition implements ISoapValueField{
       private String soapName;
       private String javascriptName;

   public SoapValueField () {
      super ();
   }

   /**
    * Reads attributes only; child nodes and the converter are not used here.
    */
   public SoapValueField (Node node, Converter converter) {
      super ();
      NamedNodeMap attributes = node.getAttributes ();
      Node attribute = null;
      attribute = attributes.getNamedItem ("soapName");
      if (attribute != null) {
         soapName = attribute.getNodeValue ();
      }
      attribute = attributes.getNamedItem ("javascriptName");
      if (attribute != null) {
         javascriptName = attribute.getNodeValue ();
      }
   }

   public String getTypeName () {
      return "SoapValueField";
   }

   /**
    * Copies the two names only; the argument must be a SoapValueField, otherwise the cast throws
    * ClassCastException.
    */
   public void copyFrom (Object object) {
      SoapValueField sourceObject =  (SoapValueField)object;
      soapName = sourceObject.soapName;
      javascriptName = sourceObject.javascriptName;
   }

   public SoapValueField cloneShallow () {
      SoapValueField copiedObject = new SoapValueField ();
      copiedObject.copyFrom (this);
      return copiedObject;
   }

   protected void addAttributes (StringBuffer buffer) {
      super.addAttributes (buffer);
      addAttribute (buffer, "soapName", soapName);
      addAttribute (buffer, "javascriptName", javascriptName);
   }

   /**
    * Adds no child elements of its own, and passes false up in place of the incoming localeWritten
    * flag.
    */
   protected void addElements (StringBuffer buffer, boolean localeWritten) {
      super.addElements (buffer, false);
   }

   /**
    * SoapValue appends one element with this SoapValueField tag for each entry of its field array.
    */
   public Node getElementNode (Document document) {
      Element element = document.createElement ("SoapValueField");
      getElementContents (document, element);
      return element;
   }

   /**
    * Only non-null names are written, so an unset name is absent from the element rather than
    * present as an empty attribute.
    */
   protected void getElementContents (Document document, Element element) {
      if (soapName != null) {
         element.setAttribute ("soapName", soapName + "");
      }
      if (javascriptName != null) {
         element.setAttribute ("javascriptName", javascriptName + "");
      }
   }

   public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory factory, String context,
       String objectType) {
      List<IReference> _results = new ArrayList<IReference> ();
      _results.addAll (super.findReferences (searchCriterion, factory, context, objectType));
      return _results;
   }

   public boolean equals (Object object) {
      return super.equals (object);
   }

   public int hashCode () {
      return super.hashCode ();
   }

   public String getSoapName () {
      return soapName;
   }

   public void setSoapName (String string) {
      soapName = string;
   }

   public String getJavascriptName () {
      return javascriptName;
   }

   public void setJavascriptName (String string) {
      javascriptName = string;
   }

}
