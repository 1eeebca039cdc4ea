/*
 * Holds two integer attributes of a BindVariable element, fieldSelectionIndex and fieldIndex. It
 * reads them from a DOM node, writes them to a text buffer or a DOM element, and copies them
 * between instances. Nothing else is added to what Definition provides, and findReferences returns
 * only the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBindVariable;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BindVariable extends Definition implements IBindVariable {


public BindVariable()
{
}

public BindVariable(Node pNode,Converter pConverter)
{

   // An absent attribute keeps the default of 0, so a stored 0 cannot be told apart from a missing
   // value.
   NamedNodeMap lAttributes = pNode.getAttributes();
   Node lAttribute = null;
   lAttribute = lAttributes.getNamedItem("fieldSelectionIndex");
   if (lAttribute != null)
   {
      // Integer.parseInt throws NumberFormatException for text such as "" or "1.5", which makes
      // construction fail.
      fieldSelectionIndex = Integer.parseInt(lAttribute.getNodeValue());
   }

lAttribute = lAttributes.getNamedItem("fieldIndex");
if (lAttribute != null)
{
   fieldIndex = Integer.parseInt(lAttribute.getNodeValue());
}


}

public String getTypeName()
{
   return "BindVariable";
}

public void copyFrom(Object pSource)
{
   // Copies only the two indexes, and throws ClassCastException for a source of any other class.
   BindVariable lTypedSource = (BindVariable) pSource;

   fieldSelectionIndex = lTypedSource.fieldSelectionIndex;

   fieldIndex = lTypedSource.fieldIndex;

 }

public BindVariable cloneShallow()
{
   BindVariable lClone = new BindVariable();
   lClone.copyFrom(this);
   return lClone;
}

protected void addAttributes(StringBuffer pSave)
{
   super.addAttributes(pSave);

   addAttribute(pSave,"fieldSelectionIndex",fieldSelectionIndex);

   addAttribute(pSave,"fieldIndex",fieldIndex);

 }

protected void addElements(StringBuffer pSave, boolean pWriteLocale)
{
   super.addElements(pSave, false);

 }

//-------------------------------------------------------------------------
// Methods for the XML document element from the Definition interface
//-------------------------------------------------------------------------

public Node getElementNode(Document pDocument)
{
   Element lE = pDocument.createElement("BindVariable");
   getElementContents(pDocument,lE);
   return lE;
}

protected void getElementContents(Document pDocument,Element pE)
{

// Both indexes are always written, including 0, for example fieldIndex="0".
pE.setAttribute("fieldSelectionIndex",fieldSelectionIndex + "");

pE.setAttribute("fieldIndex",fieldIndex + "");

 }

//-------------------------------------------------------------------------
// Methods for the IFinder Interface
//-------------------------------------------------------------------------

public List<IReference> findReferences(ISearchCriterion pSearchCriterion,
                           IAnalyserFactory pAnalyserFactory,
                           String pLocation,
                           String pRootObjectType)
{
   List<IReference> _results = new ArrayList<>();
   _results.addAll(super.
                         findReferences(pSearchCriterion,pAnalyserFactory,pLocation,pRootObjectType));
   return _results;
}

public boolean equals(Object pIn)
{
   return super.equals(pIn);
}

public int hashCode()
{
   return super.hashCode();
}


/**
@rsas.attribute
 */

	private int fieldSelectionIndex; // xs:int

	public int getFieldSelectionIndex()
	{
		return fieldSelectionIndex;
	}

	public void setFieldSelectionIndex(int pSource)
	{
		fieldSelectionIndex = pSource;
	}

/**
@rsas.attribute
 */

	private int fieldIndex; // xs:int

	public int getFieldIndex()
	{
		return fieldIndex;
	}

	public void setFieldIndex(int pSource)
	{
		fieldIndex = pSource;
	}

}
