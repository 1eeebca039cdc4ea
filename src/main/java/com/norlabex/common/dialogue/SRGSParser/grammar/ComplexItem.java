package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class for the representation of an interior rule definition.  In SRGS, these
 * rules are defined using <item>  tags.
 * 
 */
public final class ComplexItem implements IGrammarRuleItem, Cloneable {

    /**
     * Private type name for the class.
     */
    private static final String TYPE = "ComplexItem";

    /**
     * Holds the list of children for this item.
     */
    private List<IGrammarRuleItem> children;

    /**
     * Holds the part of speech tags associated with this rule.
     */
    private String POSTags = "";

    /**
     * Holds the bounds for this rule.
     */
    private RepeatBounds bounds;

    /**
     * A hash code calculating prime.
     */
    private static int HASH_PRIME = 1000003;
    
    /**
     * Map for holding cache of expansions
     */
    private static Map<ComplexItem, Set<String>> expansionsMap = new HashMap<ComplexItem, Set<String>>();
    
    /**
     * Default constructor.
     * 
     */
    public ComplexItem() {
        // Bounds 1-1 mean the item must occur exactly once.
        this(new ArrayList<IGrammarRuleItem>(), "", new RepeatBounds(1,1));
    }

    /**
     * Constructor with a list of children.
     * 
     * @param childItems
     *            the list of children for this rule.
     */
    public ComplexItem(List<IGrammarRuleItem> childItems) {
        this(childItems, "", new RepeatBounds(1,1));
    }    

    /**
     * Constructor with a list of children and tags.
     * 
     * @param childItems the list of children for this rule.
     * @param tags the POS tags for this rule.
     */
    public ComplexItem(List<IGrammarRuleItem> childItems, String tags) {
        this(childItems, tags, new RepeatBounds(1,1));
    }

    /**
     * Constructor with a list of children, part of speech tags, and bounds.
     * 
     * @param childItems
     *            the list of children for this rule.
     * @param tags
     *            the POS tags for this rule.
     * @param repeatBounds
     *            the bounds on the rule.
     */
    public ComplexItem(List<IGrammarRuleItem> childItems, String tags, RepeatBounds repeatBounds) {
       // The list is kept, not copied, so addChild also changes the caller's list, and the
       // caller's changes show up here.
       this.children = childItems;
       // A null tag string becomes "", so equals and hashCode can call POSTags methods without a
       // null check.
       if (tags != null) {
           POSTags = tags;
       }
       this.bounds = repeatBounds;
    }
    
    /**
     * Returns the text of this rule item.  For the simplest
     * case, this will be null.
     * 
     * @return the text for this item, which is null.
     */
    public String getText() {
        return null;
    }

    /**
     * Returns the POSTags for this rule.
     * 
     * @return the POS tags for the items children.
     */
    public String getPOSTags() {
        return POSTags;
    }

    /**
     * setText method for this rule.  Since this is a
     * ComplexRule it doesn't accept raw text so this method
     * is a no-op. 
     * 
     * @param t text parameter to set for this rule.  Since this
     * is a ComplexRule the parameter has no meaning. 
     */
    public void setText(String t) {        
    }
    
    /**
     * Sets the bounds for this rule, which specify how
     * the rule can be used in other rules.
     * 
     * @param rb
     *            the new bounds for this rule.
     */
    public void setBounds(RepeatBounds rb){
        bounds = rb;
    }
    
    /**
     * Returns the bounds for this rule.
     * 
     * @return the rule's repeat bounds.
     */
    public RepeatBounds getBounds() {
        return bounds;
    }

