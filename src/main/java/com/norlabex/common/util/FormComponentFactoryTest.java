/*
 * Checks that getDefaultFormItem gives each event-bearing component type the event value the
 * factory sets for it. Each test casts the item to EventComponent and compares getEvents() against
 * a long literal matching the factory's setEvents argument. For example, "DateInputField" must
 * report 2048 and "Button" must report 8.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.EventComponent;
import com.norlabex.common.bpd.base.FormItem;
import com.norlabex.common.bpd.base.Label;

import junit.framework.TestCase;

public class FormComponentFactoryTest extends TestCase {

    public void testGetDefaultFormItemCheckBox() {
        FormItem item = FormComponentFactory.getDefaultFormItem("CheckBox");
        assertEquals(1L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemRadioButton() {
        FormItem item = FormComponentFactory.getDefaultFormItem("RadioButton");
        assertEquals(1L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemDateInputField() {
        FormItem item = FormComponentFactory.getDefaultFormItem("DateInputField");
        assertEquals(2048L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemDateListBox() {
        FormItem item = FormComponentFactory.getDefaultFormItem("ListBox");
        assertEquals(32L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemPopdownCombo() {
        FormItem item = FormComponentFactory.getDefaultFormItem("PopdownCombo");
        assertEquals(1L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemSpinnerCombo() {
        FormItem item = FormComponentFactory.getDefaultFormItem("SpinnerCombo");
        assertEquals(1L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemCombo() {
        FormItem item = FormComponentFactory.getDefaultFormItem("Combo");
        assertEquals(1L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemOptionMenu() {
        FormItem item = FormComponentFactory.getDefaultFormItem("OptionMenu");
        assertEquals(1L , ((EventComponent)item).getEvents());
    }

    public void testGetDefaultFormItemButton() {
        FormItem item = FormComponentFactory.getDefaultFormItem("Button");
        assertEquals(8L , ((EventComponent)item).getEvents());
    }

    /**
     * "TextField" matches no named branch, so this covers the factory's fallback, which sets
     * events to 1.
     */
    public void testGetDefaultFormItemTextField() {
        FormItem item = FormComponentFactory.getDefaultFormItem("TextField");
        assertEquals(1L , ((EventComponent)item).getEvents());
    }

    /**
     * Checks only the created type for "Label", since that branch sets no events.
     */
    public void testGetDefaultFormItemLabel() {
        assertTrue(FormComponentFactory.getDefaultFormItem("Label") instanceof Label);
    }

}
