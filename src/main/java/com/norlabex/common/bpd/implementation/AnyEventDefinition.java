/*
 * Event definition that matches every event: it keeps the base class constructors and answers true
 * from matchesEvent whatever it is given.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.Converter;

import org.w3c.dom.Node;

public class AnyEventDefinition
    extends
        com.norlabex.common.bpd.base.AnyEventDefinition
{

    private static final long serialVersionUID = -5878330915969527249L;

    public AnyEventDefinition() {
    }

    public AnyEventDefinition( final Node node, final Converter converter ) {
        super(node, converter);
    }

    /**
     * Returns true even for null, because the argument is never read.
     */
    public boolean matchesEvent( final IEventDefinition eventDefinition ) {
        return true;
    }

}
