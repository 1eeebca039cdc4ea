/*
 * Tracks a parse position, the dot, inside a complex grammar item: an ordered list of children
 * that may repeat within lower and upper bounds. Each record holds the dot index, the count of
 * finished passes, a dotted record for the child at the dot, a link to the record it was derived
 * from, and optionally a rule completed there. Advancing, resetting for a repeat, skipping and
 * completing a child never change a record; they build new ones linked back through prevItem, and
 * the parser gets a list of all possible successors. gatherTags walks that prevItem chain back to
 * the start, combining the semantic tag lists of every step into all their possible combinations,
 * in left-to-right order.
 */
package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RepeatBounds;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ComplexTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DottedComplexItem
    implements IDottedRuleItem
{
    /**
     * The grammar item being walked; its children and repeat bounds drive every decision below.
     */
    private ComplexItem theItem;
    /**
     * Index of the child at the dot; a value equal to the child count means the dot sits past the
     * last child.
     */
    private int dotPosition;
    /**
     * Passes through the children finished before the current one, so the pass in progress is
     * number occurrences + 1.
     */
    private int occurrences;
    /**
     * Dotted record for the child at dotPosition, holding the parse state inside that child; null
     * when the item has no children or the dot is past the end.
     */
    private IDottedRuleItem currentChild;
    private static int HASH_PRIME = 1000003;
    /**
     * Record this one was derived from by advancing, resetting or replacing the child; gatherTags
     * follows it back to collect earlier tags.
     */
    private DottedComplexItem prevItem;
    /**
     * Rule whose completion produced this record; its tags are wrapped into a ComplexTag by
     * gatherTags.
     */
    private DottedRule completedRule;

    public DottedComplexItem()
    {

    }

    public DottedComplexItem(ComplexItem item, int n, DottedComplexItem prevItem)
    {
        init(item, n, prevItem);
    }

    /**
     * Shared by the constructors and clone. A new record starts with occurrences at 0 and no
     * completed rule, so callers that carry these forward must set them afterwards.
     */
    private void init(ComplexItem item, int n, DottedComplexItem prevItem)
    {
        theItem = item;
        dotPosition = n;
        this.prevItem = prevItem;
        // When there are no children or the dot is past the last child, currentChild is left
        // unchanged, which for a new record means null.
        if (item.hasChildren() && n < item.getChildren().size())
        {
            setCurrentChild(dotPosition);
        }
    }

    public DottedComplexItem(ComplexItem item)
    {
        this(item, 0, null);
    }

    /**
     * Wraps grammar child n in a new dotted record from the factory, discarding any progress held
     * in the previous child record.
     */
    private void setCurrentChild(int n)
    {
        IGrammarRuleItem child = theItem.getChild(n);
        currentChild = DottedRuleItemFactory.createDottedRuleItem(child);
    }

    @Override
    public int getDotPosition()
    {
        return dotPosition;
    }

    @Override
    public int getOccurrences()
    {
        return occurrences;
    }

    @Override
    public IDottedRuleItem getCurrentChild()
    {
        return currentChild;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norlabex.common.dialogue.SRGSParser.dottedRules.IDottedRuleItem#getRuleItem()
     */
    @Override
    public IGrammarRuleItem getRuleItem()
    {
        return theItem;
    }

    /**
     * Advance the dot and return the newly advanced record. The number of occurrences does not
     * increase when doing an advance, because the repeat case, which is a new reset record, will
     * increase the number of occurrences.
     */
    @Override
    public IDottedRuleItem advanceDot()
    {
        // The new record links back to this one as prevItem and gets a fresh child record for the
        // next index; completedRule is not carried over.
        DottedComplexItem newItem = new DottedComplexItem(theItem, dotPosition + 1, this);
        newItem.setOccurrences(occurrences);
        return newItem;
    }

    /**
     * Reset the dot back to the beginning, for use when repeating. The occurrences are not
     * incremented here; the caller increments them whenever a repeat is being made.
     */
    @Override
    public IDottedRuleItem resetDot()
    {
        // The new record keeps occurrences at 0; createResetItem is the helper that sets the
        // incremented count.
        return new DottedComplexItem(theItem, 0, this);
    }

    /**
     * Return true if the record is pointing to the position one past the end of the record's
     * assigned rule.
     */
    @Override
    public boolean dotIsAtEnd()
    {
        // With three children, dot positions 0 to 2 point at a child and position 3 is the end.
        return dotPosition == theItem.getChildren().size();
    }

    @Override
    public void setOccurrences(int num)
    {
        occurrences = num;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // do a couple of instance checks before doing some sort of deep equality
        // check.
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof DottedComplexItem))
        {
            return false;
        }
        // prevItem is compared recursively, so two records are equal only if their whole
        // derivation chains match, not just their current state.
        DottedComplexItem other = (DottedComplexItem) obj;
        if (dotPosition != other.dotPosition)
        {
            return false;
        }
        if (occurrences != other.occurrences)
        {
            return false;
        }
        if (!nullSafeEquals(currentChild, other.getCurrentChild()))
        {
            return false;
        }
        if (!nullSafeEquals(prevItem, other.getPrevItem()))
        {
            return false;
        }
        if (!nullSafeEquals(completedRule, other.getCompletedRule()))
        {
            return false;
        }
        return theItem.equals(other.theItem);
    }

    /**
     * True when both values are null or when a is non-null and a.equals(b) holds.
     */
    private static boolean nullSafeEquals(Object a, Object b)
    {
        if (a != null && !a.equals(b))
        {
            return false;
        }
        else if (a == null && b != null)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses only the dot, the occurrences, the item and the child, all of which equals also
        // compares, so equal records hash alike. Dot 1 with 0 occurrences and dot 0 with 1
        // occurrence give the same prime term; equals still tells them apart.
        int result = HASH_PRIME * (dotPosition + occurrences) + theItem.hashCode();
        if (currentChild != null)
        {
            result += currentChild.hashCode();
        }
        return result;
    }

    @Override
    public boolean hasCurrentChild()
    {
        return (currentChild != null);
    }

    @Override
    public List<IDottedRuleItem> advanceFinalDot()
    {
        // Same as the ruleref variant with no completed rule, so no resulting record gets
        // completedRule set.
        return advanceFinalDotOverRuleRef(null);
    }

    @Override
    public void setCurrentChild(IDottedRuleItem newChild)
    {
        currentChild = newChild;
    }

    @Override
    public DottedComplexItem clone() throws CloneNotSupportedException
    {
        // super.clone copies the fields shallowly; init then rebuilds the child record from the
        // grammar, and the original child is cloned over it so the child's own progress is kept
        // and not shared with the copy.
        DottedComplexItem clone = (DottedComplexItem) super.clone();
        clone.init(theItem, dotPosition, prevItem);
        clone.setOccurrences(occurrences);
        clone.setCompletedRule(completedRule);
        if (currentChild != null)
        {
            clone.setCurrentChild((IDottedRuleItem) currentChild.clone());
        }
        return clone;
    }

    @Override
    public String toString()
    {
        List<IGrammarRuleItem> items = theItem.getChildren();
        // For bounds 1-2, children a and b and dot 1 the text is the repeat tag, then a, then a
        // dot followed by the child record, then the closing tag and [0]; a dot past the end is
        // shown as a lone trailing dot.
        StringBuilder result = new StringBuilder("<item repeat=\"");
        RepeatBounds bounds = theItem.getBounds();
        result.append(bounds.getLower()).append("-").append(bounds.getUpper()).append("\">");
        for (int i = 0; i < items.size(); i++)
        {
            result.append("\n    ");
            if (i == dotPosition)
            {
                result.append(".").append(currentChild);
            }
            else
            {
                IGrammarRuleItem item = items.get(i);
                result.append(item);
            }
        }
        if (dotPosition == items.size())
        {
            result.append(".");
        }
        result.append("</item>[").append(occurrences).append("]");
        return result.toString();
    }

    /**
     * Checks whether the token matches at the final dot of the child at the dot; false if there is
     * no such child.
     */
    @Override
    public boolean matchesTokenAtFinalDot(String token, boolean ignoreCase)
    {
        if (currentChild == null)
        {
            return false;
        }
        return currentChild.matchesTokenAtFinalDot(token, ignoreCase);
    }

    @Override
    public boolean advanceDotCompletes()
    {
        // With three children and the dot at 2, 2 + 1 >= 3, so the next advance ends this pass.
        return dotPosition + 1 >= theItem.getChildren().size();
    }

    @Override
    public boolean canContinueAfterAdvanceDot()
    {
        return !advanceDotCompletes();
    }

    @Override
    public boolean canRepeatAfterAdvanceDot()
    {
        // A repeat is only offered at the point where the next advance would end a pass.
        if (!advanceDotCompletes())
        {
            return false;
        }
        int upperBound = theItem.getBounds().getUpper();
        // occurrences + 1 counts the pass about to end. With an upper bound of 2, occurrences 0
        // gives 1 < 2 and another pass is allowed; occurrences 1 gives 2 < 2, which is false.
        return (getOccurrences() + 1 < upperBound || upperBound == RepeatBounds.UNBOUNDED);
    }

    @Override
    public boolean matchesRulerefItemAtFinalDot(String symbol, Grammar grammar)
    {
        if (currentChild == null)
        {
            return false;
        }
        return currentChild.matchesRulerefItemAtFinalDot(symbol, grammar);
    }

    @Override
    public List<IDottedRuleItem> skipFinalItemWhereAllowed()
    {
        List<IDottedRuleItem> items = new ArrayList<IDottedRuleItem>();
        // With nothing at the dot to skip, the result is a single copy of this record unchanged.
        if (!theItem.hasChildren() || currentChild == null)
        {
            try
            {
                items.add(clone());
            } catch (CloneNotSupportedException e)
            {
                ShipsLog.out.asError(e);
            }
            return items;
        }

        // The child's own skip results are each wrapped into a copy of this record, or moved past
        // when they reach their end, as processAdvancedChildren does.
        List<IDottedRuleItem> newChildren = currentChild.skipFinalItemWhereAllowed();
        items = processAdvancedChildren(null, newChildren);

        // If the whole child may be skipped, the dot is also moved over it, and a new pass may
        // start when that move would end the current pass.
        if (currentChild.skippable())
        {
            DottedComplexItem advanced = (DottedComplexItem) advanceDot();
            addAdvancedItemIfAllowed(items, advanced);

            if (canRepeatAfterAdvanceDot())
            {
                // The reset is derived from this record and counts one more finished pass.
                IDottedRuleItem reset = createResetItem(this);
                items.add(reset);
            }

        }

        return items;
    }

    private DottedComplexItem createResetItem(DottedComplexItem advanced)
    {
        DottedComplexItem reset = (DottedComplexItem) advanced.resetDot();
        // The count comes from this record, not from the argument; both callers pass a record
        // whose occurrences already equal this one's.
        reset.setOccurrences(occurrences + 1);
        return reset;
    }

    @Override
    public boolean skippable()
    {
        // An item with no children matches nothing, so it can always be passed over.
        if (!theItem.hasChildren())
        {
            return true;
        }

        if (dotPosition > 0)
        {
            return false;
        }

        // Skipping counts as zero further passes, so the passes already finished must satisfy the
        // lower bound. A fresh 0-1 repeat gives 0 <= 0 and can be skipped; a fresh 1-3 repeat
        // gives 1 <= 0 and cannot.
        boolean lowerBoundAllowsSkipping = theItem.getBounds().getLower() <= getOccurrences();

        if (lowerBoundAllowsSkipping && allDotsAtStart())
        {
            return true;
        }

        return false;
    }

    @Override
    public boolean allDotsAtStart()
    {
        // Recurses down the chain of child records; any dot moved off the start anywhere in it
        // makes the result false.
        if (dotPosition > 0)
        {
            return false;
        }
        if (currentChild == null)
        {
            return true;
        }
        return currentChild.allDotsAtStart();
    }

    @Override
    public List<ISimpleRuleItem> getRulerefItemsAtFinalDot()
    {
        if (currentChild == null)
        {
            // A new empty list is returned each time, so callers may add to it.
            return new ArrayList<ISimpleRuleItem>();
        }
        return currentChild.getRulerefItemsAtFinalDot();
    }

    /**
     * nextDotPosition and nextOccurrences belong to the record that follows this one in the chain.
     * Tags are taken from earlier records first, then from a rule completed here, then from the
     * child, which keeps them in input order.
     */
    public List<List<ISemanticTag>> gatherTags(
        int nextDotPosition,
        int nextOccurrences,
        Grammar grammar)
    {
        List<List<ISemanticTag>> result = new ArrayList<List<ISemanticTag>>();
        if (prevItem != null)
        {
            // Passes this record's own dot and occurrences down, so the predecessor can tell
            // whether its child was finished and left behind or carried forward into this record.
            List<List<ISemanticTag>> tagLists = prevItem.gatherTags(dotPosition, occurrences, grammar);
            if (!tagLists.isEmpty())
            {
                result = addTagListsToResult(result, tagLists);
            }
        }

        if (completedRule != null)
        {
            GrammarRule rule = completedRule.getRule();
            Grammar otherGrammar = rule.getGrammar();
            List<List<ISemanticTag>> tagLists = completedRule.gatherTags();
            // Each alternative tag list of the completed rule becomes one single-tag list holding
            // a ComplexTag for that rule.
            List<List<ISemanticTag>> newTagLists = generateTagListsForCompletedRule(grammar,
                rule,
                otherGrammar,
                tagLists);

            if (result.isEmpty())
            {
                // if this is the first set of tags, put a nice normal list into the result
                result.addAll(newTagLists);
            }
            else
            {
                result = addTagListsToResult(result, newTagLists);
            }
        }

        // When the dot and the occurrences both equal the follower's, the follower holds an
        // updated record for the same child and collects that child's tags itself, so they are
        // skipped here to avoid counting them twice.
        if (currentChild != null
            && (dotPosition != nextDotPosition || occurrences != nextOccurrences))
        {
            List<List<ISemanticTag>> tagLists = currentChild.gatherTags(grammar);
            if (!tagLists.isEmpty())
            {
                result = addTagListsToResult(result, tagLists);
            }
        }
        return result;
    }

    private List<List<ISemanticTag>> generateTagListsForCompletedRule(
        Grammar grammar,
        GrammarRule rule,
        Grammar otherGrammar,
        List<List<ISemanticTag>> tagLists)
    {
        List<List<ISemanticTag>> newTagLists = new ArrayList<List<ISemanticTag>>();
        Iterator<List<ISemanticTag>> iter = tagLists.iterator();
        while (iter.hasNext())
        {
            List<ISemanticTag> tags = iter.next();
            ComplexTag complexTag = new ComplexTag(tags, rule.getName());
            // Compares grammar objects by identity; a rule from another Grammar object carries
            // that grammar's global tags with its ComplexTag.
            if (otherGrammar != grammar)
            {
                complexTag.setGlobalTags(otherGrammar.getGlobalTags());
            }
            List<ISemanticTag> newTags = new ArrayList<ISemanticTag>();
            newTags.add(complexTag);
            newTagLists.add(newTags);
        }
        return newTagLists;
    }

    private List<List<ISemanticTag>> addTagListsToResult(
        List<List<ISemanticTag>> result,
        List<List<ISemanticTag>> tagLists)
    {
        // Either side being empty returns the other list object itself rather than a copy.
        if (result.isEmpty())
        {
            return tagLists;
        }
        if (tagLists.isEmpty())
        {
            return result;
        }
        // Builds every combination, with the existing tags first. For result [[a],[b]] and
        // tagLists [[c],[d]] the output is [[a,c],[a,d],[b,c],[b,d]].
        Iterator<List<ISemanticTag>> resultIter = result.iterator();
        List<List<ISemanticTag>> newResult = new ArrayList<List<ISemanticTag>>();
        while (resultIter.hasNext())
        {
            List<ISemanticTag> originalList = resultIter.next();
            Iterator<List<ISemanticTag>> iter = tagLists.iterator();
            while (iter.hasNext())
            {
                List<ISemanticTag> newList = new ArrayList<ISemanticTag>();
                List<ISemanticTag> tagList = iter.next();
                newList.addAll(originalList);
                newList.addAll(tagList);
                newResult.add(newList);
            }
        }
        return newResult;
    }

    @Override
    public List<List<ISemanticTag>> gatherTags(Grammar grammar)
    {
        // -1 matches no dot position reached through the constructors, advanceDot or resetDot, so
        // the child's tags are always included from this entry point.
        return gatherTags(-1, -1, grammar);
    }

    public DottedComplexItem getPrevItem()
    {
        return prevItem;
    }

    public void setPrevItem(DottedComplexItem prevItem)
    {
        this.prevItem = prevItem;
    }

    public DottedRule getCompletedRule()
    {
        return completedRule;
    }

    public void setCompletedRule(DottedRule completedRule)
    {
        this.completedRule = completedRule;
    }

    /**
     * Advances the final dot of the child at the dot, recording the completed rule on the
     * resulting items where the advanced child is a ruleref.
     * 
     * @param completedRule - if null, the completed rule is not set.
     */
    @Override
    public List<IDottedRuleItem> advanceFinalDotOverRuleRef(DottedRule completedRule)
    {
        List<IDottedRuleItem> items = new ArrayList<IDottedRuleItem>();
        if (currentChild == null)
        {
            // With no child at the dot there is nothing to advance, and the result is a single
            // copy of this record.
            try
            {
                items.add(clone());
            } catch (CloneNotSupportedException e)
            {
                ShipsLog.out.asError(e);
            }

            return items;
        }

        // The child can produce several successor records, and each one becomes one or more
        // records of this item.
        List<IDottedRuleItem> newChildren = currentChild.advanceFinalDotOverRuleRef(completedRule);
        return processAdvancedChildren(completedRule, newChildren);
    }

    private List<IDottedRuleItem> processAdvancedChildren(
        DottedRule completedRule,
        List<IDottedRuleItem> newChildren)
    {
        List<IDottedRuleItem> items = new ArrayList<IDottedRuleItem>();
        Iterator<IDottedRuleItem> iter = newChildren.iterator();
        while (iter.hasNext())
        {
            IDottedRuleItem newChild = iter.next();

            IGrammarRuleItem grammarRuleItem = newChild.getRuleItem();
            // The completed rule is recorded only when the resulting child is of the Ruleref item
            // type and a rule was actually passed in.
            boolean setCompletedRule = grammarRuleItem.getItemType() == "Ruleref"
                && completedRule != null;

            // A copy at the same dot holding the child's new state, linked back to this record.
            DottedComplexItem temp = createItemWithNewChild(newChild);
            if (newChild.dotIsAtEnd())
            {
                if (newChild instanceof DottedSimpleItem)
                {
                    // For a finished simple child the intermediate copy is dropped, and the
                    // advanced record links directly back to this record instead.
                    temp = this;
                }

                // The child reached its end, so the dot moves to the next child, or to the end of
                // this pass when it was the last child.
                DottedComplexItem advanced = (DottedComplexItem) temp.advanceDot();

                if (setCompletedRule)
                {
                    advanced.setCompletedRule(completedRule);
                }

                addAdvancedItemIfAllowed(items, advanced);

                // Besides moving on, a finished pass can also start again from the first child if
                // the upper bound allows another pass.
                if (temp.canRepeatAfterAdvanceDot())
                {
                    DottedComplexItem resetItem = createResetItem(temp);
                    if (setCompletedRule)
                    {
                        resetItem.setCompletedRule(completedRule);
                    }
                    items.add(resetItem);
                }
            }
            else
            {
                // The child is still in progress, so the copy stays at the same dot with the
                // updated child.
                if (setCompletedRule)
                {
                    temp.setCompletedRule(completedRule);
                }
                items.add(temp);
            }
        }
        return items;
    }

    // an item advanced to its end is only kept once the lower repeat bound is reached
    private void addAdvancedItemIfAllowed(List<IDottedRuleItem> items, DottedComplexItem advanced)
    {
        int lower = theItem.getBounds().getLower();
        // Records not yet at the end are always kept. With a lower bound of 2, an advance that
        // ends the first pass (occurrences 0) gives 1 >= 2, so it is dropped and only the reset
        // record can continue; at occurrences 1 it gives 2 >= 2 and is kept.
        if (!advanced.dotIsAtEnd() || (occurrences + 1 >= lower))
        {
            items.add(advanced);
        }
    }

    private DottedComplexItem createItemWithNewChild(IDottedRuleItem newChild)
    {
        DottedComplexItem temp = new DottedComplexItem(theItem, dotPosition, this);
        temp.setOccurrences(occurrences);
        temp.setCurrentChild(newChild);
        return temp;
    }

    @Override
    public boolean complete()
    {
        RepeatBounds bounds = theItem.getBounds();
        // With a lower bound of 3 and occurrences 1, 2 < 3, so the item is not complete even with
        // its dot at the end.
        int lower = bounds.getLower();
        // The item is complete only at the end of a pass and once the passes, counting the one
        // just ended, reach at least the lower bound.
        if (occurrences + 1 < lower)
        {
            // this item cannot be complete, because it has not occurred enough times.
            return false;
        }
        return dotIsAtEnd();
    }
}
