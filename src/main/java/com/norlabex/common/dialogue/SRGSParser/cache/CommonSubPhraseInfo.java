/*
 * Holds one run of words shared by two phrases, and is not changed after construction: its word
 * count, its starting word index in each phrase, and its text with the words joined by single
 * spaces, as InputUtils builds it.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

public class CommonSubPhraseInfo {
	
	private int length;
	private int positionPhrase1;
	private int positionPhrase2;
	private String subPhrase;
	
	public CommonSubPhraseInfo(int length, int pos1, int pos2, String subPhrase) {
		this.length = length;
		this.positionPhrase1 = pos1;
		this.positionPhrase2 = pos2;
		this.subPhrase = subPhrase;
	}

	public int getLength() {
		return length;
	}

	public int getPositionPhrase1() {
		return positionPhrase1;
	}

	public int getPositionPhrase2() {
		return positionPhrase2;
	}

	public String getSubPhrase() {
		return subPhrase;
	}
}
