/*
 * Holds a typed reference to a StaleDataPageDefinition on top of TypeDefinitionReference. Storage,
 * copying, XML output and reference search are inherited unchanged. The class supplies the
 * referenceable type name, a guard saying which objects may be referenced, and typed getters that
 * cast the object the base class holds.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStaleDataPageDefinition;
import com.norlabex.common.bpd.interfaces.IStaleDataPageDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StaleDataPageDefinitionReference extends TypeDefinitionReference implements IStaleDataPageDefinitionReference{

    public StaleDataPageDefinitionReference() {
    }

    public StaleDataPageDefinitionReference(Node n, Converter converter) {
        super(n,converter);
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName() {
        return "StaleDataPageDefinitionReference";
    }

    public void copyFrom(Object o)
    {
        super.copyFrom(o);
    }

    public StaleDataPageDefinitionReference cloneShallow() {
        StaleDataPageDefinitionReference result = new StaleDataPageDefinitionReference();
        result.copyFrom(this); // copy property values
        return result;        
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean filterEmbeddedLocales) {
        super.addElements(sb, false);
}    

    public Node getElementNode(Document doc)
    {
        Element e = doc.createElement("StaleDataPageDefinitionReference");
        getElementContents(doc,e);
        return e;
    }
    
    protected void getElementContents(Document doc,Element e)    
    {
        super.getElementContents(doc,e);
    
    }
    
    public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory af, String location,
    String parentMetaTypeName)
    {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(sc, af, location, parentMetaTypeName));
      

      return _results;
    }        


      /**
       * Gives the interface view of the same cast object.
       */
      public IStaleDataPageDefinition getIStaleDataPageDefinition()     {return getStaleDataPageDefinition();}
      /**
       * Casts whatever getObject returns; an object of another class makes this throw
       * ClassCastException, while a null object comes back as null.
       */
      public final StaleDataPageDefinition getStaleDataPageDefinition(){
      return (StaleDataPageDefinition)getObject();
      }

    public String getReferenceableType()
    {
        return "StaleDataPageDefinition";
    }

    /**
     * Accepts StaleDataPageDefinition and any subclass of it; null and every other type give
     * false, since instanceof is false for null.
     */
    public boolean canReference(Object obj)
    {
        if (obj instanceof StaleDataPageDefinition)return true;
        return false;
    }


}
