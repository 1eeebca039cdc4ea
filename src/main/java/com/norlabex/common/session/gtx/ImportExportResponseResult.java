package com.norlabex.common.session.gtx;

import java.util.List;

/**
 *  Represents the result of an import/export operation
 *
 */
public class ImportExportResponseResult {
	private List<ImportExportStatusItem> items;

	public ImportExportResponseResult(List<ImportExportStatusItem> items) {
		// The list is kept as given, not copied, and may be null.
		this.items = items;
	}

	/**
	 *
	 * @return A List<ImportExportStatusItem>
	 */
	public List<ImportExportStatusItem> getItems() {
		return items;
	}



}
