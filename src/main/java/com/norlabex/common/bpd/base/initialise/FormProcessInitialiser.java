/*
 * Prepares a FormProcess by making sure it has a scoped form reference and by collecting the
 * bindings that feed list-like components. For each FormField among the instance fields and then
 * the class fields, it resolves the referenced Form and walks that form's pane tree depth-first.
 * For every ListBox or Combo it adds the first Bind whose data component equals the component's
 * name. The collected list is stored only when it is non-empty.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Bind;
import com.norlabex.common.bpd.base.Combo;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.FormField;
import com.norlabex.common.bpd.base.FormItem;
import com.norlabex.common.bpd.base.FormProcess;
import com.norlabex.common.bpd.base.FormReference;
import com.norlabex.common.bpd.base.ListBox;
import com.norlabex.common.bpd.base.Pane;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.TypeDefinitionReference;

import java.util.LinkedList;
import java.util.List;

/**
 * The initialiser for FormProcess.
 */
public class FormProcessInitialiser extends Initialiser {

	@Override
	public void initialise(Object oRecord) throws InitialisationException {
		FormProcess formProcess = (FormProcess) oRecord;

		initialiseFormReference(formProcess);
		initialiseListboxBindings(formProcess);
	}
	
	/**
	 * A missing form reference is replaced by a new empty one, so after initialise the process has
	 * a reference scoped to it.
	 */
	private void initialiseFormReference(FormProcess formProcess) {
		FormReference formReference = formProcess.getFormReference();

		if (formReference == null) {
			formReference = new FormReference();
			formProcess.setFormReference(formReference);
		}

		formReference.setScopingType(formProcess);
	}
	
	private void initialiseListboxBindings(FormProcess formProcess) {
		FieldDefinition[] instanceFields = getInstanceFields(formProcess);
		FieldDefinition[] classFields = getClassFields(formProcess);
		List<Bind> bindings = new LinkedList<Bind>();
		
		findListboxFieldsAndAddBindings(instanceFields, bindings);
		findListboxFieldsAndAddBindings(classFields, bindings);
		
		// An empty result leaves the process's listbox bindings untouched rather than setting an
		// empty list.
		if (bindings.isEmpty() == false) {
			formProcess.setListboxBindings(bindings);
		}
	}
	
	/**
	 * Returns null when the process has no instance fields, and findListboxFieldsAndAddBindings
	 * treats null as nothing to scan; getClassFields works the same way.
	 */
	private FieldDefinition[] getInstanceFields(FormProcess procDef) {
		RecordDefinition.InstanceFields instanceFields = procDef.getInstanceFields();

		if (instanceFields != null) {
			return instanceFields.getFields();
		} else {
			return null;
		}
	}
	
	private FieldDefinition[] getClassFields(FormProcess procDef) {
		RecordDefinition.ClassFields classFields = procDef.getClassFields();

		if (classFields != null) {
			return classFields.getFields();
		} else {
			return null;
		}
	}

	private void findListboxFieldsAndAddBindings(FieldDefinition[] fields, List<Bind> listboxBindings) {
		if (fields != null) {
			for (FieldDefinition fieldDefinition : fields) {
				if (fieldDefinition instanceof FormField) {
					FormField formField = (FormField) fieldDefinition;
					TypeDefinitionReference ref = formField.getTypeDefinition();

					if (ref != null) {
						// The referenced object is cast to Form; a field without a type reference,
						// a resolved object or binds is skipped.
						Form form = (Form) ref.getObject();
						Bind[] formBindings = formField.getBinds();

						if ((form != null) && (formBindings != null)) {
							Pane rootPane = form.getPane();
							addBindingsForListboxFields(rootPane, formBindings, listboxBindings);
						}
					}
				}
			}
		}
	}

	/**
	 * A pane's own items are checked before its sub-panes, so bindings are collected in
	 * depth-first pre-order.
	 */
	private void addBindingsForListboxFields(Pane pane, Bind[] formBindings, List<Bind> listboxBindings) {
		if (pane.getNumberItems() > 0) {
			FormItem[] items = pane.getItems();

			for (int i = 0; i < items.length; i++) {
				FormItem formItem = items[i];

				if ((formItem instanceof ListBox) || (formItem instanceof Combo)) {
					addBindingForListbox(formItem, formBindings, listboxBindings);
				}
			}
		}

		if (pane.getNumberPanes() > 0) {
			Pane[] childPanes = pane.getPanes();

			for (Pane childPane : childPanes) {
				addBindingsForListboxFields(childPane, formBindings, listboxBindings);
			}
		}
	}
	
	private void addBindingForListbox(FormItem formItem, Bind[] formBindings, List<Bind> listboxBindings) {
		String formItemName = formItem.getName();

		for (Bind bind : formBindings) {
			String componentName = bind.getDataComponent();

			// Only the first matching bind is added for each item; any further binds with the same
			// component name are ignored.
			if (formItemName.equals(componentName)) {
				listboxBindings.add(bind);
				return;
			}
		}
	}
}
