/*
 * Defines the stale-data page type as a standard page definition that adds no properties of its
 * own. Parsing, copying, attribute and element output, reference search and equality all pass
 * straight to StandardPageDefinition, so its markupText is what gets stored and written. The class
 * changes only the reported type name and the DOM element name, StaleDataPageDefinition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStaleDataPageDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StaleDataPageDefinition extends StandardPageDefinition implements IStaleDataPageDefinition{

    public StaleDataPageDefinition() {
    }

    public StaleDataPageDefinition(Node n, Converter converter) {
        super(n,converter);
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName() {
        return "StaleDataPageDefinition";
    }

    public void copyFrom(Object o)
    {
        super.copyFrom(o);
    }

    /**
     * Creating this class first and then calling copyFrom keeps the subclass's getTypeName and
     * getElementNode in the copy, rather than the parent's.
     */
    public StaleDataPageDefinition cloneShallow() {
        StaleDataPageDefinition result = new StaleDataPageDefinition();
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
        Element e = doc.createElement("StaleDataPageDefinition");
        getElementContents(doc,e);
        return e;
    }
    
    protected void getElementContents(Document doc,Element e)    
    {
        super.getElementContents(doc,e);
    
    }
    
    /**
     * Returns a new list holding only the superclass's matches, so the result is whatever the
     * inherited search finds, passed through StandardPageDefinition.
     */
    public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory af, String location,
    String parentMetaTypeName)
    {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(sc, af, location, parentMetaTypeName));
      

      return _results;
    }        

    public boolean equals(Object other)
    {
        return super.equals(other);
    }
    public int hashCode()
    {
        return super.hashCode();
    }


}
