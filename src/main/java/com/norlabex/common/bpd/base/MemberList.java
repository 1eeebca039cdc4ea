package com.norlabex.common.bpd.base;

import org.w3c.dom.Node;

/**
 * Element definitions.
 *
 */

public class MemberList extends com.norlabex.common.bpd.base.Definition
{
    /**
     * Kept fixed so stored serialized instances stay readable after recompiling; changing it
     * breaks their deserialisation.
     */
    private static final long serialVersionUID = -9042967402103427726L;

    /**
     * Default constructor.
     */
    public MemberList()
    {
    }

    /**
     * Constructor from an XML DOM Node; the node's contents are not read.
     * @param node the XML DOM Node.
     * @param converter converter for inner elements (unused).
     */
    public MemberList(Node node, Converter converter)
    {
    }

    /**
     * Get the type name used in I/O
     * @return the type name.
     */
    public java.lang.String getTypeName()
    {
        return "MemberList";
    }

}
