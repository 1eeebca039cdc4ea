/*
 * Writes a translation catalogue key into a DOM element, replacing any existing child of the same
 * name in place or appending it at the end. A static flag that every instance shares can be set
 * and read, but nothing here reads it.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.TranslationCatalogueKey;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Node;

public class TranslationCatalogueKeySourceDocumentUpdater
{
    private Node sourceDocumentNode;
    private static boolean keepingSourceDocumentNode = false;
    
    TranslationCatalogueKeySourceDocumentUpdater (Node node) {
        sourceDocumentNode = node;
    }
    
    /**
     * Detaches every child, swapping each one named like the new key node for that node, then
     * appends them all back so the original order is kept.
     */
    void updateNode(TranslationCatalogueKey translationKey)
    {
        Node m_newTranslationKeyNode = translationKey.getElementNode(sourceDocumentNode.getOwnerDocument());
        String translationKeyNodeName = m_newTranslationKeyNode.getNodeName();
       
        List<Node> originalChildren = new LinkedList<Node>();
        boolean found = false;
        Node nextChild;
        for (Node childNode = sourceDocumentNode.getFirstChild(); childNode != null; childNode = nextChild) {
            if (childNode.getNodeName().equals(translationKeyNodeName)) {
                found = true;
                originalChildren.add(m_newTranslationKeyNode);
            } else
            {
                originalChildren.add(childNode);
            }
           
            // The next sibling must be read before removal, since a removed DOM node has no
            // sibling.
            nextChild = childNode.getNextSibling();
            sourceDocumentNode.removeChild(childNode);
        }

        // No existing key child was found, so the new node goes after all the others.
        if (!found) {
            originalChildren.add(m_newTranslationKeyNode);
        }
       
        Iterator<Node> iter = originalChildren.iterator();
        while (iter.hasNext()) {
            sourceDocumentNode.appendChild(iter.next());
        }
    }

    static boolean isKeepingSourceDocumentNode() {
        return keepingSourceDocumentNode;
    }

    public static void keepSourceDocumentNode (boolean keepNode)
    {
        keepingSourceDocumentNode = keepNode;
    }
}
