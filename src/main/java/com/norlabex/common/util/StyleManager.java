/*
 * Holds one global set of style attributes and a table of per-component attribute sets, and fills
 * both from style definitions. addStyleDefinition first copies the definition's own attributes
 * into the global set, then walks its component entries and creates or updates one table entry per
 * component name through updateStyle. Each copy either overwrites every attribute or fills only
 * attributes still null, so call order decides precedence: in fill mode the first definition to
 * set an attribute wins, in update mode the last one does. Readers look up components by the text
 * after the last dot of a class name, and the many getters delegate either to the global set or to
 * one component's set.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.BackgroundColour;
import com.norlabex.common.bpd.base.FontTagReference;
import com.norlabex.common.bpd.base.ForegroundColour;
import com.norlabex.common.bpd.base.Style;
import com.norlabex.common.bpd.base.StyleComponent;
import com.norlabex.common.bpd.base.StyleDefinition;
import com.norlabex.common.bpd.base.StyleObject;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * This class provides a mechanism for storing and resolving styles against
 * component requests.
 * 
 * It provides a single global style , stored in the this.styleAttributes
 * member.
 * 
 * Multiple Component specific style definitions are also supported , stored in
 * this.mapStyleComponents, these can be used to override attributes in the
 * global definition , at the level of the specific component.
 * 
 * 
 */
public class StyleManager implements IStyleManager, Serializable {

    /**
     * Explicit serialization id used when instances are written and read back through Java
     * serialization; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -8688303276400610605L;
    /**
     * Member that holds the current style.
     */
    private final StyleAttributes styleAttributes = new StyleAttributes();

    /**
     * Per-component attribute sets, keyed by the component name exactly as the definition gives
     * it. Hashtable rejects null keys, so a component with a null name makes updateStyle throw
     * NullPointerException. Entries whose key contains a dot are never matched by
     * getStyleAttributes(String), because that method searches only with the text after the last
     * dot.
     */
    protected Map<String,StyleAttributes> mapStyleComponents = new Hashtable<String,StyleAttributes>();
	
	/**
	 * Resets the global set in place and drops every component entry, so afterwards
	 * getStyleAttributes(String) returns null for any name until definitions are added again.
	 */
	public void clearStyles() {
		styleAttributes.clear();
		this.removeAllStyleComponentMappings();
	}

	/*
     * Wrapper for the addStyleDefinition method below.
     */
    public void addStyleDefinition(StyleObject styleObject,
            boolean bUpdateExisting) {

        if (styleObject != null) {
            // A null object is ignored here, and a null definition returned by it is ignored by
            // the overload's own check.
            addStyleDefinition(styleObject.getStyleDefinition(), bUpdateExisting);
        }
    }
    
    /**
     * Add style definition to the internal data store. When updating, existing
     * attributes are overwritten; otherwise only attributes that are not yet set
     * are filled from the incoming definition, and empty image or icon strings
     * are ignored.
     * This is used to cater for both platform and user specific style definitions.
     * 
     * @param styleDefn
     *            style definition to add
     * @param bUpdateExisting whether to overwrite existing values rather than
     * 			  only fill in unset ones
     * 
     */
    public void addStyleDefinition(StyleDefinition styleDefn,
            boolean bUpdateExisting) {

        // Null is a no-op and leaves both the global set and the component table untouched.
        if (styleDefn == null) {
            return;
        }
        
		// Global attributes are applied before component entries, and both use the same mode.
		// Example: if the global background is already set, a call with false keeps it, while a
		// call with true replaces it, with null if the definition has none.
		if (bUpdateExisting) {
			setStyleAttributes(styleAttributes, styleDefn);
		} else {
			setEmptyStyleAttributes(styleAttributes, styleDefn);
		}

        // The array must be non-null, since its length is read without a check; an empty array
        // leaves the component table unchanged.
        StyleComponent[] styleComponents = styleDefn.getStyleComponents();

        for (int i = 0; i < styleComponents.length; i++) {

            StyleComponent styleComponent = styleComponents[i];

            Style style = styleComponent.getStyle();

            // Components with the same name in one definition merge into one entry: the first
            // creates it and later ones update it according to the mode.
            updateStyle(styleComponent.getName(), style, bUpdateExisting);
        }
    }

