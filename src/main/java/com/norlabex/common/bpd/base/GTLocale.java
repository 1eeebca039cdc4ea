/*
 * Models a locale definition with no fields of its own; construction, copying, XML output,
 * reference search, equality and hashing add nothing beyond Definition. It declares the names
 * CURRENT, FORM, QUESTION, WHENEVER and SPELLING with their String hashes, but puts none of them
 * in either lookup set. As a result, esHasClassMethod and esHasInstanceMethod answer only as the
 * superclass does.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTLocale;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTLocale
    extends Definition
    implements IGTLocale
{

    public GTLocale()
    {
    }

    /**
     * The node and converter are not read; the implicit superclass no-arg constructor runs, so
     * this matches new GTLocale().
     */
    public GTLocale( Node node, Converter converter )
    {
    }

    @Override
    public String getTypeName()
    {
        return "GTLocale";
    }

    public void copyFrom( Object sourceAsObject )
    {
    }

    /**
     * The copy carries exactly what copyFrom transfers.
     */
    public GTLocale cloneShallow()
    {
        GTLocale copiedObject = new GTLocale();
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
        Element e = doc.createElement( "GTLocale" );

        getElementContents( doc, e );

        return e;
    }

    /**
     * Left empty and without a super call, so getElementNode yields a bare GTLocale element.
     */
    protected void getElementContents( Document doc, Element e )
    {

    }

    @Override
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType )
    {
        // A new list holding the superclass's references, so callers may change it freely.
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

    private static final String esClassname = "GTLocale";

    public static String getESClassname()
    {
        return "GTLocale";
    }

    /**
     * Never filled, so class-method lookups fall through to the superclass.
     */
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

    public static final String esCFCURRENTString = "CURRENT";
    /**
     * The String hash of the name, computed once at class load; the four pairs below follow the
     * same pattern.
     */
    public static final int esCFCURRENTHash = esCFCURRENTString.hashCode();

    public static final String esCFFORMString = "FORM";
    public static final int esCFFORMHash = esCFFORMString.hashCode();

    public static final String esCFQUESTIONString = "QUESTION";
    public static final int esCFQUESTIONHash = esCFQUESTIONString.hashCode();

    public static final String esCFWHENEVERString = "WHENEVER";
    public static final int esCFWHENEVERHash = esCFWHENEVERString.hashCode();

    public static final String esCFSPELLINGString = "SPELLING";
    public static final int esCFSPELLINGHash = esCFSPELLINGString.hashCode();

    @Override
    public boolean esHasInstanceMethod( String methodName_ )
    {
        // With the set empty, the left test is false for every name, so the result is exactly
        // super.esHasInstanceMethod(methodName_).
        return esInstanceMethodParams.contains( methodName_ ) || super.esHasInstanceMethod( methodName_ );
    }

}
