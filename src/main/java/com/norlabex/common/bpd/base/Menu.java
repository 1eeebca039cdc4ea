package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IMenu;
import com.norlabex.common.bpd.interfaces.IMenuItem;
import com.norlabex.common.bpd.interfaces.IViewDefinitionReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Element definitions.
 *
 */

public abstract class Menu extends com.norlabex.common.bpd.base.DataComponent
    implements IMenu
{

    /*
     * Variable declarations
     */
    private MenuItem[] staticMenuItems;
    private ViewDefinitionReference viewDefinition;

    /**
     * Default constructor.
     */
    public Menu()
    {
    }

    /**
     * Constructor from an XML DOM Node that converts itself into an object.
     * @param node the XML DOM Node.
     * @param converter used when converting inner elements.
     */
    public Menu(Node node, Converter converter)
    {
        // The superclass parses its own part first. Children it already converted are found
        // through getConverted instead of being converted again.
        super( node, converter );
        Node child;
        Object obj;
        String name;

        /* Start collection vectors that are used in the constructor. */
        Vector staticMenuItemsV = new Vector();

        /* Start with an empty array. */
        this.staticMenuItems = new MenuItem[ 0 ];

        for ( child = node.getFirstChild(); child != null; child = child.getNextSibling() )
        {
            name = child.getNodeName();

            // Locale data is built only when the runtime class is exactly Menu; otherwise the
            // `_loc` entry is skipped.
            if ( name.endsWith( "_loc" ) )
            {
                // This is a locale construct.  Creates the locale data object.
                if ( this.getClass().getName().equals( "com.norlabex.common.bpd.base.Menu" ) )
                {
                    Menu.Locale tLoc = (Menu.Locale)buildLocale( null, child, converter );
                    // Fills unset attributes of every variant from its parent before the locale is
                    // stored.
                    tLoc.populateLocale( tLoc );
                    this.setLocale( tLoc );
                }
                continue;
            }
            if ( name.charAt( 0 ) == '#' )
            {
                /* Comments are skipped. */
                continue;
            }

            /* If the object was already converted (e.g. inherited), don't redo the conversion here. */
            obj = getConverted( child );
            if ( obj == null )
            {
                /* For plain converters, create the object and record it as converted. */
                obj = converter.elementToObject( name, child );
                putConverted( child, obj );
            }
            if ( (obj == null) || (!(obj instanceof Definition)) )
            {
                /* Prepend the nested object containing class name.  If the object has not yet been converted,  we convert it and record it as converted. */
                name = "Menu$" + name;
                if ( obj == null )
                {
                    obj = converter.elementToNestedObject( this, Menu.class, name, child );
                    putConverted( child, obj );
                }
            }
            // Only MenuItem results become static items; viewDefinition is never read from XML
            // here.
            if ( obj instanceof MenuItem )
            {
                staticMenuItemsV.addElement( obj );
            }
        }

        /* Finally set the values of the real arrays. */
        this.staticMenuItems = (MenuItem[])staticMenuItemsV.toArray( this.staticMenuItems );
    }

    /**
     * Recursively analyse the locale section of the Node passed in and
     * build up the locale structure of LocalisedData objects.
     */
    public LocalisedData buildLocale( LocalisedData tloc, Node top, Converter converter )
    {
        NodeList children = top.getChildNodes();
        String topName = top.getNodeName();
        Vector childrenV = new Vector();

        for ( int i = 0; i < children.getLength(); i++ )
        {
            Node child = children.item( i );
            // Only direct children with the same name as the locale element count as its variants.
            if ( child.getNodeName().equals( topName ) )
            {
                childrenV.addElement( child );
            }
        }
        if ( childrenV.size() == 0 )
        {
            tloc = new Menu.Locale( top, converter );
        }
        else
        {
            tloc = new Menu.Locale( top, converter );
            for ( int i = 0; i < childrenV.size(); i++ )
            {
                // Each matching child becomes a variant, built recursively. A `Menu_loc` holding
                // two `Menu_loc` children yields a locale with two variants.
                tloc.addVariant( buildLocale( tloc, (Node)childrenV.elementAt( i ), converter ) );
            }
        }
        return tloc;
    }

    /**
     * Get the type name used in I/O
     * @return the type name.
     */
    public java.lang.String getTypeName()
    {
        return "Menu";
    }

    /**
     * Copies the content fields from one object to another.
     * @param object  object to copy.
     */
    public void copyFrom( Object object )
    {
        super.copyFrom( object );
        Menu sourceObject = (Menu)object;
        // Both the array and the view definition are shared by reference with the source.
        this.staticMenuItems = sourceObject.staticMenuItems;
        this.viewDefinition = sourceObject.viewDefinition;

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
        // true stops the superclass writing the locale, so it is written after the static items,
        // and only if the caller has not written it.
        super.addElements( buff, true );
        addArrayOfElements( buff, staticMenuItems );
        if ( !localeWritten )
        {
            addElement( buff, getLocale() );
        }
    } /* addElements() */

    public Node getElementNode( Document doc )
    {
        Element result = doc.createElement( "Menu" );
        getElementContents( doc, result );

        return result;
    }

    protected void getElementContents( Document doc, Element element )
    {
        super.getElementContents( doc, element );
        if ( staticMenuItems != null )
        {
            for ( int i = 0; i < staticMenuItems.length; i++ )
            {
                // Every slot must be filled; a null left by newStaticMenuItems fails here.
                element.appendChild( staticMenuItems[ i ].getElementNode( doc ) );
            }
        }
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
        _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );

        // staticMenuItems may be null here, as in getElementContents.
        for ( int i = 0; staticMenuItems != null && i < staticMenuItems.length; ++i )
        {
            addToResults( criterion, analyserFactory, _results, staticMenuItems[i], location + ".staticMenuItems", objectType );
        }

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

    /**
     * Locale children specialisation.
     *
     */

    public class Locale extends com.norlabex.common.bpd.base.EventComponent.Locale
        implements Serializable, IMenu.ILocale
    {

        /*
         * Variable declarations
         */
        private String imageSource;
        private String label;

        /**
         * Default constructor.
         */
        public Locale()
        {
            super();
        }

        /**
         * Constructor from an XML DOM Node that converts itself into an object.
         * @param node the XML DOM Node.
         * @param converter used when converting inner elements.
         */
        public Locale(Node node, Converter converter)
        {
            super( node, converter );
            NamedNodeMap attrs = node.getAttributes();
            Node item = null;

            item = attrs.getNamedItem( "locale" );
            if ( item != null )
                this.setLocaleString( item.getNodeValue() );
            item = attrs.getNamedItem( "imageSource" );
            if ( item != null )
            {
                imageSource = item.getNodeValue();
                // Marks the attribute as explicit, so populateLocale will not overwrite it with
                // the parent's value.
                memberSet( "imageSource", true );
            }
            item = attrs.getNamedItem( "label" );
            if ( item != null )
            {
                label = item.getNodeValue();
                memberSet( "label", true );
            }
        }

        /**
         * Populate the contents of all components of this empty Locale
         * from their top locale settings.  i.e. so everything
         * is fully defined.
         * @param tLoc the LocalData object containing the locale settings
         * from the top locale level.
         */
        public void populateLocale( LocalisedData tLoc )
        {
            super.populateLocale( tLoc );
            int len = tLoc.getVariantsSize();
            if ( len == 0 )
            {
                return;
            }
            for ( int i = 0; i < len; i++ )
            {
                // tLoc must be a Menu.Locale whenever it has variants, or this cast throws.
                Locale tLocale = (Locale)tLoc;
                Locale vLocale = (Locale)tLocale.getVariant( i );
                // Variants inherit only attributes they did not set themselves. The recursive call
                // then pushes values down to deeper variants.
                if ( !vLocale.isSet( "imageSource" ) )
                {
                    vLocale.setImageSource( tLocale.getImageSource() );
                }
                if ( !vLocale.isSet( "label" ) )
                {
                    vLocale.setLabel( tLocale.getLabel() );
                }
                populateLocale( vLocale );
            }
        }

        /**
         * Create the minimal structure needed for this locale section
         * given the structure of another object's locale section.  The contents
         * of this structure is left blank.
         * @param fLocale the locale data structure from which to copy the structure.
         */
        public void createVariants( Locale fLocale )
        {
            Locale nfLocale;
            int len = fLocale.getVariantsSize();
            if ( len == 0 )
            {
                return;
            }
            this.newVariants( len );
            for ( int i = 0; i < len; i++ )
            {
                Locale newLocale = new Locale();
                this.addVariant( newLocale );
                nfLocale = (Locale)fLocale.getVariant( i );
                // Mirrors the variant tree shape only; attribute values stay unset.
                newLocale.createVariants( nfLocale );
            }
        }

        /**
         * Copies the contents of the components of this locale structure
         * from the passed in structure.
         * <br>Note: it is assumed that this and the passed in locale structure
         * are identical in structure.  Without this assumption, the copy is
         * undefined.
         * @param fLocale the structure to copy from.
         */
        protected void copyLocaleData( Locale fLocale )
        {
            Locale tfLocale;
            Locale tLocale;

            super.copyLocaleData( fLocale );
            // The getters may return inherited values, so the copy holds them as its own explicit
            // values.
            this.setImageSource( fLocale.getImageSource() );
            this.setLabel( fLocale.getLabel() );
            int len = fLocale.getVariantsSize();
            for ( int i = 0; i < len; i++ )
            {
                tfLocale = (Locale)fLocale.getVariant( i );
                // Assumes this locale has at least as many variants as fLocale, as createVariants
                // builds.
                tLocale = (Locale)this.getVariant( i );
                tLocale.copyLocaleData( tfLocale );
            }
        }

        public Node getElementNode( Document doc )
        {
            Element result = doc.createElement( "Menu_loc" );
            getElementContents( doc, result );

            return result;
        }

        protected void getElementContents( Document doc, Element element )
        {
            super.getElementContents( doc, element );
            if ( imageSource != null )
            {
                element.setAttribute( "imageSource", imageSource + "" );
            }
            if ( label != null )
            {
                element.setAttribute( "label", label + "" );
            }
        }

        public final Locale getMenuVariant( int idx )
        {
            return (Locale)getVariant( idx );
        }

        public final Locale matchMenuVariant( java.lang.String localeCode )
        {
            return (Locale)matchVariant( localeCode );
        }

        public final IMenu.ILocale matchIMenuVariant(String localeCode1)
        {
            return matchMenuVariant( localeCode1 );
        }

        /**
         * Get the type name used in I/O
         * @return the type name.
         */
        public java.lang.String getTypeName()
        {
            return "Menu_loc";
        }

        protected void addAttributes( StringBuffer buff )
        {
            super.addAttributes( buff );
            // Raw fields are written rather than getters, so inherited values are not repeated on
            // variant elements.
            addAttribute( buff, "imageSource", imageSource );
            addAttribute( buff, "label", label );
        }

        /**
         * Adds all elements to the XML buffer.
         * @param buff XML buffer to add attributes to.
         * @param localeWritten attribute indicating whether the locale was written.
         */
        protected void addElements( StringBuffer buff, boolean localeWritten )
        {
            super.addElements( buff, true );
        } /* addElements() */

        /**
         * Allocates variants of specified size in the Locale class and sets
         * each variant to an empty instance of the Locale class.
         * @param _size  the user specified full size of the variants.
         */
        public void allocateVariants( int _size )
        {
            allocateVariantArray( _size );
            for( int i = 0; i < _size; i++ )
            {
                // Every slot gets a fresh empty Locale, so no slot is left null.
                setVariant( i, new Locale() );
            }
        }

        /**
         * Finds references to the criterion.  The result is a concatenation
         * of this object's direct references added to all child's child references.
         * @param criterion  the search criterion in use.
         * @param analyserFactory supplies the analysers used in the search.
         * @param location name identifying where in the definition the object lives.
         * @param objectType  the object type passed on to the search.
         */
        public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
        {
            ArrayList<IReference> _results = new ArrayList<IReference>();
            _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );

            // Searches the effective value, which may be inherited. A replacement through the
            // setter becomes explicit on this locale.
            _results.addAll( criterion.findReferences( analyserFactory.getAnalyser( "TypeString" ), getImageSource(), new ISetter()
            {
                public void set( String newValue )
                {
                    setImageSource( newValue );
                }
            }, location, objectType, "" ) );
            _results.addAll( criterion.findReferences( analyserFactory.getAnalyser( "TypeLabel" ), getLabel(), new ISetter()
            {
                public void set( String newValue )
                {
                    setLabel( newValue );
                }
            }, location, objectType, "" ) );

            return _results;
        }

        /*
         * Getter and Setter routines for the list of elements and XML attributes.
         */

        /**
         * Get imageSource field.
         * @return the field value.
         */
        public String getImageSource()
        {
            // A null value means "inherit": the getter walks up parent locales until one is set.
            // Setting null restores inheritance.
            if ( this.parentLocalisedData != null && this.imageSource == null )
            {
                return ((Locale)this.parentLocalisedData).getImageSource();
            }
            return this.imageSource;
        }

        /**
         * Set the imageSource field.
         * @param _imageSource  The value to set.
         */
        public void setImageSource( String _imageSource )
        {
            this.imageSource = _imageSource;
        }

        /**
         * Get label field.
         * @return the field value.
         */
        public String getLabel()
        {
            if ( this.parentLocalisedData != null && this.label == null )
            {
                return ((Locale)this.parentLocalisedData).getLabel();
            }
            return this.label;
        }

        /**
         * Set the label field.
         * @param _label  The value to set.
         */
        public void setLabel( String _label )
        {
            this.label = _label;
        }

    }

    /*
     * Getter and Setter routines for the list of elements and XML attributes.
     */

    public final Locale getMenuLocale()
    {
        // Throws ClassCastException if the stored locale is not a Menu.Locale.
        return (Locale)getLocale();
    }

    public final IMenu.ILocale getIMenuLocale()
    {
        return (IMenu.ILocale)getLocale();
    }

    /**
     * Creates an exact copy of the Locale structure and its contents.
     * @param fLocale structure to copy from.
     * @return the new structure built from fLocale.
     */
    public Locale cloneLocale( LocalisedData fLocale )
    {
        Locale newLocale = new Locale();
        // Variants must exist before copyLocaleData, which walks both structures in parallel.
        // Reversing these steps fails on the first variant.
        newLocale.createVariants( (Locale)fLocale );
        newLocale.copyLocaleData( (Locale)fLocale );
        return newLocale;
    }

    /**
     * Get members of the StaticMenuItems class.
     * @return the members of this list.
     */
    public MenuItem[] getStaticMenuItems()
    {
        return this.staticMenuItems;
    }

    /**
     * Sets the entire list of members of the StaticMenuItems class.
     * @param _staticMenuItems  what to set the list to.
     */
    public void setStaticMenuItems( MenuItem[] _staticMenuItems )
    {
        this.staticMenuItems = _staticMenuItems;
    }

	/**
	 * Returns the entire list of members of the StaticMenuItems class.
	 * @return the same result as getStaticMenuItems() but in the interface form of the data.
	 */
	public IMenuItem[] getIStaticMenuItems()
	{
	    return (IMenuItem[])this.getStaticMenuItems();
	}

    /**
     * Allocates members of the StaticMenuItems class.
     * @param _count  the number of members to allocate.
     * @return newly allocated members.
     */
    public MenuItem[] newStaticMenuItems( int _count )
    {
        this.staticMenuItems = new MenuItem[ _count ];
        return staticMenuItems;
    }

    /**
     * Adds a new member to the StaticMenuItems class.
     * @param staticMenuItems  the member to add.
     */
    public void addStaticMenuItem( MenuItem staticMenuItems )
    {
        MenuItem[] _staticMenuItems;
        if ( this.staticMenuItems == null )
        {
            _staticMenuItems = new MenuItem[ 1 ];
        }
        else
        {
            // Each add copies the whole array: 2 items become a new array of 3, with the new item
            // at index 2.
            _staticMenuItems = new MenuItem[ this.staticMenuItems.length + 1 ];
            System.arraycopy( this.staticMenuItems, 0, _staticMenuItems, 0, this.staticMenuItems.length );
        }
        this.staticMenuItems = _staticMenuItems;
        this.staticMenuItems[ this.staticMenuItems.length - 1 ] = staticMenuItems;
    }

    /**
     * Gets an individual member by position index from the StaticMenuItems class.
     * @param _index the position index.
     * @return the member.
     */
    public MenuItem getStaticMenuItem( int _index )
    {
        return this.staticMenuItems[ _index ];
    }

	/**
	 * Gets an individual member by position index from the StaticMenuItems class.
	 * @param _index the position index.
	 * @return the same result as getStaticMenuItem() but in the interface form of the data.
	 */
	public IMenuItem getIStaticMenuItem( int _index )
	{
	    return (IMenuItem)getStaticMenuItem( _index );
	}

    /**
     * Removes a member from the StaticMenuItems class.
     * @param staticMenuItems  the member to remove.
     */
    public void removeStaticMenuItem( MenuItem staticMenuItems )
    {
        Vector staticMenuItemsV = new Vector();
        if ( this.staticMenuItems != null )
        {
            for ( int i = 0; i < this.staticMenuItems.length; ++i )
            {
                staticMenuItemsV.addElement( this.staticMenuItems[ i ] );
            }
        }
        // Removes only the first element equal to the argument; a null array becomes an empty one.
        staticMenuItemsV.remove( staticMenuItems );

        /* Rebuild the array without the removed value. */
        this.staticMenuItems = new MenuItem[ 0 ];
        this.staticMenuItems = (MenuItem[])staticMenuItemsV.toArray( this.staticMenuItems );
    }

    /**
     * Assigns a member into the StaticMenuItems class at position indexed by _index.
     * @param _index the position index.
     * @param staticMenuItems  the member.
     */
    public void setStaticMenuItem( int _index, MenuItem staticMenuItems )
    {
        // Does not grow the array; the index must already exist.
        this.staticMenuItems[ _index ] = staticMenuItems;
    }

    /**
     * Determine the number of members of the StaticMenuItems class.
     * @return the number of members.
     */
    public int getNumberStaticMenuItems()
    {
        return this.staticMenuItems != null ? this.staticMenuItems.length : 0;
    }

    /**
     * Get viewDefinition field.
     * @return the field value.
     */
    public ViewDefinitionReference getViewDefinition()
    {
        return this.viewDefinition;
    }

    /**
     * Set the viewDefinition field.
     * @param _viewDefinition  The value to set.
     */
    public void setViewDefinition( ViewDefinitionReference _viewDefinition )
    {
        this.viewDefinition = _viewDefinition;
    }

	/**
	 * Returns the viewDefinition field.
	 * @return the same result as getViewDefinition() but in the interface form of the data.
	 */
	public IViewDefinitionReference getIViewDefinition()
	{
	    return (IViewDefinitionReference)this.getViewDefinition();
	}
}
