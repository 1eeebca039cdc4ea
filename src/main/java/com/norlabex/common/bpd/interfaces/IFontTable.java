/*
 * Lists font tags by array, index and count, and also exposes a raw Map whose key and value types
 * are not checked.
 */
package com.norlabex.common.bpd.interfaces;

import java.util.Map;

public interface IFontTable extends ITypeDefinition
{
	IFontTag[] getIFontTags();

	IFontTag getIFontTag(int index);

	int getNumberFontTags();

	Map getFontMap();

}
