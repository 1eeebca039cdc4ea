package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTLMConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * Class GTLMConfiguration.
 *
 */
public class GTLMConfiguration extends Definition implements IGTLMConfiguration
{
   /**
    * Empty constructor.
    * <p>
    */
   public GTLMConfiguration() {}

   /**
    * Constructor from an existing MX XML Node; this type has no members to populate.
    * <p>
    */
   public GTLMConfiguration(Node node, Converter converter)
   {
   }

   /**
    * Gets the type name for MX type.
    * @return Type name string.
    */
   @Override
   public String getTypeName() {
      // Same literal as the DOM element name and esClassname; rename them together.
      return "GTLMConfiguration";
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
   public GTLMConfiguration cloneShallow() {
      // copyFrom in this class has no body, so the copy holds only what the empty constructor
      // sets.
      GTLMConfiguration copiedObject = new GTLMConfiguration();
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
      // localeWritten is ignored; the superclass always gets false.
      super.addElements(sb, false);
   }

   /**
    * Gets the DOM element node.
    * @param document Document.
    * return Node.
    */
   public Node getElementNode(Document document) {
      // The returned element is not yet attached; the caller must insert it.
      Element element = document.createElement("GTLMConfiguration");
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
      // A new list per call; only references found by the superclass appear.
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
      // equals and hashCode both come from the superclass, so equal objects keep equal hashes.
      return super.equals(object);
   }


   /**
    * Gets hashcode.
    */   
   @Override
   public int hashCode() {
      return super.hashCode();
   }

   private static final String esClassname = "GTLMConfiguration";

   /**
    * Gets the ES5 class name.
    */   
   public static String getESClassname() {
      return(esClassname);
   }
   
   /**
    * Empty, so class-method lookups rest on the superclass chain.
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
    * Declared before the static blocks that add to it; static initialisers run in text order.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   
   
   /**
    * Whether the ES5 class has an instance method. For internal use only.
    */
   @Override
   public boolean esHasInstanceMethod(String mthName) {
      return(esInstanceMethodParams.contains(mthName) || super.esHasInstanceMethod(mthName));
   }
   
   public static final String esIMgetPropertyString = "getProperty";
   /**
    * String.hashCode of the name is stable across JVMs by spec, but different names can share a
    * value.
    */
   public static final int esIMgetPropertyHash = esIMgetPropertyString.hashCode();
   static { esInstanceMethodParams.add(esIMgetPropertyString); }
   
   public static final String esIMgetSystemPropertyString = "getSystemProperty";
   public static final int esIMgetSystemPropertyHash = esIMgetSystemPropertyString.hashCode();
   static { esInstanceMethodParams.add(esIMgetSystemPropertyString); }
   
}
