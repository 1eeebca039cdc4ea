/*
 * A bare Definition subclass whose node constructor defers wholly to the superclass, and whose
 * getElementNode returns null, so it makes no DOM element of its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.INamedElement;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class NamedElement extends Definition implements INamedElement
{
    private static final long serialVersionUID = -160867964149634660L;

    public NamedElement()
    {
        super();
    }

    public NamedElement(Node node)
    {
        super(node);
    }

    public Node getElementNode(Document document)
    {
        return null;
    }
}
