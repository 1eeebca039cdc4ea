package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSattributedElement;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base for elements that carry a list of XSexternalAttribute children; the list is read from the
 * DOM and written back as child elements.
 */
public abstract class XSattributedElement extends XSidentifiableElement implements IXSattributedElement {

public XSattributedElement() {
}

public XSattributedElement(Node node, Converter converter) {
   super(node, converter);
         Vector attributeNameValuesV = new Vector();
      // Seeding with a typed empty array makes toArray return XSexternalAttribute[], and leaves an
      // empty array rather than null when no child matches.
      attributeNameValues = new XSexternalAttribute[0];
node = node.getFirstChild();
while (node != null) {
   String s = node.getNodeName();
   // Children named with a "_loc" suffix and DOM nodes whose name starts with '#' (text, comments)
   // are never converted.
   if (!s.endsWith("_loc") && s.charAt(0) != '#') {   
         // Each node is converted at most once; the cached result is reused.
         Object o = getConverted(node);
   if (o == null) {
      o = converter.elementToObject(s,node);
      putConverted(node,o);
   }
   // The class-qualified name is used only for the nested lookup, which runs only when the plain
   // lookup gave null.
   if (o == null || !(o instanceof Definition)) {
   s = "XSattributedElement$" + s;
   if (o == null) {
      o = converter.elementToNestedObject(this,XSattributedElement.class, s,node);
      putConverted(node,o);
   }
   }
            // Only XSexternalAttribute results are kept here; other converted children stay cached
            // but are not stored on this object.
            if (o instanceof XSexternalAttribute) {
            attributeNameValuesV.addElement(o);
         }
   }
node = node.getNextSibling();
}
         this.attributeNameValues = (XSexternalAttribute[]) attributeNameValuesV.toArray(this.attributeNameValues);
   }

public String getTypeName() {
   return "XSattributedElement";
}

public void copyFrom(Object copiedObject) {
   super.copyFrom(copiedObject);
   XSattributedElement sourceObject = (XSattributedElement) copiedObject;
         // The array reference is shared, not copied, so setAttributeNameValue on either object
         // changes both.
         this.attributeNameValues = sourceObject.attributeNameValues;
   }

protected void addAttributes(StringBuffer sb) {
   super.addAttributes(sb);
   }

protected void addElements(StringBuffer sb, boolean localeWritten) {
   super.addElements(sb, false);
      addArrayOfElements(sb,attributeNameValues);
   }

/**
 * Return a DOM element coded for this object's data and that of its
 * superclasses
 * 
 * @return the element coded for this object
 */
public Node getElementNode(Document doc) {
   Element e = doc.createElement("XSattributedElement");
   this.getElementContents(doc, e);
   return e;
}

/**
 * Append this object's data and that of its superclasses to the given
 * DOM element
 */
protected  void getElementContents(Document doc, Element e) {
   super.getElementContents(doc, e);
         // Entries must be non-null here; an array from newAttributeNameValues still holds null
         // slots until each is set.
         if (this.attributeNameValues != null) {
      for (int i = 0; i < this.attributeNameValues.length; i++) {
         e.appendChild(this.attributeNameValues[i].getElementNode(doc));
      }
   }
   }

public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, 
			String location, String objectType ) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory,  location, objectType ));
		int i;
		if (this.attributeNameValues != null) {
			for (i=0; i<this.attributeNameValues.length; i++) {
				addToResults(criterion, factory, _results, attributeNameValues[i], location+".attributeNameValues", objectType);
			}
		}
	
		return _results;
	}

public boolean equals(Object o) {
	// The attribute list takes no part in equality or hashing.
	return super.equals(o);
}

public int hashCode() {
	return super.hashCode();
}

	private XSexternalAttribute[] attributeNameValues;

	/**
	 * Getter for the reference variable (attributeNameValues)
	 */
	public XSexternalAttribute[] getAttributeNameValues() {
		return this.attributeNameValues;
	}
	
	/**
	 * Setter for the reference variable (attributeNameValues)
	 * @param attributeNameValues the variable where to set the associated value(s). 
	 */
	public void setAttributeNameValues(XSexternalAttribute[] attributeNameValues) {
		this.attributeNameValues = attributeNameValues;
	}
	

	/**
	 * Getter for the reference variable (attributeNameValues)
	 */
	public IXSexternalAttribute[] getIAttributeNameValues() {
		return this.getAttributeNameValues();
	}
	
	/**
	 * Allocate n number of attributeNameValues
	 */
	public XSexternalAttribute[] newAttributeNameValues(int n) {
		// Replaces any existing entries; every slot is null until set.
		attributeNameValues = new XSexternalAttribute[n];
		return attributeNameValues;
	}
		
	/**
	 * Add the given value to the reference variable (attributeNameValues)
	 */
	public void addAttributeNameValue(XSexternalAttribute _theAttributeNameValue) {
		// Each add copies the whole array; e.g. length 3 becomes a new array of 4 with the value
		// at index 3.
		XSexternalAttribute[] _newArray;
		if (attributeNameValues==null) {
			_newArray = new XSexternalAttribute[1];
		} else {
			_newArray = new XSexternalAttribute[attributeNameValues.length + 1];
			java.lang.System.arraycopy(attributeNameValues, 0, _newArray, 0, attributeNameValues.length);
		}
		attributeNameValues = _newArray;
		attributeNameValues[attributeNameValues.length-1] = _theAttributeNameValue;
	}
	
	/**
	 * Getter for one entry of the reference variable (attributeNameValues)
	 */
	public XSexternalAttribute getAttributeNameValue(int index) {
		return this.attributeNameValues[index];
	}

	/**
	 * Getter for one entry of the reference variable (attributeNameValues)
	 */
	public IXSexternalAttribute getIAttributeNameValue(int index) {
		return this.getAttributeNameValue(index);
	}
	
	/**
	 * Remove the given element from the reference variable (attributeNameValues)
	 */
	public void removeAttributeNameValue(XSexternalAttribute theAttributeNameValue) {
		Vector attributeNameValuesV = new Vector();
		if (attributeNameValues != null) {
			for (int index = 0; index < attributeNameValues.length; index++) {
				attributeNameValuesV.addElement(attributeNameValues[index]);
			}
		}
		// Only the first entry that equals the argument is removed; a null field ends as an empty
		// array.
		attributeNameValuesV.remove(theAttributeNameValue);
		this.attributeNameValues = new XSexternalAttribute[0];
		this.attributeNameValues = (XSexternalAttribute[]) attributeNameValuesV.toArray(this.attributeNameValues);

	}
	
	/**
	 * Setter for one entry of the reference variable (attributeNameValues)
	 * @param attributeNameValue the value to set at the given index. 
	 */
	public void setAttributeNameValue(int index, XSexternalAttribute attributeNameValue) {
		this.attributeNameValues[index]  = attributeNameValue;
	}
	

	public int getNumberAttributeNameValues() { 
		// A null array counts as zero.
		return (this.attributeNameValues != null ? this.attributeNameValues.length :0);
	}

}
