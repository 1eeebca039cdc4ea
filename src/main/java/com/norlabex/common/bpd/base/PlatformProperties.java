/*
 * Holds an ordered array of PlatformProperty definitions parsed from a DOM element. The node
 * constructor gathers every PlatformProperty child in document order. addElements,
 * getElementContents and findReferences walk that same array. The add, remove, get and set methods
 * edit it in place or replace it with a resized copy, and copyFrom copies only the array
 * reference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPlatformProperties;
import com.norlabex.common.bpd.interfaces.IPlatformProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlatformProperties extends Definition implements IPlatformProperties {
	public PlatformProperties() {
	}

	public PlatformProperties(Node node, Converter converter) {
		// Children are collected in a Vector and turned into a typed array at the end; with no
		// PlatformProperty children the result is an empty array, not null.
		Vector propertiesV = new Vector();
		this.properties = new PlatformProperty[0];
		Node childNode = node.getFirstChild();
		for (; childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			if (!nodeName.endsWith("_loc")
					&& nodeName.charAt(0) != '#') {
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter
							.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				if (nodeObject == null
						|| !(nodeObject instanceof Definition)) {
					nodeName = "PlatformProperties" + "$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(this,
								PlatformProperties.class, nodeName,
								childNode);
						putConverted(childNode, nodeObject);
					}
				}
				if (nodeObject instanceof PlatformProperty)
					propertiesV.addElement(nodeObject);
			}
		}
		// toArray with the zero-length typed array returns a new PlatformProperty[] of the
		// collected size, e.g. three matching children give length 3.
		this.properties = ((PlatformProperty[]) propertiesV
				.toArray(this.properties));
	}

	public String getTypeName() {
		return "PlatformProperties";
	}

	/**
	 * Shares the source's array instead of copying it, so edits through setPropertie on either
	 * object show in both.
	 */
	public void copyFrom(Object object) {
		PlatformProperties sourceObject = (PlatformProperties) object;
		this.properties = sourceObject.properties;
	}

	public PlatformProperties cloneShallow() {
		PlatformProperties copiedObject = new PlatformProperties();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addArrayOfElements(buffer, this.properties);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement("PlatformProperties");
		getElementContents(document, element);
		return element;
	}

	/**
	 * Appends one child element per property in array order.
	 */
	protected void getElementContents(Document document, Element element) {
		if (this.properties != null)
			for (int i = 0; i < this.properties.length; ++i)
				element.appendChild(this.properties[i]
						.getElementNode(document));
	}

	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location,
				objectType));
		// Every element is reported under the same location ending in ".properties", without its
		// index.
		if (this.properties != null)
			for (int i = 0; i < this.properties.length; ++i)
				addToResults(criterion, analyserFactory, _results, this.properties[i],
						location + ".properties", objectType);
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private PlatformProperty[] properties;

	public PlatformProperty[] getProperties() {
		return this.properties;
	}

	public void setProperties(PlatformProperty[] properties) {
		this.properties = properties;
	}

	public IPlatformProperty[] getIProperties() {
		return getProperties();
	}

	/**
	 * Replaces the array with n null slots; a negative n throws NegativeArraySizeException.
	 */
	public PlatformProperty[] newProperties(int n) {
		this.properties = new PlatformProperty[n];
		return this.properties;
	}

	/**
	 * Grows by exactly one and copies the old contents, e.g. length 2 becomes 3 with the new
	 * property at index 2; a null array becomes length 1.
	 */
	public void addPropertie(PlatformProperty propertie) {
		PlatformProperty[] newArray;
		if (this.properties == null)
			newArray = new PlatformProperty[1];
		else {
			newArray = new PlatformProperty[this.properties.length + 1];
			System.arraycopy(this.properties, 0, newArray, 0,
					this.properties.length);
		}
		this.properties = newArray;
		this.properties[(this.properties.length - 1)] = propertie;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside the array and
	 * NullPointerException while the array is null.
	 */
	public PlatformProperty getPropertie(int n) {
		return this.properties[n];
	}

	public IPlatformProperty getIPropertie(int n) {
		return getPropertie(n);
	}

	/**
	 * Vector.remove drops only the first element equal to the argument; if none matches, the array
	 * is rebuilt with the same contents, and a null array becomes empty.
	 */
	public void removePropertie(PlatformProperty propertie) {
		Vector propertiesV = new Vector();
		if (this.properties != null)
			for (int i = 0; i < this.properties.length; ++i)
				propertiesV.addElement(this.properties[i]);
		propertiesV.remove(propertie);
		this.properties = new PlatformProperty[0];
		this.properties = ((PlatformProperty[]) propertiesV
				.toArray(this.properties));
	}

	public void setPropertie(int n, PlatformProperty propertie) {
		this.properties[n] = propertie;
	}

	/**
	 * Treats a null array as zero properties.
	 */
	public int getNumberProperties() {
		return (this.properties != null) ? this.properties.length : 0;
	}
}