    /**
     * Remove all style component mappings.
     * 
     */
    private void removeAllStyleComponentMappings() {
        mapStyleComponents.clear();
    }


    /**
     * Overwrite mode copies each definition-level attribute unconditionally, so a null or empty
     * value in the definition replaces what was stored. The definition's title alignment becomes
     * the text alignment.
     */
    private void setStyleAttributes(StyleAttributes styleAttrs,
            StyleDefinition styleDefn) {
        
        styleAttrs.setBgColour(styleDefn.getBackground());    
        styleAttrs.setFgColour(styleDefn.getForeground());
        styleAttrs.setFontRef(styleDefn.getFont());
        styleAttrs.setHideBorder(styleDefn.getHideBorder());
        styleAttrs.setTabImage(styleDefn.getTabImage());
        styleAttrs.setPadding(styleDefn.getPadding());
        styleAttrs.setTextAlignment(styleDefn.getTitleAlignment());
        styleAttrs.setTabImageDefault(styleDefn.getTabImageDefault());
        styleAttrs.setTabImageSelected(styleDefn.getTabImageSelected());
        styleAttrs.setTabImageDisabled(styleDefn.getTabImageDisabled());
        styleAttrs.setIconSourceDefault(styleDefn.getIconSourceDefault());
        styleAttrs.setIconSourceClicked(styleDefn.getIconSourceClicked());
        styleAttrs.setNaturalSizeTabimage(styleDefn.getNaturalSizeTabImage());
        styleAttrs.setCssClassName(styleDefn.getCssClassName());
    }

    /**
     * Fill mode sets an attribute only while it is still null here. The five image and icon
     * strings are also skipped when the incoming value is empty, so an empty string never blocks a
     * later definition from supplying a real one. The CSS class name is checked for null only, so
     * an empty name is stored.
     */
    private void setEmptyStyleAttributes(StyleAttributes styleAttrs,
            StyleDefinition styleDefn) {
    	
        if (styleAttrs.getBgColour() == null && styleDefn.getBackground() != null) {
   		 	styleAttrs.setBgColour(styleDefn.getBackground()); 
   	 }
        if (styleAttrs.getFgColour() == null && styleDefn.getForeground() != null) {
	        styleAttrs.setFgColour(styleDefn.getForeground());
		}
        if (styleAttrs.getFontRef() == null && styleDefn.getFont() != null) {
            styleAttrs.setFontRef(styleDefn.getFont());
		} 
        
      
         // These fields need no null test on the incoming value, since writing null into a null
         // attribute changes nothing; the effect matches the guarded fields above.
         if (styleAttrs.getHideBorder() == null){
        	styleAttrs.setHideBorder(styleDefn.getHideBorder());
		}  
        if( styleAttrs.getTabImage()==null){
        	styleAttrs.setTabImage(styleDefn.getTabImage());
		}
        if( styleAttrs.getPadding()==null){
        		styleAttrs.setPadding(styleDefn.getPadding());
		}
        if( styleAttrs.getTextAlignment()==null) {
        	styleAttrs.setTextAlignment(styleDefn.getTitleAlignment());
		}
          
        // Example: stored value null and incoming "" leaves it null; incoming "tab.png" stores it,
        // and every later fill-mode call keeps "tab.png".
        if (styleAttrs.getTabImageDefault() == null && styleDefn.getTabImageDefault() != null
                && styleDefn.getTabImageDefault().length() > 0) {
            styleAttrs.setTabImageDefault(styleDefn.getTabImageDefault());
        }
        
        if (styleAttrs.getTabImageSelected() == null && styleDefn.getTabImageSelected() != null
                && styleDefn.getTabImageSelected().length() > 0) {
            styleAttrs.setTabImageSelected(styleDefn.getTabImageSelected());
        }
        
        if (styleAttrs.getTabImageDisabled() == null && styleDefn.getTabImageDisabled() != null
                && styleDefn.getTabImageDisabled().length() > 0) {
            styleAttrs.setTabImageDisabled(styleDefn.getTabImageDisabled());
        }
        
        if (styleAttrs.getIconSourceDefault() == null && styleDefn.getIconSourceDefault() != null
                && styleDefn.getIconSourceDefault().length() > 0) {
            styleAttrs.setIconSourceDefault(styleDefn.getIconSourceDefault());
        }

        if (styleAttrs.getIconSourceClicked() == null && styleDefn.getIconSourceClicked() != null
                && styleDefn.getIconSourceClicked().length() > 0) {
            styleAttrs.setIconSourceClicked(styleDefn.getIconSourceClicked());
        }
        
        // Same rule as the other unguarded fields: filled only while null, incoming value taken as
        // is.
        if (styleAttrs.getNaturalSizeTabImage() == null ){
			styleAttrs.setNaturalSizeTabimage(styleDefn.getNaturalSizeTabImage());
		}       

        if (styleAttrs.getCssClassName() == null && styleDefn.getCssClassName() != null) {
            styleAttrs.setCssClassName(styleDefn.getCssClassName());
         }
    }
    
