package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IForkNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Object representing the ForkNode object.
 */
public class ForkNode
	extends ActivityNode
	implements IForkNode {

	public ForkNode() 
	{
		super();
	}

	
	public ForkNode(Node element, Converter converter) 
	{
		super(element,converter);
		NamedNodeMap nodeList;
		Node attribute=null;
		
		nodeList = element.getAttributes();
		
		// Attribute: type.
		attribute = nodeList.getNamedItem("type");
		// A missing type attribute leaves the default TYPE_AND. An unknown value becomes -1, which
		// is later written back as "AND". For example, type="XOR" is read as -1 and written as
		// "AND".
		if (attribute != null) {
			this.type = convertEnumForType(attribute.getNodeValue());
		}
	}
	
	
	public String getTypeName() 
	{ 
		return "ForkNode"; 
	}

		
	//-- Standard XMLWriter methods.-------------------------

	public void copyFrom(Object o) 
	{
		super.copyFrom(o);
		
		final ForkNode oc = ((ForkNode)o);
		this.type = oc.type;
	}
	
	
	public ForkNode cloneShallow() 
	{ 
		ForkNode newObject = new ForkNode();
		newObject.copyFrom(this);
		return newObject;
	}
	
	
	protected void addAttributes(StringBuffer sb) 
	{
		super.addAttributes(sb);
		// The type attribute is always written, even when it holds the default.
		addAttribute(sb,"type",getStringEnumForType(this.type)); 
	}
	
	
	protected void addElements(StringBuffer sb,
							   boolean localeWritten) 
	{
		super.addElements(sb,false);
	}
	
	
	public Node getElementNode(Document doc) 
	{
		Element element = doc.createElement("ForkNode");
		getElementContents(doc,element);
		return element;
	}
	
	
	protected void getElementContents(Document doc,
									  Element element) 
	{
		super.getElementContents(doc,element);
		element.setAttribute("type", getStringEnumForType(this.type)); 
	}
	
		
	//-- End standard XMLWriter methods.---------------------

	
	/**
	 * Returns the references within this object that match the search criterion.
	 * @param analyserFactory the analyser factory used to examine references.
	 * @param location the full path where this field exists. e.g. <code>Model.Lanes</code>
	 * or <code>Model.Lanes.Areas</code>.
	 * @param objectType the tag name of the BPD object containing this object
	 * or field. e.g. <code>Model</code> or <code>Lanes</code>.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
							   IAnalyserFactory analyserFactory,
							   String location,
							   String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));

		return _results;
	}



	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	
	//-- Bean methods.---------------------------------------
	

	public int getType() 
	{
		return type;
	}
	
	
	public void setType(int type) 
	{
		this.type = type;
	}
	
	
	/**
	 * The default 0 is TYPE_AND.
	 */
	private int type = 0;


	//-- Constants
	
	public static final int TYPE_AND = 0; 
	
	public static final int TYPE_OR = 1; 
	
	public static final int TYPE_COMPLEX = 2; 
	

	private static final String[] TYPE_ENUMS =
	{
		"AND",
		"OR",
		"COMPLEX"
	};
	
	
	/**
	 * Converts enumeration string into an integer for efficient internal representation.
	 * @param value the enumeration value read in from XML.
	 * @return the corresponding integer, or -1 if the value is unknown.
	 */
	public static int convertEnumForType(String value)
	{
		int i; 
		for (i = 0; i < TYPE_ENUMS.length; i++) 
		{
			// The match is case-sensitive, so "and" gives -1. A null value throws
			// NullPointerException. The constructor only passes existing attribute values.
			if (value.equals(TYPE_ENUMS[i])) 
			{ 	
				return i;
			}
		}
		return -1;
	}
	
	
	/**
	 * Converts integer representation of enumeration back into a string for XML output.
	 * @param value the integer representation; out-of-range values map to the first entry.
	 * @return the corresponding enumeration string.
	 */
	public static String getStringEnumForType(int value)
	{
		if (value < 0 || value >= TYPE_ENUMS.length) value = 0;
		return TYPE_ENUMS[value];
	}
	
	//----------------------------------------------------

}
//- EOF
