package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFetchProcedure;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IWhereExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Fetch procedure definition read from and written back to XML: the attributes name, orderBy,
 * maxRecords, paged and pageSize, plus at most one parameter list and one where expression as
 * child elements.
 */
public class FetchProcedure extends Definition implements IFetchProcedure {
	private String name;
	private String orderBy;
	private int maxRecords;
	private FetchProcedureParameters m_fetchProcedureParameters;
	private WhereExpression whereExpression;
	private boolean paged;
	private int pageSize;

	/**
	 * Constructor
	 */
	public FetchProcedure() {
		super();
	}

	/**
	 * Create a Java Object using the converted XML Element.
	 * 
	 * @param node DOM tree element corresponding to this object
	 * @param converter converter to help with nested objects
	 */
	public FetchProcedure(Node node, Converter converter) {
		super();
		
		Node att = null;
		
		NamedNodeMap nodeAtts = node.getAttributes();
		
		
		// A missing attribute leaves its field at the Java default: null for name and orderBy, 0
		// for maxRecords and pageSize, false for paged.
		att = nodeAtts.getNamedItem("name");
		if (att != null) {
			this.name = att.getNodeValue();
		}
		att = nodeAtts.getNamedItem("orderBy");
		if (att != null) {
			this.orderBy = att.getNodeValue();
		}
		att = nodeAtts.getNamedItem("maxRecords");
		if (att != null) {
			// A non-numeric value such as "ten" makes parseInt throw NumberFormatException, and
			// construction fails.
			this.maxRecords = Integer.parseInt(att.getNodeValue());
		}
		att = nodeAtts.getNamedItem("paged");
		if (att != null) {
		    // Only "true", in any letter case, gives true; any other text, such as "yes" or "1",
		    // gives false.
		    this.paged = Boolean.valueOf(att.getNodeValue());
        }
		att = nodeAtts.getNamedItem("pageSize");
		if (att != null) {
		    this.pageSize = Integer.parseInt(att.getNodeValue());
		}

		Node child = null;
		for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String childName = child.getNodeName();
			// DOM names of text, comment and similar nodes begin with '#', so only real child
			// elements are converted; elements ending in "_loc" are skipped as well.
			if (!childName.endsWith("_loc") && (childName.charAt(0) != '#')) {
				// A child already converted is looked up first, so the same node is not converted
				// a second time.
				Object childNode = getConverted(child);
				if (childNode == null) {
					childNode = converter.elementToObject(childName, child);
					putConverted(child, childNode);
				}
				// When generic conversion yields nothing, the name gets the "FetchProcedure$"
				// prefix, e.g. "FetchProcedure$FetchProcedureParameters", and the nested converter
				// is tried with this object as owner.
				if ((childNode == null) || !(childNode instanceof Definition)) {
					childName = "FetchProcedure$" + childName;
					if (childNode == null) {
						childNode = converter.elementToNestedObject(this,
								FetchProcedure.class, childName, child);
						putConverted(child, childNode);
					}
				}

				// Children of any other type are dropped; if the same type occurs twice, the later
				// child wins.
				if (childNode instanceof FetchProcedureParameters) {
					this.m_fetchProcedureParameters = (FetchProcedureParameters)childNode;
				} else if (childNode instanceof WhereExpression) {
					this.whereExpression = (WhereExpression)childNode;
				}
			}
		}
	}

    public String getTypeName() {
		return "FetchProcedure";
	}

	/**
	 * Nested parameters and where expression are shared by reference, not copied; a
	 * non-FetchProcedure argument throws ClassCastException.
	 */
	public void copyFrom(Object copyObj){
		FetchProcedure theObj = (FetchProcedure)copyObj;
		this.name = theObj.name;
		this.orderBy = theObj.orderBy;
		this.maxRecords = theObj.maxRecords;
		this.m_fetchProcedureParameters = theObj.m_fetchProcedureParameters;
		this.whereExpression = theObj.whereExpression;
		this.paged = theObj.paged;
		this.pageSize = theObj.pageSize;
	}


	/**
	 * The clone shares its nested objects with this one, so editing them changes both.
	 */
	public FetchProcedure cloneShallow() {
		FetchProcedure copyObj = new FetchProcedure();
		copyObj.copyFrom(this);
		return copyObj;
	}

	/**
	 * Add this object's attributes to the buffer.
	 * 
	 * @param out Destination string buffer
	 */
	protected void addAttributes(StringBuffer out) {
		super.addAttributes(out);

		addAttribute(out, "name", this.name);
		addAttribute(out, "orderBy", this.orderBy);
		addAttribute(out, "maxRecords", this.maxRecords);
		addAttribute(out, "paged", this.paged);
		addAttribute(out, "pageSize", this.pageSize);
	}

	/**
	 * Add this object's contents to the string buffer as elements.
	 *
	 * @param out Destination string buffer
	 * @param localized True if localized elements are to be generated; false otherwise 
	 */
	protected void addElements(StringBuffer out, boolean localized) {
		// Localized output is always turned off here, whatever the caller passes.
		localized = false;
		super.addElements(out, localized);

		addElement(out, this.m_fetchProcedureParameters);
		addElement(out, this.whereExpression);
	}

	/**
	 * Create a DOM element that is a copy of the object, and its data.
	 * 
	 * @param doc Document object for creating the element
	 * @return Node that is the new element
	 */
	public Node getElementNode(Document doc) {
		Element node;

		node = doc.createElement("FetchProcedure");
		getElementContents(doc, node);
		return node;
	}

	/**
	 * Add the contents of this object to the given element of a Document.
	 * 
	 * @param doc Document to use to create elements
	 * @param element Element where the contents will be added
	 */
	protected void getElementContents(Document doc, Element element) {
		// name and orderBy are written only when set, but maxRecords, paged and pageSize are
		// always written, so an unset value appears as maxRecords="0".
		if (this.name != null) {
			element.setAttribute("name", this.name + "");
		}
		if (this.orderBy != null) {
			element.setAttribute("orderBy", this.orderBy + "");
		}
		element.setAttribute("maxRecords", this.maxRecords + "");

		if (this.m_fetchProcedureParameters != null) {
			element.appendChild(this.m_fetchProcedureParameters.getElementNode(doc));
		}
		if (this.whereExpression != null) {
			element.appendChild(this.whereExpression.getElementNode(doc));
		}
		element.setAttribute("paged", this.paged + "");
        element.setAttribute("pageSize", this.pageSize + "");
	}

	/**
	 * Overrides the findReferences method of the superclass.
	 * 
	 * Searches for the referenced object reference specified by the
	 * ISearchCriterion.
	 * 
	 * @param searchCriterion Search criterion used to filter the search
	 * @param analyserFactory Factory used to create analysers to help with searching
	 * @param myPath Path prefix identifying this object in its hierarchy
	 * @param objectType Object type passed on to the nested searches
	 * 
	 * @return list containing all of the objects found by using the filter
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion,
			IAnalyserFactory analyserFactory, String myPath, String objectType) {
		// Superclass results come first, then parameter matches, then where-expression matches,
		// each under a path such as "root.whereExpression".
		List<IReference> results = new ArrayList<IReference>();
		results.addAll(super.findReferences(searchCriterion, analyserFactory, myPath, objectType));
		addToResults(searchCriterion, analyserFactory, results, this.m_fetchProcedureParameters, myPath
				+ ".m_fetchProcedureParameters", objectType);
		addToResults(searchCriterion, analyserFactory, results, this.whereExpression, myPath
				+ ".whereExpression", objectType);
		return results;
	}


	/**
	 * Delegates to the superclass equality check.
	 */

	@Override
	public boolean equals(Object arg)
	{ 
			// No field of this class takes part in equality beyond what the superclass compares.
			return super.equals(arg);		
	}

	/**
	 * Standard hashcode implementation to match the equals() method
	 * provided in this class.
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	public String getName(){
		return this.name;
	}

	public void setName(String v){
		this.name = v;
	}

	public String getOrderBy(){
		return this.orderBy;
	}

	public void setOrderBy(String v){
		this.orderBy = v;
	}

	public int getMaxRecords(){
		return this.maxRecords;
	}

	public void setMaxRecords(int v){
		this.maxRecords = v;
	}

	/**
	 * Ordered list of parameter field definitions. This is an inner class, so each instance
	 * belongs to an enclosing FetchProcedure.
	 */
	public class FetchProcedureParameters extends XMLWriter implements IFetchProcedureParameters {
		private FieldDefinition[] parameters;

		public Node getElementNode(Document doc) {
			Element node;

			node = doc.createElement("FetchProcedureParameters");
			getElementContents(doc, node);
			return node;
		}

		protected void getElementContents(Document doc, Element element) {
			if (this.parameters != null) {
				for(int i = 0; i < this.parameters.length; i++) {
					element.appendChild(this.parameters[i].getElementNode(doc));
				}
			}
		}

		public void copyFrom(Object copyObj){
			FetchProcedureParameters theObj = (FetchProcedureParameters)copyObj;
			this.parameters = theObj.parameters;
		}


		public FetchProcedureParameters cloneShallow() {
			FetchProcedureParameters copyObj = new FetchProcedureParameters();
			copyObj.copyFrom(this);
			return copyObj;
		}

		public FetchProcedureParameters() {
			super();
		}

		public FetchProcedureParameters(Node node, Converter converter) {
			super();
			Vector v;
			
			v = new Vector();
			// The empty typed array gives toArray its element type; with no FieldDefinition
			// children the result is an empty array, not null.
			this.parameters = new FieldDefinition[0];

			Node child = null;
			for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
				String childName = child.getNodeName();
				if (!childName.endsWith("_loc") && (childName.charAt(0) != '#')) {
					Object childNode = getConverted(child);
					if (childNode == null) {
						childNode = converter.elementToObject(childName, child);
						putConverted(child, childNode);
					}
					if ((childNode == null) || !(childNode instanceof Definition)) {
						childName = "FetchProcedureParameters$" + childName;
						if (childNode == null) {
							childNode = converter.elementToNestedObject(this,
									FetchProcedureParameters.class, childName, child);
							putConverted(child, childNode);
						}
					}

					// Children that are not field definitions are dropped.
					if (childNode instanceof FieldDefinition) {
						v.addElement(childNode);
					}
				}
			}
			// A zero-length target makes toArray allocate a new FieldDefinition array sized to the
			// vector, in document order.
			this.parameters = (FieldDefinition[]) v.toArray(this.parameters);
		}

		public String getTypeName() {
			return "FetchProcedureParameters";
		}


		protected void addElements(StringBuffer out, boolean localized) {
			localized = false;
			super.addElements(out, localized);

			addArrayOfElements(out, parameters);
		}

		/**
		 * Add this object's attributes to the buffer.
		 * 
		 * @param out Destination string buffer
		 */
		protected void addAttributes(StringBuffer out) {
			super.addAttributes(out);

		}

		/**
		 * Overrides the findReferences method of the superclass.
		 * 
		 * Searches for the referenced object reference specified by the
		 * ISearchCriterion.
		 * 
		 * @param searchCriterion Search criterion used to filter the search
		 * @param analyserFactory Factory used to create analysers to help with searching
		 * @param myPath Path prefix identifying this object in its hierarchy
		 * @param objectType Object type passed on to the nested searches
		 * 
		 * @return list containing all of the objects found by using the filter
		 */
		public List<IReference> findReferences(ISearchCriterion searchCriterion,
				IAnalyserFactory analyserFactory, String myPath, String objectType) {
			List<IReference> results = new ArrayList<IReference>();
			results.addAll(super.findReferences(searchCriterion, analyserFactory, myPath, objectType));
			if (this.parameters != null) {
				for(int i = 0; i < this.parameters.length; i++) {
					// Every parameter is searched under the same ".parameters" path, with no
					// index.
					addToResults(searchCriterion, analyserFactory, results, this.parameters[i], myPath
							+ ".parameters", objectType);
				}
			}
			return results;
		}

		/**
		 * The internal array is returned as is, so changes to it change this object.
		 */
		public FieldDefinition[] getParameters() {
			return this.parameters;
		}

		public void setParameters(FieldDefinition[] v) {
			this.parameters = v;
		}

		public IFieldDefinition[] getIParameters() {
			return getParameters();
		}

		/**
		 * This replaces the current parameters with size null entries.
		 */
		public FieldDefinition[] newParameters(int size) {
			this.parameters = new FieldDefinition[size];
			return this.parameters;
		}

		/**
		 * Each call copies into an array one longer: with 3 entries the new length is 4 and v goes
		 * to index 3. A null array counts as empty.
		 */
		public void addParameter(FieldDefinition v) {
			FieldDefinition[] temp;

			if (this.parameters == null) {
				temp = new FieldDefinition[1];
			} else {
				temp = new FieldDefinition[this.parameters.length + 1];
				System.arraycopy(this.parameters, 0, temp, 0, this.parameters.length);
			}
			this.parameters = temp;
			this.parameters[this.parameters.length - 1] = v;
		}

		/**
		 * An index out of range throws ArrayIndexOutOfBoundsException, and a null array throws
		 * NullPointerException.
		 */
		public FieldDefinition getParameter(int index) {
			return this.parameters[index];
		}

		public IFieldDefinition getIParameter(int index) {
			return getParameter(index);
		}

		/**
		 * Only the first entry equal to v is removed. If none matches, the contents stay the same
		 * but the array is replaced, and a null array becomes empty.
		 */
		public void removeParameter(FieldDefinition v) {
			Vector vect = new Vector();
			if (parameters != null){
				for (int i = 0; i < parameters.length; i++) {
					vect.addElement(parameters[i]) ;
				}
			}
			
			vect.remove(v);
			this.parameters = new FieldDefinition[0];
			this.parameters = (FieldDefinition[]) vect.toArray(this.parameters);
		}

		public void setParameter(int index, FieldDefinition v) {
			this.parameters[index] = v;
		}

		/**
		 * A null array counts as zero parameters.
		 */
		public int getNumberParameters() {
			if (this.parameters != null) {
				return this.parameters.length;
			} else {
				return 0;
			}
		}

	}

	public FetchProcedureParameters getFetchProcedureParameters(){
		return this.m_fetchProcedureParameters;
	}

	public void setFetchProcedureParameters(FetchProcedureParameters v){
		this.m_fetchProcedureParameters = v;
	}

	public IFetchProcedureParameters getIFetchProcedureParameters() {
		return getFetchProcedureParameters();
	}

	public WhereExpression getWhereExpression(){
		return this.whereExpression;
	}

	public void setWhereExpression(WhereExpression v){
		this.whereExpression = v;
	}

	public IWhereExpression getIWhereExpression() {
		return getWhereExpression();
	}
	
	
	public boolean getPaged() {
        return paged;
    }

    public void setPaged(boolean paged) {
        this.paged = paged;
    }
    
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
