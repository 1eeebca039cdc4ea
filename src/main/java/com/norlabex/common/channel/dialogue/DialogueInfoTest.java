/*
 * Checks what DialogueInfo exposes once it is built from a mocked TypeDefinition scope and a
 * DialogueExtension: grammar, semantic name, prompt counts and debug text. Each test builds its
 * own extension, with a Locale where prompts or a semantic name are needed, and wraps it in
 * TestDialogueInfo. It then asserts the getters and the exact getDebugString output, in which
 * every line starts with the given indent.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.AllPrompts;
import com.norlabex.common.bpd.base.AmbiguousSelectionPrompt;
import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.Grammar;
import com.norlabex.common.bpd.base.GrammarReference;
import com.norlabex.common.bpd.base.NoMatch;
import com.norlabex.common.bpd.base.Prompt;
import com.norlabex.common.bpd.base.TypeDefinition;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

/**
 * Junit test case for DialogueInfo class.
 */
public class DialogueInfoTest extends MockObjectTestCase {
    
    public DialogueInfoTest() {
        super();
    }
    
    /**
     * Test: HasDialogueGrammarAttribute
     */
    public void testDialogueInfoGrammar() {
        // The scope is a jMock proxy of TypeDefinition with no expectations or stubs set on it.
        Mock mockScope = mock(TypeDefinition.class);
        DialogueExtension dialogueExtension = new DialogueExtension();
        GrammarReference grammarRef = new GrammarReference();
        grammarRef.setName("hello");
        Grammar gram = new Grammar();
        grammarRef.setObject(gram);
        // The debug output shows the grammar's own name "helloGram", not the reference name
        // "hello".
        gram.setName("helloGram");
        dialogueExtension.setDialogueGrammar(grammarRef);
        DialogueInfo dialogueInfo = new TestDialogueInfo(
                (TypeDefinition) mockScope.proxy(), dialogueExtension);
        // No Locale is set here, so no prompts are expected.
        assertEquals(0, dialogueInfo.getNumPrompts());
        // assertSame checks identity: the getter must return the Grammar object held by the
        // reference.
        assertSame(dialogueInfo.getDialogueGrammar(), gram);
        
        // With no prompts, the only line is the grammar line, prefixed by the "--" indent and
        // ended by a newline.
        assertEquals(
                "--dialogueGrammar [helloGram]\n", dialogueInfo
                        .getDebugString("--"));
    }
    
    public void testGetSemanticName() {
        Mock mockScope = mock(TypeDefinition.class);
        DialogueExtension dialogueExtension = new DialogueExtension();
        // Locale is an inner class, so it is created through the extension instance.
        DialogueExtension.Locale locale = dialogueExtension.new Locale();
        locale.setSemanticName("Semantic Name");
        dialogueExtension.setLocale(locale);
        
        DialogueInfo dialogueInfo = new TestDialogueInfo(
                (TypeDefinition) mockScope.proxy(), dialogueExtension);
        assertEquals("Semantic Name", dialogueInfo.getSemanticName());
    }
    
    /**
     * Test: HasPromptsWithoutGrammarAttribute
     */
    public void testDialogueInfoPrompt() {
        Mock mockScope = mock(TypeDefinition.class);
        AllPrompts prompt = new AllPrompts();
        Prompt prompt1 = new Prompt();
        prompt1.setPromptText("hello");
        prompt.addPrompt(prompt1);
        DialogueExtension dialogueExtension = new DialogueExtension();
        DialogueExtension.Locale locale = dialogueExtension.new Locale();
        locale.setAllPrompts(prompt);
        dialogueExtension.setLocale(locale);
        DialogueInfo dialogueInfo = new TestDialogueInfo(
                (TypeDefinition) mockScope.proxy(), dialogueExtension);
        assertEquals(1, dialogueInfo.getNumPrompts());
        // Prompt lines are indexed from 0 and come before the grammar line, which reads
        // UNSPECIFIED when no grammar is set.
        assertEquals(
                "**prompt[0]: value [hello]\n" +
                "**dialogueGrammar [UNSPECIFIED]\n",
                dialogueInfo.getDebugString("**"));
    }
    
    /**
     * Test: HasNoMatchPromptsWithoutGrammarAttribute
     */
    public void testDialogueInfoNoMatchPrompt() {
        Mock mockScope = mock(TypeDefinition.class);
        AllPrompts prompt = new AllPrompts();
        NoMatch prompt1 = new NoMatch();
        prompt1.setPromptText("hello");
        prompt.addNoMatche(prompt1);
        DialogueExtension dialogueExtension = new DialogueExtension();
        DialogueExtension.Locale locale = dialogueExtension.new Locale();
        locale.setAllPrompts(prompt);
        dialogueExtension.setLocale(locale);
        DialogueInfo dialogueInfo = new TestDialogueInfo(
                (TypeDefinition) mockScope.proxy(), dialogueExtension);
        // A NoMatch prompt is expected to count toward getNumPrompts and print exactly like a
        // plain prompt.
        assertEquals(1, dialogueInfo.getNumPrompts());
        assertEquals(
                "**prompt[0]: value [hello]\n" +
                "**dialogueGrammar [UNSPECIFIED]\n",
                dialogueInfo.getDebugString("**"));
    }
    
    public void testDialogueInfoAmbiguousSelectionPrompts() {
        Mock mockScope = mock(TypeDefinition.class);
        AllPrompts prompt = new AllPrompts();
        AmbiguousSelectionPrompt prompt1 = new AmbiguousSelectionPrompt();
        prompt1.setPromptText("hello");
        prompt.addAmbiguousSelectionPrompt(prompt1);
        DialogueExtension dialogueExtension = new DialogueExtension();
        DialogueExtension.Locale locale = dialogueExtension.new Locale();
        locale.setAllPrompts(prompt);
        dialogueExtension.setLocale(locale);
        DialogueInfo dialogueInfo = new TestDialogueInfo(
                (TypeDefinition) mockScope.proxy(), dialogueExtension);
        // Ambiguous selection prompts are counted apart: getNumPrompts stays 0 while their own
        // count is 1.
        assertEquals(0, dialogueInfo.getNumPrompts());
        assertEquals(1, dialogueInfo.getNumberAmbiguousSelectionPrompts());
        // The stored prompt object itself must come back at index 0.
        assertSame(prompt1, dialogueInfo.getAmbiguousSelectionPrompt(0));
        assertEquals(
                ">>ambiguousSelectionPrompt[0]: value [hello]\n" +
                ">>dialogueGrammar [UNSPECIFIED]\n",
                dialogueInfo.getDebugString(">>"));
    }
    
    /**
     * A subclass that only forwards the constructor, so the tests can build instances through it.
     */
    private static class TestDialogueInfo extends DialogueInfo {
        public TestDialogueInfo(TypeDefinition scopeType, DialogueExtension ext) {
            super(scopeType, ext);
        }
    }
}