    /**
     * Update or add style to the style manager.
     * 
     * @param sComponentName
     *            component name to update
     * @param style
     *            style to add
     * @param bUpdateExisting  whether to overwrite existing values rather than
     * 			  only fill in unset ones
     */
    private void updateStyle(String sComponentName, Style style,
            boolean bUpdateExisting) {
        
        // Tracks whether the entry was just created, because a fresh entry has no values to
        // protect and is always filled by a full copy, even in fill mode.
        boolean bNewStyle = false;
        
        // The lookup uses the component name as given, with no package stripping.
        StyleAttributes styleAttrs = mapStyleComponents.get(sComponentName);
        if (styleAttrs == null) {
            styleAttrs = new StyleAttributes();
            // The entry is registered before it is populated; the writes below go into the same
            // object, so they show up in the table.
            mapStyleComponents.put(sComponentName, styleAttrs);
            bNewStyle = true;
        }

        // Example: with bUpdateExisting false, the first definition naming a component copies all
        // its attributes, including empty image strings, and a second definition only fills
        // attributes still null.
        if (bUpdateExisting || bNewStyle) {
        	setStyleAttributes(styleAttrs, style);
        } else {
        	setEmptyStyleAttributes(styleAttrs, style);
        }
    }

    /**
     * Component-level fill mode follows the same rule as the definition-level version: it sets
     * only null attributes, skips null or empty image and icon strings, and takes booleans,
     * alignments and padding as they come. Style's rollover value is stored as the rollover image.
     */
    private void setEmptyStyleAttributes(StyleAttributes styleAttrs, Style style){
            if (styleAttrs.getBgColour() == null && style.getBackground() != null){
                    styleAttrs.setBgColour(style.getBackground());
            }
            if (styleAttrs.getFgColour() == null && style.getForeground() != null){
                    styleAttrs.setFgColour(style.getForeground());
            }
            if (styleAttrs.getFontRef() == null && style.getFont() != null){
                    styleAttrs.setFontRef(style.getFont());
            }
            if (styleAttrs.getHideBorder() == null){
                    styleAttrs.setHideBorder(style.getHideBorder());
            }
            // An empty image source is skipped here, whereas overwrite mode copies it.
            if (styleAttrs.getImageSource() == null && style.getImageSource() != null
                            && style.getImageSource().length() > 0){
                    styleAttrs.setImageSource(style.getImageSource());
            }
            if (styleAttrs.getTextAntiAliasing() == null){
                    styleAttrs.setTextAntiAliasing(style.getTextAntiAliasing());
            }
            if (styleAttrs.getTransparentBackground() == null){
                    styleAttrs.setTransparentBackground(style.getTransparentBackground());
            }
            if (styleAttrs.getImageButton() == null){
                    styleAttrs.setImageButton(style.getImageButton());
            }
            if (styleAttrs.getTextAlignment() == null){
                    styleAttrs.setTextAlignment(style.getTextAlignment());
            }
            if (styleAttrs.getVerticalTextAlignment() == null){
                    styleAttrs.setVerticalTextAlignment(style.getVerticalTextAlignment());
            }
            if (styleAttrs.getPadding() == null){
                    styleAttrs.setPadding(style.getPadding());
            }
            if (styleAttrs.getDisabledImage() == null && style.getDisabledImage() != null
                            && style.getDisabledImage().length() > 0){
                    styleAttrs.setDisabledImage(style.getDisabledImage());
            }
            if (styleAttrs.getRolloverImage() == null && style.getRollover() != null
                            && style.getRollover().length() > 0){
                    styleAttrs.setRolloverImage(style.getRollover());
            }
            if (styleAttrs.getClickedImage() == null && style.getClickedImage() != null
                            && style.getClickedImage().length() > 0){
                    styleAttrs.setClickedImage(style.getClickedImage());
            }
            if (styleAttrs.getIconSourceDefault() == null && style.getIconSourceDefault() != null
                            && style.getIconSourceDefault().length() > 0){
                    styleAttrs.setIconSourceDefault(style.getIconSourceDefault());
            }  
            if (styleAttrs.getIconSourceDisabled() == null && style.getIconSourceDisabled() != null
                            && style.getIconSourceDisabled().length() > 0){
                    styleAttrs.setIconSourceDisabled(style.getIconSourceDisabled());
            }
            if (styleAttrs.getIconSourceRollover() == null && style.getIconSourceRollover() != null
                            && style.getIconSourceRollover().length() > 0){
                    styleAttrs.setIconSourceRollover(style.getIconSourceRollover());
            }
            if (styleAttrs.getIconSourceClicked() == null && style.getIconSourceClicked() != null
                            && style.getIconSourceClicked().length() > 0){
                    styleAttrs.setIconSourceClicked(style.getIconSourceClicked());
            }
            // As at the definition level, an empty CSS class name is stored; only null is skipped.
            if (styleAttrs.getCssClassName() == null && style.getCssClassName() != null){
                    styleAttrs.setCssClassName(style.getCssClassName());
            }


    }
    
