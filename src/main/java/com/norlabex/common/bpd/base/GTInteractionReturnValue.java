package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTInteractionReturnValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * Class GTInteractionReturnValue.
 *
 */
public class GTInteractionReturnValue extends Definition implements IGTInteractionReturnValue
{
   /**
    * Empty constructor.
    * <p>
    */
   public GTInteractionReturnValue() {}

   /**
    * Constructor from an existing MX XML Node; this type has no members to populate.
    * <p>
    */
   public GTInteractionReturnValue(Node node, Converter converter)
   {
   }

   /**
    * Gets the type name for MX type.
    * @return Type name string.
    */
   @Override
   public String getTypeName() {
      // Same literal as the DOM element name and esClassname below; a rename must change all three
      // together.
      return "GTInteractionReturnValue";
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
   public GTInteractionReturnValue cloneShallow() {
      // copyFrom in this class has no body, so the clone holds only what the empty constructor
      // sets.
      GTInteractionReturnValue copiedObject = new GTInteractionReturnValue();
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
      // localeWritten is not passed on. The superclass is always given false.
      super.addElements(sb, false);
   }

   /**
    * Gets the DOM element node.
    * @param document Document.
    * return Node.
    */
   public Node getElementNode(Document document) {
      // createElement returns a node that is not yet in the tree; the caller has to append it.
      Element element = document.createElement("GTInteractionReturnValue");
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
      // Returns a new list on each call, so callers can change it without touching the superclass
      // result. This type adds no references of its own.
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
      // equals and hashCode both defer to the superclass, so objects that are equal still get
      // equal hash codes.
      return super.equals(object);
   }


   /**
    * Gets hashcode.
    */   
   @Override
   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTInteractionReturnValue";

   /**
    * Gets the ES5 class name.
    */   
   public static String getESClassname() {
      return(esClassname);
   }
   
   /**
    * Private static, so each class has its own set. Inherited names are found through the super
    * call. This set is empty, so the superclass answers alone.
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
    * Must be declared above the static blocks that fill it. Static initialisers run in text order,
    * and an earlier add would hit null.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   
   
   /**
    * Whether the ES5 class has an instance method. For internal use only.
    */
   @Override
   public boolean esHasInstanceMethod(String mthName) {
      return(esInstanceMethodParams.contains(mthName) || super.esHasInstanceMethod(mthName));
   }
   
   public static final String esIMgetMessageString = "getMessage";
   /**
    * String.hashCode is fixed by the Java spec, so this value is the same on every JVM. Different
    * names can share a hash, so a hash match alone does not identify the method.
    */
   public static final int esIMgetMessageHash = esIMgetMessageString.hashCode();
   static { esInstanceMethodParams.add(esIMgetMessageString); }
   
   public static final String esIMgetErrorString = "getError";
   public static final int esIMgetErrorHash = esIMgetErrorString.hashCode();
   static { esInstanceMethodParams.add(esIMgetErrorString); }
   
}
