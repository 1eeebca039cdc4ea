package com.norlabex.common.session.gtx;

/**
 *  represents the status of an import/export item
 *
 */
public class ImportExportStatusItem {
	/**
	 * The status is a free string and is not checked against these values.
	 */
	public static final String SUCCESS = "Success";
	public static final String FAILURE = "Failure";
	public static final String IGNORED = "Ignored";
	public static final String PERMISSION_DENIED = "Permission Denied";
	private String entry;
	private String status;
	private String reason;

	public ImportExportStatusItem(String entry, String status) {
		// The reason defaults to an empty string, not null.
		this (entry, status, "");
	}

	public ImportExportStatusItem(String entry, String status, String reason) {
		this.entry = entry;
		this.status = status;
		this.reason = reason;
	}


	/**
	 * The entry this status refers to.
	 * @return the entry
	 */
	public String getEntry() {
		return entry;
	}


	public String getStatus() {
		return status;
	}

	/**
	 * Only the reason can change after construction.
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Status response string - usually just a message
	 * @return A string
	 */
	public String getReason() {
		return reason;
	}

}
