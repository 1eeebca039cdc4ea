package com.norlabex.common.channel.dialogue;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class manages the disabled rules for all grammars in the current form
 * dialogue.  A form dialogue has one DisabledGrammarRulesManager object.
 */
public class DisabledGrammarRulesManager implements Serializable {
	private static final long serialVersionUID = -9183702599354768766L;
	
	/**
	 * Maps a grammar name in dotted form (e.g. Grammars.Test) to the names of its disabled rules.
	 */
	private final Map<String, Set<String>> disabledRules;

    /**
     * Constructor
     */
    public DisabledGrammarRulesManager() {
        disabledRules = new HashMap<String, Set<String>>();
    }

    /**
     * Disable a rule in a grammar
     * 
     * @param grammarName Name of grammar that contains rule
     * @param ruleName Name of rule to disable
     */
    public void disableRule(String grammarName, String ruleName) {
        // For an unknown grammar this is a new set that is not yet stored, so the put below is
        // what records it.
        Set<String> rules = getDisabledRules(grammarName);
        rules.add(ruleName);
        disabledRules.put(grammarName, rules);
    }

    /**
     * Get all disabled rules in a grammar
     * 
     * @param grammarName The name of grammar
     * @return Set of disabled rules in this grammar
     */
    public Set<String> getDisabledRules(String grammarName) {
        // A stored set is returned live, so changing it changes this manager. An unknown grammar
        // gets a new empty set that is never stored, so the result is never null.
        Set<String> rules = disabledRules.get(grammarName);
        if (rules == null) {
            rules = new HashSet<String>();
        }
        return rules;
    }

    /**
     * Enable a rule within a grammar
     * 
     * @param grammarName The name of the grammar that contains the rule
     * @param ruleName The name of the rule to enable
     */
    public void enableRule(String grammarName, String ruleName) {
        // Removing the last rule leaves an empty set in the map, which reads the same as nothing
        // disabled.
        Set<String> rules = getDisabledRules(grammarName);
        if (rules == null) {
            return;
        }
        rules.remove(ruleName);
    }
    
    /**
     * This method retrieves disabled grammar rules by using the grammar URL.
     * If there is no disabled rules for this grammar URL, this method return an
     * empty set.
     * 
     * @param grammarURL Grammar URL.
     * @return Set of disabled rules (or an empty set if nothing is disabled).
     */
    public Set<String> getDisabledRulesByURL(String grammarURL) {
        String path = convertURLToPath(grammarURL);
        Set<String> disabledrules = getDisabledRules(path);
        return disabledrules;
    }

    /**
     * Convert a grammar URL to a matching search string in the internal map of
     * all grammars with disabled rules.
     * 
     * @param grammarURL Grammar URL (e.g /Grammars/Test/Test.grxml )
     * @return Matching search string (e.g Grammars.Test ).
     */
    private String convertURLToPath(String grammarURL) {
        // The first character is dropped, then the file name, and slashes become dots. For
        // example, "/Grammars/Test/Test.grxml" becomes "Grammars/Test" and then "Grammars.Test". A
        // null or empty URL throws here.
        String path = grammarURL.substring(1);
        int lastSlashPos = path.lastIndexOf('/');
        // With no slash after the first character (e.g. "/Test.grxml"), the whole URL, leading
        // slash included, is used as the key.
        if (lastSlashPos < 0) {
            return grammarURL;
        } else {
            path = path.substring(0, lastSlashPos);
            path = path.replaceAll("/", ".");
            return path;
        }
    }

    /**
     * Method for generating the URL segment to use for disabling rules for a
     * particular grammar URL. If no rules are disabled for the specified URL,
     * an empty string is returned.
     * 
     * @param grammarURL the grammar URL
     * @return URL segment to use for disabling Grammar rules
     */
    public String getDisabledRulesURLSegmentByURL(String grammarURL) {
        Set<String> disabledRules = getDisabledRulesByURL(grammarURL);
        String dRulesURL;
        if (disabledRules.size() > 0) {
            // HashSet order is unspecified, so rules may come out in any order. For example,
            // {Rule1, Rule2} gives "&disabled=Rule2,Rule1" or the reverse.
            IAppendable disabled = AppendableFactory.createAppendable(disabledRules.size() * 2, 100);
            Iterator<String> it = disabledRules.iterator();
            // Calling next() without a check is sound here because size() > 0 was checked above.
            disabled.append(it.next());
            while (it.hasNext()) {
                disabled.append(",").append(it.next());
            }
            dRulesURL = "&disabled=" + disabled.toString();
        } else {
            dRulesURL = "";
        }
        return dRulesURL;
    }
    
}
