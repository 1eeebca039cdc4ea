package com.norlabex.common.dialogue.SRGSParser;

import com.norlabex.common.dialogue.SRGSParser.cache.ParserCache;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedRule;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.IDottedRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Earley chart parser: each ChartState holds a dotted rule and the word positions it spans. For n
 * words the chart has positions 0..n.
 */
public class EarleyParser {

  private Chart chart = null;
  private Grammar grammar = null;
  private boolean POSTagsEnabled = true;
  private boolean ignoreCase = false;
  private IGrammarLoader grammarLoader = null;
  /**
   * Cleared at the start of every parse. So the loader is called for a given URI on its first use in
   * a parse, or when a ruleref to it has no grammar set yet.
   */
  private Set<String> usedGrammarURIs;

  protected void setChart(Chart chart) {
    this.chart = chart;
  }

  public void setIgnoreCase(boolean value) {
    this.ignoreCase = value;
  }

  public EarleyParser(Grammar grammar) {
    this.grammar = grammar;
    this.grammarLoader = grammar.getLoader();
    this.usedGrammarURIs = new HashSet<String>();
  }

  public Grammar getGrammar() {
    return this.grammar;
  }

  public void setGrammar(Grammar theGrammar) {
    this.grammar = theGrammar;
  }

  /**
   * Throws POSTagException when POSTags is non-empty but its length differs from words. That check
   * runs after the chart is rebuilt and seeded, so the chart is already replaced when it throws.
   */
  public Chart parse(String[] words, String[] POSTags, List<SeedInfo> seedPhrases) throws POSTagException {
    final long start = System.currentTimeMillis();
    this.initialiseChart(words);
    if (seedPhrases != null) {
      this.seedChart(seedPhrases);
    }

    this.checkPOSTagsEnabled(words, POSTags);
    this.usedGrammarURIs = new HashSet<String>();
    // Position words.length has no word to scan, so states there are only skipped, predicted or
    // completed.
    for (int i = 0; i <= words.length; i++) {
      // create a seed state at this position unless it has already been seeded
      if (this.chart.seeded(i) == false) {
        this.createSeedState(i);
      }
      // The size is re-read on every pass because the skipper, predictor and completer add states
      // at this same position. Those new states are processed in this same loop.
      for (int j = 0; j < this.chart.getStates(i).size(); j++) {
        final ChartState state = this.chart.getStates(i).get(j);
        if (!state.complete()) {
          // seeded states are neither skipped over nor used for prediction
          if (!state.isSeeded()) {
            this.chart.addEntries(this.skipper(state), state.getEnd());
          }
          // if this is not the last word
          if (i < words.length) {
            ChartState matchState;
            if (this.POSTagsEnabled) {
              matchState = this.match(state, words[i], POSTags[i]);
            } else {
              matchState = this.match(state, words[i]);
            }
            boolean doScan = (matchState != null);
            // also only scan if not a leap in a seeded state
            if (i < this.chart.getNumPositions()) {
              doScan = doScan && (this.chart.allowScan(i) || !state.isSeeded());
            }
            if (doScan) {
              // Scanned states end one word later, so they are handled when the outer loop reaches
              // the next position.
              this.chart.addEntries(this.scanner(matchState), state.getEnd() + 1);
            }
          }
          if (!state.isSeeded()) {
            this.chart.addEntries(this.predictor(state), state.getEnd());
          }
        } else {
          this.chart.addEntries(this.completer(state, this.chart), state.getEnd());
        }
      }
    }
    final long end = System.currentTimeMillis();
    ShipsLog.out.asDebug("Time taken to parse: " + ((end - start) / 1000.0) + " seconds.");
    return this.chart;
  }

  protected void seedChart(List<SeedInfo> seedPhrases) {
    final Iterator<SeedInfo> iter = seedPhrases.iterator();
    while (iter.hasNext()) {
      final SeedInfo phrase = iter.next();
      final int startPos = phrase.getStartPos();
      final Chart seedChart = phrase.getChart();
      this.chart.seedPositions(startPos, seedChart, phrase.getStart(), phrase.getEnd());
    }
  }

