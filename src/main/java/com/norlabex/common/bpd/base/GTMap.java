/*
 * Models a map definition with no fields of its own, leaving XML output, reference search,
 * equality and hashing to Definition. Its main content is the set of script-visible instance
 * method names: clear, containsKey, get, isEmpty, keys, put, putAll, remove, size and values. Each
 * is stored with its String hash in public constants and added to a static set when the class
 * loads. esHasInstanceMethod checks that set before deferring to the superclass, while the empty
 * class-method set leaves esHasClassMethod to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTMap
    extends Definition
    implements IGTMap
{

    public GTMap()
    {
    }

    /**
     * The node and converter are not read; the implicit superclass no-arg constructor runs, so
     * this matches new GTMap().
     */
    public GTMap( Node node, Converter converter )
    {
    }

    @Override
    public String getTypeName()
    {
        return "GTMap";
    }

    public void copyFrom( Object sourceAsObject )
    {
    }

    /**
     * The copy carries exactly what copyFrom transfers.
     */
    public GTMap cloneShallow()
    {
        GTMap copiedObject = new GTMap();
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
        // The localeWritten argument is dropped and false is passed to the superclass.
        super.addElements( sb, false );
    }

    public Node getElementNode( Document doc )
    {
        // The element is named after the type; the empty getElementContents below leaves it
        // without attributes or children.
        Element e = doc.createElement( "GTMap" );

        getElementContents( doc, e );

        return e;
    }

    protected void getElementContents( Document doc, Element e )
    {

    }

    @Override
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType )
    {
        // Returns a new list of the superclass's references; this type adds none of its own.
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

    private static final String esClassname = "GTMap";

    public static String getESClassname()
    {
        return "GTMap";
    }

    /**
     * Never filled, so class-method lookups rest on the superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    @Override
    public boolean esHasClassMethod( String methodName_ )
    {
        return esClassMethodParams.contains( methodName_ ) || super.esHasClassMethod( methodName_ );
    }


    /**
     * Must stay declared above the static blocks that add to it, since static initializers run in
     * textual order.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMclearString = "clear";
    /**
     * The String hash of the name, computed once at class load; the nine pairs below follow the
     * same pattern.
     */
    public static final int esIMclearHash = esIMclearString.hashCode();

    static
    {
        esInstanceMethodParams.add( esIMclearString );
    }

    public static final String esIMcontainsKeyString = "containsKey";
    public static final int esIMcontainsKeyHash;

    static
    {
        esIMcontainsKeyHash = esIMcontainsKeyString.hashCode();
        esInstanceMethodParams.add( esIMcontainsKeyString );
    }

    public static final String esIMgetString = "get";
    public static final int esIMgetHash;

    static
    {
        esIMgetHash = esIMgetString.hashCode();
        esInstanceMethodParams.add( esIMgetString );
    }

    public static final String esIMisEmptyString = "isEmpty";
    public static final int esIMisEmptyHash;

    static
    {
        esIMisEmptyHash = esIMisEmptyString.hashCode();
        esInstanceMethodParams.add( esIMisEmptyString );
    }

    public static final String esIMkeysString = "keys";
    public static final int esIMkeysHash;

    static
    {
        esIMkeysHash = esIMkeysString.hashCode();
        esInstanceMethodParams.add( esIMkeysString );
    }

    public static final String esIMputString = "put";
    public static final int esIMputHash;

    static
    {
        esIMputHash = esIMputString.hashCode();
        esInstanceMethodParams.add( esIMputString );
    }

    public static final String esIMputAllString = "putAll";
    public static final int esIMputAllHash;

    static
    {
        esIMputAllHash = esIMputAllString.hashCode();
        esInstanceMethodParams.add( esIMputAllString );
    }

    public static final String esIMremoveString = "remove";
    public static final int esIMremoveHash;

    static
    {
        esIMremoveHash = esIMremoveString.hashCode();
        esInstanceMethodParams.add( esIMremoveString );
    }

    public static final String esIMsizeString = "size";
    public static final int esIMsizeHash;

    static
    {
        esIMsizeHash = esIMsizeString.hashCode();
        esInstanceMethodParams.add( esIMsizeString );
    }

    public static final String esIMvaluesString = "values";
    public static final int esIMvaluesHash;

    static
    {
        esIMvaluesHash = esIMvaluesString.hashCode();
        esInstanceMethodParams.add( esIMvaluesString );
    }


    @Override
    public boolean esHasInstanceMethod( String methodName_ )
    {
        // A registered name such as 'put' answers true immediately; an unregistered one such as
        // 'entrySet' depends on super.esHasInstanceMethod.
        return esInstanceMethodParams.contains( methodName_ ) || super.esHasInstanceMethod( methodName_ );
    }

}
