/*
 * Checks that initialise appends a tab button only when the form locale asks for one. Each test
 * builds a form with no pane and no items, so a tab button, if added, is the only item.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Button;
import com.norlabex.common.bpd.implementation.Form;

import junit.framework.TestCase;

public class FormInitialiserTest extends TestCase {
    private FormInitialiser formInitialiser;

    @Override
    protected void setUp() throws Exception {
        formInitialiser = new FormInitialiser();
    }
    
    public void testInitialise_AddsTabButton() throws Exception {
        // With no pane the item list is reset to empty, so the tab button lands at index 0.
        Form form = createForm(true);
                
        formInitialiser.initialise(form);
        
        assertEquals(1, form.getItems().length);
        assertTrue(form.getItem(0) instanceof Button);
        
        Button tabButton = (Button) form.getItem(0);
        
        assertEquals("tabButton", tabButton.getName());
        assertEquals(8L, tabButton.getEvents());
        assertNotNull(tabButton.getLocale());
    }     
    
    public void testInitialise_DoesNotAddTabButton() throws Exception {
        Form form = createForm(false);
                
        formInitialiser.initialise(form);
        
        // Without the flag and without panes nothing is appended, which leaves the empty list set
        // by initialise.
        assertEquals(0, form.getItems().length);
    }
    
    private Form createForm(boolean useTabButton) {
        Form form = new Form();
        // The locale is created as an inner-class instance tied to this form.
        com.norlabex.common.bpd.base.Form.Locale locale = form.new Locale();
        
        locale.setUseTabButton(useTabButton);
        form.setLocale(locale);
        
        return form;
    }
}
