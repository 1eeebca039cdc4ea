package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITopicDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A topic's connection settings, read from and written to XML attributes: topic name, connection
 * factory, type, initial context factory and provider URL.
 */
public class TopicDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements ITopicDefinition {
    public TopicDefinition() {
        super();
    }

    /**
     * Each attribute is optional. A missing one leaves its field at the default: null for strings
     * and 0 for type.
     */
    public TopicDefinition(Node instanceNode, Converter converter) {
        super(instanceNode, converter);
        NamedNodeMap map = instanceNode.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("topicName");
        if (attr != null) {
            topicName = attr.getNodeValue();
        }
        attr = map.getNamedItem("connectionFactory");
        if (attr != null) {
            connectionFactory = attr.getNodeValue();
        }
        attr = map.getNamedItem("type");
        if (attr != null) {
            // Integer.parseInt throws NumberFormatException if the type attribute is not a plain
            // integer, such as "" or "1.0".
            type = Integer.parseInt(attr.getNodeValue());
        }
        attr = map.getNamedItem("initialContextFactory");
        if (attr != null) {
            initialContextFactory = attr.getNodeValue();
        }
        attr = map.getNamedItem("providerURL");
        if (attr != null) {
            providerURL = attr.getNodeValue();
        }
    }
    public String getTypeName() {
    	return "TopicDefinition";
    }
    /**
     * The cast throws ClassCastException unless _src is a TopicDefinition. The inherited fields
     * are copied first, then the five fields here.
     */
    public void copyFrom(Object _src) {
		super.copyFrom(_src);
		TopicDefinition _source = (TopicDefinition) _src;
        topicName = _source.topicName;
        connectionFactory = _source.connectionFactory;
        type = _source.type;
        initialContextFactory = _source.initialContextFactory;
        providerURL = _source.providerURL;    	
    }
    
    /**
     * The copy shares the field values with this object, so it is as deep as copyFrom.
     */
    public TopicDefinition cloneShallow() {
    	TopicDefinition result = new TopicDefinition();
        result.copyFrom(this);
        return result; 	
    }
    
	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
        addAttribute(buf, "topicName", topicName);
        addAttribute(buf, "connectionFactory", connectionFactory);
        addAttribute(buf, "type", type);
        addAttribute(buf, "initialContextFactory", initialContextFactory);
        addAttribute(buf, "providerURL", providerURL);    	
    }

    /**
     * The superclass always receives false, whatever localeWritten says, and this class adds no child
     * elements.
     */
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
        Element _result = _doc.createElement("TopicDefinition");
        getElementContents(_doc, _result);
        return _result;
    }
    
    /**
     * Fill in the contents of _result.
     * @param _doc the Document that we're putting nodes into.
     * @param _result the Element to put the contents into.
     */
    protected void getElementContents(Document _doc, Element _result) {
        // Null strings are left out, so reading the element back gives null again. Type is always
        // written, so a default of 0 comes back as "0" and parses to 0.
        super.getElementContents(_doc, _result);
        if (topicName != null) {
            _result.setAttribute("topicName", topicName + "");
        }
        if (connectionFactory != null) {
            _result.setAttribute("connectionFactory", connectionFactory + "");
        }
        _result.setAttribute("type", type + "");
        if (initialContextFactory != null) {
            _result.setAttribute("initialContextFactory", initialContextFactory + "");
        }
        if (providerURL != null) {
            _result.setAttribute("providerURL", providerURL + "");
        }
    }
    
    public List<IReference> findReferences(ISearchCriterion _criterion,
            IAnalyserFactory _af, String _location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _af, _location, objectType));
        return _results;
    }
	/**
	 * Equality and hashing come only from the superclass; the five fields here take no part in
	 * them.
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	public int hashCode() {
		return super.hashCode();
	}

	/** 
     * Get the value of topicName.
     *            
     */
    public String getTopicName() {
        return topicName;
    }
    
    /**
     * Set the value of topicName.
     *
     */
    public void setTopicName(String value) {
        topicName = value;
    }

	/** 
     * Get the value of connectionFactory.
     *            
     */
    public String getConnectionFactory() {
        return connectionFactory;
    }
    
    /**
     * Set the value of connectionFactory.
     *
     */
    public void setConnectionFactory(String value) {
        connectionFactory = value;
    }

	/** 
     * Get the value of type.
     *            
     */
    public int getType() {
        return type;
    }
    
    /**
     * Set the value of type.
     *
     */
    public void setType(int value) {
        type = value;
    }

	/** 
     * Get the value of initialContextFactory.
     *            
     */
    public String getInitialContextFactory() {
        return initialContextFactory;
    }
    
    /**
     * Set the value of initialContextFactory.
     *
     */
    public void setInitialContextFactory(String value) {
        initialContextFactory = value;
    }

	/** 
     * Get the value of providerURL.
     *            
     */
    public String getProviderURL() {
        return providerURL;
    }
    
    /**
     * Set the value of providerURL.
     *
     */
    public void setProviderURL(String value) {
        providerURL = value;
    }

	private String topicName;
    private String connectionFactory;
    private int type;
    private String initialContextFactory;
    private String providerURL;
    
}
