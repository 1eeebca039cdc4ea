/*
 * Models an activity that extends CCIActivity with a class name, a newInstance flag and an
 * optional bean reference. The XML constructor reads the two attributes and scans child elements,
 * converting each one through the Converter context and its getConverted/putConverted cache, and
 * keeps the JavaBeanObjectReference among them. copyFrom, both output paths and findReferences
 * each handle these three members after the superclass part.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJavaBeanActivity;
import com.norlabex.common.bpd.interfaces.IJavaBeanObjectReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class JavaBeanActivity extends CCIActivity implements IJavaBeanActivity {

	private JavaBeanObjectReference bean; // 0-1
	private String className;
	/**
	 * Defaults to true when the attribute is absent.
	 */
	private boolean newInstance = true;
	

	public JavaBeanActivity(){
	}
	
	public JavaBeanActivity(Node xmlElement, Converter context) {
		super(xmlElement, context);
		NamedNodeMap attrsList = xmlElement.getAttributes();
		Node _attr = null;
		_attr = attrsList.getNamedItem("className");
		if (_attr != null) {
			className = _attr.getNodeValue();
		}
		_attr = attrsList.getNamedItem("newInstance");
		if (_attr != null) {
			// Boolean.valueOf ignores case: "TRUE" gives true, while "yes" or "1" give false.
			newInstance = Boolean.valueOf(_attr.getNodeValue()).booleanValue();
		}
		for (Node child = xmlElement.getFirstChild(); child != null; child = child.getNextSibling()) {
			String _childName = child.getNodeName();
			// Skips localised "_loc" children and DOM nodes whose names start with '#', such as
			// text and comment nodes.
			if (_childName.endsWith("_loc") || _childName.charAt(0) == '#') {
				continue;
			}
			Object _obj = getConverted(child);
			if (_obj == null) {
				_obj = context.elementToObject(_childName, child);
				putConverted(child, _obj);
			}
			// A null or non-Definition result is retried as a nested object under the
			// "JavaBeanActivity$" prefixed name, but only when the first conversion returned null.
			if (_obj == null || !(_obj instanceof Definition)) {
				_childName = "JavaBeanActivity$" + _childName;
				if (_obj == null) {
					_obj = context.elementToNestedObject(this, JavaBeanActivity.class, _childName, child);
					putConverted(child, _obj);
				}
			}
			// Other converted children are cached but not stored here. If several bean references
			// appear, the last one wins.
			if (_obj instanceof JavaBeanObjectReference) {
				bean = (JavaBeanObjectReference) _obj;
			}
		}
	}
	

	public String getTypeName() {
		return "JavaBeanActivity";
	}

	public void copyFrom(Object from) {
		super.copyFrom(from);
		JavaBeanActivity theFrom = (JavaBeanActivity) from;
		// The bean is shared, not cloned, so a cloneShallow copy points at the same
		// JavaBeanObjectReference.
		this.bean = theFrom.bean;
		this.className = theFrom.className;
		this.newInstance = theFrom.newInstance;
	}
	
	public JavaBeanActivity cloneShallow() {
		JavaBeanActivity copy = new JavaBeanActivity();
		copy.copyFrom(this);
		return copy;
	}

	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
		addAttribute(xml,"className", className);
		addAttribute(xml,"newInstance", newInstance);
	}

	protected void addElements(StringBuffer xml, boolean localeWritten) {
		super.addElements(xml,false);
		// The bean element follows the superclass elements, matching the child order used by
		// getElementContents.
		addElement(xml,bean);
	}
		
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("JavaBeanActivity");
		getElementContents(doc, elem);
		return elem;
	}
	
	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
		if (this.bean != null) {
			elem.appendChild(this.bean.getElementNode(doc));
		}
		if (this.className != null) {
			elem.setAttribute("className", this.className + "");
		}
		// newInstance is always written, as "true" or "false", while className is written only
		// when it is non-null.
		elem.setAttribute("newInstance", this.newInstance + "");
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory, String path, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		// Extends the path with ".bean", so "p.act" becomes "p.act.bean" for references found
		// inside the bean.
		addToResults(criterion, factory, _results, bean, path + ".bean", objectType);
		return _results;
	}
	
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	
	public int hashCode() {
		return super.hashCode();
	}


	
	public JavaBeanObjectReference getBean() {
		return this.bean;
	}	
	
	public void setBean(JavaBeanObjectReference bean) {
		this.bean = bean;
	}

	/**
	 * Returns the same object as getBean, typed as the interface.
	 */
	public IJavaBeanObjectReference getIBean() {
		return getBean();
	}

	public String getClassName() {
		return this.className;
	}	
	
	public void setClassName(String className) {
		this.className = className;
	}
	
	public boolean getNewInstance() {
		return this.newInstance;
	}	
	
	public void setNewInstance(boolean newInstance) {
		this.newInstance = newInstance;
	}
}
