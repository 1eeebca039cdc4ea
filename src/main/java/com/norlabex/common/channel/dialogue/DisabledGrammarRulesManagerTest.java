package com.norlabex.common.channel.dialogue;

import java.util.Set;

import junit.framework.TestCase;

/**
 *  Test class for DisabledGrammarRulesManager
 */
public class DisabledGrammarRulesManagerTest extends TestCase {

    private static final String RULE1 = "Rule1";

    private static final String RULE2 = "Rule2";

    private static final String GRAMMAR_NAME = "GrammarName";

    private static final String TEST_GRAMMAR_URL = "/Grammars/Test/Test.grxml";

    private static final String TEST_GRAMMAR_NAME = "Grammars.Test";

    private DisabledGrammarRulesManager manager;

    /**
     * Perform common setup before each test case.
     * 
     * @throws Exception to JUnit framework
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
        super.setUp();
        manager = new DisabledGrammarRulesManager();
    }

    /**
     * Test disabling a single rule
     */
    public void testDisableRule() {
        disableRule1();
    }

    /**
     * Shared precondition: on a fresh manager, one disable leaves exactly one rule for the
     * grammar.
     */
    private void disableRule1() {
        // Disables Rule 1
        manager.disableRule(GRAMMAR_NAME, RULE1);
        Set<String> disabledRules = manager.getDisabledRules(GRAMMAR_NAME);
        assertEquals(1, disabledRules.size());
        assertTrue(disabledRules.contains(RULE1));
    }

    /**
     * Test disabling two different rules at different times.
     */
    public void testDisableTwoRules() {
        disableRule1();

        // Disable Rule 2
        manager.disableRule(GRAMMAR_NAME, RULE2);
        Set<String> disabledRules = manager.getDisabledRules(GRAMMAR_NAME);
        assertEquals(2, disabledRules.size());
        assertTrue(disabledRules.contains(RULE1));
        assertTrue(disabledRules.contains(RULE2));

    }

    /**
     * test enabling a single rule
     */
    public void testEnableRule() {
        // Enable Rule 1
        manager.enableRule(GRAMMAR_NAME, RULE1);
        // Enabling a rule in a grammar that has none disabled does not throw and leaves the set
        // empty.
        Set<String> disabledRules = manager.getDisabledRules(GRAMMAR_NAME);
        assertEquals(0, disabledRules.size());
    }

    /**
     * Test disabling a rule and then re-enabling the rule
     */
    public void testDisableEnableRule() {
        disableRule1();
        manager.enableRule(GRAMMAR_NAME, RULE1);
        Set<String> disabledRules = manager.getDisabledRules(GRAMMAR_NAME);
        assertEquals(0, disabledRules.size());
    }

    /**
     * Test getting disabled rules by reference URL
     */
    public void testGetDisabledRulesByURL() {
        // Rules are stored under the dotted name, so lookup by URL only works if
        // "/Grammars/Test/Test.grxml" maps to "Grammars.Test".
        manager.disableRule(TEST_GRAMMAR_NAME, RULE1);
        Set<String> disabledRules = manager
                .getDisabledRulesByURL(TEST_GRAMMAR_URL);
        assertEquals(1, disabledRules.size());
        assertTrue(disabledRules.contains(RULE1));
    }

    public void testGetDisabledRulesURLSegmentByURL() {
        manager.disableRule(TEST_GRAMMAR_NAME, RULE1);
        String urlSegment = manager.getDisabledRulesURLSegmentByURL(TEST_GRAMMAR_URL);
        // A single rule gives no comma. Multi-rule output is not asserted because the set's order
        // is not fixed.
        String expected = "&disabled=Rule1";
        assertEquals(expected, urlSegment);
    }
}
