/*
 * Reads and writes a form object whose per-locale data carries an image source, held as a tree of
 * Locale variants. The XML constructor takes each child element ending in "_loc" and hands it to
 * buildLocale, which turns it and its same-named nested elements into a Locale tree.
 * populateLocale then copies unset image sources down from parents, and setLocale installs the
 * tree. getImageSource also falls back to the parent at read time, while cloneLocale copies a tree
 * by first mirroring its shape with createVariants and then filling it with copyLocaleData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IAnimateFormObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AnimateFormObject extends FormObject implements IAnimateFormObject {

	public AnimateFormObject( ) {
		super();
	}


	public AnimateFormObject( Node xmlNode, Converter persistenceManager ) {
		super( xmlNode, persistenceManager );

		for ( Node node = xmlNode.getFirstChild() ; node != null ; node = node.getNextSibling() ) {
			String nodeName = node.getNodeName();
			// The exact class-name test keeps subclasses out of this block, so for them no
			// AnimateFormObject.Locale is built or set here.
			if ( nodeName.endsWith( "_loc" ) && this.getClass().getName().equals( "com.norlabex.common.bpd.base.AnimateFormObject" ) ) {
				Locale rootLocale = (Locale)this.buildLocale( null, node, persistenceManager );
				rootLocale.populateLocale( rootLocale );
				setLocale( rootLocale );
			}
		}
	}


	/**
	 * Only direct children with the same element name as node become variants, recursively; e.g.
	 * an AnimateFormObject_loc holding two AnimateFormObject_loc children yields one Locale with
	 * two variants, and a node with no such children yields a Locale without variants.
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

		// The Locale is created before its children so each recursive result can be attached to it
		// with addVariant in document order.
		parentData = new Locale( node, converter );

		for ( int j = 0; j < childrenV.size(); j++ ) {
			parentData.addVariant( buildLocale( parentData, (Node)childrenV.elementAt( j ), converter ) );
		}

		return parentData;
	}


	/**
	 * Non-static inner class: every Locale is tied to the enclosing AnimateFormObject that created
	 * it, which is why createVariants uses AnimateFormObject.this.new.
	 */
	public class Locale extends FormObject.Locale implements Serializable, IAnimateFormObject.ILocale {

		/**
		 * Null means no value was given here; getImageSource then answers with the parent's value.
		 */
		private String imageSource;

		public Locale( ) {
		}


		public Locale( Node xmlNode, Converter converter ) {

			super( xmlNode, converter );

			NamedNodeMap attributes = xmlNode.getAttributes();
			Node node = null;

			if ( ( node = attributes.getNamedItem( "locale" ) ) != null ) {
				this.setLocaleString( node.getNodeValue() );
			}

			if ( ( node = attributes.getNamedItem( "imageSource" ) ) != null ) {
				this.imageSource = node.getNodeValue();
				// Marks the value as explicit so populateLocale leaves it alone even when it
				// equals the parent's value.
				memberSet("imageSource", true);
			}
		}


		/**
		 * Fills each variant's unset imageSource from its parent, then recurses, so values flow
		 * top-down; for root "a.png", child unset and grandchild "b.png", the child gets "a.png"
		 * and the grandchild keeps "b.png". Every variant must be an AnimateFormObject.Locale or
		 * the casts fail.
		 */
		public void populateLocale( LocalisedData rootLocale ) {
			super.populateLocale( rootLocale );

			int n = rootLocale.getVariantsSize();
			if ( n==0 )
				return;

			for ( int i=0 ; i<n ; i++ ) {
				AnimateFormObject.Locale currentLocale = (AnimateFormObject.Locale)rootLocale;
				AnimateFormObject.Locale childLocale = (AnimateFormObject.Locale)currentLocale.getVariant(i);

				if ( ! childLocale.isSet("imageSource") )
					childLocale.setImageSource( currentLocale.getImageSource() );

				// Recursing only after the child is filled lets grandchildren inherit a value the
				// child itself just inherited.
				populateLocale( childLocale );
			}
		}


		/**
		 * Gives this locale an empty variant tree of the same shape as rootLocale, which
		 * copyLocaleData needs because it reads target variants back by index.
		 */
		public void createVariants( AnimateFormObject.Locale rootLocale ) {
			int n = rootLocale.getVariantsSize();
			if ( n==0 )
				return;

			this.newVariants( n );

			for ( int i=0 ; i<n ; i++ ) {
				AnimateFormObject.Locale newChild = AnimateFormObject.this.new Locale();
				this.addVariant( newChild );
				newChild.createVariants( (AnimateFormObject.Locale)rootLocale.getVariant(i) );
			}
		}


		protected void copyLocaleData( AnimateFormObject.Locale toCopy ) {
			super.copyLocaleData( toCopy );
			
			// getImageSource returns the resolved value, so a value the source inherited from its
			// parent becomes an explicit value in the copy.
			setImageSource( toCopy.getImageSource() );

			int n = toCopy.getVariantsSize();
			for ( int i=0 ; i<n ; i++ ) {
				AnimateFormObject.Locale copyChild = (AnimateFormObject.Locale)toCopy.getVariant(i);
				AnimateFormObject.Locale giveItChild = (AnimateFormObject.Locale)getVariant(i);
				giveItChild.copyLocaleData( copyChild );
			}
		}


		public Node getElementNode(Document document) {
			// The "_loc" suffix is what the XML constructor looks for, and the same name on nested
			// variants is what buildLocale matches, so a written tree can be read back.
			Element element = document.createElement( "AnimateFormObject_loc" );
			this.getElementContents(document, element);
			return element;
		}


		protected void getElementContents(Document document, Element element) {
			super.getElementContents(document, element);
			// Only the own field is written, not an inherited value, so inheritance is kept after
			// a reload.
			if ( this.imageSource != null ) {
				element.setAttribute("imageSource", this.imageSource+"" );
			}
		}


		public final AnimateFormObject.Locale getAnimateFormObjectVariant(int index) {
			return (AnimateFormObject.Locale)this.getVariant(index);
		}

		public final AnimateFormObject.Locale matchAnimateFormObjectVariant(String localeString) {
			return (AnimateFormObject.Locale)this.matchVariant(localeString);
		}

		public final IAnimateFormObject.ILocale matchIAnimateFormObjectVariant(String localeString) {
			return matchAnimateFormObjectVariant(localeString);
		}


		public String getTypeName() {
			return "AnimateFormObject_loc";
		}


		protected void addAttributes(StringBuffer sb) {
			super.addAttributes(sb);
			addAttribute( sb, "imageSource", imageSource );
		}


		protected void addElements(StringBuffer sb, boolean localeWritten) {
			// Passes true upward whatever the caller sent.
			super.addElements(sb, true);
		}


		/**
		 * Each of the n slots gets a fresh empty Locale right after the array is allocated.
		 */
		public void allocateVariants(int n) {
			this.allocateVariantArray( n );
			for ( int i=0 ; i<n ; i++ ) {
				this.setVariant( i, new AnimateFormObject.Locale() );
			}
		}


		public List<IReference> findReferences( ISearchCriterion search,
				IAnalyserFactory analyserFactory,
				String location,
				String objectType ) {

			List<IReference> __results = new ArrayList<IReference>();

			__results.addAll( super.findReferences( search, analyserFactory, location, objectType ) );
			
			// The image source is searched as a string with the "TypeString" analyser; the value
			// passed may be inherited from the parent.
			__results.addAll( search.findReferences(
					analyserFactory.getAnalyser( "TypeString" ),
					getImageSource(),
					new ISetter() {
						// Writes into this locale's own field, so a value set through the setter
						// becomes explicit here and leaves the parent unchanged.
						public void set( String __value ){
							com.norlabex.common.bpd.base.AnimateFormObject.Locale.this.setImageSource( __value );
						}
					},
					location,
					objectType,
					"" ) );

			return __results;
		}


		/**
		 * Example: own null with parent "a.png" gives "a.png"; own "b.png" gives "b.png" whatever
		 * the parent holds; with no parent, null is returned as is.
		 */
		public String getImageSource() {
			if(parentLocalisedData != null && imageSource == null)
				return ((AnimateFormObject.Locale)parentLocalisedData).getImageSource();
			return this.imageSource;
		}
		public void setImageSource(String newImageSource) {
			this.imageSource=newImageSource;
		}

	}



	public final AnimateFormObject.Locale getAnimateFormObjectLocale() {
		return (AnimateFormObject.Locale)getLocale();
	}


	public final IAnimateFormObject.ILocale getIAnimateFormObjectLocale() {
		return (IAnimateFormObject.ILocale)getLocale();
	}


	public String getTypeName() {
		return "AnimateFormObject";
	}


	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);
	}


	protected void addElements(StringBuffer sb, boolean localeWritten) {
		super.addElements(sb, true);
		// The locale is written as an element only when localeWritten is false, while the superclass always
		// gets true.
		if ( ! localeWritten )
			addElement( sb, this.getLocale() );
	}


	public Node getElementNode(Document document) {
		Element element = document.createElement( "AnimateFormObject" );
		this.getElementContents(document, element);
		return element;
	}


	public void copyFrom( Object copyFrom ) {
		super.copyFrom( copyFrom );
	}


	public AnimateFormObject cloneShallow() {
		AnimateFormObject copy = new AnimateFormObject();
		copy.copyFrom( this );
		return copy;
	}


	/**
	 * copyLocaleData fetches target variants by index, so createVariants has to build them first;
	 * rootLocale must be an AnimateFormObject.Locale.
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

		// Only the superclass search runs; unlike Answer.findReferences, the locale's image source
		// is not searched from here.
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
