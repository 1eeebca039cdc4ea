/*
 * Abstract event definition that adds nothing to EventDefinition beyond its type name and the
 * element name "AnyEventDefinition"; its other methods delegate to the superclass. Since it cannot
 * be instantiated itself, cloneShallow creates the concrete class of the same simple name from the
 * implementation package and copies this object's data into it with copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAnyEventDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AnyEventDefinition extends com.norlabex.common.bpd.implementation.EventDefinition implements IAnyEventDefinition {


	public AnyEventDefinition( ) {
		super();
	}


	public AnyEventDefinition( Node xmlNode, Converter persistenceManager ) {
		super( xmlNode, persistenceManager );

	}


	public String getTypeName() {
		return "AnyEventDefinition";
	}


	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);
	}


	protected void addElements(StringBuffer sb, boolean localeWritten) {
		// The caller's flag is replaced by false on the way to the superclass.
		super.addElements(sb, false);
	}


	public Node getElementNode(Document document) {
		Element element = document.createElement( "AnyEventDefinition" );
		this.getElementContents(document, element);
		return element;
	}


	public void copyFrom( Object copyFrom ) {
		super.copyFrom( copyFrom );
	}


	public com.norlabex.common.bpd.implementation.AnyEventDefinition cloneShallow( ) {
		// The copy is the implementation class, so unless a subclass overrides cloneShallow its
		// clone comes back as that class and not as the subclass.
		com.norlabex.common.bpd.implementation.AnyEventDefinition copy = new com.norlabex.common.bpd.implementation.AnyEventDefinition();
		copy.copyFrom( this );
		return copy;
	}


	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
	}


	public List<IReference> findReferences( ISearchCriterion search,
			IAnalyserFactory analyserFactory,
			String location,
			String objectType ) {

		List<IReference> __results = new ArrayList<IReference>();

		__results.addAll( super.findReferences( search, analyserFactory, location, objectType ) );


		return __results;
	}


	public boolean equals( Object object ) {
		return super.equals( object );
	}


	public int hashCode() {
		return super.hashCode();
	}

}
