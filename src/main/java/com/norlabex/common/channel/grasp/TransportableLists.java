/*
 * Groups a form's transportable components into one public list per kind, plus a list of
 * view-description sublists and a typed list of layout groups, so the whole set serializes as one
 * object. Callers fill the lists directly. getAsTransportableArray and getComponentCount cover the
 * same twelve component lists, newCombinedList lays every list out behind a form head, setNavOrder
 * finds a component by name across nine lists, and getTransportablesListOfType picks a list by
 * integer code. None of these copies a list: the combined list and the returned lists are the live
 * fields, so changes through them show up here.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.channel.ILocalisedForm;
import com.norlabex.common.client.grasp.FORM_HEAD_Transportable;
import com.norlabex.common.client.grasp.FORM_LAYOUT_GROUP_Transportable;
import com.norlabex.common.client.grasp.Identifiable;
import com.norlabex.common.client.grasp.NavOrderable;
import com.norlabex.common.client.grasp.Transportable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransportableLists implements Serializable {
    /**
     * A fixed serial version keeps instances written by another build readable here, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 7694097299815729626L;
    public List<Transportable> CLIENT_RULE_list = new ArrayList<>();
    public List<Transportable> FORM_BUTTONS_list = new ArrayList<>();
    public List<Transportable> FORM_CUSTOM_COMPONENTS_list = new ArrayList<>();
    public List<Transportable> FORM_FIELDS_list = new ArrayList<>();
    public List<Transportable> FORM_GRAPHIC_list = new ArrayList<>();
    public List<Transportable> FORM_LABELS_list = new ArrayList<>();
    public List<Transportable> FORM_LAYOUT_CHAIN_list = new ArrayList<>();
    public List<Transportable> FORM_LAYOUT_LINK_list = new ArrayList<>();
    public List<Transportable> FORM_MENU_list = new ArrayList<>();
    public List<Transportable> FORM_OBJECT_list = new ArrayList<>();
    public List<Transportable> FORM_PANE_list = new ArrayList<>();
    public List<Transportable> FORM_PANE_SPLITTER_list = new ArrayList<>();
    public List<Transportable> FORM_SCRIPT_TEXT_list = new ArrayList<>();
    public List<Transportable> FORM_SCROLL_list = new ArrayList<>();
    public List<Transportable> FORM_TIMER_list = new ArrayList<>();
    public List<Transportable> FORM_TREE_list = new ArrayList<>();
    public List<Transportable> WEB_LINKS_list = new ArrayList<>();
    public List<Transportable> SO_DEFINITION_list = new ArrayList<>();
    /**
     * Each element is a whole sublist; newCombinedList puts each one in as its own entry, while
     * getTransportablesListOfType returns the outer list itself.
     */
    public List<List<Transportable>> VIEW_DESC_list_list = new ArrayList<>();
    /**
     * Typed more narrowly than the others; it appears only in newCombinedList, so it is not
     * counted, not searched by setNavOrder and has no type code.
     */
    public List<FORM_LAYOUT_GROUP_Transportable> FORM_LAYOUT_GROUP_list = new ArrayList<>();

    /**
     * Concatenates the twelve component lists into a new array in the order below, leaving out
     * rule, definition, view, pane and layout lists, so its length matches getComponentCount at
     * the same moment. Example: 2 buttons and 3 fields put the buttons at indexes 0–1 and the
     * fields at 2–4.
     */
    public Transportable[] getAsTransportableArray() {
        List<Transportable> allComponents = new ArrayList<>();
        allComponents.addAll(this.FORM_BUTTONS_list);
        allComponents.addAll(this.FORM_FIELDS_list);
        allComponents.addAll(this.FORM_GRAPHIC_list);
        allComponents.addAll(this.FORM_LABELS_list);
        allComponents.addAll(this.FORM_OBJECT_list);
        allComponents.addAll(this.FORM_SCROLL_list);
        allComponents.addAll(this.FORM_TIMER_list);
        allComponents.addAll(this.FORM_TREE_list);
        allComponents.addAll(this.FORM_MENU_list);
        allComponents.addAll(this.FORM_SCRIPT_TEXT_list);
        allComponents.addAll(this.FORM_CUSTOM_COMPONENTS_list);
        allComponents.addAll(this.WEB_LINKS_list);
        return allComponents.toArray(new Transportable[allComponents.size()]);
    }

    /**
     * Builds a sequence whose positions carry meaning: formHead first, then each view-description
     * sublist as a separate entry, then the nineteen remaining list fields in the fixed order
     * below. Example: with 2 view sublists the result has 1 + 2 + 19 = 22 entries, with
     * SO_DEFINITION_list at index 3. Reordering these adds shifts every later index.
     */
    public List<Object> newCombinedList(FORM_HEAD_Transportable formHead) {
        List<Object> combinedList = new ArrayList<>();
        // Goes in at index 0 even when formHead is null, because ArrayList accepts null.
        combinedList.add(formHead);
        Iterator<List<Transportable>> iter = this.VIEW_DESC_list_list.iterator();
        while (iter.hasNext()) {
            List<Transportable> sublist = iter.next();
            combinedList.add(sublist);
        }
        combinedList.add(this.SO_DEFINITION_list);
        combinedList.add(this.FORM_FIELDS_list);
        combinedList.add(this.FORM_BUTTONS_list);
        combinedList.add(this.FORM_LABELS_list);
        combinedList.add(this.FORM_TIMER_list);
        combinedList.add(this.FORM_GRAPHIC_list);
        combinedList.add(this.FORM_SCROLL_list);
        combinedList.add(this.FORM_OBJECT_list);
        combinedList.add(this.FORM_TREE_list);
        combinedList.add(this.FORM_MENU_list);
        combinedList.add(this.FORM_SCRIPT_TEXT_list);
        combinedList.add(this.FORM_CUSTOM_COMPONENTS_list);
        combinedList.add(this.WEB_LINKS_list);
        combinedList.add(this.FORM_LAYOUT_GROUP_list);
        combinedList.add(this.FORM_PANE_list);
        combinedList.add(this.FORM_PANE_SPLITTER_list);
        combinedList.add(this.FORM_LAYOUT_CHAIN_list);
        combinedList.add(this.FORM_LAYOUT_LINK_list);
        combinedList.add(this.CLIENT_RULE_list);
        return combinedList;
    }

    /**
     * Tries nine lists in this order and stops at the first one holding the name, so a name found
     * in both fields and buttons updates only the field. Timer, graphic, script and layout lists
     * are not searched, and an unmatched name changes nothing without any signal.
     */
    public void setNavOrder(String componentName, int navOrder) {
        if (setNavOrder(componentName, navOrder, this.FORM_FIELDS_list))
            return;
        if (setNavOrder(componentName, navOrder, this.FORM_BUTTONS_list))
            return;
        if (setNavOrder(componentName, navOrder, this.FORM_SCROLL_list))
            return;
        if (setNavOrder(componentName, navOrder, this.FORM_OBJECT_list))
            return;
        if (setNavOrder(componentName, navOrder, this.FORM_TREE_list))
            return;
        if (setNavOrder(componentName, navOrder, this.FORM_MENU_list))
            return;
        if (setNavOrder(componentName, navOrder, this.FORM_LABELS_list))
            return;
        if (setNavOrder(componentName, navOrder, this.FORM_CUSTOM_COMPONENTS_list))
            return;
        if (setNavOrder(componentName, navOrder, this.WEB_LINKS_list))
            return;
    }

    /**
     * Returns true at the first element whose name equals componentName. Every element checked
     * must implement Identifiable, and the matched one NavOrderable, or a ClassCastException is
     * thrown. A null componentName never matches.
     */
    private boolean setNavOrder(String componentName, int navOrder, List<Transportable> list) {
        for (int i = 0; i < list.size(); i++) {
            Identifiable identifiable = (Identifiable)list.get(i);
            // Elements without a name are skipped instead of causing a NullPointerException.
            if (identifiable.getName() != null &&
                    identifiable.getName().equals(componentName)) {
                NavOrderable orderable = (NavOrderable)list.get(i);
                orderable.setNavOrder(navOrder);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps an ILocalisedForm code to the live list. The return type is a wildcard because the
     * view-description code returns a list of lists. The splitter and layout-group lists have no
     * code here.
     */
    public List<?> getTransportablesListOfType(int type) {
        switch (type) {
            case ILocalisedForm.SO_DEFINITION_LIST:
                return this.SO_DEFINITION_list;
            case ILocalisedForm.FORM_FIELDS_LIST:
                return this.FORM_FIELDS_list;
            case ILocalisedForm.FORM_BUTTONS_LIST:
                return this.FORM_BUTTONS_list;
            case ILocalisedForm.FORM_LABELS_LIST:
                return this.FORM_LABELS_list;
            case ILocalisedForm.FORM_TIMER_LIST:
                return this.FORM_TIMER_list;
            case ILocalisedForm.FORM_GRAPHIC_LIST:
                return this.FORM_GRAPHIC_list;
            case ILocalisedForm.FORM_SCROLL_LIST:
                return this.FORM_SCROLL_list;
            case ILocalisedForm.FORM_OBJECT_LIST:
                return this.FORM_OBJECT_list;
            case ILocalisedForm.VIEW_DESC_LIST_LIST:
                return this.VIEW_DESC_list_list;
            case ILocalisedForm.FORM_LAYOUT_CHAIN_LIST:
                return this.FORM_LAYOUT_CHAIN_list;
            case ILocalisedForm.FORM_LAYOUT_LINK_LIST:
                return this.FORM_LAYOUT_LINK_list;
            case ILocalisedForm.FORM_TREE_LIST:
                return this.FORM_TREE_list;
            case ILocalisedForm.FORM_MENU_LIST:
                return this.FORM_MENU_list;
            case ILocalisedForm.FORM_PANES_LIST:
                return this.FORM_PANE_list;
            case ILocalisedForm.CLIENT_RULES:
                return this.CLIENT_RULE_list;
            case ILocalisedForm.FORM_SCRIPT_TEXT_LIST:
                return this.FORM_SCRIPT_TEXT_list;
            case ILocalisedForm.FORM_CUSTOM_COMPONENTS_LIST:
                return this.FORM_CUSTOM_COMPONENTS_list;
            case ILocalisedForm.WEB_LINK_LIST:
                return this.WEB_LINKS_list;
        }
        // An unknown code is only reported on stderr; the caller gets a new empty list, so
        // anything added to it is lost.
        System.err.println("Unrecognised type of component!");
        return new ArrayList<>();
    }

    /**
     * Sums the same twelve lists that getAsTransportableArray copies.
     */
    public int getComponentCount() {
        return this.FORM_BUTTONS_list.size() +
                this.FORM_LABELS_list.size() +
                this.FORM_GRAPHIC_list.size() +
                this.FORM_OBJECT_list.size() +
                this.FORM_SCROLL_list.size() +
                this.FORM_FIELDS_list.size() +
                this.FORM_TIMER_list
                .size() + this.FORM_TREE_list.size() + this.FORM_MENU_list
                .size() + this.FORM_SCRIPT_TEXT_list
                .size() + this.FORM_CUSTOM_COMPONENTS_list
                .size() + this.WEB_LINKS_list.size();
    }
}
