package com.norlabex.common.metrics;

import com.norlabex.common.bpd.base.FieldDefinitionReference;

import java.util.Map;

class WorkflowMetricMappedActivities {
	FieldDefinitionReference[] fields;
	Map<String,FieldDefinitionReference[]> activities;
	WorkflowMetricMappedActivities(FieldDefinitionReference[] f, Map<String,FieldDefinitionReference[]> n) {
		fields = f;
		activities = n;
	}
}
