package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPaneView;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * PaneView Meta data
 */
public class PaneView extends Reference implements IPaneView {


    // Optional attributes
     private int leftMargin = 25;

     /**
      * These initial values apply both to a default-constructed view and to any attribute missing
      * from the model file. topMargin starts at 30, while the other outer margins start at 25.
      */
     private int topMargin = 30;

     private int rightMargin = 25;

     private int bottomMargin = 25;

     /**
      * The inner box margins default to 5 each, independent of the outer margins.
      */
     private int boxLeftMargin = 5;

     private int boxTopMargin = 5;

     private int boxRightMargin = 5;

     private int boxBottomMargin = 5;

     private boolean showBox = false;

     /**
      * boxTitle starts as an empty string rather than null, so getElementContents writes an empty
      * boxTitle attribute unless the title is explicitly set to null.
      */
     private String boxTitle = "";

     /**
      * layoutPolicy and useDefaults are plain ints. No range is checked anywhere in this class, so
      * any parsed or set value is stored as it is.
      */
     private int layoutPolicy = 1;

     private int horizontalPadding = 10;

     private int verticalPadding = 10;

     private int rowSpacing = 20;

     private int columnsSpacing = 20;

     private int useDefaults = 0;

     private int maxLabelWidth = 0;


   /**
    * Default constructor
    */
   public PaneView() {
      super();
   }

