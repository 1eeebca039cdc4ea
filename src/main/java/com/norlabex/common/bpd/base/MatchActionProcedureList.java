package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMatchActionProcedure;
import com.norlabex.common.bpd.interfaces.IMatchActionProcedureList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Element definitions.
 *
 */

public class MatchActionProcedureList extends com.norlabex.common.bpd.base.Definition
    implements IMatchActionProcedureList
{

    /*
     * Variable declarations
     */
    private MatchActionProcedure[] procedures;

    /**
     * Default constructor.
     */
    public MatchActionProcedureList()
    {
    }

    /**
     * Constructor from an XML DOM Node that converts itself into an object.
     * @param node the XML DOM Node.
     * @param converter used when converting inner elements.
     */
    public MatchActionProcedureList(Node node, Converter converter)
    {
        Node child;
        Object obj;
        String name;

        /* Start collection vectors that are used in the constructor. */
        Vector proceduresV = new Vector();

        /* Start with an empty array. */
        procedures = new MatchActionProcedure[ 0 ];

        // Children are taken in document order. With no matching child, procedures ends as an
        // empty array, never null.
        for ( child = node.getFirstChild(); child != null; child = child.getNextSibling() )
        {
            name = child.getNodeName();

            // Text and comment nodes have names starting with '#', and `_loc` entries carry locale
            // data, so neither can become a procedure. A node with an empty name would fail at
            // charAt(0).
            if ( name.endsWith( "_loc" ) || (name.charAt( 0 ) == '#') )
            {
                /* _loc entries and comments are skipped here. */
                continue;
            }

            /* If the object was already converted (e.g. inherited), don't redo the conversion here. */
            obj = getConverted( child );
            // A null result means no earlier conversion, for example by a superclass, handled this
            // node.
            if ( obj == null )
            {
                /* For plain converters, create the object and record it as converted. */
                obj = converter.elementToObject( name, child );
                putConverted( child, obj );
            }
            // A non-null result that is not a Definition keeps its object. Only a still-missing
            // result is retried as a nested class, whose lookup name is prefixed with this class
            // name.
            if ( (obj == null) || (!(obj instanceof Definition)) )
            {
                /* Prepend the nested object containing class name.  If the object has not yet been converted,  we convert it and record it as converted. */
                name = "MatchActionProcedureList$" + name;
                if ( obj == null )
                {
                    obj = converter.elementToNestedObject( this, MatchActionProcedureList.class, name, child );
                    putConverted( child, obj );
                }
            }
            // Only MatchActionProcedure results enter the list. Other children are still converted
            // and recorded, but they are dropped here.
            if ( obj instanceof MatchActionProcedure )
            {
                proceduresV.addElement( obj );
            }
        }

        /* Finally set the values of the real arrays. */
        procedures = (MatchActionProcedure[])proceduresV.toArray( procedures );
    }

    /**
     * Get the type name used in I/O
     * @return the type name.
     */
    public java.lang.String getTypeName()
    {
        return "MatchActionProcedureList";
    }

    /**
     * Copies the content fields from one object to another.
     * @param object  object to copy.
     */
    public void copyFrom( Object object )
    {
        MatchActionProcedureList sourceObject = (MatchActionProcedureList)object;

        // The array reference is shared, not duplicated, so element writes through either object
        // show in both. A non-MatchActionProcedureList argument throws ClassCastException.
        this.procedures = sourceObject.procedures;
    }

    /**
     * Makes a shallow copy of this object; the copy shares its member
     * array with this one.
     * @return the new copied object.
     */
    public MatchActionProcedureList cloneShallow()
    {
        MatchActionProcedureList copiedObject = new MatchActionProcedureList();
        copiedObject.copyFrom( this );
        return copiedObject;
    }

    protected void addAttributes( StringBuffer buff )
    {
        super.addAttributes( buff );
    }

    /**
     * Adds all elements to the XML buffer.
     * @param buff XML buffer to add attributes to.
     * @param localeWritten attribute indicating whether the locale was written.
     */
    protected void addElements( StringBuffer buff, boolean localeWritten )
    {
        super.addElements( buff, false );
        addArrayOfElements( buff, procedures );
    } /* addElements() */

    public Node getElementNode( Document doc )
    {
        Element result = doc.createElement( "MatchActionProcedureList" );
        getElementContents( doc, result );

        return result;
    }

    protected void getElementContents( Document doc, Element element )
    {
        if ( procedures != null )
        {
            for ( int i = 0; i < procedures.length; i++ )
            {
                // Every slot must be filled; a null left by newProcedures fails here.
                element.appendChild( procedures[ i ].getElementNode( doc ) );
            }
        }
    }

    /**
     * Finds references to the criterion.  The result is a concatenation
     * of this object's direct references added to all child's child references.
     * This method would normally be overridden by the object's children.
     * @param criterion  the search criterion in use.
     * @param analyserFactory supplies the analysers used in the search.
     * @param location name identifying where in the definition the object lives.
     * @param objectType  the object type passed on to the search.
     */
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
    {
        ArrayList<IReference> _results = new ArrayList<IReference>();
        _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );

        // A null procedures array is tolerated here, as in getElementContents.
        for ( int i = 0; procedures != null && i < procedures.length; ++i )
        {
            // A location of "root" reaches each procedure as "root.procedures".
            addToResults( criterion, analyserFactory, _results, procedures[i], location + ".procedures", objectType );
        }

        return _results;
    }

    public boolean equals( Object o )
    {
        // Equality and hash come wholly from the superclass; the procedures take no part.
        return super.equals( o );
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /*
     * Getter and Setter routines for the list of elements and XML attributes.
     */

    /**
     * Get members of the Procedures class.
     * @return the members of this list.
     */
    public MatchActionProcedure[] getProcedures()
    {
        return this.procedures;
    }

    /**
     * Sets the entire list of members of the Procedures class.
     * @param _procedures  what to set the list to.
     */
    public void setProcedures( MatchActionProcedure[] _procedures )
    {
        this.procedures = _procedures;
    }

	/**
	 * Returns the entire list of members of the Procedures class.
	 * @return the same result as getProcedures() but in the interface form of the data.
	 */
	public IMatchActionProcedure[] getIProcedures()
	{
	    // Returns the same array object, not a copy.
	    return (IMatchActionProcedure[])this.getProcedures();
	}

    /**
     * Allocates members of the Procedures class.
     * @param _count  the number of members to allocate.
     * @return newly allocated members.
     */
    public MatchActionProcedure[] newProcedures( int _count )
    {
        // Replaces any existing members with `_count` null slots, which the caller must fill
        // before serialising or searching.
        this.procedures = new MatchActionProcedure[ _count ];
        return procedures;
    }

    /**
     * Adds a new member to the Procedures class.
     * @param procedures  the member to add.
     */
    public void addProcedure( MatchActionProcedure procedures )
    {
        MatchActionProcedure[] _procedures;
        if ( this.procedures == null )
        {
            _procedures = new MatchActionProcedure[ 1 ];
        }
        else
        {
            // Each add copies the whole array: 3 members become a new array of 4, with the new one
            // at index 3.
            _procedures = new MatchActionProcedure[ this.procedures.length + 1 ];
            System.arraycopy( this.procedures, 0, _procedures, 0, this.procedures.length );
        }
        this.procedures = _procedures;
        this.procedures[ this.procedures.length - 1 ] = procedures;
    }

    /**
     * Gets an individual member by position index from the Procedures class.
     * @param _index the position index.
     * @return the member.
     */
    public MatchActionProcedure getProcedure( int _index )
    {
        // Throws when the index is outside 0..length-1 or the array is null.
        return this.procedures[ _index ];
    }

	/**
	 * Gets an individual member by position index from the Procedures class.
	 * @param _index the position index.
	 * @return the same result as getProcedure() but in the interface form of the data.
	 */
	public IMatchActionProcedure getIProcedure( int _index )
	{
	    return (IMatchActionProcedure)getProcedure( _index );
	}

    /**
     * Removes a member from the Procedures class.
     * @param procedures  the member to remove.
     */
    public void removeProcedure( MatchActionProcedure procedures )
    {
        Vector proceduresV = new Vector();
        if ( this.procedures != null )
        {
            for ( int i = 0; i < this.procedures.length; ++i )
            {
                proceduresV.addElement( this.procedures[ i ] );
            }
        }
        // Removes only the first element equal to the argument. When nothing matches, the array is
        // rebuilt unchanged, and a null array becomes an empty one.
        proceduresV.remove( procedures );

        /* Rebuild the array without the removed value. */
        this.procedures = new MatchActionProcedure[ 0 ];
        this.procedures = (MatchActionProcedure[])proceduresV.toArray( this.procedures );
    }

    /**
     * Assigns a member into the Procedures class at position indexed by _index.
     * @param _index the position index.
     * @param procedures  the member.
     */
    public void setProcedure( int _index, MatchActionProcedure procedures )
    {
        this.procedures[ _index ] = procedures;
    }

    /**
     * Determine the number of members of the Procedures class.
     * @return the number of members.
     */
    public int getNumberProcedures()
    {
        // A null array counts as zero members.
        return this.procedures != null ? this.procedures.length : 0;
    }

}
