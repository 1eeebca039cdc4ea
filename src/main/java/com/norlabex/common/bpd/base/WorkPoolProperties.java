/*
 * Holds a pool properties element: a handBackMode flag read from an attribute and an ordered array
 * of SimResourcePool children. The DOM constructor reads the attribute, then walks child elements
 * as WorkDefinition does, reusing cached conversions and falling back to a nested
 * WorkPoolProperties$ lookup, and keeps only SimResourcePool results. The flag and pools go back
 * out as an attribute and child elements, either as text through addAttributes and addElements or
 * as DOM through getElementNode.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISimResourcePool;
import com.norlabex.common.bpd.interfaces.IWorkPoolProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class WorkPoolProperties
	extends Definition
	implements IWorkPoolProperties
{

	/**
	 * Stays false unless set, including when the attribute is absent.
	 */
	private boolean				handBackMode;
	private SimResourcePool[]	resourcesPools;

	public WorkPoolProperties() {
	}

	public WorkPoolProperties( Node node, Converter converter ) {
		super();
		NamedNodeMap map = node.getAttributes();
		Node attr1 = null;
		attr1 = map.getNamedItem( "handBackMode" );
		if ( attr1 != null ) {
			// Boolean.valueOf yields true only for "true" in any letter case: "TRUE" gives true,
			// while "yes" or "1" give false.
			handBackMode = Boolean.valueOf( attr1.getNodeValue() ).booleanValue();
		}
		// Convert each child element and collect the resource pools
		Vector<Object> resourcesPoolsV = new Vector<Object>();
		// A zero-length start keeps the array non-null when no pools are found and sets the
		// element type for toArray.
		resourcesPools = new SimResourcePool[0];
		Node child = node.getFirstChild();
		while ( child != null ) {
			String childName = child.getNodeName();
			// Skips '#' nodes and _loc names, and reuses an object cached for a node before the
			// converter is asked.
			if ( !childName.endsWith( "_loc" ) && childName.charAt( 0 ) != '#' ) {
				Object childObject = getConverted( child );
				if ( childObject == null ) {
					childObject = converter.elementToObject( childName, child );
					putConverted( child, childObject );
				}
				// A null or non-Definition result gets the WorkPoolProperties$ prefix. Only a null
				// result triggers the nested lookup, with this object as the outer instance.
				if ( childObject == null || !(childObject instanceof Definition) ) {
					childName = "WorkPoolProperties$" + childName;
					if ( childObject == null ) {
						childObject = converter.elementToNestedObject( this, WorkPoolProperties.class, childName, child );
						putConverted( child, childObject );
					}
				}
				// Pools keep document order, and any other child type is left out of the array.
				if ( childObject instanceof SimResourcePool ) {
					resourcesPoolsV.addElement( childObject );
				}
			}
			child = child.getNextSibling();
		}
		resourcesPools = resourcesPoolsV.toArray( resourcesPools );
	}

	public String getTypeName() {
		return "WorkPoolProperties";
	}

	/**
	 * Copies the flag and shares the pool array. setResourcesPool on one object changes the other,
	 * while addResourcesPool or removeResourcesPool build a new array for the caller only.
	 */
	public void copyFrom( Object source ) {
		WorkPoolProperties source2 = (WorkPoolProperties)source;
		handBackMode = source2.handBackMode;
		resourcesPools = source2.resourcesPools;
	}

	public WorkPoolProperties cloneShallow() {
		WorkPoolProperties cloned = new WorkPoolProperties();
		cloned.copyFrom( this );
		return cloned;
	}

	protected void addAttributes( StringBuffer sb ) {
		super.addAttributes( sb );
		addAttribute( sb, "handBackMode", handBackMode );
	}

	protected void addElements( StringBuffer sb, boolean localeWritten ) {
		// Always passes localeWritten as false, and the pools follow in array order.
		super.addElements( sb, false /*localeWritten*/);
		addArrayOfElements( sb, resourcesPools );
	}

	public Node getElementNode( Document doc ) {
		Element elem = doc.createElement( "WorkPoolProperties" );
		getElementContents( doc, elem );
		return elem;
	}

	protected void getElementContents( Document doc, Element elem ) {
		// Writes the flag as the string true or false. Every pool entry must be non-null here,
		// including those left empty by newResourcesPools.
		elem.setAttribute( "handBackMode", handBackMode + "" );
		if ( resourcesPools != null ) {
			for ( int i = 0; i < resourcesPools.length; i++ ) {
				elem.appendChild( resourcesPools[i].getElementNode( doc ) );
			}
		}
	}

	public List<IReference> findReferences( ISearchCriterion crit, IAnalyserFactory analyserFactory, String location, String objectType ) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll( super.findReferences( crit, analyserFactory, location, objectType ) );
		// Skips the pools when resourcesPools is null. It is non-null after parsing but not after the
		// no-argument constructor.
		if ( resourcesPools != null ) {
			for ( int i = 0; i < resourcesPools.length; i++ ) {
				addToResults( crit, analyserFactory, _results, resourcesPools[i], location + ".resourcesPools", objectType );
			}
		}
		return _results;
	}

	/**
	 * Equality and hash code come from Definition alone, so handBackMode and the pools don't take
	 * part.
	 */
	public boolean equals( Object anotherObject ) {
		return super.equals( anotherObject );
	}

	public int hashCode() {
		return super.hashCode();
	}

	public boolean getHandBackMode() {
		return handBackMode;
	}

	public void setHandBackMode( boolean handBackMode ) {
		this.handBackMode = handBackMode;
	}

	public SimResourcePool[] getResourcesPools() {
		return resourcesPools;
	}

	public void setResourcesPools( SimResourcePool[] resourcesPools ) {
		this.resourcesPools = resourcesPools;
	}

	public ISimResourcePool[] getIResourcesPools() {
		return getResourcesPools();
	}

	public SimResourcePool[] newResourcesPools( int resourcesPoolslength ) {
		resourcesPools = new SimResourcePool[resourcesPoolslength];
		return resourcesPools;
	}

	/**
	 * Copies into an array one longer: three pools become four, with value at index 3, and a null
	 * array becomes length 1.
	 */
	public void addResourcesPool( SimResourcePool value ) {
		SimResourcePool[] old = resourcesPools;
		if ( old == null ) {
			resourcesPools = new SimResourcePool[1];
		} else {
			resourcesPools = new SimResourcePool[old.length + 1];
			System.arraycopy( old, 0, resourcesPools, 0, old.length );
		}
		resourcesPools[resourcesPools.length - 1] = value;
	}

	public SimResourcePool getResourcesPool( int index ) {
		return resourcesPools[index];
	}

	public ISimResourcePool getIResourcesPool( int index ) {
		return getResourcesPool( index );
	}

	/**
	 * Removes only the first pool equal to value and always leaves a new, non-null array, which is
	 * empty if it started null.
	 */
	public void removeResourcesPool( SimResourcePool value ) {
		Vector<SimResourcePool> tempV = new Vector<SimResourcePool>();
		if ( resourcesPools != null ) {
			for ( int i = 0; i < resourcesPools.length; i++ ) {
				tempV.addElement( resourcesPools[i] );
			}
		}
		tempV.remove( value );
		resourcesPools = new SimResourcePool[0];
		resourcesPools = tempV.toArray( resourcesPools );
	}

	/**
	 * The index is unchecked: an out-of-range index throws ArrayIndexOutOfBoundsException.
	 */
	public void setResourcesPool( int index, SimResourcePool value ) {
		resourcesPools[index] = value;
	}

	/**
	 * Counts 0 when the array is null.
	 */
	public int getNumberResourcesPools() {
		return (resourcesPools != null) ? resourcesPools.length : 0;
	}

}
