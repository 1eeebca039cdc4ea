package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILogicFlow;
import com.norlabex.common.bpd.interfaces.IVertice;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A directed link from the node with id fromId to the node with id toId, plus an ordered list of
 * Vertice children. It is read from and written to XML as a "LogicFlow" element.
 */
public class LogicFlow extends Definition implements ILogicFlow {
	public LogicFlow() {
	}

	public String getTypeName() {
		return "LogicFlow";
	}

	/**
 	 * Constructor to create a java object from a XML element.
 	 * @param node XML node
	 * @param converter Delegate to the converter so it can do recursive processing
	 */
	public LogicFlow(org.w3c.dom.Node node, Converter converter) {
		NamedNodeMap attributes = node.getAttributes();
		Node namedItem = null;

		// A missing attribute leaves the field at its default: fromId and toId stay 0, and toPos
		// stays Integer.MAX_VALUE.
		namedItem = attributes.getNamedItem("fromId");
		if (namedItem != null) {
			// A non-numeric value makes Integer.parseInt throw NumberFormatException. Nothing
			// catches it, so construction fails.
			this.fromId = Integer.parseInt(namedItem.getNodeValue());
		}

		namedItem = attributes.getNamedItem("toId");
		if (namedItem != null) {
			this.toId = Integer.parseInt(namedItem.getNodeValue());
		}

		namedItem = attributes.getNamedItem("toPos");
		if (namedItem != null) {
			// An unrecognised name is stored as -1. On output it is written back as "T".
			this.toPos = convertEnumForToPos(namedItem.getNodeValue());
		}

		// add repeating elements to a vector
		Vector verticesV = new Vector();

		// The empty array is the typed template for toArray below. It also means vertices is never
		// null after parsing, even when there are no children.
		vertices = new Vertice[0];

		for (Node element = node.getFirstChild(); element != null; element = element.getNextSibling()) {
			String elemName = element.getNodeName();

			// Skips children whose name ends in "_loc", and DOM nodes whose name starts with '#',
			// such as #text and #comment.
			if (elemName.endsWith("_loc") || elemName.charAt(0) == '#') {
				continue;
			}

			// An element that was already converted is reused, so the same DOM node is never
			// converted twice.
			Object obj = getConverted(element);
			if (obj == null) {
				obj = converter.elementToObject(elemName, element);
				putConverted(element, obj);
			}

			// A null result, or one that is not a Definition, is renamed with the "LogicFlow$"
			// prefix. Only a null result is then retried as a nested object.
			if ((obj == null) || !(obj instanceof Definition)) {
				elemName = "LogicFlow$" + elemName;
				if (obj == null) {
					obj = converter.elementToNestedObject(this, LogicFlow.class, elemName, element);
					putConverted(element, obj);
				}
			}

			// Only Vertice results are kept. Other converted children are cached but not stored on
			// this object.
			if (obj instanceof Vertice)
				verticesV.addElement(obj);
		}

		// Vertices keep their document order.
		this.vertices = (Vertice[]) verticesV.toArray(this.vertices);

	}

	/**
	 * Return a copy of the java object as an element node for an XML document
	 * @param doc the xml document
	 * @return Node the element node
	 */
	public org.w3c.dom.Node getElementNode(Document doc) {
		Element e = doc.createElement("LogicFlow");
		getElementContents(doc, e);
		return e;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	protected void getElementContents(Document doc, Element e) {

		// An out-of-range toPos is written as "T". For example, the default Integer.MAX_VALUE
		// reads back as 0 (TOPOS_T).
		e.setAttribute("fromId", this.fromId + "");
		e.setAttribute("toId", this.toId + "");
		e.setAttribute("toPos", getStringEnumForToPos(this.toPos));
		
		if (vertices != null) {

			for (int i = 0; i < vertices.length; i++) {
				e.appendChild(vertices[i].getElementNode(doc));

			}

		}
		
	}


	public LogicFlow cloneShallow() {
		LogicFlow copiedObject = new LogicFlow();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Copy method for use with cloneShallow/cloneChanged type methods
	 * @param obj
	 */
	public void copyFrom(Object obj) {
		LogicFlow other = (LogicFlow) obj;
		fromId = other.fromId;
		toId = other.toId;
		toPos = other.toPos;
		// The vertices array is shared, not copied, so setVertice on one object changes the other.
		// addVertice and removeVertice replace the array, so after either call the two objects no
		// longer share it.
		vertices = other.vertices;
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "fromId", fromId);
		addAttribute(buffer, "toId", toId);
		addAttribute(buffer, "toPos", getStringEnumForToPos(toPos));
	}
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Always passes false to the parent, whatever localeWritten is.
		super.addElements(buffer, false);
		addArrayOfElements(buffer, vertices);
	}
	
