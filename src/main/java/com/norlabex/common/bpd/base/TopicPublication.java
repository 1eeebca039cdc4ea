/*
 * A topic event interaction that also carries a single publisher, a FromNode. The inherited
 * constructor parses the source, event references, graph node list and flag. This constructor
 * walks the same children again and keeps only the publisher. Serialization, reference search and
 * copying all run the inherited logic first and then append the publisher.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFromNode;
import com.norlabex.common.bpd.interfaces.ITopicPublication;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TopicPublication extends TopicEventInteraction implements ITopicPublication {
    public TopicPublication() {
        super();
    }

    public TopicPublication(Node instanceNode, Converter converter) {
        super(instanceNode, converter);
        // This second pass over the children reuses objects the superclass constructor already
        // cached, so each child element is converted only once.
        for (Node child = instanceNode.getFirstChild(); child != null; child = child.getNextSibling()) {
            String elName = child.getNodeName();
            if (elName.endsWith("_loc") || elName.charAt(0) == '#') {
                continue;
            }
            Object added = getConverted(child);
			if (added == null) {
					added = converter.elementToObject(elName, child);
		        	putConverted (child, added);
				}
				// The nested conversion under the "TopicPublication$" name runs only when the
				// plain conversion returned null.
				if (added == null || ! (added instanceof com.norlabex.common.bpd.base.Definition)) {
					elName = "TopicPublication$" + elName;
					if (added == null) {
						added = converter.elementToNestedObject(this, TopicPublication.class, elName, child);
			        	putConverted (child, added);
					}
				}            
            // Only FromNode children matter here. When there are several, the last one in document
            // order becomes the publisher.
            if (added instanceof FromNode) {
                publisher = (FromNode) added;
        	}            
        }
    }
    public String getTypeName() {
    	return "TopicPublication";
    }
    public void copyFrom(Object _src) {
		super.copyFrom(_src);
		TopicPublication _source = (TopicPublication) _src;
        publisher = _source.publisher;    	
    }
    
    /**
     * Shallow: the clone shares the publisher, the source, the graph node list and even the
     * interactionEvents array with this object.
     */
    public TopicPublication cloneShallow() {
    	TopicPublication result = new TopicPublication();
        result.copyFrom(this);
        return result; 	
    }
    
	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
    }

    protected void addElements(StringBuffer buf, boolean localeWritten) {
        super.addElements(buf, false);
        addElement(buf, publisher);
    }

    /**
     * Converts this object into an XML node that can then be serialized.
     * 
     * @param _doc the Document to create the node in.
     * @return the new node containing this object.
     */
    public Node getElementNode(Document _doc) {
        // Uses its own element name instead of the inherited "TopicEventInteraction", while
        // getElementContents still fills in the inherited children.
        Element _result = _doc.createElement("TopicPublication");
        getElementContents(_doc, _result);
        return _result;
    }
    
    /**
     * Fill in the contents of _result.
     * @param _doc the Document that we're putting nodes into.
     * @param _result the Element to put the contents into.
     */
    protected void getElementContents(Document _doc, Element _result) {
        // The publisher is appended after the inherited source, event references and graph node
        // list.
        super.getElementContents(_doc, _result);
        if (publisher != null) {
            _result.appendChild(publisher.getElementNode(_doc));
        }
    }
    
    public List<IReference> findReferences(ISearchCriterion _criterion,
            IAnalyserFactory _af, String _location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _af, _location, objectType));
        // Publisher matches are reported under the caller's location with ".publisher" appended.
        addToResults(_criterion, _af, _results, publisher, _location
                + ".publisher", objectType);
        return _results;
    }
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	public int hashCode() {
		return super.hashCode();
	}

    /**
     * Get the value of publisher.
     *            
     */
   public FromNode getPublisher() {
        return publisher;
    }
    
    /**
     * Set the value of publisher.
     *
     */
    public void setPublisher(FromNode _new){
        publisher = _new;
    }

	public IFromNode getIPublisher() {
		return this.getPublisher();
	}
	private FromNode publisher;

}
