/*
 * Builds a transportable command from an ID, an integer argument and two string arguments, using
 * the inherited setters. The shorter constructors default the integer argument to -1 and the
 * second string to empty.
 */
package com.norlabex.pk.ecmas.common;

import com.norlabex.common.client.grasp.COMMAND_Transportable;

public class Command extends COMMAND_Transportable {

	private static final long serialVersionUID = 6908657206427033618L;

	public Command() {
		super();
	}
	
	/**
	 * For example, new Command(5, "x") gives the integer argument -1, the first string "x" and the
	 * second string "".
	 */
	public Command(int commandID, String commandCharArg) {
		this(commandID, -1, commandCharArg, "");
	}
	
	public Command(int commandID, int commandArg, String commandCharArg, String commandCharArg2) {
		setCommandID(commandID);
		setCommandCharArg(commandCharArg);
		setCommandCharArg2(commandCharArg2);
		setCommandArg(commandArg);
	}
	
	public Command(int commandID, int commandArg, String commandCharArg) {
		this(commandID, commandArg, commandCharArg, "");
	}
}
