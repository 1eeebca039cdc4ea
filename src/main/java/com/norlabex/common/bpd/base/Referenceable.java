package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IReferenceable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * All SHIPS objects stored in models are <code>Referenceables</code>.
 * Among other things this class is used in the RDE when attempting
 * to find the location of an object using the "Find Object (F2)" menu item.
 * </p>
 * <p>
 * <code>Referenceables</code> have names which uniquely identify
 * them within a certain scope.  Many <code>Defintions</code> derive
 * from <code>Referenceable</code>, however framework elements such
 * as <code>Strategy</code> and <code>Rules</code> are not
 * actually subclasses of <code>Referenceable</code>.
 * </p>
 *
 */
public class Referenceable extends Definition implements Loadable, IReferenceable
{
    private static final long serialVersionUID = -8163709060233742492L;

    private String designNotes;
    /** Because every Referenceable has a name, we use the property
        name instance of name. */
    private String name;

    // Import
    public Referenceable()
    {
    }

    /**
     * A missing attribute keeps its default. loaded becomes true only for the exact,
     * case-sensitive text "true".
     */
    public Referenceable(Node iNode, Converter iConveter)
    {
        NamedNodeMap _nnm = iNode.getAttributes();
        Node _tempDoc = null;

        _tempDoc = _nnm.getNamedItem("name");
        if (_tempDoc != null)
            name = _tempDoc.getNodeValue();

        _tempDoc = _nnm.getNamedItem("loaded");
        if (_tempDoc != null)
            loaded = _tempDoc.getNodeValue().equals("true");

        _tempDoc = _nnm.getNamedItem("designNotes");
        if (_tempDoc != null)
            designNotes = _tempDoc.getNodeValue();
    }

    /**
     * deleted and the cached toString text are not copied, so a copy starts undeleted and builds
     * its own text.
     */
    public void copyFrom(Object iObject)
    {
        Referenceable copiedObject = (Referenceable) iObject;
        deprecated = copiedObject.deprecated;
        loaded = copiedObject.loaded;
        locale = copiedObject.locale;
        name = copiedObject.name;
        // The stored hash is copied as it is, so the copy's hashCode matches the source's even if
        // that hash was cached under an earlier name.
        nameHash = copiedObject.nameHash;
        designNotes = copiedObject.designNotes;
    }

    //--------------------------------------------------------------------------
    // Property: ("name", String)
    static public final String esIFnameString = "name";

    static public final int esIFnameHash = esIFnameString.hashCode();

    /**
     * (non-Javadoc)
     * 
     * @see com.norlabex.common.bpd.interfaces.IReferenceable#getName()
     */
    public String getName()
    {
        return this.name;
    }

    public void setName(String iName)
    {
        this.name = iName;
        nameHash = 0;
    }

    private int nameHash;

    /**
     * The result is computed from the current name on every call, with -1 for no name. The field
     * set by setNameHash is not used here.
     */
    public final int getNameHash()
    {
        if (name != null)
        {
            return name.hashCode();
        }
        return -1;
    }

    /**
     * This sets the value cached by hashCode, not the value getNameHash returns.
     */
    public final void setNameHash(int iNameHash)
    {
        nameHash = iNameHash;
    }

    //--------------------------------------------------------------------------
    // Property: ("deprecated", Boolean)
    private boolean deprecated = false;

    public final boolean getDeprecated()
    {
        return deprecated;
    }

    public final void setDeprecated(boolean iDeprecated)
    {
        deprecated = iDeprecated;
    }

    //--------------------------------------------------------------------------
    // Deleted flag (for objects which may exist in the RDE but are deleted)
    private boolean deleted = false;

    public final boolean getDeleted()
    {
        return deleted;
    }

    public final void setDeleted(boolean iDeleted)
    {
        deleted = iDeleted;
    }

    //--------------------------------------------------------------------------
    // Property: ("loaded", Boolean)
    private boolean loaded = false;

    public final boolean getLoaded()
    {
        return loaded;
    }

    /**
     * This method is required by the (extension) Loadable interface
     * 
     * see com.norlabex.common.bpd.base.Loadable#setLoaded(boolean)
     */
    public void setLoaded(boolean iLoaded)
    {
        loaded = iLoaded;
    }

    //--------------------------------------------------------------------------
    // Used to match this object's name against a string iName matching
    // criterion.  If there is a match, this method returns true.
    public boolean matches(String iName)
    {
        // An unnamed or deleted object never matches. Otherwise the comparison is exact and
        // case-sensitive, and a null argument gives false.
        if (this.name == null)
        {
            return false;
        }

        if (getDeleted())
        {
            return false;
        }

        if (!name.equals(iName))
        {
            return false;
        }
        else
        {
            // Everything matches
            return true;
        }
    }

    //--------------------------------------------------------------------------

    /**
     * Locale info
     */

    public class Locale extends LocalisedData
    {
        private static final long serialVersionUID = 906689892812262176L;

        public Locale()
        {
        }

        public Locale(Node iNode, Converter iConveter)
        {
            super(iNode, iConveter);

            NamedNodeMap _nnm = iNode.getAttributes();
            Node _tempDoc = null;

            _tempDoc = _nnm.getNamedItem("locale");
            if (_tempDoc != null)
                setLocaleString(_tempDoc.getNodeValue());
        }

