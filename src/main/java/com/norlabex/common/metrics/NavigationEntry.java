package com.norlabex.common.metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import com.norlabex.common.util.XML;

/**
 * An entry for a navigation node: agent, containingProcess, node, nodeDefinition and the metric
 * flags. The flags are written as one field, separated by FLAG_SEPARATOR; a node without flags
 * carries the default flag. The metrics travel with the entry but are not written to a file.
 */
public abstract class NavigationEntry extends TimestampedEntryMessage {
	private static final long serialVersionUID = -5071735207343318207L;

	public static final String FLAG_SEPARATOR = ";";

	public String agent;
	public String containingProcess;
	public String node;
	public String nodeDefinition;
	public List<IMetricData> metrics;
	public List<String> metricFlags;

	void appendTo(StringBuffer message, String delim) {
		super.appendTo(message, delim);
		message.append(delim);
		message.append(agent);
		message.append(delim);
		message.append(containingProcess);
		message.append(delim);
		message.append(node);
		message.append(delim);
		message.append(nodeDefinition);
		message.append(delim);
		if (metricFlags == null || metricFlags.isEmpty()) {
			message.append(XML.DEFAULT_METRIC_FLAG);
		} else {
			message.append(String.join(FLAG_SEPARATOR, metricFlags));
		}
	}

	void readFrom(StringTokenizer toks) {
		super.readFrom(toks);
		agent = toks.nextToken();
		containingProcess = toks.nextToken();
		node = toks.nextToken();
		nodeDefinition = toks.nextToken();
		metricFlags = new ArrayList<String>();
		StringTokenizer flags = new StringTokenizer(toks.nextToken(), FLAG_SEPARATOR);
		while (flags.hasMoreTokens()) {
			metricFlags.add(flags.nextToken());
		}
	}
}
