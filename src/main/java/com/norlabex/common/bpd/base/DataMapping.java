package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataMapping;
import com.norlabex.common.bpd.interfaces.IVertice;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A mapping from a source data element to a destination data element.
 * 
 * 
 * 
 */
public class DataMapping extends ObjectModelElement implements IDataMapping {
     
	/**
	 * The ID of the source data element.
	 * 
	 */
	private int sourceID;
     
	/**
	 * The ID of the destination data element.
	 * 
	 */
	private int destinationID;
     
	/**
	 * The field name of the source data element.
	 * 
	 */
	private String sourceField;
     
	/**
	 * The field name of the destination data element.
	 * 
	 */
	private String destinationField;
     
	/**
	 * Whether or not the data mapping is permitted.
	 * 
	 */
	private boolean permitted;
     
	/**
	 * The condition for activating the data mapping.
	 * 
	 */
	private String condition;
     
	/**
	 * Whether or not the data mapping is optional.
	 * 
	 */
	private boolean optional;
     
	/**
	 * Array of vertices that specify routing paths.
	 * 
	 */
	private Vertice[] routingHandles;

 public DataMapping() {
	}

 /**
  * Builds the mapping from a DOM element. Attributes that are absent keep their defaults (0, null
  * or false). A non-numeric sourceID or destinationID makes Integer.parseInt throw
  * NumberFormatException.
  */
 public DataMapping(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

	    attribute = attributes.getNamedItem("sourceID");
        if (attribute != null) {
        	sourceID = Integer.parseInt(attribute.getNodeValue());
    	}

	    attribute = attributes.getNamedItem("destinationID");
        if (attribute != null) {
        	destinationID = Integer.parseInt(attribute.getNodeValue());
    	}

	    attribute = attributes.getNamedItem("sourceField");
        if (attribute != null) {
        	sourceField = attribute.getNodeValue();
    	}

	    attribute = attributes.getNamedItem("destinationField");
        if (attribute != null) {
        	destinationField = attribute.getNodeValue();
    	}

	    attribute = attributes.getNamedItem("condition");
        if (attribute != null) {
        	condition = attribute.getNodeValue();
    	}

	    attribute = attributes.getNamedItem("optional");
        if (attribute != null) {
        	// Boolean.valueOf yields true only for "true" in any letter case. Any other text, such
        	// as "yes" or "1", gives false.
        	optional = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    	}
        // Starting from an empty array means an element with no Vertice children ends up with a
        // zero-length array, not null.
        Vector  routingHandlesV = new Vector();
        routingHandles = new Vertice[0];

        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String nodeName = child.getNodeName();
            // Children whose name ends in "_loc" are skipped, as are DOM pseudo-nodes such as
            // #text and #comment, whose names start with '#'.
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
                // The cached conversion is checked first so that each child node maps to a single
                // object, however often it is visited.
                Object obj = getConverted(child);
                if (obj == null) {
                    obj = converter.elementToObject(nodeName, child);
                    putConverted(child, obj);
                }
                // A null or non-Definition result is retried under the nested name "DataMapping$"
                // + name. The converter is only called again when the first attempt returned null.
                if (obj == null || !(obj instanceof Definition)) {
                    nodeName = "DataMapping$" + nodeName;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, DataMapping.class, nodeName, child);
                     putConverted(child, obj);
                    }
                }
                // Only Vertice children are kept, in document order. Every other converted child
                // is dropped from this object.
                if (obj instanceof Vertice) {
                    routingHandlesV.addElement(obj);
                }
            }
        }
        // Because toArray receives a zero-length array, the result is a new array sized exactly to
        // the number of collected handles.
        routingHandles = (Vertice[]) routingHandlesV.toArray(routingHandles);
    }

 public String getTypeName() {
        return "DataMapping";
    }

 /**
  * Throws ClassCastException unless ob is a DataMapping. The routingHandles array is shared with
  * the source, so setRoutingHandle on one object changes the other.
  */
 public void copyFrom(Object ob) {
        super.copyFrom(ob);
        DataMapping src = (DataMapping) ob;
        sourceID = src.sourceID;
        destinationID = src.destinationID;
        sourceField = src.sourceField;
        destinationField = src.destinationField;
        permitted = src.permitted;
        condition = src.condition;
        optional = src.optional;
        routingHandles = src.routingHandles;
 }
 public DataMapping cloneShallow() {
        DataMapping cl = new DataMapping();
        cl.copyFrom(this);
        return cl;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb, "sourceID", sourceID);
        addAttribute(sb, "destinationID", destinationID);
        addAttribute(sb, "sourceField", sourceField);
        addAttribute(sb, "destinationField", destinationField);
        addAttribute(sb, "condition", condition);
        addAttribute(sb, "optional", optional);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        // Always passes false to the superclass, whatever localeWritten the caller gave.
        super.addElements(sb, false);
        addArrayOfElements(sb, routingHandles);
    }
 public Node getElementNode(Document document) {
        Element  node = document.createElement("DataMapping");
        getElementContents(document, node);
        return node;
    }

 protected void getElementContents(Document document, Element node) {
        super.getElementContents(document, node);
        // The two IDs are always written, even when 0. The string attributes are written only when
        // non-null, so null survives a write and read cycle.
        node.setAttribute("sourceID", sourceID + "");
        node.setAttribute("destinationID", destinationID + "");
		if(sourceField != null) {
        node.setAttribute("sourceField", sourceField + "");
		}
		if(destinationField != null) {
        node.setAttribute("destinationField", destinationField + "");
		}
		if(condition != null) {
        node.setAttribute("condition", condition + "");
		}
        node.setAttribute("optional", optional + "");
        // routingHandles can be null after setRoutingHandles(null) or copyFrom, so the loop is
        // guarded.
        if (routingHandles != null) {
            for (int i = 0; i < routingHandles.length; i++) {
            node.appendChild(routingHandles[i].getElementNode(document));
            }
        }
    }

 public java.util.List<IReference> findReferences(
            ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String type) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, type));
        if (routingHandles != null) {
        for (int i = 0; i < routingHandles.length; i++) {
            addToResults(criterion, analyserFactory, _results, this.routingHandles[i], location + ".routingHandles", type);
        }
        }
       return _results;
	}

	/**
	 * Equality and hashing come from the superclass alone; the fields of this class play no part.
	 */
	public boolean equals(Object other) {
		return super.equals(other);
	}

	public int hashCode() {
		return super.hashCode();
	}

 	/**
 	 * Gets sourceID
     * 
 	 */
 	public int getSourceID() {
		return this.sourceID;
	}

 	/**
 	 * Sets sourceID
     * 
 	 */
 	public void setSourceID(int sourceID) {
		this.sourceID = sourceID;
	}

 	/**
 	 * Gets destinationID
     * 
 	 */
 	public int getDestinationID() {
		return this.destinationID;
	}

 	/**
 	 * Sets destinationID
     * 
 	 */
 	public void setDestinationID(int destinationID) {
		this.destinationID = destinationID;
	}

 	/**
 	 * Gets sourceField
     * 
 	 */
 	public String getSourceField() {
		return this.sourceField;
	}

 	/**
 	 * Sets sourceField
     * 
 	 */
 	public void setSourceField(String sourceField) {
		this.sourceField = sourceField;
	}

 	/**
 	 * Gets destinationField
     * 
 	 */
 	public String getDestinationField() {
		return this.destinationField;
	}

 	/**
 	 * Sets destinationField
     * 
 	 */
 	public void setDestinationField(String destinationField) {
		this.destinationField = destinationField;
	}

 	/**
 	 * Gets permitted
     * 
 	 */
 	public boolean getPermitted() {
		return this.permitted;
	}

 	/**
 	 * Sets permitted
     * 
 	 */
 	public void setPermitted(boolean permitted) {
		this.permitted = permitted;
	}

 	/**
 	 * Gets condition
     * 
 	 */
 	public String getCondition() {
		return this.condition;
	}

 	/**
 	 * Sets condition
     * 
 	 */
 	public void setCondition(String condition) {
		this.condition = condition;
	}

 	/**
 	 * Gets optional
     * 
 	 */
 	public boolean getOptional() {
		return this.optional;
	}

 	/**
 	 * Sets optional
     * 
 	 */
 	public void setOptional(boolean optional) {
		this.optional = optional;
	}

 	/**
 	 * Gets routingHandles
     * 
 	 */
 	public Vertice[] getRoutingHandles() {
		return this.routingHandles;
	}

 	/**
 	 * Sets routingHandles
     * 
 	 */
 	public void setRoutingHandles(Vertice[] routingHandles) {
		this.routingHandles = routingHandles;
	}

 	/**
 	 * Gets routingHandles
     * 
 	 */
 	public IVertice[] getIRoutingHandles() {
		return getRoutingHandles();
	}

 	/**
 	 * Creates a new array of Vertice to routingHandles
     * 
     * @param n int - expected dimension of the array. 
     * @return Vertice[] - the resulting new array of routingHandles
 	 */
 	public Vertice[] newRoutingHandles(int n) {
		// Replaces the current handles with n null slots. A negative n throws
		// NegativeArraySizeException.
		this.routingHandles = new Vertice[n];
		return this.routingHandles;
	}

 	/**
 	 * Add a routingHandle to routingHandles
     * 
     * @param routingHandle routingHandle to be added to routingHandles. 
 	 */
 	public void addRoutingHandle(Vertice routingHandle) {
	 	// Each call allocates a new array one longer than the old one, so arrays returned earlier
	 	// by getRoutingHandles do not see the addition. A null array becomes a one-element array.
	 	Vertice[] _temp;
	
		if (routingHandles == null) {
			_temp = new Vertice[1];
		} else {
			_temp = new Vertice[routingHandles.length + 1];
			java.lang.System.arraycopy(routingHandles, 0, _temp, 0, routingHandles.length);
		}
	
		routingHandles = _temp;
		routingHandles[routingHandles.length - 1] = routingHandle;
	}

 	/**
 	 * Gets the routingHandle from routingHandles in the <b>n</b> position
     * 
     * @param n int position in routingHandles. 
     * @return The same Vertice from routingHandles.
 	 */
 	public Vertice getRoutingHandle(int n) {
		// Throws ArrayIndexOutOfBoundsException for n outside 0 to length minus 1, and
		// NullPointerException when the array is null.
		return this.routingHandles[n];
	}

 	/**
 	 * Gets the routingHandle from routingHandles in the <b>n</b> position
     * 
     * @param n int position in routingHandles. 
     * @return The same IVertice from routingHandles.
 	 */
 	public IVertice getIRoutingHandle(int n) {
		return getRoutingHandle(n);
	}

 	/**
 	 * Removes a Vertice from routingHandles
     * 
     * @param routingHandle Vertice in routingHandles. 
 	 */
 	public void removeRoutingHandle(Vertice routingHandle) {
	    // Removes only the first element that equals the argument. If there is no match, the
	    // result is an equal copy in a new array. A null array becomes an empty one.
	    Vector _tempV = new Vector();
		if (routingHandles != null) {
			for (int i = 0; i < this.routingHandles.length; i++) {
				_tempV.addElement(this.routingHandles[i]);
			}
		}

		_tempV.remove(routingHandle);
		routingHandles = new Vertice[0];
		routingHandles = (Vertice[]) _tempV.toArray(routingHandles);
	 }

 	/**
 	 * Sets the routingHandle in routingHandles in the <b>n</b> position
     * 
     * @param n int position in routingHandles.
     * @param routingHandle Vertice the method is adding to routingHandles.
 	 */
 	public void setRoutingHandle(int n, Vertice routingHandle) {
		this.routingHandles[n] = routingHandle;
	}

 	/**
 	 * Gets the number of elements in routingHandles
     * 
     * @return an integer referring to the number of routingHandles.
 	 */
 	public int getNumberRoutingHandles() {
        // A null array counts as zero handles.
        return this.routingHandles != null ? this.routingHandles.length : 0;
	}

}