        //-----------------------------------------------------------------------
        // Population for Referenceable type locales
        public void populateLocale(LocalisedData iLocale)
        {
            super.populateLocale(iLocale);

            // Each variant is cast to this Locale class, so every variant must be a
            // Referenceable.Locale or a ClassCastException follows. The recursion ends at variants
            // that have no variants of their own.
            int _len = iLocale.getVariantsSize();
            // If unlocalised, return immediately
            if (_len == 0)
            {
                return;
            }
            // Populate each variant in turn
            for (int ii = 0; ii < _len; ii++)
            {
                // Cast locale to real class
                Locale _l = (Locale) iLocale;
                // Get the variant - its subclass matches
                Locale _vl = (Locale) _l.getVariant(ii);
                // Recurse
                populateLocale(_vl);
            }
        }

        //-----------------------------------------------------------------------

        public final Locale getReferenceableVariant(int iIndex)
        {
            return (Locale) getVariant(iIndex);
        }

        public final Locale matchReferenceableVariant(String iLocale)
        {
            return (Locale) matchVariant(iLocale);
        }

        //----------------------------------------------------------------------------
        // Export

        public Node getElementNode(Document iDocument)
        {
            // Create a new Element under the argument Element
            Element _n = iDocument.createElement("Locale");

            getElementContents(iDocument, _n);

            return _n;
        }

        protected void getElementContents(Document iDocument, Element iE)
        {
            if (getLocaleString() != null)
                iE.setAttribute("locale", getLocaleString());
            // Add Vars to Element
            for (int ii = 0; ii < getVariantsSize(); ii++)
            {
                iE.appendChild(getReferenceableVariant(ii).getElementNode(iDocument));
            }
        }

        /**
         * Every slot is filled with a fresh Locale, so getReferenceableVariant's cast cannot meet
         * an empty or foreign slot created here.
         */
        public void allocateVariants(int iSize)
        {
            allocateVariantArray(iSize);
            for (int ii = 0; ii < iSize; ii++)
            {
                setVariant(ii, new Locale());
            }
        }
    } // End of Locale class

    //--------------------------------------------------------------------------
    // This property holds the data to be localised
    private Locale locale;

    public final Locale getLocale()
    {
        return locale;
    }

    public final void setLocale(Locale iL)
    {
        locale = iL;
    }

    //--------------------------------------------------------------------------
    // equals() and hashCode() use the name as the unique identifier.
    @Override
    public int hashCode()
    {
        // 0 marks "not yet computed", so a name whose hash is 0 is rehashed on every call. setName
        // resets the cache, so the hash reflects the current name.
        if (nameHash == 0 && name != null)
        {
            nameHash = name.hashCode();
        }
        return nameHash;
    }

    @Override
    public boolean equals(Object iObj)
    {
        try
        {
            // Named objects are equal when their names are equal, whatever their subclasses. A
            // non-Referenceable argument is caught as a ClassCastException and gives false.
            // Unnamed objects fall back to identity.
            if (name != null && iObj != null)
            {
                return name.equals(((Referenceable) iObj).name);
            }
        }
        catch (ClassCastException cce)
        {
            return false;
        }

        return this == iObj;
    }

    //----------------------------------------------------------------------------
    // Export
    public Node getElementNode(Document iDocument)
    {
        // Create a new Element under the argument Element
        Element _n = iDocument.createElement("Referenceable");

        getElementContents(iDocument, _n);

        return _n;
    }

    protected void getElementContents(Document iDocument, Element iE)
    {
        // Add Attrs to Element
        if (name != null)
            iE.setAttribute("name", name + "");
        // designNotes is left out when null, so a reloaded object keeps null. ReferenceableTest
        // checks this.
        if (designNotes != null)
            iE.setAttribute("designNotes", designNotes + "");
        // Add Vars (LocaleReferenceable) to Element
        if (locale != null)
        {
            iE.appendChild(locale.getElementNode(iDocument));
        }
    }

    // --------------------------------------------------------------------------

    /**
     * Checks that the name of the given library entry relates to this object
     * 
     * @param iName
     *            The name to check (local name without folders etc.)
     * @return True if they refer to each other
     */
    public boolean referenceMatches(String iName)
    {
        // Unlike matches, this throws NullPointerException when the name is null.
        return !getDeleted() && getName().equals(iName);
    }
    
    // --------------------------------------------------------------------------

    String toString = null;
    /**
     * The text is built once and kept. For a class com.x.DataAdapter named "DA" it is
     * "Referenceable DataAdapter:DA", and a later setName does not change it.
     */
    public String toString()
    {
        if (toString == null)
        {
            String s = this.getClass().getName();
            s = s.substring(s.lastIndexOf('.') + 1);
            toString = "Referenceable " + s + ":" + getName();
        }
        return toString;
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#addAttributes(java.lang.StringBuffer)
     */
    protected void addAttributes(StringBuffer iSB)
    {
        super.addAttributes(iSB);

        addAttribute(iSB, "name", name);
        addAttribute(iSB, "designNotes", designNotes);
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#addElements(java.lang.StringBuffer, boolean)
     */
    protected void addElements(StringBuffer iSB, boolean iLocalisedWritten)
    {
        super.addElements(iSB, iLocalisedWritten);
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IReferenceable#getTypeName()
     */
    public String getTypeName()
    {
        return "Referenceable";
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IReferenceable#getDesignNotes()
     */
    public String getDesignNotes()
    {
        return designNotes;
    }
}
