package com.norlabex.common.dialogue.SRGSParser;

import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedComplexItem;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Provides the Chart data structure used during chart parsing algorithms.
 */
public class Chart implements Serializable {
	private static final long serialVersionUID = -5360251302572734774L;

	/**
	 * Each position has a list in insertion order and a set over the same states for duplicate
	 * checks; addEntry keeps both in step. All arrays stay null until initialise is called.
	 */
	private List<ChartState>[] states;
    private HashSet<ChartState>[] sets;
    private boolean[] seeded;
    private boolean[] allowScan;
    private String rootCategory;
    
    public Chart()
    {
        states=null;
        sets=null;
        seeded=null;
        allowScan=null;
        rootCategory=null;
    }
    
    public Chart(String category)
    {
        states=null;
        sets=null;
        seeded=null;
        allowScan=null;
        setRootCategory(category);
    }
    
    public void setRootCategory(String category)
    {
        rootCategory=category;
    }
    
    public String getRootCategory()
    {
        return rootCategory;
    }
    
    /**
     * Replaces any previous content; positions run from 0 to length-1, each empty, unseeded and
     * open to scanning.
     */
    public void initialise(int length)
    {
        states = new ArrayList[length];
        sets = new HashSet[length];
        seeded =  new boolean[length];
        allowScan = new boolean[length];
        
        for(int i=0; i<length; i++)
        {
            states[i] = new ArrayList<ChartState>();
            sets[i] = new HashSet<ChartState>();
            seeded[i] = false;
            allowScan[i] = true;
        }
    }

    
    public boolean seeded(int pos)
    {
        return seeded[pos];
    }
    
    public List<ChartState> getStates(int pos)
    {
        return states[pos];
    }
    
    public int getNumPositions()
    {
        return states.length;
    }
    
    
    /**
     * A state equal to one already present (same start, end and dotted rule) is dropped, so the
     * first added copy is the one kept.
     */
    public void addEntry(ChartState state, int pos)
    {
        if(!sets[pos].contains(state))
        {
            states[pos].add(state);
            sets[pos].add(state);
        }
    }
       
    public List<ChartState> getStatesWithRuleref(String symbol, int pos, Grammar g)
    {
        List<ChartState> matchingStates = new ArrayList<ChartState>();
        
        for(int i=0; i<states[pos].size(); i++)
        {
            ChartState state = states[pos].get(i);
            DottedRule dottedRule = state.getDottedRule();
            DottedComplexItem dottedBody = dottedRule.getDottedBody();
            if(dottedBody.matchesRulerefItemAtFinalDot(symbol, g))
                matchingStates.add(state);
        }
        return matchingStates;
    }
      
    
    /**
     * Strict greater-than keeps the earlier state on equal lengths; the grammar is compared by
     * reference.
     */
    private ChartState getLongestComplete(ChartState currentLongest, List<ChartState> states, String category, Grammar g)
    {
        for(int i=0; i<states.size(); i++) {
            ChartState state = states.get(i);
            GrammarRule rule = state.getDottedRule().getRule();
            if((currentLongest == null || state.getLength() > currentLongest.getLength())
                    && rule.getHead().equals(category)
                    && state.complete()
                    && rule.getGrammar() == g)
                currentLongest = state;
        }
        return currentLongest;
    }
    
    public ChartState getLongestMatchState(int startpos, String category, Grammar g)
    {
        ChartState longest = null;
        for(int i=startpos; i<getNumPositions(); i++)
        {
            List<ChartState> states = getStates(i);
            longest = getLongestComplete(longest, states, category, g);
        }
            
        return longest;
    }
    
    
    /**
     * maxPos starts at the number of positions and drops to the start of each accepted state, so
     * each later candidate must start no later than the last one accepted. Returns null when
     * nothing matches; unlike the longest-match search, the grammar is not checked.
     */
    public ChartState getFirstMatchState(int startpos,String category) {
        List<ChartState> completeStates = new ArrayList<ChartState>();
        int maxPos = getNumPositions();
        for(int i=startpos; i<getNumPositions(); i++) {
            for(int j=0; j<getStates(i).size(); j++) {
                ChartState state = getStates(i).get(j);
                if(state.complete()
                        && state.getRuleHead().equals(category)
                        && state.getStart() >= startpos  && state.getStart() <= maxPos) {
                    completeStates.add(state);
                    maxPos = state.getStart();
                }
            }
        }
        if (completeStates.size() == 0) {
            return null;
        }
        int pos = getLongestState(completeStates);
        return completeStates.get(pos);
    }
    
