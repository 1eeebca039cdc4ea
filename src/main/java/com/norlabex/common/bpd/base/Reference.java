package com.norlabex.common.bpd.base;

import com.norlabex.common.util.logging.ShipsLog;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A Reference is an abstract class used in SHIPS XML files to reference another object.
 * Reference specifies the name of the Referenceable it should reference within the given type.
 *
 */
public abstract class Reference extends Definition
{
    private static final long serialVersionUID = -4532812684004151971L;
    // Import
    public Reference()
    {

    }

    /**
     * Only the "name" attribute is read. If it is missing, name stays null and getObject will not
     * try a lookup.
     */
    public Reference(Node iNode, Converter iConveter)
    {
        NamedNodeMap _nnm = iNode.getAttributes();
        Node _tempName = null;
                
        _tempName = _nnm.getNamedItem("name");
        if (_tempName != null)
            name = _tempName.getNodeValue();
    }

    public void copyFrom(Object iObject)
    {
        Reference copiedObject = (Reference)iObject;
        
        name = copiedObject.name;
        // The resolved target is copied along with the name, so the copy points at the same object
        // without a new lookup.
        object = copiedObject.object;
    }

    protected void addAttributes(StringBuffer iSB)
    {
        super.addAttributes(iSB);

        addAttribute(iSB, "name", name);
    }

    //----------------------------------------------------------------------------
    // Export
    public Node getElementNode(Document iDocument)
    {
        // Create a new Element under the argument Element
        Element _n = iDocument.createElement("Reference");

        getElementContents(iDocument, _n);

        return _n;
    }

    protected void getElementContents(Document iDocument, Element iE)
    {
        // A null name produces no attribute at all, rather than an empty one.
        if (name != null)
        {
            iE.setAttribute("name", name + "");
        }
    }


    //--------------------------------------------------------------------------
    // Property: ("name", String)
    static public final String esIFnameString = "name";

    static public final int esIFnameHash = esIFnameString.hashCode();

    private String name;
    
    public final String getName()
    {
        return name;
    }
    
    public final void setName(String iName)
    {
        name = iName;
    }
    //--------------------------------------------------------------------------

    // property: object
    protected Object object;
    
     
    // This makes sure that if the name field is set after the object has been referenced
    // but before it is acessed (e.g. by a calculation in a properties window) that
    // we still return the correct object
    public Object getObject()
    {
        // A lookup runs only while nothing is resolved and the name is qualified, that is, it
        // contains a dot. An unqualified name returns whatever was set, which may be null.
        if(object == null && this.name != null && name.indexOf('.') > -1)
        {
            Object _obj = Locator.getInstance().findQualifiedObject(name);
            if(_obj == null)
            {
                // A failed lookup is not remembered, so every later call searches again and logs
                // this warning again.
                ShipsLog.out.asWarning("REF000", name, "Reference [{0}] not found!");
            }
            else
            {
                setObject(_obj);
            }
        }
        return object;
    }
    
    public void setObject(Object iObject)
    {
        object = iObject;
    }

    public String toString()
    {
        return "Reference " + getClass().getName() + ":" + getName();
    }

}
