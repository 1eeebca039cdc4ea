/*
 * A Procedure subtype with no state of its own. Every constructor, copy, serialisation, equality
 * and reference-search method hands off to Procedure, and only the type name and the element tag
 * "GetterProcedure" differ.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGetterProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GetterProcedure extends Procedure
implements IGetterProcedure
{
  public GetterProcedure()
  {
  }

  public GetterProcedure(Node fromNode, Converter converter)
  {
    super(fromNode, converter);
  }

    public String getTypeName()
    {
        return("GetterProcedure");
    }
    
    public void copyFrom(Object o)
    {
        super.copyFrom(o);
    }
    
    /**
     * Makes a new instance and copies through Procedure's copyFrom, so the copy holds whatever
     * Procedure copies.
     */
    public GetterProcedure cloneShallow()
    {
        GetterProcedure newOb = new GetterProcedure();
        newOb.copyFrom(this);
        return newOb;
    }

    protected void addAttributes(StringBuffer ret)
    {
       super.addAttributes(ret);
    }

    protected void addElements(StringBuffer ret, boolean localeWritten)
    {
        // Passes false whatever localeWritten is.
        super.addElements(ret, false); // don't process locales here
    }

    /**
     * The element takes the tag "GetterProcedure", and Procedure's getElementContents fills in its
     * attributes and children.
     */
    public Node getElementNode(Document doc)
    {
      Element n = doc.createElement("GetterProcedure");
      getElementContents(doc, n);
      return n;
    }

    protected void getElementContents(Document doc, Element n)
    {
      super.getElementContents(doc, n);
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion,
                                           IAnalyserFactory anAnalyserFactory,
                                           String location, String searchType) {
      // Returns a new list holding only the superclass's references.
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(searchCriterion, anAnalyserFactory,
                                           location, searchType));
      return _results;
}

   public boolean equals(Object ob)
  {
    return super.equals(ob);
  }

  public int hashCode()
  {
    return super.hashCode();
  }
}
