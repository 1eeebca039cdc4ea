package com.norlabex.common.dialogue.SRGSParser.grammar;

/** Models elements following the Simple rule element specification in the SRGS XML spec:
 * <ruleref>,<item>,<regex>,<tag>
 * The <one-of> element is modelled by an OneOfItem explicity.
 * These are the rule expansion elements which specify a simple matching terminal node of the 'syntax tree'
 * e.g. support both a String and regex based simple rule item.
 */
public interface ISimpleRuleItem extends IGrammarRuleItem 
{
    /**
     * Determines whether the given token matches the text of the item. If enough attributes
     * to determine the match could not be found (such as an external grammar reference for
     * a RulerefItem), the match will return false.
     * <p>
     * Optionally specify whether the matching is case insensitive (false indicates otherwise).
     *
     * @param token
     * @param ignoreCase
     * 
     * @return boolean 
     */
    public boolean matchesToken(String token, boolean ignoreCase);
    
    /**
     * Determines whether this item may be skipped in recognition, accounting for
     * a particular item's attributes (eg. if the item's repeat is [0,1])
     */
    public boolean skippable();

}
