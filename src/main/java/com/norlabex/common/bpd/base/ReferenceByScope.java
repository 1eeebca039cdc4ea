package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A ReferenceByScope is similar to a regular Reference but contains
 * an additional element specifying the "scoping type" to use when
 * looking up the object being referenced.
 *
 */
public abstract class ReferenceByScope extends Reference
{
    private static final long serialVersionUID = -5776796217751844062L;

    public ReferenceByScope()
    {

    }

    public ReferenceByScope(Node iNode, Converter iConveter)
    {
        super(iNode, iConveter);
    }

    public void copyFrom(Object iObject)
    {
        super.copyFrom(iObject);

        // super.copyFrom has already copied name and object, so if this cast fails the target is
        // left partly copied.
        ReferenceByScope copiedObject = (ReferenceByScope)iObject;
        scopingType = copiedObject.scopingType;
    }

    public Node getElementNode(Document iDocument)
    {
        // Create a new Element under the argument Element
        Element _n = iDocument.createElement("ReferenceByScope");

        getElementContents(iDocument, _n);

        return _n;
    }


    public void setObject(Object iObject)
    {
        super.setObject(iObject);
    }

    //---------------------------------------------------------------------------
    // Property: scopingType, of type TypeDefinition
    private TypeDefinition scopingType;
    public final void setScopingType(TypeDefinition iScopingType)
    {
        scopingType = iScopingType;
    }

    public final TypeDefinition getScopingType()
    {
        return scopingType;
    }
    

    /**
     * Resolution by scope runs first. If it yields nothing, or the locator is absent,
     * super.getObject can still resolve a qualified name.
     */
    public Object getObject()
    {
        if (object == null)
        {
            ILocator l = Locator.getInstance();
            if (l != null)
            {
                try
                {
                    // scopingType is passed even when null. Whatever the locator returns,
                    // including null, replaces the stored object.
                    setObject(l.findReferenceable(scopingType, this));
                }
                catch (LocatorException le)
                {
                    // A locator failure is only logged. object stays unset and the next call tries
                    // again.
                    ShipsLog.out.asError(le);
                }
            }
        }
        //Validate imported objects when getting them
        if(object instanceof Definition)
        {
            // Validation runs on every call that returns a Definition, not only on the first
            // resolution.
            if(Locator.getInstance() != null)
            {
                Locator.getInstance().validateDefinition((Definition)object);
            }
        }
        return super.getObject();
    }

    public String toString()
    {
        if (scopingType != null)
        {
            // getReferenceableType is abstract and may return null, which prints as "null".
            return "ReferenceByScope " + getReferenceableType() + ":" + getName() + " [Scope:" + scopingType + "]";
        }
        return "ReferenceByScope " + getReferenceableType() + ":" + getName() + " [no scope]";
    }

    /**
     * Checks whether the object passed in is something which can
     * be referenced via this class.
     */
    public abstract boolean canReference(Object iObject);
    

    /**
     * Gets the type of the object that this Reference is referring to.
     */
    public abstract String getReferenceableType();
    
    /**
     * Searches the referenced name with the "TypeString" analyser; a match can
     * be renamed through the supplied setter.
     */
    public List<IReference> findReferences(ISearchCriterion iCriterion, IAnalyserFactory iFactory, String iLocation, String iObjectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        // The setter renames this reference in place, so a rename made through the search result
        // changes the stored name. That name is used for the next lookup only while nothing is
        // resolved.
        _results.addAll(iCriterion.findReferences(iFactory.getAnalyser("TypeString"), getName(), new ISetter()
        {
            public void set(String iValue)
            {
                ReferenceByScope.this.setName(iValue);
            }
        }, iLocation, iObjectType, ""));
        return _results;
    }
    
    
}