    /**
     * Component-level overwrite copies all nineteen style attributes unconditionally, including
     * nulls and empty strings.
     */
    private void setStyleAttributes(StyleAttributes styleAttrs, Style style){	
            styleAttrs.setBgColour(style.getBackground());
            styleAttrs.setFgColour(style.getForeground());
            styleAttrs.setFontRef(style.getFont());
            styleAttrs.setHideBorder(style.getHideBorder());
            styleAttrs.setImageSource(style.getImageSource());
            styleAttrs.setTextAntiAliasing(style.getTextAntiAliasing());
            styleAttrs.setTransparentBackground(style.getTransparentBackground());
            styleAttrs.setImageButton(style.getImageButton());
            styleAttrs.setTextAlignment(style.getTextAlignment());
            styleAttrs.setVerticalTextAlignment(style.getVerticalTextAlignment());
            styleAttrs.setPadding(style.getPadding());
            styleAttrs.setDisabledImage(style.getDisabledImage());
            styleAttrs.setRolloverImage(style.getRollover());
            styleAttrs.setClickedImage(style.getClickedImage());
            styleAttrs.setIconSourceDefault(style.getIconSourceDefault());
            styleAttrs.setIconSourceDisabled(style.getIconSourceDisabled());
            styleAttrs.setIconSourceRollover(style.getIconSourceRollover());
            styleAttrs.setIconSourceClicked(style.getIconSourceClicked());
            styleAttrs.setCssClassName(style.getCssClassName());
    }
    
    /**
     * Method to extract the style attributes for a given Component.
     * 
     * @param sClassName
     *            classname including package , this is parsed to extract the
     *            component name.
     * 
     * @return styleAttributes for this component.
     */
    @Override
    public StyleAttributes getStyleAttributes(String sClassName) {

        // A null name returns null.
        if (sClassName != null) {

            // Keeps only the text after the last dot: "com.example.ui.Button" gives "Button"; a
            // name without a dot has lastIndexOf -1 and is used whole; a name ending in a dot
            // gives the empty string.
            String sComponentName = sClassName.substring(sClassName
                    .lastIndexOf(".") + 1, sClassName.length());

            // Returns the stored entry itself, so changes made by the caller alter the stored
            // style; null when no component of that name was added.
            StyleAttributes styleAttrs = mapStyleComponents.get(sComponentName);

            return styleAttrs;
        }

        return null;
    }