	/**
	 * Finds the references to the given search criterion within the object.
	 * @param criterion
	 * @param _location
	 * @param _type
	 * @return List
	 */
	public List<IReference> findReferences(
	    ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String _type) {

		List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, _location, _type));
        
       	if (vertices != null) {
       		for (int i=0; i<vertices.length; i++) {
         		// Each vertex is reported under the location suffix ".vertices".
         		addToResults(criterion, analyserFactory, _results, vertices[i], _location + ".vertices", _type);
       		}
       	}
       	return _results;
	}	


	private int fromId;

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.interfaces.ILogicFlow#getFromId()
	 */
	public int getFromId() {
		return fromId;
	}

	/**
	 * Sets the value for the local member variable (fromId).
	 * @param value
	 */
	public void setFromId(int value) {
		this.fromId = value;
	}
    
    private int toId;

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.interfaces.ILogicFlow#getToId()
	 */
	public int getToId() {
		return toId;
	}

	/**
	 * Sets the value for the local member variable (toId).
	 * @param value
	 */
	public void setToId(int value) {
		this.toId = value;
	}
    
    /**
     * The default lies outside the TOPOS range and marks a value that was never set.
     */
    private int toPos = Integer.MAX_VALUE;

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.interfaces.ILogicFlow#getToPos()
	 */
	public int getToPos() {
		return toPos;
	}

	/**
	 * Sets the value for the local member variable (toPos).
	 * @param value
	 */
	public void setToPos(int value) {
		this.toPos = value;
	}
    
    private Vertice[] vertices;
    
    /**
     * Getter for the repeating vertices variable.
     * @return Vertice[]
     */
	public Vertice[] getVertices() {
		return vertices;
	}
    
    /**
	 * Setter for the repeating vertices variable.
	 * @param values
	 */
	public void setVertices(Vertice[] values) {
		this.vertices = values;
	}
	
	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.interfaces.ILogicFlow#getIVertices()
	 */
	public IVertice[] getIVertices() {
		return getVertices();
	}

    /**
     * Creates a new number of elements for the vertices array.
     * Any original elements or elements over the new length are discarded.
     * Use setVertices() or setVertice() to assign values to the array.
     * @param length
     * @return Vertice[]
     */
	public Vertice[] newVertices(int length) {
		// Returns the live array. Every slot is null until it is assigned.
		this.vertices = new Vertice[length];
		return this.vertices;
	}
    
    /**
	 * Adds an element to the vertices array.
	 * @param o
	 */
	public void addVertice(Vertice o) {
		Vertice[] newArrayObj;
		// Each add copies the whole array into a new one that is one element longer.
		if (vertices == null) {
			newArrayObj = new Vertice[1];
		} else {
			newArrayObj = new Vertice[vertices.length + 1];
			System.arraycopy(vertices, 0, newArrayObj, 0, vertices.length);
		}
		vertices = newArrayObj;
		vertices[vertices.length - 1] = o;
	}

    /**
	 * Returns the value from the vertices array at the given index.
	 * @param index
	 */
	public Vertice getVertice(int index) {
		return vertices[index];
	}
    
    /**
	 * Returns the value from the vertices array at the given index.
	 * @param _index
	 */
	public IVertice getIVertice(int _index) {
		return getVertice(_index);
	}
	
	/**
	 * Removes a specific element from the vertices array. All remaining elements are preserved.
	 * @param _value
	 */
	public void removeVertice(Vertice _value) {
		// Vector.remove drops only the first element equal to _value and does nothing if there is
		// none. A null array becomes an empty array.
		java.util.Vector _verticesV = new java.util.Vector();
		if (vertices != null) {
			for (int i = 0; i < this.vertices.length; i++) {
				_verticesV.addElement(this.vertices[i]);
			}
		}
		_verticesV.remove(_value);
		
		this.vertices = new Vertice[0];
		this.vertices = (Vertice[])_verticesV.toArray(this.vertices);
	}    
    
    /**
     * Sets the element of the vertices array at the given index.
     * Use setVertices() or newVertices() to create the array first.
     * @param index
     * @param value
     */
    public void setVertice(int index, Vertice value) {
        // Throws NullPointerException if the array was never created, and
        // ArrayIndexOutOfBoundsException for an index outside it.
        this.vertices[index] = value;
    }
 		
	/**
	 * These values are indexes into TOPOS_ENUMS and must follow its order.
	 */
	public static final int TOPOS_T = 0;
	public static final int TOPOS_B = 1;
	
	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.interfaces.ILogicFlow#getNumberVertices()
	 */
	public int getNumberVertices() {
		return (vertices == null) ? 0 : this.vertices.length;
	}

	private static final String[] TOPOS_ENUMS = new String[] {
		"T", "B"	};

	/**
	 * Converts from string enumeration name to index. Returns
	 * -1 if the enum name does not match a valid value.
	 * @param enumName
	 * @return int
	 */
	public static int convertEnumForToPos(String enumName) {
		for (int i = 0; i < TOPOS_ENUMS.length; i++) {
			// The match is case-sensitive. A null enumName throws NullPointerException.
			if (enumName.equals(TOPOS_ENUMS[i]))
				return i;
		}
		return -1;
	}
	
    /**
	 * Converts from integer enumeration value to a string value.
	 * Returns TOPOS_T enumeration string if enum value does not match a known value.
	 * @param enumValue
	 * @return String
	 */
	public static String getStringEnumForToPos(int enumValue) {
		if ((enumValue < 0) || (enumValue >= TOPOS_ENUMS.length))
			enumValue = TOPOS_T;
		return TOPOS_ENUMS[enumValue];
	}

}
