/*
 * Holds a typed reference to a GTParagraphContent object. Storage and resolution of the referenced
 * object come from ObjectDefinitionReference, and this class adds no fields of its own. It narrows
 * the base type with canReference and getReferenceableType and offers a casting getter. It is
 * serialized under the "GTParagraphContentReference" element name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTParagraphContent;
import com.norlabex.common.bpd.interfaces.IGTParagraphContentReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTParagraphContentReference extends ObjectDefinitionReference implements IGTParagraphContentReference {
	
	
	public GTParagraphContentReference()
	{
		
	}


	public GTParagraphContentReference( Node node, Converter converter )
	{
		super( node, converter );
	}


	public String getTypeName()
	{
		return "GTParagraphContentReference";
	}


	public void copyFrom( Object object )
	{
		super.copyFrom( object );
	}


	public GTParagraphContentReference cloneShallow()
	{
		GTParagraphContentReference copiedObject = new GTParagraphContentReference();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );
	}


	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		// The caller's localeWritten value is ignored; false is always passed on.
		super.addElements( buffer, false );/* Locales written by parent */
	}


	public Node getElementNode( Document document )
	{
		Element element = document.createElement( "GTParagraphContentReference" );
		getElementContents( document, element );
		return element;
	}


	protected void getElementContents( Document document, Element element )
	{
		super.getElementContents( document, element );
	}


	public List<IReference> findReferences( ISearchCriterion testCriterion, IAnalyserFactory analyserFactory, String path, String objectType )
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll( super.findReferences( testCriterion, analyserFactory, path, objectType ) ); 
		return _results;
	}

	/**
	 * The cast throws ClassCastException if the stored object is another type; canReference is the
	 * matching check.
	 */
	public final GTParagraphContent getGTParagraphContent() {
		return (GTParagraphContent) getObject();
	}

	public IGTParagraphContent getIGTParagraphContent() {
		return getGTParagraphContent();
	}


	/**
	 * instanceof makes this false for null as well as for any other type.
	 */
	public boolean canReference( Object object )
	{
		return ( object instanceof GTParagraphContent );
	}

	public String getReferenceableType()
	{
		return "GTParagraphContent";
	}
	
}
