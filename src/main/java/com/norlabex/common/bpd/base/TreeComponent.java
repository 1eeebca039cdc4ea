/*
 * Models a tree component definition that is read from XML and written back to it. The DOM
 * constructor reads five boolean display flags from attributes, turns child elements into record
 * view and tree view definition references, and builds a nested locale tree from "_loc" children.
 * copyFrom and cloneShallow copy these fields between instances. addAttributes/addElements and
 * getElementNode/getElementContents write the fields out as text or as DOM. The inner Locale class
 * holds per-locale data as a tree of variants, which cloneLocale copies in two passes. Static sets
 * list the script-visible method names that the esHas methods check before deferring to the
 * superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRecordViewDefinitionReference;
import com.norlabex.common.bpd.interfaces.ITreeComponent;
import com.norlabex.common.bpd.interfaces.ITreeViewDefinitionReference;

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

/**
* This class represents the Tree component
*
* The Tree component defines the properties of the representation of
* a hierarchy of nodes, and references the record view and tree view
* definitions it uses.
*/
public class TreeComponent extends DataComponent implements ITreeComponent
{
	/**
	 * Constructs an empty instance of this class
	 */
	public TreeComponent()
	{
		super();
	}
	
	/**
	 * Constructs an instance as defined by the given DOM node.
	 * @param node the DOM node used to construct the instance
	 * @param converter the converter used to map DOM names to class names
	 */
	public TreeComponent( Node node, Converter converter )
	{
		// The superclass parses the node first, then the attributes override the field defaults.
		// An absent attribute keeps its default, and Boolean.valueOf gives true only for "true" in
		// any letter case, so "yes" or "1" gives false.
		super( node, converter );
		NamedNodeMap attributes = node.getAttributes();
		Node            attr = null;
		attr = attributes.getNamedItem( "showRoot" );
		if ( attr != null )
		    showRoot = Boolean.valueOf( attr.getNodeValue() ).booleanValue();
		attr = attributes.getNamedItem( "multipleSelect" );
		if ( attr != null )
		    multipleSelect = Boolean.valueOf( attr.getNodeValue() ).booleanValue();
		attr = attributes.getNamedItem( "expandNodeOnDoubleClick" );
		if ( attr != null )
		    expandNodeOnDoubleClick = Boolean.valueOf( attr.getNodeValue() ).booleanValue();
		attr = attributes.getNamedItem( "incrementalLoading" );
		if ( attr != null )
		    incrementalLoading = Boolean.valueOf( attr.getNodeValue() ).booleanValue();
		attr = attributes.getNamedItem( "wrapText" );
		if ( attr != null )
		    wrapText = Boolean.valueOf( attr.getNodeValue() ).booleanValue();

		/* process each of the children */
		for ( Node child = node.getFirstChild(); child != null; child = child.getNextSibling() )
		{
			String className = child.getNodeName();
			if ( className.endsWith( "_loc" ) )
			{
				// The check is on the exact runtime class name, so only a plain TreeComponent
				// builds its locale here; a subclass instance skips this step.
				if ( getClass().getName().equals( "com.norlabex.common.bpd.base.TreeComponent" ) )
				{
					TreeComponent.Locale locale = (TreeComponent.Locale)buildLocale( null, child, converter );
					// populateLocale is given the root, so it walks every variant that buildLocale
					// attached.
					locale.populateLocale( locale );
					setLocale( locale );
				}
			}
			else if ( className.charAt( 0 ) != '#' )
			{
				// Conversions are cached per DOM node, so a node that was already converted is
				// reused rather than converted again.
				Object object = getConverted( child );
				if ( object == null )
				{
					object = converter.elementToObject( className, child );
					putConverted( child, object );
				}
				// When the converter returns nothing that is a Definition, the name is retried as
				// a nested class of TreeComponent, e.g. element "Foo" becomes "TreeComponent$Foo".
				// The nested conversion runs only when the first attempt returned null.
				if ( object == null || !( object instanceof Definition ) ) // no converter found for this type
				{
					className = "TreeComponent$" + className;  // prefix name of a TreeComponent subobject
					if ( object == null )
					{
						object = converter.elementToNestedObject( this, TreeComponent.class, className, child );
						putConverted( child, object );
					}
				}
				// Only the two reference types are kept in fields. Any other converted child is
				// cached but not stored here, and a later reference of the same type replaces an
				// earlier one.
				if ( object instanceof RecordViewDefinitionReference )
				    recordViewDefinitionRef = (RecordViewDefinitionReference)object;
				else if ( object instanceof TreeViewDefinitionReference )
					treeViewDefinitionRef = (TreeViewDefinitionReference)object;
			}
		}
	}
	
