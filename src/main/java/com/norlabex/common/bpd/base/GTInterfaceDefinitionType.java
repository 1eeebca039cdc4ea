package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTInterfaceDefinitionType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * Class GTInterfaceDefinitionType.
 *
 */
public class GTInterfaceDefinitionType extends GTObjectType implements IGTInterfaceDefinitionType
{
   /**
    * Empty constructor.
    * <p>
    */
   public GTInterfaceDefinitionType() {}

   /**
    * Constructor that populates object from existing MX XML Node, converts IDs to existing objects using Converter.
    * <p>
    */
   public GTInterfaceDefinitionType(Node node, Converter converter)
   {
      // All node parsing and ID conversion is left to GTObjectType; this type reads nothing more
      // from the node.
      super(node, converter);
   }

   /**
    * Gets the type name for MX type.
    * @return Type name string.
    */
   @Override
   public String getTypeName() {
      // Same literal as the DOM element name and esClassname; keep all three in step.
      return "GTInterfaceDefinitionType";
   }


   /**
    * Copies/converts members from one object to another.
    * @param objFrom Source to copy.
    */
   @Override
   public void copyFrom(Object objFrom)
   {
      // Delegates to GTObjectType, so inherited members are copied even though this type adds
      // none.
      super.copyFrom(objFrom);
   }

   /**
    * Returns clone of this object.
    * @return Cloned object.
    */
   @Override
   public GTInterfaceDefinitionType cloneShallow() {
      // The copy starts from the empty constructor, and copyFrom then brings over the GTObjectType
      // members.
      GTInterfaceDefinitionType copiedObject = new GTInterfaceDefinitionType();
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
      // localeWritten is not passed on. The superclass always receives false.
      super.addElements(sb, false);
   }

   /**
    * Gets the DOM element node.
    * @param document Document.
    * return Node.
    */
   @Override
   public Node getElementNode(Document document) {
      // The element is created detached; the caller has to attach it to the document.
      Element element = document.createElement("GTInterfaceDefinitionType");
      getElementContents(document, element);
      return(element);
   }

   /**
    * Gets element contents.
    * @param document Document.
    * @param element Element.
    */
   @Override
   protected void getElementContents(Document document, Element element) {
      // Superclass contents are written into this element, so the tag is this type's name while
      // the children come from GTObjectType.
      super.getElementContents(document, element);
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
      // A fresh list each call; results come only from the superclass chain.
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
      return super.equals(object);
   }


   /**
    * Gets hashcode.
    */   
   @Override
   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTInterfaceDefinitionType";

   /**
    * Gets the ES5 class name.
    */   
   public static String getESClassname() {
      return(esClassname);
   }
   
   /**
    * Private static per class. The empty set leaves class-method lookups entirely to the
    * superclass chain.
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
    * Declared before the static blocks below. Static initialisers run top to bottom, and adding to
    * it earlier would throw NullPointerException.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   
   
   /**
    * Whether the ES5 class has an instance method. For internal use only.
    */
   @Override
   public boolean esHasInstanceMethod(String mthName) {
      // A name matches if it is listed here or in any superclass set.
      return(esInstanceMethodParams.contains(mthName) || super.esHasInstanceMethod(mthName));
   }
   
   public static final String esIMgetInstanceFieldSignaturesString = "getInstanceFieldSignatures";
   /**
    * Hash of the name, computed once when the class loads. It is stable across JVMs, but it is not
    * unique among strings.
    */
   public static final int esIMgetInstanceFieldSignaturesHash = esIMgetInstanceFieldSignaturesString.hashCode();
   static { esInstanceMethodParams.add(esIMgetInstanceFieldSignaturesString); }
   
   public static final String esIMgetStaticFieldSignaturesString = "getStaticFieldSignatures";
   public static final int esIMgetStaticFieldSignaturesHash = esIMgetStaticFieldSignaturesString.hashCode();
   static { esInstanceMethodParams.add(esIMgetStaticFieldSignaturesString); }
   
   public static final String esIMgetInstanceProcedureSignaturesString = "getInstanceProcedureSignatures";
   public static final int esIMgetInstanceProcedureSignaturesHash = esIMgetInstanceProcedureSignaturesString.hashCode();
   static { esInstanceMethodParams.add(esIMgetInstanceProcedureSignaturesString); }
   
   public static final String esIMgetStaticProcedureSignaturesString = "getStaticProcedureSignatures";
   public static final int esIMgetStaticProcedureSignaturesHash = esIMgetStaticProcedureSignaturesString.hashCode();
   static { esInstanceMethodParams.add(esIMgetStaticProcedureSignaturesString); }
   
}
