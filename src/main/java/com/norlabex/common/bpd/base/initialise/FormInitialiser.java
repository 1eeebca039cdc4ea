/*
 * Prepares a Form for use by flattening its pane tree into one item list, numbering panes and
 * items, and making the form the scoping type of every reference it holds. initialise works in a
 * fixed order: it empties the item list, walks the panes depth-first appending their items,
 * appends an optional tab button, and then numbers the items and scopes their references. The
 * paneID counter is shared by the recursive pane walk. Example: a root pane with items A and B and
 * one child pane with item C gives pane ids 0 and 1, items [A,B,C,tab] and object ids 1 to 4.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ActiveXFormObject;
import com.norlabex.common.bpd.base.Button;
import com.norlabex.common.bpd.base.Combo;
import com.norlabex.common.bpd.base.ExternalDialoguePropertiesReference;
import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.FormHolder;
import com.norlabex.common.bpd.base.FormItem;
import com.norlabex.common.bpd.base.ListComponent;
import com.norlabex.common.bpd.base.MultipleFormHolder;
import com.norlabex.common.bpd.base.Pane;
import com.norlabex.common.bpd.base.RadioButtonGroup;
import com.norlabex.common.bpd.base.RadioLabel;
import com.norlabex.common.bpd.base.ScriptTextCatalogueReference;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.bpd.base.TreeComponent;

/**
 * The initializer for Forms.
 */
public class FormInitialiser extends Initialiser {
  /**
   * Counter for the recursive pane walk; initializeRootPane resets it to -1 and each pane
   * pre-increments it, so the root gets 0.
   */
  private int paneID;

  @Override
  public void initialise(Object oRecord) throws InitialisationException {
    Form form = (Form) oRecord;

    // start from an empty item list; the panes fill it below
    form.setItems(new FormItem[0]);
    // Emptying the list first matters because initializePane appends to whatever items the form
    // already holds; running initialise twice without it would duplicate every pane item.
    initializeRootPane(form);
    // The button is added after the pane walk so it always sits last, and before numbering so it
    // still gets an object id.
    addTabButton(form);
    initializeFormItems(form);

    // Form-level representations, the script text catalogue and the external dialogue properties
    // references are each scoped to this form when present.
    int numberOfFormRepresentations = form.getNumberRepresentationss();
    for (int i = 0; i < numberOfFormRepresentations; i++) {
      if (nonNullReference(form.getRepresentations(i))) {
        form.getRepresentations(i).setScopingType(form);
      }
    }

    ScriptTextCatalogueReference stcref = form.getScriptTextCatalogueReference();
    if (nonNullReference(stcref)) {
      stcref.setScopingType(form);
    }

    ExternalDialoguePropertiesReference edpr = form.getExternalDialoguePropertiesReference();
    if (nonNullReference(edpr)) {
      edpr.setScopingType(form);
    }

    initialiseLocale(form, form.getFormLocale());
  }

  /**
   * Adds a tab button to the end of the form's items if the form locale
   * asks for one.
   * 
   * @param form
   *          the form to which the button needs to be added
   */
  protected void addTabButton(Form form) {
    // When the flag is set, the item array grows by one element through a copy, and existing items
    // keep their positions.
    if (form.getFormLocale().getUseTabButton()) {
      Button tabButton = new Button();

      tabButton.setName("tabButton");
      tabButton.setLocale(tabButton.new Locale());
      tabButton.setEvents(8L);

      FormItem[] formItems = form.getItems();
      FormItem[] newFormItems = new FormItem[formItems.length + 1];
      System.arraycopy(formItems, 0, newFormItems, 0, formItems.length);
      newFormItems[newFormItems.length - 1] = tabButton;
      form.setItems(newFormItems);
    }
  }

  private void initializeRootPane(Form form) throws InitialisationException {
    paneID = -1;

    if (form.getPane() != null) {
      // The root pane has parent id -1; with no pane nothing is appended, so the list stays empty
      // until the tab button.
      initializePane(form, form.getPane(), -1);
    }
  }

