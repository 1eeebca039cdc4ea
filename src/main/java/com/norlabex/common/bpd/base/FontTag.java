/*
 * Holds a referenceable font tag made of an ordered array of FontTagValue children. The node
 * constructor converts each XML child, reusing any object already stored for that node, and keeps
 * only FontTagValue results, in document order. addElements, getElementContents and findReferences
 * then walk the same array, while the add, remove and set methods replace the fontTagValues field
 * or write into it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFontTag;
import com.norlabex.common.bpd.interfaces.IFontTagValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FontTag extends Referenceable implements IFontTag
{

	/*******************************Constructors *****************************/
	public  FontTag()
	{
		super();
	}

	public FontTag(Node pNode, Converter converter)
	{
		super(pNode,converter);

		String lCurrentTag = null;
		Object nodeObject = null;
		Vector<FontTagValue> fontTagValuesV = new Vector<FontTagValue>();

		// Starts as an empty array rather than null, so a tag with no value children ends with a
		// zero-length array; the same array serves as the type argument for toArray.
		fontTagValues = new FontTagValue[0];

		// Walk the children
		for (Node lNode = pNode.getFirstChild(); lNode != null; lNode = lNode.getNextSibling())
		{
			lCurrentTag = lNode.getNodeName();

			// Skip localized nodes
			if (lCurrentTag.endsWith("_loc"))
				continue;

			// Skip internal nodes (comment and so on)
			if (lCurrentTag.charAt(0) == '#')
				continue;

			// Has the object already been translated ?
			nodeObject = getConverted(lNode);

			// Converts only nodes with nothing yet stored through putConverted, and stores the
			// result even when it is null.
			if (nodeObject == null) {
				// No => convert and store it
				nodeObject = converter.elementToObject(lCurrentTag, lNode);
				// Store the converted node
				putConverted(lNode, nodeObject);
			}

			// A non-Definition result gets a class-prefixed tag, so "FontTagValue" becomes
			// "FontTag$FontTagValue". The nested conversion is tried only when the first
			// conversion gave null.
			if ((nodeObject == null) || !(nodeObject instanceof Definition)) {
				// try converting it as a nested element
				lCurrentTag = "FontTag" + "$" + lCurrentTag;
				if (nodeObject == null) {
					nodeObject = converter.elementToNestedObject(this,
							FontTag.class, lCurrentTag, lNode);
					// Store the converted node
					putConverted(lNode, nodeObject);
				}
			}

            // Only FontTagValue results are kept; any other object, and any null, is skipped.
            if(nodeObject instanceof FontTagValue) {
                fontTagValuesV.addElement((FontTagValue)nodeObject) ;
            }
		}

		// Store the converted font tag values
		fontTagValues = fontTagValuesV.toArray(fontTagValues);
	}

	public String getTypeName()
	{
		return "FontTag";
	}

	public void copyFrom(Object pObject)
	{
		super.copyFrom(pObject);
		FontTag lSourceObject = (FontTag) pObject;
		// This is a shallow copy: the new tag shares the source's fontTagValues array, so
		// setFontTagValue on either instance changes both.
		fontTagValues = lSourceObject.fontTagValues;
	}

	public FontTag cloneShallow()
	{
		FontTag lFontTag = new FontTag();
		lFontTag.copyFrom(this);
		return lFontTag;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);
	}

	protected void addElements(StringBuffer pBuffer,
			@SuppressWarnings("unused") boolean hasExistingLocale)
	{
		super.addElements(pBuffer, false);
    	addArrayOfElements(pBuffer, fontTagValues);
	}

	//Serialisation
	public Node getElementNode(Document doc)
	{
		Element lElementNode = doc.createElement("FontTag");

		getElementContents(doc, lElementNode);

		return lElementNode;
	}

	protected void getElementContents(Document doc, Element pElementNode)
	{
		super.getElementContents(doc, pElementNode);

		if (this.fontTagValues != null)
		{
			for (int i = 0; i < this.fontTagValues.length; i++)
			{
				pElementNode.appendChild(this.fontTagValues[i].getElementNode(doc));
			}
		}
    }

	//Search criteria
	public List<IReference> findReferences(ISearchCriterion pSearchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {

		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(pSearchCriterion, analyserFactory, path, objectType));

		if (this.fontTagValues != null)
		{
			for (int i = 0; i < this.fontTagValues.length; i++)
			{
				// Each value is searched under the path with ".fontTagValues" appended, so a tag
				// at path "tag" reports its values under "tag.fontTagValues".
				addToResults(pSearchCriterion, analyserFactory, _results, this.fontTagValues[i], path + ".fontTagValues", objectType);
			}
		}
		return _results;
	}

	/*Object equals and hash code */
	public boolean equals(Object o)
	{
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/********************* Attributes accessors *****************************/

	/**
	 * The font tag values
	 */
	private FontTagValue[] fontTagValues;
	public FontTagValue[] getFontTagValues()
	{
		return fontTagValues;
	}

	public void setFontTagValues(FontTagValue[] FontTagValues)
	{
		this.fontTagValues = FontTagValues;
	}

	public IFontTagValue[] getIFontTagValues() {
		return getFontTagValues();
	}

	public FontTagValue[] newFontTagValues(int pSize)
	{
		fontTagValues = new FontTagValue[pSize];

		return fontTagValues;
	}

	public void addFontTagValue(FontTagValue fontTagValue)
	{
		FontTagValue[] newList = null;

		// The array grows by one per call. A null array becomes length 1; a length-3 array is
		// copied into a new length-4 array and the value goes into index 3.
		if (this.fontTagValues == null)
		{
			newList = new FontTagValue[1];
		}
		else
		{
			newList =
				new FontTagValue[this.fontTagValues.length + 1];

			System.arraycopy(
				this.fontTagValues, 0,
				newList, 0,
				this.fontTagValues.length);
		}

		this.fontTagValues = newList;
		this.fontTagValues[this.fontTagValues.length - 1] = fontTagValue;
	}

	public FontTagValue getFontTagValue(int pIndex)
	{
		return this.fontTagValues[pIndex];
	}

	public IFontTagValue getIFontTagValue(int pIndex) {
		return getFontTagValue(pIndex);
	}

	public void removeFontTagValue(FontTagValue pItem)
	{
		Vector lElements = new Vector();

		if (this.fontTagValues != null)
		{
			for (int i = 0; i < this.fontTagValues.length; i++)
			{
				lElements.addElement(this.fontTagValues[i]);
			}
		}

		// Removes only the first element equal to pItem by equals. A missing item leaves the
		// contents as they were, and the field ends as a non-null array even if it started null.
		lElements.remove(pItem);

		this.fontTagValues = new FontTagValue[0];
		this.fontTagValues = (FontTagValue[]) lElements.toArray(this.fontTagValues);
	}

	public void setFontTagValue(int pIndex, FontTagValue fontTagValue)
	{
		// Has no bounds or null check: an index outside the array, or a null array, throws.
		this.fontTagValues[pIndex] = fontTagValue;
	}

	public int getNumberFontTagValues()
	{
		// Reports 0 for a null array, so callers can loop without checking for null first.
		return fontTagValues != null ? fontTagValues.length : 0;
	}
}