    /**
     * Returns the position of the longest state in the list. On equal lengths
     * the earliest one wins.
     */
    private int getLongestState(List<ChartState> completeStates) {
        // Precondition: the list is not empty; the caller returns null before reaching this.
        ChartState state = completeStates.get(0);
        int pos = 0;
        int length = state.getLength();
        for (int i=1; i<completeStates.size(); i++) {
            state = completeStates.get(i);
            int newLen = state.getLength();
            if (newLen > length) {
                pos = i;
                length = newLen;
            }
        }
        return pos;
    }
		    
    /**
     * Adds each of the given states at the given position.
     * @param list the list of states to add.
     * @param position the position at which to add each state.
     */
    public void addEntries(List<ChartState> list, int position)
    {
        Iterator<ChartState> iter = list.iterator();
        while(iter.hasNext())
            addEntry(iter.next(), position);
    }
    
    /**
     * Creates the seed state: a state for the given dotted rule that starts
     * and ends at the given position.
     * @param pos the position at which to insert this entry.
     * @param dottedRule the dotted rule of the seed state.
     */
    public void createSeedState(int pos, DottedRule dottedRule)
    {
        // A seed state spans zero tokens: start and end are both pos.
        ChartState seedState = new ChartState(dottedRule,pos,pos);
        addEntry(seedState, pos);
    }
    
    /**
     * Returns all complete ChartStates in the chart whose rule head is the given
     * string and whose rule belongs to the given grammar.
     * @param ruleHead the head of the rules whose entries should be returned.
     */
    public List<ChartState> getAllCompleteStates(String ruleHead, Grammar g)
    {
        List<ChartState> result = new ArrayList<ChartState>();
        
        for(int i=0; i<states.length; i++)
            for(int j=0; j<states[i].size(); j++)
            {
                ChartState state = states[i].get(j);
                GrammarRule rule = state.getDottedRule().getRule();
                String head = rule.getHead();
                if(head.equals(ruleHead) 
                        && state.complete()
                        && g == rule.getGrammar())
                    result.add(state);
            }
        return result;
    }
       
    /**
     * Seeds the positions from pos to pos + (end-start) with the entries from
     * the given chart between positions start and end, offset accordingly.
     * Each of these positions is marked as seeded, and scanning is only
     * allowed at the last one.
     */
    public void seedPositions(int pos, Chart chart, int start, int end)
    {
        // Example: pos=5, start=2, end=4 gives length 2; positions 5, 6 and 7 receive states from
        // positions 2, 3 and 4 shifted by 3, and only position 7 allows scanning. Both ranges are
        // inclusive and must lie inside their charts.
        int length = end-start;
        for(int i=pos; i<=pos+length; i++)
        {
            seeded[i] = true;
            if(i<pos+length)
                allowScan[i] = false;
            else allowScan[i]=true;
            List<ChartState> old_states = chart.getStates(i-pos+start);
            Iterator<ChartState> iter = old_states.iterator();
            while(iter.hasNext())
            {
                ChartState state = iter.next();
                ChartState off_state = state.createOffsetState(pos-start);
                off_state.setSeeded(true);
                // Only states lying wholly inside start..end are copied, and every copy is marked
                // seeded.
                if(state.getStart()>=start && state.getEnd()<=end)
                    addEntry(off_state, i);
            }
        }
    }
    
    public boolean allowScan(int i)
    {
        return allowScan[i];
    }

}
