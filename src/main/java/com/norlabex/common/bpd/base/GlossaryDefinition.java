/*
 * A glossary entry with two strings, term and definition, read from and written to XML attributes
 * of the same names. Copying and element output handle only these two fields, while the
 * StringBuffer form also includes the superclass's attributes and elements. Equality and hashing
 * come from the superclass and do not look at either field.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGlossaryDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GlossaryDefinition extends Definition implements IGlossaryDefinition
{
	private String term;
	private String definition;

  public GlossaryDefinition()
  {
  }

  /**
   * Does not pass the node to Definition, so only these two attributes are read. A missing
   * attribute leaves its field null.
   */
  public GlossaryDefinition(Node fromNode, Converter converter)
  {
	  NamedNodeMap attr = fromNode.getAttributes();
	  Node node = null;
	  
		node = attr.getNamedItem("term");
	  if (node != null)
	  {
		  term = node.getNodeValue();
	  }

	  node = attr.getNamedItem("definition");
	  if (node != null)
	  {
		  definition = node.getNodeValue();
	  }

  }

    public String getTypeName()
    {
        return("GlossaryDefinition");
    }

  public void copyFrom(Object obj)
  {
	  // Any argument that is not a GlossaryDefinition throws ClassCastException. The superclass is
	  // not called, so Definition's own state is not copied.
	  GlossaryDefinition other = (GlossaryDefinition)obj;

	  term = other.term;
	  definition = other.definition;

  }
  
  public GlossaryDefinition cloneShallow()
    {
        GlossaryDefinition newOb = new GlossaryDefinition();
        newOb.copyFrom(this);
        return newOb;
    }

    protected void addAttributes(StringBuffer ret)
    {
       super.addAttributes(ret);
    	addAttribute(ret, "term", term);
    	addAttribute(ret, "definition", definition);
    	
    }
    protected void addElements(StringBuffer ret, boolean localeWritten)
    {
        super.addElements(ret, false); // don't process locales here

    }

    public Node getElementNode(Document doc)
    {
      Element n = doc.createElement("GlossaryDefinition");
      getElementContents(doc, n);
      return n;
    }

    protected void getElementContents(Document doc, Element n)
    {
      // Null fields are left out of the element rather than written as empty attributes.
      if (term != null)
      {
        n.setAttribute("term", term + "");
      }
      if (definition != null)
      {
        n.setAttribute("definition", definition + "");
      }

    }
    
public List<IReference> findReferences(ISearchCriterion searchCriterion,
                                  IAnalyserFactory anAnalyserFactory,
                                  String location, String searchType) {
List<IReference> _results = new ArrayList<IReference>();
_results.addAll(super.findReferences(searchCriterion, anAnalyserFactory, location, searchType));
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

public String getTerm()
{
	return term;
}
    
public void setTerm(String term)
{
	this.term = term;
}
    
public String getDefinition()
{
	return definition;
}
    
public void setDefinition(String definition)
{
	this.definition = definition;
}
    
}
