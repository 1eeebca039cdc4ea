package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTLayoutHints;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * Class GTLayoutHints.
 *
 */
public class GTLayoutHints extends Definition implements IGTLayoutHints
{
   /**
    * Empty constructor.
    * <p>
    */
   public GTLayoutHints() {}

   /**
    * Constructor from an existing MX XML Node; this type has no members to populate.
    * <p>
    */
   public GTLayoutHints(Node node, Converter converter)
   {
   }

   /**
    * Gets the type name for MX type.
    * @return Type name string.
    */
   @Override
   public String getTypeName() {
      // Same literal as the DOM element name and esClassname; change all three together.
      return "GTLayoutHints";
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
   public GTLayoutHints cloneShallow() {
      // copyFrom in this class has no body, so the clone carries only the empty constructor's
      // state.
      GTLayoutHints copiedObject = new GTLayoutHints();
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
      // localeWritten is not passed on; the superclass always receives false.
      super.addElements(sb, false);
   }

   /**
    * Gets the DOM element node.
    * @param document Document.
    * return Node.
    */
   public Node getElementNode(Document document) {
      // createElement does not insert the node; the caller has to append it.
      Element element = document.createElement("GTLayoutHints");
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
      // A fresh list each call, holding only superclass references.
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
      // equals and hashCode both defer to the superclass, keeping the two consistent.
      return super.equals(object);
   }


   /**
    * Gets hashcode.
    */   
   @Override
   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTLayoutHints";

   /**
    * Gets the ES5 class name.
    */   
   public static String getESClassname() {
      return(esClassname);
   }
   
   /**
    * Empty, so class-method lookups are left to the superclass chain.
    */
   private static final Set esClassMethodParams = new HashSet();

   /**
    * Whether the ES5 class has a method. For internal use only.
    */   
   @Override
   public boolean esHasClassMethod(String mthName) {
      return(esClassMethodParams.contains(mthName) || super.esHasClassMethod(mthName));
   }
   
   /**
    * Must precede the static blocks below; an add that ran first would hit null.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   
   
   /**
    * Whether the ES5 class has an instance method. For internal use only.
    */
   @Override
   public boolean esHasInstanceMethod(String mthName) {
      return(esInstanceMethodParams.contains(mthName) || super.esHasInstanceMethod(mthName));
   }
   
   public static final String esIMsetString = "set";
   /**
    * Hash of the literal, computed at class load. It is the same on every JVM but can collide with
    * other names.
    */
   public static final int esIMsetHash = esIMsetString.hashCode();
   static { esInstanceMethodParams.add(esIMsetString); }
   
   public static final String esIMgetString = "get";
   public static final int esIMgetHash = esIMgetString.hashCode();
   static { esInstanceMethodParams.add(esIMgetString); }
   
   public static final String esIMhasString = "has";
   public static final int esIMhasHash = esIMhasString.hashCode();
   static { esInstanceMethodParams.add(esIMhasString); }
   
}
