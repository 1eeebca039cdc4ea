/*
 * Models a Bind element with two string attributes, data and dataComponent, on top of what
 * ObjectModelElement holds. The DOM constructor parses them after the superclass, addAttributes
 * and getElementContents write them back, and copyFrom copies them. A third field,
 * dataComponentReference, is set and read only through its accessors and copyFrom; it is neither
 * taken from nor written to XML here. findReferences adds nothing beyond the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBind;
import com.norlabex.common.bpd.interfaces.IDataComponentReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Bind extends ObjectModelElement implements IBind {


public Bind()
{
}

public Bind(Node pNode,Converter pConverter)
{
   super(pNode,pConverter);

   // A missing attribute leaves its field null.
   NamedNodeMap lAttributes = pNode.getAttributes();
   Node lAttribute = null;
   lAttribute = lAttributes.getNamedItem("data");
   if (lAttribute != null)
   {
      data = lAttribute.getNodeValue();
   }

lAttribute = lAttributes.getNamedItem("dataComponent");
if (lAttribute != null)
{
   dataComponent = lAttribute.getNodeValue();
}


}

public String getTypeName()
{
   return "Bind";
}

public void copyFrom(Object pSource)
{
   super.copyFrom(pSource);

   // Throws ClassCastException if pSource is not a Bind.
   Bind lTypedSource = (Bind) pSource;

   data = lTypedSource.data;

   dataComponent = lTypedSource.dataComponent;
   // The reference object itself is shared with the source rather than copied, so a clone and its
   // original point at the same DataComponentReference.
   dataComponentReference = lTypedSource.dataComponentReference;
}

public Bind cloneShallow()
{
   Bind lClone = new Bind();
   lClone.copyFrom(this);
   return lClone;
}

protected void addAttributes(StringBuffer pSave)
{
   super.addAttributes(pSave);

   addAttribute(pSave,"data",data);

   addAttribute(pSave,"dataComponent",dataComponent);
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
   Element lE = pDocument.createElement("Bind");
   getElementContents(pDocument,lE);
   return lE;
}

protected void getElementContents(Document pDocument,Element pE)
{
   super.getElementContents(pDocument,pE);

   // Null fields are omitted rather than written as the text "null".
   if (data!=null)pE.setAttribute("data",data + "");
   if (dataComponent!=null)pE.setAttribute("dataComponent",dataComponent + "");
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
   // No fields of this class are searched; only the superclass references are returned, in a new
   // list.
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


	private String data; // xs:string

	public String getData()
	{
		return data;
	}

	public void setData(String pSource)
	{
		data = pSource;
	}

	private String dataComponent; // xs:string

	public String getDataComponent()
	{
		return dataComponent;
	}

	public void setDataComponent(String pSource)
	{
		dataComponent = pSource;
	}

	/**
	 * Not filled from the DOM node; it stays null until setDataComponentReference or copyFrom
	 * assigns it.
	 */
	private DataComponentReference dataComponentReference;

	public DataComponentReference getDataComponentReference()
	{
		return dataComponentReference;
	}

	public void setDataComponentReference(DataComponentReference pSource)
	{
		dataComponentReference = pSource;
	}

// This is for accessor methods defined in Interfaces.

   public IDataComponentReference getIDataComponentReference()
	{
		// Returns the concrete object typed as the interface, so a null reference is passed
		// through unchanged.
		return getDataComponentReference();
	}

}
