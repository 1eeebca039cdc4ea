package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * GT Media.        <ul>
 *                  <li><b>Element name:</b>GTClient
 *                  <li><b>Base types:</b>Definition 
 *                     <ul><li>Definition
 *                     <ul><li>GTClient</li>
 *                     </ul>              </li>
 *                  </ul>           </li>
 *                  <li> <br/>
 *                  </li>
 *                  <li><b>Package:</b>classes
 *                  </li>
 *                  </ul> 
 *                  <p>
 * 
 */

public class GTClient extends Definition implements IGTClient 
{
   
   /**
    * Static, so each subclass keeps its own value. getESClassname is hidden rather than
    * overridden, so call it on the class itself, not through a supertype reference.
    */
   private static final String esClassname = "GTClient";

   /**
    * Unparsed constructor.
    */
   public GTClient () {}

   /**
    * Constructor called from parsed XML.
    * @param node DOM node to parse.
    * @param objectMap map to use for cross reference resolution.
    */
   public GTClient(Node node, Converter objectMap) 
   {
   }
    
   /** 
    * Get the type to which this instance belongs.
    * @return "GTClient".
    */
   public String getTypeName() 
   {
      return "GTClient";
   }

   /** 
    * Copy contents from another instance - assumes that the types match.
    * @param sourceObject Object to copy contents from.
    */
   public void copyFrom(Object sourceObject) 
   {
   }

   /**
    * @return a new instance of this class with all its attribute and constituent
    * values copied from this instance.
    * 
    */
   public GTClient cloneShallow() 
   {
      // The copy is made with the no-arg constructor and filled only by copyFrom, so any field
      // added to this class must also be copied there.
      GTClient de = new GTClient();
      
      de.copyFrom(this);
      
      return de;
      
   }
       
   /**
    * Prepend the attributes of this instance to a StringBuffer.
    * @param buff StringBuffer to prepend to.
    */
   protected void addAttributes(StringBuffer buff) 
   {
      super.addAttributes(buff);
      
      
   }
      
   /**
    * Prepend the constituent elements of this instance to a StringBuffer.
    * @param buff StringBuffer to prepend to.
    * @param localeWritten ignored; false is passed to the superclass.
    */
   protected void addElements(StringBuffer buff,boolean localeWritten) 
   {
      super.addElements(buff,false);
        
   }

   /**
    * The element name matches getTypeName. Contents come from the overridable getElementContents,
    * so a subclass fills this same element.
    */
   public Node getElementNode(Document doc)
   {
       Element element = doc.createElement("GTClient");
       getElementContents(doc,element);
       return element;
   }
   
   /**
    * @param doc Document object required to construct a DOM Element
    * @param element The Element DOM object to add to.
    */
   protected void getElementContents(Document doc,Element element ) 
   {
   }

   
    /**
     * Find references to the identified object.
     * 
     */
   public List<IReference> findReferences(ISearchCriterion criterion,
            IAnalyserFactory factory, String location,
            String objectType) 
   {
        // A new list is returned, so callers may change it without affecting the list the
        // superclass gave back.
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, factory, location, objectType));

        return _results;
    }


   /**
    * An G=equals N comparison, using only the PRIMITIVE properties.
    * @param o Object to compare.
    * @return true if this and o have equal values for primitive-valued properties.
    */   
   public boolean equals(Object o)
   {
      // Equality and the hash below both come only from Definition. A property compared here must
      // also feed hashCode, or equal objects could hash differently.
      if (!super.equals(o)) return false;
      return true;
   }

    /**
     * A consistent hashCode method.
     * @return an int based on the values of the primitive-valued properties.
     */
   public int hashCode()
   {
      int hc = super.hashCode();
      
      return hc;
   }

   public static String getESClassname() {
      return esClassname;
   }

   /**
    * Raw set of script-visible class method names, filled once by the static block below. Lookups
    * are exact and case-sensitive.
    */
   private static final Set esClassMethodParams = new HashSet();
   public boolean esHasClassMethod(String methodName) {
      return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
   }

   /**
    * Nothing is added to this set, so instance-method queries are answered by the superclass
    * alone.
    */
   private static final Set esInstanceMethodParams = new HashSet();
   public boolean esHasInstanceMethod(String methodName) {
      return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
   }

   public static final String esCMloadResourceString = "loadResource";
   /**
    * String.hashCode is fixed by the language, so these values are the same on every JVM. They are
    * computed at class load and are not constant expressions, so they cannot be switch case
    * labels. A matching hash still needs a string compare, since different names can collide.
    */
   public static final int esCMloadResourceHash = esCMloadResourceString.hashCode();

   public static final String esCMloadResourcesString = "loadResources";
   public static final int esCMloadResourcesHash = esCMloadResourcesString.hashCode();

   public static final String esCMforwardString = "forward";
   public static final int esCMforwardHash = esCMforwardString.hashCode();

   public static final String esCMbackString = "back";
   /**
    * For example, "back" hashes to 98*31^3 + 97*31^2 + 99*31 + 107 = 3015911.
    */
   public static final int esCMbackHash = esCMbackString.hashCode();

   public static final String esCMpushStateString = "pushState";
   public static final int esCMpushStateHash = esCMpushStateString.hashCode();

   // Register the class methods available to scripts.
   static {
      // This block must stay below the set declaration. Static initialisers run in textual order,
      // and using the set before its declaration will not compile.
      esClassMethodParams.add(esCMloadResourceString);
      esClassMethodParams.add(esCMloadResourcesString);
      esClassMethodParams.add(esCMforwardString);
      esClassMethodParams.add(esCMbackString);
      esClassMethodParams.add(esCMpushStateString);
   }

}
