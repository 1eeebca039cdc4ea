package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

public class OptionTreeTest extends TestCase
{
	public void testOptionTreeBuilderSameSize()
	{
		List<String> options = new ArrayList<String>();
		options.add("hello there");
		options.add("hello people");
		// No option is empty, so the root is not optional. Both options share "hello", so the root
		// has exactly one sub-tree.
		OptionTree tree = OptionTree.buildTree(options);
		// root should be empty and not optional
		assertFalse(tree.areSubTreesOptional());
		assertEquals("", tree.getToken());

		List<OptionTree> subTrees = tree.getSubTrees();
		// only one first word in the options
		assertEquals(1, subTrees.size());

		OptionTree subTree = subTrees.get(0);
		// first word should be hello
		assertEquals("hello", subTree.getToken());
		subTrees = subTree.getSubTrees();

		// should be two sub-trees that are leaf nodes
		// need to check those nodes for the correct tokens and optional flags
		assertEquals(2, subTrees.size());

		// Sub-tree order comes from a HashMap, so the check accepts "people" and "there" in either
		// position and only requires the two to differ.
		subTree = subTrees.get(0);
		// Leaves are optional because each was built from the option list [""].
		assertTrue(subTree.areSubTreesOptional());
		String peopleOrThere = subTree.getToken();
		String expected = "";
		if ("people".equals(peopleOrThere))
		{
			expected = "there";
		}
		else if ("there".equals(peopleOrThere))
		{
			expected = "people";
		}
		else
		{
			fail("Expected people or there but was " //
					+ peopleOrThere);
		}
		assertTrue(subTree.getSubTrees().isEmpty());

		subTree = subTrees.get(1);
		assertTrue(subTree.areSubTreesOptional());
		assertEquals(expected, subTree.getToken());
		assertTrue(subTree.getSubTrees().isEmpty());

	}

	public void testOptionTreeBuilderDifferentSizes()
	{
		List<String> options = new ArrayList<String>();
		options.add("hello");
		options.add("hello there");
		// "hello" leaves "" after its first word, which makes the "hello" node optional while the
		// root stays not optional.
		OptionTree tree = OptionTree.buildTree(options);
		// root should be empty, but NOT optional
		assertEquals("", tree.getToken());
		assertFalse(tree.areSubTreesOptional());

		List<OptionTree> subTrees = tree.getSubTrees();
		// only one first word in the options
		assertEquals(1, subTrees.size());

		OptionTree subTree = subTrees.get(0);
		// first word should be hello
		assertTrue(subTree.areSubTreesOptional());
		assertEquals("hello", subTree.getToken());
		subTrees = subTree.getSubTrees();

		// should be one sub-tree that is a leaf node
		// need to check that node for correct token
		assertEquals(1, subTrees.size());

		subTree = subTrees.get(0);
		assertEquals("there", subTree.getToken());
	}

	public void testFirstWord()
	{
		assertEquals("first", OptionTree.firstWord("first"));
		assertEquals("firstword", OptionTree.firstWord("firstword second"));
		assertEquals("first", OptionTree.firstWord("first word"));
		// Leading whitespace is trimmed before splitting, so " first word" gives the same result
		// as "first word".
		assertEquals("first", OptionTree.firstWord(" first word"));
	}

	public void testRemoveFirstWord()
	{
		assertEquals("", OptionTree.removeFirstWord("first"));
		assertEquals("second", OptionTree.removeFirstWord("firstword second"));
		assertEquals("word", OptionTree.removeFirstWord("first word"));
		assertEquals("word", OptionTree.removeFirstWord(" first word"));
	}

	public void testBuildFirstWordsMap()
	{
		List<String> options = new ArrayList<String>();
		options.add("Arlo Pembry");
		options.add("Arlo Quint");
		options.add("Arlo Rudd");
		options.add("Bexley Stoll");
		options.add("Bexley Tarn");
		Map<String, List<String>> firstWordsMap = OptionTree
				.buildFirstWordsMap(options);
		// Only the keys are checked. The values would be the remainders, such as Pembry, Quint and
		// Rudd for Arlo.
		Set<String> firstWords = firstWordsMap.keySet();
		// only two first terms needed
		assertEquals(2, firstWords.size());
		assertTrue(firstWords.contains("Arlo"));
		assertTrue(firstWords.contains("Bexley"));
	}

	public void testOptionTree()
	{
		ArrayList<OptionTree> emptyList = new ArrayList<OptionTree>();
		OptionTree tree = new OptionTree("hello", emptyList, false);
		assertEquals("hello", tree.getToken());
		// assertSame confirms the constructor keeps the caller's list rather than a copy.
		assertSame(emptyList, tree.getSubTrees());
		assertFalse(tree.areSubTreesOptional());

		tree = new OptionTree("hello", emptyList, true);
		assertTrue(tree.areSubTreesOptional());
	}

	public void testEquals()
	{
		// check equality self and basic equality
		OptionTree tree = new OptionTree("hello", //
				new ArrayList<OptionTree>(), false);
		assertEquals(tree, tree);

		OptionTree tree2 = new OptionTree("hello", //
				new ArrayList<OptionTree>(), false);
		assertEquals(tree, tree2);
		assertNotSame(tree, tree2);

		// check against different optional flags
		assertFalse(tree.equals(new OptionTree("hello", //
				new ArrayList<OptionTree>(), true)));

		// check against different tokens
		assertFalse(tree.equals(new OptionTree("hallo", //
				new ArrayList<OptionTree>(), false)));

		// check against different subtrees
		List<OptionTree> list = new ArrayList<OptionTree>();
		list.add(new OptionTree("aargh", //
				new ArrayList<OptionTree>(), false));
		assertFalse(tree.equals(new OptionTree("hello", //
				list, false)));
	}

	public void testHashCode()
	{
		// check same is same as self and basic
		OptionTree tree = new OptionTree("hello", //
				new ArrayList<OptionTree>(), false);
		assertEquals(tree.hashCode(), tree.hashCode());

		OptionTree tree2 = new OptionTree("hello", //
				new ArrayList<OptionTree>(), false);
		assertEquals(tree.hashCode(), tree2.hashCode());
		assertNotSame(tree, tree2);

		// check against different object flags
		OptionTree optionTree = new OptionTree("hello", //
				new ArrayList<OptionTree>(), true);
		assertFalse(tree.equals(optionTree));
		// These inequalities hold for these particular values. The hashCode contract itself only
		// requires equal trees to share a hash.
		assertTrue(tree.hashCode() != optionTree.hashCode());

		// check against different tokens
		optionTree = new OptionTree("hallo", //
				new ArrayList<OptionTree>(), false);
		assertFalse(tree.equals(optionTree));
		assertTrue(tree.hashCode() != optionTree.hashCode());

		// check against different subtrees
		List<OptionTree> list = new ArrayList<OptionTree>();
		list.add(new OptionTree("aargh", //
				new ArrayList<OptionTree>(), false));
		// This last case checks equality only, not the hash code.
		assertFalse(tree.equals(new OptionTree("hello", //
				list, false)));
	}
}
