package com.norlabex.common.dialogue.SRGSParser;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.SemanticTagEvaluator;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An entry in a chart used by the parser. This is essentially a DottedRule with
 * start and end positions added.
 */
public class ChartState 
{
	private DottedRule dRule = null;
    private List<TagListEvaluator> evaluators = null;
    private int start = 0;
    private int end = 0;
    /**
     * Multiplier for combining start, end and the dotted rule hash; int overflow simply wraps.
     */
    private final int HASH_PRIME = 1000003;
    /**
     * seeded and evaluators take no part in equals or hashCode.
     */
    private boolean seeded = false;
    
    protected ChartState() {}
    
    public ChartState(DottedRule dRule, int start, int end)
    {
        this.dRule = dRule;
        this.start = start;
        this.end = end;
    }
      
    public boolean complete()
    {
        return dRule.complete();
    }
        
    public IGrammarRuleItem nextItem()
    {
        IGrammarRuleItem item = dRule.getItemAtFinalDot();
        return item;
    }

    public String nextItemType()
    {
        IGrammarRuleItem item = dRule.getItemAtFinalDot();
        return item.getItemType();
    }
    
    /**
     * Needs at least two dots. Returns the POS tags of the item at dot numDots-2 only when that
     * item is Complex, otherwise an empty string.
     */
    public String nextPOSTag()
    {
        int numDots = dRule.getNumDots();
        if(numDots>1)
        {
            IGrammarRuleItem item = dRule.getItemAtDot(numDots-2);
            if(item.getItemType() == "Complex")
                return ((ComplexItem)item).getPOSTags();
        }
        return "";
    }
    
    public DottedRule getDottedRule()
    {
        return dRule;
    }
    
    public void setDottedRule(DottedRule dRule)
    {
        this.dRule = dRule;
    }
        
    public int getStart()
    {
        return start;
    }
    
    public int getEnd()
    {
        return end;
    }
    
    public String getRuleHead()
    {
        return dRule.getRule().getHead();
    }
    
    public int getLength()
    {
        // Zero for a seed state, whose start equals its end.
        return end - start;
    }
    
    /**
     * ChartStates are equal iff their starts and ends are equal, and have 
     * equal DottedRules.
     */
    public boolean equals(Object obj)
    {
        // if it is not a ChartState, they can't be equal
        if(!(obj instanceof ChartState))
        	return false;
        // cast it
        ChartState other = (ChartState)obj;
                
        // if it is identical, return true
        if(this==other)
        	return true;
        
        // compare the starts and ends
        if(this.start != other.start)
        	return false;
        if(this.end != other.end)
        	return false;
        
        // if the dotted rules are equal, return true, otherwise return false
        if(!dRule.equals(other.dRule))
        	return false;
            
    	return true;
    }
    
    /**
     * The hashcode is computed using the starts, ends and the hashcode of the
     * dotted rule.
     */
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal states hash alike.
        int result = HASH_PRIME + start;
        result = result * HASH_PRIME + end;
        result = result * HASH_PRIME + dRule.hashCode();
        return result;
    }
    
    public String toString()
    {
        return "(" + start + ", " + end + "): " + dRule.toString();
    }
    
    /**
     * Creates, stores and returns the list of evaluators for this ChartState,
     * one per list of tags gathered from the dotted rule.
     */
    public List<TagListEvaluator> createEvaluators(List<ISemanticTag> globalTags) throws JSException {
        // These locals shadow the position fields; they only time the evaluation for the debug
        // log.
        long start = System.currentTimeMillis();
    	List<List<ISemanticTag>> tagLists = dRule.gatherTags();
        evaluators = new ArrayList<TagListEvaluator>();
    	// With no tag lists, one evaluator over an empty tag list still evaluates the global tags,
    	// so the list is never empty when this returns normally.
    	if(tagLists.isEmpty())
    	{
    	    SemanticTagEvaluator eval = new SemanticTagEvaluator();
    	    TagListEvaluator listEval = new TagListEvaluator(new ArrayList<ISemanticTag>(),globalTags,eval);
            listEval.evaluateGlobalTags();
    	    evaluators.add(listEval);
    	}
    	Iterator<List<ISemanticTag>> iter = tagLists.iterator();
    	while(iter.hasNext())
    	{
    	    SemanticTagEvaluator eval = new SemanticTagEvaluator();
    	    List<ISemanticTag> tags = iter.next();
    	    TagListEvaluator listEval = new TagListEvaluator(tags,globalTags,eval);
            listEval.evaluateGlobalTags();
            listEval.evaluateTags();
    	    evaluators.add(listEval);
    	}
        long end = System.currentTimeMillis();
        ShipsLog.out.asDebug("Time taken to evaluate tags: " + (end-start)/1000.0 + " seconds.");
        return evaluators;
    }
    
    /**
     * Converts this ChartState into one ParseResult per evaluator, creating the
     * evaluators first if needed.
     */
    public List<ParseResult> toParseResults(String input, List<ISemanticTag> globalTags, Chart chart) throws JSException
    {
        // Evaluators are built once and cached; later calls reuse them whatever globalTags is
        // passed.
        if(evaluators == null)
            evaluators = createEvaluators(globalTags);
        
        List<ParseResult> results = new ArrayList<ParseResult>();
        
        Iterator<TagListEvaluator> iter = evaluators.iterator();
        while(iter.hasNext())
        {
        	TagListEvaluator eval = iter.next();
            // Each result carries this state's own span, so an offset copy reports its shifted
            // positions.
            results.add(new ParseResult(getStart(), getEnd(), input, chart, eval));
        }
        return results;
    }
    
    public ChartState createOffsetState(int offset)
    {
        ChartState clone = new ChartState(dRule, start+offset, end+offset);
        // The copy shares the same evaluator list. If none has been created yet, both hold null
        // and each builds its own later.
        clone.evaluators = evaluators;
        return clone;
    }
    
    public List<TagListEvaluator> getEvaluators()
    {
        return evaluators;
    }
    
    public boolean isSeeded()
    {
        return seeded;
    }
    
    public void setSeeded(boolean seeded)
    {
        this.seeded = seeded;
    }
}
