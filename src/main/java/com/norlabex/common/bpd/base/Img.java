/*
 * Models an XML element named Img holding an ordered array of Property objects. The constructor
 * fills the array from the DOM children, resolving each through the shared converted-object cache
 * and the Converter. The mutators replace or write into that same field, which serialisation and
 * findReferences then read. Equality and hashing come wholly from Definition, so props never
 * affect them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IImg;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;

public class Img extends Definition implements IImg {

	private Property[] props;
	
	public Img() {
		super();
	}
	public Img(Node element, Converter converter) {
		Vector propsV = new Vector();
		props = new Property[0];
		Node child = element.getFirstChild();
		while(child != null) {
			String childType = child.getNodeName();
			// Skips _loc children and DOM pseudo-nodes such as #text or #comment, whose names
			// start with '#', so whitespace between elements is never converted.
			if(!childType.endsWith("_loc")&&childType.charAt(0)!='#') {
				Object converted = null;
				converted = getConverted(child);
				if(converted == null) {
					converted = converter.elementToObject(childType,child);
					putConverted(child,converted);
				}
				// A null or non-Definition result gets a prefixed name, e.g. Img$Property, and the
				// nested conversion is only tried when the first attempt gave null.
				if((converted==null)||(!(converted instanceof Definition))) {
					childType = "Img$"+childType;
					if(converted == null) {
						converted = converter.elementToNestedObject(this,Img.class,childType,child);
						putConverted(child,converted);
					}
				}
				// Only Property results are kept, in document order; other results are cached but
				// dropped.
				if(converted instanceof Property) {
					propsV.addElement(converted);
				}
			}
			child = child.getNextSibling();
		}
		// Passing the zero-length array lets Vector size the result; with no Property children
		// props stays that empty array rather than null.
		props = (Property[])propsV.toArray(props);
	}
	public String getTypeName() { return("Img"); }
	public void copyFrom(Object object) {
		Img fromCopy = (Img)object;
		// Shares the array reference, so setProp on clone or source is seen by both until addProp
		// or removeProp replaces the array.
		props = fromCopy.props;
	}
	public Img cloneShallow() {
		Img clone = new Img();
		clone.copyFrom(this);
		return(clone);
	}
	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
	}
	protected void addElements(StringBuffer buff,boolean useLocale) {
		super.addElements(buff,false);
		addArrayOfElements(buff,props);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("Img");
		getElementContents(doc,node);
		return(node);
	}
	protected void getElementContents(org.w3c.dom.Document doc,org.w3c.dom.Element node) {
		if(props != null) {
			for(int ind=0;ind<props.length;ind++) {
				node.appendChild(props[ind].getElementNode(doc));
			}
		}
	}
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserfactory, String sLocation, String referenceType) { 
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserfactory, sLocation, referenceType));
		if(props != null) {
			for(int ind=0;ind<props.length;ind++) {
				// Every element is reported under the same suffix, e.g. root.img.props, with no
				// index.
				addToResults(criterion, analyserfactory, _results, props[ind], sLocation+".props", referenceType);
			}
		}
		return(_results);
	}
	public  boolean equals(Object obj) {
		return(super.equals(obj));
	}
    public int hashCode() { 
    	return(super.hashCode());
    }
	/**
	 * Gets the props property of the Img.<p>
	 * The props property contains a list of Property elements.<p>
	 * Contains 0..N elements.
	 * 
	 * @return The props value
	 */
	public Property[] getProps() {
		return(props);
	}
	
	/**
	 * Sets the props property of the Img.<p>
	 * The props property contains a list of Property elements.<p>
	 * Contains 0..N elements.
	 * 
	 * @param value The new props value
	 */
	public void setProps(Property[] value) {
		props = value;
	}
	public com.norlabex.common.bpd.interfaces.IProperty[] getIProps() {
		return(getProps());
	}
	
	/**
	 * Instantiates the props property.
	 * 
	 * @param count Number of elements to instantiate the props with.
	 * @return The instantiated array.
	 */
	public Property[] newProps(int count) {
		props = new Property[count];
		return(props);
	}
	public void addProp(Property data) {
		Property[] newArray;
		if(props == null) {
			newArray = new Property[1];
		}
		else {
			// Grows by one per call with a full copy; with two props the new length is 3 and data
			// lands at index 2.
			newArray = new Property[props.length+1];
			System.arraycopy(props,0,newArray,0,props.length);
		}
		props = newArray;
		props[props.length-1]=data;
	}
	public Property getProp(int data) {
		return(props[data]);
	}
	public com.norlabex.common.bpd.interfaces.IProperty getIProp(int index) {
		return(getProp(index));
	}
	public void removeProp(Property element) {
		Vector newData = new Vector();
		if(props != null) {
			for(int ind=0;ind<props.length;ind++) {
				newData.addElement(props[ind]);
			}
		}
		// Vector.remove drops only the first entry equal to element by equals; the rebuilt array
		// is never null, even when props was.
		newData.remove(element);
		props = new Property[0];
		props = (Property[])newData.toArray(props);
	}
	public void setProp(int index, Property data) {
		props[index] = data;
	}
	public int getNumberProps() { return(props!=null?props.length:0); }
}
