/*
 * Adds one optional type definition reference, the topic reference, to a navigation node. The XML
 * constructor lets the superclass read its own content first and then picks the reference out of
 * the children. Serialization and findReferences both call the superclass and then append the
 * topic reference. copyFrom and cloneShallow copy the reference itself, not a clone of it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITopicNode;
import com.norlabex.common.bpd.interfaces.ITypeDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TopicNode extends NavigationNode implements ITopicNode {
    public TopicNode() {
        super();
    }

    public TopicNode(Node instanceNode, Converter converter) {
        super(instanceNode, converter);
        // Walks the same children the superclass constructor saw. The getConverted and
        // putConverted cache returns objects already built instead of converting them twice.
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
				// The nested conversion under the "TopicNode$" name is tried only when the plain
				// conversion produced nothing.
				if (added == null || ! (added instanceof com.norlabex.common.bpd.base.Definition)) {
					elName = "TopicNode$" + elName;
					if (added == null) {
						added = converter.elementToNestedObject(this, TopicNode.class, elName, child);
			        	putConverted (child, added);
					}
				}            
            // If several children are type definition references, the last one in document order
            // becomes the topic reference.
            if (added instanceof TypeDefinitionReference) {
                topicReference = (TypeDefinitionReference) added;
        	}            
        }
    }
    public String getTypeName() {
    	return "TopicNode";
    }
    public void copyFrom(Object _src) {
		super.copyFrom(_src);
		TopicNode _source = (TopicNode) _src;
        topicReference = _source.topicReference;    	
    }
    
    /**
     * The clone shares this node's TypeDefinitionReference object, so changes made through either
     * node's reference affect both.
     */
    public TopicNode cloneShallow() {
    	TopicNode result = new TopicNode();
        result.copyFrom(this);
        return result; 	
    }
    
	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
    }

    protected void addElements(StringBuffer buf, boolean localeWritten) {
        // The superclass always receives false. The topic reference is written after all
        // superclass children.
        super.addElements(buf, false);
        addElement(buf, topicReference);
    }

    /**
     * Converts this object into an XML node that can then be serialized.
     * 
     * @param _doc the Document to create the node in.
     * @return the new node containing this object.
     */
    public Node getElementNode(Document _doc) {
        Element _result = _doc.createElement("TopicNode");
        getElementContents(_doc, _result);
        return _result;
    }
    
    /**
     * Fill in the contents of _result.
     * @param _doc the Document that we're putting nodes into.
     * @param _result the Element to put the contents into.
     */
    protected void getElementContents(Document _doc, Element _result) {
        super.getElementContents(_doc, _result);
        if (topicReference != null) {
            _result.appendChild(topicReference.getElementNode(_doc));
        }
    }
    
    public List<IReference> findReferences(ISearchCriterion _criterion,
            IAnalyserFactory _af, String _location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _af, _location, objectType));
        // Matches inside the reference are reported under the caller's location with
        // ".topicReference" appended.
        addToResults(_criterion, _af, _results, topicReference, _location
                + ".topicReference", objectType);
        return _results;
    }
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	public int hashCode() {
		return super.hashCode();
	}

    /** 
     * Get the value of topicReference.
     *            
     */
    public TypeDefinitionReference getTopicReference() {
        return topicReference;
    }
    
    /**
     * Set the value of topicReference.
     *
     */
    public void setTopicReference(TypeDefinitionReference value) {
        topicReference = value;
    }

	public ITypeDefinitionReference getITopicReference() {
		return this.getTopicReference();
	}
	private TypeDefinitionReference topicReference;

}
