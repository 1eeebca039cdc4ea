package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.RecordDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.INamedViews;
import com.norlabex.common.bpd.interfaces.IRecordDefinition;
import com.norlabex.common.bpd.interfaces.ISuperclass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A record type read from XML. It holds an optional superclass, named views and six field
 * sections, each of which may be null. The sections are inner classes tied to this instance and
 * share its conversion cache.
 */
public abstract class RecordDefinition extends TypeDefinition implements IRecordDefinition {

	public RecordDefinition() {
	}

	/**
	 * Creates an internal object representation of a XML node tree.  The
	 * converters mapping between XML and the internal class model (as defined
	 * in the schema) is supplied.
	 *
	 * @param node The node tree which represents this object.
	 * @param converter The application's converter which defines the mapping
	 * between XML tags and internal objects.
	 */
	public RecordDefinition(Node node, Converter converter) {
		super(node, converter);

		for(Node childNode = node.getFirstChild(); (childNode != null); childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();

			if (nodeName.endsWith("_loc")) {
				// Only an object whose runtime class is exactly
				// com.norlabex.common.bpd.implementation.RecordDefinition builds its locale here. Any
				// other subclass skips "_loc" children in this loop, so the locale is not set by
				// this constructor for them.
				if (!(getClass().getName().equals("com.norlabex.common.bpd.implementation.RecordDefinition"))) {
	    			continue;
				}
				// buildLocale ignores its first argument, so passing null is harmless. The element
				// name "RecordDefinition_loc" written by Locale.getElementNode ends in "_loc",
				// which is what lets a written record be read back here.
				Locale locale = (Locale)buildLocale(null, childNode, converter);
				// The locale is its own top locale. populateLocale then walks every nested variant
				// depth first.
				locale.populateLocale(locale);
				setLocale(locale);
	    		continue;
	    	} else if (nodeName.charAt(0) == '#') {
		    	continue;
			}

			// Get this object from parsed items list?
			Object nodeObject = getConverted(childNode);
			if (nodeObject == null) {
				// Convert this element into its equivalent Java object and set this attribute
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject);
			}

			// Not a standalone definition? Resolve it as a nested class of this one
			if (nodeObject == null || !(nodeObject instanceof Definition)) {
				nodeName = RecordDefinition.class.getSimpleName() + "$" + nodeName;
				if (nodeObject == null) {
					// Passing this as the outer instance is required because the section classes
					// are inner (non-static) classes and cannot be created without a
					// RecordDefinition.
					nodeObject = converter.elementToNestedObject(this, RecordDefinition.class, nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}

			// Each section kind is kept in a single field. If the XML repeats a kind, the last
			// occurrence wins. Children that match none of these types are dropped without error.
			// Child order in the XML does not matter here, although addElements and
			// getElementContents always write the sections in one fixed order.
			if (nodeObject instanceof Superclass) {
				superclass = (Superclass)nodeObject;
				continue;
			}

			if (nodeObject instanceof ClassFields) {
				m_classFields = (ClassFields)nodeObject;
				continue;
			}

			if (nodeObject instanceof InstanceFields) {
				m_instanceFields = (InstanceFields)nodeObject;
				continue;
			}

			if (nodeObject instanceof ReadOnlyFields) {
				m_readOnlyFields = (ReadOnlyFields)nodeObject;
				continue;
			}

			if (nodeObject instanceof TransientFields) {
				m_transientFields = (TransientFields)nodeObject;
				continue;
			}

			if (nodeObject instanceof NamedViews) {
				namedViews = (NamedViews)nodeObject;
				continue;
			}

			if (nodeObject instanceof IDFields) {
				m_iDFields = (IDFields)nodeObject;
				continue;
			}

			if (nodeObject instanceof MandatoryFields) {
				m_mandatoryFields = (MandatoryFields)nodeObject;
				continue;
			}
		}
	}

	@Override
	public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {
		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector<Node> childrenV = new Vector<Node>();
		for (int i=0; i<children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeName().equals(nodeName)) {
				childrenV.addElement(child);
			}
		}
		// Both branches create a fresh Locale from this node. The only difference is that the
		// second branch then attaches one variant per same-named child.
		if (childrenV.size() == 0) {
			topLocale = new Locale(node, converter);
			return topLocale;
		}
		topLocale = new Locale(node, converter);
		for (int j=0; j<childrenV.size(); j++) {
			topLocale.addVariant(buildLocale(topLocale, childrenV.elementAt(j), converter));
		}
		return topLocale;
	}

	/**
	 * Returns the name of this type.
	 *
	 * @see XMLWriter#getTypeName()
	 */
	@Override
	public String getTypeName() { return "RecordDefinition"; }

	@Override
	public void copyFrom(Object object) {
		super.copyFrom(object);
		RecordDefinition sourceObject = (RecordDefinition)object;
		superclass = sourceObject.superclass;
		m_classFields = sourceObject.m_classFields;
		m_instanceFields = sourceObject.m_instanceFields;
		m_readOnlyFields = sourceObject.m_readOnlyFields;
		m_transientFields = sourceObject.m_transientFields;
		namedViews = sourceObject.namedViews;
		m_iDFields = sourceObject.m_iDFields;
		m_mandatoryFields = sourceObject.m_mandatoryFields;
	}

