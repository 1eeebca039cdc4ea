/*
 * Checks that FormDialogueInfo.setDynamicPrompts replaces prompts. A component-level DynamicPrompt
 * overrides the prompt of the matching component, and a form-level one overrides the form's own
 * prompt. The tests use the no-argument constructor and call the protected setComponents directly,
 * building components from a real Form without running the full constructor.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.AllPrompts;
import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.Prompt;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.bpd.implementation.Form;

import java.util.HashMap;
import java.util.Vector;

import org.jmock.cglib.MockObjectTestCase;

/**
 * Test class for FormDialogueInfo.
 */
public class FormDialogueInfoTest extends MockObjectTestCase {
    
    /**
     * setComponents keys components by cmp.hashCode(), so the lookup finds the field only if its
     * hashCode equals that of its name.
     */
    public static final int CMP_ID = "field1".hashCode();
    
    public static final int POSITION = 0;

    public static final String PROMPT_TEXT = "dynamic prompt text";

    public static final String INITIAL_PROMPT_TEXT = "initial prompt text";
    
    public static final String FIELD_NAME = "field1";
    
    private FormDialogueInfo dialogueInfo;
    
    public FormDialogueInfoTest() {
        super();
    }
    
    public void setUp() {
        dialogueInfo = new FormDialogueInfo();
    }
    
    /**
     * Tests the setDynamicPrompts method.
     */
    public void testSetDynamicPrompts() {
        Prompt initialPrompt = new Prompt();
        initialPrompt.setPromptText(INITIAL_PROMPT_TEXT);
        Prompt prompt = new Prompt();
        prompt.setPromptText(PROMPT_TEXT);
        DynamicPrompt dynamicPrompt = new DynamicPrompt(CMP_ID, POSITION, prompt);
        Vector<DynamicPrompt> dynamicPrompts = new Vector<DynamicPrompt>();
        dynamicPrompts.add(dynamicPrompt);
        // set up a component within the form
        DialogueExtension dialogueExtension = new DialogueExtension();
        DialogueExtension.Locale locale = dialogueExtension.new Locale();
        AllPrompts allPrompts = new AllPrompts();
        allPrompts.addPrompt(initialPrompt);
        locale.setAllPrompts(allPrompts);
        dialogueExtension.setLocale(locale);
        TextField field = new TextField();
        field.setName(FIELD_NAME);
        field.setDialogueExtension(dialogueExtension);
        Form form = new Form();
        form.addItem(field);
        // A null nvpMap gives the component no value, and the empty listItemMaps gives it a null
        // list item map.
        dialogueInfo.setComponents(form, null, new HashMap<String, ListItemMap>());
        // A key mismatch returns null here, and the next assertion then fails with a
        // NullPointerException.
        ComponentDialogueInfo info = dialogueInfo.getComponentInfo(CMP_ID);
        // test before setting dynamic prompts
        assertEquals(INITIAL_PROMPT_TEXT, info.getPrompt(0).getPromptText());
        // The cmpID is not FORM_PROMPT, so setDialogueInfo looks up the component and calls
        // setPrompt(0, prompt) on the same info object checked below.
        dialogueInfo.setDynamicPrompts(dynamicPrompts);
        // test after setting dynamic prompts
        assertEquals(PROMPT_TEXT, info.getPrompt(0).getPromptText());
    }


    /**
     * Tests the setDynamicPrompts method with a form level prompt.
     */
    public void testSetDynamicPromptsFormPrompt() {
        Prompt prompt = new Prompt();
        prompt.setPromptText(PROMPT_TEXT);
        // With FORM_PROMPT the form's own setPrompt is used, so the component map, never set in
        // this test, is not touched.
        DynamicPrompt dynamicPrompt = new DynamicPrompt(DynamicPrompt.FORM_PROMPT, 
                POSITION, prompt);
        Vector<DynamicPrompt> dynamicPrompts = new Vector<DynamicPrompt>();
        dynamicPrompts.add(dynamicPrompt);
        // set dynamic prompts, ignore null component ID
        dialogueInfo.setDynamicPrompts(dynamicPrompts);
        assertEquals(PROMPT_TEXT, dialogueInfo.getPrompt(0).getPromptText());
       
    }
}