  private void initializePane(Form form,
                              Pane pane,
                              int parentPaneID) throws InitialisationException {
    // Ids follow depth-first pre-order, since a pane takes the next id before its children are
    // visited: root R with children X and Y, and X's child Z, gives R=0, X=1, Z=2, Y=3.
    form.addPane(pane);

    // now reset the pane data.
    pane.setPaneID(++paneID);
    pane.setParentPaneID(parentPaneID);

    // get ALL the form items
    FormItem[] formItems = form.getItems();
    // get the pane's children
    FormItem[] paneItems = pane.getItems();

    // augment all the form items with all of the pane's items
    FormItem[] newFormItems = new FormItem[formItems.length + paneItems.length];

    // Items already gathered come first and this pane's items follow, so the item order matches
    // the pane id order.
    System.arraycopy(formItems, 0, newFormItems, 0, formItems.length);
    System.arraycopy(paneItems,
                     0,
                     newFormItems,
                     formItems.length,
                     paneItems.length);

    // reset the form's items.
    form.setItems(newFormItems);

    // attach the pane id's to each of the panel's items.
    for (int i = 0; i < paneItems.length; i++) {
      // Only direct items are tagged here; items of sub-panes get their own pane's id in the
      // recursive call.
      paneItems[i].setPaneId(pane.getPaneID());
    }

    if (pane.getPanes() != null) {

      // for each of the panel's children, set the child subpanels.
      for (int i = 0; i < pane.getPanes().length; i++) {
        initializePane(form, pane.getPane(i), pane.getPaneID());
      }
    }
  }

  private void initializeFormItems(Form form) {
    FormItem[] formItems = form.getItems();
    // Items and radio labels share this one counter, so ids stay unique across both.
    int objectId = 1;

    for (int i = 0; i < formItems.length; i++) {
      // NOTE that the object id starts counting from ONE NOT zero!
      formItems[i].setObjectId(objectId++);

      // The else-if chain takes the first matching type only, so an item of several of these types
      // is scoped by the first branch alone.
      if (formItems[i] instanceof ListComponent) {
        ListComponent listComponent = (ListComponent) formItems[i];

        if (nonNullReference(listComponent.getViewDefinition()))
          listComponent.getViewDefinition().setScopingType(form);
      } else if (formItems[i] instanceof Combo) {
        Combo combo = (Combo) formItems[i];

        if (nonNullReference(combo.getViewDefinition()))
          combo.getViewDefinition().setScopingType(form);
      } else if (formItems[i] instanceof ActiveXFormObject) {
        ActiveXFormObject ax = (ActiveXFormObject) formItems[i];

        if (nonNullReference(ax.getObjectReference()))
          ax.getObjectReference().setScopingType(form);
      } else if (formItems[i] instanceof FormHolder) {
        FormHolder fh = (FormHolder) formItems[i];

        if (nonNullReference(fh.getInnerForm()))
          fh.getInnerForm().setScopingType(form);

        // This check is still inside the FormHolder branch, so a MultipleFormHolder gets both its
        // inner form and each non-null tab entry scoped.
        if (formItems[i] instanceof MultipleFormHolder) {
          MultipleFormHolder tfh = (MultipleFormHolder) formItems[i];

          for (int j = 0; j < tfh.getNumberTabEntries(); j++) {
            if (nonNullReference(tfh.getTabEntrie(j))) {
              tfh.getTabEntrie(j).setScopingType(form);
            }
          }
        }
      } else if (formItems[i] instanceof TreeComponent) {
        TreeComponent tc = (TreeComponent) formItems[i];

        if (nonNullReference(tc.getRecordViewDefinitionRef()))
          tc.getRecordViewDefinitionRef().setScopingType(form);
      } else if (formItems[i] instanceof TextField) {
        TextField tf = (TextField) formItems[i];

        if ((tf.getTextFieldLocale().getFormat() != null)
            && nonNullReference(tf.getTextFieldLocale().getFormat().getFormatter())) {
          tf.getTextFieldLocale().getFormat().getFormatter().setScopingType(form);
        }
      } else if (formItems[i] instanceof RadioButtonGroup) {
        // have to assign an object id to each radio label within a radio
        // button group
        RadioButtonGroup radioButtonGroup = (RadioButtonGroup) formItems[i];
        // Labels take ids straight after their group: if A is item 1 and group B has two labels,
        // then B=2, its labels get 3 and 4, and the next item gets 5.
        RadioLabel[] radioLabels = radioButtonGroup.getRadioLabels();

        for (int k = 0; k < radioLabels.length; k++) {
          radioLabels[k].setObjectId(objectId++);
        }
      }

      // When getNumberPanes is 0, every item, the tab button included, is marked with pane id -1.
      if (form.getNumberPanes() == 0)
        formItems[i].setPaneId(-1);

      for (int k = 0; k < formItems[i].getNumberRepresentationss(); k++) {
        if (nonNullReference(formItems[i].getRepresentations(k))) {
          formItems[i].getRepresentations(k).setScopingType(form);
        }
      }
    }
  }

  /**
   * Descends recursively through every variant of the locale, casting each one to Form.Locale.
   */
  private void initialiseLocale(Form form, Form.Locale locale) {
    int variants = locale.getVariantsSize();
    for (int i = 0; i < variants; i++) {
      initialiseLocale(form, (Form.Locale) locale.getTypeDefinitionVariant(i));
    }
  }
}