	@Override
	public com.norlabex.common.bpd.implementation.RecordDefinition cloneShallow() {
		com.norlabex.common.bpd.implementation.RecordDefinition copiedObject = new com.norlabex.common.bpd.implementation.RecordDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	@Override
	protected void addElements(StringBuffer buffer,boolean localeWritten) {
		// localeWritten is always passed on as false, whatever the caller gave. The section
		// elements follow in a fixed order that matches getElementContents.
		super.addElements(buffer, false);
		addElement(buffer, superclass);
		addElement(buffer, m_classFields);
		addElement(buffer, m_instanceFields);
		addElement(buffer, m_readOnlyFields);
		addElement(buffer, m_transientFields);
		addElement(buffer, namedViews);
		addElement(buffer, m_iDFields);
		addElement(buffer, m_mandatoryFields);
	}

	/**
	 * One initialiser instance is shared by every RecordDefinition in the process.
	 */
	private static Initialiser initialiser = new RecordDefinitionInitialiser();

	@Override
	protected void initialiseDefinition() throws InitialisationException {
		if (!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	@Override
	public Node getElementNode(Document document) {
		Element element = document.createElement("RecordDefinition");
		getElementContents(document, element);
		return element;
	}

	@Override
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		if (superclass != null) {
			element.appendChild(superclass.getElementNode(document));
		}
		if (m_classFields != null) {
			element.appendChild(m_classFields.getElementNode(document));
		}
		if (m_instanceFields != null) {
			element.appendChild(m_instanceFields.getElementNode(document));
		}
		if (m_readOnlyFields != null) {
			element.appendChild(m_readOnlyFields.getElementNode(document));
		}
		if (m_transientFields != null) {
			element.appendChild(m_transientFields.getElementNode(document));
		}
		if (namedViews != null) {
			element.appendChild(namedViews.getElementNode(document));
		}
		if (m_iDFields != null) {
			element.appendChild(m_iDFields.getElementNode(document));
		}
		if (m_mandatoryFields != null) {
			element.appendChild(m_mandatoryFields.getElementNode(document));
		}
	}

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, java.lang.String location, java.lang.String objectType) {
		final List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, superclass, location + ".superclass", objectType);	// $NON-NLS-1
		addToResults(criterion, analyserFactory, _results, m_classFields, location + ".m_classFields", objectType);	// $NON-NLS-1
		addToResults(criterion, analyserFactory, _results, m_instanceFields, location + ".m_instanceFields", objectType);	// $NON-NLS-1
		addToResults(criterion, analyserFactory, _results, m_readOnlyFields, location + ".m_readOnlyFields", objectType);	// $NON-NLS-1
		addToResults(criterion, analyserFactory, _results, m_transientFields, location + ".m_transientFields", objectType);	// $NON-NLS-1
		addToResults(criterion, analyserFactory, _results, namedViews, location + ".namedViews", objectType);	// $NON-NLS-1
		addToResults(criterion, analyserFactory, _results, m_iDFields, location + ".m_iDFields", objectType);	// $NON-NLS-1
		addToResults(criterion, analyserFactory, _results, m_mandatoryFields, location + ".m_mandatoryFields", objectType);	// $NON-NLS-1
		return _results;
	}



	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	private static final String esClassname = "GTRecord";

	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Names looked up by esHasClassMethod. It is checked before the supertype, so a name present
	 * in either answers true.
	 */
	private static final Set esClassMethodParams = new HashSet();

	@Override
	public boolean esHasClassMethod(String name) {
		return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
	}

	/**
	 * Instance method names recognised for this type in addition to those of the supertype. They
	 * are filled once by the static block below.
	 */
	private static final Set esInstanceMethodParams = new HashSet();

	@Override
	public boolean esHasInstanceMethod(String name) {
		return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
	}

	public static final String esIMparseString = "parse";
	/**
	 * The hash of each name is String.hashCode, fixed by the language. So these constants stay
	 * stable across runs and can be compared against the hash of a requested name.
	 */
	public static final int esIMparseHash = esIMparseString.hashCode();

	public static final String esIMparseStrictString = "parseStrict";
	public static final int esIMparseStrictHash = esIMparseStrictString.hashCode();

	public static final String esIMequalsString = "equals";
	public static final int esIMequalsHash = esIMequalsString.hashCode();

	public static final String esIMgetModifiedStatusString = "getModifiedStatus";
	public static final int esIMgetModifiedStatusHash = esIMgetModifiedStatusString.hashCode();

	public static final String esIMresetModifiedStatusString = "resetModifiedStatus";
	public static final int esIMresetModifiedStatusHash = esIMresetModifiedStatusString.hashCode();

	public static final String esIMundefineFieldsString = "undefineFields";
	public static final int esIMundefineFieldsHash = esIMundefineFieldsString.hashCode();

	public static final String esIMcreateFieldString = "createField";
	public static final int esIMcreateFieldHash = esIMcreateFieldString.hashCode();

	static {
		esInstanceMethodParams.add(esIMparseString);
		esInstanceMethodParams.add(esIMparseStrictString);
		esInstanceMethodParams.add(esIMequalsString);
		esInstanceMethodParams.add(esIMgetModifiedStatusString);
		esInstanceMethodParams.add(esIMresetModifiedStatusString);
		esInstanceMethodParams.add(esIMundefineFieldsString);
		esInstanceMethodParams.add(esIMcreateFieldString);
	}

	private Superclass superclass;
	private ClassFields m_classFields;
	private InstanceFields m_instanceFields;
	private ReadOnlyFields m_readOnlyFields;
	private TransientFields m_transientFields;
	private NamedViews namedViews;
	private IDFields m_iDFields;
	private MandatoryFields m_mandatoryFields;

	public Superclass getSuperclass() {
		return superclass;
	}

	public void setSuperclass(Superclass superclass) {
		this.superclass = superclass;
	}

	@Override
	public ISuperclass getISuperclass() {
		return getSuperclass();
	}

	//{{{ Locale class implementation

	/**
	 * Object used to specify current locale specific auxiliary data for an object, such as display strings.
	 */
	public class Locale extends TypeDefinition.Locale implements Serializable, IRecordDefinition.ILocale {

		public Locale() {
		}

		/**
		 * Creates an internal object representation of a XML node tree.  The
		 * converters mapping between XML and the internal class model (as defined
		 * in the schema) is supplied.
		 *
		 * @param node The node tree which represents this object.
		 * @param converter The application's converter which defines the mapping
		 * between XML tags and internal objects.
		 */
		public Locale(Node node, Converter converter) {
			super(node, converter);
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;
			// The "locale" attribute is optional. When it is missing, the locale string is left as
			// the supertype set it.
			if ((attribute = attributes.getNamedItem("locale")) != null) { //$NON-NLS-1$
				setLocaleString(attribute.getNodeValue());
			}
		}

		@Override
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if (len == 0) {
				return;
			}
			for (int i=0; i<len; i++) {
				Locale tLocale = (Locale)topLocale;
				Locale vLocale = (Locale)tLocale.getVariant(i);
				populateLocale(vLocale);
			}
		}

