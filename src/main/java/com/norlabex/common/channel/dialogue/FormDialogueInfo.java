package com.norlabex.common.channel.dialogue;

import FESI.Data.ESValue;

import com.norlabex.common.bpd.base.ClientRuleBook;
import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.FormComponent;
import com.norlabex.common.bpd.base.FormHolder;
import com.norlabex.common.bpd.base.FormItem;
import com.norlabex.common.bpd.base.FormRecognitionGrammar;
import com.norlabex.common.bpd.base.FormRecognitionGrammarReference;
import com.norlabex.common.bpd.base.TabOrder;
import com.norlabex.common.util.dialogue.ExternalDialoguePropertiesUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Contains the dialogue information for a form.
 */
public class FormDialogueInfo extends DialogueInfo {

    /** Invalid form DialogueID. */
    public static final int INVALID_FORM_ID = -1;
    
    /**
     * Both IDs keep -1 only when the default constructor is used.
     */
    private int formDialogueID = INVALID_FORM_ID;
    
    private int formKernelID = INVALID_FORM_ID;
    
    /** Map of componentDialogueID to its dialogue information. */
    private HashMap<Integer, ComponentDialogueInfo> components;

    private String formName;
    
    /** this form is an internal form (used for look-ahead), should not be recorded. */
    private boolean isLookAheadForm = false;

    private TabOrder tabOrder;
    
    /**
     * Default constructor.
     */
    public FormDialogueInfo() {
        // nothing
    }
    
    /**
     * Class constructor for form to know what components it has.
     * @param form       form implementation object
     * @param dynamicPrompts dynamic prompts to apply to this form
     * @param nvpMap     field name+component value map
     * @param knlID      kernel ID
     * @param isLookAheadForm  form is an internal form
     * @param listItemMaps list item maps keyed by component name
     * @param formHolderDlgInfos dialogue info for unresolved form holders within this form.
     */
    public FormDialogueInfo(Form form, List<DynamicPrompt> dynamicPrompts, HashMap<String, ESValue> nvpMap, 
            int knlID, boolean isLookAheadForm, HashMap<String, ListItemMap> listItemMaps,
            List<FormHolderComponentDialogueInfo> formHolderDlgInfos) {
        // Dynamic component prompts are looked up through the component map, so they must run
        // after that map is built.
        this(form, nvpMap, knlID, isLookAheadForm, listItemMaps, formHolderDlgInfos);
        // sets and overrides any component prompts with specified dynamic prompts
        // must set after constructing components
        setDynamicPrompts(dynamicPrompts);
    }
    
    /**
     * Class constructor for form to know what components it has.
     * @param form       form implementation object
     * @param nvpMap     field name+component value map
     * @param knlID      kernel ID
     * @param isLookAheadForm  form is an internal form
     * @param listItemMaps list item maps keyed by component name
     * @param formHolderDlgInfos dialogue info for unresolved form holders within this form.
     */
    public FormDialogueInfo(Form form, HashMap<String, ESValue> nvpMap, 
            int knlID, boolean isLookAheadForm, HashMap<String, ListItemMap> listItemMaps,
            List<FormHolderComponentDialogueInfo> formHolderDlgInfos) {
        // Form holders are added after setComponents, so each one replaces any entry with the same
        // dialogue ID, including the placeholders made for FormHolder items.
        this(form, nvpMap, knlID, isLookAheadForm, listItemMaps);
        // set form holders
        setFormHolders(formHolderDlgInfos);
    }
    
