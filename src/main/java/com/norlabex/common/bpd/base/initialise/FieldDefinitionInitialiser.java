/*
 * Scopes the references held by a field definition to the record that contains it: the formatter
 * reference of its locale and of each nested locale variant, its subtype reference, and the type
 * definition of an ObjectField. The initialise that takes an Object does nothing, so the work is
 * done by the static methods. The array form applies the two-argument form to each non-null field.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.Format;
import com.norlabex.common.bpd.base.FormatDefinitionReference;
import com.norlabex.common.bpd.base.ObjectField;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.SubtypeDefinitionReference;
import com.norlabex.common.util.logging.ShipsLog;

//
// Initialisation of Field Definitions
//

public class FieldDefinitionInitialiser extends Initialiser
{

    /**
     * Perform initialisation.
     *
     * @param definition the object to be initialised.
     *
     * @exception InitialisationException thrown if problems occurred trying to initialise.
     */
    @Override
    public void initialise(Object definition)
    throws InitialisationException
    {
        // do nothing, but use the contained type definition version of the method
    }

    public static void initialise(RecordDefinition containingType, FieldDefinition fieldDefinition)
    {
        if (fieldDefinition == null) return;

        // Locale scoping is wrapped so that any exception there is logged as a warning, and the
        // subtype and object-field scoping below still run.
        try {
            // scope the format
            FieldDefinition.Locale loc = fieldDefinition.getFieldDefinitionLocale();
            initialiseLocale(containingType, loc);
        }
        catch (Exception e) {
            ShipsLog.out.asWarning("Problem initializing a field's locale");
        }

        // scope subtypes
        SubtypeDefinitionReference subtypeDefRef = fieldDefinition.getSubtype();
        if (nonNullReference(subtypeDefRef)) subtypeDefRef.setScopingType(containingType);

        // scope definition type for ObjectFields
        if (fieldDefinition instanceof ObjectField) {
            ObjectField objectField = (ObjectField)fieldDefinition;
            if(objectField.getTypeDefinition() != null)
            	objectField.getTypeDefinition().setScopingType(containingType);
        }
    }

    // This will do recursively though variants of the contained object
    private static void initialiseLocale(RecordDefinition containingType, FieldDefinition.Locale loc)
    {
        if(loc != null)
        {
            Format format = loc.getFormat();
            if(format != null)
            {
                FormatDefinitionReference formatRef = format.getFormatter();
                if (nonNullReference(formatRef)) formatRef.setScopingType(containingType);
            }

            FieldDefinition.Locale innerLoc = null;
            // Each variant is itself a Locale and is passed back into this method, so variants of
            // variants are scoped too; a null variant stops at the null check.
            for (int j=0; j<loc.getVariantsSize(); j++)
            {
                innerLoc = (FieldDefinition.Locale) loc.getVariant(j);
                initialiseLocale(containingType, innerLoc);
            }
        }
    }

    public static void initialise(FieldDefinition[] fields, RecordDefinition scopingObject)
    {
        // A null array does nothing and null entries are skipped, matching the null check in the
        // two-argument form.
        if (fields == null) return;
        FieldDefinition field = null;

        for (int i=0; i<fields.length; i++)
        {
            field = fields[i];
            if (field != null) initialise(scopingObject, field);
        }
    }
}
