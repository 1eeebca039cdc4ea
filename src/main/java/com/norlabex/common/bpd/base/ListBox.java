/*
 * Models a list box component with one graph-type setting and 22 boolean display and graph
 * settings. These are read from DOM attributes, copied between instances, and written back out
 * either as attributes in a StringBuffer or as a DOM element. The Node constructor lets
 * ListComponent parse inherited state first, then reads each setting present on the node, then
 * turns each child whose name ends in "_loc" into a tree of nested Locale objects. copyFrom,
 * addAttributes and getElementContents each handle the same fields, so a new setting must be added
 * to all three and to the constructor. cloneLocale copies a locale tree by building an empty tree
 * of the same shape and then copying the data into it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IListBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Adds the list-box settings to ListComponent, together with a nested Locale type whose variants
 * form a tree. Script method names are kept in static sets and checked before the superclass is
 * asked.
 */
public class ListBox extends ListComponent implements IListBox
	{
	// -----------------------Enterprise Script stuff--------------------
    private final static String esClassname = "GTListControl";
    
    /** @return the enterprise script classname of this class */
    public static String getESClassname() { return esClassname; }

    /** storage for the script class method names */
    private final static Set esClassMethodParams = new java.util.HashSet();
    
    /** Checks a method (class level) name that might be valid for this class
      * @param name a possible method name
      * @return whether or not the param (a method) exists */
    public boolean esHasClassMethod(String name)
        { return (esClassMethodParams.contains(name) || super.esHasClassMethod(name)); }
    
    
    /** storage for the script instance method names */
    private final static Set esInstanceMethodParams = new java.util.HashSet();
        /**
         * Added to esInstanceMethodParams by a static initializer at the end of the class, so
         * esHasInstanceMethod("setDynamicView") returns true. HashSet lookup uses String.equals,
         * so the match is case-sensitive.
         */
        public final static String esIMsetDynamicViewString = "setDynamicView";
    
    /** Checks a method (instance level) name that might be valid for this class
      * @param name a possible method name
      * @return whether or not the param (a method) exists */
    public boolean esHasInstanceMethod(String name) 
        { return (esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name)); }
    
        
    /** static placeholder for each instance method hashcode */
     public static final int esIMsetDynamicViewHash = esIMsetDynamicViewString.hashCode();
    /** static placeholder for each instance method name */
           public final static String esIMsetViewString = "setView";
    /** static placeholder for each instance method hashcode */
        public static final int esIMsetViewHash;

    /** static placeholder for each instance method name */
           public final static String esIMbindOptionMenuString = "bindOptionMenu";
    /** static placeholder for each instance method hashcode */
        public static final int esIMbindOptionMenuHash;



     
    
    // -----------------------constructors stuff--------------------
	public ListBox()
		{
		// Leaves every setting at its field initializer; cloneShallow uses this constructor before
		// copying values in.
		super();
		}
	
	/**
	 * Builds the component from a DOM node; any attribute that is absent keeps its field default.
	 */
	public ListBox(Node pNode, Converter converter)
		{
		// Must run first, because Java requires it and because the inherited attributes are parsed
		// there before this class reads its own.
		super(pNode,converter);
		
		// pNode must be an Element, because DOM returns null from getAttributes for other node
		// types and the lookups below would then throw.
		NamedNodeMap attributes = pNode.getAttributes();
		Node pAttribute = null;
	  		  	
			// convertEnumForGraphType is case-sensitive: "PIE" gives 2, but "pie" or any unknown
			// name gives -1, and that -1 is stored as is.
			pAttribute = attributes.getNamedItem("graphType");
			if (pAttribute != null)
			  	graphType = convertEnumForGraphType(pAttribute.getNodeValue());
		  	
			// new Boolean(String) is true only for "true" in any letter case; "yes" or "1" give
			// false. Each remaining boolean attribute is parsed the same way.
			pAttribute = attributes.getNamedItem("multipleSelect");
			if (pAttribute != null)
			  	multipleSelect = new Boolean(pAttribute.getNodeValue()).booleanValue();
		  	
			// The assignment inside the condition fetches the attribute and tests it for null in
			// one step; the same pattern repeats below.
			if ((pAttribute = attributes.getNamedItem("filtered")) != null)
			  	filtered = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("graphable")) != null)
			  	graphable = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("horizontalScroll")) != null)
			  	horizontalScroll = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("verticalScroll")) != null)
			  	verticalScroll = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("showLines")) != null)
			  	showLines = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("tabulate")) != null)
			  	tabulate = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("rearrangeableColumns")) != null)
			  	rearrangeableColumns = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("doubleClick")) != null)
			  	doubleClick = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("hideGraphControls")) != null)
			  	hideGraphControls = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("sortByColumn")) != null)
			  	sortByColumn = new Boolean(pAttribute.getNodeValue()).booleanValue();
		  	
			if ((pAttribute = attributes.getNamedItem("threeDGraphics")) != null)
			  	threeDGraphics = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("showGraphLegend")) != null)
			  	showGraphLegend = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("swapAxes")) != null)
			  	swapAxes = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("individualHtmlLinks")) != null)
			  	individualHtmlLinks = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("showAsGrid")) != null)
			  	showAsGrid = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("hideColumnHeaders")) != null)
			  	hideColumnHeaders = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("cellSelectEnable")) != null)
			  	cellSelectEnable = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("disableRowResize")) != null)
			  	disableRowResize = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("proportionalResize")) != null)
			  	proportionalResize = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("disableTextWrap")) != null)
			  	disableTextWrap = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
			if ((pAttribute = attributes.getNamedItem("paginatedList")) != null)
			  	paginatedList = new Boolean(pAttribute.getNodeValue()).booleanValue();
			  	
		 

		// Read any Localisation
		for (Node child = pNode.getFirstChild(); child != null; child = child.getNextSibling())
			{
			// Only direct children are examined here; nested locale variants are handled by
			// buildLocale.
			String nodeName = child.getNodeName();
			// The exact class-name test means a subclass calling this constructor skips this step,
			// leaving locale building to the subclass. Each matching child, for example
			// "ListBox_loc", builds a new locale and passes it to setLocale, so with several such
			// children the last one set wins.
			if (nodeName.endsWith("_loc") && (getClass().getName().equals("com.norlabex.common.bpd.base.ListBox")))
				{
				// buildLocale only ever creates ListBox.Locale instances, so this cast holds.
				Locale topLoc = (Locale) buildLocale(null, child, converter);
				// Runs only after the whole variant tree has been built, because populateLocale
				// walks every variant recursively.
				topLoc.populateLocale(topLoc);
				setLocale (topLoc);
				}
			}
		}
	/**
	 *	Builds the locale for the node, with a variant for each nested child of the same name
	 */
	public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) 
		{
		// The topLocale argument is never read; it is overwritten below. Only direct children with
		// the same name as node become variants. For example, <ListBox_loc locale="en"> with one
		// <ListBox_loc locale="en_GB"> child yields an "en" Locale holding one "en_GB" variant.
		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector childrenV = new Vector();
		
		for (int i=0; i < children.getLength(); i++)
			{
			Node child = children.item(i);
			if (child.getNodeName().equals(nodeName)) childrenV.addElement(child);
			}
		// With no same-named children, the result is a single Locale with no variants; otherwise
		// the same Locale is created and then given one variant per child.
		if (childrenV.size() == 0)
			{
			topLocale = new Locale(node, converter);
			return topLocale;
			}
		
		topLocale = new Locale(node, converter);
		for (int j=0; j < childrenV.size(); j++)
			{
			// Recursion depth equals the nesting depth of same-named elements; each child is
			// parsed by its own Locale(Node, Converter) call.
			topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
			}
		return topLocale;
		}

		
	
	public String getTypeName()
		{
		return "ListBox";
		}
	/**
	 * The cast throws ClassCastException if otherObject is not a ListBox. The super call copies
	 * the inherited state before the fields of this class are copied.
	 */
	public void copyFrom (Object otherObject)
		{
		super.copyFrom(otherObject);
		ListBox objectCopyFrom = (ListBox)otherObject;
	
		
		
			// All 23 fields declared here are copied by assignment; a setting left out of this
			// list would silently keep its old value in copies.
			graphType = objectCopyFrom.graphType ;
			multipleSelect = objectCopyFrom.multipleSelect ;
			filtered = objectCopyFrom.filtered ;
			graphable = objectCopyFrom.graphable ;
			horizontalScroll = objectCopyFrom.horizontalScroll ;
			verticalScroll = objectCopyFrom.verticalScroll ;
			showLines = objectCopyFrom.showLines ;
			tabulate = objectCopyFrom.tabulate ;
			rearrangeableColumns = objectCopyFrom.rearrangeableColumns ;
			doubleClick = objectCopyFrom.doubleClick ;
			hideGraphControls = objectCopyFrom.hideGraphControls ;
			sortByColumn = objectCopyFrom.sortByColumn ;
			threeDGraphics = objectCopyFrom.threeDGraphics ;
			showGraphLegend = objectCopyFrom.showGraphLegend ;
			swapAxes = objectCopyFrom.swapAxes ;
			individualHtmlLinks = objectCopyFrom.individualHtmlLinks ;
			showAsGrid = objectCopyFrom.showAsGrid ;
			hideColumnHeaders = objectCopyFrom.hideColumnHeaders ;
			cellSelectEnable = objectCopyFrom.cellSelectEnable ;
			disableRowResize = objectCopyFrom.disableRowResize ;
			proportionalResize = objectCopyFrom.proportionalResize ;
			disableTextWrap = objectCopyFrom.disableTextWrap ;
			paginatedList = objectCopyFrom.paginatedList ;
			
		}
	/**
	 * Combines the default constructor with copyFrom, so the copy holds the same settings values
	 * as this instance.
	 */
	public ListBox cloneShallow()
		{
		ListBox copiedObject = new ListBox();
		copiedObject.copyFrom(this);
		return copiedObject;
		}
	
	/**
	 * Inherited attributes are written first, then each setting here by name.
	 */
	protected void addAttributes(StringBuffer buffer)
		{
		super.addAttributes(buffer);
		
		
			
			// The graph type is written as its name: 2 becomes "PIE". An out-of-range value such
			// as -1 from an unknown name becomes "TEXT", so a read-and-write round trip turns an
			// unknown type into "TEXT".
			addAttribute(buffer,"graphType", getStringEnumForGraphType(graphType));
			
			addAttribute(buffer,"multipleSelect", multipleSelect);
			
			addAttribute(buffer,"filtered", filtered);
			
			addAttribute(buffer,"graphable", graphable);
			
			addAttribute(buffer,"horizontalScroll", horizontalScroll);
			
			addAttribute(buffer,"verticalScroll", verticalScroll);
			
			addAttribute(buffer,"showLines", showLines);
			
			addAttribute(buffer,"tabulate", tabulate);
			
			addAttribute(buffer,"rearrangeableColumns", rearrangeableColumns);
			
			addAttribute(buffer,"doubleClick", doubleClick);
			
			addAttribute(buffer,"hideGraphControls", hideGraphControls);
			
			addAttribute(buffer,"sortByColumn", sortByColumn);
			
			addAttribute(buffer,"threeDGraphics", threeDGraphics);
			
			addAttribute(buffer,"showGraphLegend", showGraphLegend);
			
			addAttribute(buffer,"swapAxes", swapAxes);
			
			addAttribute(buffer,"individualHtmlLinks", individualHtmlLinks);
			
			addAttribute(buffer,"showAsGrid", showAsGrid);
			
			addAttribute(buffer,"hideColumnHeaders", hideColumnHeaders);
			
			addAttribute(buffer,"cellSelectEnable", cellSelectEnable);
			
			addAttribute(buffer,"disableRowResize", disableRowResize);
			
			addAttribute(buffer,"proportionalResize", proportionalResize);
			
			addAttribute(buffer,"disableTextWrap", disableTextWrap);
			
			addAttribute(buffer,"paginatedList", paginatedList);
			
		}
	/**
	 * Passes false for localeWritten whatever value the caller gives; this class adds no child
	 * elements of its own.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
		{
		super.addElements(buffer,false);
		
		
		}
	/**
	 * Uses the tag "ListBox", the same string getTypeName returns.
	 */
	public Node getElementNode(Document document)
		{
		Element element = document.createElement("ListBox");
		getElementContents( document, element);
		return element;
		}
	
	/**
	 * DOM counterpart of addAttributes. Booleans become "true" or "false" through string
	 * concatenation, which the Node constructor parses back to the same value.
	 */
	protected void getElementContents( Document document, Element element)
		{
		
		super.getElementContents(document,element);
		
		
			// Same graph-type mapping as in addAttributes: -1 and other out-of-range values are
			// written as "TEXT".
			element.setAttribute("graphType", getStringEnumForGraphType(graphType));
			element.setAttribute("multipleSelect", multipleSelect+"");
			element.setAttribute("filtered", filtered+"");
			element.setAttribute("graphable", graphable+"");
			element.setAttribute("horizontalScroll", horizontalScroll+"");
			element.setAttribute("verticalScroll", verticalScroll+"");
			element.setAttribute("showLines", showLines+"");
			element.setAttribute("tabulate", tabulate+"");
			element.setAttribute("rearrangeableColumns", rearrangeableColumns+"");
			element.setAttribute("doubleClick", doubleClick+"");
			element.setAttribute("hideGraphControls", hideGraphControls+"");
			element.setAttribute("sortByColumn", sortByColumn+"");
			element.setAttribute("threeDGraphics", threeDGraphics+"");
			element.setAttribute("showGraphLegend", showGraphLegend+"");
			element.setAttribute("swapAxes", swapAxes+"");
			element.setAttribute("individualHtmlLinks", individualHtmlLinks+"");
			element.setAttribute("showAsGrid", showAsGrid+"");
			element.setAttribute("hideColumnHeaders", hideColumnHeaders+"");
			element.setAttribute("cellSelectEnable", cellSelectEnable+"");
			element.setAttribute("disableRowResize", disableRowResize+"");
			element.setAttribute("proportionalResize", proportionalResize+"");
			element.setAttribute("disableTextWrap", disableTextWrap+"");
			element.setAttribute("paginatedList", paginatedList+"");
			
		}
		/**
		 * Adds no matches of its own; it returns a new ArrayList holding whatever the superclass
		 * search found.
		 */
		public List<IReference> findReferences(final ISearchCriterion _criterion, final IAnalyserFactory _analyserFactory, final String _location, final String _objectType)
		{
		List<IReference> _results = new ArrayList<IReference>();
		//superclass
		_results.addAll( super.findReferences(_criterion,_analyserFactory,_location,_objectType));
		
		return _results;
		}
	/**
	 * Delegates entirely to the superclass; none of the settings declared here is compared in this
	 * method. hashCode delegates the same way, so the two stay consistent.
	 */
	public boolean equals(Object obj)
		{
		return super.equals(obj);
		}
	public int hashCode()
		{
		return super.hashCode();
		}
	

			/// (IListBox interface get method)
			public int getGraphType()
				{
				return graphType;	
				}
			
	public void setGraphType(int pValue)
		{
		graphType = pValue;	
		}
		/**
		 * Holds an index into GRAPHTYPE_ENUMS, or -1 after an unknown name was parsed. The default
		 * 0 is GRAPHTYPE_TEXT.
		 */
		private int graphType = 0;

			/// (IListBox interface get method)
			public boolean getMultipleSelect()
				{
				return multipleSelect;	
				}
			
	public void setMultipleSelect(boolean pValue)
		{
		multipleSelect = pValue;	
		}
		private boolean multipleSelect = false;
	/**
	 * Each *_BIT constant is a distinct power of two, from 2 (2^1) up to 8388608 (2^23), so any
	 * set of them ORed into one int can be told apart. 1 and 65536 (2^16) are not assigned in this
	 * class.
	 */
	public static final int MULTIPLESELECT_BIT = 2; 
			/// (IListBox interface get method)
			public boolean getFiltered()
				{
				return filtered;	
				}
			
	public void setFiltered(boolean pValue)
		{
		filtered = pValue;	
		}
		private boolean filtered = false;
	public static final int FILTERED_BIT = 4; 
			/// (IListBox interface get method)
			public boolean getGraphable()
				{
				return graphable;	
				}
			
	public void setGraphable(boolean pValue)
		{
		graphable = pValue;	
		}
		private boolean graphable = false;
	public static final int GRAPHABLE_BIT = 8; 
			/// (IListBox interface get method)
			public boolean getHorizontalScroll()
				{
				return horizontalScroll;	
				}
			
	public void setHorizontalScroll(boolean pValue)
		{
		horizontalScroll = pValue;	
		}
		/**
		 * Defaults to true, as do verticalScroll, tabulate, hideGraphControls and
		 * individualHtmlLinks; a node without the attribute therefore turns these on.
		 */
		private boolean horizontalScroll = true;
	public static final int HORIZONTALSCROLL_BIT = 16; 

			/// (IListBox interface get method)
			public boolean getVerticalScroll()
				{
				return verticalScroll;	
				}
			
	public void setVerticalScroll(boolean pValue)
		{
		verticalScroll = pValue;	
		}
		private boolean verticalScroll = true;
	public static final int VERTICALSCROLL_BIT = 32; 
			/// (IListBox interface get method)
			public boolean getShowLines()
				{
				return showLines;	
				}
			
	public void setShowLines(boolean pValue)
		{
		showLines = pValue;	
		}
		private boolean showLines = false;
	public static final int SHOWLINES_BIT = 64; 
			/// (IListBox interface get method)
			public boolean getTabulate()
				{
				return tabulate;	
				}
			
	public void setTabulate(boolean pValue)
		{
		tabulate = pValue;	
		}
		private boolean tabulate = true;
	public static final int TABULATE_BIT = 128; 
			/// (IListBox interface get method)
			public boolean getRearrangeableColumns()
				{
				return rearrangeableColumns;	
				}
			
	public void setRearrangeableColumns(boolean pValue)
		{
		rearrangeableColumns = pValue;	
		}
		private boolean rearrangeableColumns = false;
	public static final int REARRANGEABLECOLUMNS_BIT = 256; 

			/// (IListBox interface get method)
			public boolean getDoubleClick()
				{
				return doubleClick;	
				}
			
	public void setDoubleClick(boolean pValue)
		{
		doubleClick = pValue;	
		}
		private boolean doubleClick = false;
	public static final int DOUBLECLICK_BIT = 512; 
			/// (IListBox interface get method)
			public boolean getHideGraphControls()
				{
				return hideGraphControls;	
				}
			
	public void setHideGraphControls(boolean pValue)
		{
		hideGraphControls = pValue;	
		}
		private boolean hideGraphControls = true;
	public static final int HIDEGRAPHCONTROLS_BIT = 1024; 

			/// (IListBox interface get method)
			public boolean getSortByColumn()
				{
				return sortByColumn;	
				}
			
	public void setSortByColumn(boolean pValue)
		{
		sortByColumn = pValue;	
		}
		private boolean sortByColumn = false;
	public static final int SORTBYCOLUMN_BIT = 2048; 

			/// (IListBox interface get method)
			public boolean getThreeDGraphics()
				{
				return threeDGraphics;	
				}
			
	public void setThreeDGraphics(boolean pValue)
		{
		threeDGraphics = pValue;	
		}
		private boolean threeDGraphics = false;
	public static final int THREEDGRAPHICS_BIT = 4096; 

			/// (IListBox interface get method)
			public boolean getShowGraphLegend()
				{
				return showGraphLegend;	
				}
			
	public void setShowGraphLegend(boolean pValue)
		{
		showGraphLegend = pValue;	
		}
		private boolean showGraphLegend = false;
	public static final int SHOWGRAPHLEGEND_BIT = 8192; 
			/// (IListBox interface get method)
			public boolean getSwapAxes()
				{
				return swapAxes;	
				}
			
	public void setSwapAxes(boolean pValue)
		{
		swapAxes = pValue;	
		}
		private boolean swapAxes = false;
	public static final int SWAPAXES_BIT = 16384; 

			/// (IListBox interface get method)
			public boolean getIndividualHtmlLinks()
				{
				return individualHtmlLinks;	
				}
			
	public void setIndividualHtmlLinks(boolean pValue)
		{
		individualHtmlLinks = pValue;	
		}
		private boolean individualHtmlLinks = true;
	public static final int INDIVIDUALHTMLLINKS_BIT = 32768; 
			/// (IListBox interface get method)
			public boolean getShowAsGrid()
				{
				return showAsGrid;	
				}
			
	public void setShowAsGrid(boolean pValue)
		{
		showAsGrid = pValue;	
		}
		private boolean showAsGrid = false;
	/**
	 * 131072 is 2^17; the value 2^16 between this and INDIVIDUALHTMLLINKS_BIT (2^15) is not used
	 * here.
	 */
	public static final int SHOWASGRID_BIT = 131072; 
	
	
			/// (IListBox interface get method)
			public boolean getHideColumnHeaders()
				{
				return hideColumnHeaders;	
				}
			
	public void setHideColumnHeaders(boolean pValue)
		{
		hideColumnHeaders = pValue;	
		}
		private boolean hideColumnHeaders = false;
	public static final int HIDECOLUMNHEADERS_BIT = 262144; 
			/// (IListBox interface get method)
			public boolean getCellSelectEnable()
				{
				return cellSelectEnable;	
				}
			
	public void setCellSelectEnable(boolean pValue)
		{
		cellSelectEnable = pValue;	
		}
		private boolean cellSelectEnable = false;
	public static final int CELLSELECTENABLE_BIT = 524288; 
	
	
			/// (IListBox interface get method)
			public boolean getDisableRowResize()
				{
				return disableRowResize;	
				}
	
	public void setDisableRowResize(boolean pValue)
		{
		disableRowResize = pValue;	
		}
		private boolean disableRowResize = false;
	public static final int DISABLEROWRESIZE_BIT = 1048576; 
			/// (IListBox interface get method)
			public boolean getProportionalResize()
				{
				return proportionalResize;	
				}
			
	public void setProportionalResize(boolean pValue)
		{
		proportionalResize = pValue;	
		}
		private boolean proportionalResize = false;
	public static final int PROPORTIONALRESIZE_BIT = 2097152; 
	
	
			/// (IListBox interface get method)
			public boolean getDisableTextWrap()
				{
				return disableTextWrap;	
				}
			
	public void setDisableTextWrap(boolean pValue)
		{
		disableTextWrap = pValue;	
		}
		private boolean disableTextWrap = false;
	public static final int DISABLETEXTWRAP_BIT = 4194304; 
			/// (IListBox interface get method)
			public boolean getPaginatedList()
				{
				return paginatedList;	
				}
			
	public void setPaginatedList(boolean pValue)
		{
		paginatedList = pValue;	
		}
		private boolean paginatedList = false;
	/**
	 * 8388608 is 2^23, the highest flag in this class.
	 */
	public static final int PAGINATEDLIST_BIT = 8388608; 
	/**
	 * Each GRAPHTYPE value equals the index of its name in GRAPHTYPE_ENUMS, so the two must stay
	 * in the same order.
	 */
	public static final int GRAPHTYPE_TEXT = 0;
	public static final int GRAPHTYPE_BAR = 1;
	public static final int GRAPHTYPE_PIE = 2;
	public static final int GRAPHTYPE_LINE = 3;
	public static final int GRAPHTYPE_STACK = 4;
	/**
	 * Order must match the GRAPHTYPE constants: index 0 "TEXT" through index 4 "STACK".
	 */
	private static final String[] GRAPHTYPE_ENUMS =  new String[]{"TEXT","BAR","PIE","LINE","STACK"};

		
	/**
	 * A non-static inner class, so each Locale is tied to the ListBox instance that created it,
	 * including the fresh Locales made inside createVariants and allocateVariants.
	 */
	public class Locale extends EventComponent.Locale implements java.io.Serializable, IListBox.ILocale
		{
		public Locale() { super(); }

		/**
		 * Parses inherited locale data through the superclass, then the optional "locale"
		 * attribute.
		 */
		public Locale(Node pNode, Converter converter)
			{
			super(pNode, converter);

			NamedNodeMap attributes = pNode.getAttributes();
			Node pAttribute = null;
				  	
				pAttribute = attributes.getNamedItem("locale");
				// If the attribute is absent, setLocaleString is not called and the locale string
				// stays as the superclass left it.
				if (pAttribute != null) setLocaleString(pAttribute.getNodeValue());
			}
		/** Recursively populates the specified locale and each of its variants */
		public void populateLocale(LocalisedData topLocale)
			{
			// Works on the argument, not on this instance. It populates topLocale through the
			// superclass, then recurses on each variant with the same receiver. Every variant must
			// be a ListBox.Locale, or the casts below throw ClassCastException.
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if (len == 0) return;

			for (int i = 0; i < len; i++)
				{
				ListBox.Locale tLocale = (ListBox.Locale) topLocale;
				ListBox.Locale vLocale = (ListBox.Locale) tLocale.getVariant(i);
				populateLocale(vLocale);
				}
			}

		/** Recursively create the variant locale tree of this locale, matching that of the specified one */
		public void createVariants(ListBox.Locale fromLocale)
			{
			// Mirrors only the shape of fromLocale. For example, a source with two variants, the
			// first having one child, yields two empty Locales here, the first with one empty
			// child. The data itself is copied later by copyLocaleData. newVariants(len) is called
			// before any addVariant.
			int len = fromLocale.getVariantsSize();
			if (len == 0) return;
			newVariants(len);
			for (int i = 0; i < len; i++)
				{
				ListBox.Locale newLocale = new Locale();
				addVariant(newLocale);
				newLocale.createVariants((Locale)fromLocale.getVariant(i));
				}
			}
		 /** Copies the locale data of the specified locale to this one, including all the nested variants */
		protected void copyLocaleData(Locale fromLocale)
			{
			super.copyLocaleData(fromLocale);
			// Reads getVariant(i) on this tree for each source index, so this tree must already
			// have at least as many variants at every level. cloneLocale ensures this by calling
			// createVariants first.
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i < len; i++)
				{
				ListBox.Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
				Locale toVariantLocale = (Locale) getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
				}
			}

		/**
		 * The "_loc" suffix of this tag is what the ListBox constructor looks for, and buildLocale
		 * nests variants under the same name.
		 */
		public Node getElementNode(Document document)
			{
			Element element = document.createElement("ListBox_loc");
			getElementContents( document, element);
			return element;
			}
	
		protected void getElementContents( Document document, Element element) 
			{
			super.getElementContents( document, element );
			}

		/**
		 * Typed wrappers that cast the inherited variant lookups to this Locale type.
		 */
		final public Locale getListBoxVariant(int n) {return (Locale)getVariant(n);}
		final public Locale matchListBoxVariant(String locString) {return (Locale)matchVariant(locString);}
		final public IListBox.ILocale matchIListBoxVariant(String locString) {return matchListBoxVariant(locString);}
		public String getTypeName() { return "ListBox_loc"; }

		protected void addAttributes(StringBuffer buffer)
			{
			super.addAttributes(buffer);
			}
		protected void addElements(StringBuffer buffer, boolean localeWritten)
			{
			super.addElements(buffer,false);
			}
		/**
		 * Allocates n slots, then fills every slot with a fresh empty Locale, so none is left
		 * unset.
		 */
		public void allocateVariants(int n) 
			{
			allocateVariantArray( n );
			for (int i=0; i<n; i++ ) setVariant(i,new Locale());
			}
		public List<IReference> findReferences(final ISearchCriterion _criterion, final IAnalyserFactory _analyserFactory, final String _location, final String _objectType)
		{
		List<IReference> _results = new ArrayList<IReference>();
		//superclass
		_results.addAll( super.findReferences(_criterion,_analyserFactory,_location,_objectType));
		
		return _results;
		}

		}
		/**
		 * The cast holds when the stored locale is a ListBox.Locale, as set by the Node
		 * constructor.
		 */
		final public Locale getListBoxLocale() { return (Locale) getLocale(); }
		final public IListBox.ILocale getIListBoxLocale() { return (IListBox.ILocale) getLocale(); }

	/** Recursively clone the specified locale tree (and children) */
	public Locale cloneLocale(LocalisedData fromLocale)
		{
		// Order matters: createVariants builds the empty tree that copyLocaleData then fills by
		// index. fromLocale must be a ListBox.Locale.
		Locale toLocale = new Locale();
		toLocale.createVariants( (Locale) fromLocale );
		toLocale.copyLocaleData( (Locale) fromLocale);
		return toLocale;
		}
	/**
	 * Linear, case-sensitive search returning the array index, for example "LINE" gives 3. An
	 * unknown name gives -1, and a null argument throws NullPointerException from str.equals.
	 */
	public static int convertEnumForGraphType(String str)
		{
		for (int i = 0; i < GRAPHTYPE_ENUMS.length;  ++i)
			if  (str.equals(GRAPHTYPE_ENUMS[i]))
				return i;
		return -1;
		}  
	public static String getStringEnumForGraphType(int i)
		{
		// Clamps any out-of-range index to 0, so -1 or 7 both give "TEXT" instead of an
		// ArrayIndexOutOfBoundsException.
		if (i < 0 || i >= GRAPHTYPE_ENUMS.length)
			i = 0;
		return GRAPHTYPE_ENUMS[i];
		}
		static {esInstanceMethodParams.add(esIMsetDynamicViewString);}
		 static {esInstanceMethodParams.add(esIMsetViewString);}
		 static {esIMsetViewHash = esIMsetViewString.hashCode(); }
		 static {esInstanceMethodParams.add(esIMbindOptionMenuString);}
		 static {esIMbindOptionMenuHash = esIMbindOptionMenuString.hashCode(); }
	}
