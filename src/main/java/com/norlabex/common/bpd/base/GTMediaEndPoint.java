/*
 * Models a media end-point definition with no stored fields, leaving serialisation, reference
 * search, equality and hashing to Definition. It declares the names uri and type with their String
 * hashes, but registers neither in a lookup set. As a result, esHasClassMethod and
 * esHasInstanceMethod defer entirely to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTMediaEndPoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTMediaEndPoint
    extends Definition
    implements IGTMediaEndPoint
{

    public GTMediaEndPoint()
    {
    }

    /**
     * The node and converter are not read; the implicit superclass no-arg constructor runs, so
     * this matches new GTMediaEndPoint().
     */
    public GTMediaEndPoint( Node node, Converter converter )
    {
    }

    @Override
    public String getTypeName()
    {
        return "GTMediaEndPoint";
    }

    public void copyFrom( Object sourceAsObject )
    {
    }

    /**
     * The copy carries exactly what copyFrom transfers.
     */
    public GTMediaEndPoint cloneShallow()
    {
        GTMediaEndPoint copiedObject = new GTMediaEndPoint();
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
        // The superclass receives false for localeWritten whatever was passed.
        super.addElements( sb, false );
    }

    public Node getElementNode( Document doc )
    {
        Element e = doc.createElement( "GTMediaEndPoint" );

        getElementContents( doc, e );

        return e;
    }

    /**
     * Left empty and without a super call, so getElementNode yields a bare GTMediaEndPoint
     * element.
     */
    protected void getElementContents( Document doc, Element e )
    {

    }

    @Override
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType )
    {
        // A new list holding only the superclass's references.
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

    private static final String esClassname = "GTMediaEndPoint";

    public static String getESClassname()
    {
        return "GTMediaEndPoint";
    }

    private static final Set esClassMethodParams = new HashSet();

    @Override
    public boolean esHasClassMethod( String methodName_ )
    {
        return esClassMethodParams.contains( methodName_ ) || super.esHasClassMethod( methodName_ );
    }


    /**
     * No static block fills this set, so it stays empty.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIFuriString = "uri";
    /**
     * The String hash of the name, computed once at class load; neither this name nor type is
     * added to a set.
     */
    public static final int esIFuriHash = esIFuriString.hashCode();

    public static final String esIFtypeString = "type";
    public static final int esIFtypeHash = esIFtypeString.hashCode();

    @Override
    public boolean esHasInstanceMethod( String methodName_ )
    {
        // With the set empty, the result is exactly super.esHasInstanceMethod(methodName_),
        // including for 'uri' and 'type'.
        return esInstanceMethodParams.contains( methodName_ ) || super.esHasInstanceMethod( methodName_ );
    }

}
