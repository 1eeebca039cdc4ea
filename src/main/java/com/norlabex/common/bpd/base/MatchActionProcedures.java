package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMatchActionProcedures;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Element definitions.
 *
 */

public class MatchActionProcedures extends com.norlabex.common.bpd.base.MatchActionProcedureList
    implements IMatchActionProcedures
{

    /**
     * Default constructor.
     */
    public MatchActionProcedures()
    {
    }

    /**
     * Constructor from an XML DOM Node that converts itself into an object.
     * @param node the XML DOM Node.
     * @param converter used when converting inner elements.
     */
    public MatchActionProcedures(Node node, Converter converter)
    {
        // All child parsing happens in the superclass. Nested lookups there still use the
        // MatchActionProcedureList prefix and class.
        super( node, converter );
    }

    /**
     * Get the type name used in I/O
     * @return the type name.
     */
    public java.lang.String getTypeName()
    {
        return "MatchActionProcedures";
    }

    /**
     * Copies the content fields from one object to another.
     * @param object  object to copy.
     */
    public void copyFrom( Object object )
    {
        super.copyFrom( object );

    }

    /**
     * Makes a shallow copy of this object; the copy shares its member
     * array with this one.
     * @return the new copied object.
     */
    public MatchActionProcedures cloneShallow()
    {
        // Returns this subclass type. The inherited copyFrom cast accepts it because it extends
        // MatchActionProcedureList.
        MatchActionProcedures copiedObject = new MatchActionProcedures();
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
    } /* addElements() */

    public Node getElementNode( Document doc )
    {
        // Only the element tag differs from the superclass; the children are still written by the
        // superclass contents.
        Element result = doc.createElement( "MatchActionProcedures" );
        getElementContents( doc, result );

        return result;
    }

    protected void getElementContents( Document doc, Element element )
    {
        super.getElementContents( doc, element );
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
        // Adds nothing beyond the inherited results, which already include the procedures.
        _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );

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

}
