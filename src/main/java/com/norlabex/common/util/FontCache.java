/*
 * Caches Font.decode results per font string in a static map shared by all callers; later lookups
 * of a cached string return the stored Font.
 */
package com.norlabex.common.util;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class FontCache {

	private static Map<String, Font> fontMap = new HashMap<String, Font>();

	public static Font getFont(String fontString) {
	    Font font = fontMap.get(fontString);
	    if (font == null) {
	        font = Font.decode(fontString);
	        fontMap.put(fontString, font);
        }

	    return font;
	}
}