    @Override
    public StyleAttributes getStyleAttributes() {
        // Returns the shared global instance itself, which later addStyleDefinition or clearStyles
        // calls change in place.
        return this.styleAttributes;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
	
		// Also rejects null, since instanceof is false for it; subclass instances pass this test.
		if (!(o instanceof StyleManager)) {
			return false;
		}
		
		StyleManager styleManager = (StyleManager)o;
		
		// Equality requires both the global set and every component entry to compare equal, so it
		// depends on StyleAttributes.equals.
		return styleAttributes.equals(styleManager.styleAttributes) && mapStyleComponents.equals(styleManager.mapStyleComponents);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// The global attributes are combined first, then an order-independent sum over each
		// component key and its value. Values cannot be null because Hashtable stores no null values.
		int result = 17;
		result = 37 * result + styleAttributes.hashCode();
		int mapHash = 0;
		Iterator<String> iter = mapStyleComponents.keySet().iterator();
		while( iter.hasNext() ) { 
			String name = iter.next();
			Object value = mapStyleComponents.get(name);
			// Each term equals the Map.Entry hash of that entry, so mapHash matches the hash Map
			// defines for the table, and equal tables give equal sums.
			mapHash += name.hashCode() ^ value.hashCode();
		}
		// Example: with a global hash of 5 and an empty table, the result is 37 * (37 * 17 + 5) +
		// 0 = 37 * 634 = 23458.
		result = 37 * result + mapHash;
		return result;
	}
    
    
    /**
     * Each getter from here down to getCssClassName reads the global set only and never consults
     * the component table.
     */
    public BackgroundColour getBgColour()
 	{
    	return styleAttributes.getBgColour();
 	}

     public ForegroundColour getFgColour()
     {
    	 return styleAttributes.getFgColour();
     }

     public FontTagReference getFontRef()
     {
    	 return styleAttributes.getFontRef();
     }

     public Boolean getHideBorder()
     {
    	 return styleAttributes.getHideBorder();
     }

     public String getImageSource()
     {
    	 return styleAttributes.getImageSource();
     }

     public Boolean getTextAntiAliasing()
     {
    	 return styleAttributes.getTextAntiAliasing();
     }

     public Boolean getTransparentBackground()
     {
    	 return styleAttributes.getTransparentBackground();
     }

     public Boolean getImageButton()
     {
    	 return styleAttributes.getImageButton();
     }

     public Integer getTextAlignment()
     {
    	 return styleAttributes.getTextAlignment();
     }

     public Integer getVerticalTextAlignment()
     {
    	 return styleAttributes.getVerticalTextAlignment();
     }

     public Integer getPadding()
     {
    	 return styleAttributes.getPadding();
     }

     public String getDisabledImage()
     {
    	 return styleAttributes.getDisabledImage();
     }

     public String getRolloverImage()
     {
    	 return styleAttributes.getRolloverImage();
     }

     public String getClickedImage()
     {
    	 return styleAttributes.getClickedImage();
     }

     public String getIconSourceDefault()
     {
    	 return styleAttributes.getIconSourceDefault();
     }

     public String getIconSourceDisabled()
     {
    	 return styleAttributes.getIconSourceDisabled();
     }

     public String getIconSourceRollover()
     {
    	 return styleAttributes.getIconSourceRollover();
     }

     public String getIconSourceClicked()
     {
    	 return styleAttributes.getIconSourceClicked();
     }

     public Boolean getTabImage()
     {
    	 return styleAttributes.getTabImage();
     }

     public Boolean getNaturalSizeTabImage()
     {
    	 return styleAttributes.getNaturalSizeTabImage();
     }

