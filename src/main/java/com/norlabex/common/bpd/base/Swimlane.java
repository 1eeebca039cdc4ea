/*
 * Holds a swimlane's start x-coordinate, width and orientation on top of Referenceable. The node
 * constructor reads the three values from XML attributes, and addAttributes and getElementContents
 * write them back for text and DOM output respectively, with orientation converted between its int
 * code and a name by the two static enum helpers. copyFrom copies all three fields after the
 * superclass state, and cloneShallow builds on that copy.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISwimlane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Swimlane extends Referenceable implements ISwimlane
{
    // Constructors

    public Swimlane()
    {
    }

    public Swimlane(Node node, Converter converter)
    {
        super(node, converter);

        // Field initialisers have already run before this point, so an absent attribute leaves
        // startXCoord and width at 0 and orientation at ORIENTATION_HORIZONTAL.
        Node attribute = null;
        NamedNodeMap attributes = node.getAttributes();

        attribute = attributes.getNamedItem("startXCoord");
        if (attribute != null)
        {
            // Integer.parseInt throws NumberFormatException for a non-integer value such as
            // "12.5", which aborts construction.
            this.startXCoord = Integer.parseInt(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("width");
        if (attribute != null)
        {
            this.width = Integer.parseInt(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("orientation");
        if (attribute != null)
        {
            // Unknown names yield -1; for example, "vertical" fails the case-sensitive match and
            // stores -1, which later serialisation writes as "HORIZONTAL".
            this.orientation = Swimlane.convertEnumForOrientation(attribute.getNodeValue());
        }
    }

    // Fields

    private int startXCoord;
    private int width;

    // Methods

    public String getTypeName()
    {
        return "Swimlane";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);

        Swimlane sourceObject = (Swimlane) object;

        startXCoord = sourceObject.startXCoord;
        width = sourceObject.width;
        orientation = sourceObject.orientation;
    }

    public Swimlane cloneShallow()
    {
        Swimlane copiedObject = new Swimlane();

        copiedObject.copyFrom(this);

        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);

        addAttribute(buffer, "startXCoord", startXCoord);
        addAttribute(buffer, "width", width);
        addAttribute(buffer, "orientation", Swimlane.getStringEnumForOrientation(orientation));
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document)
    {
        Element element = document.createElement("Swimlane");

        getElementContents(document, element);

        return element;
    }

    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);

        // Numbers are written as plain decimal strings, matching what the node constructor parses
        // back.
        element.setAttribute("startXCoord", this.startXCoord + "");
        element.setAttribute("width", this.width + "");
        element.setAttribute("orientation", Swimlane.getStringEnumForOrientation(orientation));
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    /**
     * Delegates entirely upward, so startXCoord, width and orientation are not compared in this
     * method, and hashCode likewise ignores them here.
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Get the value of the Start x-coordinate
     * 
     * @return Start x-coordinate
     **/
    public int getStartXCoord()
    {
        return startXCoord;
    }

    /**
     * Set the value of the Start x-coordinate
     * 
     * @param startXCoord
     *            Start x-coordinate
     **/
    public void setStartXCoord(int startXCoord)
    {
        this.startXCoord = startXCoord;
    }

    /**
     * Get the value of the Swimlane width
     * 
     * @return Swimlane width
     **/
    public int getWidth()
    {
        return width;
    }

    /**
     * Set the value of the Swimlane width
     * 
     * @param width
     *            Swimlane width
     **/
    public void setWidth(int width)
    {
        this.width = width;
    }

    private int orientation = Swimlane.ORIENTATION_HORIZONTAL;
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    public int getOrientation()
    {
        return orientation;
    }

    /**
     * There is no range check: any int is stored and returned by getOrientation, though output
     * maps out-of-range values to HORIZONTAL.
     */
    public void setOrientation(int orientation)
    {
        this.orientation = orientation;
    }

    /**
     * Each array index equals its constant's value, so the entries must stay in the order
     * ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL.
     */
    private static final String[] ORIENTATION_ENUMS =
    { "HORIZONTAL", // 0
            "VERTICAL", // 1
    };

    /**
     * A linear scan returning the matching index; a null val throws NullPointerException because
     * equals is called on it.
     */
    static public int convertEnumForOrientation(String val)
    {
        for (int i = 0; i < ORIENTATION_ENUMS.length; i++)
        {
            if (val.equals(ORIENTATION_ENUMS[i]))
                return i;
        }

        return -1;
    }

    static public String getStringEnumForOrientation(int val)
    {
        // Clamps anything outside 0 to 1, for example -1 or 5, to ORIENTATION_HORIZONTAL, so the
        // array lookup below never goes out of bounds.
        if (val < 0 || val >= ORIENTATION_ENUMS.length)
            val = Swimlane.ORIENTATION_HORIZONTAL;

        return ORIENTATION_ENUMS[val];
    }
}
