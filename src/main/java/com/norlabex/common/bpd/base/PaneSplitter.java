package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPaneSplitter;
import com.norlabex.common.bpd.interfaces.ISplitterOnMoveColour;
import com.norlabex.common.bpd.interfaces.ISplitterStaticColour;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * PaneSplitter Meta data
 */
public class PaneSplitter extends Definition implements IPaneSplitter {


    // Optional attributes
     private String adjacentPane1;

     private String adjacentPane2;

     /**
      * visible, moveable and threeDEffect each own one distinct bit (0x1, 0x2, 0x4), so the flags
      * can be OR-ed together; visible plus threeDEffect gives 0x5.
      */
     private boolean visible;
     /** The bit flag for {@link #visible}  */
      public static final int VISIBLE_BIT = 0x1;

     private boolean moveable;
     /** The bit flag for {@link #moveable}  */
      public static final int MOVEABLE_BIT = 0x2;

     private boolean threeDEffect;
     /** The bit flag for {@link #threeDEffect}  */
      public static final int THREEDEFFECT_BIT = 0x4;


    // Elements
     private SplitterStaticColour staticColour;

     private SplitterOnMoveColour onMoveColour;


   /**
    * Default constructor
    */
   public PaneSplitter() {
      super();
   }

   /**
    * Constructor from model file
    * @param oElement the element node from the model file
    * @param converter the converter reparsing the file
    */
   public PaneSplitter(Node oElement, Converter converter) {
      super();

      // Optional attributes
      NamedNodeMap oAttrs = oElement.getAttributes();
      Node oNode = null;

      if ( (oNode = oAttrs.getNamedItem("adjacentPane1")) != null ) {
         adjacentPane1 = oNode.getNodeValue();
      }

      if ( (oNode = oAttrs.getNamedItem("adjacentPane2")) != null ) {
         adjacentPane2 = oNode.getNodeValue();
      }

      if ( (oNode = oAttrs.getNamedItem("visible")) != null ) {
         // Boolean.valueOf yields true only for "true" in any letter case; any other text, such as
         // "1" or "yes", gives false. An absent attribute leaves the field false.
         visible = Boolean.valueOf(oNode.getNodeValue()).booleanValue();
      }

      if ( (oNode = oAttrs.getNamedItem("moveable")) != null ) {
         moveable = Boolean.valueOf(oNode.getNodeValue()).booleanValue();
      }

      if ( (oNode = oAttrs.getNamedItem("threeDEffect")) != null ) {
         threeDEffect = Boolean.valueOf(oNode.getNodeValue()).booleanValue();
      }

      // Elements
      for (oNode=oElement.getFirstChild(); oNode != null; oNode=oNode.getNextSibling()) {
          // Children are visited in document order, so when a colour element appears more than
          // once the last one wins.
          String name = oNode.getNodeName();
          // Skip locale elements, text and comments
          if (name.endsWith("_loc") || name.charAt(0) == '#') {
            continue;
          }
          // A node converted earlier is taken from the cache, so parsing the same node twice
          // yields the same child object.
          Object oChild = getConverted(oNode);

          String childName;
          if (oChild == null) {
              // The top-level conversion by element name is tried first, and its result is stored
              // with putConverted even when null.
              oChild = converter.elementToObject(name, oNode);
              putConverted(oNode, oChild);
          }
          // A null or non-Definition result is given a nested name, e.g. element "foo" becomes
          // "PaneSplitter$foo". The nested conversion runs only when nothing was produced, so a
          // non-Definition object is kept as it is.
          if (oChild == null || !(oChild instanceof Definition)) {
              childName = "PaneSplitter$" + name;
              if (oChild == null) {
                  oChild = converter.elementToNestedObject(this, PaneSplitter.class, childName, oNode);
                  putConverted(oNode, oChild);
              }
          }
          // Only the two colour types are retained; any other converted child is dropped after
          // being cached.
          if (oChild instanceof SplitterStaticColour) {
              staticColour = (SplitterStaticColour)oChild;
          } else if (oChild instanceof SplitterOnMoveColour) {
              onMoveColour = (SplitterOnMoveColour)oChild;
          }
      }
   }


