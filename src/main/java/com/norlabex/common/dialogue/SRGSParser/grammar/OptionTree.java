package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A tree structure used to represent the first words in each of the options
 * passed. Each subtree of this tree represents a set of options that start
 * with the same first word. When this tree is used for parsing, nodes
 * apart from the root represent the first word of a set of options.
 * 
 */
public class OptionTree
{
	// the word this tree will match
	private String token;

	// possible sub-tree options
	private List<OptionTree> subTrees;

	// true if this tree can be used without a sub-tree
	private boolean subTreesOptional = false;

	// regex pattern used to divide a string into words
	private static Pattern pattern = Pattern.compile("\\s+");

	/**
	 * Build a tree from a list of option strings.
	 * 
	 * @param options - The String values for the options.
	 * @return The root of the tree representing the options, where the root
	 * node contains an empty String.
	 */
	public static OptionTree buildTree(List<String> options)
	{
		// The root's token is always "", so callers match the root's sub-trees against the first
		// word. Example: ["hello", "hello there"] gives "" -> "hello" (optional) -> "there"
		// (optional, no sub-trees).
		return buildTree("", options);
	}

	/**
	 * Build a tree from a list of option strings. This method is intended to
	 * be called recursively, passing the first word of the options as the
	 * token, and the remainder of the options as new options to fill the
	 * subtree beneath it.
	 * 
	 * @param word - The word/token this tree will represent.
	 * @param options - The sub-trees to build from.
	 * @return The OptionTree, where all nodes are in the form
	 * <word>-<list of subOptionTrees>
	 */
	private static OptionTree buildTree(String word, List<String> options)
	{
		// An option list that is exactly [""] yields a node with no sub-trees and the optional
		// flag set, so every leaf is optional.
		boolean subTreesOptional = false;

		// if the options contain an empty string the subtree is optional
		// ie the tree can be used without a sub-tree
		if (options.contains(""))
		{
			subTreesOptional = true;
		}
		// create a list for the sub-trees
		List<OptionTree> subTrees = new ArrayList<OptionTree>();

		// create map of the first words in the options
		Map<String, List<String>> firstWordsMap = buildFirstWordsMap(options);

		// cycle through the map
		Iterator<Map.Entry<String, List<String>>> iter = firstWordsMap
				.entrySet().iterator();
		// Sub-trees follow HashMap iteration order, not the order of the options. Options sharing
		// a first word merge into one sub-tree.
		while (iter.hasNext())
		{
			Map.Entry<String, List<String>> entry = iter.next();
			String firstWord = entry.getKey();
			List<String> newOptions = entry.getValue();
			// recursively build trees from this
			subTrees.add(buildTree(firstWord, newOptions));
		}
		return new OptionTree(word, subTrees, subTreesOptional);
	}

	/**
	 * Take a list of Strings and build a map where each key value
	 * is a first word in the option, and each value is the list of
	 * the following words.
	 * 
	 * @param options - The options whose first words will form the map
	 * @return A map from first words to the remainder of the options
	 * that start with those words
	 */
	protected static Map<String, List<String>> buildFirstWordsMap( //
			List<String> options)
	{
		Map<String, List<String>> theMap = new HashMap<String, List<String>>();
		Iterator<String> iter = options.iterator();
		while (iter.hasNext())
		{
			String option = iter.next();
			// Only the exact empty string marks an option that has run out. Remainders from
			// removeFirstWord are already trimmed, so they become "" once the words are used up.
			if (!option.equals(""))
			{
				// get first word and rest of option
				String firstWord = firstWord(option);
				String remainder = removeFirstWord(option);

				// now associate the remainder with the key which is
				// the first word in the original
				List<String> newOptions = theMap.get(firstWord);
				// first time this key was added, so create new list
				if (newOptions == null)
				{
					newOptions = new ArrayList<String>();
				}
				newOptions.add(remainder);
				// The put is only needed the first time a key is seen; later adds go into the list
				// already held by the map.
				theMap.put(firstWord, newOptions);
			}

		}
		return theMap;
	}

