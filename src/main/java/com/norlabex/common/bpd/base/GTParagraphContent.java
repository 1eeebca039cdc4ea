/*
 * Models paragraph content read from an XML DOM element. The DOM constructor reads a "url"
 * attribute and builds a locale tree from each child whose name ends in "_loc". It converts each
 * other element child through the Converter and keeps those that come out as GTParagraphObject as
 * ordered entries. The inner Locale holds per-locale textContent and falls back to its parent
 * locale when unset. The object is written out either to a StringBuffer through addAttributes and
 * addElements, or to DOM nodes through getElementNode and getElementContents. A static block fills
 * a set of script-callable instance method names, which esHasInstanceMethod checks before asking
 * the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTParagraphContent;
import com.norlabex.common.bpd.interfaces.IGTParagraphObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GTParagraphContent extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTParagraphContent {
	/**
	 * Stays null after the no-arg constructor, but the DOM constructor always leaves it non-null,
	 * possibly empty; the accessors below null-check it.
	 */
	private GTParagraphObject[] paragraphEntries;
	private String url;
	private static final String esClassname = "GTParagraphContent";


	public GTParagraphContent()
	{

	}

	/**
	 * Walks direct children in document order, so the entry order in the array matches the XML
	 * order.
	 */
	public GTParagraphContent( Node node, Converter converter )
	{
		super( node, converter );
		NamedNodeMap attributes = node.getAttributes();
		
		Node nItem = null;
		nItem = attributes.getNamedItem( "url" );
		if( nItem != null ) {
			url = nItem.getNodeValue(); 
		}
		
		Vector paragraphEntriesV = new Vector();
		paragraphEntries = new GTParagraphObject[0];
		Node child = node.getFirstChild();
		while( child != null ) {
			String cName = child.getNodeName();

			if( cName.endsWith( "_loc" ) )
			{
				// This exact class-name test means a subclass calling this constructor skips
				// locale building here, while "_loc" children are skipped either way.
				if( getClass().getName().equals( "com.norlabex.common.bpd.base.GTParagraphContent" ) )
				{
					// buildLocale returns the root of a Locale tree, and populateLocale then
					// pushes the root's textContent down into variants that lack their own.
					Locale locale = (Locale) buildLocale( null, child, converter );
					locale.populateLocale( locale );
					setLocale( locale );
				}
				child = child.getNextSibling();
				continue;
				
			}
			
			// DOM names starting with '#' are non-element nodes such as #text and #comment, which
			// carry no entry.
			if( cName.charAt( 0 ) == '#' )
			{
				child = child.getNextSibling();				
				continue;
				
			}
			// A child already converted once is reused from the cache instead of being converted
			// again.
			Object cf = getConverted( child );

			if( cf == null )
			{
				cf = converter.elementToObject( cName, child );
				putConverted( child, cf );
			}
			boolean isDef = true;
			if( cf == null || !( cf instanceof Definition ) )
			{
				isDef = false;
			}
			// Only when plain conversion gave null is a nested lookup tried, under the prefixed
			// name; for example child "Foo" is retried as "GTParagraphContent$Foo". A non-null
			// result that is not a Definition is kept as is.
			if( !isDef )
			{
				cName = "GTParagraphContent$" + cName;
				if( cf == null )
				{
					cf = converter.elementToNestedObject( this, GTParagraphContent.class, cName, child );
					putConverted( child, cf );
				}

			}

			// Results of any other type, and nulls, are dropped without error.
			if( cf != null && cf instanceof GTParagraphObject )
			{

				paragraphEntriesV.addElement( (GTParagraphObject) cf );

			}

			child = child.getNextSibling();
		}
		
		// Passing the typed zero-length array makes toArray return a GTParagraphObject[] of the
		// exact size.
		paragraphEntries = (GTParagraphObject[]) paragraphEntriesV.toArray( paragraphEntries );
	}


	/**
	 * Builds one Locale per element and recurses into direct children with the same node name as
	 * variants. For example, an en element holding one nested en_GB element of that name gives an
	 * en Locale with one variant. The incoming topLocale is overwritten, not read.
	 */
	public LocalisedData buildLocale( LocalisedData topLocale, Node node, Converter converter )
	{
		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector childrenV = new Vector();
		for( int i = 0; i < children.getLength(); i++ )
		{
			Node child = children.item( i );
			if( child.getNodeName().equals( nodeName ) )
				childrenV.addElement( child );
		}

		if( childrenV.size() == 0 )
		{
			topLocale = new Locale( node, converter );
			return topLocale;
		}

		topLocale = new Locale( node, converter );
		for( int j = 0; j < childrenV.size(); j++ )
			topLocale.addVariant( buildLocale( topLocale, (Node) childrenV.elementAt( j ), converter ) );

		return topLocale;
	}


	public class Locale extends com.norlabex.common.bpd.implementation.ObjectDefinition.Locale implements Serializable, IGTParagraphContent.ILocale {
		/**
		 * Null means "inherit from the parent locale" (see getTextContent).
		 */
		private String textContent;


		public Locale() {}


		public Locale( org.w3c.dom.Node node, Converter converter )
		{
			super( node, converter );
			NamedNodeMap attributes = node.getAttributes();
			
			Node nItem = null;
			nItem = attributes.getNamedItem( "locale" );	
			if( nItem != null ) {
				setLocaleString( nItem.getNodeValue() ); 
			}
			nItem = attributes.getNamedItem( "textContent" );	
			if( nItem != null ) {
				textContent = nItem.getNodeValue(); 
				// Marking the member as set is what populateLocale checks through isSet, so an
				// explicit attribute is never overwritten by inherited text.
				memberSet( "textContent", true );
			}
		}


		/**
		 * The argument is cast to this Locale type, so it must be one. Each variant not explicitly
		 * set takes its parent's text, and the walk then recurses so deeper variants inherit in
		 * turn.
		 */
		public void populateLocale( com.norlabex.common.bpd.base.LocalisedData topLocale )
		{
			super.populateLocale( topLocale );
			int len = topLocale.getVariantsSize();
			if( len == 0 )
				return;

			for( int i = 0; i < len; i++ )
			{
				Locale tLocale = (Locale) topLocale;
				Locale vLocale = (Locale) tLocale.getVariant( i );
				if( !vLocale.isSet( "textContent" ) )
					vLocale.setTextContent( tLocale.getTextContent() );

				populateLocale( vLocale );
			}
		}


		/**
		 * Rebuilds only the shape of fromLocale's variant tree with empty Locales. It must run
		 * before copyLocaleData, which reads getVariant(i) on this tree by index.
		 */
		public void createVariants( Locale fromLocale )
		{
			int len = fromLocale.getVariantsSize();
			if( len == 0 )
				return;

			newVariants( len );
			for( int i = 0; i < len; i++ )
			{
				Locale newLocale = new Locale();
				addVariant( newLocale );
				newLocale.createVariants( (Locale) fromLocale.getVariant( i ) );
			}
		}


		/**
		 * Walks both trees in parallel by index, so this tree needs at least as many variants at
		 * each level as fromLocale.
		 */
		protected void copyLocaleData( Locale fromLocale )
		{
			super.copyLocaleData( (com.norlabex.common.bpd.implementation.ObjectDefinition.Locale) fromLocale );
			// getTextContent may return text inherited from fromLocale's parent, which then
			// becomes this locale's own value.
			setTextContent( fromLocale.getTextContent() );

			int len = fromLocale.getVariantsSize();
			for( int i = 0; i < len; i++ )
			{
				Locale fromVariantLocale = (Locale) fromLocale.getVariant( i );
				Locale toVariantLocale = (Locale) getVariant( i );
				toVariantLocale.copyLocaleData( fromVariantLocale );
			}
		}


		public org.w3c.dom.Node getElementNode( org.w3c.dom.Document document )
		{
			org.w3c.dom.Element element = document.createElement( "GTParagraphContent_loc" );
			getElementContents( document, element );
			return element;
		}


		protected void getElementContents( org.w3c.dom.Document document, org.w3c.dom.Element element )
		{
			super.getElementContents( document, element );
			if( textContent != null )
				element.setAttribute( "textContent", textContent + "" );

		}


		public final Locale getGTParagraphContentVariant( int n ) {
			return (Locale) getVariant( n );
		}

		public final Locale matchGTParagraphContentVariant( String locString ) {
			return (Locale) matchVariant( locString );
		}

		public final IGTParagraphContent.ILocale matchIGTParagraphContentVariant( final String locString ) {
			return matchGTParagraphContentVariant( locString );
		}

		public String getTypeName()
		{
			return "GTParagraphContent_loc";
		}

		protected void addAttributes( StringBuffer buffer )
		{
			super.addAttributes( buffer );
			addAttribute( buffer, "textContent", textContent );
		}

		protected void addElements( StringBuffer buffer, boolean localeWritten ) {
			// Passing true keeps the superclass from writing a locale element nested inside a
			// locale.
			super.addElements( buffer, true );/* Locales never have nested locale data */
		}


		/**
		 * Each of the n slots gets a fresh empty Locale, so no slot is left null.
		 */
		public void allocateVariants( int n )
		{
			allocateVariantArray( n );
			for( int i = 0; i < n; i++ )
				setVariant( i, new Locale() );

		}


		public List<IReference> findReferences( ISearchCriterion testCriterion, IAnalyserFactory analyserFactory, String path, String objectType )
		{
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll( super.findReferences( testCriterion, analyserFactory, path, objectType ) ); 
			return _results;
		}

		/**
		 * Resolves up the parent chain. For example, a root with "Hello" and a variant with null
		 * makes the variant return "Hello"; a root with null returns null.
		 */
		public String getTextContent() {
			if( parentLocalisedData != null )
			{
				if( textContent == null )
					return ((Locale) parentLocalisedData).getTextContent();

			}
			return textContent;
		}


		public void setTextContent( final String textContent ) {
			this.textContent = textContent;
		}

	}


	public final Locale getGTParagraphContentLocale()
	{
		return (Locale) getLocale();
	}

	public final IGTParagraphContent.ILocale getIGTParagraphContentLocale() {
		return (IGTParagraphContent.ILocale) getLocale();
	}


	/**
	 * Builds the empty variant structure first, then copies data into it; the reverse order would
	 * index variants that do not exist yet.
	 */
	public Locale cloneLocale( LocalisedData fromLocale )
	{
		Locale toLocale = new Locale();
		toLocale.createVariants( (Locale) fromLocale );
		toLocale.copyLocaleData( (Locale) fromLocale );
		return toLocale;
	}

	public String getTypeName()
	{
		return "GTParagraphContent";
	}


	/**
	 * Source and copy share the same paragraphEntries array, so setParagraphEntrie on one is seen
	 * by the other.
	 */
	public void copyFrom( Object object )
	{
		super.copyFrom( object );
		GTParagraphContent sourceObject = (GTParagraphContent) object;
		paragraphEntries = sourceObject.paragraphEntries;
		url = sourceObject.url;
	}


	public GTParagraphContent cloneShallow()
	{
		GTParagraphContent copiedObject = new GTParagraphContent();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );
		addAttribute( buffer, "url", url );
	}


	/**
	 * Passes true so the superclass writes no locale. This level writes the entries, then the
	 * locale after them, only when the caller has not already written it.
	 */
	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		super.addElements( buffer, true );/* Locales written by this level */

		addArrayOfElements( buffer, paragraphEntries );

		if( ( !localeWritten ) )
			addElement( buffer, getLocale() );

	}


	public Node getElementNode( Document document )
	{
		Element element = document.createElement( "GTParagraphContent" );
		getElementContents( document, element );
		return element;
	}


	/**
	 * Entries are appended as child elements in array order, and url is written only when
	 * non-null.
	 */
	protected void getElementContents( Document document, Element element )
	{
		super.getElementContents( document, element );
		if( paragraphEntries != null )
			for( int i = 0; i < paragraphEntries.length; i++ )
				element.appendChild( paragraphEntries[i].getElementNode( document ) );

		if( url != null )
			element.setAttribute( "url", url + "" );

	}


	public GTParagraphObject[] getParagraphEntries()
	{
		return paragraphEntries;
	}


	public void setParagraphEntries( GTParagraphObject[] paragraphEntries )
	{
		this.paragraphEntries = paragraphEntries;
	}


	public IGTParagraphObject[] getIParagraphEntries() {
		return getParagraphEntries();
	}


	/**
	 * Replaces the current entries with an array of n null slots for the caller to fill.
	 */
	public GTParagraphObject[] newParagraphEntries( int n )
	{
		paragraphEntries = new GTParagraphObject[n];
		return paragraphEntries;
	}


	/**
	 * Grows the array by exactly one each call. For example, with two entries a three-slot array
	 * is made, both are copied, and the new item goes into index 2.
	 */
	public void addParagraphEntrie( GTParagraphObject paragraphEntrie )
	{

		GTParagraphObject[] newArray;
		if( paragraphEntries == null )
			newArray = new GTParagraphObject[1];
		else
		{
			newArray = new GTParagraphObject[paragraphEntries.length + 1];
			System.arraycopy( paragraphEntries, 0, newArray, 0, paragraphEntries.length );
		}

		paragraphEntries = newArray;
		paragraphEntries[paragraphEntries.length - 1] = paragraphEntrie;
	}


	public GTParagraphObject getParagraphEntrie( int n )
	{
		return paragraphEntries[n];
	}


	public IGTParagraphObject getIParagraphEntrie( int n ) {
		return getParagraphEntrie( n );
	}


	/**
	 * Vector.remove drops only the first element equal to the argument. The result is always a
	 * non-null array, even if entries were null before.
	 */
	public void removeParagraphEntrie( GTParagraphObject paragraphEntrie )
	{
		Vector paragraphEntriesV = new Vector();
		if( paragraphEntries != null )
			for( int i = 0; i < paragraphEntries.length; i++ )
				paragraphEntriesV.addElement( paragraphEntries[i] );

		paragraphEntriesV.remove( paragraphEntrie );
		paragraphEntries = new GTParagraphObject[0];
		paragraphEntries = (GTParagraphObject[]) paragraphEntriesV.toArray( paragraphEntries );
	}


	/**
	 * A null array or an index outside 0..length-1 throws, since the array is never grown here.
	 */
	public void setParagraphEntrie( int n, GTParagraphObject paragraphEntrie )
	{
		paragraphEntries[n] = paragraphEntrie;
	}


	public int getNumberParagraphEntries()
	{
		return paragraphEntries != null ? paragraphEntries.length : 0;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	/**
	 * Each entry is searched with ".paragraphEntries" appended to the path, after the superclass
	 * results.
	 */
	public List<IReference> findReferences( ISearchCriterion testCriterion, IAnalyserFactory analyserFactory, String path, String objectType )
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll( super.findReferences( testCriterion, analyserFactory, path, objectType ) ); 
		if( paragraphEntries != null )
			for( int i = 0; i < paragraphEntries.length; i++ ) {
					addToResults( testCriterion, analyserFactory, _results, paragraphEntries[i], path+".paragraphEntries", objectType );
			}
		return _results;
	}

	public boolean equals( final Object o ) {
		return super.equals( o ); 
	}
	
	public int hashCode() {
		return super.hashCode();
	}

	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Nothing adds to this set, so esHasClassMethod is answered by the superclass alone.
	 */
	private static final Set esClassMethodParams = new HashSet();
	public boolean esHasClassMethod( final String methodName ) {
		return esClassMethodParams.contains( methodName ) || super.esHasClassMethod( methodName );
	}
	/**
	 * Filled by the static block at the end of the class; the set is created first because static
	 * initializers run in textual order.
	 */
	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esIMsetUrlString = "setUrl";
	public boolean esHasInstanceMethod( final String methodName ) {
		return esInstanceMethodParams.contains( methodName ) || super.esHasInstanceMethod( methodName );
	}

	/**
	 * Each name's String.hashCode is stored next to it, so the name and its hash are both
	 * available as constants.
	 */
	public static final int esIMsetUrlHash = esIMsetUrlString.hashCode();
	public static final String esIMgetUrlString = "getUrl";
	public static final int esIMgetUrlHash = esIMgetUrlString.hashCode();
	public static final String esIMsetTextString = "setText";
	public static final int esIMsetTextHash = esIMsetTextString.hashCode();
	public static final String esIMgetTextString = "getText";
	public static final int esIMgetTextHash = esIMgetTextString.hashCode();
	public static final String esIMputParagraphObjectString = "putParagraphObject";
	public static final int esIMputParagraphObjectHash = esIMputParagraphObjectString.hashCode();
	public static final String esIMremoveParagraphObjectString = "removeParagraphObject";
	public static final int esIMremoveParagraphObjectHash = esIMremoveParagraphObjectString.hashCode();
	public static final String esIMgetParagraphObjectString = "getParagraphObject";
	public static final int esIMgetParagraphObjectHash = esIMgetParagraphObjectString.hashCode();
	public static final String esIMappendTextString = "appendText";
	public static final int esIMappendTextHash = esIMappendTextString.hashCode();
	public static final String esIMappendParagraphObjectString = "appendParagraphObject";
	public static final int esIMappendParagraphObjectHash = esIMappendParagraphObjectString.hashCode();
	static {
		esInstanceMethodParams.add( "setUrl" );
		esInstanceMethodParams.add( "getUrl" );
		esInstanceMethodParams.add( "setText" );
		esInstanceMethodParams.add( "getText" );
		esInstanceMethodParams.add( "putParagraphObject" );
		esInstanceMethodParams.add( "removeParagraphObject" );
		esInstanceMethodParams.add( "getParagraphObject" );
		esInstanceMethodParams.add( "appendText" );
		esInstanceMethodParams.add( "appendParagraphObject" );
	}
}
