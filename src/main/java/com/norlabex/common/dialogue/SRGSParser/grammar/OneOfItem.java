package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Represents an one of element for the SRGS XML spec:
// <one-of>
public final class OneOfItem implements IGrammarRuleItem, Cloneable 
{
    //The alternative child items, any one of which may match
    private List<IGrammarRuleItem> children;

    //Prime number for calculating the hash
    private static int HASH_PRIME = 1000003;
    /**
     * Same text as IGrammarRuleItem.ONEOF. It is returned by getItemType and added into hashCode.
     */
    private static String TYPE = "OneOf";
    
    /**
     * Create a new OneOfItem with the specified child items. The OneOfItem is essentially
     * a list of items, any one of which might be the next matching item, typically a list of ruleRef
     * or words.
     *
     * @param children
     */
    public OneOfItem(List<IGrammarRuleItem> children) 
    {
        // The list is stored, not copied, so later changes made by the caller show in this item.
        // OneOfItemTest relies on this.
        this.children = children;
    }

    /**
     * Create a one of item with no children - used for some test cases
     */
    public OneOfItem() 
    {
        this.children = new ArrayList<IGrammarRuleItem>();
    }
    
    //Inherited description
    @Override
    public String getText() 
    {
        // The item has no text of its own; all matching words come from its children.
        return null;
    }
	
    /**
     * Ignored for OneOfItem - as it does not hold string data
     *
     * @param text
     */
    @Override
    public void setText(String text) 
    {
    	//Nothing to do as item is a container for other CompoundItems
    }

    //Inherited description
    @Override
    public boolean equals(Object item) 
    {
        if (item instanceof OneOfItem) 
        {
            OneOfItem other = (OneOfItem) item;
            if (this == other) 
            {
                return true;
            }
            //Check both source and children are equivalent
            if (this.getChildren().size() != other.getChildren().size()) 
            {
                return false;
            }
            //Compare all children
            for (int i = 0; i < children.size(); i++) 
            {
                // Children are compared as IGrammarRuleItems, so any item type may appear.
                IGrammarRuleItem child = this.getChildren().get(i);
                IGrammarRuleItem othersChild = other.getChildren().get(i);
                if (!child.equals(othersChild)) 
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    //Inherited description
    @Override
    public List<IGrammarRuleItem> getChildren() 
    {
        return this.children;
    }

    //Inherited description
    @Override
    public void replaceSymbol(String oldSymbol, String newSymbol) 
    {
        //Recurse to each child and replace symbol in them
        Iterator<IGrammarRuleItem> iter = children.iterator();
        while (iter.hasNext()) 
        {
            IGrammarRuleItem item = iter.next();
            item.replaceSymbol(oldSymbol, newSymbol);
        }
    }

    //Inherited description
    @Override
    public String getItemType() 
    {
        return TYPE;
    }
    
    //Inherited Description
    @Override
    public boolean hasChildren()
    {
        // A null list counts as having no children.
        if (children == null)
        {
            return false;
        }
        return children.size() > 0;
    }

    //Inherited description
    @Override
    public Set<String> getExpansions() 
    {
        // Duplicate words across alternatives collapse in the set. An empty list gives an empty
        // set.
        HashSet<String> expansions = new LinkedHashSet<String>();
        //Wade over all children and consolidate all expansions to the set
        Iterator<IGrammarRuleItem> iter = children.iterator();
        while (iter.hasNext()) 
        {
            IGrammarRuleItem item = iter.next();
            expansions.addAll(item.getExpansions());
        }
        return expansions;
    }
    
    //Inherited description
    @Override
    public OneOfItem clone() 
    {
        // This is a shallow copy: a new list holding the same child objects. Clones compare equal,
        // but later adds to one list do not reach the other. The copy is always an ArrayList.
        return new OneOfItem(new ArrayList<IGrammarRuleItem>(this.children));
    }

    
    //======== Implemented ==========
    
    /**
     * Add a child item to the OneOfItem 
     *
     * @param item
     */
    public void addChild(ComplexItem item) 
    {
        children.add(item);
    }

    /**
     * Retrieve a child item of the OneOfItem at the specified index
     * 
     * @param i
     * @return ComplexItem 
     */
    public ComplexItem getChild(int i) 
    {
        return (ComplexItem) children.get(i);
    }

    /**
     * Replace Grammar Id references with references to the grammars
     *
     * @param grammar
     */
    public void replaceRulerefGrammars(Grammar grammar) 
    {
        // The recursive walk, including nested OneOfItems, is delegated to GrammarUtils.
        GrammarUtils.getInstance().replaceRulerefGrammars(this.children, grammar);
    }

    /**
     * Get the hash code for the current OneOfItem - calculated from all of its children's
     * hashcodes
     */
    @Override
    public int hashCode() 
    {
        Iterator<IGrammarRuleItem> iter = children.iterator();
        // The hash depends on child order, and int overflow wraps. For example, one child with
        // hash h gives 1000003 + h and an empty list gives 1; TYPE.hashCode() is then added.
        int result = 1;
        while (iter.hasNext()) 
        {
            IGrammarRuleItem item = iter.next();
            result = HASH_PRIME * result + item.hashCode();
        }
        return TYPE.hashCode() + result;
    }
    
    /**
     * Print the OneOfItem as a readable string
     */
    @Override
    public String toString() 
    {
        // Two children print as <oneof>a | b</oneof>. The separator goes only between children.
        StringBuilder result = new StringBuilder("<oneof>");
        for (int i = 0; i < children.size(); i++) 
        {
            result.append(children.get(i));
            if (i < children.size() - 1) 
            {
                result.append(" | ");
            }
        }
        result.append("</oneof>");
        return result.toString();
    }
}
