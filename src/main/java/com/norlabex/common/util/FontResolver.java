/*
 * Turns a font tag reference into a font name for a given platform, using the font map of the
 * global locator. Each failure along the way returns "", never null. An unresolved reference is
 * looked up by name, stored on the reference and searched again through a recursive call.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.FontTag;
import com.norlabex.common.bpd.base.FontTagReference;
import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.Referenceable;
import com.norlabex.common.bpd.interfaces.IFontTag;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IFontTagValue;

import java.util.Map;

public class FontResolver {

	public static String get(IFontTagReference fontTagReference, String platform) {
		ILocator locator = Locator.getInstance();
		if (locator == null) {
			return "";
		}
		Map<Referenceable, FontTag> fontMap =  locator.getFontMap();
		if (fontTagReference == null || fontMap == null) {
			return "";
		}
		IFontTag fontTag = fontTagReference.getIFontTag();
		// Double-checked under the reference's lock so concurrent callers resolve it from the map
		// only once.
		if (fontTag == null){
			//lazily resolve the reference
			if (fontTagReference.getName() != null){
				synchronized(fontTagReference){
					fontTag = fontTagReference.getIFontTag();
					if (fontTag == null){
						// we have to create a referenceable, since that is what is put in the map
						Referenceable key = new Referenceable();
						key.setName(fontTagReference.getName());
						key.setNameHash(key.getName().hashCode());
						fontTag = fontMap.get(key);
					}					
				}
				if (fontTagReference instanceof FontTagReference){
					((FontTagReference)fontTagReference).setObject(fontTag);					
				}
			}
			if (fontTag == null){
				return "";
			}	
			// Recurses so the now-resolved tag goes through the platform search below.
			return get(fontTagReference, platform);
		}
		IFontTagValue[] fontTagValues = fontTag.getIFontTagValues();
		int numberValues = fontTag.getNumberFontTagValues();
		// Goes by the tag's value count, not the array length. It returns the first value whose
		// platform equals the argument, or the first value with no platform when the argument is
		// null, and "" when nothing matches.
		for (int i=0; i < numberValues; i++) {
			IFontTagValue fontTagValue = fontTagValues[i]; 
			if (platform != null) {
				if (fontTagValue.getPlatform() != null && fontTagValue.getPlatform().equals(platform)) {
					return fontTagValue.getFontName();
				}
			}
			else {
				if (fontTagValue.getPlatform() == null) {
					return fontTagValue.getFontName();
				}
			}
		}
		return "";
	}
}
