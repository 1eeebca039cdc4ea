package com.norlabex.common.dialogue.SRGSParser.cache;

import junit.framework.TestCase;

public class MostRecentInputsListTest extends TestCase {

	public void testMostRecentInputsList() {

		MostRecentInputsList inputs = new MostRecentInputsList(2);

		inputs.addInput("hello");
		inputs.addInput("there");
		// Capacity 2, so "hello", the oldest input, is dropped.
		inputs.addInput("matey");

		assertEquals(inputs.size(), 2);
		assertEquals("matey", inputs.getInput(0));
		assertEquals("there", inputs.getInput(1));

		inputs = new MostRecentInputsList(3);

		inputs.addInput("hello");
		inputs.addInput("there");
		inputs.addInput("matey");
		// Re-adding "there" moves it to the front and evicts nothing.
		inputs.addInput("there");

		assertEquals(3, inputs.size());
		assertEquals("there", inputs.getInput(0));
		assertEquals("matey", inputs.getInput(1));
		assertEquals("hello", inputs.getInput(2));
	}

	public void testAddInputsMaxIsZero() {

		MostRecentInputsList inputs = new MostRecentInputsList(0);

		// A max of 0 makes addInput store nothing.
		inputs.addInput("hello");

		assertEquals(0, inputs.size());
	}

	public void testGetMostSimilarInput() {

		MostRecentInputsList inputs = new MostRecentInputsList(3);

		inputs.addInput("hello there");
		inputs.addInput("hi there");
		inputs.addInput("what's up");

		// "hey there" is one word substitution from both older inputs. The expected result is the
		// oldest one.
		assertEquals("hello there", inputs.getMostSimilarInput("hey there"));
		// "what's happening" differs from "what's up" by one word and from the others by two.
		assertEquals("what's up", inputs.getMostSimilarInput("what's happening"));
	}

	public void testGetMostSimilarInputClosestAndReAddAfterEviction() {

		MostRecentInputsList inputs = new MostRecentInputsList(3);

		inputs.addInput("a b x y");
		inputs.addInput("a b c d");
		inputs.addInput("a x y z");

		// Distances to "a b c e": 3 for the newest input, 1 for the middle one, 2 for the oldest.
		assertEquals("a b c d", inputs.getMostSimilarInput("a b c e"));

		// "p q" evicts "a b x y"; re-adding "p q" then moves it to the front and evicts nothing.
		inputs.addInput("p q");
		inputs.addInput("p q");
		assertEquals("p q", inputs.getInput(0));
		assertEquals("a x y z", inputs.getInput(1));
		assertEquals("a b c d", inputs.getInput(2));
	}
}