    /**
     * Class constructor for form to know what components it has.
     * @param form       form implementation object
     * @param nvpMap     field name+component value map
     * @param knlID      kernel ID
     * @param isLookAheadForm  form is an internal form
     * @param listItemMaps list item maps keyed by component name
     */
    public FormDialogueInfo(Form form, HashMap<String, ESValue> nvpMap, 
            int knlID, boolean isLookAheadForm, HashMap<String, ListItemMap> listItemMaps) {
        // The extension taken from the form may be null. The methods reading dlgExt check for
        // that.
        super(form, ExternalDialoguePropertiesUtil.getDialogueExtension(form));
        this.isLookAheadForm = isLookAheadForm;
        
        formName = form.getName();
        // Components are keyed by their own hashCode the same way. Callers of getComponentInfo
        // must pass that hash.
        formDialogueID = form.hashCode();
        formKernelID = knlID;

        FormRecognitionGrammarReference formRecognitionGramRef = 
            getRecognitionGrammarReference();
        if (formRecognitionGramRef != null) {
            // This only runs when the form's extension declares a recognition grammar reference.
            resolveGrammarReference(formRecognitionGramRef);
        }
        // Only the first tab order is kept. A non-null but empty array would throw here.
        TabOrder[] tabOrders = form.getTabOrders();
        if (tabOrders != null) {
            // extract tab order
            tabOrder = tabOrders[0];
        }
        
        // set dialogue info for components within the form
        setComponents(form, nvpMap, listItemMaps);
    }
    
    /**
     * 
     * Sets the dynamic prompts for components in this form.
     * @param dynamicPrompts list of all dynamic prompts for this form
     */
    protected void setDynamicPrompts(List<DynamicPrompt> dynamicPrompts) {
        // The list must not be null. Entries apply in list order, so a later entry for the same
        // slot wins.
        Iterator<DynamicPrompt> itr = dynamicPrompts.iterator();
        while(itr.hasNext()) {
            DynamicPrompt prompt = itr.next();
            if (prompt.isFormPrompt()) {                // if form level prompt, override before added
                // A form-level prompt goes to this form's own prompt list, not to any component.
                setPrompt(prompt.getPosition(), prompt.getBasePrompt());
            } else {                                    // otherwise set overriden prompt after added
                // If no component has the prompt's ID, the prompt is silently dropped.
                prompt.setDialogueInfo(this);
            }
        }
    }
    
    /**
     * Adds FormHolderComponentDialogInfo to components
     * that represent unresolved form holders.
     * @param formHolders list of FormHolderComponentDialogInfo representing
     * the unresolved form holders
     */
    private void setFormHolders(List<FormHolderComponentDialogueInfo> formHolders) {
        if (formHolders == null) {
            return;
        }
        Iterator<FormHolderComponentDialogueInfo> it = formHolders.iterator();
        while (it.hasNext()) {
            FormHolderComponentDialogueInfo formHolder = it.next();
            // Keyed by dialogue ID, so this replaces any existing entry with that ID.
            components.put(formHolder.getDialogueID(), formHolder);
        }        
    }
    
    /**
     * Sets the dialogue information for all the components in this form.
     * @param form
     * @param nvpMap
     */
    protected void setComponents(Form form, HashMap<String, ESValue> nvpMap,
            HashMap<String, ListItemMap> listItemMaps) {
        // The map is created here rather than in a constructor. With the default constructor it
        // stays null until this runs.
        components = 
            new HashMap<Integer, ComponentDialogueInfo>();
        
        
        
        int nItems = form.getNumberItems();
        for(int i = 0; i < nItems; i++) {
            FormItem cmp = form.getItem(i);
            if (cmp instanceof FormComponent) {
                // The value stays null when there is no map or no entry for the component's name.
                ESValue value = null;
                // get value if there exists a form variable
                if(nvpMap != null) {
                    value = nvpMap.get(cmp.getName());
                }
                int cmpKnlID = -1;
                // Components of a look-ahead form keep kernel ID -1.
                if (!isLookAheadForm) {
                    // only fill in kernel ID if not processing look ahead form
                    cmpKnlID = cmp.getObjectId();
                }
                //get listItemMap if any
                ListItemMap listItemMap = null;
                if (listItemMaps != null) {
                    listItemMap = listItemMaps.get(cmp.getName()); 
                }                
                ComponentDialogueInfo cmpDlgInfo = 
                    new ComponentDialogueInfo(form, cmp, value, cmpKnlID, 
                            isLookAheadForm, listItemMap);
                
                //associate the component with the parent handles
                cmpDlgInfo.setParentFormDialogueID(formDialogueID);
                cmpDlgInfo.setParentFormKernelID(formKernelID);
                // Two components with the same hash code would leave only the later one.
                components.put(cmp.hashCode(), cmpDlgInfo);
                
            } else if (cmp instanceof FormHolder) {
                // Placeholder info with kernel ID -1 and no value or list map. A matching entry
                // from setFormHolders may replace it. Items that are neither components nor
                // holders are skipped.
                FormHolderComponentDialogueInfo formHolder = new FormHolderComponentDialogueInfo(
                        form, cmp, -1, null, null);
                components.put(formHolder.getDialogueID(), formHolder);
            }
        }
    }

    
    /**
     * Returns the form name.
     * @return form name
     */
    public String getFormName() {
        return formName;
    }
    