  private void initialiseChart(String[] words) {
    // A new Chart is built on every call, so a chart returned by an earlier parse is not reused.
    this.chart = new Chart(this.grammar.getRootCategory());
    this.chart.initialise(words.length + 1);
  }

  private void checkPOSTagsEnabled(String[] words, String[] POSTags) throws POSTagException {
    // Null or empty tags switch tag matching off for this parse. Otherwise there must be exactly
    // one tag per word.
    if (POSTags == null || POSTags.length == 0) {
      this.POSTagsEnabled = false;
    } else {
      this.POSTagsEnabled = true;
      if (words.length != POSTags.length) {
        throw new POSTagException("There was a mismatch between the number of POS Tags and the number of words");
      }
    }
  }

  protected void createSeedState(int chartPosition) {
    // seed the position with a dotted rule for the grammar's root category
    final DottedRule seed = DottedRule.genSeed(this.grammar.getRootCategory(),
      this.grammar);
    this.chart.createSeedState(chartPosition, seed);
  }

  /**
   * Attempt to skip the item at the final dot of a grammar rule where that is allowed
   */
  public List<ChartState> skipper(ChartState state) {
    final int i = state.getStart();
    final int j = state.getEnd();
    final List<ChartState> newStates = new ArrayList<ChartState>();
    final DottedRule dRule = state.getDottedRule();
    final List<DottedRule> dRules = dRule.skipFinalItemWhereAllowed();
    final Iterator<DottedRule> iter = dRules.iterator();
    while (iter.hasNext()) {
      final DottedRule newDottedRule = iter.next();
      // Skipped states keep the original span, because no word is consumed.
      final ChartState newState = new ChartState(newDottedRule, i, j);
      newStates.add(newState);
    }
    return newStates;
  }

  /**
   * Return the state if both the token and the POS Tag match the item at the final dot
   */
  public ChartState match(ChartState state, String token, String POSTag) {
    final ChartState matchState = this.match(state, token);
    if (matchState == null) {
      return null;
    } else if (!POSTagUtils.compare(POSTag, state.nextPOSTag())) {
      return null;
    }
    return matchState;
  }

  /**
   * Return the state if the item at the final dot matches the token, retrying with the
   * punctuation removed from the token
   */
  public ChartState match(ChartState state, String token) {
    final DottedRule dRule = state.getDottedRule();
    final IDottedRuleItem dottedItem = dRule.getDottedItemAtFinalDot();
    if (dottedItem.matchesTokenAtFinalDot(token, this.ignoreCase)) {
      return state;
    } else {
      // remove everything that is not alphanumeric (punctuation, underscores)
      final String noPunctuation = token.replaceAll("[^a-zA-Z0-9]", "");
      // Nothing was removed, so a retry would give the same answer.
      if (noPunctuation.equals(token)) {
        return null;
      }
      if (dottedItem.matchesTokenAtFinalDot(noPunctuation, this.ignoreCase)) {
        return state;
      }
      return null;
    }
  }

  /**
   * Given a successfully matched item - advance the final dot and return the new states
   */
  public List<ChartState> scanner(ChartState state) {
    final List<ChartState> newStates = new ArrayList<ChartState>();
    // Advancing can yield several dotted rules. Each becomes a state spanning one more word.
    final List<DottedRule> newDottedRules = state.getDottedRule().advanceFinalDot();
    // create a new state for each new dotted rule
    for (int i = 0; i < newDottedRules.size(); i++) {
      final DottedRule dRule = newDottedRules.get(i);
      final ChartState newState = new ChartState(dRule, state.getStart(),
        state.getEnd() + 1);
      newStates.add(newState);
    }
    return newStates;
  }

