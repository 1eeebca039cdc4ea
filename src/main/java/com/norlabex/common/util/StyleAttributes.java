/*
 * Stores style attributes in one map keyed by small Integer codes, with typed getters and setters
 * layered over the generic getAttribute and setAttribute. Setters box primitive arguments and
 * store them; getters read the same code and cast back, so a value stored under a code must match
 * the type its getter casts to. An attribute that was never set, or was set to null, reads as
 * null. equals and hashCode both go through the 24 typed getters, so two instances are equal when
 * each of those attributes is null in both or equal in both.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.BackgroundColour;
import com.norlabex.common.bpd.base.FontTagReference;
import com.norlabex.common.bpd.base.ForegroundColour;

import java.util.HashMap;
import java.util.Map;

/**
 * Style attribute values, keyed by attribute code.
 */
public class StyleAttributes
{
    /**
     * Attribute codes used as map keys. equals and hashCode cover all 24 codes from 0 to 23; a new
     * code needs its own getter and entries in both methods to take part in comparison.
     */
    public static final Integer BG_COLOUR = Integer.valueOf( 0 );
    public static final Integer FG_COLOUR = Integer.valueOf( 1 );
    public static final Integer FONT_REF = Integer.valueOf( 2 );
    public static final Integer HIDE_BORDER = Integer.valueOf( 3 );
    public static final Integer IMAGE_SOURCE = Integer.valueOf( 4 );
    public static final Integer TEXT_ANTI_ALIASING = Integer.valueOf( 5 );
    public static final Integer TRANSPARENT_BACKGROUND = Integer.valueOf( 6 );
    public static final Integer IMAGE_BUTTON = Integer.valueOf( 7 );
    public static final Integer TEXT_ALIGNMENT = Integer.valueOf( 8 );
    public static final Integer VERTICAL_TEXT_ALIGNMENT = Integer.valueOf( 9 );
    public static final Integer PADDING = Integer.valueOf( 10 );
    public static final Integer DISABLED_IMAGE = Integer.valueOf( 11 );
    public static final Integer ROLLOVER_IMAGE = Integer.valueOf( 12 );
    public static final Integer CLICKED_IMAGE = Integer.valueOf( 13 );
    public static final Integer ICON_SOURCE_DEFAULT = Integer.valueOf( 14 );
    public static final Integer ICON_SOURCE_DISABLED = Integer.valueOf( 15 );
    public static final Integer ICON_SOURCE_ROLLOVER = Integer.valueOf( 16 );
    public static final Integer ICON_SOURCE_CLICKED = Integer.valueOf( 17 );
    public static final Integer TAB_IMAGE = Integer.valueOf( 18 );
    public static final Integer TAB_IMAGE_DEFAULT = Integer.valueOf( 19 );
    public static final Integer TAB_IMAGE_SELECTED = Integer.valueOf( 20 );
    public static final Integer TAB_IMAGE_DISABLED = Integer.valueOf( 21 );
    public static final Integer CSS_CLASS_NAME = Integer.valueOf( 22 );
    public static final Integer NATURAL_SIZE_TAB_IMAGE = Integer.valueOf( 23 );

    /**
     * Single store for every attribute. The reference is final, but setAttribute and clear change
     * the contents. A HashMap allows null values, and getAttribute cannot tell them apart from
     * absent keys.
     */
    private final Map<Integer, Object> mapStyleAttributes;

    public StyleAttributes()
    {
        mapStyleAttributes = new HashMap<Integer, Object>();
    }

    /**
     * After clearing, every getter returns null and the instance equals a newly constructed one.
     */
    public void clear()
    {
        mapStyleAttributes.clear();
    }

