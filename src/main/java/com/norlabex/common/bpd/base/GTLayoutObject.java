package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTLayoutObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * Class GTLayoutObject.
 *
 */
public class GTLayoutObject extends Definition implements IGTLayoutObject
{
   /**
    * Empty constructor.
    * <p>
    */
   public GTLayoutObject() {}

   /**
    * Constructor from an existing MX XML Node; this type has no members to populate.
    * <p>
    */
   public GTLayoutObject(Node node, Converter converter)
   {
   }

   /**
    * Gets the type name for MX type.
    * @return Type name string.
    */
   @Override
   public String getTypeName() {
      // Same literal as the DOM element name and esClassname; keep them identical.
      return "GTLayoutObject";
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
   public GTLayoutObject cloneShallow() {
      // copyFrom in this class has no body, so the clone holds only what the empty constructor
      // sets.
      GTLayoutObject copiedObject = new GTLayoutObject();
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
      // localeWritten is ignored; the superclass is always told false.
      super.addElements(sb, false);
   }

   /**
    * Gets the DOM element node.
    * @param document Document.
    * return Node.
    */
   public Node getElementNode(Document document) {
      // The element is detached until the caller appends it.
      Element element = document.createElement("GTLayoutObject");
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
      // A new list each call; this type adds nothing beyond the superclass references.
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
      // equals and hashCode both delegate to the superclass, so equal objects keep equal hash
      // codes.
      return super.equals(object);
   }


   /**
    * Gets hashcode.
    */   
   @Override
   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTLayoutObject";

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
    * Declared above all the static blocks below. They run in text order, and with eleven names
    * added, any block placed above this line would throw NullPointerException.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   
   
   /**
    * Whether the ES5 class has an instance method. For internal use only.
    */
   @Override
   public boolean esHasInstanceMethod(String mthName) {
      // Matches a name listed here or in any superclass set. Names shared with other classes, such
      // as getProperty, are kept separately in each class's own set.
      return(esInstanceMethodParams.contains(mthName) || super.esHasInstanceMethod(mthName));
   }
   
   public static final String esIMgetChildString = "getChild";
   /**
    * String.hashCode is fixed by the Java spec, so this value is the same on every JVM. A hash
    * match alone does not prove the name, since strings can collide.
    */
   public static final int esIMgetChildHash = esIMgetChildString.hashCode();
   static { esInstanceMethodParams.add(esIMgetChildString); }
   
   public static final String esIMremoveChildString = "removeChild";
   public static final int esIMremoveChildHash = esIMremoveChildString.hashCode();
   static { esInstanceMethodParams.add(esIMremoveChildString); }
   
   public static final String esIMgetFormPropertyString = "getFormProperty";
   public static final int esIMgetFormPropertyHash = esIMgetFormPropertyString.hashCode();
   static { esInstanceMethodParams.add(esIMgetFormPropertyString); }
   
   public static final String esIMgetComponentPropertyString = "getComponentProperty";
   public static final int esIMgetComponentPropertyHash = esIMgetComponentPropertyString.hashCode();
   static { esInstanceMethodParams.add(esIMgetComponentPropertyString); }
   
   public static final String esIMgetPropertyString = "getProperty";
   public static final int esIMgetPropertyHash = esIMgetPropertyString.hashCode();
   static { esInstanceMethodParams.add(esIMgetPropertyString); }
   
   public static final String esIMgetRegistrationString = "getRegistration";
   public static final int esIMgetRegistrationHash = esIMgetRegistrationString.hashCode();
   static { esInstanceMethodParams.add(esIMgetRegistrationString); }
   
   public static final String esIMgetCustomContainerJSONDataString = "getCustomContainerJSONData";
   public static final int esIMgetCustomContainerJSONDataHash = esIMgetCustomContainerJSONDataString.hashCode();
   static { esInstanceMethodParams.add(esIMgetCustomContainerJSONDataString); }
   
   public static final String esIMgetLookupCodeString = "getLookupCode";
   public static final int esIMgetLookupCodeHash = esIMgetLookupCodeString.hashCode();
   static { esInstanceMethodParams.add(esIMgetLookupCodeString); }
   
   public static final String esIMgetIdString = "getId";
   public static final int esIMgetIdHash = esIMgetIdString.hashCode();
   static { esInstanceMethodParams.add(esIMgetIdString); }
   
   public static final String esIMgetNumChildrenString = "getNumChildren";
   public static final int esIMgetNumChildrenHash = esIMgetNumChildrenString.hashCode();
   static { esInstanceMethodParams.add(esIMgetNumChildrenString); }
   
   /**
    * This name is added twice below. A HashSet keeps a single entry, so the second add returns
    * false and changes nothing.
    */
   public static final String esIMinvokeString = "invoke";
   public static final int esIMinvokeHash = esIMinvokeString.hashCode();
   static { esInstanceMethodParams.add(esIMinvokeString); }
   static { esInstanceMethodParams.add(esIMinvokeString); }
   
   public static final String esIMputPropertyString = "putProperty";
   /**
    * Last entry; the set reaches its final contents of eleven distinct names only after this block
    * runs at class initialisation.
    */
   public static final int esIMputPropertyHash = esIMputPropertyString.hashCode();
   static { esInstanceMethodParams.add(esIMputPropertyString); }
   
}