  /**
   * Predict the rules that could start at the end of the state, for each ruleref at its final
   * dot. A grammar referenced by URI is loaded on its first use in a parse and cached.
   */
  public List<ChartState> predictor(ChartState state) {
    final int j = state.getEnd();
    final List<ChartState> newStates = new ArrayList<ChartState>();
    final DottedRule dottedRule = state.getDottedRule();
    final GrammarRule unDottedRule = dottedRule.getRule();
    // predict the next possible rulerefs items on the due list
    final List<ISimpleRuleItem> rulerefs = dottedRule.getRulerefItemsAtFinalDot();
    final Iterator<ISimpleRuleItem> ruleRefsIter = rulerefs.iterator();
    while (ruleRefsIter.hasNext()) {
      final RulerefItem item = (RulerefItem) ruleRefsIter.next();
      final String symbol = item.getText();
      final String grammarURI = item.getGrammarURI();
      Grammar grammarToSearch = unDottedRule.getGrammar();
      // A null or blank URI means the ruleref is local, so it is searched in the grammar of the
      // rule that holds it.
      if (grammarURI != null && !grammarURI.trim().equals("")) {
        if (!this.usedGrammarURIs.contains(grammarURI) || item.getGrammar() == null) {
          this.usedGrammarURIs.add(grammarURI);
          final String gramText = this.grammarLoader.loadGrammar(grammarURI);
          // A grammar that cannot be loaded has no rules to predict.
          if (gramText == null) {
            continue;
          }
          // search built sub grammars for grammar defs
          grammarToSearch = ParserCache.instance().getGrammar(gramText);
          if (grammarToSearch == null) {
            grammarToSearch = new Grammar(gramText, this.grammarLoader);
            ParserCache.instance().putGrammar(gramText, grammarToSearch);
          }
          item.setGrammar(grammarToSearch);
        } else {
          grammarToSearch = item.getGrammar();
        }
      }
      final List<GrammarRule> rules = grammarToSearch.getRulesWithHead(symbol);
      final Iterator<GrammarRule> ruleIter = rules.iterator();
      while (ruleIter.hasNext()) {
        final DottedRule dRule = new DottedRule(ruleIter.next());
        // Predicted states start and end at j. They cover no words until scanned or completed.
        final ChartState newState = new ChartState(dRule, j, j);
        newStates.add(newState);
      }
    }
    return newStates;
  }

  /**
   * Advance an old state over a completed rule, creating a new state for each advanced dotted rule
   *
   * @param k end position of the new states
   */
  public List<ChartState> advanceState(ChartState oldState, int k, ChartState completedState) {
    final List<ChartState> newStates = new ArrayList<ChartState>();
    final int i = oldState.getStart();
    final DottedRule dottedRule = oldState.getDottedRule();
    final DottedRule completedRule = completedState.getDottedRule();
    final List<DottedRule> dRules = dottedRule.advanceFinalDotOverRuleRef(completedRule);
    for (int x = 0; x < dRules.size(); x++) {
      final DottedRule newDot = dRules.get(x);
      final ChartState newState = new ChartState(newDot, i, k);
      newStates.add(newState);
    }
    return newStates;
  }

  /**
   * Find all "prior" states waiting on a ruleref to the completed rule's head and advance them.
   */
  public List<ChartState> completer(ChartState completedState, Chart theChart) {
    final int j = completedState.getStart();
    final int k = completedState.getEnd();
    final DottedRule completedRule = completedState.getDottedRule();
    final GrammarRule unDottedRule = completedRule.getRule();
    final String symbol = unDottedRule.getHead();
    // advance any "old" open items with a ruleref to this head at position 'j' -
    // they can now stretch further to the right, up to the current index "k".
    final List<ChartState> states = theChart.getStatesWithRuleref(symbol, j, unDottedRule.getGrammar());
    final List<ChartState> newStates = new ArrayList<ChartState>();
    final Iterator<ChartState> stateIter = states.iterator();
    while (stateIter.hasNext()) {
      final ChartState oldState = stateIter.next();
      final List<ChartState> tmpStates = this.advanceState(oldState, k, completedState);
      newStates.addAll(tmpStates);
    }
    return newStates;
  }

  public Chart getChart() {
    return this.chart;
  }

  public Set<String> getUsedGrammarURIs() {
    return this.usedGrammarURIs;
  }

  public void setLoader(IGrammarLoader loader) {
    this.grammarLoader = loader;
  }

}
