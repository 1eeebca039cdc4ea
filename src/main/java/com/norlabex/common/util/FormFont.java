package com.norlabex.common.util;

import java.awt.Font;

/**
 * In parsing out the attributes for a font there can be the family, size and face,
 * where the face carries the weight and style.  The family is the font family e.g. times new roman 
 *
 */
public class FormFont {
	
	/**
	 * Style and weight are kept as separate flags. ITALIC and BOLD share the value 1, so each is
	 * only meaningful when compared with its own field.
	 */
	private int styleValue = NORMAL;
	private int weightValue = NORMAL;
	private int sizeValue = DEFAULT_SIZE;
	
	public String family = "";
	public String style = "";
	public String weight = "";
	public String size = "";
	public static final int DEFAULT_SIZE = 12;
	public static final int NORMAL = 0;
	public static final int ITALIC = 1;
	public static final int BOLD = 1;
	
	public FormFont (String fontPlatformString) {
		parseToks(fontPlatformString);
	}
	
	private static class Attribute {
		private final String name;
		private final String value;
		
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public Attribute(String codedAttribute) {
			// Only the first two colon-separated parts are kept. "encoding:" yields name
			// "encoding" and value "", because split drops trailing empty strings.
			String[] nv = codedAttribute.split(":");
			
			name = nv.length > 0 ? nv[0] : "";
			value = nv.length > 1 ? nv[1] : "";
		}
	}
	
	/**
	 * Parses the string from the bpd and sets the specified attributes.  Only the
	 * family, face and size attributes are used.
	 **/
	private void parseToks(String fontString){
		
		if(fontString == null){
			return;
		}
		// Attributes are separated by "-". "family:Serif-face:bold-size:14" yields three
		// attributes. A family name that contains "-" is cut short at the dash. Unknown names such
		// as "encoding" are ignored.
		String[] attributes =  fontString.split("-");
		
		for(String attributeString : attributes) {
			Attribute attribute = new Attribute(attributeString);
			String attributeName = attribute.getName();
			String value = attribute.getValue();
			if( "family".equals(attributeName) ) {
				family = value;
			} else if( "face".equals(attributeName) ) {
				setStyleAndWeight(value);
			} else if( "size".equals(attributeName) ) {
				setSize(value);
			}
		}
	}

	/**
	 * Set the size and the integer value which defaults to DEFAULT_SIZE.
	 */
	private void setSize(String value) {
		// The raw text is kept even when it is not a number. For example, "abc" leaves size as
		// "abc" and sets sizeValue to 12.
		size = value;
		try {
			sizeValue = Integer.parseInt(size);
		} catch (NumberFormatException nfe) {
			sizeValue = DEFAULT_SIZE;
		}
	}

	/**
	 * Set the style and weight.  An example of this would be bold\italic which is bold italic
	 * or bold for just bold text.
	 */
	private void setStyleAndWeight(String style_weight) {
		// The weight comes before the backslash and the style after it, so "bold\italic" sets both
		// but "italic\bold" sets neither. The flags are matched by substring and are only ever
		// set, never cleared.
		int index = style_weight.indexOf("\\");
		if(index != -1){
			weight = style_weight.substring(0, index);
			style = style_weight.substring(index + 1, style_weight.length());
		}else if(style_weight.equals("bold")){
			weight = style_weight;
		}else if(style_weight.equals("italic")){
			style = style_weight;	
		}
		
		index = style.indexOf("italic");
		if(index != -1){
			styleValue = ITALIC;
		}
		
		index = weight.indexOf("bold");
		if(index != -1){
			weightValue = BOLD;
		}
	}
	
	/**
	 * Converts the family, style and size into a swing font.
	 * @return
	 * 	The currently desired font.
	 */
	public Font getFont(){
		if(family == null){
			return null;
		}
		// styleValue is only ever NORMAL or ITALIC, so the two branches below cover every case.
		int targetStyle = Font.PLAIN;
		if(styleValue == NORMAL){
			if(weightValue == BOLD){
				targetStyle = Font.BOLD;
			}
		}else if(styleValue == ITALIC){
			if(weightValue == BOLD){
				targetStyle = Font.BOLD | Font.ITALIC;
			}else{
				targetStyle = Font.ITALIC;
			}
		}
		Font font = new Font(family,targetStyle ,sizeValue);
		return font;
	}

	/**
	 * The default font is a plain font of DEFAULT_SIZE with an empty family name.
	 */
	public static final Font defaultFont(){
		return new Font("", Font.PLAIN ,FormFont.DEFAULT_SIZE);
	}
}
