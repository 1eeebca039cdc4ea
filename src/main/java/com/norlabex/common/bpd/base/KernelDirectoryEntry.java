/*
 * Holds the address details of one kernel: host name, RMI port, kernel name, kernel port and
 * kernel ID. The node constructor reads them from the element's attributes. copyFrom and
 * cloneShallow copy them field by field. addAttributes and getElementContents write them back, as
 * XML text and as a DOM element respectively.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IKernelDirectoryEntry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class KernelDirectoryEntry extends com.norlabex.common.bpd.implementation.ObjectDefinition
        implements IKernelDirectoryEntry
{
    private String hostname;
    /**
     * Each port stays 0 when its attribute is absent, and each string stays null.
     */
    private int rmiPort;
    private String kernelName;
    private int kernelPort;
    private String kernelID;

    public KernelDirectoryEntry()
    {
    }

    public KernelDirectoryEntry( Node node, Converter converter )
    {
        super( node, converter );
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem( "hostname" );
        if( attribute != null )
            this.hostname = attribute.getNodeValue();
        attribute = attributes.getNamedItem( "rmiPort" );
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric value, so a
        // bad port attribute stops construction.
        if( attribute != null )
            this.rmiPort = Integer.parseInt( attribute.getNodeValue() );
        attribute = attributes.getNamedItem( "kernelName" );
        if( attribute != null )
            this.kernelName = attribute.getNodeValue();
        attribute = attributes.getNamedItem( "kernelPort" );
        if( attribute != null )
            this.kernelPort = Integer.parseInt( attribute.getNodeValue() );
        attribute = attributes.getNamedItem( "kernelID" );
        if( attribute != null )
            this.kernelID = attribute.getNodeValue();
    }

    public String getTypeName()
    {
        return "KernelDirectoryEntry";
    }

    public void copyFrom( Object object )
    {
        super.copyFrom( object );
        // The cast throws ClassCastException for any other type. Strings are immutable, so sharing
        // their references ties the two objects to nothing further.
        KernelDirectoryEntry sourceObject = ( KernelDirectoryEntry )object;
        this.hostname = sourceObject.hostname;
        this.rmiPort = sourceObject.rmiPort;
        this.kernelName = sourceObject.kernelName;
        this.kernelPort = sourceObject.kernelPort;
        this.kernelID = sourceObject.kernelID;
    }

    /**
     * Superclass state reaches the copy through the same copyFrom path as for any other caller.
     */
    public KernelDirectoryEntry cloneShallow()
    {
        KernelDirectoryEntry copiedObject = new KernelDirectoryEntry();
        copiedObject.copyFrom( this );
        return copiedObject;
    }

    protected void addAttributes( java.lang.StringBuffer buffer )
    {
        super.addAttributes( buffer );
        addAttribute( buffer, "hostname", this.hostname );
        addAttribute( buffer, "rmiPort", this.rmiPort );
        addAttribute( buffer, "kernelName", this.kernelName );
        addAttribute( buffer, "kernelPort", this.kernelPort );
        addAttribute( buffer, "kernelID", this.kernelID );
    }

    protected void addElements( java.lang.StringBuffer buffer, boolean localeWritten )
    {
        // No child elements of its own; the superclass always receives false for localeWritten.
        super.addElements( buffer, false );
    }

    public Node getElementNode( Document document )
    {
        Element element = document.createElement( "KernelDirectoryEntry" );
        getElementContents( document, element );
        return element;
    }

    protected void getElementContents( Document document, Element element )
    {
        super.getElementContents( document, element );
        // A string attribute is written only when non-null, but both ports are always written. An
        // entry whose ports were never set therefore comes back with rmiPort and kernelPort of
        // "0".
        if( this.hostname != null )
            element.setAttribute( "hostname", this.hostname + "" );
        element.setAttribute( "rmiPort", this.rmiPort + "" );
        if( this.kernelName != null )
            element.setAttribute( "kernelName", this.kernelName + "" );
        element.setAttribute( "kernelPort", this.kernelPort + "" );
        if( this.kernelID != null )
            element.setAttribute( "kernelID", this.kernelID + "" );
    }

    public java.util.List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory,
            String location, String objectType )
    {
        // No field here is searched, so the result is just the superclass's references in a new
        // list.
        java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
        _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
        return _results;
    }

    public boolean equals( Object o )
    {
        // Equality and the hash code come entirely from the superclass.
        return super.equals( o );
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public String getHostname()
    {
        return hostname;
    }

    public void setHostname( String hostname )
    {
        this.hostname = hostname;
    }

    public int getRmiPort()
    {
        return rmiPort;
    }

    public void setRmiPort( int rmiPort )
    {
        this.rmiPort = rmiPort;
    }

    public String getKernelName()
    {
        return kernelName;
    }

    public void setKernelName( String kernelName )
    {
        this.kernelName = kernelName;
    }

    public int getKernelPort()
    {
        return kernelPort;
    }

    public void setKernelPort( int kernelPort )
    {
        this.kernelPort = kernelPort;
    }

    public String getKernelID()
    {
        return kernelID;
    }

    public void setKernelID( String kernelID )
    {
        this.kernelID = kernelID;
    }

}
