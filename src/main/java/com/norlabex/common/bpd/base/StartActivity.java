/*
 * Represents the start activity as an internal activity with no properties of its own.
 * Construction from a DOM node, copying, attribute and element output, reference search and
 * equality all defer to InternalActivity. Only the type name and the DOM element name,
 * StartActivity, differ.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStartActivity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StartActivity extends InternalActivity implements IStartActivity{

    public StartActivity() {
    }

    public StartActivity(Node n, Converter converter) {
        super(n,converter);
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName() {
        return "StartActivity";
    }

    public void copyFrom(Object o)
    {
        super.copyFrom(o);
    }

    /**
     * Creating this class and then copying into it keeps the clone's type name and element name as
     * StartActivity rather than the parent's.
     */
    public StartActivity cloneShallow() {
        StartActivity result = new StartActivity();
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
        Element e = doc.createElement("StartActivity");
        getElementContents(doc,e);
        return e;
    }
    
    protected void getElementContents(Document doc,Element e)    
    {
        super.getElementContents(doc,e);
    
    }
    
    /**
     * Copies the superclass results into a new list; the start activity adds no matches of its
     * own.
     */
    public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory af, String location,
    String parentMetaTypeName)
    {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(sc, af, location, parentMetaTypeName));
      

      return _results;
    }        

    /**
     * Equality and hashing are both delegated, so they stay consistent with each other.
     */
    public boolean equals(Object other)
    {
        return super.equals(other);
    }
    public int hashCode()
    {
        return super.hashCode();
    }


}
