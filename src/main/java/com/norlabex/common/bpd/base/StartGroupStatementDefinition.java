/*
 * Defines the start-group statement as a group statement definition that adds no properties. Every
 * step, from reading a DOM node through copying, attribute and DOM element output, to reference
 * search and equality, is handed to GroupStatementDefinition. The class changes only the reported
 * type name and the element name, StartGroupStatementDefinition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStartGroupStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StartGroupStatementDefinition extends GroupStatementDefinition implements IStartGroupStatementDefinition{

    public StartGroupStatementDefinition() {
    }

    public StartGroupStatementDefinition(Node n, Converter converter) {
        super(n,converter);
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName() {
        return "StartGroupStatementDefinition";
    }

    public void copyFrom(Object o)
    {
        super.copyFrom(o);
    }

    /**
     * Building this class first and then copying into it keeps the subclass's type name and
     * element name in the clone.
     */
    public StartGroupStatementDefinition cloneShallow() {
        StartGroupStatementDefinition result = new StartGroupStatementDefinition();
        result.copyFrom(this); // copy property values
        return result;        
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean filterEmbeddedLocales) {
        super.addElements(sb, false);
}    

    /**
     * Creates the element under this class's own name and lets the inherited getElementContents
     * fill in its attributes and children.
     */
    public Node getElementNode(Document doc)
    {
        Element e = doc.createElement("StartGroupStatementDefinition");
        getElementContents(doc,e);
        return e;
    }
    
    protected void getElementContents(Document doc,Element e)    
    {
        super.getElementContents(doc,e);
    
    }
    
    /**
     * Returns a fresh list of the superclass's matches, so adding to it leaves the list returned
     * by the superclass unchanged.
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