    /**
     * Compares two rules for equality.
     * 
     * @param other
     *            the other rule to check against.
     */
    public boolean equals(Object other) {
        // Equality needs the same bounds, the same tags and equal children in the same order.
        if (!(other instanceof ComplexItem)) {
            return false;
        }
        ComplexItem citem = (ComplexItem)other;
        if (!bounds.equals(citem.getBounds())) {
            return false;
        }
        if (!POSTags.equals(citem.POSTags)) {
            return false;
        }
        if(children.size() != citem.children.size()) {
            return false;
        }

        for(int i=0; i < children.size(); i++) {
            if(!children.get(i).equals(citem.children.get(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns the hash code for this rule.  It is based
     * on the POS tags and the hash codes of its children.
     * 
     * @return the hash code for this rule item.  
     */
    public int hashCode() {
        int result = 0;
        Iterator<IGrammarRuleItem> iter = children.iterator();
        // Bounds are left out of the hash, so items that differ only in bounds hash alike but are
        // still unequal. Example: with no children and tags "", result is 1000003 + 0 = 1000003.
        // Each child multiplies by 1000003 first, and int overflow wraps silently.
        result = HASH_PRIME + POSTags.hashCode();
        while(iter.hasNext()) {
            IGrammarRuleItem item = iter.next();
            result = HASH_PRIME*result + item.hashCode();
        }
        return TYPE.hashCode() + result;
    }

    
    /**
     * Gets the list of children for this item.
     * 
     * @return the list of children for this item.
     */
    public List<IGrammarRuleItem> getChildren() {
        return children;
    }
    
    /**
     * Gets the child at the given position in the list of children.
     * 
     * @param n the position of the child, starting at zero.
     * @return the child at the given position.
     */
    public IGrammarRuleItem getChild(int n) {
        return children.get(n);
    }
    
    /**
     * Copies this item.  The list of children is copied, but the
     * child items themselves are shared with the original.
     * 
     * @return a copy of this item with its own list of children.
     */
    public ComplexItem clone() {
        // The copy is always an ArrayList, whatever List type the children were given in.
        List<IGrammarRuleItem> list = new ArrayList<IGrammarRuleItem>(children);
        // The bounds object is shared with the original, not copied.
        return new ComplexItem(list, POSTags, bounds);
    }
    
    /**
     * Replaces all rule references with a given text with another, new one.
     * 
     * @param symbol the text of the references to be changed.
     * @param replacement the text to put into the references, replacing the symbol.
     */
    public void replaceSymbol(String symbol, String replacement) {
        Iterator<IGrammarRuleItem> iter = children.iterator();
        while(iter.hasNext()) {
            IGrammarRuleItem item = iter.next();
            item.replaceSymbol(symbol, replacement);
        }
    }    
    
    /**
     * Returns the string representation of this object,
     * including the representation of its children.  It
     * uses the SRGS XML notation.  
     * 
     * @return the rule's string representation. 
     */
    public String toString() {
        // Example: bounds 1-1 with one text child "hello" gives <item repeat="1-1"> then a
        // newline, four spaces, hello and </item>.
        StringBuilder builder = new StringBuilder("<item repeat=\"");
        builder.append(bounds.getLower()).append("-").append(bounds.getUpper()).append("\">");
        Iterator<IGrammarRuleItem> iter = children.iterator();
        while(iter.hasNext()) {
            builder.append("\n    ");
            IGrammarRuleItem item = iter.next();
            builder.append(item.toString());
        }
        builder.append("</item>");
        return builder.toString();
    }

    /**
     * Returns the type for this class.
     * 
     * @return the type of item for this rule item.
     */
    public String getItemType(){
        return ("Complex");
    }
    
    /**
     * Returns whether this item has children or not.
     * 
     * @return true if this item has children, false otherwise.
     */
    public boolean hasChildren(){
        if (children == null) {
            return false;
        } else if (children.size() < 1) {
            return false;
        }
        return true;
    }
    
    /**
     * Method to return the set of expansions implied
     * by this rule.  This is done recursively and brute force,
     * i.e., it just generates the entire set of possible
     * expansions.  If the number of expansions is very large,
     * this could take up too much memory.
     * 
     * @return the set of expansions as string
     */
    public Set<String> getExpansions() {
    	// The static cache is keyed by equals/hashCode and returns the cached set itself. Equal
    	// items share one set, and changing the returned set changes the cache.
    	Set<String> results = expansionsMap.get(this);
    	if (results != null) {
    		return results;
    	} else {
    	    results = new HashSet<String>();
        	int lower = bounds.getLower();
        	int upper = bounds.getUpper();
        	// Bounds 0-0 give an empty set, not a set holding "". This result is not cached.
        	if (lower == upper && lower == 0) {
        	    return results;    		
        	} else {
        	    // With no children the only expansion is "", whatever the bounds other than 0-0.
        	    // This result is not cached either.
        	    if (children.isEmpty()) {
        	        results.add(""); 
        	        return results;
        	    }
                Set<String> expansions = GrammarUtils.getInstance().generateExpansions(children, toString());  
                System.out.println("Got " + expansions.size() + "expansions for item: " + toString());
        	    Iterator<String> expansionsIter = expansions.iterator();
        	    while(expansionsIter.hasNext()) {
        	        String expansion = expansionsIter.next();	        	    	
        	    	// An optional 0-1 item adds "" next to each expansion. The set keeps only one
        	    	// "".
        	    	if (lower == 0 && upper == 1) {
            			// optional item: the empty expansion is also allowed
            			results.add("");
        	    	} else if (lower == 1 && upper == 1) {
        	    	    // do nothing
        	    	} else {
        	    	    // Other bounds wrap the expansion. Example: "hello" with 1-2 gives
        	    	    // "[hello](1,2)"; with upper -1 it gives "[hello](1,unbounded)".
        	    	    expansion = "[" + expansion + "]";
                    	expansion += "(" + lower + ",";
        	    		if (upper == RepeatBounds.UNBOUNDED) {
        	    			expansion += "unbounded";           		
        	    		} else {
        	    			expansion += upper;
        	    		}
                    	expansion += ")";
        	    	}
        	    	results.add(expansion);
        	    }
        	    // The set is cached under the item's current hash. A later addChild changes that
        	    // hash, so the entry is no longer found for this item.
        	    expansionsMap.put(this, results);
                System.out.println("Returning " + results.size() + " expensions for item: " + toString());
        	    return results;
        	}    		
    	}	
    }
    
    /**
     * Adds a child to this rule item's list of children.
     * 
     * @param item the child to add.
     */
    public void addChild(IGrammarRuleItem item) {
        // This adds to the list given to the constructor. It also changes equals and hashCode for
        // this item.
        children.add(item);
    }
    
    /**
     * Replaces all the rule references within this rule with ones that
     * have the correct grammar.
     * 
     * @param grammar the Grammar that the referenced rules can be found in.
     */
    public void replaceRulerefGrammars(Grammar grammar) {
        GrammarUtils.getInstance().replaceRulerefGrammars(children, grammar);
    }
}
