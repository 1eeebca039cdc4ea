package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClassicScript;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A RemoteObject that changes only its type name and element tag. All content handling is the
 * superclass's.
 */
public class ClassicScript extends RemoteObject implements IClassicScript {

    // Empty constructor
    public ClassicScript() {
    } // ClassicScript()

    // Construct from an element
    public ClassicScript( Node element, Converter converter ) {
        super( element, converter );
    } // ClassicScript( Node, Converter )


    // Get this element's type name
    public String getTypeName() { return "ClassicScript"; }

    // Copy content from object, shallow copy
    public void copyFrom( Object object )
    {
        super.copyFrom( object );
    } // copyFrom( Object )


    // Clone object, shallow copy
    public ClassicScript cloneShallow()
    {
        // Starts empty and is filled by copyFrom, so the clone shares the superclass's content.
        ClassicScript newObject = new ClassicScript();
        newObject.copyFrom( this );
        return newObject;
    } // cloneShallow()


    // Add element attributes to string buffer
    protected void addAttributes( StringBuffer toBuffer )
    {
        super.addAttributes( toBuffer );
    } // addAttributes( StringBuffer )


    // Add element element children to string buffer
    protected void addElements( StringBuffer toBuffer, boolean localeWritten )
    {
        super.addElements( toBuffer, false );
    } // addElements( StringBuffer, boolean )

    // Get this element's content as a node
    public Node getElementNode( Document document )
    {
        // The tag name is the same string that getTypeName returns.
        Element element = document.createElement( "ClassicScript" );
        getElementContents( document, element );
        return element;
    } // getElementNode( Document )

    // Add element's content to an element node
    protected void getElementContents( Document document, Element element )
    {
        super.getElementContents( document, element );
    } // getElementContents( Document, Element )


    // Fill a result list with mentions of a string
    public List<IReference> findReferences(
            ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,
            String locationPath,
            String objectType
        )
    {
        // A fresh list, so the caller may change the result without affecting the superclass's
        // list.
        List<IReference> _results = new ArrayList<>();
        _results.addAll( super.findReferences( criterion, analyserFactory, locationPath, objectType ) );
        return _results;
    } // findReferences( ISearchCriterion, IAnalyserFactory, String, String )


    /**
     * equals and hashCode both come from the superclass, which keeps them consistent with each
     * other.
     */
    @Override
    public boolean equals(Object o) {
       return  super.equals(o);
    }

    @Override
    public int hashCode() {
        return  super.hashCode();
   }

} // ClassicScript