    /**
     * Return the DialogueID that uniquely identifies this form DialogueInfo
     * among all the other sibling nodes.
     * @return DialogueID.
     */
    public int getDialogueID() {
        return formDialogueID;
    }    
    
    /**
     * Returns the kernel ID for this form.
     * @return kernel ID for this form
     */
    public int getKernelID() {
        return formKernelID;
    }
        
    /**
     * Returns debug string according to indent pattern.
     * @param indent pattern used for indentation
     * @return debug string
     */
    public String getDebugString(String indent) {
        StringBuilder buff = new StringBuilder();
        
        buff.append(indent).append("Form Name: [").append(formName).append("]\n");
        buff.append(super.getDebugString(indent));
        
        // HashMap order is unspecified, so components may print in any order.
        Collection<ComponentDialogueInfo> cmps = components.values();
        Iterator<ComponentDialogueInfo> iter = cmps.iterator();
        while (iter.hasNext()) {
            ComponentDialogueInfo cmpDlgInfo = iter.next();
            buff.append(cmpDlgInfo.getDebugString(indent + "\t"));
        }
        
        return buff.toString();
    }
    
    /**
     * Returns the count of components within this form.
     * @return the count of components within this form
     */
    public int getComponentCount() {
        // The count includes form-holder entries.
        return components.size();
    }
    
    /**
     * Returns a <code>ComponentDialogueInfo</code> object
     * according to the specified component DialogueID.
     * @param cmpID component DialogueID.
     * @return the ComponentDialogueInfo object if found, otherwise return null.
     */
    public ComponentDialogueInfo getComponentInfo(int cmpID) {
        return components.get(cmpID);
    }
    
    /**
     * Return the component dialogue IDs as a set, backed by the
     * internal component map.
     * 
     * @return set of component IDs
     */
    public Set<Integer> getComponentIDs() {
        // This is a live view: removing an ID from it removes that component from this form.
        return components.keySet();
    }
    
    /**
     * Returns whether this DialogueInfo represents a look ahead form.
     * @return true if lookahead form
     */
    public boolean isLookAhead() {
        return isLookAheadForm;
    }
    
    /**
     * Returns the complete set of client rules for this form.
     * @return complete client rules
     */
    public ClientRuleBook getCompleteRules() {
        if (dlgExt != null) {
            return dlgExt.getCompleteRules();
        } else {
            return null;
        }
    }

    /**
     * @return the tabOrder
     */
    public TabOrder getTabOrder() {
        return tabOrder;
    }
    
    
    /**
     * Returns the form recognition grammar, if any, for this form.
     * @return form recognition grammar
     */
    public FormRecognitionGrammar getRecognitionGrammar() {
        FormRecognitionGrammar formRecognitionGrammar = null;
        FormRecognitionGrammarReference ref = getRecognitionGrammarReference();
        // A reference with an empty name counts as no grammar. A null name would throw here.
        if(ref != null && !ref.getName().equals("")) {
            formRecognitionGrammar = ref.getFormRecognitionGrammar();
        }
        return formRecognitionGrammar;
    }
    
    /**
     * Returns the FormRecognitionGrammarReference from this form, if one exists.
     * @return FormRecognitionGrammarReference, or null if it does not exist
     */
    private FormRecognitionGrammarReference getRecognitionGrammarReference() {
        FormRecognitionGrammarReference ref = null;
        if (dlgExt != null) {
            ref = dlgExt.getRecognitionGrammar();
        }
        return ref;
    }
        
}
