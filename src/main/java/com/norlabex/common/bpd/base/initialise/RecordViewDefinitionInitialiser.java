/*
 * Walks a RecordViewDefinition and sets a scoping type on the references it holds, using the view
 * definition itself as that scope: the record definition reference, the renderer's icon source and
 * formatter references (nested locale variants included), and each field view's references. Each
 * field view also gets a hash of its field name, and the name is resolved to an attribute index in
 * a record definition, with a flag saying whether it was found among instance or class attributes.
 * A dotted name is resolved against a type that the Locator finds within the scope. A plain name
 * uses the view's own record definition.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldView;
import com.norlabex.common.bpd.base.Format;
import com.norlabex.common.bpd.base.IconFormat;
import com.norlabex.common.bpd.base.ImageResourceDescriptorReference;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.RecordViewDefinition;
import com.norlabex.common.bpd.base.RecordViewDefinitionReference;
import com.norlabex.common.bpd.base.TreeNodeRenderer;
import com.norlabex.common.bpd.base.TypeDefinition;

public class RecordViewDefinitionInitialiser extends Initialiser
{

    public RecordViewDefinitionInitialiser()
    {
    }

    public void initialise(Object definition) throws InitialisationException
    {
        RecordViewDefinition recordViewDefinition = (RecordViewDefinition)definition;
        // The view definition is passed as its own scoping type, so everything below is resolved
        // relative to it.
        initializeType(recordViewDefinition, recordViewDefinition);
    }

    private void initializeType(RecordViewDefinition recordViewDefinition, TypeDefinition scopingType) throws InitialisationException
    {
        // Only a reference that passes the base class's nonNullReference check gets a scope.
        if(nonNullReference(recordViewDefinition.getRecordDefinitionRef()))
            recordViewDefinition.getRecordDefinitionRef().setScopingType(scopingType);
        if(recordViewDefinition.getRenderer() != null)
            initializeType(recordViewDefinition.getRenderer(), scopingType);
        if(recordViewDefinition.getFieldViews() != null)
        {
            FieldView fieldViews[] = recordViewDefinition.getFieldViews();
            for(int i = 0; i < fieldViews.length; i++)
                initializeFieldView(fieldViews[i], recordViewDefinition, scopingType);

        }
    }

    private void initializeType(TreeNodeRenderer treeNodeRenderer, TypeDefinition scopingType) throws InitialisationException
    {
        if(treeNodeRenderer != null)
        {
            initializeTreeNodeRenderererLocale(treeNodeRenderer.getLocale(), scopingType);
            initializeImageResourceDescriptorReference(treeNodeRenderer.getIconSource(), scopingType);
        }
    }

    /**
     * Binds the formatter of the icon format and the formatter of the plain format, then recurses
     * into each variant. Variants can hold further variants, so the whole locale tree is covered.
     */
    private void initializeTreeNodeRenderererLocale(TreeNodeRenderer.Locale loc, TypeDefinition scopingType) throws InitialisationException
    {
        if(loc != null)
        {
            IconFormat iconFormat = loc.getIconFormat();
            if(iconFormat != null)
            {
                Format iFormat = iconFormat.getFormat();
                if(iFormat != null)
                    FormatReferenceInitialiser.initialise(scopingType, iFormat.getFormatter());
            }
            Format format = loc.getFormat();
            if(format != null)
                FormatReferenceInitialiser.initialise(scopingType, format.getFormatter());
            for(int j = 0; j < loc.getVariantsSize(); j++)
            {
                // Each variant is cast to TreeNodeRenderer.Locale before the recursive call.
                TreeNodeRenderer.Locale innerLoc = (TreeNodeRenderer.Locale)loc.getVariant(j);
                initializeTreeNodeRenderererLocale(innerLoc, scopingType);
            }
        }
    }

    public static void initializeImageResourceDescriptorReference(ImageResourceDescriptorReference imageRDRef, TypeDefinition scopingType)
    {
        if(nonNullReference(imageRDRef))
            imageRDRef.setScopingType(scopingType);
    }

    private void initializeFieldView(FieldView fieldView, RecordViewDefinition rvd, TypeDefinition scopingType) throws InitialisationException
    {
        if(fieldView != null)
        {
            // The field name is required here: a null name throws NullPointerException before any
            // resolution.
            fieldView.setFieldNameHash(fieldView.getFieldName().hashCode());
            if(fieldView.getRenderer() != null)
                initializeTreeNodeRenderererLocale(fieldView.getRenderer().getLocale(), scopingType);
            RecordDefinition recordDef;
            String fieldName;
            // Only the first dot splits the name. For example, "Address.street" gives dotIndex 7,
            // type "Address" and field "street", and "A.b.c" gives type "A" and field "b.c".
            int dotIndex = fieldView.getFieldName().indexOf('.');
            boolean complex = dotIndex > -1;
            if(complex)
            {
                String typeName = fieldView.getFieldName().substring(0, dotIndex);
                Object scopedType = Locator.getInstance().findScopedType(scopingType, typeName);
                // The Locator may return null or a type that is not a record definition. Either
                // case leaves recordDef null and triggers the exception below.
                recordDef = scopedType instanceof RecordDefinition ? (RecordDefinition)scopedType : null;
                fieldName = fieldView.getFieldName().substring(dotIndex + 1);
            } else
            {
                // Only plain names scope the field view's own record view definition reference.
                initializeRecordViewDefinitionReference(fieldView.getRecordViewDefinitionReference(), scopingType);
                // The record definition comes from the view's own reference. If that reference is
                // missing, the field view cannot be resolved.
                recordDef = rvd.getRecordDefinitionRef() != null ? rvd.getRecordDefinitionRef().getRecordDefinition() : null;
                fieldName = fieldView.getFieldName();
            }
            if(recordDef == null)
                throw new InitialisationException("FieldView contained within type that is not a RecordDefinition, cannot resolve");
            // Instance attributes are searched first, so a name present in both groups resolves as
            // an instance field.
            int index = Locator.findInstanceAttributeIndex(recordDef, fieldName);
            if(index != -1)
            {
                fieldView.setFieldIndex(index);
                fieldView.setIsClassField(false);
            } else
            {
                // Class attribute lookup goes through the implementation class, so the record
                // definition must be of that type or the cast fails.
                index = ((com.norlabex.common.bpd.implementation.RecordDefinition)recordDef).findTypeAttributeIndex(fieldName);
                // The index and class flag are stored before the check. A failed lookup leaves the
                // field view with index -1 and marked as a class field when the exception is
                // thrown.
                fieldView.setFieldIndex(index);
                fieldView.setIsClassField(true);
                if(index == -1)
                    throw new InitialisationException((new StringBuilder()).append("Cannot find field '").append(fieldView.getFieldName()).append("' within field view of '").append(recordDef.getName()).append("'").toString());
            }
        }
    }

    private void initializeRecordViewDefinitionReference(RecordViewDefinitionReference recordViewDefinitionReference, TypeDefinition scopingType)
    {
        if(nonNullReference(recordViewDefinitionReference))
            recordViewDefinitionReference.setScopingType(scopingType);
    }

}
