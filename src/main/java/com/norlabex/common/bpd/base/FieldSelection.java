package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.base.initialise.FieldSelectionInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IFieldSelection;
import com.norlabex.common.bpd.interfaces.IRequiredField;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Data object which references a field with used in a search.
 * Holder class for definition of a Field Selection object. This class is a Java Bean with addition methods to load and save in an XML format.
 */
public class FieldSelection extends RecordDefinitionReference implements IFieldSelection
{
	public FieldSelection()
	{
	}

	public FieldSelection(Node node, Converter converter)
	{
		// The parent reads its own attributes and children first. This constructor then adds
		// originalName and collects the RequiredField children.
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("originalName");
		if (attribute != null)
		{
			this.originalName = attribute.getNodeValue();
		}
		// Starts as an empty array so that toArray below yields a RequiredField[]. An element with
		// no RequiredField children ends up with length 0, not null.
		Vector requiredFieldsV = new Vector();
		this.requiredFields = new RequiredField[ 0 ];
		Node childNode;
		for (childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			String nodeName = childNode.getNodeName();
			// Skips names ending in "_loc" and DOM nodes such as #text and #comment.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
			{
				// A child converted before is reused from the cache instead of being built again.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null)
				{
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// Objects that are not Definitions are looked up as nested types under
				// "FieldSelection$" plus the element name. The nested converter is tried only when
				// the first attempt gave null.
				if (nodeObject == null || !(nodeObject instanceof Definition))
				{
					nodeName = "FieldSelection$" + nodeName;
					if (nodeObject == null)
					{
						nodeObject = converter.elementToNestedObject(this, FieldSelection.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Any child that is not a RequiredField is dropped.
				if (nodeObject instanceof RequiredField)
				{
					requiredFieldsV.addElement(nodeObject);
				}
			}
		}
		this.requiredFields = (RequiredField[]) requiredFieldsV.toArray(this.requiredFields);
	}
	
	public String getTypeName()
	{
		return "FieldSelection";
	}

	public void copyFrom(Object sourceObject)
	{
		// The source must be a FieldSelection. requiredFields is shared, not copied, so
		// setRequiredField on either object changes both until one of them replaces its array.
		super.copyFrom(sourceObject);
		FieldSelection source = (FieldSelection) sourceObject;
		this.recordNameHash = source.recordNameHash;
		this.originalName = source.originalName;
		this.requiredFields = source.requiredFields;
	}
	
	public FieldSelection cloneShallow()
	{
		FieldSelection clone = new FieldSelection();
		clone.copyFrom(this);
		return clone;
	}

	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
		addAttribute(attributes, "originalName", this.originalName);
	}

	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		super.addElements(elements, false);
		addArrayOfElements(elements, this.requiredFields);
	}
	private static Initialiser initialiser = new FieldSelectionInitialiser();

	protected void initialiseDefinition() throws InitialisationException
	{
		// Runs once per instance. Parent initialisation comes before the static initialiser, which
		// all instances share.
		if (!this.initialised)
		{
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element element = document.createElement("FieldSelection");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
	{
		super.getElementContents(document, element);
		if (this.originalName != null)
		{
			element.setAttribute("originalName", this.originalName + "");
		}
		if (this.requiredFields != null)
		{
			for (int i = 0; i < this.requiredFields.length; i++)
			{
				element.appendChild(this.requiredFields[i].getElementNode(document));
			}
		}
	}

	/**
	 * Method to find references to a search for this object.
	 * Will cycle through all referenced objects if the supplied criterion matches.
	 * @param searchCriterion search criterion to test against
	 * @param analyserFactory implementation of factory for finding the appropriate
	 * analyser for a field.
	 * @param _parentLocation String to prefix _location parameters with if default values
	 * are not used.
	 * @param objectType the type of object being searched for references; it is
	 * passed on unchanged.
	 * @return list containing FoundReferences for this object.
	 */
	public java.util.List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String _parentLocation, String objectType)
	{
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, _parentLocation, objectType));
		// originalName is matched as a string, and the setter lets a replacement write the new
		// value back.
		_results.addAll(searchCriterion.findReferences(analyserFactory.getAnalyser("TypeString"), getOriginalName(),
		new ISetter()
		{
			public void set(String newValue)
			{
				FieldSelection.this.setOriginalName(newValue);
			}
		}, _parentLocation, objectType, ""));
		if (this.requiredFields != null)
		{
			for (int i = 0; i < this.requiredFields.length; i++)
			{
				// Every entry gets the same ".requiredFields" location, with no index.
				addToResults(searchCriterion, analyserFactory, _results, this.requiredFields[i], _parentLocation + ".requiredFields", objectType);
			}
		}
		return _results;
	}

	public boolean equals(Object object)
	{
		boolean isEqual = super.equals(object);
		return isEqual;
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private int recordNameHash;
	public int getRecordNameHash()
	{
		return this.recordNameHash;
	}

	public void setRecordNameHash(int recordNameHash)
	{
		this.recordNameHash = recordNameHash;
	}
	private String originalName = null;
    /**
     * If the search points at a different copy of the record, required for recursive searches, this is used as a place holder for the new record name. If not specified then is is the same as name.
     */
	public String getOriginalName()
	{
		return this.originalName;
	}

	public void setOriginalName(String originalName)
	{
		this.originalName = originalName;
	}
    /**
     * Set of fields and their associated values that define this search field selection.
     */
	private RequiredField[] requiredFields;

	public RequiredField[] getRequiredFields()
	{
		return this.requiredFields;
	}

	public void setRequiredFields(RequiredField[] requiredFields)
	{
		this.requiredFields = requiredFields;
	}
	public IRequiredField[] getIRequiredFields()
	{
		return getRequiredFields();
	}

	public RequiredField[] newRequiredFields(int size)
	{
		// Discards the existing entries, and every slot starts null until setRequiredField fills
		// it.
		this.requiredFields = new RequiredField[size];
		return this.requiredFields;
	}

	public void addRequiredField(RequiredField requiredField)
	{
		// Copies into a new array one longer on each call. A null array becomes a one-element
		// array.
		RequiredField[] newValue;
		if (this.requiredFields == null)
		{
			newValue = new RequiredField[1];
		}
		else
		{
			newValue = new RequiredField[this.requiredFields.length + 1];
			System.arraycopy(this.requiredFields, 0, newValue, 0, this.requiredFields.length);
		}
		this.requiredFields = newValue;
		this.requiredFields[this.requiredFields.length - 1] = requiredField;
	}

	public RequiredField getRequiredField(int n)
	{
		// Throws if the array is null or n is outside 0 to length-1.
		return this.requiredFields[n];
	}
	public IRequiredField getIRequiredField(int n)
	{
		return getRequiredField(n);
	}

	public void removeRequiredField(RequiredField requiredField)
	{
		// Only the first entry equal to the argument is removed, and with no match the contents
		// stay the same. A null array becomes an empty array.
		Vector requiredFieldsV = new Vector();
		if (this.requiredFields != null)
		{
			for (int i = 0; i < this.requiredFields.length; i++)
			{
				requiredFieldsV.addElement(this.requiredFields[i]);
			}
		}
		requiredFieldsV.remove(requiredField);
		this.requiredFields = new RequiredField[ 0 ];
		this.requiredFields = (RequiredField[]) requiredFieldsV.toArray(this.requiredFields);
	}

	public void setRequiredField(int n, RequiredField requiredField)
	{
		this.requiredFields[ n ] = requiredField;
	}

	public int getNumberRequiredFields()
	{
		// A null array counts as zero.
		return (this.requiredFields != null) ? this.requiredFields.length : 0;
	}

}
