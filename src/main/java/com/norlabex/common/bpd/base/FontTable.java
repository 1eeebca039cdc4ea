/*
 * Holds a font table definition made of an ordered array of FontTag children plus a font map. The
 * node constructor converts each XML child and keeps only the FontTag results, in document order.
 * addElements, getElementContents and findReferences then walk that array, and the add, remove and
 * set methods replace the fontTags field or write into it. initialiseDefinition runs one
 * FontTableInitialiser, shared by every instance, after the parent's initialisation.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.FontTableInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IFontTable;
import com.norlabex.common.bpd.interfaces.IFontTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FontTable extends TypeDefinition implements IFontTable
{

	/*******************************Constructors *****************************/
	public  FontTable()
	{
		super();
	}

	public FontTable(Node pNode, Converter converter)
	{
		super(pNode,converter);

		String lCurrentTag = null;
		Object nodeObject = null;
		Vector<FontTag> fontTagsV = new Vector<FontTag>();

		fontTags = new FontTag[0];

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

			// Reuses an object already stored for this node by putConverted, so the converter runs
			// only for nodes not yet seen. Its result is then stored, even when it is null.
			if (nodeObject == null) {
				// No => convert and store it
				nodeObject = converter.elementToObject(lCurrentTag, lNode);
				// Store the converted node
				putConverted(lNode, nodeObject);
			}

			// A child that did not convert to a Definition gets its tag prefixed with the class
			// name, so "FontTag" becomes "FontTable$FontTag". The nested conversion is tried only
			// when nothing was converted at all.
			if ((nodeObject == null) || !(nodeObject instanceof Definition)) {
				// try converting it as a nested element
				lCurrentTag = "FontTable" + "$" + lCurrentTag;
				if (nodeObject == null) {
					nodeObject = converter.elementToNestedObject(this,
							FontTable.class, lCurrentTag, lNode);
					// Store the converted node
					putConverted(lNode, nodeObject);
				}
			}

            // Any other converted object, and any null, is dropped, so only FontTag results enter
            // the array.
            if(nodeObject instanceof FontTag) {
                fontTagsV.addElement((FontTag)nodeObject) ;
            }
		}

		// Store the converted font tags
		fontTags = fontTagsV.toArray(fontTags);
	}

	public String getTypeName()
	{
		return "FontTable";
	}

	public void copyFrom(Object pObject)
	{
		super.copyFrom(pObject);
		FontTable lSourceObject = (FontTable) pObject;
		// This is a shallow copy: the new table shares the same fontTags array and fontMap object
		// with the source, so an element written through setFontTag on one is seen by the other.
		fontTags = lSourceObject.fontTags;
		fontMap = lSourceObject.fontMap;
	}

	public FontTable cloneShallow()
	{
		FontTable lFontTable = new FontTable();
		lFontTable.copyFrom(this);
		return lFontTable;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);
	}

	protected void addElements(StringBuffer pBuffer,
			@SuppressWarnings("unused") boolean hasExistingLocale)
	{
		super.addElements(pBuffer, false);
    	addArrayOfElements(pBuffer, fontTags);
	}

    /**
     * Initialiser shared by all font tables
     */
    private static Initialiser initialiser = new FontTableInitialiser();
    protected void initialiseDefinition() throws InitialisationException {
		// Does nothing once the inherited initialised flag is set. Otherwise the parent's
		// initialisation runs before the shared initialiser receives this table.
		if(!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
    }

	//Serialisation
	public Node getElementNode(Document doc)
	{
		Element lElementNode = doc.createElement("FontTable");

		getElementContents(doc, lElementNode);

		return lElementNode;
	}

	protected void getElementContents(Document doc, Element pElementNode)
	{
		super.getElementContents(doc, pElementNode);

		if (this.fontTags != null)
		{
			for (int i = 0; i < this.fontTags.length; i++)
			{
				pElementNode.appendChild(this.fontTags[i].getElementNode(doc));
			}
		}
    }

	//Search criteria
	public List<IReference> findReferences(ISearchCriterion pSearchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {

		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(pSearchCriterion, analyserFactory, path, objectType));

		if (this.fontTags != null)
		{
			for (int i = 0; i < this.fontTags.length; i++)
			{
				// Each tag is searched under the path with ".fontTags" appended, so a table at
				// path "defs" reports its tags under "defs.fontTags".
				addToResults(pSearchCriterion, analyserFactory, _results, this.fontTags[i], path + ".fontTags", objectType);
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
	 * The font tags
	 */
	private FontTag[] fontTags;
	public FontTag[] getFontTags()
	{
		return fontTags;
	}

	public void setFontTags(FontTag[] FontTags)
	{
		this.fontTags = FontTags;
	}

	public IFontTag[] getIFontTags() {
		return getFontTags();
	}

	public FontTag[] newFontTags(int pSize)
	{
		fontTags = new FontTag[pSize];

		return fontTags;
	}

	public void addFontTag(FontTag fontTag)
	{
		FontTag[] newList = null;

		// The array grows by exactly one per call. A null array becomes length 1; a length-2 array
		// is copied into a new length-3 array and the tag goes into index 2.
		if (this.fontTags == null)
		{
			newList = new FontTag[1];
		}
		else
		{
			newList =
				new FontTag[this.fontTags.length + 1];

			System.arraycopy(
				this.fontTags, 0,
				newList, 0,
				this.fontTags.length);
		}

		this.fontTags = newList;
		this.fontTags[this.fontTags.length - 1] = fontTag;
	}

	public FontTag getFontTag(int pIndex)
	{
		return this.fontTags[pIndex];
	}

	public IFontTag getIFontTag(int pIndex) {
		return getFontTag(pIndex);
	}

	public void removeFontTag(FontTag pItem)
	{
		Vector lElements = new Vector();

		if (this.fontTags != null)
		{
			for (int i = 0; i < this.fontTags.length; i++)
			{
				lElements.addElement(this.fontTags[i]);
			}
		}

		// Removes only the first element equal to pItem by equals. If none matches, the array is
		// rebuilt with the same contents, and the result is a non-null array even when fontTags
		// was null.
		lElements.remove(pItem);

		this.fontTags = new FontTag[0];
		this.fontTags = (FontTag[]) lElements.toArray(this.fontTags);
	}

	public void setFontTag(int pIndex, FontTag fontTag)
	{
		this.fontTags[pIndex] = fontTag;
	}

	public int getNumberFontTags()
	{
		return fontTags != null ? fontTags.length : 0;
	}
	
	 /**
	  * The font map
	  */
	 private Map fontMap;
	 /**
	  * The map is neither read from XML nor written by this class's output methods; it is set only
	  * through setFontMap or by copyFrom.
	  */
	 public Map getFontMap()
	 {
		 return fontMap;
	 }

	 public void setFontMap(Map map)
	 {
		 this.fontMap = map;
	 }
}
