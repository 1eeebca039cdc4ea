/*
 * Extends ReferenceByScope to point at a TypeDefinition and adds a nested flag. The flag is read
 * from the nested attribute, copied by copyFrom, and written back both into StringBuffer output
 * and onto DOM elements tagged TypeDefinitionReference. canReference accepts only TypeDefinition
 * instances, and getTypeDefinition casts the referenced object to that type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITypeDefinition;
import com.norlabex.common.bpd.interfaces.ITypeDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TypeDefinitionReference extends ReferenceByScope implements ITypeDefinitionReference {
   /**
    * Default constructor.
    */
   public TypeDefinitionReference()
   {
   }

   /**
    * A missing nested attribute leaves the flag false. Any value other than "true" (ignoring case)
    * also gives false.
    */
   public TypeDefinitionReference(Node element, Converter c)
   { 
     super(element,c);
     NamedNodeMap attrmap = element.getAttributes();
     Node attr = null;

     attr = attrmap.getNamedItem("nested");
     if(attr != null) 
     { 
        nested = (Boolean.valueOf(attr.getNodeValue())).booleanValue();
     }

   }

   public String getTypeName() { return "TypeDefinitionReference"; }

   /**
    * o must be a TypeDefinitionReference, or the cast throws ClassCastException.
    */
   public void copyFrom( Object o)
   {
      super.copyFrom( o );
    TypeDefinitionReference co = (TypeDefinitionReference) o ;
      nested = co.nested;
   }

   public TypeDefinitionReference cloneShallow()
   {
      TypeDefinitionReference c = new TypeDefinitionReference();
      c.copyFrom( this  );
      return c;
   }

  protected void addAttributes(StringBuffer sb)
  { 
    super.addAttributes(sb);
    addAttribute( sb,  "nested", nested );
  }

  /**
   * Passes false for localeWritten whatever value it receives.
   */
  protected void addElements(StringBuffer sb, boolean localeWritten)
  { 
    super.addElements( sb, false);
  }

   public Node getElementNode(Document doc)
   { Element e = doc.createElement("TypeDefinitionReference");
     getElementContents(doc,e);
     return e;
   }

   protected void getElementContents(Document doc, Element e)
   {
       super.getElementContents(doc,e);
       // Written as "true" or "false", the form the constructor reads back.
       e.setAttribute( "nested", nested + "");
   }

   /**
    * Adds no matches of its own; the list holds only the superclass results.
    */
   public List<IReference> findReferences(ISearchCriterion criterion,
                                          IAnalyserFactory af, String location,
                                          String objectType) 
   {
     List<IReference> _results = new ArrayList<IReference>();
     _results.addAll(super.findReferences(criterion, af, location, objectType) );
      return _results;
   }

   /**
    * Whatever getObject returns is cast, so a non-TypeDefinition object throws ClassCastException,
    * while null comes back as null.
    */
   public final TypeDefinition getTypeDefinition() {
      return (TypeDefinition) getObject();
   }

   public /*override*/ ITypeDefinition getITypeDefinition() {
      return getTypeDefinition();
   }

   public boolean canReference(Object t) {
      return t instanceof TypeDefinition;
   }

   public boolean getNested()
   {
      return nested;
   }

   public void setNested( boolean iNested )
   {
      nested = iNested;
   }

   // member variables

   private boolean nested;

   /**
    * Matches the name TypeDefinition.getTypeName returns.
    */
   public String getReferenceableType() { return "TypeDefinition"; }

} // end class
