/*
 * Keeps a bounded, newest-first list of recent inputs and finds the stored input closest to a new
 * one by word edit distance. Inputs are indexed by their String hash: the list orders the hashes
 * and the map turns each hash back into its text, so both must change together. A lazily created
 * shared instance takes its capacity from the dialogue.parsing.mostrecentinputscachesize property.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

import com.norlabex.systemProperties.SystemProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stores some of the most recent inputs.
 */
public class MostRecentInputsList {

	private final int maxInputs;

	private final List<Integer> inputs;

	private final Map<Integer, String> map;

	private static MostRecentInputsList instance;

	public synchronized static MostRecentInputsList instance() {
		if(instance == null) {
			createInstance();
		}
		return instance;
	}

	public static void createInstance() {
		int cacheSize = Integer.parseInt(SystemProperties.getInstance().getValue("dialogue.parsing.mostrecentinputscachesize"));
		instance = new MostRecentInputsList(cacheSize);
	}

	protected MostRecentInputsList(int max) {

		this.inputs = new ArrayList<Integer>();
		this.map = new HashMap<Integer, String>();

		this.maxInputs = max;
	}

	/**
	 * Example: with "what's up", "hi there" and "hello there" stored newest first, "hey there"
	 * scores 2, 1 and 1, and the tie yields "hello there".
	 */
	public synchronized String getMostSimilarInput(String input) {

		if(size() < 1) return null;

		String mostSimilar = getInput(0);
		int minEditDistance = InputUtils.wordEditDistance(input, mostSimilar);

		for(int i = 1; i < this.size(); i++) {

			String compare = getInput(i);
			int distance = InputUtils.wordEditDistance(input, compare);

			// A tie goes to the older input, which comes later in the list.
			if(distance <= minEditDistance) {
				mostSimilar = compare;
				minEditDistance = distance;
			}
		}

		return mostSimilar;
	}

	public synchronized void addInput(String input) {

		if(this.maxInputs < 1) return;

		Integer key = input.hashCode();

		int position = this.inputs.indexOf(key);

		// If the input is already in the list...
		if(position != -1) {
			// ... remove it, so it is added again as the most recent one.
			this.map.remove(key);
			// The boxed Integer selects List.remove(Object), which removes by value; an int here
			// would remove by index.
			this.inputs.remove(key);
		}

		if(this.inputs.size() == this.maxInputs) {
			Integer evicted = this.inputs.remove(this.maxInputs - 1);
			this.map.remove(evicted);
		}

		this.inputs.add(0, key);
		this.map.put(key, input);
	}

	public String getInput(int n) {
		if(n >= this.size()) return null;

		Object key = this.inputs.get(n);
		return this.map.get(key);
	}

	public int size() {
		return this.inputs.size();
	}
}
