/*
 * Checks how FormProcessInitialiser collects listbox bindings. setUp builds one form with an empty
 * root pane and wires it to a FormReference. That reference serves both as the process's form
 * reference and as the type definition of a single FormField in the instance fields. Each test
 * then adds binds and components and runs initialise. Tests expecting no match assert null,
 * because the list is stored only when it is non-empty.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Bind;
import com.norlabex.common.bpd.base.FormField;
import com.norlabex.common.bpd.base.FormProcess;
import com.norlabex.common.bpd.base.FormReference;
import com.norlabex.common.bpd.base.ListBox;
import com.norlabex.common.bpd.base.Pane;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.bpd.implementation.Form;

import java.util.List;

import junit.framework.TestCase;

public class FormProcessInitialiserTest extends TestCase {
    private FormProcess formProcess;
    private Pane rootPane;
    /**
     * The field that the tests add binds to; its type reference points to the form built in setUp.
     */
    private FormField formField;

    @Override
    protected void setUp() throws Exception {
        super.setUp();

        Form form = new Form();
        rootPane = new Pane();
        form.setPane(rootPane);

        FormReference formReference = new FormReference();
        formReference.setObject(form);

        formField = new FormField();
        formField.setTypeDefinition(formReference);

        formProcess = new FormProcess();
        formProcess.setFormReference(formReference);
        formProcess.setInstanceFields(formProcess.new InstanceFields());
        formProcess.getInstanceFields().addField(formField);
    }

    /**
     * The bind names the list box on the root pane, so exactly that bind is collected.
     */
    public void testListboxBindingsFoundOnRootPane() throws Exception {
        Bind listboxBinding = addBindForComponent("someListBox", formField);
        ListBox listbox = new ListBox();
        listbox.setName("someListBox");
        rootPane.addItem(listbox);

        FormProcessInitialiser initialiser = new FormProcessInitialiser();
        initialiser.initialise(formProcess);

        List<?> listboxBindings = formProcess.getListboxBindings();

        assertNotNull(listboxBindings);
        assertEquals(1, listboxBindings.size());
        // The bind is compared with the one returned by the helper, which is the same object the
        // field holds.
        assertEquals(listboxBinding, listboxBindings.get(0));
    }

    /**
     * The list box sits only on a child pane, which shows that the recursive pane walk reaches
     * sub-panes.
     */
    public void testListboxBindingsFoundOnChildPane() throws Exception {
        Bind listboxBinding = addBindForComponent("someListBox", formField);
        ListBox listbox = new ListBox();
        listbox.setName("someListBox");

        Pane childPane = new Pane();
        childPane.addItem(listbox);

        rootPane.addPane(childPane);

        FormProcessInitialiser initialiser = new FormProcessInitialiser();
        initialiser.initialise(formProcess);

        List<?> listboxBindings = formProcess.getListboxBindings();

        assertNotNull(listboxBindings);
        assertEquals(1, listboxBindings.size());
        assertEquals(listboxBinding, listboxBindings.get(0));
    }

    /**
     * The name matches, but the component is a TextField, which is neither ListBox nor Combo, so
     * nothing is collected.
     */
    public void testNoBindingsAddedWhenNoListbox() throws Exception {
        addBindForComponent("someComponent", formField);
        TextField textfield = new TextField();
        textfield.setName("someComponent");
        rootPane.addItem(textfield);

        FormProcessInitialiser initialiser = new FormProcessInitialiser();
        initialiser.initialise(formProcess);

        List<?> listboxBindings = formProcess.getListboxBindings();

        assertNull(listboxBindings);
    }

    /**
     * The list box exists, but no bind names it, and the text field that is bound is not
     * list-like.
     */
    public void testNoBindingsAddedWhenListboxIsNotBound() throws Exception {
        addBindForComponent("someComponent", formField);

        ListBox listbox = new ListBox();
        listbox.setName("someListBox");
        rootPane.addItem(listbox);

        TextField textfield = new TextField();
        textfield.setName("someComponent");
        rootPane.addItem(textfield);

        FormProcessInitialiser initialiser = new FormProcessInitialiser();
        initialiser.initialise(formProcess);

        List<?> listboxBindings = formProcess.getListboxBindings();

        assertNull(listboxBindings);
    }

    /**
     * A second FormField pointing at a second form checks that bindings from several fields are
     * gathered into one list; the asserts use contains, so they do not fix the order.
     */
    public void testMultipleBindingsAddedFromMultipleForms() throws Exception {
        // Set up a second form
        Form secondForm = new Form();
        Pane secondFormRootPane = new Pane();
        secondForm.setPane(secondFormRootPane);

        FormReference secondFormReference = new FormReference();
        secondFormReference.setObject(secondForm);

        FormField secondFormField = new FormField();
        secondFormField.setTypeDefinition(secondFormReference);
        formProcess.getInstanceFields().addField(secondFormField);

        // Add a binding to each form
        Bind listboxBinding1 = addBindForComponent("someListBox1", formField);
        Bind listboxBinding2 = addBindForComponent("someListBox2", secondFormField);

        ListBox listbox1 = new ListBox();
        listbox1.setName("someListBox1");
        rootPane.addItem(listbox1);

        ListBox listbox2 = new ListBox();
        listbox2.setName("someListBox2");
        secondFormRootPane.addItem(listbox2);

        FormProcessInitialiser initialiser = new FormProcessInitialiser();
        initialiser.initialise(formProcess);

        List<?> listboxBindings = formProcess.getListboxBindings();

        assertNotNull(listboxBindings);
        assertEquals(2, listboxBindings.size());
        assertTrue(listboxBindings.contains(listboxBinding1));
        assertTrue(listboxBindings.contains(listboxBinding2));
    }

    /**
     * Creates a bind for the named component, attaches it to the given field and returns it for
     * comparison with the collected list.
     */
    private Bind addBindForComponent(String componentName, FormField targetFormField) {
        Bind bind = new Bind();
        bind.setDataComponent(componentName);
        targetFormField.addBind(bind);

        return bind;
    }

}
