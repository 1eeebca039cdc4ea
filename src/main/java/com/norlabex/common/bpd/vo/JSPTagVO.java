package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.JSPTag;

public class JSPTagVO extends JSPTag {
	
	private static final long serialVersionUID = 8212888418038349350L;

	/**
	 * Creates a new JSPTagVO with the tag name of newTag.
	 * 
	 * @param newTag The tag to copy
	 */
	public JSPTagVO(JSPTag newTag) {
		// Only the tag name is copied; other JSPTag state is not.
		setTagName(newTag.getTagName());
	}
}
