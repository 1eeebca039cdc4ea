/*
 * Holds a button component's saved settings: one non-localised flag, imageButton, on the outer
 * object, and a tree of localised appearance settings in the inner Locale class. The node
 * constructor reads attributes from a DOM element. Only when the runtime class is exactly
 * AbstractButton does it build the Locale tree from the "_loc" children with buildLocale, push
 * parent values down to unset variants with populateLocale, and install the result. Output goes
 * two ways: getElementNode/getElementContents build DOM elements, and addAttributes/addElements
 * append text to a StringBuffer. Each override calls super first, so inherited data comes before
 * this class's own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IAbstractButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractButton extends EventComponent implements IAbstractButton {

   public  AbstractButton() {
      super();
   }

    /**
     * Reads imageButton from the node, then scans direct children for names ending in "_loc". The
     * exact-class test skips that loop for any subclass instance, so this constructor sets no
     * locale for subclasses.
     */
    public  AbstractButton(Node n, Converter converter) {
       super(n, converter);
       NamedNodeMap attrs = n.getAttributes();
       Node attr = null;
       attr = attrs.getNamedItem("imageButton");
       // Boolean.valueOf gives true only for "true" in any letter case, so any other text stores
       // false; a missing attribute keeps the field default of true.
       if (attr != null) imageButton = Boolean.valueOf(attr.getNodeValue()).booleanValue();
       Node m = n.getFirstChild();
       while (m != null) {
          String name = m.getNodeName();
          if (name.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.AbstractButton")) {
             // Passing null is harmless because buildLocale replaces its topLocale argument on
             // every path.
             Locale newLocale = (Locale)buildLocale(null, m, converter);
             // The root is passed as its own top locale, so its values flow down into every level
             // of variants before the tree is installed.
             newLocale.populateLocale(newLocale);
             setLocale(newLocale);
          }
          m = m.getNextSibling();
       }
    }

    /**
     * Builds a Locale from node n and, recursively, one variant for each direct child whose node
     * name equals n's own name; children with other names are left to the Locale constructor's
     * superclass. For example, an AbstractButton_loc element holding two AbstractButton_loc
     * children yields a Locale with two leaf variants. Locale is a non-static inner class, so
     * every Locale built here is bound to this AbstractButton instance.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, Node n, Converter converter) {
      NodeList children = n.getChildNodes();
      String name = n.getNodeName();
      Vector childrenV = new Vector();
      for (int i=0 ; i<children.getLength() ; i++) {
        Node child = children.item(i);
        if (child.getNodeName().equals(name)) {
          childrenV.addElement(child);
        }
      }
      // Leaf case: with no same-named children, the Locale is returned without variants.
      if (childrenV.size() == 0) {
        topLocale = new Locale(n,converter);
        return topLocale;
      }
      topLocale = new Locale(n,converter);
      for (int j=0 ; j<childrenV.size() ; j++ ) {
        // Each child is built by the same method before being added, so the depth of the variant
        // tree follows the XML nesting.
        topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j),converter));
      }
      return topLocale;
    }

    public String getTypeName() {
       return "AbstractButton";
    }

    /**
     * The cast throws ClassCastException unless o is an AbstractButton; inherited state is copied
     * first, then the one field this class adds.
     */
    public void copyFrom(Object o) {
      super.copyFrom(o);
      AbstractButton other = (AbstractButton)o;
      imageButton = other.imageButton;
    }

    protected void addAttributes(StringBuffer buff) {
       super.addAttributes(buff);
       addAttribute(buff, "imageButton", imageButton);
    }

    /**
     * Passes true upward, then writes getLocale() itself only when the caller has not already
     * written a locale, so the locale appears once after the superclass elements.
     */
    protected void addElements(StringBuffer buff, boolean localeWritten) {
       super.addElements(buff, true);
       if (! localeWritten) addElement(buff, getLocale());
    }

    public Node getElementNode(Document doc) {
       Element e = doc.createElement("AbstractButton");
       getElementContents(doc, e);
       return e;
    }

    /**
     * imageButton + "" writes the literal "true" or "false", which the constructor's
     * Boolean.valueOf reads back unchanged.
     */
    protected void getElementContents(Document doc, Element e) {
       super.getElementContents(doc, e);
       e.setAttribute("imageButton", imageButton + "");
    }

    /**
     * Collects only the superclass results; the outer class adds no searchable strings of its own,
     * since imageButton is a boolean.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      return _results;
    }

    public boolean equals(Object o) {
      return super.equals(o);
    }

    public int hashCode() {
      return super.hashCode();
    }


   /**
    * Defaults to true when the source node has no imageButton attribute.
    */
   private boolean imageButton = true;
   public static final int IMAGEBUTTON_BIT       = 2;
   /**
    * The alignment constants equal positions in the matching enum arrays further down, e.g.
    * TEXTALIGNMENT_CENTRE is 2 and TEXTALIGNMENT_ENUMS[2] is "CENTRE".
    */
   public static final int TEXTALIGNMENT_DUMMY = 0;
   public static final int TEXTALIGNMENT_LEFT = 1;
   public static final int TEXTALIGNMENT_CENTRE = 2;
   public static final int TEXTALIGNMENT_RIGHT = 3;
   public static final int VERTICALTEXTALIGNMENT_DUMMY = 0;
   public static final int VERTICALTEXTALIGNMENT_TOP = 1;
   public static final int VERTICALTEXTALIGNMENT_CENTRE = 2;
   public static final int VERTICALTEXTALIGNMENT_BOTTOM = 3;

   public  boolean getImageButton() { return imageButton; }
   public  void setImageButton(boolean value) { imageButton = value; }

   /**
    * Holds the per-locale appearance settings and its own variants; being a non-static inner
    * class, each instance keeps a hidden reference to its AbstractButton.
    */
   public class Locale extends EventComponent.Locale implements Serializable, IAbstractButton.ILocale {
      public  Locale() {
         super();
      }

      /**
       * Each attribute found sets its field and also records it through memberSet, which
       * populateLocale later checks, so values given explicitly in XML are never overwritten by
       * inherited ones.
       */
      public  Locale(Node n, Converter converter) {
         super(n, converter);
         NamedNodeMap attrs = n.getAttributes();
         Node attr = null;
         attr = attrs.getNamedItem("locale");
         if (attr != null) {
            setLocaleString(attr.getNodeValue());
         }
         attr = attrs.getNamedItem("hideBorder");
         if (attr != null) {
            hideBorder = Boolean.valueOf(attr.getNodeValue()).booleanValue();
            memberSet("hideBorder",true);
         }
         attr = attrs.getNamedItem("transparentBackground");
         if (attr != null) {
            transparentBackground = Boolean.valueOf(attr.getNodeValue()).booleanValue();
            memberSet("transparentBackground",true);
         }
         attr = attrs.getNamedItem("textAntiAliasing");
         if (attr != null) {
            textAntiAliasing = Boolean.valueOf(attr.getNodeValue()).booleanValue();
            memberSet("textAntiAliasing",true);
         }
         attr = attrs.getNamedItem("repeatBackground");
         if (attr != null) {
            repeatBackground = Boolean.valueOf(attr.getNodeValue()).booleanValue();
            memberSet("repeatBackground",true);
         }
         attr = attrs.getNamedItem("textAlignment");
         if (attr != null) {
            // An unknown name such as "JUSTIFY" converts to -1, which
            // getStringEnumForTextAlignment later writes back as "DUMMY".
            textAlignment = AbstractButton.convertEnumForTextAlignment(attr.getNodeValue());
            memberSet("textAlignment",true);
         }
         attr = attrs.getNamedItem("verticalTextAlignment");
         if (attr != null) {
            verticalTextAlignment =
                    AbstractButton.convertEnumForVerticalTextAlignment(attr.getNodeValue());
            memberSet("verticalTextAlignment",true);
         }
         attr = attrs.getNamedItem("iconSourceDefault");
         if (attr != null) {
            iconSourceDefault = attr.getNodeValue();
            memberSet("iconSourceDefault",true);
         }
         attr = attrs.getNamedItem("iconSourceRollover");
         if (attr != null) {
            iconSourceRollover = attr.getNodeValue();
            memberSet("iconSourceRollover",true);
         }
         attr = attrs.getNamedItem("iconSourceDisabled");
         if (attr != null) {
            iconSourceDisabled = attr.getNodeValue();
            memberSet("iconSourceDisabled",true);
         }
         attr = attrs.getNamedItem("iconSourceClicked");
         if (attr != null) {
            iconSourceClicked = attr.getNodeValue();
            memberSet("iconSourceClicked",true);
         }
         attr = attrs.getNamedItem("padding");
         if (attr != null) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, which ends
            // construction of this locale and of the whole tree.
            padding = Integer.parseInt(attr.getNodeValue());
            memberSet("padding",true);
         }
         attr = attrs.getNamedItem("accel");
         if (attr != null) {
            accel = attr.getNodeValue();
            memberSet("accel",true);
         }
         attr = attrs.getNamedItem("label");
         if (attr != null) {
            label = attr.getNodeValue();
            memberSet("label",true);
         }
         attr = attrs.getNamedItem("imageSource");
         if (attr != null) {
            imageSource = attr.getNodeValue();
            memberSet("imageSource",true);
         }
         attr = attrs.getNamedItem("rollover");
         if (attr != null) {
            rollover = attr.getNodeValue();
            memberSet("rollover",true);
         }
         attr = attrs.getNamedItem("disabledImage");
         if (attr != null) {
            disabledImage = attr.getNodeValue();
            memberSet("disabledImage",true);
         }
         attr = attrs.getNamedItem("clickedImage");
         if (attr != null) {
            clickedImage = attr.getNodeValue();
            memberSet("clickedImage",true);
         }
      }

      /**
       * For each direct variant of topLocale, copies every field the variant did not mark as set,
       * then recurses with that variant as the new top, so values cascade down all levels.
       * Example: a top locale with hideBorder="true" and two variants, one with hideBorder="false"
       * and one without it, leaves the first at false and sets the second to true. The recursive
       * call runs on this object but reads only its argument.
       */
      public void populateLocale(LocalisedData topLocale) {
         super.populateLocale(topLocale);
         int len = topLocale.getVariantsSize();
         if (len == 0) return;
         for (int i = 0; i < len; i++) {
            // The cast sits inside the loop but only runs when there is at least one variant; it
            // assumes the whole tree is made of this Locale type.
            Locale tLocale = (Locale)topLocale;
            Locale vLocale = (Locale)tLocale.getVariant(i);
            if (! vLocale.isSet("hideBorder")) vLocale.setHideBorder(tLocale.getHideBorder());
            if (! vLocale.isSet("transparentBackground")) vLocale.setTransparentBackground(tLocale.getTransparentBackground());
            if (! vLocale.isSet("textAntiAliasing")) vLocale.setTextAntiAliasing(tLocale.getTextAntiAliasing());
            if (! vLocale.isSet("repeatBackground")) vLocale.setRepeatBackground(tLocale.getRepeatBackground());
            if (! vLocale.isSet("textAlignment")) vLocale.setTextAlignment(tLocale.getTextAlignment());
            if (! vLocale.isSet("verticalTextAlignment")) vLocale.setVerticalTextAlignment(tLocale.getVerticalTextAlignment());
            if (! vLocale.isSet("iconSourceDefault")) vLocale.setIconSourceDefault(tLocale.getIconSourceDefault());
            if (! vLocale.isSet("iconSourceRollover")) vLocale.setIconSourceRollover(tLocale.getIconSourceRollover());
            if (! vLocale.isSet("iconSourceDisabled")) vLocale.setIconSourceDisabled(tLocale.getIconSourceDisabled());
            if (! vLocale.isSet("iconSourceClicked")) vLocale.setIconSourceClicked(tLocale.getIconSourceClicked());
            if (! vLocale.isSet("padding")) vLocale.setPadding(tLocale.getPadding());
            if (! vLocale.isSet("accel")) vLocale.setAccel(tLocale.getAccel());
            if (! vLocale.isSet("label")) vLocale.setLabel(tLocale.getLabel());
            if (! vLocale.isSet("imageSource")) vLocale.setImageSource(tLocale.getImageSource());
            if (! vLocale.isSet("rollover")) vLocale.setRollover(tLocale.getRollover());
            if (! vLocale.isSet("disabledImage")) vLocale.setDisabledImage(tLocale.getDisabledImage());
            if (! vLocale.isSet("clickedImage")) vLocale.setClickedImage(tLocale.getClickedImage());
            // Recursing after the copy means a grandchild inherits from the now-filled variant
            // rather than from the root directly.
            populateLocale(vLocale);
         }
      }

      /**
       * Rebuilds only the shape of fromLocale's variant tree, using empty Locales and copying no
       * values, so that copyLocaleData can later index variants by position.
       */
      public void createVariants(Locale fromLocale) {
         int len = fromLocale.getVariantsSize();
         if (len == 0) return;
         newVariants(len);
         for (int i = 0; i < len; i++) {
            Locale newLocale = new Locale();
            addVariant(newLocale);
            // Recursing on each new empty variant repeats the shape one level down, matching depth
            // exactly.
            newLocale.createVariants((Locale)fromLocale.getVariant(i));
         }
      }

      /**
       * Copies every value, then recurses pairwise by index, so this locale must already have at
       * least as many variants as fromLocale; cloneLocale ensures this by calling createVariants
       * first. Because the string getters fall back to parents, a null field in fromLocale may be
       * copied as its parent's inherited value.
       */
      protected void copyLocaleData(Locale fromLocale) {
         super.copyLocaleData(fromLocale);
         setHideBorder(fromLocale.getHideBorder());
         setTransparentBackground(fromLocale.getTransparentBackground());
         setTextAntiAliasing(fromLocale.getTextAntiAliasing());
         setRepeatBackground(fromLocale.getRepeatBackground());
         setTextAlignment(fromLocale.getTextAlignment());
         setVerticalTextAlignment(fromLocale.getVerticalTextAlignment());
         setIconSourceDefault(fromLocale.getIconSourceDefault());
         setIconSourceRollover(fromLocale.getIconSourceRollover());
         setIconSourceDisabled(fromLocale.getIconSourceDisabled());
         setIconSourceClicked(fromLocale.getIconSourceClicked());
         setPadding(fromLocale.getPadding());
         setAccel(fromLocale.getAccel());
         setLabel(fromLocale.getLabel());
         setImageSource(fromLocale.getImageSource());
         setRollover(fromLocale.getRollover());
         setDisabledImage(fromLocale.getDisabledImage());
         setClickedImage(fromLocale.getClickedImage());
         int len = fromLocale.getVariantsSize();
         for (int i = 0; i < len; i++) {
            Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
            Locale toVariantLocale = (Locale)getVariant(i);
            toVariantLocale.copyLocaleData(fromVariantLocale);
         }
      }

      /**
       * The element name ends in "_loc", which is the suffix the outer constructor looks for when
       * reading children back.
       */
      public Node getElementNode(Document doc) {
         Element e = doc.createElement("AbstractButton_loc");
         getElementContents(doc, e);
         return e;
      }

      /**
       * Booleans, alignments and padding are always written, while string attributes are written
       * only when this locale's own field is non-null; reading the fields directly keeps values
       * inherited through the parent chain out of the output.
       */
      protected void getElementContents(Document doc, Element e) {
         super.getElementContents(doc, e);
         e.setAttribute("hideBorder", hideBorder + "");
         e.setAttribute("transparentBackground", transparentBackground + "");
         e.setAttribute("textAntiAliasing", textAntiAliasing + "");
         e.setAttribute("repeatBackground", repeatBackground + "");
         // Alignment values outside 0 to 3 are written as "DUMMY", so the output always holds a
         // known name.
         e.setAttribute("textAlignment",
            AbstractButton.getStringEnumForTextAlignment(textAlignment));
         e.setAttribute("verticalTextAlignment",
            AbstractButton.getStringEnumForVerticalTextAlignment(verticalTextAlignment));
         if (iconSourceDefault != null) e.setAttribute("iconSourceDefault", iconSourceDefault + "");
         if (iconSourceRollover != null) e.setAttribute("iconSourceRollover", iconSourceRollover + "");
         if (iconSourceDisabled != null) e.setAttribute("iconSourceDisabled", iconSourceDisabled + "");
         if (iconSourceClicked != null) e.setAttribute("iconSourceClicked", iconSourceClicked + "");
         e.setAttribute("padding", padding + "");
         if (accel != null) e.setAttribute("accel", accel + "");
         if (label != null) e.setAttribute("label", label + "");
         if (imageSource != null) e.setAttribute("imageSource", imageSource + "");
         if (rollover != null) e.setAttribute("rollover", rollover + "");
         if (disabledImage != null) e.setAttribute("disabledImage", disabledImage + "");
         if (clickedImage != null) e.setAttribute("clickedImage", clickedImage + "");
      }


      /**
       * Typed wrappers over getVariant and matchVariant; the cast throws if a variant is not this
       * Locale type.
       */
      public final  Locale getAbstractButtonVariant(int n) {
         return (Locale)getVariant(n);

      }

      public final  Locale matchAbstractButtonVariant(String s) {
         return  (Locale)matchVariant(s);

      }

      public final  IAbstractButton.ILocale matchIAbstractButtonVariant(String s) {
         return  matchAbstractButtonVariant(s);

      }

      public  String getTypeName() {
         return "AbstractButton_loc";
      }

      /**
       * Alignment ints go through the same enum-name conversion as the DOM path, so both output
       * forms carry names rather than numbers.
       */
      protected void addAttributes(StringBuffer buff) {
         super.addAttributes(buff);
         addAttribute(buff, "hideBorder", hideBorder);
         addAttribute(buff, "transparentBackground", transparentBackground);
         addAttribute(buff, "textAntiAliasing", textAntiAliasing);
         addAttribute(buff, "repeatBackground", repeatBackground);
         addAttribute(buff, "textAlignment",
                      AbstractButton.getStringEnumForTextAlignment(textAlignment));
         addAttribute(buff, "verticalTextAlignment",
             AbstractButton.getStringEnumForVerticalTextAlignment(verticalTextAlignment));
         addAttribute(buff, "iconSourceDefault", iconSourceDefault);
         addAttribute(buff, "iconSourceRollover", iconSourceRollover);
         addAttribute(buff, "iconSourceDisabled", iconSourceDisabled);
         addAttribute(buff, "iconSourceClicked", iconSourceClicked);
         addAttribute(buff, "padding", padding);
         addAttribute(buff, "accel", accel);
         addAttribute(buff, "label", label);
         addAttribute(buff, "imageSource", imageSource);
         addAttribute(buff, "rollover", rollover);
         addAttribute(buff, "disabledImage", disabledImage);
         addAttribute(buff, "clickedImage", clickedImage);
      }

      /**
       * Passing true keeps the superclass from writing a nested locale element for a locale.
       */
      protected void addElements(StringBuffer buff, boolean localeWritten) {
         super.addElements(buff, true);
      }

      /**
       * Fills every slot with a fresh empty Locale, so no index from 0 to n-1 is left null for
       * later getVariant calls.
       */
      public void allocateVariants(int n) {
         allocateVariantArray(n);
         for (int i = 0; i < n; i++) {
            setVariant(i, new Locale());
         }
      }

      /**
       * Runs the criterion over each icon and image string with the "TypeString" analyser and over
       * the label with "TypeLabel"; accel is not searched. Values come from the getters, so
       * inherited strings are found too, and each anonymous ISetter writes a replacement into this
       * locale's own field, not the parent's.
       */
      public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
         List<IReference> _results = new ArrayList<IReference>();
         _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getIconSourceDefault(), new ISetter() { public void set(String s) { setIconSourceDefault(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getIconSourceRollover(), new ISetter() { public void set(String s) { setIconSourceRollover(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getIconSourceDisabled(), new ISetter() { public void set(String s) { setIconSourceDisabled(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getIconSourceClicked(), new ISetter() { public void set(String s) { setIconSourceClicked(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeLabel"), getLabel(), new ISetter() { public void set(String s) { setLabel(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getImageSource(), new ISetter() { public void set(String s) { setImageSource(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getRollover(), new ISetter() { public void set(String s) { setRollover(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getDisabledImage(), new ISetter() { public void set(String s) { setDisabledImage(s); } }, location, objectType, ""));
         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getClickedImage(), new ISetter() { public void set(String s) { setClickedImage(s); } }, location, objectType, ""));
         return _results;
      }

      /**
       * The boolean and int fields have plain defaults and no parent fallback; variants get their
       * top locale's values only through populateLocale.
       */
      private boolean hideBorder = false;
      public static final int HIDEBORDER_BIT               = 128;

      public boolean getHideBorder() { return hideBorder; }

      public void setHideBorder(boolean value) { hideBorder = value; }

      private boolean transparentBackground = false;
      public static final int TRANSPARENTBACKGROUND_BIT    = 512;

      public boolean getTransparentBackground() { return transparentBackground; }

      public void setTransparentBackground(boolean value) { transparentBackground = value; }

      /**
       * Anti-aliasing and background repetition default to true, the other two booleans to false.
       */
      private boolean textAntiAliasing = true;
      public static final int TEXTANTIALIASING_BIT         = 1024;

      public boolean getTextAntiAliasing() { return textAntiAliasing; }

      public void setTextAntiAliasing(boolean value) { textAntiAliasing = value; }

      private boolean repeatBackground = true;
      public static final int REPEATBACKGROUND_BIT         = 2048;

      public boolean getRepeatBackground() { return repeatBackground; }

      public void setRepeatBackground(boolean value) { repeatBackground = value; }

      /**
       * Both alignments default to centre, index 2 in their enum arrays.
       */
      private int textAlignment = TEXTALIGNMENT_CENTRE;

      public int getTextAlignment() { return textAlignment; }

      public void setTextAlignment(int value) { textAlignment = value; }

      private int verticalTextAlignment = VERTICALTEXTALIGNMENT_CENTRE;

      public int getVerticalTextAlignment() { return verticalTextAlignment; }

      public void setVerticalTextAlignment(int value) { verticalTextAlignment = value; }

      private String iconSourceDefault;

      /**
       * A null field means "not set here", so the value is taken from parentLocalisedData, walking
       * up as many levels as needed. Example: a variant with no iconSourceDefault under a parent
       * holding "a.png" returns "a.png". The other string getters below follow the same rule.
       */
      public String getIconSourceDefault() {
         if (parentLocalisedData != null && iconSourceDefault == null) {
            return ((Locale)parentLocalisedData).getIconSourceDefault();
         }
         return iconSourceDefault;
      }

      public void setIconSourceDefault(String value) { iconSourceDefault = value; }

      private String iconSourceRollover;

      public String getIconSourceRollover() {
         if (parentLocalisedData != null && iconSourceRollover == null) {
            return ((Locale)parentLocalisedData).getIconSourceRollover();
         }
         return iconSourceRollover;
      }

      public void setIconSourceRollover(String value) { iconSourceRollover = value; }

      private String iconSourceDisabled;

      public String getIconSourceDisabled() {
         if (parentLocalisedData != null && iconSourceDisabled == null) {
            return ((Locale)parentLocalisedData).getIconSourceDisabled();
         }
         return iconSourceDisabled;
      }

      public void setIconSourceDisabled(String value) { iconSourceDisabled = value; }

      private String iconSourceClicked;

      public String getIconSourceClicked() {
         if (parentLocalisedData != null && iconSourceClicked == null) {
            return ((Locale)parentLocalisedData).getIconSourceClicked();
         }
         return iconSourceClicked;
      }

      public void setIconSourceClicked(String value) { iconSourceClicked = value; }

      /**
       * As an int, padding cannot be null, so unlike the strings it has no parent fallback; an
       * unset padding reads 0 unless populateLocale copied a value in.
       */
      private int padding;

      public int getPadding() { return padding; }

      public void setPadding(int value) { padding = value; }

      private String accel;

      public String getAccel() {
         if (parentLocalisedData != null && accel == null) {
            return ((Locale)parentLocalisedData).getAccel();
         }
         return accel;
      }

      public void setAccel(String value) { accel = value; }

      private String label;

      /**
       * Label lookups use the same parent fallback, so an untranslated variant shows the parent's
       * label.
       */
      public String getLabel() {
         if (parentLocalisedData != null && label == null) {
            return ((Locale)parentLocalisedData).getLabel();
         }
         return label;
      }

      public void setLabel(String value) { label = value; }

      private String imageSource;

      public String getImageSource() {
         if (parentLocalisedData != null && imageSource == null) {
            return ((Locale)parentLocalisedData).getImageSource();
         }
         return imageSource;
      }

      public void setImageSource(String value) { imageSource = value; }

      private String rollover;

      public String getRollover() {
         if (parentLocalisedData != null && rollover == null) {
            return ((Locale)parentLocalisedData).getRollover();
         }
         return rollover;
      }

      public void setRollover(String value) { rollover = value; }

      private String disabledImage;

      public String getDisabledImage() {
         if (parentLocalisedData != null && disabledImage == null) {
            return ((Locale)parentLocalisedData).getDisabledImage();
         }
         return disabledImage;
      }

      public void setDisabledImage(String value) { disabledImage = value; }

      private String clickedImage;

      public String getClickedImage() {
         if (parentLocalisedData != null && clickedImage == null) {
            return ((Locale)parentLocalisedData).getClickedImage();
         }
         return clickedImage;
      }

      public void setClickedImage(String value) { clickedImage = value; }

   }

   /**
    * The cast throws ClassCastException if the installed locale is not this class's Locale type.
    */
   public final  Locale getAbstractButtonLocale() {
      return (Locale)getLocale();
   }

   public final  IAbstractButton.ILocale getIAbstractButtonLocale() {
      return  (IAbstractButton.ILocale)getLocale();
   }

   /**
    * Order matters: createVariants must build the empty variant tree before copyLocaleData indexes
    * into it by position. The new root has no parent link of its own.
    */
   public Locale cloneLocale(LocalisedData fromLocale) {
      Locale toLocale = new Locale();
      toLocale.createVariants((Locale)fromLocale);
      toLocale.copyLocaleData((Locale)fromLocale);
      return toLocale;
   }

   /**
    * Array positions are the TEXTALIGNMENT_* constant values, and the first entry is the fallback
    * name for invalid numbers.
    */
   private static final String[] TEXTALIGNMENT_ENUMS = {"DUMMY","LEFT","CENTRE","RIGHT"};

   /**
    * Case-sensitive linear match, so "centre" returns -1 and a null str throws
    * NullPointerException.
    */
   public static int convertEnumForTextAlignment(String str) {
      for (int i = 0; i < TEXTALIGNMENT_ENUMS.length; i++)
         if (str.equals(TEXTALIGNMENT_ENUMS[i]))
            return i;
      return -1;
   }

   /**
    * Out-of-range input is clamped to index 0, e.g. 7 or -1 gives "DUMMY" while 3 gives "RIGHT".
    */
   public static String getStringEnumForTextAlignment(int i) {
      if (i < 0 || i >= TEXTALIGNMENT_ENUMS.length) i = 0;
      return TEXTALIGNMENT_ENUMS[i];
   }

   private static final String[] VERTICALTEXTALIGNMENT_ENUMS = {"DUMMY","TOP","CENTRE","BOTTOM"};

   /**
    * Same lookup for vertical alignment: "BOTTOM" gives 3, and any unknown or wrongly cased name
    * gives -1.
    */
   public static int convertEnumForVerticalTextAlignment(String str) {
      for (int i = 0; i < VERTICALTEXTALIGNMENT_ENUMS.length; i++)
         if (str.equals(VERTICALTEXTALIGNMENT_ENUMS[i]))
            return i;
      return -1;
   }

   /**
    * -1 from a failed parse comes back as "DUMMY", so a read-and-write cycle turns an unknown name
    * into "DUMMY".
    */
   public static String getStringEnumForVerticalTextAlignment(int i) {
      if (i < 0 || i >= VERTICALTEXTALIGNMENT_ENUMS.length) i = 0;
      return VERTICALTEXTALIGNMENT_ENUMS[i];
   }

}
