/*
 * Holds an ordered array of Property objects and moves it between XML and objects. The node
 * constructor converts each child of a DOM node through a Converter, caching the results per node,
 * and keeps the Property ones. getElementNode and addElements write them back in array order. The
 * accessors below all share that one array: most replace it with a new one, while setProp writes
 * into it in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IA;
import com.norlabex.common.bpd.interfaces.IProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class A extends Definition implements IA {

	public A() {}
	
	/**
	 * Children whose names end in _loc are skipped, as are DOM pseudo-nodes such as #text. A
	 * cached conversion is reused if one exists. Otherwise the converter tries a top-level object,
	 * and only if that gives nothing does it try a nested object under the A$-prefixed name,
	 * caching each new result. Results that are not a Property are dropped.
	 */
	public A(Node node, Converter converter) {
		Vector propsV = new Vector();
		// Starting empty means a node with no Property children leaves an empty array rather than
		// null; the array also gives toArray its result type.
		props = new Property [0];
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			if (nodeName.endsWith("_loc")) continue;
			if (nodeName.charAt(0) == '#') continue;
			Object nodeObject = getConverted(childNode);
			if (nodeObject == null) {
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject);
			}
			if (nodeObject == null || !(nodeObject instanceof Definition)) {
				nodeName = "A$"+nodeName;
				if (nodeObject == null) {
					nodeObject = converter.elementToNestedObject(this, A.class, nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}
			if (nodeObject instanceof Property) {
				propsV.addElement(nodeObject);
				continue;
			}
		}
		props = (Property [])propsV.toArray(props);
	}
	
	public String getTypeName() {
		return ("A");
	}

	/**
	 * Copies the array reference, so a shallow clone shares one array with its source. setProp on
	 * either shows in both, while addProp or removeProp gives only the caller a new array.
	 */
	public void copyFrom(Object object) {
		A sourceObject = (A)object; 
		props = sourceObject.props;
	}
	
	public A cloneShallow() {
		A copiedObject = new A();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}	
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addArrayOfElements(buffer, props);
	}		

	public Node getElementNode(Document document) {	
		Element element = document.createElement("A");
		getElementContents(document, element);
		return element;	
	}
	
	/**
	 * Only the props become child elements, in array order, and every slot must be non-null.
	 */
	protected void getElementContents(Document document, Element element) {
		if (props != null) {
			for (int i=0; i < props.length; i++) {
				element.appendChild(props[i].getElementNode(document));
			}
		}
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, 
			String location, String objectType) {
		
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// A null props, as the no-arg constructor leaves it until it is set, counts as empty.
		for (int i = 0; props != null && i < props.length; i++) {
			// With a location of root, each property is searched under root.props.
			addToResults(criterion, analyserFactory, _results, props[i], location + ".props", objectType);
		}
		return _results;
	}

/**
 * Equality and hashing are left to the base class; neither method here looks at props.
 */
public boolean equals(Object o) {
	return super.equals(o);
}

public int hashCode() {
	return super.hashCode();
}
/**
 * Null until set on an instance from the no-arg constructor, or when set or copied as null. The
 * node constructor and removeProp always leave an array.
 */
private Property [       ]   props;
//===========================================================================
        public Property [] getProps(                                                           ) { return props;                                 }
//===========================================================================
        public void setProps(                                                         Property [         ] pprops) { props = pprops;  }
//===========================================================================
public IProperty [] getIProps(                                                           ) { return (IProperty [])getProps();     }
//===========================================================================
        public Property [] newProps(                                                         int size             ) { props = new Property [size];         return props;   }
//===========================================================================
        public void addProp(                                                         Property iprops) {
            // Each call copies into an array one slot longer. With two props, both go to slots 0
            // and 1 of a new three-slot array and the new one goes to slot 2. A null array becomes
            // a one-slot array.
            Property [] temp;
            if (props == null) temp = new Property [1];
            else {
                temp = new Property [props.length+1];
                System.arraycopy(props, 0, temp,  0, props.length);
            }
            props = temp;
            props[props.length-1] = iprops;
        }
//===========================================================================
        public Property getProp(                                                       int index                           )  { return props  [index];   }
//===========================================================================
public IProperty getIProp(                                                       int index                           )  { return (IProperty )getProp(index);   }
//===========================================================================
        public void removeProp(                                                         Property propsArg                           ) {
            // Rebuilds the array without the first element equal to propsArg, as judged by
            // Vector.remove and hence by equals. With no match, the same elements come back in a
            // new array, and a null array becomes an empty one.
            Vector v = new Vector();
            if (props != null)
            for (int i = 0; i < props.length; i++) v.addElement(props[i]);
            v.remove(propsArg);
            props = new Property [0];
            props = (Property [])v.toArray(props);
        }
//===========================================================================
        public void setProp(                                                       int index                           ,Property iprop) {
            // Writes in place: props must be non-null and index must lie within 0 to length-1.
            props[index] = iprop;
        }
//===========================================================================
        public int getNumberProps(                                                           ) { return (props != null ? props.length : 0); }
//===========================================================================


}