     public String getTabImageDefault()
     {
    	 return styleAttributes.getTabImageDefault();
    	 
     }
     public String getTabImageSelected()
     {
    	 return styleAttributes.getTabImageSelected();
     }

     public String getTabImageDisabled()
     {
    	 return styleAttributes.getTabImageDisabled();
     }
 
     public String getCssClassName()
     {
    	 return styleAttributes.getCssClassName();
     }

     /**
      * Each component getter resolves the name through getStyleAttributes(String) and dereferences
      * the result directly. The component must therefore have an entry, otherwise the call throws
      * NullPointerException; checkComponentStyleExists can test this first.
      */
     public BackgroundColour getComponentBgColour(String sClassName)
 	{
    	return getStyleAttributes(sClassName).getBgColour();
 	}

     public ForegroundColour getComponentFgColour(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getFgColour();
     }

     public FontTagReference getComponentFontRef(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getFontRef();
     }

     public Boolean getComponentHideBorder(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getHideBorder();
     }

     public String getComponentImageSource(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getImageSource();
     }

     public Boolean getComponentTextAntiAliasing(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getTextAntiAliasing();
     }

     public Boolean getComponentTransparentBackground(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getTransparentBackground();
     }

     public Boolean getComponentImageButton(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getImageButton();
     }

     public Integer getComponentTextAlignment(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getTextAlignment();
     }

     /**
      * Returns the same value as getComponentVerticalTextAlignment further down; both read the
      * component's vertical alignment.
      */
     public Integer getComponVerticalTextAlignment(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getVerticalTextAlignment();
     }

     public Integer getComponentPadding(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getPadding();
     }

     public String getComponentDisabledImage(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getDisabledImage();
     }

     public String getComponentRolloverImage(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getRolloverImage();
     }

     public String getComponentClickedImage(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getClickedImage();
     }

     public String getComponentIconSourceDefault(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getIconSourceDefault();
     }

     public String getComponentIconSourceDisabled(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getIconSourceDisabled();
     }

     public String getComponentIconSourceRollover(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getIconSourceRollover();
     }

     public String getComponentIconSourceClicked(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getIconSourceClicked();
     }

     public Boolean getComponentTabImage(String sClassName) 
     {
    	 return getStyleAttributes(sClassName).getTabImage();
     }

     public String getComponentTabImageDefault(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getTabImageDefault();
    	 
     }

     public String getComponentTabImageSelected(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getTabImageSelected();
     }
     
     public Integer getComponentVerticalTextAlignment(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getVerticalTextAlignment();
     }

     public String getComponentTabImageDisabled(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getTabImageDisabled();
     }
 
    
     /**
      * Like the other component getters, this does not fall back to the global CSS class name when
      * the component has none.
      */
     public String getComponentCssClassName(String sClassName)
     {
    	 return getStyleAttributes(sClassName).getCssClassName();
     }
     
     /**
      * Method to check if component specific style exists.
      *
      * @param sClassName class name or key of the component
      * 
      * @return whether a style exists for the component
      */
      public boolean checkComponentStyleExists(String sClassName)
      {	
    	
    	  // True exactly when a lookup by the short name finds an entry; a null name gives false.
    	  StyleAttributes temp = getStyleAttributes(sClassName);
    	  if (temp==null)
    		  return false;
    	  else
    		  return true;
      }
      
      /**
       * Method to getAttributes of global style using key
      *
      * @param key key of attribute
      * 
      * @return value of that attribute
      */
      public Object getAttributeByKey(Integer key)
      {
    	 // Reads from the global set only; component entries are not consulted.
    	 return this.styleAttributes.getAttribute(key);
      }
      
      /**
       * Method to get an attribute of a component specific style using key
      *
      * @param key key of attribute
      * @param component class name or key of the component
      * 
      * @return value of that attribute
      */
      public Object getComponentAttributeByKey(Integer key, String component)
      {
    	 // Throws NullPointerException when the component has no entry, because the lookup result
    	 // is used without a check.
    	 StyleAttributes temp = getStyleAttributes(component);
    	 return temp.getAttribute(key);
      }
}