	/**
	 * Builds a Locale for the given "_loc" node and, recursively, one variant per direct child
	 * element with the same name. E.g. a node with two nested same-named children yields a Locale
	 * with two variants, each built the same way. The locale argument is replaced, not extended.
	 */
	public LocalisedData buildLocale( LocalisedData locale, Node node, Converter converter )
	{
		NodeList children = node.getChildNodes();
		String className = node.getNodeName();
		Vector v = new Vector();
		// collect the nested locale variants
		for ( int i = 0; i < children.getLength(); i++ )
		{
			Node child = children.item( i );
			if ( child.getNodeName().equals( className ) )
			{
				v.addElement( child );
			}
		}
		if ( v.size() == 0 )
		{
			locale = new TreeComponent.Locale( node, converter );
			return locale;
		}
		locale = new TreeComponent.Locale( node, converter );
		for ( int i = 0; i < v.size(); i++ )
		{
			locale.addVariant( buildLocale( locale, (Node)v.elementAt( i ), converter ) );
		}
		return locale;
	}

	public String getTypeName()
	{
		return "TreeComponent";
	}

	/**
	 * Copies the flags and the two reference objects; the references are shared with the source,
	 * not duplicated. Throws ClassCastException if object is not a TreeComponent.
	 */
	public void copyFrom( Object object )
	{
		super.copyFrom( object );
		TreeComponent sourceObject = (TreeComponent)object;
		recordViewDefinitionRef = sourceObject.recordViewDefinitionRef;
		treeViewDefinitionRef = sourceObject.treeViewDefinitionRef;
		showRoot = sourceObject.showRoot;
		multipleSelect = sourceObject.multipleSelect;
		expandNodeOnDoubleClick = sourceObject.expandNodeOnDoubleClick;
		incrementalLoading = sourceObject.incrementalLoading;
		wrapText = sourceObject.wrapText;
	}

	/**
	 * Builds a new instance through the empty constructor so the field defaults apply, then
	 * overwrites every field through copyFrom.
	 */
	public TreeComponent cloneShallow()
	{
		TreeComponent copiedObject = new TreeComponent();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer sb )
	{
		super.addAttributes( sb );
		// All five flags are written every time, whether or not they differ from their defaults.
		addAttribute( sb, "showRoot", showRoot );
		addAttribute( sb, "multipleSelect", multipleSelect );
		addAttribute( sb, "expandNodeOnDoubleClick", expandNodeOnDoubleClick );
		addAttribute( sb, "incrementalLoading", incrementalLoading );
		addAttribute( sb, "wrapText", wrapText );
	}
	
	protected void addElements( StringBuffer sb, boolean writeLocale )
	{
		// Always passes false to the superclass, whatever writeLocale is. The two references are
		// appended after the superclass output.
		super.addElements( sb, false );
		addElement( sb, recordViewDefinitionRef );
		addElement( sb, treeViewDefinitionRef );
	}

	public Node getElementNode( Document document )
	{
	    Element element = document.createElement( "TreeComponent" );
	    getElementContents( document, element );
	    return element;
	}

	protected void getElementContents( Document document, Element element )
	{
		super.getElementContents( document, element );
		// Null references are left out. The flags are written as "true" or "false", the form the
		// DOM constructor reads back.
		if ( recordViewDefinitionRef != null ) element.appendChild( recordViewDefinitionRef.getElementNode( document ) );
		if ( treeViewDefinitionRef != null ) element.appendChild( treeViewDefinitionRef.getElementNode( document ) );
		element.setAttribute( "showRoot", showRoot+"" );
		element.setAttribute( "multipleSelect", multipleSelect+"" );
		element.setAttribute( "expandNodeOnDoubleClick", expandNodeOnDoubleClick+"" );
		element.setAttribute( "incrementalLoading", incrementalLoading+"" );
		element.setAttribute( "wrapText", wrapText+"" );
	}

