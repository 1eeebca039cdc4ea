package com.norlabex.common.channel.dialogue;

/**
 * Unit tests for <code>AppDialogueInfo</code>
 */
public class AppDialogueInfoTest extends SerializableTestCase {

	public AppDialogueInfoTest(final String arg0) {
		super(arg0);
	}

	public void testIsSerializable() throws Exception {
		DisabledGrammarRulesManager disRulesMan = new DisabledGrammarRulesManager();
		final AppDialogueInfo appDialogue = new AppDialogueInfo(disRulesMan);
		this.assertSerializable("Checking AppDialogueInfo", appDialogue);
	}

	public void testGetDisabledRulesManager() {
		DisabledGrammarRulesManager disRulesMan = new DisabledGrammarRulesManager();
		final AppDialogueInfo appDialogue = new AppDialogueInfo(disRulesMan);
		// assertSame demands the very manager passed to the constructor, not an equal copy or a
		// new default one.
		assertSame(disRulesMan, appDialogue.getDisabledGrammarRulesManager());
	}

}
