/*
 * Resolves an object view definition against the record it views, throwing an
 * InitialisationException unless the view's record reference resolves to a RecordDefinition. Each
 * field item of the view then has its nested view reference scoped to the view. Its field
 * reference is bound to the record field of the same name, inherited fields included. Record
 * resolution has to come first, because field binding searches that record's fields.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldDefinitionReference;
import com.norlabex.common.bpd.base.ObjectViewDefinition;
import com.norlabex.common.bpd.base.ObjectViewDefinitionReference;
import com.norlabex.common.bpd.base.ObjectViewField;
import com.norlabex.common.bpd.base.ObjectViewItem;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.TypeDefinition;

public class ObjectViewDefinitionInitialiser extends Initialiser
{

  @Override
  public void initialise(Object definition) throws InitialisationException
  {
    ObjectViewDefinition objectViewDef = (ObjectViewDefinition) definition;

    RecordDefinitionReference rdr = objectViewDef.getRecordDefinitionReference();
    if(rdr == null)
    {
      throw new InitialisationException("ObjectViewDefinition " + objectViewDef.getName() + " does not reference a Record");
    }
    // The scope must be in place before getTypeDefinition is called, since a failed lookup is
    // reported as a name not found in scope.
    rdr.setScopingType(objectViewDef);
    TypeDefinition typeDefinition = rdr.getTypeDefinition();
    if(typeDefinition == null)
    {
      throw new InitialisationException("RecordDefinitionReference named a " + rdr.getName() + " which could not be found in scope");
    }
    if(!(typeDefinition instanceof RecordDefinition))
    {
      throw new InitialisationException("RecordDefinitionReference named a " + typeDefinition.getClass().getName() + ", should have been RecordDefinition");
    }
    RecordDefinition recordDefinition = (RecordDefinition) typeDefinition;
    assignFieldReferences(objectViewDef, recordDefinition);
  }

  private void assignFieldReferences(ObjectViewDefinition objectViewDef, RecordDefinition recordDefinition)
  {
    ObjectViewItem[] viewItems = objectViewDef.getObjectViewItems();
    for(int i=0; i<viewItems.length; i++)
    {
      // Items that are not ObjectViewField are left untouched.
      if(viewItems[i] instanceof ObjectViewField)
      {
        ObjectViewField viewField = (ObjectViewField) viewItems[i];
        ObjectViewDefinitionReference ovdr = viewField.getObjectView();
        if (ovdr != null)
        {
          ovdr.setScopingType(objectViewDef);
        }

        FieldDefinitionReference fdr = viewField.getField();

        // Bind the field reference to the matching field of the record, including inherited fields
        InheritedFieldsGetter inheritedFields = new InheritedFieldsGetter(recordDefinition);
        int numFields = inheritedFields.getFields().size();
        // The loop does not stop at a match, so if two fields share a name the last one wins. With
        // no match the reference stays unbound and no error is raised.
        for(int j=0; j<numFields; j++)
        {
          if( fdr.getName().equals(inheritedFields.getFieldDefinition(j).getName()) )
          {
            fdr.setObject(inheritedFields.getFieldDefinition(j));
          }
        }
      }
    }
  }

}