   /**
    * Constructor from model file
    * @param oElement the element node from the model file
    * @param converter the converter reparsing the file
    */
   public PaneView(Node oElement, Converter converter) {
      // The Reference data is read first; the attributes below only override the field
      // initialisers.
      super(oElement, converter);

      // Optional attributes
      NamedNodeMap oAttrs = oElement.getAttributes();
      Node oNode = null;

      if ( (oNode = oAttrs.getNamedItem("leftMargin")) != null ) {
         // Integer.parseInt throws NumberFormatException for non-numeric text, an empty value or
         // anything outside the int range (e.g. "25px" or "3000000000"). That aborts construction
         // instead of falling back to the default.
         leftMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("topMargin")) != null ) {
         topMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("rightMargin")) != null ) {
         rightMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("bottomMargin")) != null ) {
         bottomMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("boxLeftMargin")) != null ) {
         boxLeftMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("boxTopMargin")) != null ) {
         boxTopMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("boxRightMargin")) != null ) {
         boxRightMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("boxBottomMargin")) != null ) {
         boxBottomMargin = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("showBox")) != null ) {
         // Only "true", in any letter case, enables showBox; any other text gives false.
         showBox = Boolean.valueOf(oNode.getNodeValue()).booleanValue();
      }

      if ( (oNode = oAttrs.getNamedItem("boxTitle")) != null ) {
         // An empty boxTitle attribute stores "", the same as the default.
         boxTitle = oNode.getNodeValue();
      }

      if ( (oNode = oAttrs.getNamedItem("layoutPolicy")) != null ) {
         layoutPolicy = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("horizontalPadding")) != null ) {
         horizontalPadding = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("verticalPadding")) != null ) {
         verticalPadding = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("rowSpacing")) != null ) {
         rowSpacing = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("columnsSpacing")) != null ) {
         columnsSpacing = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("useDefaults")) != null ) {
         useDefaults = Integer.parseInt(oNode.getNodeValue());
      }

      if ( (oNode = oAttrs.getNamedItem("maxLabelWidth")) != null ) {
         maxLabelWidth = Integer.parseInt(oNode.getNodeValue());
      }

   }


   /**
    * @return the type name of this object: "PaneView"
    */
   @Override
   public String getTypeName() {
      return "PaneView";
   }


   /**
    * Copies the data of <code>object</code> into <code>this</code>.
    * It will not reference <code>object</code>, i.e. changes made to <code>this</code> are not reflected in <code>object</code> and vice versa.
    *
    * @param object the object to copy the data from
    */
   @Override
   public void copyFrom(Object object) {
      // The superclass state is copied first; the cast then throws ClassCastException if object is
      // not a PaneView.
      super.copyFrom(object);

      PaneView oFrom = (PaneView)object;

      leftMargin = oFrom.leftMargin;
      topMargin = oFrom.topMargin;
      rightMargin = oFrom.rightMargin;
      bottomMargin = oFrom.bottomMargin;
      boxLeftMargin = oFrom.boxLeftMargin;
      boxTopMargin = oFrom.boxTopMargin;
      boxRightMargin = oFrom.boxRightMargin;
      boxBottomMargin = oFrom.boxBottomMargin;
      showBox = oFrom.showBox;
      boxTitle = oFrom.boxTitle;
      layoutPolicy = oFrom.layoutPolicy;
      horizontalPadding = oFrom.horizontalPadding;
      verticalPadding = oFrom.verticalPadding;
      rowSpacing = oFrom.rowSpacing;
      columnsSpacing = oFrom.columnsSpacing;
      useDefaults = oFrom.useDefaults;
      maxLabelWidth = oFrom.maxLabelWidth;
   }

   /**
    * Clone constructor.
    * The cloned object will be a similar object in any mode.
    * It will not reference <code>this</code>, i.e. changes made to <code>this</code> are not reflected in <code>cLoned object</code> and vice versa.
    *
    * @return the cloned object
    */
   public PaneView cloneShallow() {
      // The clone is built from the default constructor and then overwritten, so every field,
      // including those at default values, comes from this instance.
      PaneView oClone = new PaneView();
      oClone.copyFrom(this);
      return oClone;
   }


   /**
    * Add the attibutes of <code>this</code> to <code>buf</code>.
    * @param buf the string buffer to add the attributes to
    */
   @Override
   protected void addAttributes(StringBuffer buf) {
      // Every attribute is written, including those still at their default values.
      super.addAttributes(buf);
      // Optional attributes
         addAttribute(buf, "leftMargin", leftMargin);
         addAttribute(buf, "topMargin", topMargin);
         addAttribute(buf, "rightMargin", rightMargin);
         addAttribute(buf, "bottomMargin", bottomMargin);
         addAttribute(buf, "boxLeftMargin", boxLeftMargin);
         addAttribute(buf, "boxTopMargin", boxTopMargin);
         addAttribute(buf, "boxRightMargin", boxRightMargin);
         addAttribute(buf, "boxBottomMargin", boxBottomMargin);
         addAttribute(buf, "showBox", showBox);
         addAttribute(buf, "boxTitle", boxTitle);
         addAttribute(buf, "layoutPolicy", layoutPolicy);
         addAttribute(buf, "horizontalPadding", horizontalPadding);
         addAttribute(buf, "verticalPadding", verticalPadding);
         addAttribute(buf, "rowSpacing", rowSpacing);
         addAttribute(buf, "columnsSpacing", columnsSpacing);
         addAttribute(buf, "useDefaults", useDefaults);
         addAttribute(buf, "maxLabelWidth", maxLabelWidth);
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
   }


   /**
      * Compute element node for corresponding option reference in tree. It is informationally identical to <i>this</i>.  
    * @param document the document the node belongs to
    * @return the element node to include in the document tree.
    */
   @Override
   public Node getElementNode(Document document) {
      Element oNode = document.createElement("PaneView");
      getElementContents(document, oNode);
      return oNode;
   }


   /**
    * Compute element node for corresponding option reference in tree. It is informationally identical to <i>this</i>.  
    * @param oNode the element node to contain this object's data
    */
   @Override
   protected void getElementContents(Document document, Element oNode) {   
      // The numbers and showBox are always written. boxTitle is skipped only when null, so the
      // empty default is written as an empty attribute.
      super.getElementContents(document, oNode);
      oNode.setAttribute("leftMargin", leftMargin+"");
      oNode.setAttribute("topMargin", topMargin+"");
      oNode.setAttribute("rightMargin", rightMargin+"");
      oNode.setAttribute("bottomMargin", bottomMargin+"");
      oNode.setAttribute("boxLeftMargin", boxLeftMargin+"");
      oNode.setAttribute("boxTopMargin", boxTopMargin+"");
      oNode.setAttribute("boxRightMargin", boxRightMargin+"");
      oNode.setAttribute("boxBottomMargin", boxBottomMargin+"");
      oNode.setAttribute("showBox", showBox+"");
         if (boxTitle != null) {
            oNode.setAttribute("boxTitle", boxTitle+"");
         }
      oNode.setAttribute("layoutPolicy", layoutPolicy+"");
      oNode.setAttribute("horizontalPadding", horizontalPadding+"");
      oNode.setAttribute("verticalPadding", verticalPadding+"");
      oNode.setAttribute("rowSpacing", rowSpacing+"");
      oNode.setAttribute("columnsSpacing", columnsSpacing+"");
      oNode.setAttribute("useDefaults", useDefaults+"");
      oNode.setAttribute("maxLabelWidth", maxLabelWidth+"");
   }


	/**
	 * see com.norlabex.common.bpd.base.Reference#findReferences
	 * @see com.norlabex.common.bpd.base.Reference#findReferences
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// PaneView adds no references beyond those the superclass finds; the returned list is
		// always a new one.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		
		return _results;
	}
	
	
   /**
    * Equality is delegated to the superclass.
    */
    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode come from the superclass only, so none of the layout fields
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
    * @return the leftMargin
    */
   @Override
   public int getLeftMargin() {
                     return leftMargin;
                  }



   /**
    * Set the leftMargin field.
    * @param leftMargin the leftMargin to set
    */
   public void setLeftMargin(int leftMargin) {
                  // No validation is done; negative or zero margins are stored unchanged. The same
                  // holds for every numeric setter below.
                  this.leftMargin = leftMargin;
              }


   /**
    * @return the topMargin
    */
   @Override
   public int getTopMargin() {
                     return topMargin;
                  }



   /**
    * Set the topMargin field.
    * @param topMargin the topMargin to set
    */
   public void setTopMargin(int topMargin) {
                  this.topMargin = topMargin;
              }


   /**
    * @return the rightMargin
    */
   @Override
   public int getRightMargin() {
                     return rightMargin;
                  }



   /**
    * Set the rightMargin field.
    * @param rightMargin the rightMargin to set
    */
   public void setRightMargin(int rightMargin) {
                  this.rightMargin = rightMargin;
              }


   /**
    * @return the bottomMargin
    */
   @Override
   public int getBottomMargin() {
                     return bottomMargin;
                  }



   /**
    * Set the bottomMargin field.
    * @param bottomMargin the bottomMargin to set
    */
   public void setBottomMargin(int bottomMargin) {
                  this.bottomMargin = bottomMargin;
              }


   /**
    * @return the boxLeftMargin
    */
   @Override
   public int getBoxLeftMargin() {
                     return boxLeftMargin;
                  }



   /**
    * Set the boxLeftMargin field.
    * @param boxLeftMargin the boxLeftMargin to set
    */
   public void setBoxLeftMargin(int boxLeftMargin) {
                  this.boxLeftMargin = boxLeftMargin;
              }


   /**
    * @return the boxTopMargin
    */
   @Override
   public int getBoxTopMargin() {
                     return boxTopMargin;
                  }



   /**
    * Set the boxTopMargin field.
    * @param boxTopMargin the boxTopMargin to set
    */
   public void setBoxTopMargin(int boxTopMargin) {
                  this.boxTopMargin = boxTopMargin;
              }


   /**
    * @return the boxRightMargin
    */
   @Override
   public int getBoxRightMargin() {
                     return boxRightMargin;
                  }



   /**
    * Set the boxRightMargin field.
    * @param boxRightMargin the boxRightMargin to set
    */
   public void setBoxRightMargin(int boxRightMargin) {
                  this.boxRightMargin = boxRightMargin;
              }


   /**
    * @return the boxBottomMargin
    */
   @Override
   public int getBoxBottomMargin() {
                     return boxBottomMargin;
                  }



   /**
    * Set the boxBottomMargin field.
    * @param boxBottomMargin the boxBottomMargin to set
    */
   public void setBoxBottomMargin(int boxBottomMargin) {
                  this.boxBottomMargin = boxBottomMargin;
              }


   /**
    * @return the showBox
    */
   @Override
   public boolean getShowBox() {
                     return showBox;
                  }




   /**
    * Set the showBox field.
    * @param showBox the showBox to set
    */
   public void setShowBox(boolean showBox) {
                  this.showBox = showBox;
              }


   /**
    * @return the boxTitle
    */
   @Override
   public String getBoxTitle() {
                     return boxTitle;
                  }



   /**
    * Set the boxTitle field.
    * @param boxTitle the boxTitle to set
    */
   public void setBoxTitle(String boxTitle) {
                  // null is accepted and makes getElementContents omit the boxTitle attribute.
                  this.boxTitle = boxTitle;
              }


   /**
    * @return the layoutPolicy
    */
   @Override
   public int getLayoutPolicy() {
                     return layoutPolicy;
                  }



   /**
    * Set the layoutPolicy field.
    * @param layoutPolicy the layoutPolicy to set
    */
   public void setLayoutPolicy(int layoutPolicy) {
                  // Any int is stored without checking.
                  this.layoutPolicy = layoutPolicy;
              }


   /**
    * @return the horizontalPadding
    */
   @Override
   public int getHorizontalPadding() {
                     return horizontalPadding;
                  }



   /**
    * Set the horizontalPadding field.
    * @param horizontalPadding the horizontalPadding to set
    */
   public void setHorizontalPadding(int horizontalPadding) {
                  this.horizontalPadding = horizontalPadding;
              }


   /**
    * @return the verticalPadding
    */
   @Override
   public int getVerticalPadding() {
                     return verticalPadding;
                  }



   /**
    * Set the verticalPadding field.
    * @param verticalPadding the verticalPadding to set
    */
   public void setVerticalPadding(int verticalPadding) {
                  this.verticalPadding = verticalPadding;
              }


   /**
    * @return the rowSpacing
    */
   @Override
   public int getRowSpacing() {
                     return rowSpacing;
                  }



   /**
    * Set the rowSpacing field.
    * @param rowSpacing the rowSpacing to set
    */
   public void setRowSpacing(int rowSpacing) {
                  this.rowSpacing = rowSpacing;
              }


   /**
    * @return the columnsSpacing
    */
   @Override
   public int getColumnsSpacing() {
                     return columnsSpacing;
                  }



   /**
    * Set the columnsSpacing field.
    * @param columnsSpacing the columnsSpacing to set
    */
   public void setColumnsSpacing(int columnsSpacing) {
                  this.columnsSpacing = columnsSpacing;
              }


   /**
    * @return the useDefaults
    */
   @Override
   public int getUseDefaults() {
                     return useDefaults;
                  }



   /**
    * Set the useDefaults field.
    * @param useDefaults the useDefaults to set
    */
   public void setUseDefaults(int useDefaults) {
                  this.useDefaults = useDefaults;
              }


   /**
    * @return the maxLabelWidth
    */
   @Override
   public int getMaxLabelWidth() {
                     return maxLabelWidth;
                  }



   /**
    * Set the maxLabelWidth field.
    * @param maxLabelWidth the maxLabelWidth to set
    */
   public void setMaxLabelWidth(int maxLabelWidth) {
                  this.maxLabelWidth = maxLabelWidth;
              }

}
