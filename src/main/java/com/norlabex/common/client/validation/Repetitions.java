package com.norlabex.common.client.validation;

/**
 * '*' and '+' are copied into the regex unchanged; in a {...} range, '-' becomes ','.
 */
public interface Repetitions {

	public static final char REP_ZERO_OR_MORE = '*'; // zero or more repetition.

	public static final char REP_ONE_OR_MORE = '+'; // one or more repetitions.

	public static final char REP_RANGE_OPEN = '{'; // enclosing open bracket, for example in {1,2}.

	public static final char REP_RANGE_CLOSE = '}'; // enclosing end bracket, for example in {1,2}.

}
