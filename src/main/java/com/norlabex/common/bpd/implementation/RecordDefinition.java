/*
 * Looks up attribute positions by name in the class-level or instance-level field lists, returning
 * -1 when the list itself is absent.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.Converter;

import org.w3c.dom.Node;

public class RecordDefinition extends com.norlabex.common.bpd.base.RecordDefinition
{
    private static final long  serialVersionUID = 8818454346368420005L;
    
    public RecordDefinition()
    {
        super();
    }

    public RecordDefinition(Node node, Converter converter)
    {
        super(node, converter);
    }
    
    /**
     * Returns the index of the TYPE attribute with the passed name.
     *
     *
     */
    public int findTypeAttributeIndex(String name)
    {
        ClassFields classFields = getClassFields ();
        // A missing class-field list gives -1; otherwise the index comes from getFieldIndexByName.
        return classFields == null ? -1 : classFields.getFieldIndexByName (name);
    }

    public int findInstanceAttributeIndex(String name) {
        // Same as the type-attribute lookup but over instance fields.
        InstanceFields instanceFields = getInstanceFields ();
        return instanceFields == null ? -1 : instanceFields.getFieldIndexByName (name);
    }
}
