/*
 * Models a hot spot as an integer index plus a tree of locale variants, each holding xCoord,
 * yCoord, width and height. The Node constructor reads hsIndex and, for a child whose name ends in
 * _loc, builds a Locale tree with buildLocale. It then fills each variant's unset coordinates from
 * its parent with populateLocale and stores the tree with setLocale. The fill must come after
 * building, because it reads the set flags that the Locale constructor records. cloneLocale copies
 * a tree by first creating empty variants of the same shape and then copying values into them by
 * index.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHotSpot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wrapper for an individual hot spot.
 *
 */
public class HotSpot
   extends Referenceable
   implements IHotSpot
{
   /**
    * Defaults to 0 when the hsIndex attribute is missing.
    */
   private int hsIndex;
   /**
    * No XML path here reads or writes objectId; only copyFrom and its accessors touch it.
    */
   private int objectId;

   public HotSpot()
   { /* empty constructor */ }

   public HotSpot(Node node, Converter converter)
   {
      super(node, converter);

      NamedNodeMap attributes = node.getAttributes();
      Node attribute = null;

      attribute = attributes.getNamedItem("hsIndex");
      // parseInt throws NumberFormatException on non-numeric text, which aborts construction.
      if (attribute != null)
         hsIndex = Integer.parseInt(attribute.getNodeValue());

      // Process each child node for this hot spot
      for (Node childNode = node.getFirstChild(); childNode != null;
           childNode = childNode.getNextSibling())
      {
         String nodeName = childNode.getNodeName();

         // Developer's note: if you add code here, consider adding it to the
         // Locale class as well.

         // loc-able attributes.
         if (nodeName.endsWith("_loc") && (getClass().getName().equals("com.norlabex.common.bpd.base.HotSpot") ))
         {
            Locale locale;
            // buildLocale overwrites its first argument before using it, so null is enough here.
            locale = (Locale) buildLocale((Locale) null, childNode, converter);
            // The top locale is passed as its own argument so that inherited coordinates flow down
            // the whole tree before it is stored.
            locale.populateLocale(locale);
            setLocale(locale);
         }
      }
   }

   /**
    * Builds a Locale from node and, recursively, one variant for each direct child with the same
    * name as node. For example, a HotSpot_loc holding two HotSpot_loc children, the first of which
    * holds another, yields a top Locale with two variants, and the first of those has one variant
    * of its own.
    */
   public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
   {
      NodeList children = node.getChildNodes();
      String nodeName = node.getNodeName();

      Vector childrenV = new Vector();
      for (int i=0; i<children.getLength(); i++)
      {
         Node child = children.item(i);
         // Only children with the same tag count as variants; text nodes and other elements are
         // skipped.
         if (child.getNodeName().equals(nodeName))
            childrenV.addElement(child);
      }

      // A leaf node still gets a Locale, so the recursion never returns null.
      if (childrenV.size() == 0)
      {
         topLocale = new Locale(node, converter);
         return topLocale;
      }

      topLocale = new Locale(node, converter);

      for (int i=0; i<childrenV.size(); i++)
      {
         topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(i), converter));
      }

      return topLocale;
   }

   public String getTypeName()
   {
      return "HotSpot";
   }

   public void copyFrom(Object object)
   {
      super.copyFrom(object);
      HotSpot sourceObject = (HotSpot) object;

      hsIndex = sourceObject.hsIndex;
      objectId = sourceObject.objectId;
   }

   public HotSpot cloneShallow()
   {
      HotSpot copiedObject = new HotSpot();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer)
   {
      super.addAttributes(buffer);
      // hsIndex is always written, even when it is 0.
      addAttribute(buffer, "hsIndex", hsIndex);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten)
   {
      // The parent is told that the locale is written, and this class adds the locale element
      // itself unless the caller's flag says it is already there.
      super.addElements(buffer, true);

      // loc-able attributes.
      if (!localeWritten)
         addElement(buffer, getLocale());
   }

   public Node getElementNode(Document document)
   {
      Element element = document.createElement("HotSpot");
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element)
   {
      super.getElementContents(document, element);
      element.setAttribute("hsIndex", hsIndex + "");
   }

   public List<IReference> findReferences(ISearchCriterion criterion,
                                          IAnalyserFactory analyserFactory,
                                          String location, String objectType)
   {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      // No locale exists when the XML had no _loc child, so the tree is checked before it is
      // searched.
      Locale locale = (Locale)getLocale();
      if (locale != null)
         _results.addAll(locale.findReferences(criterion, analyserFactory, location, objectType));
      return _results;
   }

   public boolean equals(Object o)
   {
      return super.equals(o);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

   public int getHsIndex()
   { return hsIndex; }

   public void setHsIndex(int hsIndex)
   { this.hsIndex = hsIndex; }

   public class Locale extends Referenceable.Locale implements Serializable, IHotSpot.ILocale
   {
      /**
       * Coordinates default to 0. The memberSet flags record which ones came from XML, so
       * populateLocale can tell explicit values from missing ones.
       */
      private int xCoord;
      private int yCoord;
      private int width;
      private int height;

      public Locale()
      { /* empty constructor */ }

      public Locale(Node node, Converter converter)
      {
         super(node, converter);

         NamedNodeMap attributes = node.getAttributes();
         Node attribute = null;

         attribute = attributes.getNamedItem("locale");
         if (attribute != null)
            setLocaleString(attribute.getNodeValue());

         attribute = attributes.getNamedItem("xCoord");
         if (attribute != null)
         {
            xCoord = Integer.parseInt(attribute.getNodeValue());
            // Marking the member as set stops populateLocale from replacing this value with the
            // parent's value.
            memberSet("xCoord", true);
         }
         attribute = attributes.getNamedItem("yCoord");
         if (attribute != null)
         {
            yCoord = Integer.parseInt(attribute.getNodeValue());
            memberSet("yCoord", true);
         }
         attribute = attributes.getNamedItem("width");
         if (attribute != null)
         {
            width = Integer.parseInt(attribute.getNodeValue());
            memberSet("width", true);
         }
         attribute = attributes.getNamedItem("height");
         if (attribute != null)
         {
            height = Integer.parseInt(attribute.getNodeValue());
            memberSet("height", true);
         }
      }

      /**
       * For each variant of topLocale, fills every coordinate its XML did not set with topLocale's
       * value, then recurses with that variant as the new parent. For example, a top with xCoord
       * 10 and width 50 and a variant giving only width 60 leaves the variant at xCoord 10 and
       * width 60, with yCoord and height copied from the top. topLocale must be a HotSpot.Locale
       * or the cast throws.
       */
      public void populateLocale(LocalisedData topLocale)
      {
         super.populateLocale(topLocale);

         int len = topLocale.getVariantsSize();
         if (len == 0)
            return;
         for (int i = 0; i < len; ++i)
         {
            Locale tLocale = (Locale) topLocale;
            Locale vLocale = (Locale) tLocale.getVariant(i);
            if (!vLocale.isSet("xCoord"))
               vLocale.setXCoord(tLocale.getXCoord());
            if (!vLocale.isSet("yCoord"))
               vLocale.setYCoord(tLocale.getYCoord());
            if (!vLocale.isSet("width"))
               vLocale.setWidth(tLocale.getWidth());
            if (!vLocale.isSet("height"))
               vLocale.setHeight(tLocale.getHeight());
            // Recursing after the fill lets grandchildren inherit the values their parent has just
            // received.
            populateLocale(vLocale);
         }
      }

      /**
       * Gives this locale a variant tree of the same shape as fromLocale, with every node a fresh
       * empty Locale; no values are copied.
       */
      public void createVariants(Locale fromLocale)
      {
         int len = fromLocale.getVariantsSize();
         if (len == 0)
            return;
         newVariants(len);
         for (int i = 0; i < len; ++i)
         {
            Locale newLocale = new Locale();
            addVariant(newLocale);
            newLocale.createVariants((Locale) fromLocale.getVariant(i));
         }
      }

      /**
       * Copies the coordinates and then each variant's data by index, so this locale needs
       * variants of the same shape at every level; cloneLocale ensures this by calling
       * createVariants first.
       */
      protected void copyLocaleData(Locale fromLocale)
      {
         super.copyLocaleData(fromLocale);
         setXCoord(fromLocale.getXCoord());
         setYCoord(fromLocale.getYCoord());
         setWidth(fromLocale.getWidth());
         setHeight(fromLocale.getHeight());
         int len = fromLocale.getVariantsSize();
         for (int i = 0; i < len; ++i)
         {
            Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
            Locale toVariantLocale = (Locale) this.getVariant(i);
            toVariantLocale.copyLocaleData(fromVariantLocale);
         }
      }

      public Node getElementNode(Document document)
      {
         Element element = document.createElement("HotSpot_loc");
         getElementContents(document, element);
         return element;
      }

      protected void getElementContents(Document document, Element element)
      {
         super.getElementContents(document, element);
         // All four coordinates are always written, so values inherited through populateLocale
         // become explicit, and are marked as set, when the element is read back.
         element.setAttribute("xCoord", xCoord + "");
         element.setAttribute("yCoord", yCoord + "");
         element.setAttribute("width", width + "");
         element.setAttribute("height", height + "");
      }

      public final Locale getHotSpotVariant(int n)
      {
         return (Locale) getVariant(n);
      }

      public final Locale matchHotSpotVariant(String locString)
      {
         return (Locale) matchVariant(locString);
      }
      public final IHotSpot.ILocale matchIHotSpotVariant(String locString)
      {
        return matchHotSpotVariant(locString);
      }
      public String getTypeName()
      {
         return "HotSpot_loc";
      }

      protected void addAttributes(StringBuffer buffer)
      {
         super.addAttributes(buffer);
         addAttribute(buffer, "xCoord", xCoord);
         addAttribute(buffer, "yCoord", yCoord);
         addAttribute(buffer, "width", width);
         addAttribute(buffer, "height", height);
      }

      protected void addElements(StringBuffer buffer, boolean localeWritten)
      {
         super.addElements(buffer, true);
      }

      /**
       * Every slot gets a fresh Locale, so no variant is left null after allocation.
       */
      public void allocateVariants(int n)
      {
         allocateVariantArray(n);
         for (int i = 0; i < n; i++)
            setVariant(i, (LocalisedData) (new Locale()));
      }

      public List<IReference> findReferences(ISearchCriterion criterion,
                                             IAnalyserFactory analyserFactory,
                                             String location, String objectType)
      {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
      }

      public int getXCoord()
      { return xCoord; }

      public void setXCoord(int xCoord)
      { this.xCoord = xCoord; }

      public int getYCoord()
      { return yCoord; }

      public void setYCoord(int yCoord)
      { this.yCoord = yCoord; }

      public int getWidth()
      { return width; }

      public void setWidth(int width)
      { this.width = width; }

      public int getHeight()
      { return height; }

      public void setHeight(int height)
      { this.height = height; }
   }

   /**
    * Returns null when no locale has been set; the cast assumes that any stored locale is a
    * HotSpot.Locale.
    */
   public final Locale getHotSpotLocale()
   {
      return (Locale) getLocale();
   }

   public final IHotSpot.ILocale getIHotSpotLocale()
   {
     return (IHotSpot.ILocale)getLocale();
   }

   public Locale cloneLocale(LocalisedData fromLocale)
   {
      Locale toLocale = new Locale();
      // createVariants must run first to build the empty tree that copyLocaleData then fills by
      // index; fromLocale must be a HotSpot.Locale.
      toLocale.createVariants((Locale) fromLocale);
      toLocale.copyLocaleData((Locale) fromLocale);
      return toLocale;
   }

   public int getObjectId()
   { return objectId; }

   public void setObjectId(int objectId)
   { this.objectId = objectId; }

}
