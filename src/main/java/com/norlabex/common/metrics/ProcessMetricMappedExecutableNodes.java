package com.norlabex.common.metrics;

import com.norlabex.common.bpd.base.FieldDefinitionReference;

import java.util.List;
import java.util.Map;

class ProcessMetricMappedExecutableNodes {
	List<String> fields;
	Map<String,FieldDefinitionReference[]> executableNodes;
	ProcessMetricMappedExecutableNodes(List<String> f, Map<String,FieldDefinitionReference[]> n) {
		fields = f;
		executableNodes = n;
	}
}
