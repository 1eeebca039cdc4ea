/*
 * Holds the reserved field names of the workflow client API, each paired with a precomputed hash
 * of the name. isReservedFieldName compares a name against the six name constants. A separate list
 * of descriptors is built once in a static block. It pairs five of those names with a type name
 * and with flags saying whether the field is a result, a parameter or both. Callers read that list
 * through getReservedFieldNames and the per-entry getters.
 */
package com.norlabex.common.workflow.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * List of reserved field names for the Workflow Client API.
 */
public class ReservedFieldNames {

	private static final String INT_TYPE = "int";
	private static final String STRING_TYPE = "String";
	
	public static final String CLIENT_FIELD_NAME = "gtwClientAPI";
	/**
	 * Each hash is computed once from its name with String.hashCode, so it always matches the hash
	 * of an equal string.
	 */
	public static final int CLIENT_FIELD_NAME_HASH = CLIENT_FIELD_NAME.hashCode();
	public static final String CLIENT_TYPE = "GTWClient";
	public static final int CLIENT_TYPE_HASH = CLIENT_TYPE.hashCode();	
	
	public static final String SESSION_ID_FIELD_NAME = "gtwSessionId";
	public static final int SESSION_ID_FIELD_NAME_HASH = SESSION_ID_FIELD_NAME.hashCode();
	public static final String STATUS_FIELD_NAME = "gtwStatus";
	public static final int STATUS_FIELD_NAME_HASH = STATUS_FIELD_NAME.hashCode();
	public static final String ERROR_MESSAGE_FIELD_NAME = "gtwErrorMessage";
	public static final int ERROR_MESSAGE_FIELD_NAME_HASH = ERROR_MESSAGE_FIELD_NAME.hashCode();

	public static final String WORKFLOW_NAME_FIELD_NAME = "gtwWorkflowName";
	public static final int WORKFLOW_NAME_FIELD_NAME_HASH = WORKFLOW_NAME_FIELD_NAME.hashCode();
	
	public static final String EVENT_FIELD_NAME = "event";
	public static final int EVENT_FIELD_NAME_HASH = EVENT_FIELD_NAME.hashCode();
	
	/**
	 * Check if a field name is in the list of reserved field names for the Workflow client
	 * @param fieldName Field name to check
	 * @return True if the field name is reserved; false otherwise.
	 */
	public static boolean isReservedFieldName(String fieldName) {
		// A null name is treated as not reserved rather than causing an exception.
		if (fieldName == null) {
			return false;
		} else if (fieldName.equals(CLIENT_FIELD_NAME)) {
			return true;
		} else if (fieldName.equals(SESSION_ID_FIELD_NAME)) {
			return true;
		} else if (fieldName.equals(STATUS_FIELD_NAME)) {
			return true;
		} else if (fieldName.equals(ERROR_MESSAGE_FIELD_NAME)) {
			return true;
		} else if (fieldName.equals(WORKFLOW_NAME_FIELD_NAME)) {
			return true;
		} else if (fieldName.equals(EVENT_FIELD_NAME)) {
			return true;
		} else {
			return false;
		}
	}
	
	private final String fieldName;
	private final String type;
	private final boolean isParameter;
	private final boolean isResult;
	
	/**
	 * The flags are taken result first, then parameter, which is the reverse of the field order,
	 * so call sites must pass them in that order.
	 */
	private ReservedFieldNames(String fieldName, String type, boolean isResult, boolean isParameter) {
		this.fieldName = fieldName;
		this.type = type;
		this.isResult = isResult;
		this.isParameter = isParameter;
	}
	
	/**
	 * getReservedFieldNames returns this shared list itself, so any change a caller makes to it is
	 * seen by every later caller.
	 */
	private static List<ReservedFieldNames> reservedFieldNames = new ArrayList<ReservedFieldNames>();
	static {
		// The client field is the only entry marked as both a result and a parameter.
		reservedFieldNames.add(new ReservedFieldNames(CLIENT_FIELD_NAME, CLIENT_TYPE, true, true));
		reservedFieldNames.add(new ReservedFieldNames(SESSION_ID_FIELD_NAME, STRING_TYPE, true, false));
		reservedFieldNames.add(new ReservedFieldNames(STATUS_FIELD_NAME, INT_TYPE, true, false));
		reservedFieldNames.add(new ReservedFieldNames(ERROR_MESSAGE_FIELD_NAME, STRING_TYPE, true, false));
		// The workflow name entry is a parameter only; the three entries above it are results
		// only.
		reservedFieldNames.add(new ReservedFieldNames(WORKFLOW_NAME_FIELD_NAME, STRING_TYPE, false, true));
	}

	public static List<ReservedFieldNames> getReservedFieldNames() {
		return reservedFieldNames;
	}

	public boolean isResult() {
		return isResult;
	}

	public String getName() {
		return fieldName;
	}

	public String getType() {
		return type;
	}

	public boolean isParameter() {
		return isParameter;
	}
	
}
