/*
 * Wraps an existing object definition together with an extra array of field definitions. Instance
 * fields are a shallow clone of the wrapped definition's instance fields with each non-null extra
 * field added; every other view, the logical URL and toString are handed straight to the wrapped
 * definition. Both inputs are held by reference from construction on.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.NamedViews;
import com.norlabex.common.bpd.interfaces.INamedViews;
import com.norlabex.common.bpd.interfaces.IRecordDefinition;

/**
 * Implementation of IRecordDefinition that adds all of the fields from an
 * originally given ObjectDefinition, and merges them with additional fields
 * given.
 */
public class ExpandoObjectDefinition
    extends
        ObjectDefinition
{

    private static final long serialVersionUID = 4392340744600472817L;

    /**
     * May hold null entries, which are skipped when instance fields are built; the array itself
     * must be non-null because its length is read.
     */
    private final FieldDefinition[] expandoFieldDefinitions;

    final private ObjectDefinition typeDef;

    public ExpandoObjectDefinition( final ObjectDefinition inObjectTypeDef,
                                    final FieldDefinition[] inExpandoFieldDefinitions )
    {
        typeDef = inObjectTypeDef;
        expandoFieldDefinitions = inExpandoFieldDefinitions;
    }

    @Override
    public com.norlabex.common.bpd.base.RecordDefinition.InstanceFields getInstanceFields()
    {
        // The extra fields are added to the result of cloneShallow, in array order; for example,
        // wrapped fields a, b with extras c, null, d give a, b, c, d.
        final com.norlabex.common.bpd.base.RecordDefinition.InstanceFields fields = typeDef.getInstanceFields().cloneShallow();
        for ( int i = 0; i < expandoFieldDefinitions.length; i++ )
        {
            if ( expandoFieldDefinitions[i] != null )
            {
                fields.addField(expandoFieldDefinitions[i]);
            }
        }
        return fields;
    }

    @Override
    public IRecordDefinition.IInstanceFields getIInstanceFields()
    {
        // This view comes from the wrapped definition alone, without the extra fields.
        return typeDef.getIInstanceFields();
    }

    @Override
    public IRecordDefinition.IClassFields getIClassFields()
    {
        return typeDef.getIClassFields();
    }

    @Override
    public com.norlabex.common.bpd.base.RecordDefinition.ClassFields getClassFields()
    {
        return typeDef.getClassFields();
    }

    @Override
    public com.norlabex.common.bpd.base.RecordDefinition.ReadOnlyFields getReadOnlyFields()
    {
        return typeDef.getReadOnlyFields();
    }

    @Override
    public IRecordDefinition.IReadOnlyFields getIReadOnlyFields()
    {
        return typeDef.getIReadOnlyFields();
    }

    @Override
    public com.norlabex.common.bpd.base.RecordDefinition.MandatoryFields getMandatoryFields()
    {
        return typeDef.getMandatoryFields();
    }

    @Override
    public INamedViews getINamedViews()
    {
        return typeDef.getINamedViews();
    }

    @Override
    public NamedViews getNamedViews()
    {
        return typeDef.getNamedViews();
    }

    @Override
    public String toString()
    {
        return typeDef.toString();
    }

    @Override
    public String getLogicalUrl()
    {
        return typeDef.getLogicalUrl();
    }
}
