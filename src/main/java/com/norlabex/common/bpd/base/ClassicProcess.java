package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClassicProcess;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A ProcessDefinition with one extra optional attribute, v6Name.
 */
public class ClassicProcess extends ProcessDefinition implements IClassicProcess {

    // Object content
    private String v6Name = null;                 // v6Name

    // Empty constructor
    public ClassicProcess() {
    } // ClassicProcess()

    // Construct from an element
    public ClassicProcess( Node element, Converter converter ) {
        super( element, converter );
        //Get ClassicProcess attributes
        Node attribute = null;
        // A missing v6Name attribute leaves the field null.
        NamedNodeMap attributes = element.getAttributes();
        attribute = attributes.getNamedItem( "v6Name" );
        if ( attribute != null ) { v6Name = attribute.getNodeValue(); }
    } // ClassicProcess( Node, Converter )


    // Get this element's type name
    public String getTypeName() { return "ClassicProcess"; }

    // Copy content from object, shallow copy
    public void copyFrom( Object object )
    {
        super.copyFrom( object );
        // Superclass content is copied first, then v6Name. The cast throws ClassCastException for
        // any object that is not a ClassicProcess.
        ClassicProcess fellow = (ClassicProcess) object;
        v6Name = fellow.v6Name;
    } // copyFrom( Object )


    // Clone object, shallow copy
    public ClassicProcess cloneShallow()
    {
        ClassicProcess newObject = new ClassicProcess();
        newObject.copyFrom( this );
        return newObject;
    } // cloneShallow()


    // Add element attributes to string buffer
    protected void addAttributes( StringBuffer toBuffer )
    {
        super.addAttributes( toBuffer );
        addAttribute( toBuffer, "v6Name", v6Name );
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
        Element element = document.createElement( "ClassicProcess" );
        getElementContents( document, element );
        return element;
    } // getElementNode( Document )

    // Add element's content to an element node
    protected void getElementContents( Document document, Element element )
    {
        super.getElementContents( document, element );
        // The attribute is left out when the value is null, so null is written as absent rather
        // than as text.
        if ( v6Name != null ) { element.setAttribute( "v6Name", v6Name + "" ); }
    } // getElementContents( Document, Element )


    // Fill a result list with mentions of a string
    public List<IReference> findReferences(
            ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,
            String locationPath,
            String objectType
        )
    {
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

    // v6Name
    public String getV6Name() { return v6Name; }
    public void setV6Name( String value ) { v6Name = value; }

} // ClassicProcess
