/*
 * Resolves each list column of a view against the record types of the list the view references,
 * recording which record field each column reads. A missing list reference or an unfound list is
 * only logged, and the method returns without touching the columns. A list that is still pending
 * initialisation, or any of its record references that is unresolved, stops the work with an
 * exception. Otherwise, for each column, it finds the record type by name, then looks the field up
 * through class fields, instance fields, interface signatures and the superclass chain, storing
 * the index and whether it is a class field. It also scopes enumerations, formats and list views
 * in each column's locale tree to the view.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ClassFieldSignatures;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.Format;
import com.norlabex.common.bpd.base.InstanceFieldSignatures;
import com.norlabex.common.bpd.base.InterfaceDefinition;
import com.norlabex.common.bpd.base.ListColumn;
import com.norlabex.common.bpd.base.ListDefinition;
import com.norlabex.common.bpd.base.ListDefinitionReference;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.Superclass;
import com.norlabex.common.bpd.base.ViewDefinition;
import com.norlabex.common.util.logging.ShipsLog;

public class ViewDefinitionInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException {
        ViewDefinition viewDefinition = (ViewDefinition) definition;

        ListDefinitionReference ldr = viewDefinition.getListDefinitionReference();
        if (ldr == null) {
            ShipsLog.out.asWarning("VDI", viewDefinition, "ViewDefinition [{0}] does not reference a List");
            return;
        }

        ldr.setScopingType(viewDefinition);
        // The List might not be found
        ListDefinition listDefinition = ldr.getListDefinition();
        if (listDefinition == null) {
            ShipsLog.out.asError("VDI", viewDefinition, ldr, "ViewDefinition [{0}] could not find List [{1}]");
            return;
        }

        // throw a re-initialise exception if the list definition is not yet initialised
        if (listDefinition.getInitialisationPending())
            throw new ReInitialiseException(viewDefinition,
                "Marking View [" + viewDefinition + "] for re-initialisation, list definition not initialised");

        // Before using these ensure that they have been initialised.
        for (int i = 0; i < listDefinition.getNumberRecordTypes(); i++) {
            RecordDefinitionReference recordDefinitionReference = listDefinition.getRecordType(i);
            // If a record definition is not yet set up then throw an exception
            if (recordDefinitionReference.getRecordDefinition() == null)
                throw new InitialisationException(
                    "View Definition " + viewDefinition.getLogicalUrl()
                        + " ListDefinition not fully resolved before use within View");
        }

        int numberColumns = viewDefinition.getNumberListColumns();
        for (int i = 0; i < numberColumns; i++) {
            ListColumn listColumn = viewDefinition.getListColumn(i);
            String name = listColumn.getFileName();
            if (name == null)
                throw new InitialisationException("View Definition " + viewDefinition.getLogicalUrl()
                    + " List column must name a record type within the ListDefinition");

            // The hash comes from String.hashCode of the record type name, so two columns naming
            // the same record type get equal hashes.
            listColumn.setFileNameHash(name.hashCode());

            // Gives -1 when no record type in the list carries this exact, case-sensitive name.
            int index = findRecordInListDefinition(listDefinition, name);
            if (index == -1)
                throw new InitialisationException("View Definition " + viewDefinition.getLogicalUrl()
                    + " Record type named " + name + " is not in ListDefinition " + listDefinition.getName());

            RecordDefinition recordDefinition = listDefinition.getRecordType(index).getRecordDefinition();

            String fieldName = listColumn.getFieldName();
            if (fieldName == null)
                throw new InitialisationException("View Definition " + viewDefinition.getLogicalUrl()
                    + " ListColumn within a View description must name a field");

            // A dotted name such as "address.street" is not looked up here; it gets the marker
            // index -2, and assignFieldIndex is skipped. A plain name gets a real index, or -1
            // when the search through the superclass chain finds nothing.
            if (fieldName.indexOf('.') != -1) {
                listColumn.setFieldIndex(-2);
            } else {
                assignFieldIndex(recordDefinition, fieldName, listColumn);
                if (listColumn.getFieldIndex() == -1) {
                    // not found should we throw an exception?
                }
            }

            if (nonNullReference(listColumn.getEnumeration())) {
                listColumn.getEnumeration().setScopingType(viewDefinition);
            }

            // The locale is cast to ListColumn.Locale so the recursive locale walk can reach its
            // format, list view and variants.
            initializeListColumnLocale(viewDefinition,
                (ListColumn.Locale)listColumn.getLocale());

        } //for :i
    }//initialise()


    /**
     * The search order is class fields, then instance fields, then, for an InterfaceDefinition,
     * class field signatures and instance field signatures, then the superclass, reached by
     * recursion. The first match wins, and fields with a null name are skipped. The stored index
     * is the position within the group where the match was found, not across groups. For example,
     * a match at position 2 of the instance fields gives index 2 with isClassField false. A match
     * found in a superclass gives a position within that superclass's own group.
     */
    private static void assignFieldIndex(RecordDefinition recordDefinition, String name, ListColumn listColumn)
        throws InitialisationException {
        // walk down the field chain index
        int numberClassFields = 0;
        RecordDefinition.ClassFields classFields = recordDefinition.getClassFields();

        if (classFields != null) {
            numberClassFields = classFields.getNumberFields();
            // if the field is found here, jump out early
            for (int i = 0; i < numberClassFields; i++) {
                FieldDefinition fieldDefinition = classFields.getField(i);
                if (fieldDefinition.getName() != null && name.equals(fieldDefinition.getName())) {
                    listColumn.setFieldIndex(i);
                    listColumn.setIsClassField(true);
                    return;
                }
            }
        }

        RecordDefinition.InstanceFields instanceFields = recordDefinition.getInstanceFields();
        if (instanceFields != null) {
            for (int i = 0; i < instanceFields.getNumberFields(); i++) {
                FieldDefinition fieldDefinition = instanceFields.getField(i);
                if (fieldDefinition.getName() != null && name.equals(fieldDefinition.getName())) {
                    listColumn.setFieldIndex(i);
                    listColumn.setIsClassField(false);
                    return;
                }
            }
        }


        if (recordDefinition instanceof InterfaceDefinition) {
            InterfaceDefinition interfaceDefinition = (InterfaceDefinition)recordDefinition;
            ClassFieldSignatures classFieldSignatures = interfaceDefinition.getClassFieldSignatures();
            if (classFieldSignatures != null) {

                for (int i = 0; i < classFieldSignatures.getNumberFields(); i++) {
                    FieldDefinition fieldDefinition = classFieldSignatures.getField(i);
                    if (fieldDefinition.getName() != null && name.equals(fieldDefinition.getName())) {
                        listColumn.setFieldIndex(i);
                        listColumn.setIsClassField(true);
                        return;
                    }
                }
            }

            InstanceFieldSignatures instanceFieldSignatures = interfaceDefinition.getInstanceFieldSignatures();
            if (instanceFieldSignatures != null) {

                for (int i = 0; i < instanceFieldSignatures.getNumberFields(); i++) {
                    FieldDefinition fieldDefinition = instanceFieldSignatures.getField(i);
                    if (fieldDefinition.getName() != null && name.equals(fieldDefinition.getName())) {
                        listColumn.setFieldIndex(i);
                        listColumn.setIsClassField(false);
                        return;
                    }
                }
            }

        }

        // The recursion ends at a record with no superclass, which sets -1. A superclass whose
        // record definition is not yet resolved throws ReInitialiseException, so the whole view is
        // retried later rather than failing for good.
        Superclass superclass = recordDefinition.getSuperclass();
        if (superclass != null) {
            RecordDefinition superRecordDefinition = superclass.getRecordDefinition();
            if (superRecordDefinition == null) {
                throw new ReInitialiseException(superclass,
                    "RecordDefinition superclass not fully resolved before use within View");
            } else
                assignFieldIndex(superclass.getRecordDefinition(), name, listColumn);
        } else {
            // not found!
            listColumn.setFieldIndex(-1);
        }
    }


    /**
     * This is a linear scan, so with duplicate names the first position wins. An empty list
     * returns -1.
     */
    private static int findRecordInListDefinition(ListDefinition listDefinition, String name) {
        int numberRecords = listDefinition.getNumberRecordTypes();
        for (int i = 0; i < numberRecords; i++) {
            RecordDefinitionReference recordDefinition = listDefinition.getRecordType(i);
            if (recordDefinition.getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /*
     * Set the scopingType for any enums and listviews specified in the Locale sections
     */
    private void initializeListColumnLocale(ViewDefinition viewDef, ListColumn.Locale loc) {
        if (loc != null) {

            // The formatter inside the format is handed to FormatReferenceInitialiser with the
            // view as its scope.
            Format format = loc.getFormat();
            if (format != null) {
                FormatReferenceInitialiser.initialise(viewDef, format.getFormatter());
            }

            if (nonNullReference(loc.getListView())) {
                loc.getListView().setScopingType(viewDef);
            }

            // Variants are walked recursively, so nested locales at any depth get the same
            // scoping. A null variant is absorbed by the null check at the top of the call.
            for (int j = 0; j < loc.getVariantsSize(); j++) {
                ListColumn.Locale innerLoc = (ListColumn.Locale)loc.getVariant(j);
                initializeListColumnLocale(viewDef, innerLoc);
            }

        } //if loc

    }

}
