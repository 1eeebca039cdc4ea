package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IParameterAssignment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataFlowEntry extends ObjectModelElement implements IDataFlowEntry
{
	/**
	 Constructs a DataFlowEntry
	*/
	public DataFlowEntry() {}
	
	/**
	 Constructs a DataFlowEntry from a DOM node.
	 @param node the node from which the entry is to be constructed
	 @param converter the object that converts XML to objects
	*/
	public DataFlowEntry(Node node, Converter converter)
	{
		super(node, converter);
		// Element and DOM nodes whose names end in "_loc" or start with '#' (such as "#text" and
		// "#comment") are skipped, so only real child elements are converted.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String nodeName = child.getNodeName();
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;
			// Each child's conversion is cached on this entry, so a node already converted is
			// reused rather than built a second time.
			Object obj = getConverted(child);
			if (obj == null)
			{
				obj = converter.elementToObject(nodeName, child);
				putConverted(child, obj);
			}
			if (obj == null || !(obj instanceof Definition))
			{
				// Tags that convert to nothing top-level are retried under the inner-class form of
				// their name, e.g. a "FromField" child becomes "DataFlowEntry$FromField", matching
				// the binary name of the FromField class below.
				nodeName = "DataFlowEntry$" + nodeName;
				if (obj == null)
				{
					obj = converter.elementToNestedObject(this, DataFlowEntry.class, nodeName, child);
					// The nested result is cached even when it is null, so a later lookup for the
					// same node sees the cached value.
					putConverted(child, obj);
				}
			}
			// If several FromField or ToField children appear, the last one read is kept. Children
			// of any other type are converted and cached but not stored in a field.
			if (obj instanceof FromField)
				m_fromField = (FromField)obj;
			else if (obj instanceof ToField)
				m_toField = (ToField)obj;
		}
	}
	
	/**
	 Gets the XML tag that represents this object type.
	*/
	public String getTypeName()
	{
		return "DataFlowEntry";
	}
	
	/**
	 Copies the contents of another DataFlowEntry into this one.
	 @param obj The DataFlowEntry to be copied, as an Object
	*/
	public void copyFrom(Object obj)
	{
		// This is a shallow copy. The FromField and ToField objects are shared, not duplicated,
		// and they stay bound to the DataFlowEntry that created them.
		super.copyFrom(obj);
		DataFlowEntry sourceNode = (DataFlowEntry)obj;
		m_fromField = sourceNode.m_fromField;
		m_toField = sourceNode.m_toField;
		fromThis = sourceNode.fromThis;
		toThis = sourceNode.toThis;
		fromPluginContext = sourceNode.fromPluginContext;
		toPluginContext = sourceNode.toPluginContext;
	}
	
	/**
	 Perform a shallow clone of this DataFlowEntry.
	 @return A clone of this DataFlowEntry
	*/
	public DataFlowEntry cloneShallow()
	{
		// The clone shares its FromField and ToField instances and all four flags with this entry.
		DataFlowEntry clonedInstance = new DataFlowEntry();
		clonedInstance.copyFrom(this);
		return clonedInstance;
	}
	
	/**
	 Adds the attributes to a buffer of XML text
	 @param buffer the buffer to which the attributes are to be written
	*/
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	
	/**
	 Adds the elements to a buffer of XML text
	 @param buffer the buffer to which the elements is to be written
	 @param isLocalized true if this object is to be written with localizable strings
	*/
	protected void addElements(StringBuffer buffer, boolean isLocalized)
	{
		super.addElements(buffer, false);
		// FromField is written before ToField. Null members are passed to addElement unchanged.
		addElement(buffer, m_fromField);
		addElement(buffer, m_toField);
	}
	
	/**
	 Gets the DOM element node that represents the object.
	 @param document The document that owns the node to be created.
	 @return The DOM element node that represents the object.
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("DataFlowEntry");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 Adds contents into a DOM element.
	 @param document The document that owns the node created
	 @param element Element in which the contents are placed
	*/
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		// Absent members add no child element, so an entry with neither field is written with only
		// the superclass contents.
		if (m_fromField != null)
			element.appendChild(m_fromField.getElementNode(document));
		if (m_toField != null)
			element.appendChild(m_toField.getElementNode(document));
	}
	
	/**
	 Finds references to specified search criteria in this object.
	 @param criterion The search criterion for which to look.
	 @param analyserFactory The analyser factory in which analysers for specific search criteria are located.
	 @param location A string location to be added to the returned reference objects
	 @param objectType The object type passed on to the search
	 @return A list of IReference objects giving the match references.
	*/
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// Each member's location gets a suffix naming it, e.g. location "flow" gives
		// "flow.m_fromField". The object type is passed on unchanged.
		addToResults(criterion, analyserFactory, _results, m_fromField, location + ".m_fromField", objectType);
		addToResults(criterion, analyserFactory, _results, m_toField, location + ".m_toField", objectType);
		return _results;
	}
	
	/**
	 Equality test, delegated to the superclass.
	 @param obj The object to be tested for equality with this object.
	 @return True if the superclass considers the object equal to this.
	*/
	public boolean equals(Object obj)
	{
		// Equality and hashing both come only from the superclass, so the From/To members and the
		// four flags never affect either. Keep the two methods consistent if one changes.
		return super.equals(obj);
	}
	
	/**
	 Creates an numerical hash code for this object.
	 @return An int hashcode for this object.
	*/
	public int hashCode()
	{
		return super.hashCode();
	}
	
	/**
	 Link to the Data-Structure Element
	*/
	public class FromField extends XMLWriter
	implements IDataFlowEntry.IFromField
	{
		/**
		 Gets the DOM element node that represents the object.
		 @param document The document that owns the node to be created.
		 @return The DOM element node that represents the object.
		*/
		public Node getElementNode(Document document)
		{
			Element element = document.createElement("FromField");
			getElementContents(document, element);
			return element;
		}
		
		/**
		 Add contents into a DOM element.
		 @param document The document that owns the node created
		 @param element Element in which the contents are placed
		*/
		protected void getElementContents(Document document, Element element)
		{
			// A FromField may hold a field reference, a literal value, both or neither. Whichever
			// are present are written with the field first.
			if (field != null)
				element.appendChild(field.getElementNode(document));
			if (literalValue != null)
				element.appendChild(literalValue.getElementNode(document));
		}
		
		/**
		 Copies the contents of another FromField into this one.
		 @param obj The FromField to be copied, as an Object
		*/
		public void copyFrom(Object obj)
		{
			// Shallow copy: the FieldDefinitionReference and ParameterAssignment are shared with
			// the source.
			FromField sourceNode = (FromField)obj;
			field = sourceNode.field;
			literalValue = sourceNode.literalValue;
		}
		
		/**
		 Perform a shallow clone of this FromField.
		 @return A clone of this FromField
		*/
		public FromField cloneShallow()
		{
			FromField clonedInstance = new FromField();
			clonedInstance.copyFrom(this);
			return clonedInstance;
		}
		
		/**
		 DefinitionReference to the Data-Structure field
		*/
		private FieldDefinitionReference field;
		
		/**
		 Assignment of the Literal Value
		*/
		private ParameterAssignment literalValue;
		
		public FromField() {}
		
		/**
		 Constructs a FromField from a DOM node.
		 @param node the node from which the entry is to be constructed
		 @param converter the object that converts XML to objects
		*/
		public FromField(Node node, Converter converter)
		{
			// Same child filtering and conversion steps as the enclosing constructor, but the
			// cache belongs to the enclosing DataFlowEntry and nested names take the "FromField$"
			// prefix.
			for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
			{
				String nodeName = child.getNodeName();
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;
				Object obj = DataFlowEntry.this.getConverted(child);
				if (obj == null)
				{
					obj = converter.elementToObject(nodeName, child);
					DataFlowEntry.this.putConverted(child, obj);
				}
				if (obj == null || !(obj instanceof Definition))
				{
					nodeName = "FromField$" + nodeName;
					if (obj == null)
					{
						obj = converter.elementToNestedObject(this, FromField.class, nodeName, child);
						DataFlowEntry.this.putConverted(child, obj);
					}
				}
				// Only FieldDefinitionReference and ParameterAssignment results are kept. A later
				// child of either type replaces an earlier one.
				if (obj instanceof FieldDefinitionReference)
					field = (FieldDefinitionReference)obj;
				else if (obj instanceof ParameterAssignment)
					literalValue = (ParameterAssignment)obj;
			}
		}
		
		/**
		 Gets the XML tag that represents this object type.
		*/
		public String getTypeName()
		{
			return "FromField";
		}
		
		/**
		 Add the elements to a buffer of XML text
		 @param buffer the buffer to which the elements is to be written
		 @param isLocalized true if this object is to be written with localizable strings
		*/
		protected void addElements(StringBuffer buffer, boolean isLocalized)
		{
			super.addElements(buffer, false);
			addElement(buffer, field);
			addElement(buffer, literalValue);
		}
		
		/**
		 Add the attributes to a buffer of XML text
		 @param buffer the buffer to which the attributes are to be written
		*/
		protected void addAttributes(StringBuffer buffer)
		{
			super.addAttributes(buffer);
		}
		
		/**
		 Find references to specified search criteria in this object
		 @param criterion The search criterion for which to look.
		 @param analyserFactory The analyser factory in which analysers for specific search criteria are located.
		 @param location A string location to be added to the returned reference objects
		 @param objectType The object type passed on to the search
		 @return A list of IReference objects giving the match references.
		*/
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
		{
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			addToResults(criterion, analyserFactory, _results, field, location + ".field", objectType);
			addToResults(criterion, analyserFactory, _results, literalValue, location + ".literalValue", objectType);
			return _results;
		}
		
		/**
		 Gets the From Field-Definition.
		 @return FieldDefinitionReference
		*/
		public FieldDefinitionReference getField()
		{
			return field;
		}
		
		/**
		 Sets the From Field-Definition.
		 @param field FieldDefinitionReference
		*/
		public void setField(FieldDefinitionReference field)
		{
			this.field = field;
		}
		
		/**
		 * Returns the same object as getField, typed as its interface.
		 */
		public IFieldDefinitionReference getIField()
		{
			return getField();
		}
		
		/**
		 Gets the Literal Value.
		 @return Selected Value
		*/
		public ParameterAssignment getLiteralValue()
		{
			return literalValue;
		}
		
		/**
		 Sets the Literal Value.
		 @param literalValue Selected Value
		*/
		public void setLiteralValue(ParameterAssignment literalValue)
		{
			this.literalValue = literalValue;
		}
		
		/**
		 * Returns the same object as getLiteralValue, typed as its interface.
		 */
		public IParameterAssignment getILiteralValue()
		{
			return getLiteralValue();
		}
	}
	
	/** Field for FromField */ 
	private FromField m_fromField;
	
	/**
	 Get object for key FromField.
	 @return value of the FromField
	*/
	public FromField getFromField()
	{
		return m_fromField;
	}
	
	/**
	 Set object for key FromField.
	 @param object the value to be set for the FromField
	*/
	public void setFromField(FromField object)
	{
		m_fromField = object;
	}
	
	/**
	 * Returns the same object as getFromField, typed as its interface.
	 */
	public IDataFlowEntry.IFromField getIFromField()
	{
		return getFromField();
	}
	
	/**
	 Link to the Data-Structure Element
	*/
	public class ToField extends XMLWriter
	implements IDataFlowEntry.IToField
	{
		/**
		 Gets the DOM element node that represents the object.
		 @param document The document that owns the node to be created.
		 @return The DOM element node that represents the object.
		*/
		public Node getElementNode(Document document)
		{
			Element element = document.createElement("ToField");
			getElementContents(document, element);
			return element;
		}
		
		/**
		 Add contents into a DOM element.
		 @param document The document that owns the node created
		 @param element Element in which the contents are placed
		*/
		protected void getElementContents(Document document, Element element)
		{
			if (field != null)
				element.appendChild(field.getElementNode(document));
		}
		
		/**
		 Copies the contents of another ToField into this one.
		 @param obj The ToField to be copied, as an Object
		*/
		public void copyFrom(Object obj)
		{
			ToField sourceNode = (ToField)obj;
			field = sourceNode.field;
		}
		
		/**
		 Perform a shallow clone of this ToField.
		 @return A clone of this ToField
		*/
		public ToField cloneShallow()
		{
			ToField clonedInstance = new ToField();
			clonedInstance.copyFrom(this);
			return clonedInstance;
		}
		
		/**
		 DefinitionReference to the Data-Structure field
		*/
		private FieldDefinitionReference field;
		
		public ToField() {}
		
		/**
		 Constructs a ToField from a DOM node.
		 @param node the node from which the entry is to be constructed
		 @param converter the object that converts XML to objects
		*/
		public ToField(Node node, Converter converter)
		{
			// Same conversion steps as FromField, with the "ToField$" prefix for nested names.
			for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
			{
				String nodeName = child.getNodeName();
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;
				Object obj = DataFlowEntry.this.getConverted(child);
				if (obj == null)
				{
					obj = converter.elementToObject(nodeName, child);
					DataFlowEntry.this.putConverted(child, obj);
				}
				if (obj == null || !(obj instanceof Definition))
				{
					nodeName = "ToField$" + nodeName;
					if (obj == null)
					{
						obj = converter.elementToNestedObject(this, ToField.class, nodeName, child);
						DataFlowEntry.this.putConverted(child, obj);
					}
				}
				// A ToField keeps only a field reference. Any ParameterAssignment child is
				// converted and cached but dropped here.
				if (obj instanceof FieldDefinitionReference)
					field = (FieldDefinitionReference)obj;
			}
		}
		
		/**
		 Gets the XML tag that represents this object type.
		*/
		public String getTypeName()
		{
			return "ToField";
		}
		
		/**
		 Add the elements to a buffer of XML text
		 @param buffer the buffer to which the elements is to be written
		 @param isLocalized true if this object is to be written with localizable strings
		*/
		protected void addElements(StringBuffer buffer, boolean isLocalized)
		{
			super.addElements(buffer, false);
			addElement(buffer, field);
		}
		
		/**
		 Add the attributes to a buffer of XML text
		 @param buffer the buffer to which the attributes are to be written
		*/
		protected void addAttributes(StringBuffer buffer)
		{
			super.addAttributes(buffer);
		}
		
		/**
		 Find references to specified search criteria in this object
		 @param criterion The search criterion for which to look.
		 @param analyserFactory The analyser factory in which analysers for specific search criteria are located.
		 @param location A string location to be added to the returned reference objects
		 @param objectType The object type passed on to the search
		 @return A list of IReference objects giving the match references.
		*/
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
		{
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			addToResults(criterion, analyserFactory, _results, field, location + ".field", objectType);
			return _results;
		}
		
		/**
		 Gets the To Field-Definition.
		 @return FieldDefinitionReference
		*/
		public FieldDefinitionReference getField()
		{
			return field;
		}
		
		/**
		 Sets the To Field-Definition.
		 @param field FieldDefinitionReference
		*/
		public void setField(FieldDefinitionReference field)
		{
			this.field = field;
		}
		
		/**
		 * Returns the same object as getField, typed as its interface.
		 */
		public IFieldDefinitionReference getIField()
		{
			return getField();
		}
	}
	
	/** Field for ToField */ 
	private ToField m_toField;
	
	/**
	 Get object for key ToField.
	 @return value of the ToField
	*/
	public ToField getToField()
	{
		return m_toField;
	}
	
	/**
	 Set object for key ToField.
	 @param object the value to be set for the ToField
	*/
	public void setToField(ToField object)
	{
		m_toField = object;
	}
	
	/**
	 * Returns the same object as getToField, typed as its interface.
	 */
	public IDataFlowEntry.IToField getIToField()
	{
		return getToField();
	}
	
	/**
	 * These four flags start false. In this class they are set only through the setters or
	 * copyFrom, and are neither read from nor written to XML.
	 */
	private boolean fromThis = false;
	public boolean getFromThis()
	{
		return fromThis;
	}
	public void setFromThis(boolean val)
	{
		fromThis = val;
	}
	
	private boolean toThis = false;
	public boolean getToThis()
	{
		return toThis;
	}
	public void setToThis(boolean val)
	{
		toThis = val;
	}
	
	private boolean fromPluginContext = false;
	public boolean getFromPluginContext()
	{
		return fromPluginContext;
	}
	public void setFromPluginContext(boolean val)
	{
		fromPluginContext = val;
	}
	
	private boolean toPluginContext = false;
	public boolean getToPluginContext()
	{
		return toPluginContext;
	}
	public void setToPluginContext(boolean val)
	{
		toPluginContext = val;
	}
}
