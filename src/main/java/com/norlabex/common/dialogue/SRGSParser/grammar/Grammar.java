package com.norlabex.common.dialogue.SRGSParser.grammar;

import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class to hold a Grammar.  This means that this class holds a list of Rules that can be used
 * as a grammar.  This class contains utility methods for
 * adding and extracting rules to and from the Grammar.
 * 
 */
public class Grammar{

  /**
   * The Grammar Loader to be used when parsing.
   */
  private IGrammarLoader loader = null;
  
  /**
   * The list of rules for this grammar.
   */
  private List<Object> rules = new ArrayList<Object>();

  /**
   * This keeps a mapping of head names to rules with that head name (allowing for fast retrieval).
   */
  private HashMap<String, List<GrammarRule>> headMap = new HashMap<String, List<GrammarRule>>();

  /**
   * Root category for the parse
   */
  private String rootCategory = null;

  /**
   * Holder for the global semantic tags
   */
  private List<ISemanticTag> globalTags = new ArrayList<ISemanticTag>();

  /**
   * Grammar loading and parsing utilities
   */
  private GrammarUtils grammarUtils = GrammarUtils.getInstance();
  
  /**
   * Constructs a grammar with an inputStream that has the grammar
   * @param grammar the input stream holding the grammar
   */
  public Grammar(InputStream grammar) {
      buildRules(grammarUtils.loadSRGSGrammar(grammar));
  }

  /**
   * Constructs a grammar with a string holding the grammar
   * @param grammar the string holding the grammar
   */
  public Grammar(String grammar) {
      buildRules(grammarUtils.loadSRGSGrammar(grammar));
  }

  /**
   * Constructs a grammar with a string holding the grammar and the
   * loader to use for referenced grammars
   * @param grammar the string holding the grammar
   * @param loader the grammar loader to use
   */
  public Grammar(String grammar, IGrammarLoader loader) {
      // The loader field is set first. The same loader is then passed to rule processing instead
      // of the repository one.
      this.loader = loader;
      buildRules(grammarUtils.loadSRGSGrammar(grammar), loader);
  }

  /**
   * Constructs an empty grammar.
   */
  public Grammar() {
  }
  
  /**
   * Method to get the global semantic tags
   * @return the global semantic tags for this grammar
   */
  public List<ISemanticTag> getGlobalTags() {
      return globalTags;
  }
  
  /**
   * Sets the global semantic tags
   * @param tags the tags to be used.
   */
  public void setGlobalTags(List<ISemanticTag> tags) {
      globalTags = tags;
  }

  /**
   * Returns the current grammar loader
   * @return the grammar loader, or null if none was set
   */
  public IGrammarLoader getLoader() {
	  return loader;
  }

  /**
   * Builds the rules of this grammar from an XML document,
   * using the repository grammar loader
   * @param doc XML parsed document for the grammar
   */
  private void buildRules(Document doc) {
	  loader = RepositoryGrammarLoader.getGrammarLoader();
	  buildRules(doc, loader);
  }

  /**
   * Builds the rules of this grammar from an XML document
   * @param doc XML parsed document for the grammar
   * @param loader the grammar loader used while processing the rules
   */
  @SuppressWarnings("unchecked")
private void buildRules(Document doc, IGrammarLoader loader) {
      globalTags.addAll(grammarUtils.getGlobalTags(doc));
      NodeList grammarNodes = doc.getElementsByTagName("grammar");
      // The root attribute of the first grammar element is optional; without it no root category
      // is set.
      Node rootNode = grammarNodes.item(0).getAttributes().getNamedItem("root");
      // Example: root "main" becomes "#main". addRules, in contrast, stores the first rule's head
      // without a "#".
      if (rootNode != null) {
          setRootCategory("#" + rootNode.getNodeValue());
      }

      // This finds every rule element anywhere in the document, in document order.
      NodeList ruleNodes = doc.getElementsByTagName("rule");

      for (int i = 0; i < ruleNodes.getLength(); i++) {
          // One rule element can produce several GrammarRules, so they are all added.
          List<GrammarRule> moreRules = grammarUtils.processRule(ruleNodes.item(i), loader, this);
          rules.addAll(moreRules);
      }    	
  }

  /**
   * Constructs a grammar with a list of GrammarRules, which it uses
   * to initialize the grammar.  There is no check in this method
   * that there are no circular rules or undefined rule references
   * used in the rule definitions.  Thus this is the possibility
   * for an infinite loop on generation of parses.
   * 
   * @param rules the rules to initialize the grammar with.
   */
  public Grammar(List<GrammarRule> rules){
      // The list must not be empty, because addRules reads its first element.
      addRules(rules);
  }

  /**
   * Gets all the Rules in this grammar
   */
  public List<Object> getRules(){
    return rules;
  }

  /**
   * Adds Rules to the grammar.
   * 
   * @param rules
   *            the list of Rules to add.
   */
  public void addRules(List<GrammarRule> rules) {
      Iterator<GrammarRule> iter = rules.iterator();
      while (iter.hasNext()) {
          addRule(iter.next());
      }
      // The root becomes the head of the first rule in the list. An empty list throws
      // IndexOutOfBoundsException.
      rootCategory = rules.get(0).getHead();
  }

  public void setRootCategory(String category){
      rootCategory = category;
  }

  /**
   * Adds a Rule to the grammar.
   * 
   * @param rule
   *            the Rule to add.
   */
  public void addRule(GrammarRule rule) {
      rules.add(rule);
      headMap.remove(rule.getHead().toLowerCase());
      rule.setGrammar(this);
  }


  /**
   * Gets the list of Rules with the given name.
   * 
   * @param head the head name
   * @return the list of rules with the proper head name, which is empty
   *         if there are no appropriate rules.
   */
  public List<GrammarRule> getRulesWithHead(String head) {
      // Lookup ignores case, so "Main" and "main" share one cache entry.
      String hd = head.toLowerCase();
      List<GrammarRule> matchingRules = headMap.get(hd);      
      if (matchingRules != null) {
          return matchingRules;
      }
      matchingRules = new ArrayList<GrammarRule>();
	  for (int i = 0; i < rules.size(); i++) {
	      // Every entry in rules is assumed to be a GrammarRule; any other object makes this cast
	      // throw.
	      GrammarRule rule = (GrammarRule) rules.get(i);
	      if (rule.getHead().equalsIgnoreCase(head)) {
	          matchingRules.add(rule);
	      }
	  }
      // The cached list is returned as is on later calls. addRule drops the cached entry for its
      // head, so the list is rebuilt on the next call.
      headMap.put(hd, matchingRules);
      return matchingRules;
  }

public String getRootCategory(){
  return rootCategory;
}
  /**
   * Allows the Grammar Loader to be set.
   * @param loader the loader to use.
   */
  public void setLoader(IGrammarLoader loader) {
	  this.loader = loader;
  }
}