	public List<IReference> findReferences( ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String scope, String type )
	{
		List<IReference> _results	=	new ArrayList();
		_results.addAll( super.findReferences( searchCriterion, analyserFactory, scope, type ) );
		// The scope path gains the field name, e.g. scope "page.tree" becomes
		// "page.tree.recordViewDefinitionRef", so each match reports where it was found.
		addToResults( searchCriterion, analyserFactory, _results, recordViewDefinitionRef, scope+".recordViewDefinitionRef", type );
		addToResults( searchCriterion, analyserFactory, _results, treeViewDefinitionRef, scope+".treeViewDefinitionRef", type );
		return _results;
	}
	
	/**
	 * Equality and hashing are left wholly to the superclass; the flags and references declared
	 * here take no part in them.
	 */
	public boolean equals( Object o )
	{
		return super.equals( o );
	}

	public int hashCode()
	{
		return super.hashCode( );
	}


	private RecordViewDefinitionReference recordViewDefinitionRef;
	public RecordViewDefinitionReference getRecordViewDefinitionRef() { return recordViewDefinitionRef; }
	public void setRecordViewDefinitionRef( RecordViewDefinitionReference value ) { recordViewDefinitionRef = value; }

    public IRecordViewDefinitionReference getIRecordViewDefinitionRef() 
    { 
            return ( IRecordViewDefinitionReference ) getRecordViewDefinitionRef(); 
        }

	private TreeViewDefinitionReference treeViewDefinitionRef;
	public TreeViewDefinitionReference getTreeViewDefinitionRef() { return treeViewDefinitionRef; }
	public void setTreeViewDefinitionRef( TreeViewDefinitionReference value ) { treeViewDefinitionRef = value; }

    public ITreeViewDefinitionReference getITreeViewDefinitionRef() 
    { 
            return ( ITreeViewDefinitionReference ) getTreeViewDefinitionRef(); 
        }

    /**
     * Defaults used when no attribute sets them: showRoot, expandNodeOnDoubleClick and wrapText
     * start true, while multipleSelect and incrementalLoading start false.
     */
    private boolean showRoot = true;
    /**
     * The flag masks are 2, 4, 8, 16 and 32, for showRoot through wrapText in declaration order;
     * bit 0 (value 1) is not assigned in this class.
     */
    public static final int SHOWROOT_BIT = 1<<1;

    public boolean getShowRoot() 
    {
            return showRoot; 
    }

    public void setShowRoot( boolean val ) 
	{
            showRoot = val; 
    }
    private boolean multipleSelect = false;
    public static final int MULTIPLESELECT_BIT = 1<<2;

    public boolean getMultipleSelect() 
    {
            return multipleSelect; 
    }

    public void setMultipleSelect( boolean val ) 
	{
            multipleSelect = val; 
    }
    private boolean expandNodeOnDoubleClick = true;
    public static final int EXPANDNODEONDOUBLECLICK_BIT = 1<<3;

    public boolean getExpandNodeOnDoubleClick() 
    {
            return expandNodeOnDoubleClick; 
    }

    public void setExpandNodeOnDoubleClick( boolean val ) 
	{
            expandNodeOnDoubleClick = val; 
    }
    private boolean incrementalLoading = false;
    public static final int INCREMENTALLOADING_BIT = 1<<4;

    public boolean getIncrementalLoading() 
    {
            return incrementalLoading; 
    }

    public void setIncrementalLoading( boolean val ) 
	{
            incrementalLoading = val; 
    }
    private boolean wrapText = true;
    public static final int WRAPTEXT_BIT = 1<<5;

    public boolean getWrapText() 
    {
            return wrapText; 
    }

    public void setWrapText( boolean val ) 
	{
            wrapText = val; 
    }

    /**
     * Manages the locale information for this class of object.
     */
    public class Locale extends EventComponent.Locale implements Serializable, ITreeComponent.ILocale
    {
        /**
         * Constructs an empty instance of this class.
         */
        public Locale()
        {
            super();
        }

