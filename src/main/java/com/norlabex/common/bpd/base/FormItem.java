/*
 * Models one item on a form: its stacking order, whether it can be moved, resized or is required,
 * how it is shown, a translation key, entry-layer and representation references, and a tree of
 * per-locale data in the inner Locale class (hint text, script text, mnemonic, position, size,
 * colours, units). The node constructor reads this from a DOM node; values already converted are
 * looked up through getConverted/putConverted, and other children go through the Converter. The
 * locale tree is built by buildLocale and then filled by populateLocale, so variants pick up their
 * parents' values. The same state is written back out by addAttributes/addElements and
 * getElementNode, copied by copyFrom and cloneLocale, and scanned by findReferences.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IFormItem;
import com.norlabex.common.bpd.interfaces.ILayerReference;
import com.norlabex.common.bpd.interfaces.IRepresentationReference;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class FormItem extends Referenceable implements IFormItem {

   // Constructs an empty FormItem.
   public FormItem() {
   }

   // Creates a FormItem from an XMLDatastore Node
   public FormItem(Node node, Converter converter) {
      // The superclass reads its own attributes and children first; this constructor then adds the
      // FormItem-specific ones, leaving each field at its declared default when the attribute is
      // absent.
      super(node, converter);

      // Get the attributes
      NamedNodeMap attributes = node.getAttributes();
      Node attribute = null;

      attribute = attributes.getNamedItem("depthOrder");
      if (attribute != null) {
         // Integer.parseInt throws NumberFormatException if the attribute is not a decimal
         // integer, which aborts construction of the whole item.
         depthOrder = Integer.parseInt(attribute.getNodeValue());
      }

      attribute = attributes.getNamedItem("movable");
      if (attribute != null) {
         // Boolean.valueOf yields true only for "true", ignoring case; any other text, such as
         // "yes", yields false, not the default of true.
         movable = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      }

      attribute = attributes.getNamedItem("resizable");
      if (attribute != null) {
         resizable = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      }

      attribute = attributes.getNamedItem("required");
      if (attribute != null) {
         required = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      }

      attribute = attributes.getNamedItem("showAs");
      if (attribute != null) {
         showAs = attribute.getNodeValue();
      }

      // Get any elements
      Vector entryLayersV = new Vector();
      // Starting from empty arrays means an item with no matching children ends up with
      // zero-length arrays, not null.
      entryLayers = new LayerReference[0];
      Vector representationssV = new Vector();
      representationss = new RepresentationReference[0];

      // Children are scanned in document order, so the entry layers and representations keep the
      // order they have in the XML.
      for(Node aNode = node.getFirstChild(); aNode != null; aNode = aNode.getNextSibling()){
         // check for a localeset node
         String nodeName = aNode.getNodeName();
         // Locale children are handled apart from all other content. They are only turned into a
         // Locale when the runtime class is exactly the implementation FormItem; for any other
         // subclass they are skipped here.
         if (nodeName.endsWith("_loc")) {
            if (this.getClass().getName().equals( "com.norlabex.common.bpd.implementation.FormItem")) {
                FormItem.Locale locale = (FormItem.Locale)buildLocale(null, aNode, converter);
                // populateLocale must run after buildLocale has finished the whole tree, because
                // it pushes values set on a parent down into variants that did not set them.
                locale.populateLocale(locale);
                setLocale(locale);
            }
            continue;
         }

         // DOM gives non-element nodes such as text and comments names that start with '#', so
         // these are skipped.
         if (nodeName.charAt(0) == '#') continue;

         // The conversion cache is checked first, so a node that was already converted yields the
         // same object and is not converted twice.
         Object nodeObject = getConverted(aNode);
         if (nodeObject == null) {
            nodeObject = converter.elementToObject(nodeName, aNode);
            putConverted(aNode, nodeObject);
         }

         // When the plain element conversion gives nothing, the node is converted again as a class
         // nested in FormItem, under the name prefixed with "FormItem$", and that result is cached
         // too.
         if ((nodeObject == null) || !(nodeObject instanceof Definition)) {
            nodeName = "FormItem$" + nodeName;
            if (nodeObject == null) {
               nodeObject = converter.elementToNestedObject(this, FormItem.class, nodeName, aNode);
               putConverted(aNode, nodeObject);
            }
         }

         // Results are sorted by type; a second translation key child replaces the first, and
         // objects of any other type are dropped.
         if (nodeObject instanceof TranslationCatalogueKey) {
            translationKey = (TranslationCatalogueKey)nodeObject;
         } else if (nodeObject instanceof LayerReference) {
            LayerReference el = (LayerReference)nodeObject;
            entryLayersV.addElement(el);
         } else if (nodeObject instanceof RepresentationReference) {
            RepresentationReference rr = (RepresentationReference)nodeObject;
            representationssV.addElement(rr);
         }
      }

      // Passing the current empty array lets toArray create an array with the right component type
      // and length.
      entryLayers = (LayerReference[])entryLayersV.toArray(entryLayers);

      representationss = (RepresentationReference[])representationssV.toArray(representationss);
   }

   // Used to create Locale object
    public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {

        NodeList children = node.getChildNodes();
        String nodeName = node.getNodeName();
        Vector childrenV = new Vector();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeName().equals(nodeName)) {
                childrenV.addElement(child);
            }
        }

        // With no same-named children the node is a leaf and becomes a Locale with no variants.
        if (childrenV.size() == 0) {
            // leaf node

            topLocale = new FormItem.Locale(node, converter);
            return topLocale;
        } else {
            // create an entry here

            topLocale = new FormItem.Locale(node, converter);

            for (int i = 0; i < childrenV.size(); i++) {
                // Each child is built by the recursive call and added to this level as a variant,
                // in document order.
                topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(i), converter));
            }

            return topLocale;
        }
    }

   public String getTypeName() { return "FormItem"; }

   /**
    * Copies field values from another FormItem, which must be castable to FormItem or a
    * ClassCastException results. The two arrays are assigned by reference, so afterwards both
    * objects share the same array: setEntryLayer or setRepresentations on one is seen by the
    * other, while add and remove install a new array and break the sharing.
    */
   public void copyFrom(Object object) {
      super.copyFrom(object);
      FormItem sourceObject = (FormItem) object;
      depthOrder = sourceObject.depthOrder;
      movable = sourceObject.movable;
      resizable = sourceObject.resizable;
      required = sourceObject.required;
      translationKey = sourceObject.translationKey;
      entryLayers = sourceObject.entryLayers;
      representationss = sourceObject.representationss;
      showAs = sourceObject.showAs;
      objectId = sourceObject.objectId;
      paneId = sourceObject.paneId;
   }

   /**
    * Makes a new implementation FormItem and copies this object's fields into it with copyFrom, so
    * the arrays and the translation key object are shared, not duplicated.
    */
   public com.norlabex.common.bpd.implementation.FormItem cloneShallow() {
      com.norlabex.common.bpd.implementation.FormItem copiedObject = new com.norlabex.common.bpd.implementation.FormItem();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   /**
    * Writes the scalar fields as attributes after those of the superclass; objectId and paneId are
    * not written here.
    */
   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
      addAttribute(buffer, "depthOrder", depthOrder);
      addAttribute(buffer, "movable", movable);
      addAttribute(buffer, "resizable", resizable);
      addAttribute(buffer, "required", required);
      addAttribute(buffer, "showAs", showAs);
   }

   /**
    * Passing true makes the superclass skip the locale. This class then writes the translation
    * key, the entry layers and the representations, and adds the locale last unless the caller has
    * already written it.
    */
   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      super.addElements(buffer, true);
      addElement(buffer, translationKey);
      addArrayOfElements(buffer, entryLayers);
      addArrayOfElements(buffer, representationss);
      if (!localeWritten) addElement(buffer, getLocale());

   }

   /**
    * The element is named "FormItem", which is the name the node constructor and the converter
    * work with.
    */
   public Node getElementNode(Document document) {
      Element element = document.createElement("FormItem");
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element) {
      // The superclass fills in its own attributes and children before this class adds its own.
      super.getElementContents(document, element);

      // set the attributes
      element.setAttribute("depthOrder", depthOrder+"");
      // Booleans and ints are written with string concatenation, giving "true"/"false" and decimal
      // text that the node constructor reads back.
      element.setAttribute("movable", movable+"");
      element.setAttribute("resizable", resizable+"");
      element.setAttribute("required", required+"");

      // get any elements
      if (translationKey != null)
         element.appendChild(translationKey.getElementNode(document));

      // Each array element is assumed non-null; a null entry throws NullPointerException at its
      // getElementNode call.
      if (entryLayers != null) {
         for (int i = 0; i < entryLayers.length; i++) {
            element.appendChild(entryLayers[i].getElementNode(document));

         }
      }
      if (representationss != null) {
         for (int i = 0; i < representationss.length; i++) {
            element.appendChild(representationss[i].getElementNode(document));

         }
      }
      // showAs is only written when it is set, so reading the node back leaves it null, as it was.
      if (showAs != null) element.setAttribute("showAs", showAs+"");
   }

   /**
    * Gathers references that match the criterion: first those from the superclass and from the
    * locale tree, then the translation key, each entry layer and each representation. For location
    * "form.item", entries found among the layers are reported under "form.item.entryLayers".
    */
   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
   {
       List<IReference> _results = new ArrayList<>();

           _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
           // The cast assumes the locale, when there is one, is a FormItem.Locale, as the
           // constructor builds it.
           Locale locale = (Locale) getLocale();
           if (locale != null) {
              _results.addAll(locale.findReferences(criterion, analyserFactory, location, objectType));
           }
        addToResults(criterion, analyserFactory, _results, translationKey, location + ".translationKey", objectType);
        if (entryLayers != null) {
            for (int i = 0; i < entryLayers.length; i++) {
                addToResults(criterion, analyserFactory, _results, entryLayers[i], location + ".entryLayers", objectType);
            }
        }
        if (representationss != null) {
            for (int i = 0; i < representationss.length; i++) {
                addToResults(criterion, analyserFactory, _results, representationss[i], location + ".representationss", objectType);
            }
        }
        return _results;
   }

   /**
    * Equality and hash code come from the superclass alone, so two items that differ only in
    * FormItem fields can still be equal.
    */
   public boolean equals(Object obj) {
      return super.equals(obj);
   }

   public int hashCode() {
      return super.hashCode();
   }


   /**
    * Stacking order of the item among others, read from the "depthOrder" attribute; zero when
    * absent.
    */
   private int depthOrder = 0;

   public int getDepthOrder() {
      return depthOrder;
   }

   public void setDepthOrder(int value) {
      depthOrder = value;
   }


   /**
    * Defaults to true, so an item without a "movable" attribute can be moved.
    */
   private boolean movable = true;

   public boolean getMovable() {
      return movable;
   }

   public void setMovable(boolean value) {
      movable = value;
   }


   private boolean resizable = true;

   public boolean getResizable() {
      return resizable;
   }

   public void setResizable(boolean value) {
      resizable = value;
   }


   /**
    * False unless the "required" attribute is "true".
    */
   private boolean required = false;
   public static final int REQUIRED_BIT = 0x80000000;

   public boolean getRequired() {
      return required;
   }

   public void setRequired(boolean value) {
      required = value;
   }


    /**
     * Name under which this class is exposed to scripts, returned by getESClassname.
     */
    private static final String esClassname = "GTFormControl";
    public static String getESClassname() { return esClassname; }

    /**
     * Class method names for scripts; no names are added to this set here, so esHasClassMethod
     * answers from the superclass unless the set gets entries.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String methodName) {
        // A name is accepted when it is in this class's set or, failing that, in any of the
        // superclass's.
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }

    /**
     * Instance method names that scripts may call on an item, filled by the static blocks below
     * when the class loads.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esCFCURRENTString = "CURRENT";
    /**
     * Each name constant has a matching value computed once with String.hashCode, next to the
     * string it came from.
     */
    public static final int esCFCURRENTHash = esCFCURRENTString.hashCode();
    public static final String esIMdisableString = "disable";
    /**
     * Each static block adds its name to esInstanceMethodParams, so esHasInstanceMethod accepts
     * that name.
     */
    public static final int esIMdisableHash = esIMdisableString.hashCode(); static {esInstanceMethodParams.add(esIMdisableString); }
    public static final String esIMenableString = "enable";
    public static final int esIMenableHash = esIMenableString.hashCode(); static {esInstanceMethodParams.add(esIMenableString); }
    public static final String esIMsetEnabledString = "setEnabled";
    public static final int esIMsetEnabledHash = esIMsetEnabledString.hashCode(); static {esInstanceMethodParams.add(esIMsetEnabledString); }
    public static final String esIMsetEditableString = "setEditable";
    public static final int esIMsetEditableHash = esIMsetEditableString.hashCode(); static {esInstanceMethodParams.add(esIMsetEditableString); }
    public static final String esIMhideString = "hide";
    public static final int esIMhideHash = esIMhideString.hashCode(); static {esInstanceMethodParams.add(esIMhideString); }
    public static final String esIMshowString = "show";
    public static final int esIMshowHash = esIMshowString.hashCode(); static {esInstanceMethodParams.add(esIMshowString); }
    public static final String esIMsetPictureString = "setPicture";
    public static final int esIMsetPictureHash = esIMsetPictureString.hashCode(); static {esInstanceMethodParams.add(esIMsetPictureString); }
    public static final String esIMsetLabelString = "setLabel";
    public static final int esIMsetLabelHash = esIMsetLabelString.hashCode(); static {esInstanceMethodParams.add(esIMsetLabelString); }
    public static final String esIMsetForegroundString = "setForeground";
    public static final int esIMsetForegroundHash = esIMsetForegroundString.hashCode(); static {esInstanceMethodParams.add(esIMsetForegroundString); }
    public static final String esIMsetBackgroundString = "setBackground";
    public static final int esIMsetBackgroundHash = esIMsetBackgroundString.hashCode(); static {esInstanceMethodParams.add(esIMsetBackgroundString); }
    public static final String esIMsetHintTextString = "setHintText";
    public static final int esIMsetHintTextHash = esIMsetHintTextString.hashCode(); static {esInstanceMethodParams.add(esIMsetHintTextString); }
    public static final String esIMsetHelpContextString = "setHelpContext";
    public static final int esIMsetHelpContextHash = esIMsetHelpContextString.hashCode(); static {esInstanceMethodParams.add(esIMsetHelpContextString); }
    public static final String esIMsetAttributeString = "setAttribute";
    public static final int esIMsetAttributeHash = esIMsetAttributeString.hashCode(); static {esInstanceMethodParams.add(esIMsetAttributeString); }
    public static final String esIMsetRepresentationParameterString = "setRepresentationParameter";
    public static final int esIMsetRepresentationParameterHash = esIMsetRepresentationParameterString.hashCode(); static {esInstanceMethodParams.add(esIMsetRepresentationParameterString); }
    public static final String esIMisRequiredString = "isRequired";
    public static final int esIMisRequiredHash = esIMisRequiredString.hashCode(); static {esInstanceMethodParams.add(esIMisRequiredString); }
    public static final String esIMgetComponentNameString = "getComponentName";
    public static final int esIMgetComponentNameHash = esIMgetComponentNameString.hashCode(); static {esInstanceMethodParams.add(esIMgetComponentNameString); }
    public static final String esIMgetAssociatedLabelTextString = "getAssociatedLabelText";
    public static final int esIMgetAssociatedLabelTextHash = esIMgetAssociatedLabelTextString.hashCode(); static {esInstanceMethodParams.add(esIMgetAssociatedLabelTextString); }

    public static final String esIFformString = "form";
    /**
     * "form" and "CURRENT" get a string and a hash but are not added to either method set.
     */
    public static final int esIFformHash = esIFformString.hashCode();
    public boolean esHasInstanceMethod(String methodName) {
        // The name is checked here first and then handed to the superclass, so names inherited
        // from above are accepted as well.
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
    }


   /**
    * Key into a translation catalogue, taken from the last child of that type; null when there is
    * none.
    */
   private TranslationCatalogueKey translationKey;

   public TranslationCatalogueKey getTranslationKey() {
      return translationKey;
   }

   public void setTranslationKey(TranslationCatalogueKey value) {
      translationKey = value;
   }

   public ITranslationCatalogueKey getITranslationKey() {
      return getTranslationKey();
   }

   /**
    * Entry layer references in document order; zero length after node construction, null for an
    * item built with the empty constructor until set.
    */
   private LayerReference[] entryLayers;

   public LayerReference[] getEntryLayers() {
      return entryLayers;
   }

   public void setEntryLayers(LayerReference[] value) {
      entryLayers = value;
   }

   public ILayerReference[] getIEntryLayers() {
      return getEntryLayers();
   }

   /**
    * Replaces the array with one of the given length with all slots null; callers fill it with
    * setEntryLayer.
    */
   public LayerReference[] newEntryLayers(int number) {
      entryLayers = new LayerReference[number];
      return entryLayers;
   }

   /**
    * Grows the array by one and puts the element last, so n adds copy O(n²) elements in all. For
    * example, with two layers a new array of three is made, the two are copied and the new one
    * goes in slot 2.
    */
   public void addEntryLayer(LayerReference element) {
      LayerReference[] newArray;
      if (entryLayers == null) {
         newArray = new LayerReference[1];
      } else {
         newArray = new LayerReference[entryLayers.length + 1];
         System.arraycopy(entryLayers, 0, newArray, 0, entryLayers.length);
      }
      entryLayers = newArray;
      entryLayers[entryLayers.length - 1] = element;
   }

   public LayerReference getEntryLayer(int index) {
      // Throws ArrayIndexOutOfBoundsException for a bad index, or NullPointerException when the
      // array is null.
      return entryLayers[index];
   }

   public ILayerReference getIEntryLayer(int index) {
      return getEntryLayer(index);
   }

   /**
    * Removes the first element equal to the argument by equals; if none matches the contents stay
    * the same. A null array becomes an empty one either way.
    */
   public void removeEntryLayer(LayerReference element) {
      Vector entryLayersV = new Vector();
      if (entryLayers != null) {
         for (int i = 0; i < entryLayers.length; i++) {
            entryLayersV.addElement(entryLayers[i]);
         }
      }
      entryLayersV.remove(element);
      entryLayers = new LayerReference[0];
      entryLayers = (LayerReference[])entryLayersV.toArray(entryLayers);
   }

   public void setEntryLayer(int index, LayerReference element) {
      // Writes into the current array, so the index must be below its length; the array is not
      // grown.
      entryLayers[index] = element;
   }

   public int getNumberEntryLayers() {
      // Treats a null array as having no entries.
      return (entryLayers!=null) ? entryLayers.length : 0;
   }

   /**
    * Representation references in document order, handled just like entryLayers.
    */
   private RepresentationReference[] representationss;

   public RepresentationReference[] getRepresentationss() {
      return representationss;
   }

   public void setRepresentationss(RepresentationReference[] value) {
      representationss = value;
   }

   public IRepresentationReference[] getIRepresentationss() {
      return getRepresentationss();
   }

   /**
    * Replaces the array with one of the given length with all slots null, to be filled by
    * setRepresentations.
    */
   public RepresentationReference[] newRepresentationss(int number) {
      representationss = new RepresentationReference[number];
      return representationss;
   }

   /**
    * Grows the array by one and adds the element at the end, copying the existing ones first.
    */
   public void addRepresentations(RepresentationReference element) {
      RepresentationReference[] newArray;
      if (representationss == null) {
         newArray = new RepresentationReference[1];
      } else {
         newArray = new RepresentationReference[representationss.length + 1];
         System.arraycopy(representationss, 0, newArray, 0, representationss.length);
      }
      representationss = newArray;
      representationss[representationss.length - 1] = element;
   }

   public RepresentationReference getRepresentations(int index) {
      return representationss[index];
   }

   public IRepresentationReference getIRepresentations(int index) {
      return getRepresentations(index);
   }

   /**
    * Removes the first element equal to the argument, if any, and rebuilds the array; a null array
    * becomes an empty one.
    */
   public void removeRepresentations(RepresentationReference element) {
      Vector representationssV = new Vector();
      if (representationss != null) {
         for (int i = 0; i < representationss.length; i++) {
            representationssV.addElement(representationss[i]);
         }
      }
      representationssV.remove(element);
      representationss = new RepresentationReference[0];
      representationss = (RepresentationReference[])representationssV.toArray(representationss);
   }

   public void setRepresentations(int index, RepresentationReference element) {
      // Replaces an element in place; the index must be inside the current array.
      representationss[index] = element;
   }

   public int getNumberRepresentationss() {
      // Gives 0 for a null array rather than throwing.
      return (representationss!=null) ? representationss.length : 0;
   }

   /**
    * Display style read from the "showAs" attribute; null when absent.
    */
   private String showAs;

   public String getShowAs() {
      return showAs;
   }

   public void setShowAs(String value) {
      showAs = value;
   }


   // Used to store references to the object ids.
   private int objectId;

   // Used to store references to the pane ids.
   private int paneId;

   /** The Locale class holds the locale specific content associated with this object.
    */
   public class Locale extends Referenceable.Locale implements Serializable, IFormItem.ILocale {

      /**
       * Makes a Locale with the field defaults and no memberSet marks, so populateLocale would
       * fill every member of it from its parent.
       */
      public Locale() {
         super();
      }

      public Locale(Node node, Converter converter) {
         // Reads one locale node. Each attribute present is stored and marked with memberSet, and
         // populateLocale later uses those marks to tell values given in the XML from defaults.
         super(node, converter);

         // Get the attributes
         NamedNodeMap attributes = node.getAttributes();
         Node attribute = null;

         attribute = attributes.getNamedItem("locale");
         if (attribute != null)
            setLocaleString(attribute.getNodeValue());

         attribute = attributes.getNamedItem("hintText");
         if (attribute != null) {
            hintText = attribute.getNodeValue();
            memberSet("hintText", true);
         }

         attribute = attributes.getNamedItem("scriptText");
         if (attribute != null) {
            scriptText = attribute.getNodeValue();
            memberSet("scriptText", true);
         }

         attribute = attributes.getNamedItem("mnemonic");
         if (attribute != null) {
            mnemonic = attribute.getNodeValue();
            memberSet("mnemonic", true);
         }

         attribute = attributes.getNamedItem("xCoord");
         if (attribute != null) {
            // The numeric attributes use Integer.parseInt, so non-numeric text throws
            // NumberFormatException.
            xCoord = Integer.parseInt(attribute.getNodeValue());
            memberSet("xCoord", true);
         }

         attribute = attributes.getNamedItem("yCoord");
         if (attribute != null) {
            yCoord = Integer.parseInt(attribute.getNodeValue());
            memberSet("yCoord", true);
         }

         attribute = attributes.getNamedItem("width");
         if (attribute != null) {
            width = Integer.parseInt(attribute.getNodeValue());
            memberSet("width", true);
         }

         attribute = attributes.getNamedItem("height");
         if (attribute != null) {
            height = Integer.parseInt(attribute.getNodeValue());
            memberSet("height", true);
         }

         attribute = attributes.getNamedItem("units");
         if (attribute != null) {
            // A units string other than "CM", "IN" or "PIXELS" is stored as -1.
            units = FormItem.convertEnumForUnits(attribute.getNodeValue());
            memberSet("units", true);
         }

         // Get any elements
         for(Node aNode = node.getFirstChild(); aNode != null; aNode = aNode.getNextSibling()){
            // if this is a locale node then skip over it
            String nodeName = aNode.getNodeName();
            // Nested locale nodes are variants built by buildLocale, so they are skipped here to
            // keep them from being read as content.
            if (nodeName.endsWith("_loc")) continue;


            if (nodeName.charAt(0) == '#') continue;

            // The conversion cache belongs to the outer FormItem, so nodes are shared with the
            // item's own conversions.
            Object nodeObject = FormItem.this.getConverted(aNode);
            if (nodeObject == null) {
               nodeObject = converter.elementToObject(nodeName, aNode);
               FormItem.this.putConverted(aNode, nodeObject);
            }

            if ((nodeObject == null) || !(nodeObject instanceof Definition)) {
               // Conversion falls back to a class nested in Locale, under the name prefixed with
               // "Locale$".
               nodeName = "Locale$" + nodeName;
               if (nodeObject == null) {
                  nodeObject = converter.elementToNestedObject(this, FormItem.Locale.class, nodeName, aNode);
                  FormItem.this.putConverted(aNode, nodeObject);
               }
            }

            // Only the colours are kept from the children; a later child of the same type replaces
            // an earlier one.
            if (nodeObject instanceof ForegroundColour) {
               foreground = (ForegroundColour)nodeObject;
               memberSet("foreground", true);
            } else if (nodeObject instanceof BackgroundColour) {
               background = (BackgroundColour)nodeObject;
               memberSet("background", true);
            }
         }
      }

      /** populate a locale with children that have not specified a value */
      public void populateLocale(LocalisedData localeIn) {
          // The superclass fills its own members first, in the same way.
          super.populateLocale(localeIn);
          int len = localeIn.getVariantsSize();
          if (len == 0) {
              return;
          } else {
              for (int i = 0; i < len; i++) {
                  // The casts assume every locale in the tree is a FormItem.Locale, which
                  // buildLocale ensures.
                  FormItem.Locale tLocale = (FormItem.Locale)localeIn;
                  FormItem.Locale vLocale = (FormItem.Locale)tLocale.getVariant(i);
               if (!vLocale.isSet("hintText"))
                   vLocale.setHintText(tLocale.getHintText());

               if (!vLocale.isSet("scriptText"))
                   vLocale.setScriptText(tLocale.getScriptText());

               if (!vLocale.isSet("mnemonic"))
                   vLocale.setMnemonic(tLocale.getMnemonic());

               if (!vLocale.isSet("xCoord"))
                   vLocale.setXCoord(tLocale.getXCoord());

               if (!vLocale.isSet("yCoord"))
                   vLocale.setYCoord(tLocale.getYCoord());

               if (!vLocale.isSet("width"))
                   vLocale.setWidth(tLocale.getWidth());

               if (!vLocale.isSet("height"))
                   vLocale.setHeight(tLocale.getHeight());

               if (!vLocale.isSet("foreground"))
                   vLocale.setForeground(tLocale.getForeground());

               if (!vLocale.isSet("background"))
                   vLocale.setBackground(tLocale.getBackground());

               if (!vLocale.isSet("units"))
                   vLocale.setUnits(tLocale.getUnits());

                  // The recursion runs after this variant is filled, so grandchildren get values
                  // the variant inherited as well as the ones it set itself.
                  populateLocale(vLocale);
                  }
              }
          }

      /** create variants for this locale from the given locale */
      public void createVariants(Locale fromLocale) {
          int len = fromLocale.getVariantsSize();
          if (len == 0) {
              return;
          } else {
              newVariants(len);
              for (int i = 0; i < len; i++) {
                  Locale newLocale = new Locale();
                  this.addVariant(newLocale);
                  newLocale.createVariants((Locale)fromLocale.getVariant(i));
              }
          }
      }

      /** copy the data from one locale to another
    */
      protected  void copyLocaleData(FormItem.Locale fromLocale) {
          // Copies the values at this level and then the values of each variant, by index. The
          // getters fall back to a parent when a field is null, so resolved values get copied.
          // this.getVariant(i) must exist for each of fromLocale's variants, which is why
          // cloneLocale calls createVariants first.
          super.copyLocaleData(fromLocale);
          setHintText( fromLocale.getHintText());
          setScriptText( fromLocale.getScriptText());
          setMnemonic( fromLocale.getMnemonic());
          setXCoord( fromLocale.getXCoord());
          setYCoord( fromLocale.getYCoord());
          setWidth( fromLocale.getWidth());
          setHeight( fromLocale.getHeight());
          setForeground( fromLocale.getForeground());
          setBackground( fromLocale.getBackground());
          setUnits( fromLocale.getUnits());
          int len =  fromLocale.getVariantsSize();
          for (int i = 0; i < len; i++) {
              FormItem.Locale fromVariantLocale = (FormItem.Locale)fromLocale.getVariant(i);
              FormItem.Locale toVariantLocale = (FormItem.Locale)this.getVariant(i);
              toVariantLocale.copyLocaleData(fromVariantLocale);
          }
      }

      public Node getElementNode(Document document) {
         // Uses the "_loc" suffix that the FormItem node constructor looks for to tell locale
         // children apart.
         Element element = document.createElement("FormItem_loc");
         getElementContents(document, element);
         return element;
      }

      protected void getElementContents(Document document, Element element) {
         // The superclass writes its own attributes first.
         super.getElementContents(document, element);

         // set the attributes
         if (hintText!=null) element.setAttribute("hintText", hintText+"");
         if (scriptText!=null) element.setAttribute("scriptText", scriptText+"");
         if (mnemonic!=null) element.setAttribute("mnemonic", mnemonic+"");
         element.setAttribute("xCoord", xCoord+"");
         element.setAttribute("yCoord", yCoord+"");
         element.setAttribute("width", width+"");
         element.setAttribute("height", height+"");

         // get any elements
         if (foreground != null)
            element.appendChild(foreground.getElementNode(document));

         if (background != null)
            element.appendChild(background.getElementNode(document));

         // getStringEnumForUnits writes an out-of-range units value such as -1 as "CM".
         element.setAttribute("units", FormItem.getStringEnumForUnits(units));
      }

      /**
       * The cast assumes the variant at this index is a FormItem.Locale.
       */
      public final FormItem.Locale getFormItemVariant(int index) {
         return (FormItem.Locale)getVariant(index);
      }

      /**
       * Picks a variant by locale string using the superclass's matchVariant and returns it as a
       * FormItem.Locale.
       */
      public final FormItem.Locale matchFormItemVariant(String queryLocString) {
         return (FormItem.Locale)matchVariant(queryLocString);
      }

      public final IFormItem.ILocale matchIFormItemVariant(String queryLocString) {
         return matchFormItemVariant(queryLocString);
      }

      public String getTypeName() { return "FormItem_loc"; }

      /**
       * Writes the string and numeric members as attributes, with units as its name from
       * UNITS_ENUMS.
       */
      protected void addAttributes(StringBuffer buffer) {
         super.addAttributes(buffer);
         addAttribute(buffer, "hintText", hintText);
         addAttribute(buffer, "scriptText", scriptText);
         addAttribute(buffer, "mnemonic", mnemonic);
         addAttribute(buffer, "xCoord", xCoord);
         addAttribute(buffer, "yCoord", yCoord);
         addAttribute(buffer, "width", width);
         addAttribute(buffer, "height", height);
         addAttribute(buffer, "units", getStringEnumForUnits(units));
      }

      protected void addElements(StringBuffer buffer, boolean localeWritten) {
         // Passing true stops the superclass writing locale content again; the foreground and
         // background are then written as child elements.
         super.addElements(buffer, true);
         addElement(buffer, foreground);
         addElement(buffer, background);
      }

      /**
       * Allocates the variant array and then fills every slot with a fresh default Locale, so no
       * slot is left null.
       */
      public void allocateVariants(int numberOfVariants) {
         allocateVariantArray(numberOfVariants);
         for (int i = 0; i < numberOfVariants; i++) {
            setVariant(i, new FormItem.Locale());
         }
      }

      /**
       * Adds matches from the foreground and background colours to those of the superclass, with
       * ".foreground" or ".background" appended to the location.
       */
      public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
         List<IReference> _results;

         _results = new ArrayList<>();

         _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
         addToResults(criterion, analyserFactory, _results, foreground, location + ".foreground", objectType);
         addToResults(criterion, analyserFactory, _results, background, location + ".background", objectType);

         return _results;
      }


      /**
       * Defaults to an empty string, so the getter only falls back to the parent once this has
       * been set to null.
       */
      private String hintText = "";

      public String getHintText() {
        // A null value with a parent set takes the parent's value, and this repeats up the tree
        // until a non-null value or the root is reached.
        if ((this.parentLocalisedData != null) && (this.hintText == null))
        {
            return ((FormItem.Locale)this.parentLocalisedData).getHintText();
         }
         return hintText;
      }

      public void setHintText(String value) {
         hintText = value;
      }


      private String scriptText = "";

      public String getScriptText() {
        if ((this.parentLocalisedData != null) && (this.scriptText == null))
        {
            return ((FormItem.Locale)this.parentLocalisedData).getScriptText();
         }
         return scriptText;
      }

      public void setScriptText(String value) {
         scriptText = value;
      }


      private String mnemonic = "";

      public String getMnemonic() {
        if ((this.parentLocalisedData != null) && (this.mnemonic == null))
        {
            return ((FormItem.Locale)this.parentLocalisedData).getMnemonic();
         }
         return mnemonic;
      }

      public void setMnemonic(String value) {
         mnemonic = value;
      }


      /**
       * Position and size ints have fixed defaults and no parent fallback; populateLocale copies
       * the parent's values only for members not set in the XML.
       */
      private int xCoord = 50;

      public int getXCoord() {
         return xCoord;
      }

      public void setXCoord(int value) {
         xCoord = value;
      }


      private int yCoord = 50;

      public int getYCoord() {
         return yCoord;
      }

      public void setYCoord(int value) {
         yCoord = value;
      }


      private int width = 2;

      public int getWidth() {
         return width;
      }

      public void setWidth(int value) {
         width = value;
      }


      private int height = 2;

      public int getHeight() {
         return height;
      }

      public void setHeight(int value) {
         height = value;
      }


      /**
       * Null by default, so a variant with no colour returns its parent's colour through the
       * getter.
       */
      private ForegroundColour foreground;

      public ForegroundColour getForeground() {
         if ((this.parentLocalisedData != null) && (this.foreground == null))
        {
            return ((FormItem.Locale)this.parentLocalisedData).getForeground();
         }
         return foreground;
      }

      public void setForeground(ForegroundColour value) {
         foreground = value;
      }

      public IForegroundColour getIForeground() {
         return getForeground();
      }

      private BackgroundColour background;

      public BackgroundColour getBackground() {
         if ((this.parentLocalisedData != null) && (this.background == null))
        {
            return ((FormItem.Locale)this.parentLocalisedData).getBackground();
         }
         return background;
      }

      public void setBackground(BackgroundColour value) {
         background = value;
      }

      public IBackgroundColour getIBackground() {
         return getBackground();
      }

      /**
       * Holds one of the UNITS_ constants; it starts as UNITS_PIXELS, but the node constructor may
       * store -1 for unknown text.
       */
      private int units = FormItem.UNITS_PIXELS;

      public int getUnits() {
         return units;
      }

      public void setUnits(int value) {
         units = value;
      }

   }

   /**
    * The cast assumes the locale, when present, is a FormItem.Locale; a null locale comes back as
    * null.
    */
   public final Locale getFormItemLocale() {
      return (FormItem.Locale)getLocale();
   }

   public final IFormItem.ILocale getIFormItemLocale() {
      return (IFormItem.ILocale)getLocale();
   }

   /**
    * Makes a separate copy of a locale tree in two steps. createVariants builds a Locale tree of
    * the same shape, and then copyLocaleData copies the values level by level. The order matters
    * because copyLocaleData reads variants by index from the new tree.
    */
   public FormItem.Locale cloneLocale(LocalisedData localeIn) {
      // copy the given locale, with its variants, into a new locale
      FormItem.Locale locale = new FormItem.Locale();
      locale.createVariants((FormItem.Locale)localeIn);
      locale.copyLocaleData((FormItem.Locale)localeIn);
      return locale;
   }

   /**
    * objectId and paneId are copied by copyFrom but not written by the serialisers in this class.
    */
   public int getObjectId() {
      return objectId;
   }

   public void setObjectId(int value) {
      objectId = value;
   }


   public int getPaneId() {
      return paneId;
   }

   public void setPaneId(int value) {
      paneId = value;
   }


   /**
    * These values are indexes into UNITS_ENUMS, so the two must stay in the same order.
    */
   public static final int UNITS_CM = 0;
   public static final int UNITS_IN = 1;
   public static final int UNITS_PIXELS = 2;
   private static final String[] UNITS_ENUMS = {
      "CM",
      "IN",
      "PIXELS"
   };

   /**
    * Maps a name to its index by exact, case-sensitive match, so "PIXELS" gives 2 while "pixels"
    * gives -1. A null string throws NullPointerException.
    */
   public static int convertEnumForUnits(String str) {
      for (int i = 0; i < UNITS_ENUMS.length; i++) {
         if (str.equals(UNITS_ENUMS[i])) return i;
      }
      return -1;
   }

   public static String getStringEnumForUnits(int num) {
      // Any index outside the table falls back to 0, so -1 from an unknown name is written as
      // "CM".
      if (num < 0 || num >= UNITS_ENUMS.length)
         num = 0;
      return UNITS_ENUMS[num];
   }

}