   /**
    * @return the type name of this object: "PaneSplitter"
    */
   @Override
   public String getTypeName() {
      return "PaneSplitter";
   }


   /**
    * Copies the data of <code>object</code> into <code>this</code>.
    * It will not reference <code>object</code>, i.e. changes made to <code>this</code> are not reflected in <code>object</code> and vice versa.
    *
    * @param object the object to copy the data from
    */
   public void copyFrom(Object object) {
      // The cast throws ClassCastException for anything other than a PaneSplitter.
      PaneSplitter oFrom = (PaneSplitter)object;

      adjacentPane1  = oFrom.adjacentPane1;
      adjacentPane2  = oFrom.adjacentPane2;
      visible        = oFrom.visible;
      moveable       = oFrom.moveable;
      threeDEffect   = oFrom.threeDEffect;
      // The colour children are assigned by reference, so the copy and the source share the same
      // colour objects.
      staticColour   = oFrom.staticColour;
      onMoveColour   = oFrom.onMoveColour;
   }

   /**
    * Clone constructor.
    * The cloned object will be a similar object in any mode.
    * It will not reference <code>this</code>, i.e. changes made to <code>this</code> are not reflected in <code>cLoned object</code> and vice versa.
    *
    * @return the cloned object
    */
   public PaneSplitter cloneShallow() {
      PaneSplitter oClone = new PaneSplitter();
      oClone.copyFrom(this);
      return oClone;
   }


   /**
    * Add the attibutes of <code>this</code> to <code>buf</code>.
    * @param buf the string buffer to add the attributes to
    */
   @Override
   protected void addAttributes(StringBuffer buf) {
      super.addAttributes(buf);
      // Optional attributes
         addAttribute(buf, "adjacentPane1", adjacentPane1);
         addAttribute(buf, "adjacentPane2", adjacentPane2);
         // The three flags are always written, including false values.
         addAttribute(buf, "visible",       visible);
         addAttribute(buf, "moveable",      moveable);
         addAttribute(buf, "threeDEffect",  threeDEffect);
   }


   /**
    * Add the child-elements of <code>this</code> to <code>buf</code>.
    * @param buf the string buffer this object is written into
    * @param localeWritten optional locale object already written in ancestor
    */
   @Override
   protected void addElements(StringBuffer buf, boolean localeWritten) {
      // localeWritten is ignored; false is always passed on.
      super.addElements(buf, false);
      // Optional elements
            addElement(buf, staticColour);
            addElement(buf, onMoveColour);
   }


   /**
      * Compute element node for corresponding option reference in tree. It is informationally identical to <i>this</i>.  
    * @param document the document the node belongs to
    * @return the element node to include in the document tree.
    */
   public Node getElementNode(Document document) {
      Element oNode = document.createElement("PaneSplitter");
      getElementContents(document, oNode);
      return oNode;
   }


   /**
    * Compute element node for corresponding option reference in tree. It is informationally identical to <i>this</i>.  
    * @param oNode the element node to contain this object's data
    */
   protected void getElementContents(Document document, Element oNode) {
         // Pane names are written only when set. The flags are always written, so re-reading the
         // node restores them explicitly rather than from the field defaults.
         if (adjacentPane1 != null) {
            oNode.setAttribute("adjacentPane1", adjacentPane1+"");
         }
         if (adjacentPane2 != null) {
            oNode.setAttribute("adjacentPane2", adjacentPane2+"");
         }
      oNode.setAttribute("visible", visible+"");
      oNode.setAttribute("moveable", moveable+"");
      oNode.setAttribute("threeDEffect", threeDEffect+"");
         // Colour children are appended only when present, in the same order that addElements
         // writes them.
         if (staticColour != null) {
            oNode.appendChild(staticColour.getElementNode(document));
         }
         if (onMoveColour != null) {
            oNode.appendChild(onMoveColour.getElementNode(document));
         }
   }