        /**
         * Constructs an instance as defined by the given DOM node.
         * @param node is the DOM node used to construct the instance
         * @param converter is the converter used to map DOM names to class names
         */
        public Locale( Node node, Converter converter )
        {
	    // The superclass reads the shared locale data first. The optional "locale" attribute then
	    // sets this variant's locale string.
	    super(node,converter);
	    NamedNodeMap attributes = node.getAttributes();
	    Node  attr = null;
	    attr = attributes.getNamedItem( "locale" );
	    if ( attr != null )
	    {
		setLocaleString( attr.getNodeValue() );
	    }
	}

        /**
         * Recurses depth-first: after the superclass handles top, each of its variants is passed
         * back in as the new top. Casts top to TreeComponent.Locale, so a different LocalisedData
         * type that has variants throws ClassCastException.
         */
        public void populateLocale( LocalisedData top )
        {
	    super.populateLocale(top);
	    int len = top.getVariantsSize();
	    if ( len == 0 )return;
	    for ( int i = 0; i < len; i++ )
	    {
	        TreeComponent.Locale t = (TreeComponent.Locale)top;
	        TreeComponent.Locale v = t.getTreeComponentVariant(i);
		populateLocale(v);
	    }
	}
        /**
         * Gives this locale the same variant tree shape as from, with an empty Locale at every
         * position; no data is copied. Must run before copyLocaleData, which reads variant i of
         * both trees by index.
         */
        public void createVariants(TreeComponent.Locale from)
	{
	    int len = from.getVariantsSize();
	    if ( len == 0 )return;
	    else newVariants(len);        

	    for ( int i = 0; i < len; i++ )
	    {
	        // Created through TreeComponent.this, so the new variant belongs to the same enclosing
	        // component as this locale.
	        TreeComponent.Locale new_ = TreeComponent.this.new Locale();
	        addVariant(new_);
		new_.createVariants( from.getTreeComponentVariant(i) );
	    }
	}

	protected void copyLocaleData(TreeComponent.Locale from)
	{
	    // Walks both trees in step. The target must have at least as many variants as from at
	    // every level, which createVariants provides.
	    super.copyLocaleData(from);
	    int len = from.getVariantsSize();
	    for ( int i = 0; i < len; i++ )
	    {
	        TreeComponent.Locale fromV = from.getTreeComponentVariant(i);
		TreeComponent.Locale toV = getTreeComponentVariant(i);
		toV.copyLocaleData(fromV);
	    }
	}

	public Node getElementNode( Document document )
	{
	    Element element	=	document.createElement( "TreeComponent_loc" );
	    getElementContents( document, element );
	    return element;
	}
	protected void getElementContents( Document document, Element element )
	{
	    super.getElementContents( document, element );
	}
        /**
         * The cast is unchecked until runtime; a variant stored as another Locale type throws
         * ClassCastException here.
         */
        public final TreeComponent.Locale getTreeComponentVariant(int i)
        {
	    return (TreeComponent.Locale)getVariant(i);
    }
        public final TreeComponent.Locale matchTreeComponentVariant(String localeString)
        {
	    return (TreeComponent.Locale)matchVariant(localeString);
    }
        public final ITreeComponent.ILocale matchITreeComponentVariant(String localeString)
        {
            return matchTreeComponentVariant( localeString );
        }

	public String getTypeName()
	{
	    return "TreeComponent_loc";
	}

	protected void addAttributes( StringBuffer sb )
	{
	    super.addAttributes(sb);
	}

	protected void addElements( StringBuffer sb, boolean writeLocale )
	{
	    super.addElements( sb, false );
	}
        /**
         * Allocates the variant array and fills every slot from 0 to len-1 with a fresh Locale, so
         * no slot is left empty.
         */
        public void allocateVariants(int len) 
        {
            super.allocateVariantArray(len);
            for ( int i=0; i<len; i++ ) 
			  setVariant(i, TreeComponent.this.new Locale() ); 
        }

