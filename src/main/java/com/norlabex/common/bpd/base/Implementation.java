package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IImplementation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Holds three string attributes and reads no child elements.
 */
public class Implementation extends Definition implements IImplementation {

	private String platform;
	private String classID;
	private String codebase;
	
	public Implementation() {
		super();
	}
	public Implementation(Node element, Converter converter) {
		org.w3c.dom.NamedNodeMap attribs = element.getAttributes();
		org.w3c.dom.Node attrib = null;
		// An absent attribute leaves its field null. getElementContents then omits it, so the
		// absence survives a round trip.
		attrib = attribs.getNamedItem("platform");
		if(attrib != null) {
			platform = attrib.getNodeValue();
		}
		attrib = attribs.getNamedItem("classID");
		if(attrib != null) {
			classID = attrib.getNodeValue();
		}
		attrib = attribs.getNamedItem("codebase");
		if(attrib != null) {
			codebase = attrib.getNodeValue();
		}
	}
	public String getTypeName() { return("Implementation"); }
	/**
	 * Strings are immutable, so copying the references gives a clone independent of the original.
	 */
	public void copyFrom(Object object) {
		Implementation fromCopy = (Implementation)object;
		platform = fromCopy.platform;
		classID = fromCopy.classID;
		codebase = fromCopy.codebase;
	}
	public Implementation cloneShallow() {
		Implementation clone = new Implementation();
		clone.copyFrom(this);
		return(clone);
	}
	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
		addAttribute(buff,"platform",platform);
		addAttribute(buff,"classID",classID);
		addAttribute(buff,"codebase",codebase);
	}
	protected void addElements(StringBuffer buff,boolean useLocale) {
		// useLocale is ignored, and the superclass always gets false.
		super.addElements(buff,false);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("Implementation");
		getElementContents(doc,node);
		return(node);
	}
	protected void getElementContents(org.w3c.dom.Document doc,org.w3c.dom.Element node) {
		if(platform != null) {
			node.setAttribute("platform",platform+"");
		}
		if(classID != null) {
			node.setAttribute("classID",classID+"");
		}
		if(codebase != null) {
			node.setAttribute("codebase",codebase+"");
		}
	}
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserfactory, String sLocation, String referenceType) { 
		List<IReference> _results = new ArrayList<IReference>();
		// Returns a new list of the superclass results. None of this class's fields are searched.
		_results.addAll(super.findReferences(criterion, analyserfactory, sLocation, referenceType));
		return(_results);
	}
	/**
	 * Delegates to the superclass, so platform, classID and codebase take no part in equality or
	 * the hash code.
	 */
	public  boolean equals(Object obj) {
		return(super.equals(obj));
	}
    public int hashCode() { 
    	return(super.hashCode());
    }
	/**
	 * Gets the platform property of the Implementation.<p>
	 * Held in the platform attribute.
	 * 
	 * @return The platform value
	 */
	public String getPlatform() {
		return(platform);
	}
	
	/**
	 * Sets the platform property of the Implementation.<p>
	 * Held in the platform attribute.
	 * 
	 * @param value The new platform value
	 */
	public void setPlatform(String value) {
		platform = value;
	}
	/**
	 * Gets the classID property of the Implementation.<p>
	 * Held in the classID attribute.
	 * 
	 * @return The classID value
	 */
	public String getClassID() {
		return(classID);
	}
	
	/**
	 * Sets the classID property of the Implementation.<p>
	 * Held in the classID attribute.
	 * 
	 * @param value The new classID value
	 */
	public void setClassID(String value) {
		classID = value;
	}
	/**
	 * Gets the codebase property of the Implementation.<p>
	 * Held in the codebase attribute.
	 * 
	 * @return The codebase value
	 */
	public String getCodebase() {
		return(codebase);
	}
	
	/**
	 * Sets the codebase property of the Implementation.<p>
	 * Held in the codebase attribute.
	 * 
	 * @param value The new codebase value
	 */
	public void setCodebase(String value) {
		codebase = value;
	}
}