    /**
     * @see Object#equals(java.lang.Object)
     */
    public boolean equals( Object obj )
    {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // Entries stored through setAttribute under codes outside 0 to 23 are not compared.
        if ( obj instanceof StyleAttributes )
        {
            StyleAttributes styleAttributes = (StyleAttributes)obj;

            // Each getter casts, so a value of the wrong type stored under a known code throws
            // ClassCastException here instead of comparing unequal.
            return equal( getBgColour(), styleAttributes.getBgColour() )
                    && equal( getFgColour(), styleAttributes.getFgColour() ) && equal( getFontRef(), styleAttributes.getFontRef() )
                    && equal( getHideBorder(), styleAttributes.getHideBorder() )
                    && equal( getImageSource(), styleAttributes.getImageSource() )
                    && equal( getTextAntiAliasing(), styleAttributes.getTextAntiAliasing() )
                    && equal( getTransparentBackground(), styleAttributes.getTransparentBackground() )
                    && equal( getImageButton(), styleAttributes.getImageButton() )
                    && equal( getTextAlignment(), styleAttributes.getTextAlignment() )
                    && equal( getVerticalTextAlignment(), styleAttributes.getVerticalTextAlignment() )
                    && equal( getPadding(), styleAttributes.getPadding() )
                    && equal( getDisabledImage(), styleAttributes.getDisabledImage() )
                    && equal( getRolloverImage(), styleAttributes.getRolloverImage() )
                    && equal( getClickedImage(), styleAttributes.getClickedImage() )
                    && equal( getIconSourceDefault(), styleAttributes.getIconSourceDefault())
                    && equal( getIconSourceDisabled(), styleAttributes.getIconSourceDisabled())
                    && equal( getIconSourceRollover(), styleAttributes.getIconSourceRollover())
                    && equal( getIconSourceClicked(), styleAttributes.getIconSourceClicked())
                    && equal( getTabImage(), styleAttributes.getTabImage())
                    && equal( getTabImageDefault(), styleAttributes.getTabImageDefault())
                    && equal( getTabImageSelected(), styleAttributes.getTabImageSelected())
                    && equal( getTabImageDisabled(), styleAttributes.getTabImageDisabled())
                    && equal( getCssClassName(), styleAttributes.getCssClassName())
                    && equal( getNaturalSizeTabImage(), styleAttributes.getNaturalSizeTabImage());
        }

        return false;
    }

