/*
 * Holds the Platform objects read from the children of an XML element, on top of the general
 * object definition it extends. The node constructor walks the children, reuses any object already
 * converted for a child node, otherwise asks the converter to build one, and keeps only Platform
 * results. That array then backs serialisation, reference search and the list-style accessors; add
 * and remove replace the array rather than resizing it. initialiseDefinition runs a shared static
 * initialiser while the inherited initialised flag is false. The platform map is only stored,
 * copied and returned in this class.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.PlatformsTableInitialiser;
import com.norlabex.common.bpd.interfaces.IPlatform;
import com.norlabex.common.bpd.interfaces.IPlatformsTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlatformsTable extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IPlatformsTable {

    public PlatformsTable() {
    }

    public PlatformsTable(Node pNode, Converter pConverter) {
        super(pNode, pConverter);
        // Matches are gathered in a Vector because their count is not known until every child has
        // been seen.
        Vector lVector = new Vector();

        // The empty array is both the result when no child is a Platform and the type hint for the
        // toArray call below.
        platforms = new Platform[0];

        for (Node lChildNode = pNode.getFirstChild(); lChildNode != null; lChildNode = lChildNode.getNextSibling()) {
            String lNodeName = lChildNode.getNodeName();
            // Skips children whose names end in "_loc", and DOM-generated nodes such as "#text" or
            // "#comment", whose names start with '#'.
            if (lNodeName.endsWith("_loc") || lNodeName.charAt(0) == '#') {
                continue;
            }
            // A child node that was already converted is reused, so the same node always maps to
            // the same object.
            Object lValue = this.getConverted(lChildNode);

            if (lValue == null) {
                // not already converted. Attempt to convert to simple type using the converter
                lValue = pConverter.elementToObject(lNodeName, lChildNode);
                this.putConverted(lChildNode, lValue);
            }
            // The nested-type lookup runs only when conversion returned null; a non-null result
            // that is not a Definition keeps its value.
            if ((lValue == null) || (!(lValue instanceof com.norlabex.common.bpd.base.Definition))) {
                // fall back to a nested type of this class
                lNodeName = "PlatformsTable$" + lNodeName;
                if (lValue == null) {
                    lValue = pConverter.elementToNestedObject(this, PlatformsTable.class, lNodeName, lChildNode);
                    this.putConverted(lChildNode, lValue);
                }
            }

            // Other converted objects stay cached against their node but are not kept in the
            // table.
            if (lValue instanceof Platform) {
                lVector.addElement(lValue);
            }

        }
        // toArray with a zero-length Platform[] allocates a correctly sized Platform[]; for
        // example, three matching children give length 3.
        platforms = ((Platform[]) lVector.toArray(this.platforms));

    }

    public String getTypeName() {
        return "PlatformsTable";
    }

    /**
     * The array and map are shared with the source, not copied, so setPlatform on either object is
     * seen by both until addPlatform or removePlatform replaces one of the arrays.
     */
    public void copyFrom(Object pSource) {
        super.copyFrom(pSource);
        PlatformsTable lTypeSource = (PlatformsTable) pSource;
        this.platforms = lTypeSource.platforms;
        this.platformMap = lTypeSource.platformMap;

    }

    public PlatformsTable cloneShallow() {
        PlatformsTable lClone = new PlatformsTable();
        lClone.copyFrom(this);
        return lClone;
    }

    protected void addAttributes(StringBuffer pBuf) {
        super.addAttributes(pBuf);

    }

    protected void addElements(StringBuffer pBuf, boolean pLocaleWritten) {
        super.addElements(pBuf, false);
        // The platforms are written after whatever elements the parent writes.
        addArrayOfElements(pBuf, platforms);

    }

    /**
     * Parent initialisation runs before the table-specific initialiser; once initialised is true,
     * repeat calls do nothing.
     */
    protected void initialiseDefinition() throws InitialisationException {
        if (!initialised) {
            super.initialiseDefinition();
            initialiser.initialise(this);
        }
    }

    /**
     * A single initialiser instance is shared by every PlatformsTable.
     */
    private static Initialiser initialiser = new PlatformsTableInitialiser();

    public Node getElementNode(Document pDoc) {
        Node lNode = pDoc.createElement("PlatformsTable");
        getElementContents(pDoc, (Element) lNode);
        return lNode;
    }

    /**
     * Every entry must be non-null, because getElementNode is called on each one; for example, an
     * array from newPlatforms(3) that has not been filled fails here.
     */
    protected void getElementContents(Document pDoc, Element pElement) {
        super.getElementContents(pDoc, pElement);
        if (this.platforms != null) {
            for (int i = 0; i < this.platforms.length; ++i) {
                pElement.appendChild(this.platforms[i].getElementNode(pDoc));
            }
        }

    }

    /**
     * Each platform is searched with the location extended by ".platforms"; for example, "root"
     * becomes "root.platforms" for every entry.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String parentsType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, parentsType));
        if (platforms != null) {
            for (int i = 0; i < platforms.length; ++i) {
                addToResults(criterion, analyserFactory, _results, platforms[i], location + "." + "platforms", parentsType);
            }
        }
        return _results;
    }

    public boolean equals(Object pOther) {
        return super.equals(pOther);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private Platform[] platforms;

    /**
     * Returns the live array, so changes to its slots change the table.
     */
    public Platform[] getPlatforms() {
        return platforms;
    }

    public void setPlatforms(Platform[] platforms) {
        this.platforms = platforms;
    }

    public IPlatform[] getIPlatforms() {
        return getPlatforms();
    }

    /**
     * Replaces the contents with pNumber null slots for the caller to fill through setPlatform; a
     * negative count throws NegativeArraySizeException.
     */
    public Platform[] newPlatforms(int pNumber) {
        this.platforms = new Platform[pNumber];
        return this.platforms;
    }

    /**
     * Each call copies into a new array one longer; for example, with 2 entries a length-3 array
     * is built and the addition lands at index 2. A null array starts at length 1.
     */
    public void addPlatform(Platform pAddition) {
        if (this.platforms == null) {
            this.platforms = new Platform[1];
        } else {
            Platform[] lArray = new Platform[this.platforms.length + 1];
            System.arraycopy(this.platforms, 0, lArray, 0, this.platforms.length);
            this.platforms = lArray;
        }
        this.platforms[this.platforms.length - 1] = pAddition;
    }

    public Platform getPlatform(int pIndex) {
        return this.platforms[pIndex];
    }

    public IPlatform getIPlatform(int pIndex) {
        return getPlatform(pIndex);
    }

    /**
     * Removes only the first entry that equals pElement. When nothing matches, the array is still
     * replaced by a copy with the same contents, and a null array becomes empty.
     */
    public void removePlatform(Platform pElement) {
        Vector lVector = new Vector();
        if (this.platforms != null) {
            for (int i = 0; i < this.platforms.length; ++i) {
                lVector.addElement(this.platforms[i]);
            }
        }
        lVector.remove(pElement);
        this.platforms = new Platform[0];
        this.platforms = ((Platform[]) lVector.toArray(this.platforms));
    }

    /**
     * The array does not grow: pIndex must be below the current length, and a null array throws
     * NullPointerException.
     */
    public void setPlatform(int pIndex, Platform pElement) {
        this.platforms[pIndex] = pElement;
    }

    /**
     * A null array counts as zero platforms.
     */
    public int getNumberPlatforms() {
        return this.platforms != null ? this.platforms.length : 0;
    }

    public Map getPlatformMap() {
        return platformMap;
    }

    public void setPlatformMap(Map platformMap) {
        this.platformMap = platformMap;
    }

    private Map platformMap;
}
