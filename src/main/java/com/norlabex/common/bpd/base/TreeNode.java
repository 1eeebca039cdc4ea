/*
 * Holds the selection, expansion and depopulate state of one tree node and moves it between XML
 * attributes, copies and DOM elements. The DOM constructor reads the three booleans. copyFrom and
 * cloneShallow duplicate them. addAttributes and getElementContents write them back as
 * "true"/"false". A static set names the script-visible instance methods getUserValue, getNodeID
 * and getParentID, which esHasInstanceMethod reports in addition to the superclass's.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITreeNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
* This class represents a node within a tree
*
* The TreeNode class represents an occurrence of an element in a tree.
* Ultimately, the list of such elements can make up a hierarchy.
*/
public class TreeNode extends Definition implements ITreeNode
{
	/**
	 * Constructs an empty instance of this class
	 */
	public TreeNode()
	{
		super();
	}
	
	/**
	 * Constructs an instance as defined by the given DOM node.
	 * @param node the DOM node used to construct the instance
	 * @param converter the converter used to map DOM names to class names
	 */
	public TreeNode( Node node, Converter converter )
	{
		// Each flag keeps its false default when its attribute is absent. Boolean.valueOf gives
		// true only for "true" in any letter case. Child elements are not read here.
		NamedNodeMap attributes = node.getAttributes();
		Node            attr = null;
		attr = attributes.getNamedItem( "isSelected" );
		if ( attr != null )
		    isSelected = Boolean.valueOf( attr.getNodeValue() ).booleanValue();
		attr = attributes.getNamedItem( "isExpanded" );
		if ( attr != null )
		    isExpanded = Boolean.valueOf( attr.getNodeValue() ).booleanValue();
		attr = attributes.getNamedItem( "depopulate" );
		if ( attr != null )
		    depopulate = Boolean.valueOf( attr.getNodeValue() ).booleanValue();
	}

	public String getTypeName()
	{
		return "TreeNode";
	}

	/**
	 * Copies only the three flags. Throws ClassCastException if object is not a TreeNode.
	 */
	public void copyFrom( Object object )
	{
		TreeNode sourceObject = (TreeNode)object;
		isSelected = sourceObject.isSelected;
		isExpanded = sourceObject.isExpanded;
		depopulate = sourceObject.depopulate;
	}

	/**
	 * The new node starts with all flags false and then takes the source's values.
	 */
	public TreeNode cloneShallow()
	{
		TreeNode copiedObject = new TreeNode();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer sb )
	{
		super.addAttributes( sb );
		addAttribute( sb, "isSelected", isSelected );
		addAttribute( sb, "isExpanded", isExpanded );
		addAttribute( sb, "depopulate", depopulate );
	}
	
	protected void addElements( StringBuffer sb, boolean writeLocale )
	{
		super.addElements( sb, false );
	}

	public Node getElementNode( Document document )
	{
	    Element element = document.createElement( "TreeNode" );
	    getElementContents( document, element );
	    return element;
	}

	protected void getElementContents( Document document, Element element )
	{
		// All three flags are written even when they hold the default false, so the constructor
		// restores them exactly.
		element.setAttribute( "isSelected", isSelected+"" );
		element.setAttribute( "isExpanded", isExpanded+"" );
		element.setAttribute( "depopulate", depopulate+"" );
	}

	/**
	 * Adds no references of its own; the result is the superclass's list copied into a new
	 * ArrayList.
	 */
	public List<IReference> findReferences( ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String scope, String type )
	{
		List<IReference> _results	=	new ArrayList();
		_results.addAll( super.findReferences( searchCriterion, analyserFactory, scope, type ) );
		return _results;
	}
	
	/**
	 * Equality and hashing come wholly from the superclass; the three flags do not affect them.
	 */
	public boolean equals( Object o )
	{
		return super.equals( o );
	}

	public int hashCode()
	{
		return super.hashCode( );
	}
	
	/**
	 * {@inheritDoc}
	 */
	public static String getESClassname()
	{
		return esClassname;
	}

	static private final Set esClassMethodParams = new HashSet();

	/**
	 * {@inheritDoc}
	 */
	public boolean esHasClassMethod( String methodName )
	{
		return ( esClassMethodParams.contains( methodName ) || super.esHasClassMethod( methodName ) );
	}

	static private final Set esInstanceMethodParams = new HashSet();
	static public final String esIMgetUserValueString	=	"getUserValue";
	static public final int esIMgetUserValueHash	=	esIMgetUserValueString.hashCode();
	static public final String esIMgetNodeIDString	=	"getNodeID";
	static public final int esIMgetNodeIDHash	=	esIMgetNodeIDString.hashCode();
	static public final String esIMgetParentIDString	=	"getParentID";
	static public final int esIMgetParentIDHash	=	esIMgetParentIDString.hashCode();

	/**
	 * {@inheritDoc}
	 */
	public boolean esHasInstanceMethod( String methodName )
	{
		return ( esInstanceMethodParams.contains( methodName ) || super.esHasInstanceMethod( methodName ) );
	}

    
    private static final String esClassname = "GTTreeNode";
            private boolean isSelected = false;
            /**
             * The masks 1, 2 and 4 give isSelected, isExpanded and depopulate one bit each.
             */
            public static final int ISSELECTED_BIT = 1<<0;
            public boolean getIsSelected() 
            {
                    return isSelected; 
            }
        
            public void setIsSelected( boolean val ) 
            {
                    isSelected = val; 
            }
            private boolean isExpanded = false;
            public static final int ISEXPANDED_BIT = 1<<1;
            public boolean getIsExpanded() 
            {
                    return isExpanded; 
            }
        
            public void setIsExpanded( boolean val ) 
            {
                    isExpanded = val; 
            }
            private boolean depopulate = false;
            public static final int DEPOPULATE_BIT = 1<<2;
            public boolean getDepopulate() 
            {
                    return depopulate; 
            }
        
            public void setDepopulate( boolean val ) 
            {
                    depopulate = val; 
            }

	/**
	 * Runs at class load and registers the three instance method names that esHasInstanceMethod
	 * checks.
	 */
	static
	{
		esInstanceMethodParams.add(esIMgetUserValueString);
                esInstanceMethodParams.add(esIMgetNodeIDString);
                esInstanceMethodParams.add(esIMgetParentIDString);

    }

}