	public List<IReference> findReferences( ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String scope, String type )
	{
		List<IReference> _results	=	new ArrayList();
		_results.addAll( super.findReferences( searchCriterion, analyserFactory, scope, type ) );
		return _results;
	}
    }
    public final TreeComponent.Locale getTreeComponentLocale()
    {
	return ( TreeComponent.Locale ) getLocale();
    }
    public final ITreeComponent.ILocale getITreeComponentLocale()
    {
        return ( ITreeComponent.ILocale ) getLocale();
    }
    /**
     * A two-pass clone: first build the variant structure, then copy the data into it. The casts
     * throw ClassCastException unless from is a TreeComponent.Locale.
     */
    public TreeComponent.Locale cloneLocale(LocalisedData from)
    {
	TreeComponent.Locale to = new TreeComponent.Locale();
	to.createVariants((TreeComponent.Locale)from);
	to.copyLocaleData((TreeComponent.Locale)from);
	return to;
    }
	/**
	 * {@inheritDoc}
	 */
	public static String getESClassname()
	{
		return esClassname;
	}

	/**
	 * Nothing in this class adds to this set, so esHasClassMethod answers only through the
	 * superclass.
	 */
	static private final Set esClassMethodParams = new HashSet();

	/**
	 * {@inheritDoc}
	 */
	public boolean esHasClassMethod( String methodName )
	{
		// A name counts if this class lists it or any superclass does.
		return ( esClassMethodParams.contains( methodName ) || super.esHasClassMethod( methodName ) );
	}

	static private final Set esInstanceMethodParams = new HashSet();
	static public final String esIMgetNodeString	=	"getNode";
	/**
	 * Each hash constant is String.hashCode of its name, computed when the class loads.
	 */
	static public final int esIMgetNodeHash	=	esIMgetNodeString.hashCode();

	/**
	 * {@inheritDoc}
	 */
	public boolean esHasInstanceMethod( String methodName )
	{
		return ( esInstanceMethodParams.contains( methodName ) || super.esHasInstanceMethod( methodName ) );
	}

    
    private static final String esClassname = "GTTreeComponent";
            public static final String esIMgetNodesString = "getNodes";
            public static final int esIMgetNodesHash = esIMgetNodesString.hashCode();
            public static final String esIMfirstSelectedString = "firstSelected";
            public static final int esIMfirstSelectedHash = esIMfirstSelectedString.hashCode();
            public static final String esIMgetSelectedNodesString = "getSelectedNodes";
            public static final int esIMgetSelectedNodesHash = esIMgetSelectedNodesString.hashCode();
            public static final String esIMselectNodeString = "selectNode";
            public static final int esIMselectNodeHash = esIMselectNodeString.hashCode();
            public static final String esIMdeselectNodeString = "deselectNode";
            public static final int esIMdeselectNodeHash = esIMdeselectNodeString.hashCode();
            public static final String esIMdeselectAllString = "deselectAll";
            public static final int esIMdeselectAllHash = esIMdeselectAllString.hashCode();
            public static final String esIMselectAllString = "selectAll";
            public static final int esIMselectAllHash = esIMselectAllString.hashCode();
            public static final String esIMexpandNodeString = "expandNode";
            public static final int esIMexpandNodeHash = esIMexpandNodeString.hashCode();
            public static final String esIMcollapseNodeString = "collapseNode";
            public static final int esIMcollapseNodeHash = esIMcollapseNodeString.hashCode();
            public static final String esIMexpandAllString = "expandAll";
            public static final int esIMexpandAllHash = esIMexpandAllString.hashCode();

	/**
	 * Runs at class load, after the constant fields above, and registers eleven instance method
	 * names for esHasInstanceMethod.
	 */
	static
	{
		esInstanceMethodParams.add(esIMgetNodeString);
                esInstanceMethodParams.add(esIMgetNodesString);
                esInstanceMethodParams.add(esIMfirstSelectedString);
                esInstanceMethodParams.add(esIMgetSelectedNodesString);
                esInstanceMethodParams.add(esIMselectNodeString);
                esInstanceMethodParams.add(esIMdeselectNodeString);
                esInstanceMethodParams.add(esIMdeselectAllString);
                esInstanceMethodParams.add(esIMselectAllString);
                esInstanceMethodParams.add(esIMexpandNodeString);
                esInstanceMethodParams.add(esIMcollapseNodeString);
                esInstanceMethodParams.add(esIMexpandAllString);

    }

}
