/*
 * Reads and writes an answer, a referenceable object whose per-locale data carries a text and a
 * hint text in a tree of Locale variants. The XML constructor turns each child element ending in
 * "_loc" into a Locale tree through buildLocale, fills unset texts from parent variants with
 * populateLocale, and installs the tree with setLocale. The getters also fall back to the parent
 * when a field is null. findReferences searches the superclass data and then the current locale,
 * and cloneLocale copies a tree by shaping it with createVariants before copyLocaleData fills it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAnswer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Answer extends com.norlabex.common.bpd.base.Referenceable implements IAnswer {

	public Answer( ) {
		super();
	}


	public Answer( Node xmlNode, Converter persistenceManager ) {
		super( xmlNode, persistenceManager );

		for ( Node node = xmlNode.getFirstChild() ; node != null ; node = node.getNextSibling() ) {
			String nodeName = node.getNodeName();
			// Matching the exact class name keeps subclasses out of this block, so for them no
			// Answer.Locale is built or set here.
			if ( nodeName.endsWith( "_loc" ) && this.getClass().getName().equals( "com.norlabex.common.bpd.base.Answer" ) ) {
				Locale rootLocale = (Locale)this.buildLocale( null, node, persistenceManager );
				rootLocale.populateLocale( rootLocale );
				setLocale( rootLocale );
			}
		}
	}


	/**
	 * Nested elements named like node become variants, recursively; a leaf "Answer_loc" with no
	 * such children yields a Locale without variants.
	 */
	public LocalisedData buildLocale( LocalisedData parentData, Node node, Converter converter ) {

		NodeList nodeList = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector childrenV = new Vector();
		for ( int j = 0; j < nodeList.getLength(); j++ ) {
			Node childNode = nodeList.item( j );
			if ( childNode.getNodeName().equals( nodeName ) ) {
				childrenV.addElement( childNode );
			}
		}

		if ( childrenV.size() == 0 ) {
			parentData = new Locale( node, converter );
			return parentData;
		}

		parentData = new Locale( node, converter );

		for ( int j = 0; j < childrenV.size(); j++ ) {
			parentData.addVariant( buildLocale( parentData, (Node)childrenV.elementAt( j ), converter ) );
		}

		return parentData;
	}


	public class Locale extends Referenceable.Locale implements Serializable, IAnswer.ILocale {

		/**
		 * Both stay null when the attribute is absent; the getters then answer with the parent's
		 * value.
		 */
		private String text;
		private String hintText;

		public Locale( ) {
		}


		public Locale( Node xmlNode, Converter converter ) {

			super( xmlNode, converter );

			NamedNodeMap attributes = xmlNode.getAttributes();
			Node node = null;

			if ( ( node = attributes.getNamedItem( "locale" ) ) != null ) {
				this.setLocaleString( node.getNodeValue() );
			}

			if ( ( node = attributes.getNamedItem( "text" ) ) != null ) {
				this.text = node.getNodeValue();
				// The flag lets populateLocale tell an explicit value from an absent one, so it
				// leaves an explicit text alone.
				memberSet("text", true);
			}

			if ( ( node = attributes.getNamedItem( "hintText" ) ) != null ) {
				this.hintText = node.getNodeValue();
				memberSet("hintText", true);
			}
		}


		/**
		 * Works top-down over rootLocale's variants: each child missing text or hintText takes the
		 * parent's resolved value, then the child's own variants are handled. E.g. root text "Yes"
		 * with hint "Pick one", child text "Oui" and no hint: the child keeps "Oui" and gets hint
		 * "Pick one".
		 */
		public void populateLocale( LocalisedData rootLocale ) {
			super.populateLocale( rootLocale );

			int n = rootLocale.getVariantsSize();
			if ( n==0 )
				return;

			for ( int i=0 ; i<n ; i++ ) {
				Answer.Locale currentLocale = (Answer.Locale)rootLocale;
				Answer.Locale childLocale = (Answer.Locale)currentLocale.getVariant(i);

				// Each field is checked on its own, so a variant may set one and inherit the
				// other.
				if ( ! childLocale.isSet("text") )
					childLocale.setText( currentLocale.getText() );
				if ( ! childLocale.isSet("hintText") )
					childLocale.setHintText( currentLocale.getHintText() );

				populateLocale( childLocale );
			}
		}


		/**
		 * Builds an empty variant tree matching rootLocale's shape, bound to the same enclosing
		 * Answer; copyLocaleData relies on it since it reads target variants by index.
		 */
		public void createVariants( Answer.Locale rootLocale ) {
			int n = rootLocale.getVariantsSize();
			if ( n==0 )
				return;

			this.newVariants( n );

			for ( int i=0 ; i<n ; i++ ) {
				Answer.Locale newChild = Answer.this.new Locale();
				this.addVariant( newChild );
				newChild.createVariants( (Answer.Locale)rootLocale.getVariant(i) );
			}
		}


		protected void copyLocaleData( Answer.Locale toCopy ) {
			super.copyLocaleData( toCopy );
			
			// The getters resolve through the parent, so inherited values are stored as explicit
			// ones in the copy.
			setText( toCopy.getText() );
			setHintText( toCopy.getHintText() );

			int n = toCopy.getVariantsSize();
			for ( int i=0 ; i<n ; i++ ) {
				Answer.Locale copyChild = (Answer.Locale)toCopy.getVariant(i);
				Answer.Locale giveItChild = (Answer.Locale)getVariant(i);
				giveItChild.copyLocaleData( copyChild );
			}
		}


		public Node getElementNode(Document document) {
			// The name matches what buildLocale looks for in nested variants and ends with "_loc"
			// as the constructor expects, so output can be read back.
			Element element = document.createElement( "Answer_loc" );
			this.getElementContents(document, element);
			return element;
		}


		protected void getElementContents(Document document, Element element) {
			super.getElementContents(document, element);
			// Only own fields are written; inherited values stay implicit after a reload.
			if ( this.text != null ) {
				element.setAttribute("text", this.text+"" );
			}
			if ( this.hintText != null ) {
				element.setAttribute("hintText", this.hintText+"" );
			}
		}


		public final Answer.Locale getAnswerVariant(int index) {
			return (Answer.Locale)this.getVariant(index);
		}

		public final Answer.Locale matchAnswerVariant(String localeString) {
			return (Answer.Locale)this.matchVariant(localeString);
		}

		public final IAnswer.ILocale matchIAnswerVariant(String localeString) {
			return matchAnswerVariant(localeString);
		}


		public String getTypeName() {
			return "Answer_loc";
		}


		protected void addAttributes(StringBuffer sb) {
			super.addAttributes(sb);
			addAttribute( sb, "text", text );
			addAttribute( sb, "hintText", hintText );
		}


		protected void addElements(StringBuffer sb, boolean localeWritten) {
			super.addElements(sb, true);
		}


		public void allocateVariants(int n) {
			this.allocateVariantArray( n );
			for ( int i=0 ; i<n ; i++ ) {
				this.setVariant( i, new Answer.Locale() );
			}
		}


		/**
		 * Only the superclass search runs here.
		 */
		public List<IReference> findReferences( ISearchCriterion search,
				IAnalyserFactory analyserFactory,
				String location,
				String objectType ) {

			List<IReference> __results = new ArrayList<IReference>();

			__results.addAll( super.findReferences( search, analyserFactory, location, objectType ) );


			return __results;
		}


		/**
		 * With text null and a parent present the parent is asked, which may in turn ask its own
		 * parent; with no parent, null comes back.
		 */
		public String getText() {
			if(parentLocalisedData != null && text == null)
				return ((Answer.Locale)parentLocalisedData).getText();
			return this.text;
		}
		public void setText(String newText) {
			this.text=newText;
		}


		public String getHintText() {
			if(parentLocalisedData != null && hintText == null)
				return ((Answer.Locale)parentLocalisedData).getHintText();
			return this.hintText;
		}
		public void setHintText(String newHintText) {
			this.hintText=newHintText;
		}

	}



	public final Answer.Locale getAnswerLocale() {
		return (Answer.Locale)getLocale();
	}


	public final IAnswer.ILocale getIAnswerLocale() {
		return (IAnswer.ILocale)getLocale();
	}


	public String getTypeName() {
		return "Answer";
	}


	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);
	}


	protected void addElements(StringBuffer sb, boolean localeWritten) {
		// The Answer locale is appended as a child element only when the caller has not already
		// written it.
		super.addElements(sb, true);
		if ( ! localeWritten )
			addElement( sb, this.getLocale() );
	}


	public Node getElementNode(Document document) {
		Element element = document.createElement( "Answer" );
		this.getElementContents(document, element);
		return element;
	}


	public void copyFrom( Object copyFrom ) {
		super.copyFrom( copyFrom );
	}


	/**
	 * Makes an empty Answer and fills it through copyFrom, which here only delegates to the
	 * superclass.
	 */
	public Answer cloneShallow( ) {
		Answer copy = new Answer( );
		copy.copyFrom( this );
		return copy;
	}


	/**
	 * copyLocaleData reads target variants by index, so createVariants has to run first;
	 * rootLocale must be an Answer.Locale.
	 */
	public Locale cloneLocale( LocalisedData rootLocale ) {
		
		Locale newLocale = new Locale();
		newLocale .createVariants( (Locale)rootLocale );
		newLocale .copyLocaleData( (Locale)rootLocale );
		return newLocale;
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


		// A null locale adds nothing; otherwise the locale's own search results are appended after
		// the superclass ones.
		Locale __curr = getAnswerLocale();
		if(__curr != null)
			__results.addAll( __curr.findReferences( search, analyserFactory, location, objectType ) );

		return __results;
	}


	public boolean equals( Object object ) {
		return super.equals( object );
	}


	public int hashCode() {
		return super.hashCode();
	}

}
