/*
 * Works through the content record view of a list view. Its record definition reference, its tree
 * node renderer's locale formatters and icon source, and each field view are given the list view
 * as scoping type. Each field view is also resolved to a field index. For a plain name the index
 * comes from the record view's own record definition. For a dotted name such as "Inner.amount" it
 * comes from the type that the Locator finds for the part before the dot. Instance fields are
 * searched first, then class fields. A field view whose record cannot be found, or whose field is
 * in neither, throws InitialisationException.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldView;
import com.norlabex.common.bpd.base.Format;
import com.norlabex.common.bpd.base.IconFormat;
import com.norlabex.common.bpd.base.ImageResourceDescriptorReference;
import com.norlabex.common.bpd.base.ListViewDefinition;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.RecordViewDefinition;
import com.norlabex.common.bpd.base.RecordViewDefinitionReference;
import com.norlabex.common.bpd.base.TreeNodeRenderer;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.implementation.RecordDefinition;

/** Scopes the references and resolves the field views of a list view's content object view **/
public class ListViewDefinitionInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException
    {
        ListViewDefinition listViewDefinition = (ListViewDefinition) definition;
        // A list view without a content object view needs no initialisation.
        if (listViewDefinition.getContentObjectView() != null) {
            RecordViewDefinition contentObjectView = listViewDefinition.getContentObjectView();
            initializeType(contentObjectView, listViewDefinition);
        }
    }

    /**
     * Scopes the record definition reference, then the renderer, then each field view in array
     * order. Local field views later read their record definition through that reference.
     */
    private void initializeType(RecordViewDefinition recordViewDefinition, TypeDefinition scopingType)
            throws InitialisationException
    {
        if (Initialiser.nonNullReference(recordViewDefinition.getRecordDefinitionRef()))
            recordViewDefinition.getRecordDefinitionRef().setScopingType(scopingType);

        if (recordViewDefinition.getRenderer() != null)
            initializeType(recordViewDefinition.getRenderer(), scopingType);
        if (recordViewDefinition.getFieldViews() != null) {
            FieldView[] fieldViews = recordViewDefinition.getFieldViews();
            for (int i = 0; i < fieldViews.length; i++) {
                initializeFieldView(fieldViews[i], recordViewDefinition, scopingType);
            }
        }
    }

    /**
     * Scopes the formatters of the renderer's locale and its icon source image reference; a null
     * renderer is ignored.
     */
    private void initializeType(TreeNodeRenderer treeNodeRenderer, TypeDefinition scopingType)
            throws InitialisationException
    {
        if (treeNodeRenderer != null) {
            initializeTreeNodeRenderererLocale(treeNodeRenderer.getLocale(), scopingType);
            initializeImageResourceDescriptorReference(treeNodeRenderer.getIconSource(),
                    scopingType);
        }
    }

    /**
     * Recurses through the locale's variants, so variants nested at any depth have their format
     * and icon format formatters scoped. The cast assumes each variant is a
     * TreeNodeRenderer.Locale.
     */
    private void initializeTreeNodeRenderererLocale(TreeNodeRenderer.Locale loc, TypeDefinition scopingType)
            throws InitialisationException
    {
        if (loc != null) {
            IconFormat iconFormat = loc.getIconFormat();
            if (iconFormat != null) {
                Format iFormat = iconFormat.getFormat();
                if (iFormat != null) {
                    FormatReferenceInitialiser.initialise(scopingType, iFormat.getFormatter());
                }
            }

            Format format = loc.getFormat();
            if (format != null) {
                FormatReferenceInitialiser.initialise(scopingType,
                        format.getFormatter());
            }
            // variants are processed after this locale's formatters and icon formatters
            for (int j = 0; j < loc.getVariantsSize(); j++) {
                TreeNodeRenderer.Locale innerLoc = (TreeNodeRenderer.Locale) loc.getVariant(j);
                initializeTreeNodeRenderererLocale(innerLoc, scopingType);
            }
        }
    }

    /**
     * Public and static, so it can be called without an instance; an unnamed or null reference is
     * left unscoped.
     */
    public static void initializeImageResourceDescriptorReference(ImageResourceDescriptorReference imageRDRef,
            TypeDefinition scopingType)
    {
        if (Initialiser.nonNullReference(imageRDRef))
            imageRDRef.setScopingType(scopingType);
    }

    private void initializeFieldView(FieldView fieldView, RecordViewDefinition rvd,
            TypeDefinition scopingType) throws InitialisationException
    {
        // A null field view is skipped. A non-null one needs a non-null field name, because the
        // name is hashed, split and looked up below.
        if (fieldView != null) {
            // setup initial hash corresponding to field's name
            fieldView.setFieldNameHash(fieldView.getFieldName().hashCode());

            if (fieldView.getRenderer() != null)
                initializeTreeNodeRenderererLocale(fieldView.getRenderer().getLocale(),
                        scopingType);

            // Initialize field view information.
            RecordDefinition recordDef;
            String fieldName;

            // setup field view's record definition and its field
            int dotIndex = fieldView.getFieldName().indexOf('.');
            // Only the first dot splits the name; for example, "Inner.sub.amount" gives type name
            // "Inner" and field name "sub.amount".
            boolean complex = dotIndex > -1;
            if (complex) {
                // Get inner field details.
                String typeName = fieldView.getFieldName().substring(0, dotIndex);
                Object scopedType = Locator.getInstance().findScopedType(scopingType, typeName);
                // A scoped type that is not found, or is not an implementation RecordDefinition,
                // leaves recordDef null and leads to the exception below.
                recordDef = scopedType instanceof RecordDefinition ? (RecordDefinition) scopedType : null;
                fieldName = fieldView.getFieldName().substring(dotIndex + 1);
            }
            else {
                // Get local field details.
                initializeRecordViewDefinitionReference(fieldView.getRecordViewDefinitionReference(),
                        scopingType);
                // A plain name uses the record view's own record definition; only this branch
                // scopes the field view's record view reference.
                recordDef = rvd.getRecordDefinitionRef() != null
                        ? (RecordDefinition) rvd.getRecordDefinitionRef().getRecordDefinition() : null;
                fieldName = fieldView.getFieldName();
            }
            if (recordDef == null)
                throw new InitialisationException(
                        "FieldView contained within type that is not a RecordDefinition, cannot resolve");
            // Initialize field index, trying instance fields first.
            int index = Locator.findInstanceAttributeIndex(recordDef, fieldName);
            if (index != -1) {
                fieldView.setFieldIndex(index);
                fieldView.setIsClassField(false);
            }
            else {
                // Otherwise look for a class scoped field with the given name.
                index = recordDef.findTypeAttributeIndex(fieldName);
                // The index and the class flag are stored before the -1 check. So when the
                // exception is thrown, the field view is left marked as a class field with index
                // -1.
                fieldView.setFieldIndex(index);
                fieldView.setIsClassField(true);
                if (index == -1) {
                    throw new InitialisationException("Cannot find field '" + fieldView.getFieldName()
                            + "' within field view of '" + recordDef.getName() + "'");
                }
            }
        }
    }

    private void initializeRecordViewDefinitionReference(RecordViewDefinitionReference recordViewDefinitionReference,
            TypeDefinition scopingType)
    {
        if (Initialiser.nonNullReference(recordViewDefinitionReference))
            recordViewDefinitionReference.setScopingType(scopingType);
    }
}