    /**
     * Null-safe comparison: true when both are null, false when only one is, otherwise the first
     * argument's equals decides.
     */
    private boolean equal( Object mappedStyleAttributeObject, Object styleAttributeObject )
    {
        boolean equal = false;
        if ( mappedStyleAttributeObject == null && styleAttributeObject == null )
        {
            equal = true;
        }
        else if ( mappedStyleAttributeObject != null && styleAttributeObject != null )
        {
            equal = mappedStyleAttributeObject.equals( styleAttributeObject );
        }

        return equal;
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode()
    {
        // Each non-null attribute multiplies the running value by 37 and adds its own hash; a null
        // leaves the value unchanged. With only FG_COLOUR set to a value whose hash is 5, the
        // result is 37 * 17 + 5 = 634. int overflow wraps, which does no harm to a hash. The hash
        // depends on mutable contents, so an instance must not change while it is a key in a
        // hash-based collection.
        int result = 17;

        // The test is written the other way round from the lines below, with the same effect: the
        // hash is added only when the value is non-null.
        result = ( getBgColour() != null ) ? 37 * result + getBgColour().hashCode() : result;
        result = ( getFgColour() == null ) ? result : 37 * result + getFgColour().hashCode();
        result = ( getFontRef() == null ) ? result : 37 * result + getFontRef().hashCode();
        result = ( getHideBorder() == null ) ? result : 37 * result + getHideBorder().hashCode();
        result = ( getImageSource() == null ) ? result : 37 * result + getImageSource().hashCode();
        result = ( getTextAntiAliasing() == null ) ? result : 37 * result + getTextAntiAliasing().hashCode();
        result = ( getTransparentBackground() == null ) ? result : 37 * result + getTransparentBackground().hashCode();
        result = ( getImageButton() == null ) ? result : 37 * result + getImageButton().hashCode();
        result = ( getTextAlignment() == null ) ? result : 37 * result + getTextAlignment().hashCode();
        result = ( getVerticalTextAlignment() == null ) ? result : 37 * result + getVerticalTextAlignment().hashCode();
        result = ( getPadding() == null ) ? result : 37 * result + getPadding().hashCode();
        result = ( getDisabledImage() == null ) ? result : 37 * result + getDisabledImage().hashCode();
        result = ( getRolloverImage() == null ) ? result : 37 * result + getRolloverImage().hashCode();
        result = ( getClickedImage() == null ) ? result : 37 * result + getClickedImage().hashCode();
        result = ( getIconSourceDefault() == null ) ? result : 37 * result + getIconSourceDefault().hashCode();
        result = ( getIconSourceDisabled() == null ) ? result : 37 * result + getIconSourceDisabled().hashCode();
        result = ( getIconSourceRollover() == null ) ? result : 37 * result + getIconSourceRollover().hashCode();
        result = ( getIconSourceClicked() == null ) ? result : 37 * result + getIconSourceClicked().hashCode();
        result = ( getTabImage() == null ) ? result : 37 * result + getTabImage().hashCode();
        result = ( getTabImageDefault() == null ) ? result : 37 * result + getTabImageDefault().hashCode();
        result = ( getTabImageSelected() == null ) ? result : 37 * result + getTabImageSelected().hashCode();
        result = ( getTabImageDisabled() == null ) ? result : 37 * result + getTabImageDisabled().hashCode();
        result = ( getCssClassName() == null ) ? result : 37 * result + getCssClassName().hashCode();
        result = ( getNaturalSizeTabImage() == null ) ? result : 37 * result + getNaturalSizeTabImage().hashCode();

        return result;
    }

    /**
     * Getters cast the stored object to the expected type; an unset code yields null, not a
     * default such as false.
     */
    public Boolean getImageButton()
    {
        return (Boolean)getAttribute( IMAGE_BUTTON );
    }

    /**
     * The primitive argument is autoboxed to Boolean, the type that getImageButton casts back to.
     */
    public void setImageButton( boolean imageButton )
    {
        setAttribute( IMAGE_BUTTON, imageButton );
    }

    public Integer getTextAlignment()
    {
        return (Integer)getAttribute( TEXT_ALIGNMENT );
    }

    /**
     * Autoboxed to Integer with no range check, so any int value is stored.
     */
    public void setTextAlignment( int textAlignment )
    {
        setAttribute( TEXT_ALIGNMENT, textAlignment );
    }

    public Integer getVerticalTextAlignment()
    {
        return (Integer)getAttribute( VERTICAL_TEXT_ALIGNMENT );
    }

    public void setVerticalTextAlignment( int verticalTextAlignment )
    {
        setAttribute( VERTICAL_TEXT_ALIGNMENT, verticalTextAlignment );
    }

    public Integer getPadding()
    {
        return (Integer)getAttribute( PADDING );
    }

    public void setPadding( int padding )
    {
        setAttribute( PADDING, padding );
    }

    public String getDisabledImage()
    {
        return (String)getAttribute( DISABLED_IMAGE );
    }

    public void setDisabledImage( String disabledImage )
    {
        setAttribute( DISABLED_IMAGE, disabledImage );
    }

    public String getRolloverImage()
    {
        return (String)getAttribute( ROLLOVER_IMAGE );
    }

    public void setRolloverImage( String rolloverImage )
    {
        setAttribute( ROLLOVER_IMAGE, rolloverImage );
    }

    public String getClickedImage()
    {
        return (String)getAttribute( CLICKED_IMAGE );
    }

    public void setClickedImage( String clickedImage )
    {
        setAttribute( CLICKED_IMAGE, clickedImage );
    }

    public String getIconSourceDefault()
    {
        return (String)getAttribute( ICON_SOURCE_DEFAULT );
    }

    public void setIconSourceDefault( String iconSourceDefault )
    {
        setAttribute( ICON_SOURCE_DEFAULT, iconSourceDefault );
    }

    public String getIconSourceDisabled()
    {
        return (String)getAttribute( ICON_SOURCE_DISABLED );
    }

    public void setIconSourceDisabled( String iconSourceDisabled )
    {
        setAttribute( ICON_SOURCE_DISABLED, iconSourceDisabled );
    }

    public String getIconSourceRollover()
    {
        return (String)getAttribute( ICON_SOURCE_ROLLOVER );
    }

    public void setIconSourceRollover( String iconSourceRollover )
    {
        setAttribute( ICON_SOURCE_ROLLOVER, iconSourceRollover );
    }

    public String getIconSourceClicked()
    {
        return (String)getAttribute( ICON_SOURCE_CLICKED );
    }

    public void setIconSourceClicked( String iconSourceClicked )
    {
        setAttribute( ICON_SOURCE_CLICKED, iconSourceClicked );
    }

    public Boolean getTabImage()
    {
        return (Boolean)getAttribute( TAB_IMAGE );
    }

    public void setTabImage( boolean tabImage )
    {
        setAttribute( TAB_IMAGE, tabImage );
    }

    /**
     * Its setter is setNaturalSizeTabimage, near the end of the class.
     */
    public Boolean getNaturalSizeTabImage()
    {
        return (Boolean)getAttribute( NATURAL_SIZE_TAB_IMAGE );
    }

    public String getTabImageDefault()
    {
        return (String)getAttribute( TAB_IMAGE_DEFAULT );
    }

    public void setTabImageDefault( String tabImageDefault )
    {
        setAttribute( TAB_IMAGE_DEFAULT, tabImageDefault );
    }

    public String getTabImageSelected()
    {
        return (String)getAttribute( TAB_IMAGE_SELECTED );
    }

    public void setTabImageSelected( String tabImageSelected )
    {
        setAttribute( TAB_IMAGE_SELECTED, tabImageSelected );
    }

    public String getTabImageDisabled()
    {
        return (String)getAttribute( TAB_IMAGE_DISABLED );
    }

    public void setTabImageDisabled( String tabImageDisabled )
    {
        setAttribute( TAB_IMAGE_DISABLED, tabImageDisabled );
    }

    public String getCssClassName()
    {
        return (String)getAttribute( CSS_CLASS_NAME );
    }

    public void setCssClassName( String cssClassName )
    {
        setAttribute( CSS_CLASS_NAME, cssClassName );
    }

    /**
     * Lookup by Integer key; a missing code and a code mapped to null both return null.
     */
    public Object getAttribute( Integer attributeCode )
    {
        return mapStyleAttributes.get( attributeCode );
    }

    /**
     * Boxes the int with Integer.valueOf. Integer keys compare by value, so getAttribute(3) finds
     * the entry stored under HIDE_BORDER.
     */
    public Object getAttribute( int attributeCode )
    {
        return mapStyleAttributes.get( Integer.valueOf( attributeCode ) );
    }

    /**
     * Replaces any earlier value for the code. No type check is made, so callers must store the
     * type that the matching typed getter expects. Passing null stores a null value, which reads
     * as unset.
     */
    public void setAttribute( Integer attributeCode, Object attribute )
    {
        mapStyleAttributes.put( attributeCode, attribute );
    }

    /**
     * Colour and font values are compared in equals and hashed in hashCode through their own
     * equals and hashCode methods.
     */
    public BackgroundColour getBgColour()
    {
        return (BackgroundColour)getAttribute( BG_COLOUR );
    }

    public ForegroundColour getFgColour()
    {
        return (ForegroundColour)getAttribute( FG_COLOUR );
    }

    public FontTagReference getFontRef()
    {
        return (FontTagReference)getAttribute( FONT_REF );
    }

    public Boolean getHideBorder()
    {
        return (Boolean)getAttribute( HIDE_BORDER );
    }

    public String getImageSource()
    {
        return (String)getAttribute( IMAGE_SOURCE );
    }

    public Boolean getTextAntiAliasing()
    {
        return (Boolean)getAttribute( TEXT_ANTI_ALIASING );
    }

    public Boolean getTransparentBackground()
    {
        return (Boolean)getAttribute( TRANSPARENT_BACKGROUND );
    }

    public void setBgColour( BackgroundColour colour )
    {
        setAttribute( BG_COLOUR, colour );
    }

    public void setFgColour( ForegroundColour colour )
    {
        setAttribute( FG_COLOUR, colour );
    }

    public void setFontRef( FontTagReference reference )
    {
        setAttribute( FONT_REF, reference );
    }

    /**
     * Like the other boolean setters, this stores a Boolean object, so after any call
     * getHideBorder is non-null even when false is passed.
     */
    public void setHideBorder( boolean hideBorder )
    {
        setAttribute( HIDE_BORDER, hideBorder );
    }

    /**
     * String setters accept null, which makes the attribute read as unset again, though the key
     * stays in the map.
     */
    public void setImageSource( String imageSource )
    {
        setAttribute( IMAGE_SOURCE, imageSource );
    }

    public void setTextAntiAliasing( boolean textAntiAliasing )
    {
        setAttribute( TEXT_ANTI_ALIASING, textAntiAliasing );
    }

    public void setTransparentBackground( boolean transparentBackground )
    {
        setAttribute( TRANSPARENT_BACKGROUND, transparentBackground );
    }

    /**
     * Sets the value read by getNaturalSizeTabImage.
     */
    public void setNaturalSizeTabimage( boolean naturalSizeTabImage )
    {
        setAttribute( NATURAL_SIZE_TAB_IMAGE, naturalSizeTabImage );
    }
}
