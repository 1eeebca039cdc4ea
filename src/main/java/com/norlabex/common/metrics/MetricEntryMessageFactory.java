package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class MetricEntryMessageFactory {
	//Delimiter
	static String usedDelimiter;

	/**
	 * Gets the entry message corresponding to the parameter line.
	 * @param line A line from the output files
	 * @param delimiter how fields are delimited in the 'well formed' MetricLog file
	 * @return Corresponding MetricEntryMessage to the desc in the line
	 */
	public static MetricEntryMessage getMetricEntryMessage(String line,String delimiter){
		MetricEntryMessage msg = null;
		// StringTokenizer treats every character of delimiter as a separator and skips empty
		// fields, so an empty value shifts all later fields.
		StringTokenizer toks = new StringTokenizer(line,delimiter);
		if (toks.hasMoreTokens() == false) {
			return null;
		}
		// This static field is overwritten on every call that has a first token and is shared by
		// all callers and threads.
		usedDelimiter = delimiter;
		String desc = toks.nextToken();
		if (desc.equals("NAVIGATION_OUT")) {
			msg = new NavigationNodeOutEntry(); 
		} else if (desc.equals("NAVIGATION_IN")) {
			msg = new NavigationNodeInEntry();
		} else if (desc.equals("SESSION_END")) {
			msg = new SessionEndEntry(); 
		} else if (desc.equals("TRANSITION")) {
			msg = new TransitionEntry();
		} else if (desc.equals("SESSION_BEGIN")) {
			msg = new SessionBeginEntry();
		} else if (desc.equals(MDDEntry.MDD)) {
			msg = new MDDEntry(); 
		} else if (desc.equals("NO_MATCH")) {
			msg = new NoMatchEntry(); 
		} else if (desc.equals("NO_INPUT")) {
			msg = new NoInputEntry(); 
		} else if (desc.equals("MIS_MATCH")) {
			msg = new MisMatchEntry(); 
		} else if (desc.equals("FIELD_FILLED")) {
			msg = new FieldFilledEntry(); 
		} else if (desc.equals("HANGUP")) {
			msg = new HangupEntry();
		} else {
			// An unknown description returns null.
			return null;
		}
		// A line with too few fields makes nextToken throw NoSuchElementException.
		msg.readFrom(toks);
		return msg;
	}
}
