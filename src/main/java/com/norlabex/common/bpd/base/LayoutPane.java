/*
 * Adds a paneReference string attribute to the layout container base and carries it through XML
 * reading, copying, text output and DOM output. The constructor reads the attribute after the base
 * constructor has run, and getElementContents writes it only when set. findReferences returns just
 * the superclass results because the value is held as plain text.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutPane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LayoutPane extends com.norlabex.common.bpd.base.LayoutContainer implements com.norlabex.common.bpd.interfaces.ILayoutPane
{



  public LayoutPane()
  {
  }

  public LayoutPane(org.w3c.dom.Node source, com.norlabex.common.bpd.base.Converter converter)
  {
    super(source, converter);

    NamedNodeMap namedMap = source.getAttributes();
    Node node = null;


    node = namedMap.getNamedItem("paneReference");
    // A missing attribute leaves paneReference null.
    if (node != null)
    {
      paneReference = node.getNodeValue();
    }
  }

  public String getTypeName()
  {
    return "LayoutPane";
  }

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// Throws ClassCastException for any other source type.
		LayoutPane src = (LayoutPane)source;

		paneReference = src.paneReference;
	}

  public LayoutPane cloneShallow()
  {
    LayoutPane result = new LayoutPane();
    result.copyFrom(this);
    return result;
  }

  protected void addAttributes(StringBuffer buffer)
  {
     super.addAttributes(buffer);

    addAttribute(buffer,"paneReference",paneReference);
  }

  protected void addElements(StringBuffer buffer,boolean flattenLocale)
  {
    super.addElements(buffer,false);


  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
  {
    Element result = doc.createElement("LayoutPane");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result)
  {
    super.getElementContents(doc, result);

    // Omitted when null, so a pane read without the attribute is written back without it.
    if (paneReference != null)
    {
      result.setAttribute("paneReference",paneReference+"");
    }

  }


  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String fieldPath, String classname)
  {
    List<IReference> _results = new ArrayList<IReference>();
    // paneReference is a plain string and is not searched here; only inherited references are
    // reported.
    _results.addAll(super.findReferences(criteria, factory, fieldPath, classname));

    return _results;
  }


	public boolean equals(Object o)
	{
		// Equality and hashing ignore paneReference and defer to the superclass.
		return super.equals(o);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


  private String paneReference;
    /**
     * Gets the paneReference attribute.
     * @return String
     */
    public String getPaneReference () {
        return paneReference;
    }
    /**
     * Sets the paneReference attribute.
     * @param paneReference The String to set.
     */
    public void setPaneReference (String paneReference) {
        this.paneReference = paneReference;
    }
}
