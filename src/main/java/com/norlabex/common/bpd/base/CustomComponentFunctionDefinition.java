/*
 * Models a custom component function as a Reference plus an ordered array of parameter
 * definitions. The node constructor first lets Reference read the node. It then gathers every
 * child that converts to a CustomComponentFunctionParameterDefinition into the array, in document
 * order. The text writer and the DOM writer both emit that array entry by entry, and
 * findReferences searches each entry. The add, remove and set methods change or replace the array
 * directly, and copyFrom shares the array with the copy rather than duplicating it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICustomComponentFunctionDefinition;
import com.norlabex.common.bpd.interfaces.ICustomComponentFunctionParameterDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CustomComponentFunctionDefinition extends Reference
	implements ICustomComponentFunctionDefinition
{
	public CustomComponentFunctionDefinition()
	{
	}

	public CustomComponentFunctionDefinition( Node node, Converter converter )
	{
		super( node, converter );
		Vector parametersV = new Vector();
		// Starting from an empty array means a node with no parameter children yields a
		// zero-length array rather than null. It also gives toArray the element type.
		parameters = new CustomComponentFunctionParameterDefinition[ 0 ];
		for ( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
		{
			String nodeName = childNode.getNodeName();
			// Children named with a "_loc" suffix and #-prefixed pseudo-nodes are skipped before
			// any conversion.
			if ( nodeName.endsWith( "_loc" ) || nodeName.charAt(0) == '#' )
			{
				continue;
			}
			Object nodeObject = getConverted( childNode );
			if ( nodeObject == null )
			{
				nodeObject = converter.elementToObject( nodeName, childNode );
				putConverted( childNode, nodeObject );
			}
			if ( ( nodeObject == null ) || ( !( nodeObject instanceof Definition ) ) )
			{
				// The "CustomComponentFunctionDefinition$" name is used only for the nested retry
				// made when plain conversion returns null.
				nodeName = "CustomComponentFunctionDefinition$" + nodeName;
				if ( nodeObject == null )
				{
					nodeObject = converter.elementToNestedObject( this, CustomComponentFunctionDefinition.class, nodeName, childNode );
					putConverted( childNode, nodeObject );
				}
			}
			// Parameters are collected, not overwritten. Three parameter children give an array of
			// length three, in the order they appear.
			if ( nodeObject instanceof CustomComponentFunctionParameterDefinition )
			{
				parametersV.addElement( nodeObject );
			}
		}
		parameters = (CustomComponentFunctionParameterDefinition[])parametersV.toArray( parameters );
	}

	public String getTypeName()
	{
		return "CustomComponentFunctionDefinition";
	}

	public void copyFrom( Object object )
	{
		super.copyFrom( object );
		CustomComponentFunctionDefinition sourceObject = (CustomComponentFunctionDefinition)object;
		// Only the array reference is copied, so the clone and the source share one array.
		// setParameter on either is seen by both, while addParameter or removeParameter replaces
		// the array on one side only.
		parameters = sourceObject.parameters;
	}

	public CustomComponentFunctionDefinition cloneShallow()
	{
		CustomComponentFunctionDefinition copiedObject = new CustomComponentFunctionDefinition();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );
	}

	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		super.addElements( buffer, false );
		addArrayOfElements( buffer, parameters );
	}

	public Node getElementNode( Document document )
	{
		Element element = document.createElement( "CustomComponentFunctionDefinition" );
		getElementContents( document, element );
		return element;
	}

	protected void getElementContents( Document document, Element element )
	{
		super.getElementContents( document, element );
		// Parameters are appended after the inherited content, one child element each, in array
		// order.
		if ( parameters != null )
		{
			for ( int i = 0; i < parameters.length; i++ )
			{
				element.appendChild( parameters[ i ].getElementNode( document ) );
			}
		}
	}

	public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
	{
	    List<IReference> _results = new ArrayList<IReference>();
	    _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
	    if ( parameters != null )
	    {
	        for ( int i = 0; i<parameters.length; i++ )
	        {
	            // Every parameter is reported under the same ".parameters" location with no index,
	            // so matches from different parameters cannot be told apart by location.
	            addToResults( criterion, analyserFactory, _results, parameters[i], location + ".parameters", objectType );
	        }
	    }
	    return _results;
	}

public boolean equals( Object o )
{
    return super.equals( o );
}

public int hashCode()
{
    return super.hashCode();
}

	private CustomComponentFunctionParameterDefinition[] parameters;
	
	/**
	 * Gets the parameters attribute.
	 */
	public CustomComponentFunctionParameterDefinition[] getParameters()
	{
		return parameters;
	}
	
	/**
	 * Sets the parameters attribute.
	 * @param newParameters The new value for the parameters attribute.
	 */
	public void setParameters( CustomComponentFunctionParameterDefinition[] newParameters )
	{
		parameters = newParameters;
	}
	
		public ICustomComponentFunctionParameterDefinition[] getIParameters() {return this.getParameters();}

		/**
		 * Replaces the array with one of count null slots, to be filled with setParameter; the old
		 * entries are dropped.
		 */
		public CustomComponentFunctionParameterDefinition[] newParameters( int count )
		{
			parameters = new CustomComponentFunctionParameterDefinition[ count ];
			return parameters;
		}

		/**
		 * Builds an array one longer, copies the existing entries into it and puts item last. A
		 * null array becomes a one-element array, so every call copies the whole array once.
		 */
		public void addParameter( CustomComponentFunctionParameterDefinition item )
		{
			CustomComponentFunctionParameterDefinition[] newArray;
			if ( parameters == null )
			{
				newArray = new CustomComponentFunctionParameterDefinition[ 1 ];
			}
			else
			{
				newArray = new CustomComponentFunctionParameterDefinition[ parameters.length + 1 ];
				System.arraycopy( parameters, 0, newArray, 0, parameters.length );
			}
			parameters = newArray;
			parameters[ parameters.length - 1 ] = item;
		}

		public CustomComponentFunctionParameterDefinition getParameter(int index)
		{
			// An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException, and a
			// null array throws NullPointerException.
			return parameters[index];
		}

		public ICustomComponentFunctionParameterDefinition getIParameter(int index) {return this.getParameter(index);}

	  public void removeParameter( CustomComponentFunctionParameterDefinition item )
	  {
		  Vector parametersV = new Vector();
		  if ( parameters != null )
		  {
			  for ( int i = 0; i < parameters.length; i++ )
		  {
			  parametersV.addElement( parameters[ i ] );
		  }
	   }
	   // Vector.remove drops only the first entry that equals item by its equals method. If none
	   // matches, the array is rebuilt with the same contents; a null array ends up empty.
	   parametersV.remove( item );
	   parameters = new CustomComponentFunctionParameterDefinition[0];
	   parameters = (CustomComponentFunctionParameterDefinition[])parametersV.toArray( parameters );
	  }
	  
		public void setParameter( int index, CustomComponentFunctionParameterDefinition newValue)
		{
			// Writes in place, so any clone sharing this array sees the change, and the index must
			// already exist.
			parameters[index] = newValue;
		}
 	 	/**
 	 	 * A null array counts as zero parameters.
 	 	 */
 	 	public int getNumberParameters() {return (parameters != null) ? parameters.length : 0; }
	
}
