/*
 * Models a list-iterator definition that has no fields of its own. XML output, reference search,
 * equality and hashing add nothing beyond Definition. The class registers the script-visible
 * instance method names hasNext, next, hasPrevious, previous, nextIndex and previousIndex in a
 * static set when the class loads, and esHasInstanceMethod checks that set before asking the
 * superclass. The class-method set stays empty, so class-method lookups rest on the superclass
 * alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTListIterator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTListIterator
    extends Definition
    implements IGTListIterator
{

    public GTListIterator()
    {
    }

    /**
     * The node and converter are not read, and Java inserts an implicit call to the superclass
     * no-arg constructor, so the result matches new GTListIterator().
     */
    public GTListIterator( Node node, Converter converter )
    {
    }

    @Override
    public String getTypeName()
    {
        return "GTListIterator";
    }

    public void copyFrom( Object sourceAsObject )
    {
    }

    /**
     * Builds the copy through the no-arg constructor and then copyFrom, so the copy carries
     * exactly what copyFrom transfers.
     */
    public GTListIterator cloneShallow()
    {
        GTListIterator copiedObject = new GTListIterator();
        copiedObject.copyFrom( this );

        return copiedObject;
    }

    @Override
    protected void addAttributes( StringBuffer sb )
    {
        super.addAttributes( sb );
    }

    @Override
    protected void addElements( StringBuffer sb, boolean localeWritten )
    {
        // The caller's localeWritten argument is not passed on; the superclass receives false
        // whatever was given.
        super.addElements( sb, false );
    }

    /**
     * Creates an element named after the type and lets getElementContents fill it; the override
     * below adds no attributes or children and does not call the superclass.
     */
    public Node getElementNode( Document doc )
    {
        Element e = doc.createElement( "GTListIterator" );

        getElementContents( doc, e );

        return e;
    }

    protected void getElementContents( Document doc, Element e )
    {

    }

    @Override
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType )
    {
        // A new list is returned, so callers can modify it without touching the superclass's
        // result; this type adds no references of its own.
        List<IReference> _results = new ArrayList<IReference>();



        _results.addAll( super.findReferences( criterion, analyserFactory, scope, objectType ) );



        return _results;
    }

    @Override
    public boolean equals( Object o )
    {
        return super.equals( o );
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    private static final String esClassname = "GTListIterator";

    public static String getESClassname()
    {
        return "GTListIterator";
    }

    /**
     * Nothing is ever added to this set, so esHasClassMethod's answer comes entirely from the
     * superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    @Override
    public boolean esHasClassMethod( String methodName_ )
    {
        return esClassMethodParams.contains( methodName_ ) || super.esHasClassMethod( methodName_ );
    }


    /**
     * Static initializers run in textual order, so this set must stay declared above the static
     * blocks that add to it.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMhasNextString = "hasNext";
    /**
     * The String hash of the name, computed once at class load; each name-and-hash pair below
     * follows the same pattern.
     */
    public static final int esIMhasNextHash = esIMhasNextString.hashCode();

    static
    {
        esInstanceMethodParams.add( esIMhasNextString );
    }

    public static final String esIMnextString = "next";
    public static final int esIMnextHash;

    static
    {
        esIMnextHash = esIMnextString.hashCode();
        esInstanceMethodParams.add( esIMnextString );
    }

    public static final String esIMhasPreviousString = "hasPrevious";
    public static final int esIMhasPreviousHash;

    static
    {
        esIMhasPreviousHash = esIMhasPreviousString.hashCode();
        esInstanceMethodParams.add( esIMhasPreviousString );
    }

    public static final String esIMpreviousString = "previous";
    public static final int esIMpreviousHash;

    static
    {
        esIMpreviousHash = esIMpreviousString.hashCode();
        esInstanceMethodParams.add( esIMpreviousString );
    }

    public static final String esIMnextIndexString = "nextIndex";
    public static final int esIMnextIndexHash;

    static
    {
        esIMnextIndexHash = esIMnextIndexString.hashCode();
        esInstanceMethodParams.add( esIMnextIndexString );
    }

    public static final String esIMpreviousIndexString = "previousIndex";
    public static final int esIMpreviousIndexHash;

    static
    {
        esIMpreviousIndexHash = esIMpreviousIndexString.hashCode();
        esInstanceMethodParams.add( esIMpreviousIndexString );
    }

    @Override
    public boolean esHasInstanceMethod( String methodName_ )
    {
        // A name registered above answers true without consulting the superclass: 'next' is true
        // here, while 'remove' depends on super.esHasInstanceMethod.
        return esInstanceMethodParams.contains( methodName_ ) || super.esHasInstanceMethod( methodName_ );
    }

}
