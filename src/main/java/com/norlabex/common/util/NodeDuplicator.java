/*
 * Copies a DOM subtree into a target Document by rebuilding each node with that document's create
 * methods, so the result belongs to the target document but has no parent. The untyped
 * duplicateNode switches on the node type and hands off to a typed overload. The element and
 * fragment overloads call duplicateChildren, which calls the untyped method again for each child,
 * so the walk recurses to the full depth of the tree. Node types with no overload are reported on
 * standard error and yield null, and a null child is left out of its parent's copy.
 */
package com.norlabex.common.util;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * Utility class for duplicating Nodes into another Document
 * 
 */
public class NodeDuplicator {
    /**
     * Duplicates a Node and children.
     *
     * @param dom the Document for the destination Node (will not be changed)
     * @param node the Node to duplicate
     * @return a new instance of the Node that is the same in all respects to the
	 * existing node, except it is not part of any document yet.
     */
    public static Node duplicateNode(Document dom, Node node) {
	if (dom == null || node == null) {
	    return null;
	}

	Node newnode = null;
	// Each cast picks a typed overload at compile time, so these calls go to the specific methods
	// below rather than back into this one.
	switch (node.getNodeType()) {
	    case Node.ATTRIBUTE_NODE:
		newnode = duplicateNode(dom, (Attr)node);
		break;
	    case Node.CDATA_SECTION_NODE:
		newnode = duplicateNode(dom, (CDATASection)node);
		break;
	    case Node.COMMENT_NODE:
		newnode = duplicateNode(dom, (Comment)node);
		break;
	    case Node.DOCUMENT_FRAGMENT_NODE:
		newnode = duplicateNode(dom, (DocumentFragment)node);
		break;
	    // This case and the other cases that only print leave newnode null, which is what the
	    // caller receives.
	    case Node.DOCUMENT_NODE:
		System.err.println("Cannot duplicate document nodes");
		break;
	    case Node.DOCUMENT_TYPE_NODE:
		System.err.println("Cannot duplicate document type nodes");
		break;
	    case Node.ELEMENT_NODE:
		newnode = duplicateNode(dom, (Element)node);
		break;
	    case Node.ENTITY_NODE:
		System.err.println("Cannot duplicate entity nodes");
		break;
	    case Node.ENTITY_REFERENCE_NODE:
		newnode = duplicateNode(dom, (EntityReference)node);
		break;
	    case Node.NOTATION_NODE:
		System.err.println("Cannot duplicate notation nodes");
		break;
	    case Node.PROCESSING_INSTRUCTION_NODE:
		newnode = duplicateNode(dom, (ProcessingInstruction)node);
		break;
	    case Node.TEXT_NODE:
		newnode = duplicateNode(dom, (Text)node);
		break;
	    default:
		System.err.println("Unknown node attempted to be duplicated");
	}

	return newnode;
    }
    public static Node duplicateNode(Document dom, Attr node) {
	if (dom == null || node == null) {
	    return null;
	}
	// Only the attribute's name and string value are carried over.
	Attr newnode = dom.createAttribute(node.getName());
	newnode.setValue(node.getValue());
	return newnode;
    }
    public static Node duplicateNode(Document dom, CDATASection node) {
	if (dom == null || node == null) {
	    return null;
	}
	CDATASection newnode = dom.createCDATASection(node.getData());
	return newnode;
    }
    public static Node duplicateNode(Document dom, Comment node) {
	if (dom == null || node == null) {
	    return null;
	}
	Comment newnode = dom.createComment(node.getData());
	return newnode;
    }
    public static Node duplicateNode(Document dom, DocumentFragment node) {
	if (dom == null || node == null) {
	    return null;
	}
	DocumentFragment newnode = dom.createDocumentFragment();
	duplicateChildren(dom, node, newnode);
	return newnode;
    }
    public static Node duplicateNode(Document dom, Element node) {
	if (dom == null || node == null) {
	    return null;
	}
	Element newnode = dom.createElement(node.getTagName());

	//copy the attributes (which cannot have children)
	NamedNodeMap nnm = node.getAttributes();
	Node attribute = null;
	Node attributeDuplicate = null;
	if (nnm != null) {
	    // Each item of an element's attribute map is an Attr, so the cast holds; an attribute copy
	    // that comes back null is reported and skipped.
	    for (int i=0; i<nnm.getLength(); i++) {
		attribute = nnm.item(i);
		attributeDuplicate = duplicateNode(dom, (Attr)attribute);
		if (attributeDuplicate != null) {
		    newnode.setAttributeNode((Attr)attributeDuplicate);
		} else {
		    System.err.println("Could not duplicate attribute: " +
			attribute.getNodeName());
		}
	    }
	}

	//copy the children (which can also have children)
	duplicateChildren(dom, node, newnode);

	return newnode;
    }
    public static Node duplicateNode(Document dom, EntityReference node) {
	if (dom == null || node == null) {
	    return null;
	}
	EntityReference newnode = dom.createEntityReference(node.getNodeName());
	return newnode;
    }
    public static Node duplicateNode(Document dom, ProcessingInstruction node){
	if (dom == null || node == null) {
	    return null;
	}
	ProcessingInstruction newnode = dom.createProcessingInstruction(
	    node.getTarget(), node.getData());
	return newnode;
    }
    public static Node duplicateNode(Document dom, Text node) {
	if (dom == null || node == null) {
	    return null;
	}
	Text newnode = dom.createTextNode(node.getData());
	return newnode;
    }
    private static void duplicateChildren(Document dom, Node original,
	Node duplicate) {

	// Children are copied and appended in document order, so the copy keeps sibling order except
	// for any child that could not be copied.
	NodeList children = original.getChildNodes();
	Node child = null;
	Node duplicateChild = null;
	for (int i=0; i<children.getLength(); i++) {
	    child = children.item(i);
	    duplicateChild = duplicateNode(dom, child);
	    if (duplicateChild != null) {
		duplicate.appendChild(duplicateChild);
	    } else {
		// The message names the parent being copied, not the child that failed, and copying
		// continues with the next sibling.
		System.err.println("Failed to copy child: " +
		    original.getNodeName());
	    }
	}
    }
}
