/*
 * Groups ApplicationServer definitions read from a DOM element and keeps them in an array in
 * document order. Each server comes from either the converter's general mapping or its nested
 * mapping, and only ApplicationServer results are kept. The array can be serialised as text or as
 * nested DOM elements, searched by passing each server to addToResults, and edited through add,
 * remove, set and index accessors. The constructor never leaves the array null, but the setters
 * can. copyFrom shares the array with the source object.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IApplicationServer;
import com.norlabex.common.bpd.interfaces.IApplicationServersDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Java class for ApplicationServersDescriptor element declaration.
 * 
 */
public class ApplicationServersDescriptor
    extends TypeDefinition implements IApplicationServersDescriptor
{

    /**
     * Each ApplicationServer child in document order; empty, not null, after the constructor,
     * though setApplicationServers may set null.
     */
    private ApplicationServer[] applicationServers;

    /**
     * default constructor
     * 
     */
    public ApplicationServersDescriptor() {
    }

    /**
     * constructor
     * 
     * @param node
     * @param converter
     */
    public ApplicationServersDescriptor(final Node node,
                    final Converter converter) {
        super(node, converter);
        // copy nested elements
        Vector<ApplicationServer> applicationServersV =
            new Vector<ApplicationServer>();
        // The typed target for toArray: with no servers found this same zero-length array is
        // returned, otherwise a new one sized to the vector.
        this.applicationServers = new ApplicationServer[0];
        for (Node childNode = node.getFirstChild(); childNode != null;
                        childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // DOM names text, comment and CDATA nodes with a leading '#', e.g. "#text" for
            // whitespace, so these and "_loc" tags are skipped.
            if (nodeName.endsWith("_loc") || (nodeName.charAt(0) == '#')) {
                // localization tag or comment : ignored
                continue;
            }
            // Reuses an object already converted for this node; a new conversion is cached so
            // later lookups get the same object.
            Object nodeObject = this.getConverted(childNode);
            if (nodeObject == null) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                this.putConverted(childNode, nodeObject);
            }
            // For a null or non-Definition result the name becomes e.g.
            // "ApplicationServersDescriptor$server"; nested conversion runs only when nothing was
            // produced.
            if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
                nodeName = ("ApplicationServersDescriptor$"+ nodeName);
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this,
                                                            ApplicationServersDescriptor.class,
                                                            nodeName,
                                                            childNode);
                    this.putConverted(childNode, nodeObject);
                }
            }
            // Only ApplicationServer objects are collected; other converted children remain in the
            // cache but are not kept.
            if (nodeObject instanceof ApplicationServer) {
                applicationServersV.addElement(
                                (ApplicationServer) nodeObject);
            }
        } // end of copy element applicationServers
        this.applicationServers =
            applicationServersV.toArray(this.applicationServers);
    } // end of constructor (Node node, Converter converter)

    public String getTypeName() {
        return "ApplicationServersDescriptor";
    }

    public void copyFrom(final Object object) {
        super.copyFrom(object);
        final ApplicationServersDescriptor sourceObject =
                        (ApplicationServersDescriptor) object;
        // The array reference is shared, so changing a slot through one descriptor is seen through
        // the other.
        this.applicationServers = sourceObject.applicationServers;
    }

    public ApplicationServersDescriptor cloneShallow() {
        ApplicationServersDescriptor copiedObject = new ApplicationServersDescriptor();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(final StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(final StringBuffer buffer,
                        final boolean localeWritten) {
        super.addElements(buffer, false);
        // The servers are written after the superclass's elements, in array order.
        addArrayOfElements(buffer, this.applicationServers);
    }

    public org.w3c.dom.Node getElementNode(final org.w3c.dom.Document document) {
        final org.w3c.dom.Element element =
                        document.createElement("ApplicationServersDescriptor");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(final org.w3c.dom.Document document,
                        final org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        // copy applicationServers
        if (this.applicationServers != null) {
            for (int i = 0; i < this.applicationServers.length; i++) {
                // Each server builds its own nested element with its properties; a null slot, e.g.
                // after newApplicationServers, throws NullPointerException.
                element.appendChild(
                   this.applicationServers[i].getElementNode(document));
            }
        }
    } // end getElementContents()

    public List<IReference> findReferences(
                final ISearchCriterion criterion,
                final IAnalyserFactory analyserFactory,
                final String location, final String objectType) {
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory,
                        location, objectType));
        if (this.applicationServers != null) {
            for (int i = 0; i < this.applicationServers.length; i++) {
                // Each server is searched under the same path, e.g. "desc.applicationServers",
                // without its index.
                addToResults(criterion, analyserFactory, _results, 
                    this.applicationServers[i], 
                    location+".applicationServers", objectType);
            }
        }
        return _results;
    } // end findReferences()

    /**
     * Equality and hashing defer to the superclass, so the server list does not affect them.
     */
    public boolean equals(Object o) {
        return super.equals(o);
    } // end equals(...)

    public int hashCode() {
        return super.hashCode();
    } // end hashCode()

    // implementation of IApplicationServersDescriptor

    /**
     * applicationServers
     */
    public ApplicationServer[] getApplicationServers() {
        return this.applicationServers;
    }

    /**
     * applicationServers
     */
    public void setApplicationServers(
                    ApplicationServer[] applicationServers) {
        this.applicationServers = applicationServers;
    }

    public IApplicationServer[] getIApplicationServers() {
        return this.getApplicationServers();
    }

    /**
     * Replaces the array with number empty slots, to be filled with setApplicationServer; a
     * negative number throws NegativeArraySizeException.
     */
    public ApplicationServer[] newApplicationServers(final int number) {
        this.applicationServers = new ApplicationServer[number];
        return this.applicationServers;
    }

    /**
     * Grows by copying into an array one longer and storing the server last, e.g. 3 servers become
     * 4 with the new one at index 3; a null array starts at length 1.
     */
    public void addApplicationServer(
                    final ApplicationServer applicationServer) {
        ApplicationServer[] _newArray;
        if (this.applicationServers == null) {
            _newArray = new ApplicationServer[1];
        } else {
            _newArray = new ApplicationServer[this.applicationServers.length + 1];
            System.arraycopy(this.applicationServers,
                            0, _newArray,
                            0, this.applicationServers.length);
        }
        this.applicationServers = _newArray;
        this.applicationServers[
             this.applicationServers.length - 1] = applicationServer;
    }

    public ApplicationServer getApplicationServer(final int index) {
        // No bounds check: an out-of-range index throws ArrayIndexOutOfBoundsException, and a null
        // array throws NullPointerException.
        return this.applicationServers[index];
    }

    public IApplicationServer getIApplicationServer(final int index) {
        return this.getApplicationServer(index);
    }

    /**
     * Removes only the first server equal to the argument under equals; with no match the content
     * is unchanged, and a null array ends up empty.
     */
    public void removeApplicationServer(
                    final ApplicationServer applicationServer) {
        Vector<ApplicationServer> _vector = 
                        new Vector<ApplicationServer>();
        if (this.applicationServers != null) {
            for (int i = 0; i < this.applicationServers.length; i++) {
                _vector.addElement(this.applicationServers[i]);
            }
        }
        _vector.remove(applicationServer);
        this.applicationServers = new ApplicationServer[0];
        this.applicationServers =
            _vector.toArray(this.applicationServers);
    }

    public void setApplicationServer(final int index,
                    final ApplicationServer applicationServer) {
        // Replaces an existing slot; the array must exist and index must lie within its length.
        this.applicationServers[index] = applicationServer;
    }

    public int getNumberApplicationServers() {
        // A null array is reported as zero servers.
        return (this.applicationServers != null) ?
                this.applicationServers.length : 0;
    } // end getNumberApplicationServers()

} // end class ApplicationServersDescriptor
