/*
 * Abstract base for handler definitions, holding one text string read from the text attribute of a
 * DOM element. It writes that string back as an attribute to a text buffer and to a DOM element,
 * and contributes no references of its own. Subclasses such as HandlerOnLoad reuse its
 * constructor, copy and serialization steps and change the element name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHandler;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class Handler extends Definition implements IHandler {
    private String text; 



    public Handler() {
    }

    public Handler(org.w3c.dom.Node domNode, Converter converter) {
        // Calls the no-argument superclass constructor, so only the text attribute of domNode is
        // read here; the children of domNode and the converter are not used.
        super();
        
        NamedNodeMap nm = domNode.getAttributes();
        Node node;
        node  = null;
        node = nm.getNamedItem("text");
        if (node != null) 
            this.text = node .getNodeValue();

    }

    public String getTypeName() {
        return "Handler";
    }

    public void copyFrom(Object obj) {
        // Copies only text; the cast throws ClassCastException for an argument that is not a
        // Handler.
        Handler copy = (Handler) obj;
        this.text = copy.text;

    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "text", this.text);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        // Subclasses override this to use their own element name and then reuse
        // getElementContents.
        org.w3c.dom.Element node = document.createElement("Handler");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node) {
        // A null text writes no attribute.
        if (this.text != null) {
            node.setAttribute("text", "" + this.text);
        }

    }

    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criteria, _factory, location, objectType));
        return _results;
    }

    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Gets the text
     * @return Returns a String
     */
    public String getText() {
        return text;
    }
    /**
     * Sets the text
     * @param text The text to set
     */
    public void setText(String text) {
        this.text = text;
    }


}
