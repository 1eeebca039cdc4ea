package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.List;
import java.util.Set;

/**
 * Defines the objects represented in a Grammar rule's expansion. E.g. an element in the SRGS XML expansion.
 *  Cannot and should not be constrained to any particular grammar backend, i.e. may refer to linked brfs or
 * a more 'complex' data structure depending on the backend.
 */
public interface IGrammarRuleItem {

    //The possible Rule item types
    public static final String TEXT = "Text";
    /**
     * These are the values returned by getItemType, one per item kind. The string itself
     * identifies the kind, so keep the values distinct.
     */
    public static final String COMPLEX = "Complex";
    public static final String TAG = "Tag";
    public static final String RULEREF = "Ruleref";
    public static final String REGEX = "Regex";
    /**
     * OneOfItem returns its own private "OneOf" string and also hashes it. Changing this value
     * alone would leave OneOfItem out of step.
     */
    public static final String ONEOF = "OneOf";
    
    /**
     * Retrieve the text for the item - either Text of a text item, a regex expression or rule reference id.
     */
    public String getText();

    /**
     * Sets the text of the item i.e. Text of a text item or a regex expression
     */
    public void setText(String text);

    /**
     * Clones the ruleitem
     */
    public IGrammarRuleItem clone();

    /**
     * Determines the data held in each may be compared
     *
     * @param item
     * @return
     */
    @Override
    public boolean equals(Object item);
    
    /**
     * Retrieve the children of the rule element as a List of grammar rule items
     *
     * @return 
     */
    public List<IGrammarRuleItem> getChildren();

    /**
     * Replace a Symbol string in the text of an item, or in the
     * children's text if the item has children. Used to replace the rulename substring
     * in 'productions' the token is matched against, by their rulename itself.
     * If item does not contain the symbol - no action is taken
     *
     * @param oldSubtoken
     * @param newSubtoken
     */
    public void replaceSymbol(String oldSubtoken, String newSubtoken);

    /**
     * Get a string representation of the type of item this is
     */
    public String getItemType();
    
    /**
     * Answers whether the current item has children
     */
    public boolean hasChildren();

    /**
     * Returns a set of all expansions i.e. a set of all possible words the current item will match
     */
    public Set<String> getExpansions();

}
