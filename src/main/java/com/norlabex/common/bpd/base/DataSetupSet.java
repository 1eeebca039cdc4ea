package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataSetup;
import com.norlabex.common.bpd.interfaces.IDataSetupSet;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A container element for data setups.
 *
 * 
 * 
 */
public class DataSetupSet extends RepresentationDetails implements IDataSetupSet {
     
	/**
	 * Template of the data setup set.
	 * 
	 */
	private String template;
     
	/**
	 * The contained data setups.
	 * 
	 */
	private DataSetup[] dataSetups;

 public DataSetupSet() {
	}

 /**
  * Builds the set from a DOM element, collecting every child that converts to a DataSetup.
  */
 public DataSetupSet(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

	    attribute = attributes.getNamedItem("template");
        if (attribute != null) {
        	template = attribute.getNodeValue();
    	}
        Vector  dataSetupsV = new Vector();
        // Starting from an empty array means a set with no DataSetup children gets a zero-length
        // array, not null.
        dataSetups = new DataSetup[0];

        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String nodeName = child.getNodeName();
            // Skips "_loc" children and DOM pseudo-nodes whose names start with '#'.
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
                // The cached conversion is reused so that each child node maps to a single object.
                Object obj = getConverted(child);
                if (obj == null) {
                    obj = converter.elementToObject(nodeName, child);
                    putConverted(child, obj);
                }
                // A null or non-Definition result is retried under the nested name "DataSetupSet$"
                // + name, but only when the first attempt returned null.
                if (obj == null || !(obj instanceof Definition)) {
                    nodeName = "DataSetupSet$" + nodeName;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, DataSetupSet.class, nodeName, child);
                     putConverted(child, obj);
                    }
                }
                // Only DataSetup children are kept, in document order; other converted children
                // are dropped.
                if (obj instanceof DataSetup) {
                    dataSetupsV.addElement(obj);
                }
            }
        }
        // Because toArray receives a zero-length array, the result is a new array sized exactly to
        // the collected setups.
        dataSetups = (DataSetup[]) dataSetupsV.toArray(dataSetups);
    }

 public String getTypeName() {
        return "DataSetupSet";
    }

 /**
  * Throws ClassCastException unless ob is a DataSetupSet. The dataSetups array is shared with the
  * source, so setDataSetup on one object changes the other.
  */
 public void copyFrom(Object ob) {
        super.copyFrom(ob);
        DataSetupSet src = (DataSetupSet) ob;
        template = src.template;
        dataSetups = src.dataSetups;
 }
 public DataSetupSet cloneShallow() {
        DataSetupSet cl = new DataSetupSet();
        cl.copyFrom(this);
        return cl;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb, "template", template);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        // Always passes false to the superclass, whatever localeWritten the caller gave.
        super.addElements(sb, false);
        addArrayOfElements(sb, dataSetups);
    }
 public Node getElementNode(Document document) {
        Element  node = document.createElement("DataSetupSet");
        getElementContents(document, node);
        return node;
    }

 protected void getElementContents(Document document, Element node) {
        super.getElementContents(document, node);
		if(template != null) {
        node.setAttribute("template", template + "");
		}
        // dataSetups can be null after setDataSetups(null), so the loop is guarded. A null entry
        // in the array would throw here.
        if (dataSetups != null) {
            for (int i = 0; i < dataSetups.length; i++) {
            node.appendChild(dataSetups[i].getElementNode(document));
            }
        }
    }

 public java.util.List<IReference> findReferences(
            ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String type) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, type));
        if (dataSetups != null) {
        for (int i = 0; i < dataSetups.length; i++) {
            addToResults(criterion, analyserFactory, _results, this.dataSetups[i], location + ".dataSetups", type);
        }
        }
       return _results;
	}

	public boolean equals(Object other) {
		return super.equals(other);
	}

	public int hashCode() {
		return super.hashCode();
	}

 	/**
 	 * Gets template
     * 
 	 */
 	public String getTemplate() {
		return this.template;
	}

 	/**
 	 * Sets template
     * 
 	 */
 	public void setTemplate(String template) {
		this.template = template;
	}

 	/**
 	 * Gets dataSetups
     * 
 	 */
 	public DataSetup[] getDataSetups() {
		return this.dataSetups;
	}

 	/**
 	 * Sets dataSetups
     * 
 	 */
 	public void setDataSetups(DataSetup[] dataSetups) {
		this.dataSetups = dataSetups;
	}

 	/**
 	 * Gets dataSetups
     * 
 	 */
 	public IDataSetup[] getIDataSetups() {
		return getDataSetups();
	}

 	/**
 	 * Creates a new array of DataSetup to dataSetups
     * 
     * @param n int - expected dimension of the array. 
     * @return DataSetup[] - the resulting new array of dataSetups
 	 */
 	public DataSetup[] newDataSetups(int n) {
		// Replaces the current setups with n null slots. A negative n throws
		// NegativeArraySizeException.
		this.dataSetups = new DataSetup[n];
		return this.dataSetups;
	}

 	/**
 	 * Add a dataSetup to dataSetups
     * 
     * @param dataSetup dataSetup to be added to dataSetups. 
 	 */
 	public void addDataSetup(DataSetup dataSetup) {
	 	// Each call allocates a new array one longer than the old one, so arrays returned earlier
	 	// by getDataSetups do not see the addition. A null array becomes a one-element array.
	 	DataSetup[] _temp;
	
		if (dataSetups == null) {
			_temp = new DataSetup[1];
		} else {
			_temp = new DataSetup[dataSetups.length + 1];
			java.lang.System.arraycopy(dataSetups, 0, _temp, 0, dataSetups.length);
		}
	
		dataSetups = _temp;
		dataSetups[dataSetups.length - 1] = dataSetup;
	}

 	/**
 	 * Gets the dataSetup from dataSetups in the <b>n</b> position
     * 
     * @param n int position in dataSetups. 
     * @return The same DataSetup from dataSetups.
 	 */
 	public DataSetup getDataSetup(int n) {
		// Throws ArrayIndexOutOfBoundsException for n outside 0 to length minus 1, and
		// NullPointerException when the array is null.
		return this.dataSetups[n];
	}

 	/**
 	 * Gets the dataSetup from dataSetups in the <b>n</b> position
     * 
     * @param n int position in dataSetups. 
     * @return The same IDataSetup from dataSetups.
 	 */
 	public IDataSetup getIDataSetup(int n) {
		return getDataSetup(n);
	}

 	/**
 	 * Removes a DataSetup from dataSetups
     * 
     * @param dataSetup DataSetup in dataSetups. 
 	 */
 	public void removeDataSetup(DataSetup dataSetup) {
	    // Removes only the first element that equals the argument. If there is no match, the
	    // result is an equal copy in a new array. A null array becomes an empty one.
	    Vector _tempV = new Vector();
		if (dataSetups != null) {
			for (int i = 0; i < this.dataSetups.length; i++) {
				_tempV.addElement(this.dataSetups[i]);
			}
		}

		_tempV.remove(dataSetup);
		dataSetups = new DataSetup[0];
		dataSetups = (DataSetup[]) _tempV.toArray(dataSetups);
	 }

 	/**
 	 * Sets the dataSetup in dataSetups in the <b>n</b> position
     * 
     * @param n int position in dataSetups.
     * @param dataSetup DataSetup the method is adding to dataSetups.
 	 */
 	public void setDataSetup(int n, DataSetup dataSetup) {
		this.dataSetups[n] = dataSetup;
	}

 	/**
 	 * Gets the number of elements in dataSetups
     * 
     * @return an integer referring to the number of dataSetups.
 	 */
 	public int getNumberDataSetups() {
        // A null array counts as zero setups.
        return this.dataSetups != null ? this.dataSetups.length : 0;
	}

}
