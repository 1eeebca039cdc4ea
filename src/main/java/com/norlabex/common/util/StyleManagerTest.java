/*
 * Checks StyleManager's value semantics and how it merges style definitions. Each test starts from
 * two fresh managers built in setUp. It then changes one of them through getStyleAttributes,
 * through the package-visible mapStyleComponents map or through addStyleDefinition, and either
 * compares equals and hashCode or reads the attributes back. The addStyleDefinition tests pin down
 * its boolean argument: true replaces values already set, while false fills only attributes that
 * are still unset. Both rules apply to the manager's own attributes and to the StyleAttributes
 * entry stored under a component's name. clearStyles is expected to null every attribute and empty
 * the component map.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.BackgroundColour;
import com.norlabex.common.bpd.base.FontTagReference;
import com.norlabex.common.bpd.base.ForegroundColour;
import com.norlabex.common.bpd.base.Style;
import com.norlabex.common.bpd.base.StyleComponent;
import com.norlabex.common.bpd.base.StyleDefinition;

import junit.framework.TestCase;

public class StyleManagerTest extends TestCase {

    /**
     * Two managers that the tests compare with each other; setUp rebuilds both before every test,
     * so no state carries over between tests.
     */
    private StyleManager styleManager1;
    private StyleManager styleManager2;
    /**
     * Shared colour instance for tests that need a background on one side only; several tests
     * assign a new instance to it before use.
     */
    private BackgroundColour backgroundColour;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        styleManager1 = new StyleManager();
        styleManager2 = new StyleManager();
        backgroundColour = new BackgroundColour();
    }

    /**
     * Two untouched managers must be equal and, to keep the equals/hashCode contract, must also
     * hash alike.
     */
    public void testShouldCompareEqualIfNoAttributesSet() {
        assertEquals(styleManager1, styleManager2);
        assertEquals(styleManager1.hashCode(), styleManager2.hashCode());
    }

    /**
     * Both managers receive the very same object references and primitive values, so this passes
     * even if the colour and font types compare by identity.
     */
    public void testShouldCompareEqualIfAllAttributesSet() {
        ForegroundColour foregroundColour = new ForegroundColour();
        BackgroundColour backgroundColour = new BackgroundColour();
        FontTagReference fontTagReference = new FontTagReference();
        // Every attribute gets a value here, including empty strings and zero, so every setter on
        // StyleAttributes is exercised.
        boolean hideBorderState = true;
        String imageSource = "";
        boolean textAntiAliasing = true;
        boolean transparentBackground = true;
        boolean imageButton = true;
        int textAlignment = 0;
        int verticalTextAlignment = 0;
        int padding = 0;
        String disabledImage = "";
        String rolloverImage = "";
        String clickedImage = "";
        String iconSourceDefault = "";
        String iconSourceDisabled = "";
        String iconSourceRollover = "";
        String iconSourceClicked = "";
        boolean tabImage = true;
        String tabImageDefault = "";
        String tabImageSelected = "";
        // The same argument list goes to both managers; any value that differed between the two
        // calls would make this test fail for reasons unrelated to equals.
        setStyleAttributes(styleManager1.getStyleAttributes(), foregroundColour, backgroundColour, fontTagReference, hideBorderState, imageSource,
                textAntiAliasing, transparentBackground, imageButton, textAlignment, verticalTextAlignment, padding, disabledImage, rolloverImage, clickedImage,
                iconSourceDefault, iconSourceDisabled, iconSourceRollover, iconSourceClicked, tabImage, tabImageDefault, tabImageSelected);
        setStyleAttributes(styleManager2.getStyleAttributes(), foregroundColour, backgroundColour, fontTagReference, hideBorderState, imageSource,
                textAntiAliasing, transparentBackground, imageButton, textAlignment, verticalTextAlignment, padding, disabledImage, rolloverImage, clickedImage,
                iconSourceDefault, iconSourceDisabled, iconSourceRollover, iconSourceClicked, tabImage, tabImageDefault, tabImageSelected);
        assertEquals(styleManager1, styleManager2);
        assertEquals(styleManager1.hashCode(), styleManager2.hashCode());
    }

    /**
     * Pushes each argument into its matching setter; these are the same 21 setters whose getters
     * the clearStyles test checks for null.
     */
    private void setStyleAttributes(StyleAttributes styleAttributes, ForegroundColour foregroundColour, BackgroundColour backgroundColour,
            FontTagReference fontTagReference, boolean hideBorderState, String imageSource, boolean textAntiAliasing, boolean transparentBackground,
            boolean imageButton, int textAlignment, int verticalTextAlignment, int padding, String disabledImage, String rolloverImage, String clickedImage,
            String iconSourceDefault, String iconSourceDisabled, String iconSourceRollover, String iconSourceClicked, boolean tabImage, String tabImageDefault,
            String tabImageSelected) {
        styleAttributes.setFgColour(foregroundColour);
        styleAttributes.setBgColour(backgroundColour);
        styleAttributes.setFontRef(fontTagReference);
        styleAttributes.setHideBorder(hideBorderState);
        styleAttributes.setImageSource(imageSource);
        styleAttributes.setTextAntiAliasing(textAntiAliasing);
        styleAttributes.setTransparentBackground(transparentBackground);
        styleAttributes.setImageButton(imageButton);
        styleAttributes.setTextAlignment(textAlignment);
        styleAttributes.setVerticalTextAlignment(verticalTextAlignment);
        styleAttributes.setPadding(padding);
        styleAttributes.setDisabledImage(disabledImage);
        styleAttributes.setRolloverImage(rolloverImage);
        styleAttributes.setClickedImage(clickedImage);
        
        styleAttributes.setIconSourceDefault(iconSourceDefault);
        styleAttributes.setIconSourceDisabled(iconSourceDisabled);
        styleAttributes.setIconSourceRollover(iconSourceRollover);
        styleAttributes.setIconSourceClicked(iconSourceClicked);        
        
        styleAttributes.setTabImage(tabImage);
        styleAttributes.setTabImageDefault(tabImageDefault);
        styleAttributes.setTabImageSelected(tabImageSelected);        
    }

    /**
     * Only manager 2 gets a background, while manager 1 keeps its fresh value; that one difference
     * alone is expected to break equality.
     */
    public void testNotEqualsBecauseBgColourDiffers() {
        styleManager2.getStyleAttributes().setBgColour(backgroundColour);
        assertFalse(styleManager1.equals(styleManager2));
    }

    /**
     * An empty string still counts as a set value: manager 2 differs from the untouched manager 1
     * only by this image source.
     */
    public void testNotEqualsBecauseImageSourceDiffers() {
        styleManager2.getStyleAttributes().setImageSource("");
        assertFalse(styleManager1.equals(styleManager2));
    }

    /**
     * Setting true on one side only must break equality; the untouched side's fresh value is not
     * treated as equal to true.
     */
    public void testNotEqualsBecauseTextAntiAliasingDiffers() {
        styleManager2.getStyleAttributes().setTextAntiAliasing(true);
        assertFalse(styleManager1.equals(styleManager2));
    }

    public void testNotEqualsBecauseTransparentBackgroundDiffers() {
        styleManager2.getStyleAttributes().setTransparentBackground(true);
        assertFalse(styleManager1.equals(styleManager2));
    }

    /**
     * Repeats the untouched-manager hash check on its own, without the equals assertion.
     */
    public void testHashCodeIsEqual() {
        assertEquals(styleManager1.hashCode(), styleManager2.hashCode());
    }

    /**
     * Both maps receive the same entries in reverse order, and the padded entry is the same object
     * in each, so equals and hashCode must not depend on insertion order.
     */
    public void testHashCodeIsEqualForComponentsAddedInAnotherOrder() {
        StyleAttributes padded = new StyleAttributes();
        // Padding 1 makes the Aa entry differ from the BB entry, so a swap of which key holds
        // which value would be caught.
        padded.setPadding(1);
        // "Aa" and "BB" have the same hash code, so they share a bucket.
        styleManager1.mapStyleComponents.put("Aa", padded);
        styleManager1.mapStyleComponents.put("BB", new StyleAttributes());
        styleManager2.mapStyleComponents.put("BB", new StyleAttributes());
        styleManager2.mapStyleComponents.put("Aa", padded);
        assertEquals(styleManager1, styleManager2);
        assertEquals(styleManager1.hashCode(), styleManager2.hashCode());
    }

    /**
     * Unequal objects may legally share a hash, so this assertion ties the current hash function
     * to including the background colour.
     */
    public void testHasCodeIsNotEqual() {
        styleManager2.getStyleAttributes().setBgColour(backgroundColour);
        assertFalse(styleManager1.hashCode() == styleManager2.hashCode());
    }

    /**
     * Both definitions share one Style and differ only in component name, TestComponent1 versus
     * TestComponent2, so the name must take part in both equals and hashCode.
     */
    public void testNotEqualsByStyleDefinition() {
        Style style = new Style();
        style.setBackground(backgroundColour);

        StyleComponent styleComponent = new StyleComponent();
        styleComponent.setName("TestComponent1");
        styleComponent.setStyle(style);

        StyleDefinition styleDef = new StyleDefinition();
        styleDef.setStyleComponents(new StyleComponent[] { styleComponent });

        styleManager1.addStyleDefinition(styleDef, false);

        StyleComponent styleComponent2 = new StyleComponent();
        styleComponent2.setName("TestComponent2");
        styleComponent2.setStyle(style);

        StyleDefinition styleDef2 = new StyleDefinition();
        styleDef2.setStyleComponents(new StyleComponent[] { styleComponent2 });

        styleManager2.addStyleDefinition(styleDef2, false);

        assertFalse(styleManager1.equals(styleManager2));
        assertFalse(styleManager1.hashCode() == styleManager2.hashCode());
    }

    /**
     * Here the component name is the same and only the Style's image source differs, so the
     * per-component attributes, not just the keys, must feed equals and hashCode.
     */
    public void testNotEqualsByStyleImageSource() {
        Style style = new Style();
        style.setImageSource("imageSource1");

        StyleComponent styleComponent = new StyleComponent();
        styleComponent.setName("TestComponent1");
        styleComponent.setStyle(style);

        StyleDefinition styleDef = new StyleDefinition();
        styleDef.setStyleComponents(new StyleComponent[] { styleComponent });

        styleManager1.addStyleDefinition(styleDef, false);

        style = new Style();
        style.setImageSource("imageSource2");

        StyleComponent styleComponent2 = new StyleComponent();
        styleComponent2.setName("TestComponent1");
        styleComponent2.setStyle(style);

        StyleDefinition styleDef2 = new StyleDefinition();
        styleDef2.setStyleComponents(new StyleComponent[] { styleComponent2 });

        styleManager2.addStyleDefinition(styleDef2, false);

        assertFalse(styleManager1.equals(styleManager2));
        assertFalse(styleManager1.hashCode() == styleManager2.hashCode());
    }

    /**
     * With the flag true, each value the definition carries replaces what was there. Padding 5
     * stays 5, text alignment goes from 1 to the definition's title alignment of 0, and tab image
     * goes from false to true. The empty strings become imageLocation.
     */
    public void testAddStyleDefinitionUpdatesExisting() throws Exception {
        //Existing entries
        styleManager1.getStyleAttributes().setBgColour(new BackgroundColour());
        backgroundColour = new BackgroundColour();
        String imageSource = "imageLocation";
        styleManager1.getStyleAttributes().setPadding(5);
        styleManager1.getStyleAttributes().setTextAlignment(1);
        styleManager1.getStyleAttributes().setTabImage(false);
        styleManager1.getStyleAttributes().setTabImageDefault("");
        styleManager1.getStyleAttributes().setTabImageSelected("");
        styleManager1.getStyleAttributes().setIconSourceDefault("");
        styleManager1.getStyleAttributes().setIconSourceClicked("");
        String componentName = "myComponent";
        Style style = new Style();
        style.setBackground(backgroundColour);
        style.setImageSource(imageSource);
        style.setTextAntiAliasing(true);
        style.setTransparentBackground(true);
        
        StyleDefinition styleDefn = createStyleDefinition(componentName, style);
        styleDefn.setBackground(backgroundColour);
        styleDefn.setPadding(5);
        // The tests expect the definition's title alignment to land in the manager's text
        // alignment.
        styleDefn.setTitleAlignment(0);
        styleDefn.setTabImage(true);
        styleDefn.setTabImageDefault(imageSource);
        styleDefn.setTabImageSelected(imageSource);
        styleDefn.setIconSourceDefault(imageSource);
        styleDefn.setIconSourceClicked(imageSource);
        // An empty entry is registered under the component name before the call so the test keeps
        // a handle on it; the assertions on it then show that addStyleDefinition updated that same
        // object in place.
        StyleAttributes componentStyleAttributes = new StyleAttributes();
        styleManager1.mapStyleComponents.put(componentName, componentStyleAttributes);

        styleManager1.addStyleDefinition(styleDefn, true);

        assertEquals(backgroundColour, styleManager1.getStyleAttributes().getBgColour());
        assertEquals(Integer.valueOf(5), styleManager1.getStyleAttributes().getPadding());
        assertEquals(Integer.valueOf(0), styleManager1.getStyleAttributes().getTextAlignment());
        assertTrue(styleManager1.getStyleAttributes().getTabImage());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getTabImageDefault());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getTabImageSelected());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getIconSourceDefault());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getIconSourceClicked());

        assertEquals(backgroundColour, componentStyleAttributes.getBgColour());
        assertEquals(imageSource, componentStyleAttributes.getImageSource());
        assertTrue(componentStyleAttributes.getTextAntiAliasing());
        assertTrue(componentStyleAttributes.getTransparentBackground());
    }

    /**
     * With the flag false, values already set win. Padding stays 5 against the definition's 4,
     * alignment stays 1 against 0, and tab image stays false against true. imageLocation is kept
     * over the definition's empty strings.
     */
    public void testAddStyleDefinitionRetainsExisting() throws Exception {
        //Existing entries
        backgroundColour = new BackgroundColour();
        styleManager1.getStyleAttributes().setBgColour(backgroundColour);
        String imageSource = "imageLocation";
        styleManager1.getStyleAttributes().setPadding(5);
        styleManager1.getStyleAttributes().setTextAlignment(1);
        styleManager1.getStyleAttributes().setTabImage(false);
        styleManager1.getStyleAttributes().setTabImageDefault(imageSource);
        styleManager1.getStyleAttributes().setTabImageSelected(imageSource);
        styleManager1.getStyleAttributes().setIconSourceDefault(imageSource);
        styleManager1.getStyleAttributes().setIconSourceClicked(imageSource);
        
        String componentName = "myComponent";
        Style style = new Style();
        style.setBackground(new BackgroundColour());
        style.setImageSource("");
        style.setTextAntiAliasing(true);
        style.setTransparentBackground(true);

        StyleDefinition styleDefn = createStyleDefinition(componentName, style);
        styleDefn.setBackground(new BackgroundColour());
        styleDefn.setPadding(4);
        styleDefn.setTitleAlignment(0);
        styleDefn.setTabImage(true);
        styleDefn.setTabImageDefault("");
        styleDefn.setTabImageSelected("");
        styleDefn.setIconSourceDefault("");
        styleDefn.setIconSourceClicked("");
        
        // The component entry is pre-filled with values that differ from every value in the
        // definition's Style, so each assertion below shows the existing value was kept.
        StyleAttributes componentStyleAttributes = new StyleAttributes();
        componentStyleAttributes.setBgColour(backgroundColour);
        componentStyleAttributes.setImageSource(imageSource);
        componentStyleAttributes.setTextAntiAliasing(false);
        componentStyleAttributes.setTransparentBackground(false);
        styleManager1.mapStyleComponents.put(componentName, componentStyleAttributes);

        styleManager1.addStyleDefinition(styleDefn, false);

        assertEquals(backgroundColour, styleManager1.getStyleAttributes().getBgColour());
        assertEquals(Integer.valueOf(5), styleManager1.getStyleAttributes().getPadding());
        assertEquals(Integer.valueOf(1), styleManager1.getStyleAttributes().getTextAlignment());
        assertFalse(styleManager1.getStyleAttributes().getTabImage());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getTabImageDefault());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getTabImageSelected());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getIconSourceDefault());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getIconSourceClicked());

        assertEquals(backgroundColour, componentStyleAttributes.getBgColour());
        assertEquals(imageSource, componentStyleAttributes.getImageSource());
        assertFalse(componentStyleAttributes.getTextAntiAliasing());
        assertFalse(componentStyleAttributes.getTransparentBackground());
    }

    /**
     * With the flag false but nothing set beforehand, every definition value is copied in, giving
     * the same results as the true case; false protects only attributes that already hold a value.
     */
    public void testAddStyleDefinitionUpdatesNull() throws Exception {
        //No existing Entries
        backgroundColour = new BackgroundColour();
        String imageSource = "imageLocation";
        String componentName = "myComponent";
        Style style = new Style();
        style.setBackground(backgroundColour);
        style.setImageSource(imageSource);
        style.setTextAntiAliasing(true);
        style.setTransparentBackground(true);
        
        StyleDefinition styleDefn = createStyleDefinition(componentName, style);
        styleDefn.setBackground(backgroundColour);
        styleDefn.setPadding(5);
        styleDefn.setTitleAlignment(0);
        styleDefn.setTabImage(true);
        styleDefn.setTabImageDefault(imageSource);
        styleDefn.setTabImageSelected(imageSource);
        styleDefn.setIconSourceDefault(imageSource);
        styleDefn.setIconSourceClicked(imageSource);
        
        // The entry exists but is empty, so the component's attributes are filled into it rather
        // than created anew.
        StyleAttributes componentStyleAttributes = new StyleAttributes();
        styleManager1.mapStyleComponents.put(componentName, componentStyleAttributes);

        styleManager1.addStyleDefinition(styleDefn, false);

        assertEquals(backgroundColour, styleManager1.getStyleAttributes().getBgColour());
        assertEquals(Integer.valueOf(5), styleManager1.getStyleAttributes().getPadding());
        assertEquals(Integer.valueOf(0), styleManager1.getStyleAttributes().getTextAlignment());
        assertTrue(styleManager1.getStyleAttributes().getTabImage());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getTabImageDefault());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getTabImageSelected());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getIconSourceDefault());
        assertEquals(imageSource, styleManager1.getStyleAttributes().getIconSourceClicked());

        assertEquals(backgroundColour, componentStyleAttributes.getBgColour());
        assertEquals(imageSource, componentStyleAttributes.getImageSource());
        assertTrue(componentStyleAttributes.getTextAntiAliasing());
        assertTrue(componentStyleAttributes.getTransparentBackground());
    }

    /**
     * Wraps one named component and its Style in a single-element definition; callers then set the
     * definition-level values, such as background and padding, themselves.
     */
    private StyleDefinition createStyleDefinition(String componentName, Style componentStyle) {
        StyleDefinition styleDefn = new StyleDefinition();
        StyleComponent styleComponent = new StyleComponent();
        styleComponent.setName(componentName);
        styleComponent.setStyle(componentStyle);
        StyleComponent[] styleComponents = { styleComponent };
        styleDefn.setStyleComponents(styleComponents);
        return styleDefn;
    }

    /**
     * Sets all 21 manager attributes and one component entry, then expects clearStyles to null
     * each attribute and leave the component map empty.
     */
    public void testClearStyles() throws Exception {

        //Existing Entries
        styleManager1.getStyleAttributes().setBgColour(new BackgroundColour());
        styleManager1.getStyleAttributes().setFgColour(new ForegroundColour());
        styleManager1.getStyleAttributes().setFontRef(new FontTagReference());
        styleManager1.getStyleAttributes().setHideBorder(true);
        styleManager1.getStyleAttributes().setImageSource("");
        styleManager1.getStyleAttributes().setTextAntiAliasing(true);
        styleManager1.getStyleAttributes().setTransparentBackground(true);
        styleManager1.getStyleAttributes().setImageButton(true);
        styleManager1.getStyleAttributes().setTextAlignment(0);
        styleManager1.getStyleAttributes().setVerticalTextAlignment(0);
        styleManager1.getStyleAttributes().setPadding(0);
        styleManager1.getStyleAttributes().setDisabledImage("");
        styleManager1.getStyleAttributes().setRolloverImage("");
        styleManager1.getStyleAttributes().setClickedImage("");
        styleManager1.getStyleAttributes().setIconSourceDefault("");
        styleManager1.getStyleAttributes().setIconSourceDisabled("");
        styleManager1.getStyleAttributes().setIconSourceRollover("");
        styleManager1.getStyleAttributes().setIconSourceClicked("");
        styleManager1.getStyleAttributes().setTabImage(true);
        styleManager1.getStyleAttributes().setTabImageDefault("");
        styleManager1.getStyleAttributes().setTabImageSelected("");
        styleManager1.mapStyleComponents.put("componentName", new StyleAttributes());

        styleManager1.clearStyles();

        //assert nulls
        assertNull(styleManager1.getStyleAttributes().getBgColour());
        assertNull(styleManager1.getStyleAttributes().getFgColour());
        assertNull(styleManager1.getStyleAttributes().getFontRef());
        assertNull(styleManager1.getStyleAttributes().getHideBorder());
        assertNull(styleManager1.getStyleAttributes().getImageSource());
        assertNull(styleManager1.getStyleAttributes().getTextAntiAliasing());
        assertNull(styleManager1.getStyleAttributes().getTransparentBackground());
        assertNull(styleManager1.getStyleAttributes().getImageButton());
        assertNull(styleManager1.getStyleAttributes().getTextAlignment());
        assertNull(styleManager1.getStyleAttributes().getVerticalTextAlignment());
        assertNull(styleManager1.getStyleAttributes().getPadding());
        assertNull(styleManager1.getStyleAttributes().getDisabledImage());
        assertNull(styleManager1.getStyleAttributes().getRolloverImage());
        assertNull(styleManager1.getStyleAttributes().getClickedImage());
        assertNull(styleManager1.getStyleAttributes().getIconSourceDefault());
        assertNull(styleManager1.getStyleAttributes().getIconSourceDisabled());
        assertNull(styleManager1.getStyleAttributes().getIconSourceRollover());
        assertNull(styleManager1.getStyleAttributes().getIconSourceClicked());
        assertNull(styleManager1.getStyleAttributes().getTabImage());
        assertNull(styleManager1.getStyleAttributes().getTabImageDefault());
        assertNull(styleManager1.getStyleAttributes().getTabImageSelected());
        // The map size must drop to zero, so component entries are removed, not merely reset.
        assertEquals(0, styleManager1.mapStyleComponents.size());
    }
}
