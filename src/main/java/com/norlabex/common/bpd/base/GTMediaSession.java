/*
 * Models a media session definition with no stored fields, leaving serialisation, reference
 * search, equality and hashing to Definition. It declares the name ID with its String hash but
 * registers it in neither lookup set. As a result, esHasClassMethod and esHasInstanceMethod answer
 * only as the superclass does.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTMediaSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTMediaSession
    extends Definition
    implements IGTMediaSession
{

    public GTMediaSession()
    {
    }

    /**
     * The node and converter are not read; the implicit superclass no-arg constructor runs, so
     * this matches new GTMediaSession().
     */
    public GTMediaSession( Node node, Converter converter )
    {
    }

    @Override
    public String getTypeName()
    {
        return "GTMediaSession";
    }

    public void copyFrom( Object sourceAsObject )
    {
    }

    /**
     * The copy carries exactly what copyFrom transfers.
     */
    public GTMediaSession cloneShallow()
    {
        GTMediaSession copiedObject = new GTMediaSession();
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
        // false is passed on in place of the caller's localeWritten.
        super.addElements( sb, false );
    }

    public Node getElementNode( Document doc )
    {
        Element e = doc.createElement( "GTMediaSession" );

        getElementContents( doc, e );

        return e;
    }

    /**
     * Left empty and without a super call, so getElementNode yields a bare GTMediaSession element.
     */
    protected void getElementContents( Document doc, Element e )
    {

    }

    @Override
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType )
    {
        // A new list of the superclass's references; none are added here.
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

    private static final String esClassname = "GTMediaSession";

    public static String getESClassname()
    {
        return "GTMediaSession";
    }

    private static final Set esClassMethodParams = new HashSet();

    @Override
    public boolean esHasClassMethod( String methodName_ )
    {
        return esClassMethodParams.contains( methodName_ ) || super.esHasClassMethod( methodName_ );
    }


    /**
     * Nothing is added to this set, so it stays empty.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIFIDString = "ID";
    /**
     * The String hash of the name, computed once at class load.
     */
    public static final int esIFIDHash = esIFIDString.hashCode();

    @Override
    public boolean esHasInstanceMethod( String methodName_ )
    {
        // With the set empty, the answer for every name, ID included, is
        // super.esHasInstanceMethod(methodName_).
        return esInstanceMethodParams.contains( methodName_ ) || super.esHasInstanceMethod( methodName_ );
    }

}
