/*
 * Compares phrases word by word after splitting them on runs of whitespace, matching words
 * case-sensitively with String.equals. The edit distance is a Levenshtein table built over word
 * arrays. The common-run finder keeps only two rows of its table, and the recursive search calls
 * that finder again on the word regions around each match. Reported positions are word indexes
 * into the full arrays.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;

import java.util.ArrayList;
import java.util.List;

public class InputUtils {

	/**
	 * Example: "bye now" against "hello there" needs two substitutions, giving 2; "hello" against
	 * "hello there" needs one insertion, giving 1.
	 */
	public static int wordEditDistance(String input1, String input2) {

		String[] phrase1 = input1.split("\\s+");
		String[] phrase2 = input2.split("\\s+");

		return levenshteinDistance(phrase1, phrase2);
	}

	private static int minimum(int a, int b, int c) {
		int mi;
		mi = a;
		if (b < mi) {
			mi = b;
		}
		if (c < mi) {
			mi = c;
		}
		return mi;

	}

	// Levenshtein distance computed over words instead of characters.
	private static int levenshteinDistance(String[] s, String[] t) {
		int d[][]; // matrix
		int n; // length of s
		int m; // length of t
		int i; // iterates through s
		int j; // iterates through t
		String s_i; // ith word of s
		String t_j; // jth word of t
		int cost; // cost

		// Step 1

		n = s.length;
		m = t.length;
		if (n == 0) {
			return m;
		}
		if (m == 0) {
			return n;
		}
		d = new int[n + 1][m + 1];

		// Step 2

		for (i = 0; i <= n; i++) {
			d[i][0] = i;
		}

		for (j = 0; j <= m; j++) {
			d[0][j] = j;
		}

		// Step 3

		for (i = 1; i <= n; i++) {

			s_i = s[i - 1];

			// Step 4

			for (j = 1; j <= m; j++) {

				// Each cell takes the cheapest of three moves: deleting s_i, inserting t_j, or
				// substituting one for the other, where equal words substitute for free. d[i][j]
				// is then the distance between the first i words of s and the first j words of t.
				t_j = t[j - 1];

				// Step 5

				if (s_i.equals(t_j)) {
					cost = 0;
				} else {
					cost = 1;
				}

				// Step 6

				d[i][j] = minimum(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1] + cost);

			}

		}

		// Step 7

		return d[n][m];

	}

	public static CommonSubPhraseInfo longestCommonPhrase(String phrase1, String phrase2) {
		String[] phrase1Arr = phrase1.split("\\s+");
		String[] phrase2Arr = phrase2.split("\\s+");

		return findLongestCommonPhrase(phrase1Arr, phrase2Arr, 0, phrase1Arr.length, 0, phrase2Arr.length);
	}

	/**
	 * Only the previous row is kept. next[j] holds the length of the shared run that ends at word
	 * i of a and word j of b, counted within the regions, and it is built from last[j-1]. An empty
	 * region returns the zero-length result.
	 */
	private static CommonSubPhraseInfo findLongestCommonPhrase(String[] a, String[] b, int aStart, int aEnd, int bStart, int bEnd) {
		int m, n;
		int last[], next[];
		int i, j, k, pos, len;
		CommonSubPhraseInfo ret;

		m = aEnd - aStart;
		n = bEnd - bStart;

		last = new int[n];
		for (i = 0; i < last.length; i++) {
			last[i] = 0;
		}

		next = new int[n];
		len = 0;
		ret = new CommonSubPhraseInfo(0, 0, 0, "");

		for (i = 0; i < m; i++) {
			for (j = 0; j < n; j++) {
				if (a[i + aStart].equals(b[j + bStart])) {
					next[j] = 1;
					if (j > 0) {
						next[j] += last[j - 1];
					}

					// The strict comparison keeps the earliest run when several share the top
					// length. Example: for "the man walks down the road" and "she runs up the road
					// quickly", "the" is first recorded at (0,3); at i=5, j=4 the run grows to 2,
					// giving "the road" at positions 4 and 3.
					if (next[j] > len) {
						len = next[j];
						IAppendable phrase = AppendableFactory.createAppendable(len * 2, 100);
						pos = j - (len) + 1;
						for (k = 0; k < len; k++) {
							phrase.append(b[pos + bStart]);
							
							if (k < len -1) {
								phrase.append(" ");
							}
							
							pos++;
						}
						ret = new CommonSubPhraseInfo(len, i - len + 1 + aStart, j - len + 1 + bStart, phrase.toString());
					}
				}
			}

			last = next;
			next = new int[n];
		}

		return ret;
	}

	public static List<CommonSubPhraseInfo> nonOverlappingCommonPhrases(String phrase1, String phrase2) {

		String[] phrase1Arr = phrase1.split("\\s+");
		String[] phrase2Arr = phrase2.split("\\s+");

		return findNonOverlappingCommonPhrases(phrase1Arr, phrase2Arr, 0, phrase1Arr.length, 0, phrase2Arr.length);
	}

	private static List<CommonSubPhraseInfo> findNonOverlappingCommonPhrases(String[] phrase1, String[] phrase2, int phrase1Start, int phrase1End, int phrase2Start, int phrase2End) {

		List<CommonSubPhraseInfo> result = new ArrayList<CommonSubPhraseInfo>();

		CommonSubPhraseInfo info = findLongestCommonPhrase(phrase1, phrase2, phrase1Start, phrase1End, phrase2Start, phrase2End);

		if (info.getSubPhrase().equals("")) {
			return result;
		}

		int positionPhrase1 = info.getPositionPhrase1();
		int positionPhrase2 = info.getPositionPhrase2();
		int phraseLength = info.getLength();

		// search the regions before and after the match in both phrases

		if (positionPhrase1 > phrase1Start && positionPhrase2 > phrase2Start) {

			result.addAll(findNonOverlappingCommonPhrases(phrase1, phrase2, phrase1Start, positionPhrase1, phrase2Start, positionPhrase2));
		}

		if (positionPhrase1 > phrase1Start && positionPhrase2 + phraseLength < phrase2End) {

			result.addAll(findNonOverlappingCommonPhrases(phrase1, phrase2, phrase1Start, positionPhrase1, positionPhrase2 + phraseLength, phrase2End));
		}

		if (positionPhrase1 + phraseLength < phrase1End && positionPhrase2 > phrase2Start) {

			result.addAll(findNonOverlappingCommonPhrases(phrase1, phrase2, positionPhrase1 + phraseLength, phrase1End, phrase2Start, positionPhrase2));
		}

		if (positionPhrase1 + phraseLength < phrase1End && positionPhrase2 + phraseLength < phrase2End) {

			result.addAll(findNonOverlappingCommonPhrases(phrase1, phrase2, positionPhrase1 + phraseLength, phrase1End, positionPhrase2 + phraseLength, phrase2End));
		}

		// The match is appended after everything found in the regions around it, so the longest
		// match of each call comes last.
		result.add(info);

		return result;
	}
}