		/**
		 * Builds an empty variant tree with the same shape as fromLocale: one new Locale per
		 * variant at every level. It copies no data; copyLocaleData does that.
		 */
		public void createVariants(Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if (len == 0) {
				return;
			}
			newVariants(len);
			for (int i=0; i<len; i++) {
				Locale newLocale = new Locale();
				addVariant(newLocale);
				newLocale.createVariants((Locale)fromLocale.getVariant(i));
			}
		}

		/**
		 * Precondition: this locale already has at least as many variants as fromLocale at every
		 * level, otherwise getVariant(i) has nothing to copy into. cloneLocale guarantees this by
		 * calling createVariants first.
		 */
		protected void copyLocaleData(Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			int len = fromLocale.getVariantsSize();
			for (int i=0; i<len; i++) {
				Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
				Locale toVariantLocale = (Locale)getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}

		@Override
		public Node getElementNode(Document document) {
			Element element = document.createElement("RecordDefinition_loc");

			getElementContents(document,element);
			return element;
		}

		/**
		 * Appends the contents of this object to the given element.
		 *
		 * @param document The document used to create nodes.
		 * @param element The element to be filled.
		 */
		@Override
		protected void getElementContents(Document document, Element element) {
			super.getElementContents(document, element);
		}

		public final Locale getRecordDefinitionVariant(int n) {
			return (Locale)getVariant(n);
		}

		public final Locale matchRecordDefinitionVariant(String locString) {
			return (Locale)matchVariant(locString);
		}

		@Override
		public final IRecordDefinition.ILocale matchIRecordDefinitionVariant(String locString) {
			return matchRecordDefinitionVariant(locString);
		}



		/**
		 * Returns the name of this type.
		 *
		 * @see XMLWriter#getTypeName()
		 */
		@Override
		public String getTypeName() { return "RecordDefinition_loc"; }

		/**
		 * Write the attributes of this object to the buffer.  The object is written as a sequence of
		 * tags into the buffer, each tag represents an attribute to be set or an
		 * array of structures to be populated.
		 *
		 * @param buffer The buffer to be filled with internal object.
		 */
		@Override
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		/**
		 * Write the elements of this object to the buffer.  The object is written as a sequence of
		 * tags into the buffer, each tag represents an attribute to be set or an
		 * array of structures to be populated.
		 *
		 * @param buffer The buffer to be filled with internal object.
		 */
		@Override
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);
		}

		@Override
		public void allocateVariants(int n) {
			allocateVariantArray(n);
			for (int i=0; i<n; i++) {
				setVariant(i, new Locale());
			}
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			final List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			return _results;
		}
	} // end of Locale inner class implementation

	public final Locale getRecordDefinitionLocale() {
		return (Locale)getLocale();
	}

	@Override
	public final IRecordDefinition.ILocale getIRecordDefinitionLocale() {
		return (IRecordDefinition.ILocale)getLocale();
	}

	@Override
	public Locale cloneLocale(LocalisedData fromLocale) {
		Locale toLocale = new Locale();
		toLocale.createVariants((Locale)fromLocale);
		toLocale.copyLocaleData((Locale)fromLocale);
		return toLocale;
	}

	//}}}

	//{{{ ClassFields class implementation

	public class ClassFields extends XMLWriter implements IClassFields {

		private FieldDefinition[] fields;

		public Node getElementNode(Document document) {
			Element element = document.createElement("ClassFields");
			getElementContents(document,element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {
			if (fields != null) {
				for (int i=0; i<fields.length; i++) {
					element.appendChild(fields[i].getElementNode(document));
				}
			}
		}

		public void copyFrom(Object object) {
			// Shares both the array and the name map with the source. Adding or removing through
			// either object also changes the other's map.
			ClassFields sourceObject = (ClassFields)object;
			fields = sourceObject.fields;
			fieldsMap = sourceObject.fieldsMap;
		}

		public ClassFields cloneShallow() {
			ClassFields copiedObject = new ClassFields();
			copiedObject.copyFrom(this);
			return copiedObject;
		}

		public ClassFields() {
		}

		/**
		 * Creates an internal object representation of a XML node tree.  The
		 * converters mapping between XML and the internal class model (as defined
		 * in the schema) is supplied.
		 *
		 * @param node The node tree which represents this object.
		 * @param converter The application's converter which defines the mapping
		 * between XML tags and internal objects.
		 */
		public ClassFields(Node node, Converter converter) {
			Vector fieldsV = new Vector();
			// The zero-length array serves only as the type for toArray, which then returns a
			// correctly typed FieldDefinition[] of the right size.
			fields = new FieldDefinition[0];

			for(Node childNode = node.getFirstChild(); (childNode != null); childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				if (nodeName.endsWith("_loc") ||
					nodeName.charAt(0) == '#') {
					continue;
				}

				// Get this object from parsed items list?
				Object nodeObject = RecordDefinition.this.getConverted(childNode);
				if (nodeObject == null) {
					// Convert this element into its equivalent Java object and set this attribute
					nodeObject = converter.elementToObject(nodeName, childNode);
					RecordDefinition.this.putConverted(childNode, nodeObject);
				}

				// Not a standalone definition? Resolve it as a nested class of this one
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// Must prefix all 'class' names with the class of the outer class to allow
					// dynamic class loading based on reflection.
					nodeName = ClassFields.class.getSimpleName() + "$" + nodeName;
					if(nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this, ClassFields.class, nodeName, childNode);
						RecordDefinition.this.putConverted(childNode, nodeObject);
					}
				}

				if (nodeObject instanceof FieldDefinition) {
					// The position is taken before the add, so it equals the new element's index.
					// For example, the third field gets 2. Two fields with the same name leave the
					// map pointing at the later one.
					int _position = fieldsV.size();
					fieldsV.addElement(nodeObject);
					fieldsMap.put(((FieldDefinition)nodeObject).getName(), _position);
					continue;
				}
			}
			// Only children that resolved to a FieldDefinition are kept. Others are dropped, which
			// is why the map positions count fields only.
			fields = (FieldDefinition[])fieldsV.toArray(fields);
		}

		/**
		 * Returns the name of this type.
		 *
		 * @see XMLWriter#getTypeName()
		 */
		@Override
		public String getTypeName() { return "ClassFields"; }

		@Override
		protected void addElements(StringBuffer buffer,boolean localeWritten) {
			super.addElements(buffer, false);
			addArrayOfElements(buffer, fields);
		}

		@Override
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, java.lang.String location, java.lang.String objectType) {
			final List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// Expects fields to be non-null. An instance made with the no-argument constructor and
			// never filled has a null array here, although getElementContents and getNumberFields
			// accept null. Every field is reported under the same "location.fields" path, without
			// its index.
			for (int i=0; i< fields.length; i++) {
				addToResults(criterion, analyserFactory, _results, fields[i], location + ".fields", objectType);
			}
			return _results;
		}

		// required for efficient lookups 

		Map fieldsMap = new HashMap<>();

		public FieldDefinition[] getFields() {
			return this.fields;
		}

		public void setFields(FieldDefinition[] fields) {
			this.fields = fields;
		}

		@Override
		public IFieldDefinition[] getIFields() {
			return getFields();
		}

		public FieldDefinition[] newFields(int n) {
			this.fields = new FieldDefinition[n];
			return this.fields;
		}

		/**
		 * Grows the array by exactly one on every call, copying all existing entries, so adding n
		 * fields one at a time copies n*(n-1)/2 entries in total. A null array is treated as
		 * empty.
		 */
		public void addField(FieldDefinition field) {
			FieldDefinition[] newArray;
			if (this.fields == null) {
				newArray = new FieldDefinition[1];
			} else {
				newArray = new FieldDefinition[this.fields.length + 1];
				System.arraycopy(this.fields, 0, newArray, 0, this.fields.length);
			}
			this.fields = newArray;
			this.fields[this.fields.length - 1] = field;

			final int _position = this.fields.length - 1;
			// The new field is always last, so its index is length - 1. A name already in the map
			// is redirected to the new field.
			fieldsMap.put(field.getName(), _position);
		}

		public FieldDefinition getField(int n) {
			return fields[n];
		}

		@Override
		public IFieldDefinition getIField(int n) {
			return getField(n);
		}

		public void removeField(FieldDefinition field) {
			// Removal matches by equals and drops only the first matching entry, via
			// Vector.remove(Object).
			final Vector fieldsV = new Vector();
			if (this.fields != null) {
				for (int i=0 ; i<this.fields.length; i++) {
					fieldsV.addElement(fields[i]);
				}
			}
			fieldsV.remove(field);
			this.fields = new FieldDefinition[0];
			this.fields =  (FieldDefinition[]) fieldsV.toArray(this.fields);
			// The name is dropped from the map before re-indexing. Any other field with the same
			// name therefore also loses its map entry, because the loop only updates names still
			// present.
			fieldsMap.remove(field.getName());
			// positions after the removed field have shifted
			for (int i=0 ; i<this.fields.length; i++) {
				if (this.fields[i] != null && fieldsMap.containsKey(this.fields[i].getName())) {
					fieldsMap.put(this.fields[i].getName(), i);
				}
			}
		}

		public void setField(int n, FieldDefinition field) {
			this.fields[n] = field;
		}

		@Override
		public int getNumberFields() {
			// A null array counts as zero fields, so this is safe to call on an instance made with
			// the no-argument constructor.
			return fields != null ? fields.length : 0;
		}


		/**
		 * Return field index by name
		 * @param _key the field name
		 * @return the field index, or -1 if not found
		 */
		public int getFieldIndexByName(final String _key) {
			// A missing name gives -1 rather than an exception. Callers must check for it before
			// indexing.
			final Integer _index = (Integer) fieldsMap.get(_key);
			if (_index != null) {
				return _index;
			}
			return -1;
		}

		/**
		 * Find field by name
		 * @param _key the field name
		 * @return the field, or null if not found
		 */
		public FieldDefinition lookupFieldByName(final String _key) {
			// A missing name gives null. A present name is trusted to hold an index that is still
			// inside the array.
			final Integer _index = (Integer) fieldsMap.get(_key);
			if (_index != null) {
				return getField(_index);
			}
			return null;
		}

		@Override
		public IFieldDefinition lookupIFieldByName(final String _key) {
			return lookupFieldByName(_key);
		}

	} // end of ClassFields inner class implementation

	public ClassFields getClassFields() {
		return this.m_classFields;
	}

	public void setClassFields(ClassFields m_classFields) {
		this.m_classFields = m_classFields;
	}

	@Override
	public IClassFields getIClassFields() {
		return getClassFields();
	}

	//}}}

	//{{{ InstanceFields class implementation

	public class InstanceFields extends XMLWriter implements IInstanceFields {

		private FieldDefinition[] fields;

		public Node getElementNode(Document document) {
			Element element = document.createElement("InstanceFields");
			getElementContents(document,element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {
			if (fields != null) {
				for (int i=0; i<fields.length; i++) {
					element.appendChild(fields[i].getElementNode(document));
				}
			}
		}

		public void copyFrom(Object object) {
			// Shares the array and both maps with the source, as ClassFields.copyFrom does.
			InstanceFields sourceObject = (InstanceFields)object;
			fields = sourceObject.fields;
			fieldsMap = sourceObject.fieldsMap;
			fieldIndexMap = sourceObject.fieldIndexMap;
		}

		public InstanceFields cloneShallow() {
			InstanceFields copiedObject = new InstanceFields();
			copiedObject.copyFrom(this);
			return copiedObject;
		}

		public InstanceFields() {
		}

		/**
		 * Creates an internal object representation of a XML node tree.  The
		 * converters mapping between XML and the internal class model (as defined
		 * in the schema) is supplied.
		 *
		 * @param node The node tree which represents this object.
		 * @param converter The application's converter which defines the mapping
		 * between XML tags and internal objects.
		 */
		public InstanceFields(Node node, Converter converter) {
			Vector fieldsV = new Vector();
			fields = new FieldDefinition[0];

			for(Node childNode = node.getFirstChild(); (childNode != null); childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				if (nodeName.endsWith("_loc") ||
					nodeName.charAt(0) == '#') {
					continue;
				}

				// Get this object from parsed items list?
				Object nodeObject = RecordDefinition.this.getConverted(childNode);
				if (nodeObject == null) {
					// Convert this element into its equivalent Java object and set this attribute
					nodeObject = converter.elementToObject(nodeName, childNode);
					RecordDefinition.this.putConverted(childNode, nodeObject);
				}

				// Not a standalone definition? Resolve it as a nested class of this one
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// Must prefix all 'class' names with the class of the outer class to allow
					// dynamic class loading based on reflection.
					nodeName = InstanceFields.class.getSimpleName() + "$" + nodeName;
					if(nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this, InstanceFields.class, nodeName, childNode);
						RecordDefinition.this.putConverted(childNode, nodeObject);
					}
				}

				if (nodeObject instanceof FieldDefinition) {
					// The position is taken before the add, so it equals the index the field gets
					// in the final array.
					int _position = fieldsV.size();
					fieldsV.addElement(nodeObject);
					fieldsMap.put(((FieldDefinition)nodeObject).getName(), _position);
					continue;
				}
			}
			fields = (FieldDefinition[])fieldsV.toArray(fields);
		}

		/**
		 * Returns the name of this type.
		 *
		 * @see XMLWriter#getTypeName()
		 */
		@Override
		public String getTypeName() { return "InstanceFields"; }

		@Override
		protected void addElements(StringBuffer buffer,boolean localeWritten) {
			super.addElements(buffer, false);
			addArrayOfElements(buffer, fields);
		}

		@Override
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, java.lang.String location, java.lang.String objectType) {
			final List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// Needs a non-null fields array, as in ClassFields.findReferences.
			for (int i=0; i< fields.length; i++) {
				addToResults(criterion, analyserFactory, _results, fields[i], location + ".fields", objectType);
			}
			return _results;
		}

		// required for efficient lookups 

		Map fieldsMap = new HashMap<>();
		private Map fieldIndexMap;

		public FieldDefinition[] getFields() {
			return this.fields;
		}

		public void setFields(FieldDefinition[] fields) {
			this.fields = fields;
		}

		@Override
		public IFieldDefinition[] getIFields() {
			return getFields();
		}

		public FieldDefinition[] newFields(int n) {
			this.fields = new FieldDefinition[n];
			return this.fields;
		}

		public void addField(FieldDefinition field) {
			FieldDefinition[] newArray;
			if (this.fields == null) {
				newArray = new FieldDefinition[1];
			} else {
				newArray = new FieldDefinition[this.fields.length + 1];
				System.arraycopy(this.fields, 0, newArray, 0, this.fields.length);
			}
			this.fields = newArray;
			this.fields[this.fields.length - 1] = field;

			final int _position = this.fields.length - 1;
			fieldsMap.put(field.getName(), _position);
		}

		public FieldDefinition getField(int n) {
			return fields[n];
		}

		@Override
		public IFieldDefinition getIField(int n) {
			return getField(n);
		}

		public void removeField(FieldDefinition field) {
			final Vector fieldsV = new Vector();
			if (this.fields != null) {
				for (int i=0 ; i<this.fields.length; i++) {
					fieldsV.addElement(fields[i]);
				}
			}
			fieldsV.remove(field);
			this.fields = new FieldDefinition[0];
			this.fields =  (FieldDefinition[]) fieldsV.toArray(this.fields);
			// The name is removed first. Only names still present are then moved to their new
			// positions.
			fieldsMap.remove(field.getName());
			// positions after the removed field have shifted
			for (int i=0 ; i<this.fields.length; i++) {
				if (this.fields[i] != null && fieldsMap.containsKey(this.fields[i].getName())) {
					fieldsMap.put(this.fields[i].getName(), i);
				}
			}
		}

		public void setField(int n, FieldDefinition field) {
			this.fields[n] = field;
		}

		@Override
		public int getNumberFields() {
			return fields != null ? fields.length : 0;
		}


		/**
		 * Return field index by name
		 * @param _key the field name
		 * @return the field index, or -1 if not found
		 */
		public int getFieldIndexByName(final String _key) {
			final Integer _index = (Integer) fieldsMap.get(_key);
			if (_index != null) {
				return _index;
			}
			return -1;
		}

		/**
		 * Find field by name
		 * @param _key the field name
		 * @return the field, or null if not found
		 */
		public FieldDefinition lookupFieldByName(final String _key) {
			final Integer _index = (Integer) fieldsMap.get(_key);
			if (_index != null) {
				return getField(_index);
			}
			return null;
		}

		@Override
		public IFieldDefinition lookupIFieldByName(final String _key) {
			return lookupFieldByName(_key);
		}

		@Override
		public Map getFieldIndexMap() {
			return this.fieldIndexMap;
		}

		public void setFieldIndexMap(Map fieldIndexMap) {
			this.fieldIndexMap = fieldIndexMap;
		}

	} // end of InstanceFields inner class implementation

	public InstanceFields getInstanceFields() {
		return this.m_instanceFields;
	}

	public void setInstanceFields(InstanceFields m_instanceFields) {
		this.m_instanceFields = m_instanceFields;
	}

	@Override
	public IInstanceFields getIInstanceFields() {
		return getInstanceFields();
	}

	//}}}

	//{{{ ReadOnlyFields class implementation

	public class ReadOnlyFields extends XMLWriter implements IReadOnlyFields {

		private FieldDefinition[] fields;

		public Node getElementNode(Document document) {
			Element element = document.createElement("ReadOnlyFields");
			getElementContents(document,element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {
			if (fields != null) {
				for (int i=0; i<fields.length; i++) {
					element.appendChild(fields[i].getElementNode(document));
				}
			}
		}

		public void copyFrom(Object object) {
			ReadOnlyFields sourceObject = (ReadOnlyFields)object;
			fields = sourceObject.fields;
		}

		public ReadOnlyFields cloneShallow() {
			ReadOnlyFields copiedObject = new ReadOnlyFields();
			copiedObject.copyFrom(this);
			return copiedObject;
		}

		public ReadOnlyFields() {
		}

		/**
		 * Creates an internal object representation of a XML node tree.  The
		 * converters mapping between XML and the internal class model (as defined
		 * in the schema) is supplied.
		 *
		 * @param node The node tree which represents this object.
		 * @param converter The application's converter which defines the mapping
		 * between XML tags and internal objects.
		 */
		public ReadOnlyFields(Node node, Converter converter) {
			// Collects only children that resolve to a FieldDefinition, in document order.
			Vector fieldsV = new Vector();
			fields = new FieldDefinition[0];

			for(Node childNode = node.getFirstChild(); (childNode != null); childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				if (nodeName.endsWith("_loc") ||
					nodeName.charAt(0) == '#') {
					continue;
				}

				// Get this object from parsed items list?
				Object nodeObject = RecordDefinition.this.getConverted(childNode);
				if (nodeObject == null) {
					// Convert this element into its equivalent Java object and set this attribute
					nodeObject = converter.elementToObject(nodeName, childNode);
					RecordDefinition.this.putConverted(childNode, nodeObject);
				}

				// Not a standalone definition? Resolve it as a nested class of this one
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// Must prefix all 'class' names with the class of the outer class to allow
					// dynamic class loading based on reflection.
					nodeName = ReadOnlyFields.class.getSimpleName() + "$" + nodeName;
					if(nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this, ReadOnlyFields.class, nodeName, childNode);
						RecordDefinition.this.putConverted(childNode, nodeObject);
					}
				}

				if (nodeObject instanceof FieldDefinition) {
					fieldsV.addElement(nodeObject);
					continue;
				}
			}
			fields = (FieldDefinition[])fieldsV.toArray(fields);
		}

		/**
		 * Returns the name of this type.
		 *
		 * @see XMLWriter#getTypeName()
		 */
		@Override
		public String getTypeName() { return "ReadOnlyFields"; }

		@Override
		protected void addElements(StringBuffer buffer,boolean localeWritten) {
			super.addElements(buffer, false);
			addArrayOfElements(buffer, fields);
		}

		@Override
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, java.lang.String location, java.lang.String objectType) {
			final List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// Needs a non-null fields array.
			for (int i=0; i< fields.length; i++) {
				addToResults(criterion, analyserFactory, _results, fields[i], location + ".fields", objectType);
			}
			return _results;
		}


		public FieldDefinition[] getFields() {
			return this.fields;
		}

		public void setFields(FieldDefinition[] fields) {
			this.fields = fields;
		}

		@Override
		public IFieldDefinition[] getIFields() {
			return getFields();
		}

		public FieldDefinition[] newFields(int n) {
			this.fields = new FieldDefinition[n];
			return this.fields;
		}

		public void addField(FieldDefinition field) {
			FieldDefinition[] newArray;
			if (this.fields == null) {
				newArray = new FieldDefinition[1];
			} else {
				newArray = new FieldDefinition[this.fields.length + 1];
				System.arraycopy(this.fields, 0, newArray, 0, this.fields.length);
			}
			this.fields = newArray;
			this.fields[this.fields.length - 1] = field;
		}

		public FieldDefinition getField(int n) {
			return fields[n];
		}

		@Override
		public IFieldDefinition getIField(int n) {
			return getField(n);
		}

		/**
		 * Removes the first entry equal to field. If none matches, the array keeps the same
		 * contents in a new array.
		 */
		public void removeField(FieldDefinition field) {
			final Vector fieldsV = new Vector();
			if (this.fields != null) {
				for (int i=0 ; i<this.fields.length; i++) {
					fieldsV.addElement(fields[i]);
				}
			}
			fieldsV.remove(field);
			this.fields = new FieldDefinition[0];
			this.fields =  (FieldDefinition[]) fieldsV.toArray(this.fields);
		}

		public void setField(int n, FieldDefinition field) {
			this.fields[n] = field;
		}

		@Override
		public int getNumberFields() {
			return fields != null ? fields.length : 0;
		}

	} // end of ReadOnlyFields inner class implementation

	public ReadOnlyFields getReadOnlyFields() {
		return this.m_readOnlyFields;
	}

	public void setReadOnlyFields(ReadOnlyFields m_readOnlyFields) {
		this.m_readOnlyFields = m_readOnlyFields;
	}

	@Override
	public IReadOnlyFields getIReadOnlyFields() {
		return getReadOnlyFields();
	}

	//}}}

	//{{{ TransientFields class implementation

	public class TransientFields extends XMLWriter implements ITransientFields {

		private FieldDefinition[] fields;

		public Node getElementNode(Document document) {
			Element element = document.createElement("TransientFields");
			getElementContents(document,element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {
			if (fields != null) {
				for (int i=0; i<fields.length; i++) {
					element.appendChild(fields[i].getElementNode(document));
				}
			}
		}

		public void copyFrom(Object object) {
			TransientFields sourceObject = (TransientFields)object;
			fields = sourceObject.fields;
		}

		public TransientFields cloneShallow() {
			TransientFields copiedObject = new TransientFields();
			copiedObject.copyFrom(this);
			return copiedObject;
		}

		public TransientFields() {
		}

		/**
		 * Creates an internal object representation of a XML node tree.  The
		 * converters mapping between XML and the internal class model (as defined
		 * in the schema) is supplied.
		 *
		 * @param node The node tree which represents this object.
		 * @param converter The application's converter which defines the mapping
		 * between XML tags and internal objects.
		 */
		public TransientFields(Node node, Converter converter) {
			Vector fieldsV = new Vector();
			fields = new FieldDefinition[0];

			for(Node childNode = node.getFirstChild(); (childNode != null); childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				if (nodeName.endsWith("_loc") ||
					nodeName.charAt(0) == '#') {
					continue;
				}

				// Get this object from parsed items list?
				Object nodeObject = RecordDefinition.this.getConverted(childNode);
				if (nodeObject == null) {
					// Convert this element into its equivalent Java object and set this attribute
					nodeObject = converter.elementToObject(nodeName, childNode);
					RecordDefinition.this.putConverted(childNode, nodeObject);
				}

				// Not a standalone definition? Resolve it as a nested class of this one
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// Must prefix all 'class' names with the class of the outer class to allow
					// dynamic class loading based on reflection.
					nodeName = TransientFields.class.getSimpleName() + "$" + nodeName;
					if(nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this, TransientFields.class, nodeName, childNode);
						RecordDefinition.this.putConverted(childNode, nodeObject);
					}
				}

				if (nodeObject instanceof FieldDefinition) {
					fieldsV.addElement(nodeObject);
					continue;
				}
			}
			fields = (FieldDefinition[])fieldsV.toArray(fields);
		}

		/**
		 * Returns the name of this type.
		 *
		 * @see XMLWriter#getTypeName()
		 */
		@Override
		public String getTypeName() { return "TransientFields"; }

		@Override
		protected void addElements(StringBuffer buffer,boolean localeWritten) {
			super.addElements(buffer, false);
			addArrayOfElements(buffer, fields);
		}

		@Override
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, java.lang.String location, java.lang.String objectType) {
			final List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// Needs a non-null fields array.
			for (int i=0; i< fields.length; i++) {
				addToResults(criterion, analyserFactory, _results, fields[i], location + ".fields", objectType);
			}
			return _results;
		}


		public FieldDefinition[] getFields() {
			return this.fields;
		}

		public void setFields(FieldDefinition[] fields) {
			this.fields = fields;
		}

		@Override
		public IFieldDefinition[] getIFields() {
			return getFields();
		}

		public FieldDefinition[] newFields(int n) {
			this.fields = new FieldDefinition[n];
			return this.fields;
		}

		public void addField(FieldDefinition field) {
			FieldDefinition[] newArray;
			if (this.fields == null) {
				newArray = new FieldDefinition[1];
			} else {
				newArray = new FieldDefinition[this.fields.length + 1];
				System.arraycopy(this.fields, 0, newArray, 0, this.fields.length);
			}
			this.fields = newArray;
			this.fields[this.fields.length - 1] = field;
		}

		public FieldDefinition getField(int n) {
			return fields[n];
		}

		@Override
		public IFieldDefinition getIField(int n) {
			return getField(n);
		}

		/**
		 * Removes the first entry equal to field. Positions of later fields shift down by one.
		 */
		public void removeField(FieldDefinition field) {
			final Vector fieldsV = new Vector();
			if (this.fields != null) {
				for (int i=0 ; i<this.fields.length; i++) {
					fieldsV.addElement(fields[i]);
				}
			}
			fieldsV.remove(field);
			this.fields = new FieldDefinition[0];
			this.fields =  (FieldDefinition[]) fieldsV.toArray(this.fields);
		}

		public void setField(int n, FieldDefinition field) {
			this.fields[n] = field;
		}

		@Override
		public int getNumberFields() {
			return fields != null ? fields.length : 0;
		}

	} // end of TransientFields inner class implementation

	public TransientFields getTransientFields() {
		return this.m_transientFields;
	}

	public void setTransientFields(TransientFields m_transientFields) {
		this.m_transientFields = m_transientFields;
	}

	@Override
	public ITransientFields getITransientFields() {
		return getTransientFields();
	}

	//}}}

	public NamedViews getNamedViews() {
		return this.namedViews;
	}

	public void setNamedViews(NamedViews namedViews) {
		this.namedViews = namedViews;
	}

	@Override
	public INamedViews getINamedViews() {
		return getNamedViews();
	}

	//{{{ IDFields class implementation

	public class IDFields extends XMLWriter implements IIDFields {

		private FieldDefinition[] fields;

		public Node getElementNode(Document document) {
			Element element = document.createElement("IDFields");
			getElementContents(document,element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {
			if (fields != null) {
				for (int i=0; i<fields.length; i++) {
					element.appendChild(fields[i].getElementNode(document));
				}
			}
		}

		public void copyFrom(Object object) {
			IDFields sourceObject = (IDFields)object;
			fields = sourceObject.fields;
		}

		public IDFields cloneShallow() {
			IDFields copiedObject = new IDFields();
			copiedObject.copyFrom(this);
			return copiedObject;
		}

		public IDFields() {
		}

		/**
		 * Creates an internal object representation of a XML node tree.  The
		 * converters mapping between XML and the internal class model (as defined
		 * in the schema) is supplied.
		 *
		 * @param node The node tree which represents this object.
		 * @param converter The application's converter which defines the mapping
		 * between XML tags and internal objects.
		 */
		public IDFields(Node node, Converter converter) {
			Vector fieldsV = new Vector();
			fields = new FieldDefinition[0];

			for(Node childNode = node.getFirstChild(); (childNode != null); childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				if (nodeName.endsWith("_loc") ||
					nodeName.charAt(0) == '#') {
					continue;
				}

				// Get this object from parsed items list?
				Object nodeObject = RecordDefinition.this.getConverted(childNode);
				if (nodeObject == null) {
					// Convert this element into its equivalent Java object and set this attribute
					nodeObject = converter.elementToObject(nodeName, childNode);
					RecordDefinition.this.putConverted(childNode, nodeObject);
				}

				// Not a standalone definition? Resolve it as a nested class of this one
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// Must prefix all 'class' names with the class of the outer class to allow
					// dynamic class loading based on reflection.
					nodeName = IDFields.class.getSimpleName() + "$" + nodeName;
					if(nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this, IDFields.class, nodeName, childNode);
						RecordDefinition.this.putConverted(childNode, nodeObject);
					}
				}

				if (nodeObject instanceof FieldDefinition) {
					fieldsV.addElement(nodeObject);
					continue;
				}
			}
			fields = (FieldDefinition[])fieldsV.toArray(fields);
		}

		/**
		 * Returns the name of this type.
		 *
		 * @see XMLWriter#getTypeName()
		 */
		@Override
		public String getTypeName() { return "IDFields"; }

		@Override
		protected void addElements(StringBuffer buffer,boolean localeWritten) {
			super.addElements(buffer, false);
			addArrayOfElements(buffer, fields);
		}

		@Override
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, java.lang.String location, java.lang.String objectType) {
			final List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// Needs a non-null fields array.
			for (int i=0; i< fields.length; i++) {
				addToResults(criterion, analyserFactory, _results, fields[i], location + ".fields", objectType);
			}
			return _results;
		}


		public FieldDefinition[] getFields() {
			return this.fields;
		}

		public void setFields(FieldDefinition[] fields) {
			this.fields = fields;
		}

		@Override
		public IFieldDefinition[] getIFields() {
			return getFields();
		}

		public FieldDefinition[] newFields(int n) {
			this.fields = new FieldDefinition[n];
			return this.fields;
		}

		public void addField(FieldDefinition field) {
			FieldDefinition[] newArray;
			if (this.fields == null) {
				newArray = new FieldDefinition[1];
			} else {
				newArray = new FieldDefinition[this.fields.length + 1];
				System.arraycopy(this.fields, 0, newArray, 0, this.fields.length);
			}
			this.fields = newArray;
			this.fields[this.fields.length - 1] = field;
		}

		public FieldDefinition getField(int n) {
			return fields[n];
		}

		@Override
		public IFieldDefinition getIField(int n) {
			return getField(n);
		}

		/**
		 * Removes the first entry equal to field. Positions of later fields shift down by one.
		 */
		public void removeField(FieldDefinition field) {
			final Vector fieldsV = new Vector();
			if (this.fields != null) {
				for (int i=0 ; i<this.fields.length; i++) {
					fieldsV.addElement(fields[i]);
				}
			}
			fieldsV.remove(field);
			this.fields = new FieldDefinition[0];
			this.fields =  (FieldDefinition[]) fieldsV.toArray(this.fields);
		}

		public void setField(int n, FieldDefinition field) {
			this.fields[n] = field;
		}

		@Override
		public int getNumberFields() {
			return fields != null ? fields.length : 0;
		}

	} // end of IDFields inner class implementation

	public IDFields getIDFields() {
		return this.m_iDFields;
	}

	public void setIDFields(IDFields m_iDFields) {
		this.m_iDFields = m_iDFields;
	}

	@Override
	public IIDFields getIIDFields() {
		return getIDFields();
	}

	//}}}

	//{{{ MandatoryFields class implementation

	public class MandatoryFields extends XMLWriter implements IMandatoryFields {

		private FieldDefinition[] fields;

		public Node getElementNode(Document document) {
			Element element = document.createElement("MandatoryFields");
			getElementContents(document,element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {
			if (fields != null) {
				for (int i=0; i<fields.length; i++) {
					element.appendChild(fields[i].getElementNode(document));
				}
			}
		}

		public void copyFrom(Object object) {
			MandatoryFields sourceObject = (MandatoryFields)object;
			fields = sourceObject.fields;
		}

		public MandatoryFields cloneShallow() {
			MandatoryFields copiedObject = new MandatoryFields();
			copiedObject.copyFrom(this);
			return copiedObject;
		}

		public MandatoryFields() {
		}

		/**
		 * Creates an internal object representation of a XML node tree.  The
		 * converters mapping between XML and the internal class model (as defined
		 * in the schema) is supplied.
		 *
		 * @param node The node tree which represents this object.
		 * @param converter The application's converter which defines the mapping
		 * between XML tags and internal objects.
		 */
		public MandatoryFields(Node node, Converter converter) {
			Vector fieldsV = new Vector();
			fields = new FieldDefinition[0];

			for(Node childNode = node.getFirstChild(); (childNode != null); childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				if (nodeName.endsWith("_loc") ||
					nodeName.charAt(0) == '#') {
					continue;
				}

				// Get this object from parsed items list?
				Object nodeObject = RecordDefinition.this.getConverted(childNode);
				if (nodeObject == null) {
					// Convert this element into its equivalent Java object and set this attribute
					nodeObject = converter.elementToObject(nodeName, childNode);
					RecordDefinition.this.putConverted(childNode, nodeObject);
				}

				// Not a standalone definition? Resolve it as a nested class of this one
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// Must prefix all 'class' names with the class of the outer class to allow
					// dynamic class loading based on reflection.
					nodeName = MandatoryFields.class.getSimpleName() + "$" + nodeName;
					if(nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this, MandatoryFields.class, nodeName, childNode);
						RecordDefinition.this.putConverted(childNode, nodeObject);
					}
				}

				if (nodeObject instanceof FieldDefinition) {
					fieldsV.addElement(nodeObject);
					continue;
				}
			}
			fields = (FieldDefinition[])fieldsV.toArray(fields);
		}

		/**
		 * Returns the name of this type.
		 *
		 * @see XMLWriter#getTypeName()
		 */
		@Override
		public String getTypeName() { return "MandatoryFields"; }

		@Override
		protected void addElements(StringBuffer buffer,boolean localeWritten) {
			super.addElements(buffer, false);
			addArrayOfElements(buffer, fields);
		}

		@Override
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, java.lang.String location, java.lang.String objectType) {
			final List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// Needs a non-null fields array.
			for (int i=0; i< fields.length; i++) {
				addToResults(criterion, analyserFactory, _results, fields[i], location + ".fields", objectType);
			}
			return _results;
		}


		public FieldDefinition[] getFields() {
			return this.fields;
		}

		public void setFields(FieldDefinition[] fields) {
			this.fields = fields;
		}

		@Override
		public IFieldDefinition[] getIFields() {
			return getFields();
		}

		public FieldDefinition[] newFields(int n) {
			this.fields = new FieldDefinition[n];
			return this.fields;
		}

		public void addField(FieldDefinition field) {
			FieldDefinition[] newArray;
			if (this.fields == null) {
				newArray = new FieldDefinition[1];
			} else {
				newArray = new FieldDefinition[this.fields.length + 1];
				System.arraycopy(this.fields, 0, newArray, 0, this.fields.length);
			}
			this.fields = newArray;
			this.fields[this.fields.length - 1] = field;
		}

		public FieldDefinition getField(int n) {
			return fields[n];
		}

		@Override
		public IFieldDefinition getIField(int n) {
			return getField(n);
		}

		/**
		 * Removes the first entry equal to field. Positions of later fields shift down by one.
		 */
		public void removeField(FieldDefinition field) {
			final Vector fieldsV = new Vector();
			if (this.fields != null) {
				for (int i=0 ; i<this.fields.length; i++) {
					fieldsV.addElement(fields[i]);
				}
			}
			fieldsV.remove(field);
			this.fields = new FieldDefinition[0];
			this.fields =  (FieldDefinition[]) fieldsV.toArray(this.fields);
		}

		public void setField(int n, FieldDefinition field) {
			this.fields[n] = field;
		}

		@Override
		public int getNumberFields() {
			return fields != null ? fields.length : 0;
		}

	} // end of MandatoryFields inner class implementation

	public MandatoryFields getMandatoryFields() {
		return this.m_mandatoryFields;
	}

	public void setMandatoryFields(MandatoryFields m_mandatoryFields) {
		this.m_mandatoryFields = m_mandatoryFields;
	}

	@Override
	public IMandatoryFields getIMandatoryFields() {
		return getMandatoryFields();
	}

	//}}}

}
