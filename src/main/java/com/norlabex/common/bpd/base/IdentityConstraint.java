/*
 * Security constraint that carries one optional IdentityDefinitionReference naming the identity it
 * applies to. The DOM constructor walks the element's children, converting each once through the
 * Converter with results cached on the node, and keeps the last IdentityDefinitionReference found.
 * The reference is then written after the superclass content in both the string and DOM forms,
 * shared by copyFrom and searched under .identity.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIdentityConstraint;
import com.norlabex.common.bpd.interfaces.IIdentityDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model element for an IdentityConstraint.
 *  Identity constraint
 */
public class IdentityConstraint extends SecurityConstraint implements IIdentityConstraint
{

    /*
     *  ********************* Sub-element data members *********************
     */
    private IdentityDefinitionReference identity = null;

    /**
     * Constructor
     */
    public IdentityConstraint()
    {
        super();
    }

    /**
     * Constructor
     */
    public IdentityConstraint(Node _element, Converter _converter)
    {
        super(_element, _converter);

        // Names ending in _loc and DOM names beginning with #, such as #text and #comment, are
        // skipped before any conversion.
        for (Node _child = _element.getFirstChild();_child != null;_child = _child.getNextSibling())
        {
            String _name = _child.getNodeName();
            if (_name.endsWith("_loc") || _name.charAt(0) == '#')
            {
                continue;
            }

            // A cached conversion is reused; otherwise elementToObject runs and its result, even
            // null, is handed to putConverted.
            Object _result = getConverted(_child);
            if (_result == null)
            {
                _result = _converter.elementToObject(_name, _child);
                putConverted(_child, _result);
            }
            // Without a top-level match the child is retried as a nested name, e.g. identity
            // becomes IdentityConstraint$identity.
            if (_result == null || !(_result instanceof Definition))
            {
    // Nested elements are looked up by owner class name and $
                _name = "IdentityConstraint" + "$" + _name;
                if (_result == null)
                {
                    _result = _converter.elementToNestedObject(this, IdentityConstraint.class, _name, _child);
                    putConverted(_child, _result);
                }
            }
            // Later matching children overwrite earlier ones; other results are not stored.
            if (_result instanceof IdentityDefinitionReference)
            {
                identity = (IdentityDefinitionReference)_result;
            }
        }
    }

    public String getTypeName()
    {
        return "IdentityConstraint";
    }

    public void copyFrom(Object _source)
    {
        super.copyFrom(_source);
        // The cast throws ClassCastException for any other source type, and the reference object
        // itself is shared with the source.
        IdentityConstraint _from = (IdentityConstraint)_source;
        identity = _from.identity;
    }

    public IdentityConstraint cloneShallow()
    {
        // The clone therefore shares its identity reference with the original.
        IdentityConstraint _result = new IdentityConstraint();
        _result.copyFrom(this);
        return _result;
    }

    protected void addAttributes(StringBuffer _result)
    {
        super.addAttributes(_result);
    }

    protected void addElements(StringBuffer _result, boolean localeWritten)
    {
        // localeWritten is dropped and the superclass always gets false; identity is written after
        // the superclass content.
        super.addElements(_result, false);
        addElement(_result, identity);
    }

    public Node getElementNode(Document document)
    {
        Element _node = document.createElement("IdentityConstraint");
        getElementContents(document, _node);
        return _node;
    }

    protected void getElementContents(Document document, Element _node)
    {
        super.getElementContents(document, _node);
        // A null identity writes no child node.
        if (identity != null)
        {
            _node.appendChild(identity.getElementNode(document));
        }
    }

    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _analyserFactory,
            String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criteria, _analyserFactory, location, objectType));
        // Identity references are found under location plus .identity, e.g. c1 gives c1.identity.
        addToResults(_criteria, _analyserFactory, _results, identity, location + ".identity", objectType);
        return _results;
    }

    public boolean equals(Object _object)
    {
        // identity takes no part in equality or hash.
        return super.equals(_object);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * @return  Returns the identity.
     */
    public IdentityDefinitionReference getIdentity()
    {
        return identity;
    }

    /**
     * @param _identity  The identity to set.
     */
    public void setIdentity(IdentityDefinitionReference _identity)
    {
        identity = _identity;
    }
    
    /**
     * Get the identity.
     *
     * @return Returns the identity.
     */
    public IIdentityDefinitionReference getIIdentity()
    {
        return getIdentity();
    }
    }
