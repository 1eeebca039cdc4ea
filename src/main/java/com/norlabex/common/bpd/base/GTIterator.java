package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTIterator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * Class GTIterator.
 *
 */
public class GTIterator extends Definition implements IGTIterator
{
   /**
    * Empty constructor.
    * <p>
    */
   public GTIterator() {}

   /**
    * Constructor from an existing MX XML Node; this type has no members to populate.
    * <p>
    */
   public GTIterator(Node node, Converter converter)
   {
   }

   /**
    * Gets the type name for MX type.
    * @return Type name string.
    */
   @Override
   public String getTypeName() {
      // Same literal as the DOM element name and esClassname; rename all three together.
      return "GTIterator";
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
   public GTIterator cloneShallow() {
      // copyFrom in this class has no body, so the clone carries only what the empty constructor
      // sets.
      GTIterator copiedObject = new GTIterator();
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
      // localeWritten is ignored and the superclass always gets false.
      super.addElements(sb, false);
   }

   /**
    * Gets the DOM element node.
    * @param document Document.
    * return Node.
    */
   public Node getElementNode(Document document) {
      // The node is created but not inserted; the caller appends it where needed.
      Element element = document.createElement("GTIterator");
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
      // A new list each call; callers can modify it freely. Only superclass references are
      // included.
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
      // equals and hashCode both come from the superclass, which keeps the equal-implies-same-hash
      // rule intact.
      return super.equals(object);
   }


   /**
    * Gets hashcode.
    */   
   @Override
   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTIterator";

   /**
    * Gets the ES5 class name.
    */   
   public static String getESClassname() {
      return(esClassname);
   }
   
   /**
    * Empty, so class-method lookups fall through to the superclass.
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
    * Must stay above the static blocks that add to it, because static initialisers run in text
    * order.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   
   
   /**
    * Whether the ES5 class has an instance method. For internal use only.
    */
   @Override
   public boolean esHasInstanceMethod(String mthName) {
      return(esInstanceMethodParams.contains(mthName) || super.esHasInstanceMethod(mthName));
   }
   
   public static final String esIMhasNextString = "hasNext";
   /**
    * String.hashCode, fixed by the Java spec and so identical on every JVM. Two names may collide,
    * so confirm against the string.
    */
   public static final int esIMhasNextHash = esIMhasNextString.hashCode();
   static { esInstanceMethodParams.add(esIMhasNextString); }
   
   public static final String esIMnextString = "next";
   public static final int esIMnextHash = esIMnextString.hashCode();
   static { esInstanceMethodParams.add(esIMnextString); }
   
   public static final String esIMremoveString = "remove";
   public static final int esIMremoveHash = esIMremoveString.hashCode();
   static { esInstanceMethodParams.add(esIMremoveString); }
   
}
