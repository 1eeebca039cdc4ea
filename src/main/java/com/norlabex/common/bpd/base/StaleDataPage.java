/*
 * Models a stale-data page as a URL resource with one extra string, markup, and moves it between
 * three forms: a DOM node read in the constructor, a StringBuffer attribute list, and a DOM
 * element built by getElementNode. Each step calls the superclass first and then handles markup,
 * so inherited attributes come before it. copyFrom and cloneShallow carry the inherited state plus
 * markup, while reference search and equality are left wholly to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStaleDataPage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StaleDataPage extends URLResource implements IStaleDataPage{

    public StaleDataPage() {
    }

    /**
     * Reads the inherited properties through the superclass, then takes markup from the node's
     * attribute of that name; if the attribute is absent, markup stays null.
     */
    public StaleDataPage(Node n, Converter converter) {
        super(n,converter);
        NamedNodeMap nnm = n.getAttributes();
        Node nm = null;
                      nm = nnm.getNamedItem("markup"); if (nm != null)markup = nm.getNodeValue();
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName() {
        return "StaleDataPage";
    }

    public void copyFrom(Object o)
    {
        super.copyFrom(o);
        StaleDataPage other = (StaleDataPage)o;

        markup = other.markup;
    }

    public StaleDataPage cloneShallow() {
        StaleDataPage result = new StaleDataPage();
        result.copyFrom(this); // copy property values
        return result;        
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
          addAttribute(sb,"markup", markup);
    }

    protected void addElements(StringBuffer sb, boolean filterEmbeddedLocales) {
        super.addElements(sb, false);
}    

    public Node getElementNode(Document doc)
    {
        Element e = doc.createElement("StaleDataPage");
        getElementContents(doc,e);
        return e;
    }
    
    protected void getElementContents(Document doc,Element e)    
    {
        super.getElementContents(doc,e);
          // A null markup is left out, so a page without one reads back with markup still null.
          if (markup != null) e.setAttribute("markup", markup+ "");
    
    }
    
    public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory af, String location,
    String parentMetaTypeName)
    {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(sc, af, location, parentMetaTypeName));
      

      return _results;
    }        

    /**
     * markup is not compared here, so two pages that differ only in markup compare however the
     * superclass decides.
     */
    public boolean equals(Object other)
    {
        return super.equals(other);
    }
    public int hashCode()
    {
        return super.hashCode();
    }

      public String getMarkup()     {return markup;}
      public void setMarkup(String markup) {this.markup = markup;}

      private String markup;

}
