/*
 * Holds the two attributes logicalUrl and namespaceURI of a SoapType definition and moves them
 * between three forms: a DOM node read in the constructor, a text buffer written by addAttributes,
 * and a new DOM element built by getElementNode. Each attribute stays null when its XML attribute
 * is absent, and null values are left off the generated element. Copying, reference search,
 * equality and hashing add nothing beyond the superclass except the two fields transferred by
 * copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SoapType extends Definition implements ISoapType{
       private String logicalUrl;
       private String namespaceURI;

   public SoapType () {
      super ();
   }

   /**
    * Reads attributes only and leaves child elements alone; the converter is not used in this
    * class, but subclasses such as SoapValue pass it through this constructor.
    */
   public SoapType (Node node, Converter converter) {
      super ();
      NamedNodeMap attributes = node.getAttributes ();
      Node attribute = null;
      attribute = attributes.getNamedItem ("logicalUrl");
      if (attribute != null) {
         logicalUrl = attribute.getNodeValue ();
      }
      attribute = attributes.getNamedItem ("namespaceURI");
      if (attribute != null) {
         namespaceURI = attribute.getNodeValue ();
      }
   }

   public String getTypeName () {
      return "SoapType";
   }

   /**
    * Copies only the two fields declared here; the argument must be a SoapType or a subclass,
    * otherwise the cast throws ClassCastException.
    */
   public void copyFrom (Object object) {
      SoapType sourceObject =  (SoapType)object;
      logicalUrl = sourceObject.logicalUrl;
      namespaceURI = sourceObject.namespaceURI;
   }

   /**
    * The copy gets the same two string values; subclasses override this so that the returned
    * object has their own runtime type.
    */
   public SoapType cloneShallow () {
      SoapType copiedObject = new SoapType ();
      copiedObject.copyFrom (this);
      return copiedObject;
   }

   protected void addAttributes (StringBuffer buffer) {
      super.addAttributes (buffer);
      addAttribute (buffer, "logicalUrl", logicalUrl);
      addAttribute (buffer, "namespaceURI", namespaceURI);
   }

   protected void addElements (StringBuffer buffer, boolean localeWritten) {
      super.addElements (buffer, false);
   }

   /**
    * The element name is fixed as SoapType, matching getTypeName; subclasses override this to use
    * their own tag.
    */
   public Node getElementNode (Document document) {
      Element element = document.createElement ("SoapType");
      getElementContents (document, element);
      return element;
   }

   protected void getElementContents (Document document, Element element) {
      if (logicalUrl != null) {
         element.setAttribute ("logicalUrl", logicalUrl + "");
      }
      if (namespaceURI != null) {
         element.setAttribute ("namespaceURI", namespaceURI + "");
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

   public String getLogicalUrl () {
      return logicalUrl;
   }

   public void setLogicalUrl (String string) {
      logicalUrl = string;
   }

   public String getNamespaceURI () {
      return namespaceURI;
   }

   public void setNamespaceURI (String string) {
      namespaceURI = string;
   }

}
