/*
 * Models a named field with a source and a pair of transform expressions, held as four string
 * attributes and no child elements. The DOM constructor reads them, addAttributes and
 * getElementContents write them back, and findReferences hands the two transforms to the
 * JavascriptType analyser together with setters, so the search criterion can replace the
 * expression text in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VirtualField extends
        com.norlabex.common.bpd.base.Definition implements com.norlabex.common.bpd.interfaces.IVirtualField {

    public VirtualField() {
    }

    /**
     * Each of the four attributes is read only when present; a missing one stays null rather than
     * becoming an empty string.
     */
    public VirtualField(Node _node, com.norlabex.common.bpd.base.Converter _converter) {
        // Get attributes

        NamedNodeMap attributes = _node.getAttributes();
        Node mapNode = null;

        // Get name
        mapNode = attributes.getNamedItem("name");
        if (mapNode != null) this.name = mapNode.getNodeValue(); 

		// Get source
		mapNode = attributes.getNamedItem("source");
        if (mapNode != null) this.source = mapNode.getNodeValue(); 

		// Get getTransform
		mapNode = attributes.getNamedItem("getTransform");
        if (mapNode != null) this.getTransform = mapNode.getNodeValue(); 

		// Get setTransform
		mapNode = attributes.getNamedItem("setTransform");
        if (mapNode != null) this.setTransform = mapNode.getNodeValue(); 
        

        
    }

    public String getTypeName() {
        return "VirtualField";
    }

    /**
     * Copies only the four strings and does not call super.copyFrom, so base-class fields of the
     * target are left as they were; a non-VirtualField argument makes the cast throw
     * ClassCastException.
     */
    public void copyFrom(Object _sourceObject) {
        VirtualField sourceObject = (VirtualField) _sourceObject;
		this.name = sourceObject.name;
		this.source = sourceObject.source;
		this.getTransform = sourceObject.getTransform;
		this.setTransform = sourceObject.setTransform;
    }

    public VirtualField cloneShallow() {
        VirtualField copiedObject = new VirtualField();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer code) {
        super.addAttributes(code);
        // Attributes follow the superclass ones in the fixed order name, source, getTransform,
        // setTransform.
        addAttribute(code, "name", this.name);
		addAttribute(code, "source", this.source);
		addAttribute(code, "getTransform", this.getTransform);
		addAttribute(code, "setTransform", this.setTransform);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);

    }







    /**
     * Get an XML element representing this object
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document builder) {
        Element element = builder.createElement("VirtualField");
        getElementContents(builder, element);
        return element;
    }

    /**
     * Does not call the superclass, so the DOM element carries only these four attributes; null
     * values are left off rather than written as empty.
     */
    protected void getElementContents(org.w3c.dom.Document builder, Element element) {
        
        // Attributes
        if (this.name != null) element.setAttribute("name", this.name+"");
        if (this.source != null) element.setAttribute("source", this.source+"");
        if (this.getTransform != null) element.setAttribute("getTransform", this.getTransform+"");
        if (this.setTransform != null) element.setAttribute("setTransform", this.setTransform+"");

    }

    // Inspect methods

    public java.util.List<IReference> findReferences(ISearchCriterion _criterion,
                                                           IAnalyserFactory _analyserFactory,
                                                           String __location, String __type) {
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, __location, __type));
        // The getTransform text is analysed as JavaScript; the anonymous setter writes any
        // replacement back through setGetTransform. Both transforms report the caller's location
        // unchanged and pass an empty final argument.
        _results.addAll(_criterion.findReferences(_analyserFactory.getAnalyser("JavascriptType"), this.getGetTransform(), new ISetter() { public void set(String value) { VirtualField.this.setGetTransform(value); } }, __location, __type, ""));
        // Same search for setTransform, written back through setSetTransform; its results are
        // appended after those of getTransform.
        _results.addAll(_criterion.findReferences(_analyserFactory.getAnalyser("JavascriptType"), this.getSetTransform(), new ISetter() { public void set(String value) { VirtualField.this.setSetTransform(value); } }, __location, __type, ""));
        return _results;
    }


    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }


    // Members

    private String name = null;
	private String source = null;
	private String getTransform = null;
	private String setTransform = null;

    // Accessors


    public String getName() { return this.name; }
	public void setName(String _name) { this.name = _name; }
	public String getSource() { return this.source; }
	public void setSource(String _source) { this.source = _source; }
	public String getGetTransform() { return this.getTransform; }
	public void setGetTransform(String _getTransform) { this.getTransform = _getTransform; }
	public String getSetTransform() { return this.setTransform; }
	public void setSetTransform(String _setTransform) { this.setTransform = _setTransform; }
	
    
}
