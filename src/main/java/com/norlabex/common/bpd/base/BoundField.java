/*
 * Models a bound field element as an ObjectField that also holds an ordered array of Bind
 * children, plus a nested Locale type for its localised data. The Node constructor walks the
 * element's children once, reusing cached conversions and keeping the Bind instances, while a
 * "_loc" child is turned into a Locale tree by buildLocale and attached with setLocale.
 * Serialisation runs the other way: addElements and getElementContents write the superclass
 * content first and then each Bind in array order. findReferences searches the binds under the
 * ".binds" path after the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBind;
import com.norlabex.common.bpd.interfaces.IBoundField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public
class
BoundField
extends ObjectField
implements IBoundField
{
   public BoundField()
   {

   }

   public BoundField(final Node node, final Converter converter)
   {
      super(node, converter);
      final Vector bindsV = new Vector();

      // Starts as an empty typed array so toArray at the end returns a Bind[]; after this
      // constructor binds is never null, even with no Bind children.
      binds = new Bind[0];
      Node _child = node.getFirstChild();
      while (_child != null) {
            String nodeName = _child.getNodeName();

            // Elements whose names end in "_loc" hold localised data, not binds.
            if (nodeName.endsWith("_loc")) {
               // Subclasses build their own locale data
               if (getClass().getName().equals(
                         "com.norlabex.common.bpd.base.BoundField")) {
                  // The locale tree is built first and only then populated, because populateLocale
                  // recurses over the variants that buildLocale attached.
                  final Locale newLoc = (Locale)buildLocale(null, _child,
                                                            converter);

                  newLoc.populateLocale(newLoc);
                  setLocale(newLoc);
               }
            } else if (nodeName.charAt(0) != '#') {
               // A child already converted is reused through getConverted; otherwise the converter
               // builds it by element name and the result is stored with putConverted.
               Object value = getConverted(_child);

               if (value == null) {
                  value = converter.elementToObject(nodeName, _child);
                  putConverted(_child, value);
               }

               if ((value == null) || !(value instanceof Definition)) {
                  // Not a global definition: resolve as a nested type of this class
                  nodeName = "BoundField$" + nodeName;

                  // Only a child the plain lookup left null falls back to the nested lookup under
                  // the "BoundField$" prefixed name; a non-Definition value that did convert is
                  // kept as it is.
                  if (value == null) {
                     value = converter.elementToNestedObject(this,
                                                             BoundField.class,
                                                             nodeName, _child);
                     putConverted(_child, value);
                  }
               }

               // Children that convert to anything other than a Bind are consumed but not kept
               // here; the kept binds follow document order.
               if (value instanceof Bind) {
                  bindsV.addElement(value);
               }
            }
            _child = _child.getNextSibling();
      }

      binds = (Bind[])bindsV.toArray(binds);

   }

   /**
    * Builds a Locale for localeNode and, recursively, one for each child element whose name equals
    * localeNode's name, adding each as a variant. The topLoc argument is replaced by the new
    * Locale on entry. Example: a BoundField_loc element holding two BoundField_loc children yields
    * one Locale with two variants, each built by the same rule from its own children.
    */
   public LocalisedData buildLocale(LocalisedData topLoc,
      final Node localeNode,
      final Converter converter)
   {
      final NodeList variants = localeNode.getChildNodes();
      final String localeNodeName = localeNode.getNodeName();
      final Vector variantsVector = new Vector();

      // Child elements with the same name as this locale node are its variants
      for (int i = 0; i < variants.getLength(); i++) {
         final Node o = variants.item(i);

         if (o.getNodeName().equals(localeNodeName)) {
            variantsVector.addElement(o);
         }
      }

      if (variantsVector.size() == 0) {
         topLoc = new Locale(localeNode, converter);
         return topLoc;
      } else {
         topLoc = new Locale(localeNode, converter);

         for (int i = 0; i < variantsVector.size(); i++) {
            topLoc.addVariant(buildLocale(topLoc,
                                          (Node)variantsVector.elementAt(i),
                                          converter));
         }

      }

      return topLoc;

   }

   public String getTypeName()
   {
      return "BoundField";
   }

   public void copyFrom(final Object object)
   {
      super.copyFrom(object);
      final BoundField source = (BoundField)object;

      // Shares the source's array object rather than copying it, so setBind on either object is
      // seen by both, while addBind or removeBind on one replaces only that object's array.
      this.binds = source.binds;

   }

   /**
    * Goes through copyFrom into a fresh instance, so the clone shares this object's binds array.
    */
   public BoundField cloneShallow()
   {
      final BoundField result = new BoundField();

      result.copyFrom(this);
      return result;
   }

   protected void addAttributes(final StringBuffer buffer)
   {
      super.addAttributes(buffer);

   }

   protected void addElements(final StringBuffer buffer,
      final boolean localData)
   {
      // The localData argument is not passed on: the superclass always gets false, then each bind
      // is appended after the superclass elements.
      super.addElements(buffer, false);
      addArrayOfElements(buffer, binds);

   }

   public Node getElementNode(final Document doc)
   {
      final Element _element = doc.createElement("BoundField");

      getElementContents(doc, _element);
      return _element;
   }

   protected void getElementContents(final Document doc,
      final Element _element)
   {
      super.getElementContents(doc, _element);

      // Superclass content is written first, then one child element per bind in array order; a
      // null array adds nothing.
      if (binds != null) {
         for (int i = 0; i < binds.length; i++) {
            _element.appendChild(binds[i].getElementNode(doc));
         }
      }

   }

   public List<IReference> findReferences(final ISearchCriterion _criterion,
      final IAnalyserFactory _factory,
      final String _containerXPath,
      final String objectType)
   {
      final List<IReference> _results = new ArrayList<IReference>();

      _results.addAll(super
        .findReferences(_criterion, _factory, _containerXPath, objectType));

      // Each bind is searched under the container path plus ".binds", after the superclass
      // results.
      if (binds != null) {
         for (int i = 0; i < binds.length; i++) {
            addToResults(_criterion, _factory, _results, binds[i],
                         _containerXPath + ".binds", objectType);
         }
      }

      return _results;
   }

   public boolean equals(final Object obj)
   {
      return super.equals(obj);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

   /**
    * Localised data for a BoundField; instances form a tree in which each Locale may hold variant
    * Locales of the same type.
    */
   public class Locale
   extends ObjectField.Locale
   implements Serializable, IBoundField.ILocale
   {
      public Locale()
      {

      }

      public Locale(final Node node, final Converter converter)
      {
         super(node, converter);

         final NamedNodeMap atts = node.getAttributes();
         Node n = null;

         // The optional "locale" attribute sets the locale string; when it is absent, the value
         // from the superclass constructor stands.
         n = atts.getNamedItem("locale");
         if (n != null) {
            setLocaleString(n.getNodeValue());
         }

      }

      /**
       * After the superclass work on topLoc, recurses into every variant depth-first so each
       * Locale in the tree is populated; a leaf returns right after the superclass call.
       */
      public void populateLocale(final LocalisedData topLoc)
      {
         super.populateLocale(topLoc);

         final int len = topLoc.getVariantsSize();

         if (len == 0) {
            return;
         }

         for (int i = 0; i < len; i++) {
            // Each variant must be a BoundField.Locale or these casts throw ClassCastException.
            final Locale tLocale = (BoundField.Locale)topLoc;
            final Locale vLocale = (BoundField.Locale)tLocale.getVariant(i);

            populateLocale(vLocale);
         }

      }

      /**
       * Mirrors fromLoc's variant tree with empty Locales, one per variant at each level, copying
       * no data. Example: a source with two variants, the first of which has one variant, gives
       * two new variants, the first holding one.
       */
      public void createVariants(final Locale fromLoc)
      {
         final int len = fromLoc.getVariantsSize();

         if (len == 0) {
            return;
         }

         newVariants(len);

         for (int i = 0; i < len; i++) {
            final Locale newLocale = new Locale();

            addVariant(newLocale);
            newLocale.createVariants(
              (BoundField.Locale)fromLoc
                .getVariant(i));
         }

      }

      /**
       * Needs this Locale to already have variants nested like fromLoc's, since getVariant(i) is
       * read for every source variant; cloneLocale ensures this by calling createVariants first.
       */
      protected void copyLocaleData(final Locale fromLoc)
      {
         super.copyLocaleData(fromLoc);

         final int len = fromLoc.getVariantsSize();

         for (int i = 0; i < len; i++) {
            final Locale from = (BoundField.Locale)fromLoc.getVariant(i);
            final Locale to = (BoundField.Locale)getVariant(i);

            to.copyLocaleData(from);
         }

      }

      public Node getElementNode(final Document doc)
      {
         final Element _element = doc.createElement("BoundField_loc");

         getElementContents(doc, _element);
         return _element;
      }

      protected void getElementContents(final Document doc,
         final Element _element)
      {
         super.getElementContents(doc, _element);
      }

      final public BoundField.Locale getBoundFieldVariant(final int n)
      {
         return (Locale)getVariant(n);
      }

      final public BoundField.Locale matchBoundFieldVariant(
         final String locale)
      {
         return (Locale)matchVariant(locale);
      }

      final public IBoundField.ILocale matchIBoundFieldVariant(
         final String locale)
      {
         return matchBoundFieldVariant(locale);
      }

      public String getTypeName()
      {
         return "BoundField_loc";
      }

      protected void addAttributes(final StringBuffer buffer)
      {
         super.addAttributes(buffer);

      }

      protected void addElements(final StringBuffer buffer,
         final boolean localData)
      {
         super.addElements(buffer, false);
      }

      /**
       * Sizes the variant array to n and fills every slot with a new empty Locale.
       */
      public void allocateVariants(int n)
      {
         allocateVariantArray(n);

         for (int i = 0; i < n; i++) {
            setVariant(i, new BoundField.Locale());
         }

      }

      public List<IReference> findReferences(
         final ISearchCriterion _criterion, final IAnalyserFactory _factory,
         final String _containerXPath, final String objectType)
      {
         final List<IReference> _results = new ArrayList<IReference>();

         _results.addAll(super.findReferences(_criterion, _factory,
                                              _containerXPath, objectType));

         return _results;
      }
   }

   /**
    * Casts the stored locale, so a locale that is not a BoundField.Locale gives a
    * ClassCastException.
    */
   final public Locale getBoundFieldLocale()
   {
      return (Locale)getLocale();
   }

   final public IBoundField.ILocale getIBoundFieldLocale()
   {
      return (IBoundField.ILocale)getLocale();
   }

   /**
    * Deep-copies a locale tree: createVariants builds the matching empty structure, then
    * copyLocaleData fills it level by level. Reversing the two calls would leave copyLocaleData
    * reading variants that do not exist yet.
    */
   public Locale cloneLocale(final LocalisedData fromLocale)
   {
      final Locale toLocale = new Locale();

      toLocale.createVariants((Locale)fromLocale);
      toLocale.copyLocaleData((Locale)fromLocale);
      return toLocale;
   }

   /**
    * Null only on an instance from the no-argument constructor before any setter runs; the Node
    * constructor leaves an empty array.
    */
   private Bind[] binds;

   public Bind[] getBinds()
   {
      return binds;
   }

   public void setBinds(final Bind[] binds)
   {
      this.binds = binds;
   }

   public IBind[] getIBinds()
   {
      return (IBind[])getBinds();
   }

   public Bind[] newBinds(final int i)
   {
      binds = new Bind[i];
      return binds;
   }

   /**
    * Grows the array by one, copying the existing entries, so each add costs time in proportion to
    * the current count; a null array becomes a one-element array.
    */
   public void addBind(final Bind obj)
   {
      Bind[] array;

      if (binds == null) {
         array = new Bind[1];
      } else {
         array = new Bind[binds.length + 1];
         System.arraycopy(binds, 0, array, 0, binds.length);
      }
      binds = array;

      binds[binds.length - 1] = obj;

   }

   public Bind getBind(final int n)
   {
      return binds[n];
   }

   public IBind getIBind(final int i)
   {
      return getBind(i);
   }

   /**
    * Rebuilds the array without the first entry equal to obj under equals; with no match a new
    * array with the same entries is stored, and a null array becomes an empty one.
    */
   public void removeBind(final Bind obj)
   {
      final Vector bindsV = new Vector();

      if (binds != null) {
         for (int i = 0; i < binds.length; i++) {
            bindsV.addElement(binds[i]);
         }
      }

      bindsV.remove(obj);
      this.binds = new Bind[0];
      this.binds = (Bind[])bindsV.toArray(binds);

   }

   /**
    * n must be within the current length; the array is not grown.
    */
   public void setBind(final int n, final Bind obj)
   {
      binds[n] = obj;
   }

   /**
    * A null array counts as zero binds.
    */
   public int getNumberBinds()
   {
      return (binds != null) ? binds.length : 0;
   }

}
