package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITopicScope;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A definition holding the defineTopicScope flag, which defaults to false, and a
 * processLogicalUrl.
 */
public class TopicScope extends Definition implements ITopicScope {
    public TopicScope() {
        super();
    }

    public TopicScope(Node instanceNode, Converter converter) {
        // The no-argument superclass constructor is used, so only defineTopicScope is read from
        // the node.
        super();
        NamedNodeMap map = instanceNode.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("defineTopicScope");
        if (attr != null) {
            // Any value other than "true", in any case, gives false.
            defineTopicScope = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
    }
    public String getTypeName() {
    	return "TopicScope";
    }
    /**
     * Only these two fields are copied; the cast throws ClassCastException for any other type.
     */
    public void copyFrom(Object _src) {
		TopicScope _source = (TopicScope) _src;
        defineTopicScope = _source.defineTopicScope;
        processLogicalUrl = _source.processLogicalUrl;
    }
    
    /**
     * processLogicalUrl is carried over by copyFrom, so a clone keeps it even though it is not
     * serialized.
     */
    public TopicScope cloneShallow() {
    	TopicScope result = new TopicScope();
        result.copyFrom(this);
        return result; 	
    }
    
	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
		addAttribute(buf, "defineTopicScope", defineTopicScope);
    }

    protected void addElements(StringBuffer buf, boolean localeWritten) {
        super.addElements(buf, false);
     }
    
    /**
     * Converts this object into an XML node that can then be serialized.
     * 
     * @param _doc the Document to create the node in.
     * @return the new node containing this object.
     */
    public Node getElementNode(Document _doc) {
        Element _result = _doc.createElement("TopicScope");
        getElementContents(_doc, _result);
        return _result;
    }
    
    /**
     * Fill in the contents of _result.
     * @param _doc the Document that we're putting nodes into.
     * @param _result the Element to put the contents into.
     */
    protected void getElementContents(Document _doc, Element _result) {
        // Only defineTopicScope is written, and it is always written. processLogicalUrl never
        // appears in the XML.
        _result.setAttribute("defineTopicScope", defineTopicScope + "");
    }
    
    /**
     * Find any references to the specified criterion. {@link Definition#findReferences}
     */ 
    public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _af,
            String _location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _af, _location, objectType));
        return _results;
    }
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	public int hashCode() {
		return super.hashCode();
	}
	private boolean defineTopicScope = false;
	private String processLogicalUrl;

    /**
     * Get the value of defineTopicScope.
     */
    public boolean getDefineTopicScope() {
        return this.defineTopicScope;
    }
    
    /**
     * Set the value of defineTopicScope.
     *
     */
    public void setDefineTopicScope(boolean _new){
        this.defineTopicScope = _new;
    }

    /**
     * Get the value of processLogicalUrl.
     */
    public String getProcessLogicalUrl() {
        return this.processLogicalUrl;
    }
    
    /**
     * Set the value of processLogicalUrl.
     *
     */
    public void setProcessLogicalUrl(String _new){
        this.processLogicalUrl = _new;
    }

}
