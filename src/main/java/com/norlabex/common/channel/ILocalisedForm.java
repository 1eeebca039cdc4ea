package com.norlabex.common.channel;

import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.client.grasp.FORM_HEAD_Transportable;

import java.util.List;

/**
 * Utility interface to hold a list of Transportables and the Form in localised format.
 *
 * Note that unfortunately the list returned is only typesafe in the same sense that calling Integer.valueOf(int)
 * is typesafe. Please make sure that you know what type of object you should be getting for your case!
 *
 */
public interface ILocalisedForm {
    
    /**
     * Each constant below is a modelType for getTransportablesListOfType. They run consecutively
     * from 20 to 38, so a new list type should take a number not already used. The returned
     * List<?> gives no element type, and callers cast to the type their constant implies.
     */
    public static final int SO_DEFINITION_LIST = 20;
    public static final int FORM_FIELDS_LIST = 21;
    public static final int FORM_BUTTONS_LIST = 22;
    public static final int FORM_LABELS_LIST = 23;
    public static final int FORM_TIMER_LIST = 24;
    public static final int FORM_GRAPHIC_LIST = 25;
    public static final int FORM_SCROLL_LIST = 26;
    public static final int FORM_OBJECT_LIST = 27;
    public static final int FORM_RULE_LIST = 28;
    public static final int VIEW_DESC_LIST_LIST = 29;
    public static final int FORM_LAYOUT_CHAIN_LIST = 30;
    public static final int FORM_LAYOUT_LINK_LIST = 31;
    public static final int FORM_TREE_LIST = 32;
    public static final int FORM_MENU_LIST = 33;
    public static final int FORM_PANES_LIST = 34;
    public static final int CLIENT_RULES = 35;
    public static final int FORM_SCRIPT_TEXT_LIST = 36;
    public static final int FORM_CUSTOM_COMPONENTS_LIST = 37;
    public static final int WEB_LINK_LIST = 38;
    /**
     * Returns the Form
     *
     * @return localised Form
     */
    public Form getForm();

    /**
     * Returns the model of the given type as a List<MyObject>
     *
     * @param modelType as specified in the constants
     * @return a List<Transportable>
     */
    public List<?> getTransportablesListOfType(int modelType);
    /**
     * Returns the form descriptor.
     *
     * @return a FORM_HEAD_Transportable.
     */
    public FORM_HEAD_Transportable getFormHead();
}
