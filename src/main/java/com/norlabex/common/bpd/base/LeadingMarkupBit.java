/*
 * Adds a markup string attribute to the URL resource base and carries it through XML reading,
 * copying, text output and DOM output. The constructor reads markup after the base constructor has
 * read the inherited state. getElementContents writes it only when non-null, and findReferences
 * reports only the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILeadingMarkupBit;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LeadingMarkupBit extends com.norlabex.common.bpd.base.URLResource implements com.norlabex.common.bpd.interfaces.ILeadingMarkupBit
{



  public LeadingMarkupBit()
  {
  }

  public LeadingMarkupBit(org.w3c.dom.Node source, com.norlabex.common.bpd.base.Converter converter)
  {
    super(source, converter);

    NamedNodeMap namedMap = source.getAttributes();
    Node node = null;


    node = namedMap.getNamedItem("markup");
    // A missing markup attribute leaves the field null.
    if (node != null)
    {
      markup = node.getNodeValue();
    }
  }

  public String getTypeName()
  {
    return "LeadingMarkupBit";
  }

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// Throws ClassCastException when source is not a LeadingMarkupBit.
		LeadingMarkupBit src = (LeadingMarkupBit)source;

		markup = src.markup;
	}

  public LeadingMarkupBit cloneShallow()
  {
    // Starts from an empty instance and lets copyFrom fill both the inherited and the markup
    // state.
    LeadingMarkupBit result = new LeadingMarkupBit();
    result.copyFrom(this);
    return result;
  }

  protected void addAttributes(StringBuffer buffer)
  {
     super.addAttributes(buffer);

    addAttribute(buffer,"markup",markup);
  }

  protected void addElements(StringBuffer buffer,boolean flattenLocale)
  {
    super.addElements(buffer,false);


  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
  {
    Element result = doc.createElement("LeadingMarkupBit");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result)
  {
    super.getElementContents(doc, result);

    // Skipped when null, so a bit read without markup is written back without the attribute.
    if (markup != null)
    {
      result.setAttribute("markup",markup+"");
    }

  }


  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String fieldPath, String classname)
  {
    List<IReference> _results = new ArrayList<IReference>();
    // markup is not searched for references; only inherited fields are.
    _results.addAll(super.findReferences(criteria, factory, fieldPath, classname));

    return _results;
  }


	public boolean equals(Object o)
	{
		// Equality and hashing come from the superclass and ignore markup.
		return super.equals(o);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


  private String markup;
    /**
     * Gets the markup attribute.
     * @return String
     */
    public String getMarkup () {
        return markup;
    }
    /**
     * Sets the markup attribute.
     * @param markup The String to set.
     */
    public void setMarkup (String markup) {
        this.markup = markup;
    }
}
