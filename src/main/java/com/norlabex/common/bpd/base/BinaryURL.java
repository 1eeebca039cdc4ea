/*
 * Holds a value string and a loaded flag, which are read from and written to a BinaryURL element
 * as attributes. The DOM constructor and copyFrom work only on these two fields. findReferences
 * hands the value to the search criterion together with a setter, so a match can be rewritten in
 * place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IBinaryURL;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BinaryURL extends Definition implements IBinaryURL {


public BinaryURL()
{
}

public BinaryURL(Node pNode,Converter pConverter)
{
   // A missing value attribute leaves value null, and a missing loaded attribute leaves loaded
   // false.
   NamedNodeMap lAttributes = pNode.getAttributes();
   Node lAttribute = null;
   lAttribute = lAttributes.getNamedItem("value");
   if (lAttribute != null)
   {
      value = lAttribute.getNodeValue();
   }

lAttribute = lAttributes.getNamedItem("loaded");
if (lAttribute != null)
{
   // Only "true", in any letter case, gives true.
   loaded = Boolean.valueOf(lAttribute.getNodeValue()).booleanValue();
}


}

public String getTypeName()
{
   return "BinaryURL";
}

public void copyFrom(Object pSource)
{
   // Copies only value and loaded, and cloneShallow relies on this to fill its new instance. The
   // cast throws ClassCastException for any other type.
   BinaryURL lTypedSource = (BinaryURL) pSource;

   value = lTypedSource.value;

   loaded = lTypedSource.loaded;

 }

public BinaryURL cloneShallow()
{
   BinaryURL lClone = new BinaryURL();
   lClone.copyFrom(this);
   return lClone;
}

protected void addAttributes(StringBuffer pSave)
{
   super.addAttributes(pSave);

   addAttribute(pSave,"value",value);

   addAttribute(pSave,"loaded",loaded);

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
   Element lE = pDocument.createElement("BinaryURL");
   getElementContents(pDocument,lE);
   return lE;
}

protected void getElementContents(Document pDocument,Element pE)
{

      // A null value writes no attribute, while loaded is always written as "true" or "false".
      if (value != null)pE.setAttribute("value",value + "");


pE.setAttribute("loaded",loaded + "");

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
   // The value is checked with the analyser that the factory returns for BinaryPathString. The
   // anonymous ISetter lets the criterion store a replacement by calling setValue on this object.
   _results.addAll(pSearchCriterion.
                         findReferences(pAnalyserFactory.getAnalyser("BinaryPathString"),
                                        getValue(),
                                        new ISetter()
                                        {
				                                public void set(String lNew){setValue(lNew);}
			                                },
                                        pLocation,
                                        pRootObjectType,
                                        ""));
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


	private String value; // xs:string

	public String getValue()
	{
		return value;
	}

	public void setValue(String val)
	{
		value = val;
	}

/**
@rsas.attribute
 */

	public static final int LOADED_BIT = 1;

	private boolean loaded = false; // xs:boolean



	public boolean getLoaded()
	{
		return loaded;
	}

	public void setLoaded(boolean pSource)
	{
		loaded = pSource;
	}

}
