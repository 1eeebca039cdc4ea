/*
 * Models a message-digest definition with no stored fields, leaving serialisation, reference
 * search, equality and hashing to Definition. Its one addition is the script-visible instance
 * method name digest, which is added to a static set at class load. esHasInstanceMethod checks
 * that set before asking the superclass, while the empty class-method set leaves esHasClassMethod
 * to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTMessageDigest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTMessageDigest
    extends Definition
    implements IGTMessageDigest
{

    public GTMessageDigest()
    {
    }

    /**
     * The node and converter are not read; the implicit superclass no-arg constructor runs, so
     * this matches new GTMessageDigest().
     */
    public GTMessageDigest( Node node, Converter converter )
    {
    }

    @Override
    public String getTypeName()
    {
        return "GTMessageDigest";
    }

    public void copyFrom( Object sourceAsObject )
    {
    }

    /**
     * The copy carries exactly what copyFrom transfers.
     */
    public GTMessageDigest cloneShallow()
    {
        GTMessageDigest copiedObject = new GTMessageDigest();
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
        // The superclass receives false for localeWritten regardless of the argument.
        super.addElements( sb, false );
    }

    public Node getElementNode( Document doc )
    {
        Element e = doc.createElement( "GTMessageDigest" );

        getElementContents( doc, e );

        return e;
    }

    /**
     * Left empty and without a super call, so getElementNode yields a bare GTMessageDigest
     * element.
     */
    protected void getElementContents( Document doc, Element e )
    {

    }

    @Override
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType )
    {
        // A new list of the superclass's references; this type adds none.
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

    private static final String esClassname = "GTMessageDigest";

    public static String getESClassname()
    {
        return "GTMessageDigest";
    }

    private static final Set esClassMethodParams = new HashSet();

    @Override
    public boolean esHasClassMethod( String methodName_ )
    {
        return esClassMethodParams.contains( methodName_ ) || super.esHasClassMethod( methodName_ );
    }


    /**
     * Must stay above the static block that fills it, since static initializers run in textual
     * order.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMdigestString = "digest";
    /**
     * The String hash of the name, computed once at class load.
     */
    public static final int esIMdigestHash = esIMdigestString.hashCode();

    static
    {
        esInstanceMethodParams.add( esIMdigestString );
    }

    @Override
    public boolean esHasInstanceMethod( String methodName_ )
    {
        // 'digest' answers true here; any other name is left to the superclass.
        return esInstanceMethodParams.contains( methodName_ ) || super.esHasInstanceMethod( methodName_ );
    }

}