	/**
	 * see com.norlabex.common.bpd.base.Definition#findReferences
	 * @see com.norlabex.common.bpd.base.Definition#findReferences
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	 	// Each colour is searched under a dotted path; for example, location "split" gives
	 	// "split.staticColour".
	 	addToResults(criterion, analyserFactory, _results, this.staticColour , location+".staticColour", objectType);
	 	addToResults(criterion, analyserFactory, _results, this.onMoveColour , location+".onMoveColour", objectType);
		return _results;
	}


   /**
     * Equality is delegated to the superclass.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode come from the superclass only, so none of the splitter fields
        // declared here are compared in this method.
        return super.equals(obj);
    }

    /**
     * Hash code is delegated to the superclass.
     * @see #equals(Object)
     */
   @Override
    public int hashCode() {
        return super.hashCode();
    }

    
   /**
    * @return the adjacentPane1
    */
   @Override
   public String getAdjacentPane1() {
                     return adjacentPane1;
                  }



   /**
    * Set the adjacentPane1 field.
    * @param adjacentPane1 the adjacentPane1 to set
    */
   public void setAdjacentPane1(String adjacentPane1) {
                  // No check is made; null is accepted and makes getElementContents omit the
                  // attribute.
                  this.adjacentPane1 = adjacentPane1;
              }


   /**
    * @return the adjacentPane2
    */
   @Override
   public String getAdjacentPane2() {
                     return adjacentPane2;
                  }



   /**
    * Set the adjacentPane2 field.
    * @param adjacentPane2 the adjacentPane2 to set
    */
   public void setAdjacentPane2(String adjacentPane2) {
                  this.adjacentPane2 = adjacentPane2;
              }


   /**
    * @return the visible
    */
   @Override
   public boolean getVisible() {
                     return visible;
                  }




   /**
    * Set the visible field.
    * @param visible the visible to set
    */
   public void setVisible(boolean visible) {
                  this.visible = visible;
              }


   /**
    * @return the moveable
    */
   @Override
   public boolean getMoveable() {
                     return moveable;
                  }




   /**
    * Set the moveable field.
    * @param moveable the moveable to set
    */
   public void setMoveable(boolean moveable) {
                  this.moveable = moveable;
              }


   /**
    * @return the threeDEffect
    */
   @Override
   public boolean getThreeDEffect() {
                     return threeDEffect;
                  }




   /**
    * Set the threeDEffect field.
    * @param threeDEffect the threeDEffect to set
    */
   public void setThreeDEffect(boolean threeDEffect) {
                  this.threeDEffect = threeDEffect;
              }


   /**
    * @return the staticColour
    */
   public SplitterStaticColour getStaticColour() {
                     return staticColour;
                  }


   /**
    * Set the staticColour field.
    * @param staticColour the staticColour to set
    */
   public void setStaticColour(SplitterStaticColour staticColour) {
                  this.staticColour = staticColour;
              }


   /**
    * @return the staticColour
    */
   @Override
   public ISplitterStaticColour getIStaticColour() {
      return getStaticColour();
   }


   /**
    * @return the onMoveColour
    */
   public SplitterOnMoveColour getOnMoveColour() {
                     return onMoveColour;
                  }


   /**
    * Set the onMoveColour field.
    * @param onMoveColour the onMoveColour to set
    */
   public void setOnMoveColour(SplitterOnMoveColour onMoveColour) {
                  this.onMoveColour = onMoveColour;
              }


   /**
    * @return the onMoveColour
    */
   @Override
   public ISplitterOnMoveColour getIOnMoveColour() {
      return getOnMoveColour();
   }

}