	/**
	 * Remove the first word from the given string. Note that leading
	 * and trailing spaces are ignored.
	 * 
	 * @param option - The String to have its first word removed
	 * @return The string without the first word.
	 */
	protected static String removeFirstWord(String option)
	{
		// Trimming first means any whitespace found lies between words, never before them.
		// Example: " first  word more" gives "word more", and a single word gives "".
		String trimmed = option.trim();
		Matcher matcher = pattern.matcher(trimmed);
		if (matcher.find())
		{
			// return the String starting after the end of the found
			// whitespace
			int pos = matcher.end();
			return trimmed.substring(pos);
		}
		else
		{
			return "";
		}
	}

	/**
	 * Get the first word of the given input String. Leading and trailing
	 * spaces are removed first.
	 * 
	 * @param option - The String to take the first word from
	 * @return The first word, or the whole trimmed String if it has
	 * only one word.
	 */
	protected static String firstWord(String option)
	{
		// Example: " first word" is trimmed to "first word", the whitespace match starts at 5, and
		// the result is "first".
		String trimmed = option.trim();
		Matcher matcher = pattern.matcher(trimmed);
		if (matcher.find())
		{
			// return the String ending at the start of the first space
			int pos = matcher.start();
			return trimmed.substring(0, pos);
		}
		else
		{
			return trimmed;
		}
	}

	/**
	 * Create an OptionTree with the given token and sub-trees.
	 * 
	 * @param token - The token/word this tree represents
	 * @param options - The sub-trees beneath this
	 * @param optionalSubTrees - True if this tree can be used on its own, without
	 * the sub-trees.
	 */
	public OptionTree(String token, List<OptionTree> options, //
			boolean optionalSubTrees)
	{
		this.token = token;
		// The list is stored as given, not copied. Later changes by the caller show in this tree
		// and in equals and hashCode.
		subTrees = options;
		subTreesOptional = optionalSubTrees;
	}

	/**
	 * Get the term this tree represents
	 * 
	 * @return The currently set term
	 */
	public String getToken()
	{
		return token;
	}

	/**
	 * Set the term to be represented by this tree.
	 * 
	 * @param token - The String to be set as the represented token
	 */
	public void setToken(String token)
	{
		this.token = token;
	}

	/**
	 * Get the sub-trees of this tree. These may be an empty list if
	 * this tree has no sub-trees.
	 * 
	 * @return The sub-trees of this tree
	 */
	public List<OptionTree> getSubTrees()
	{
		return subTrees;
	}

	/**
	 * Set the sub-tree options.
	 * 
	 * @param options - The new list of sub-tree options
	 */
	public void setOptions(List<OptionTree> options)
	{
		this.subTrees = options;
	}

	/**
	 * Check if this tree can be used without its sub-trees present.
	 * 
	 * @return True if the sub-trees are optional.
	 */
	public boolean areSubTreesOptional()
	{
		return subTreesOptional;
	}

	/**
	 * Check for equality between this object and another OptionTree
	 * 
	 * @param obj - The other object to compare to this
	 * @return True if the other object is an OptionTree and has the
	 * same token, subTreesOptional flag and list of sub-trees.
	 */
	public boolean equals(Object obj)
	{
		// ensure object is the correct type
		if (!(obj instanceof OptionTree))
		{
			return false;
		}

		if (this == obj)
		{
			return true;
		}

		OptionTree other = (OptionTree) obj;

		// check sub-tree flags are equal
		if (subTreesOptional != other.subTreesOptional)
		{
			return false;
		}

		// check tokens are equal
		if (!token.equals(other.token))
		{
			return false;
		}

		// check sub-trees are the same
		if (!subTrees.equals(other.subTrees))
		{
			// List equality is pairwise and in order, so the same sub-trees in another order make
			// two trees unequal.
			return false;
		}

		return true;
	}

	/**
	 * Evaluate a hashcode for this tree.
	 * 
	 * @return The sum of the token's hashcode and the sub-trees' hashcode
	 * multiplied by a coefficient, plus 1 if the sub-trees are optional.
	 */
	public int hashCode()
	{
		// a large odd prime
		final int coefficient = 1000003;
		// add the token hashcode to the sub-trees hashcode multiplied
		// by the coefficient
		int result = token.hashCode() + coefficient * subTrees.hashCode();
		// if the sub-trees are optional, add 1
		if (subTreesOptional)
		{
			result++;
		}
		// All three fields compared by equals feed in, so equal trees hash equal. The int
		// arithmetic may wrap on overflow.
		return result;
	}
}
