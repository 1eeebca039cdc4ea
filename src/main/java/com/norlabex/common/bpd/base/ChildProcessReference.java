package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IChildProcess;
import com.norlabex.common.bpd.interfaces.IChildProcessReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reference whose target must be a ChildProcess. It adds no content of its own and is written as a
 * ChildProcessReference element.
 */
public class ChildProcessReference extends NavigationNodeReference implements IChildProcessReference {

    // Empty constructor
    public ChildProcessReference() {
    } // ChildProcessReference()

    // Construct from an element
    public ChildProcessReference( Node element, Converter converter ) {
        super( element, converter );
    } // ChildProcessReference( Node, Converter )


    // Get this element's type name
    public String getTypeName() { return "ChildProcessReference"; }

    // Copy content from object, shallow copy
    public void copyFrom( Object object )
    {
        super.copyFrom( object );
    } // copyFrom( Object )


    // Clone object, shallow copy
    public ChildProcessReference cloneShallow()
    {
        // Starts empty and is filled by copyFrom, so the clone shares every referenced object with
        // this one.
        ChildProcessReference newObject = new ChildProcessReference();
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
        Element element = document.createElement( "ChildProcessReference" );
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
        // Copying into a fresh list lets the caller change the result without touching the list
        // the superclass returned.
        List<IReference> _results = new ArrayList<>();
        _results.addAll( super.findReferences( criterion, analyserFactory, locationPath, objectType ) );
        return _results;
    } // findReferences( ISearchCriterion, IAnalyserFactory, String, String )


    /**
     * The cast throws ClassCastException when getObject holds anything other than a ChildProcess,
     * and it gives null when nothing is held. canReference tests for the same type.
     */
    public final ChildProcess getChildProcess() { return (ChildProcess) getObject(); }
        public IChildProcess getIChildProcess() { return getChildProcess(); }
    /**
     * Subclasses of ChildProcess are accepted. Null is rejected because instanceof is false for
     * null.
     */
    public boolean canReference( Object object ) { return object instanceof ChildProcess; }
    public String getReferenceableType() { return "ChildProcess"; }

} // ChildProcessReference
