package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTJson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * Class GTJson.
 *
 */
public class GTJson extends Definition implements IGTJson
{
   /**
    * Empty constructor.
    * <p>
    */
   public GTJson() {}

   /**
    * Constructor from an existing MX XML Node; this type has no members to populate.
    * <p>
    */
   public GTJson(Node node, Converter converter)
   {
   }

   /**
    * Gets the type name for MX type.
    * @return Type name string.
    */
   @Override
   public String getTypeName() {
      // Same literal as the DOM element name and esClassname; keep them identical.
      return "GTJson";
   }


   /**
    * Copies members from another object; this type has none to copy.
    * @param objFrom Source to copy.
    */
   public void copyFrom(Object objFrom)
   {
   }

   /**
    * Returns clone of this object.
    * @return Cloned object.
    */
   public GTJson cloneShallow() {
      // copyFrom in this class has no body, so the clone holds only the empty constructor's state.
      GTJson copiedObject = new GTJson();
      // Copy from this object to new object
      copiedObject.copyFrom(this);
      return(copiedObject);
   }


   /**
    * Adds object attributes to StringBuffer.
    * @param sb StringBuffer.
    */
   @Override
   protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
   }

   /**
    * Adds object elements to StringBuffer.
    * @param sb StringBuffer.
    * @param localeWritten ignored; false is passed to the superclass.
    */
   @Override
   protected void addElements(StringBuffer sb, boolean localeWritten) {
      // localeWritten is not forwarded; the superclass is always told false.
      super.addElements(sb, false);
   }

   /**
    * Gets the DOM element node.
    * @param document Document.
    * return Node.
    */
   public Node getElementNode(Document document) {
      // Created detached from the document tree; the caller attaches it.
      Element element = document.createElement("GTJson");
      getElementContents(document, element);
      return(element);
   }

   /**
    * Gets element contents.
    * @param document Document.
    * @param element Element.
    */
   protected void getElementContents(Document document, Element element) {
   }


   /**
    * Finds references to other model objects.
    * @param sc Search criteria (name string, regex pattern, etc.)
    * @param af IAnalyserFactory.
    * @param owner Name of this model object.
    * @param relationshipType Describes the relationship between this object and the referenced object (MX type name).
    * @return List of IReference.
    */
   @Override
   public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory af, String owner, String relationshipType) {
      // A fresh list per call; this type contributes no references beyond the superclass.
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(sc, af, owner, relationshipType));
      return _results;
   }


   /**
    * Gets boolean from equality test.
    * @param object Object.
    */
   @Override
   public boolean equals(Object object) {
      // equals and hashCode both defer to the superclass, so the pair stays consistent.
      return super.equals(object);
   }


   /**
    * Gets hashcode.
    */   
   @Override
   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTJson";

   /**
    * Gets the ES5 class name.
    */   
   public static String getESClassname() {
      return(esClassname);
   }
   
   /**
    * The only set here with entries is this one: these names are class methods, not instance
    * methods. It must be declared above the static blocks that fill it, or the first add would hit
    * null.
    */
   private static final Set esClassMethodParams = new HashSet();
   
   public static final String esCMstringifyString = "stringify";
   /**
    * Hash of the literal, computed once at class load; equal across JVMs but not unique among
    * strings.
    */
   public static final int esCMstringifyHash = esCMstringifyString.hashCode();
   static { esClassMethodParams.add(esCMstringifyString); }
   
   public static final String esCMparseString = "parse";
   public static final int esCMparseHash = esCMparseString.hashCode();
   static { esClassMethodParams.add(esCMparseString); }
   
   public static final String esCMtoFileString = "toFile";
   public static final int esCMtoFileHash = esCMtoFileString.hashCode();
   static { esClassMethodParams.add(esCMtoFileString); }
   
   public static final String esCMfromFileString = "fromFile";
   public static final int esCMfromFileHash = esCMfromFileString.hashCode();
   static { esClassMethodParams.add(esCMfromFileString); }
   
   /**
    * Whether the ES5 class has a method. For internal use only.
    */   
   @Override
   public boolean esHasClassMethod(String mthName) {
      // A name matches if it is in this class's set or in any superclass set.
      return(esClassMethodParams.contains(mthName) || super.esHasClassMethod(mthName));
   }
   
   /**
    * Empty, so instance-method lookups are answered by the superclass alone.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   
   
   /**
    * Whether the ES5 class has an instance method. For internal use only.
    */
   @Override
   public boolean esHasInstanceMethod(String mthName) {
      return(esInstanceMethodParams.contains(mthName) || super.esHasInstanceMethod(mthName));
   }
   
}
