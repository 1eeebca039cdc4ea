package com.norlabex.common.channel.dialogue;

import FESI.Data.ESValue;
import FESI.Data.ESWrapper;
import FESI.Interpreter.Evaluator;

import com.norlabex.common.bpd.base.FieldDefinition;

/**
 * Class containing utility methods for accessing and setting argument names and
 * values for the action code that will be invoked upon recognition of an
 * utterance.
 *  
 */
public class MatchActionParameters {
	
	/**
	 * Names of the the action call arguments 
	 */
	protected static FieldDefinition[] argNames;

	/**
	 * Number of arguments to the action
	 */
	protected static int numArgs = 1;

	static {
		// Index 0 is named explicitly, so numArgs must stay at least 1. The names array and the
		// values from getArgValues are parallel, with the same length and order.
		FieldDefinition[] newArgNames = new FieldDefinition[numArgs];
		for (int i = 0; i < numArgs; i++) {
			newArgNames[i] = new FieldDefinition();
		}
		newArgNames[0].setName("parseResult");
		argNames = newArgNames;
	}

	/**
	 * Returns the action argument values based on the match action
	 * 
	 * @param info
	 *            the match action information
	 * @return the argument values
	 */
	public static ESValue[] getArgValues(MatchActionInfo info, Evaluator evaluator) {
		// Slot 0 stays null when there is no parse result.
		ESValue[] argValues = new ESValue[numArgs];
		if (info.getParseResult() != null) {
			argValues[0] = new ESWrapper(info.getParseResult(), evaluator); 
		}
		return argValues;
	}
	
	/**
	 * Returns the action argument names
	 * 
	 * @return the argument names
	 */
	public static FieldDefinition[] getArgNames() {
		return argNames;
	}
	
}
