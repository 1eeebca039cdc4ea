/*
 * A decision node that adds no data of its own: its methods pass to DecisionNode, and it changes
 * only the type name and the element name "AnswerNode" used by getElementNode. addElements hands
 * false to the superclass whatever the caller passed, and cloneShallow makes a fresh AnswerNode
 * and fills it through copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAnswerNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AnswerNode extends com.norlabex.common.bpd.base.DecisionNode implements IAnswerNode {

	public AnswerNode( ) {
		super();
	}


	public AnswerNode( Node xmlNode, Converter persistenceManager ) {
		super( xmlNode, persistenceManager );

	}


	public String getTypeName() {
		return "AnswerNode";
	}


	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);
	}


	protected void addElements(StringBuffer sb, boolean localeWritten) {
		// The caller's flag is dropped; the superclass receives false from here.
		super.addElements(sb, false);
	}


	public Node getElementNode(Document document) {
		Element element = document.createElement( "AnswerNode" );
		this.getElementContents(document, element);
		return element;
	}


	public void copyFrom( Object copyFrom ) {
		super.copyFrom( copyFrom );
	}


	public AnswerNode cloneShallow( ) {
		// The copy is created as an AnswerNode, so the clone keeps this exact type rather than
		// that of the superclass.
		AnswerNode copy = new AnswerNode( );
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
