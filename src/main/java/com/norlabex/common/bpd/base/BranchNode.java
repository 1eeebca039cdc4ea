/*
 * Models a branch node as an ActivityNode with one extra integer type, read from and written to a
 * "type" attribute through the TYPE_ENUMS table. Parsing maps the attribute text to its index in
 * that table, and both serialisation paths map the index back to text.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBranchNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public
class
BranchNode
extends ActivityNode
implements IBranchNode
{
   public BranchNode()
   {

   }

   public BranchNode(final Node node, final Converter converter)
   {
      super(node, converter);

      final NamedNodeMap atts = node.getAttributes();
      Node n = null;

      // The text is matched exactly: "XOR" gives 1, while an unknown string such as "xor" stores
      // -1; without the attribute, type stays 0.
      n = atts.getNamedItem("type");
      if (n != null) {
         type = convertEnumForType(n.getNodeValue());
      }

   }

   public String getTypeName()
   {
      return "BranchNode";
   }

   public void copyFrom(final Object object)
   {
      super.copyFrom(object);
      final BranchNode source = (BranchNode)object;

      this.type = source.type;

   }

   public BranchNode cloneShallow()
   {
      final BranchNode result = new BranchNode();

      result.copyFrom(this);
      return result;
   }

   protected void addAttributes(final StringBuffer buffer)
   {
      super.addAttributes(buffer);

      // Out-of-range values, including the -1 from an unmatched attribute, are written as "BLANK".
      addAttribute(buffer, "type", getStringEnumForType(type));

   }

   protected void addElements(final StringBuffer buffer,
      final boolean localData)
   {
      super.addElements(buffer, false);
   }

   public Node getElementNode(final Document doc)
   {
      final Element _element = doc.createElement("BranchNode");

      getElementContents(doc, _element);
      return _element;
   }

   protected void getElementContents(final Document doc,
      final Element _element)
   {
      super.getElementContents(doc, _element);
      // Same mapping as addAttributes, so both output paths write the same text for a given type.
      _element.setAttribute("type", getStringEnumForType(type));

   }

   public List<IReference> findReferences(final ISearchCriterion _criterion,
      final IAnalyserFactory _factory,
      final String _containerXPath,
      final String objectType)
   {
      final List<IReference> _results = new ArrayList<IReference>();

      _results.addAll(super
        .findReferences(_criterion, _factory, _containerXPath, objectType));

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
    * Holds one of the TYPE_ constants, or -1 after an unmatched attribute, or any int given to
    * setType, since no range check is made here.
    */
   private int type = 0;

   public int getType()
   {
      return type;
   }

   public void setType(final int type)
   {
      this.type = type;
   }

   /**
    * These values double as indexes into TYPE_ENUMS, so the constants and the array entries must
    * stay in the same order.
    */
   public static final int TYPE_BLANK = 0;
   public static final int TYPE_XOR = 1;

   // Indexed by the TYPE_ constants
   private static final String[] TYPE_ENUMS =
     {
        "BLANK",
        "XOR"
     };

   /**
    * @return the index of the matching enum string, or -1 if none matches
    */
   public static int convertEnumForType(final String str)
   {
      // Linear scan using case-sensitive String.equals; the first matching index wins.
      for (int i = 0; i < TYPE_ENUMS.length; i++) {
         if (str.equals(TYPE_ENUMS[i])) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Out-of-range values map to "BLANK".
    */
   public static String getStringEnumForType(int i)
   {
      if ((i < 0) || (i >= TYPE_ENUMS.length)) {
         i = TYPE_BLANK;
      }

      return TYPE_ENUMS[i];
   }
}
