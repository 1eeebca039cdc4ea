/*
 * Models a directory of kernel entries as a type definition holding an array of
 * KernelDirectoryEntry objects, built from a DOM node and written back out as XML text or as a DOM
 * element. The node constructor converts each child element through the Converter, caches each
 * result with putConverted, and keeps only the results that are KernelDirectoryEntry instances.
 * The array is the state that the accessors, the serialisers and findReferences share. Adding and
 * removing build a fresh array, while setDirectoryEntrie writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IKernelDirectory;
import com.norlabex.common.bpd.interfaces.IKernelDirectoryEntry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class KernelDirectory extends TypeDefinition implements IKernelDirectory
{
    /**
     * May be null after the no-argument constructor; the count, serialisers and search all accept
     * that.
     */
    private KernelDirectoryEntry directoryEntries[];

    public KernelDirectory()
    {
    }

    public KernelDirectory( Node node, Converter converter )
    {
        super( node, converter );
        java.util.Vector<KernelDirectoryEntry> directoryEntriesV = new java.util.Vector<KernelDirectoryEntry>();
        // A node with no entry children then ends with a zero-length array rather than null.
        this.directoryEntries = new KernelDirectoryEntry[ 0 ];
        for( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
        {
            String nodeName = childNode.getNodeName();
            // Skips children whose names end in "_loc", and DOM text and comment nodes, whose
            // names begin with '#'.
            if( ! nodeName.endsWith( "_loc" ) && nodeName.charAt( 0 ) != '#' )
            {
                // A child that was already converted comes from the cache, and a new conversion is
                // stored so it is not repeated.
                Object nodeObject = getConverted( childNode );
                if( nodeObject == null )
                {
                    nodeObject = converter.elementToObject( nodeName, childNode );
                    putConverted( childNode, nodeObject );
                }
                // If the plain conversion gives nothing or a non-Definition, the name is qualified
                // with "KernelDirectory$". A nested conversion, with this directory as the outer
                // object, is tried only when the result was null.
                if( nodeObject == null || ! ( nodeObject instanceof Definition ) )
                {
                    nodeName = "KernelDirectory$" + nodeName;
                    if( nodeObject == null )
                    {
                        nodeObject = converter.elementToNestedObject( this, KernelDirectory.class, nodeName,
                                childNode );
                        putConverted( childNode, nodeObject );
                    }
                }
                // Other converted children stay in the cache but are left out of the array.
                if( nodeObject instanceof KernelDirectoryEntry )
                {
                    directoryEntriesV.addElement( ( KernelDirectoryEntry )nodeObject );
                }
            }
        }
        this.directoryEntries = directoryEntriesV.toArray( this.directoryEntries );
    }

    public String getTypeName()
    {
        return "KernelDirectory";
    }

    public void copyFrom( Object object )
    {
        super.copyFrom( object );
        KernelDirectory sourceObject = ( KernelDirectory )object;
        // The array reference is shared, so setDirectoryEntrie on either object changes both,
        // until one replaces its array through add, remove or newDirectoryEntries.
        this.directoryEntries = sourceObject.directoryEntries;
    }

    public KernelDirectory cloneShallow()
    {
        KernelDirectory copiedObject = new KernelDirectory();
        copiedObject.copyFrom( this );
        return copiedObject;
    }

    protected void addAttributes( java.lang.StringBuffer buffer )
    {
        super.addAttributes( buffer );
    }

    protected void addElements( java.lang.StringBuffer buffer, boolean localeWritten )
    {
        super.addElements( buffer, false );
        addArrayOfElements( buffer, this.directoryEntries );
    }

    public Node getElementNode( Document document )
    {
        Element element = document.createElement( "KernelDirectory" );
        getElementContents( document, element );
        return element;
    }

    protected void getElementContents( Document document, Element element )
    {
        super.getElementContents( document, element );
        // Every slot must hold an entry, since each one's getElementNode is called; an array from
        // newDirectoryEntries starts filled with nulls.
        if( this.directoryEntries != null )
        {
            for( int i = 0; i < this.directoryEntries.length; i++ )
            {
                element.appendChild( this.directoryEntries[ i ].getElementNode( document ) );
            }
        }
    }

    public java.util.List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory,
            String location, String objectType )
    {
        java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
        _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
        // Every entry gets the same location with ".directoryEntries" appended and no index, so
        // "dir" gives "dir.directoryEntries" for each.
        for( int i = 0; this.directoryEntries != null && i < this.directoryEntries.length; i++ )
        {
            addToResults( criterion, analyserFactory, _results, this.directoryEntries[ i ], location
                    + ".directoryEntries", objectType );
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

    public KernelDirectoryEntry[] getDirectoryEntries()
    {
        return directoryEntries;
    }

    public void setDirectoryEntries( KernelDirectoryEntry directoryEntries[] )
    {
        this.directoryEntries = directoryEntries;
    }

    public IKernelDirectoryEntry[] getIDirectoryEntries()
    {
        return getDirectoryEntries();
    }

    public KernelDirectoryEntry[] newDirectoryEntries( int size )
    {
        // All slots of the new array are null until the caller fills them.
        this.directoryEntries = new KernelDirectoryEntry[ size ];
        return this.directoryEntries;
    }

    public void addDirectoryEntrie( KernelDirectoryEntry directoryEntrie )
    {
        // Grows by copying into an array one longer: with two entries the new length is 3 and the
        // argument lands at index 2. A null array becomes a one-slot array.
        KernelDirectoryEntry newArray[];
        if( this.directoryEntries == null )
        {
            newArray = new KernelDirectoryEntry[ 1 ];
        }
        else
        {
            newArray = new KernelDirectoryEntry[ this.directoryEntries.length + 1 ];
            System.arraycopy( this.directoryEntries, 0, newArray, 0, this.directoryEntries.length );
        }
        this.directoryEntries = newArray;
        this.directoryEntries[ this.directoryEntries.length - 1 ] = directoryEntrie;
    }

    public KernelDirectoryEntry getDirectoryEntrie( int index )
    {
        return ( directoryEntries[ index ] );
    }

    public IKernelDirectoryEntry getIDirectoryEntrie( int index )
    {
        return getDirectoryEntrie( index );
    }

    public void removeDirectoryEntrie( KernelDirectoryEntry directoryEntrie )
    {
        java.util.Vector<KernelDirectoryEntry> directoryEntriesV = new java.util.Vector<KernelDirectoryEntry>();
        if( this.directoryEntries != null )
        {
            for( int i = 0; i < directoryEntries.length; i++ )
            {
                directoryEntriesV.addElement( this.directoryEntries[ i ] );
            }
        }
        // Drops only the first element equal under the inherited equals. If none matches, the
        // array is rebuilt unchanged, and a null array becomes an empty one.
        directoryEntriesV.remove( directoryEntrie );
        this.directoryEntries = new KernelDirectoryEntry[ 0 ];
        this.directoryEntries = directoryEntriesV.toArray( this.directoryEntries );
    }

    public void setDirectoryEntrie( int index, KernelDirectoryEntry directoryEntrie )
    {
        this.directoryEntries[ index ] = directoryEntrie;
    }

    public int getNumberDirectoryEntries()
    {
        return ( directoryEntries != null ) ? directoryEntries.length : 0;
    }

}
