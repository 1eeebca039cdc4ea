/*
 * Holds the settings for compositing one image: background colour or image, icon, label text with
 * its colour, font and alignment, antialiasing, padding, mnemonic and output encoding type. On
 * null, the colour and font setters fall back to the class defaults. The alignment and render-type
 * setters reject values outside their allowed sets with a RuntimeException, and the label setter
 * ignores the empty string. Width and height are read from the background image, so it has to be
 * set before either is asked for. Alignment and render type are plain ints, checked by a linear
 * scan of a small array.
 */
package com.norlabex.common.util.imageCompositing;

import com.norlabex.common.util.imageEncoding.ImageEncoderFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

public class RenderProperties {
	/**
	 * Horizontal and vertical alignments share one numbering: TOP_ALIGNED equals LEFT_ALIGNED (0),
	 * CENTER_ALIGNED serves both axes (1), and BOTTOM_ALIGNED equals RIGHT_ALIGNED (2).
	 */
	public static final int LEFT_ALIGNED = 0;
	public static final int CENTER_ALIGNED = 1;
	public static final int RIGHT_ALIGNED = 2;
	public static final int TOP_ALIGNED = 0;
	public static final int BOTTOM_ALIGNED = 2;
	/**
	 * Allowed values for each axis, checked by contains() in the alignment setters.
	 */
	private static final int[] HORIZONTAL_ALIGNMENTS = new int[] { LEFT_ALIGNED, CENTER_ALIGNED, RIGHT_ALIGNED };
	private static final int[] VERTICAL_ALIGNMENTS = new int[] { TOP_ALIGNED, CENTER_ALIGNED, BOTTOM_ALIGNED };

	public static final Color DEFAULT_TEXT_COLOUR = Color.BLACK;
	public static final Font DEFAULT_TEXT_FONT = new Font("SansSerif", Font.PLAIN, 12);
	public static final int DEFAULT_TEXT_ALIGNMENT = CENTER_ALIGNED;
	public static final boolean DEFAULT_ANTIALIAS_SETTING = false;
	/**
	 * Render type ids come from ImageEncoderFactory, where they select the encoder used for
	 * output.
	 */
	public static final int DEFAULT_RENDER_TYPE = ImageEncoderFactory.RENDER_AS_JPEG;
	
	private Color backgroundColour;
	private BufferedImage backgroundImage;
	private BufferedImage iconImage;
	private String label;
	private Color textColour = DEFAULT_TEXT_COLOUR;
	private Font textFont = DEFAULT_TEXT_FONT;
	private int textHorizontalAlignment = DEFAULT_TEXT_ALIGNMENT;
	/**
	 * The vertical default has no constant of its own; it starts centred.
	 */
	private int textVerticalAlignment = CENTER_ALIGNED;
	private boolean antialias = DEFAULT_ANTIALIAS_SETTING;
	private int padding = 0;
	private int renderType = DEFAULT_RENDER_TYPE;
	/**
	 * Left at the char default of zero until set.
	 */
	private char mnemonic;

	/**
	 * Throws NullPointerException if no background image has been set; a background colour alone
	 * gives no size.
	 */
	public int getWidth() {
		return backgroundImage.getWidth();
	}

	public int getHeight() {
		return backgroundImage.getHeight();
	}

	public Color getBackgroundColour() {
	        return this.backgroundColour;
	}

	public void setBackgroundColour(Color colour) {
	        this.backgroundColour = colour;
	}

	public void setBackgroundImage(BufferedImage backgroundImage) {
	        this.backgroundImage = backgroundImage;
	}

	public BufferedImage getBackgroundImage() {
	        return this.backgroundImage;
	}

	public void setIconImage(BufferedImage iconImage) {
	        this.iconImage = iconImage;
	}

	public BufferedImage getIconImage() {
	        return this.iconImage;
	}

	/**
	 * An empty string is ignored and leaves any earlier label in place, while null is stored and
	 * clears it; e.g. setLabel("A") then setLabel("") still gives "A".
	 */
	public void setLabel(String label) {
	        if (label != null) {
	            if (label.equals(""))
	                return;
	        }
	        this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public Color getTextColour() {
	        return this.textColour;
	}

	public void setTextColour(Color textColour) {
	        // Null resets to black rather than being stored, so getTextColour never returns null.
	        if (textColour == null) {
	            this.textColour = DEFAULT_TEXT_COLOUR;
	            return;
            }
	        this.textColour = textColour;
	}

	public Font getTextFont() {	
	        return this.textFont;
	}

	public void setTextFont(Font textFont) {
	        if (textFont == null) {
	            this.textFont = DEFAULT_TEXT_FONT;
	            return;
	        }
	        this.textFont = textFont;
	}

	/**
	 * Linear scan, which is enough for the arrays used here: at most three alignments or two
	 * render types.
	 */
	private static boolean contains(int[] arrayToCheck, int searchedForValue) {
	        for (int i = 0; i < arrayToCheck.length; i++) {
	            if (arrayToCheck[i] == searchedForValue) {
	                return true;
	            }
	        }
	        return false;
	}

	public void setTextAlignment(int alignment) {
	        // Only 0, 1 or 2 pass; 42 throws with the message ending in '42'.
	        if (!contains(HORIZONTAL_ALIGNMENTS, alignment)) {
	            throw new RuntimeException(
	                    "Programming Error: Invalid alignment supplied '" + alignment + "'");
	        }
	        this.textHorizontalAlignment = alignment;
	}
	
	public int getTextAlignment() {
	        return this.textHorizontalAlignment;
	}

	public void setVerticalTextAlignment(int alignment) {
	        if (!contains(VERTICAL_ALIGNMENTS, alignment)) {
	            throw new RuntimeException(
	                    "Programming Error: Invalid alignment supplied '" + alignment + "'");
	        }
	        this.textVerticalAlignment = alignment;
	}
	
	public int getVerticalTextAlignment() {
	        return this.textVerticalAlignment;
	}
	
	public boolean isAntialiased() {
	        return this.antialias;
	}

	public void setAntialias(boolean antialias) {
	        this.antialias = antialias;
	}

	public int getRenderType() {
		return renderType;
	}

	/**
	 * Padding is stored as given, with no range check, so negative values are kept.
	 */
	public void setPadding(int padding) {
		this.padding = padding;
	}

	public int getPadding() {
		return padding;
	}

	public void setRenderType(int renderType) {
		// Valid ids are those in ImageEncoderFactory.RENDER_TYPES (JPEG 0, PNG 1); anything else,
		// such as 1251, throws.
		if(!contains(ImageEncoderFactory.RENDER_TYPES,renderType)){
			throw new RuntimeException("Programming Error: Invalid render type supplied '" +
						renderType + "'");
		}
		this.renderType = renderType;
	}

	public char getMnemonic() {
		return mnemonic;
	}

	public void setMnemonic(char mnemonic) {
		this.mnemonic = mnemonic;
	}
}
