package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IGraphicalFormat;
import com.norlabex.common.bpd.interfaces.ILabelBackground;
import com.norlabex.common.bpd.interfaces.ILabelForeground;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A format with six optional child objects: a label font, label foreground and label background,
 * plus a font, foreground and background. Any of them may stay null, and getElementContents skips
 * null ones.
 */
public class GraphicalFormat extends Format implements IGraphicalFormat {
    private FontTagReference labelFont;
    private LabelForeground labelForeground;
    private LabelBackground labelBackground;
    private FontTagReference font;
    private ForegroundColour foreground;
    private BackgroundColour background;



    public GraphicalFormat() {
    }

    /**
     * Builds the format from a DOM element. Each child element is converted and stored in the
     * field that matches its runtime type. If a type appears more than once, the last such child
     * wins. Both fonts are written as FontTagReference, label font first, so the first one read
     * is the label font and any later one the font.
     */
    public GraphicalFormat(org.w3c.dom.Node domNode, Converter converter) {
        super(domNode, converter);
        
        Node n;

        for (n = domNode.getFirstChild(); n != null; n = n.getNextSibling()) {
            String elementName = n.getNodeName();

            // Names ending in "_loc" are skipped. So are DOM pseudo-nodes such as #text and
            // #comment, whose names start with '#'.
            if (!elementName.endsWith("_loc") && elementName.charAt(0) != '#') {
                // A result already recorded for this node is reused, so the same node is not
                // converted twice.
                Object obj = getConverted(n);
                if (obj == null) {
                    obj = converter.elementToObject(elementName, n);
                    putConverted(n, obj);
                }
                // When the generic conversion gives nothing usable, the name gets a
                // "GraphicalFormat$" prefix. The nested-type conversion is tried only if the first
                // attempt returned null.
                if (obj == null || !(obj instanceof Definition)) {
                    elementName = "GraphicalFormat$" + elementName;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, GraphicalFormat.class, elementName, n);
                        putConverted(n, obj);
                    }

                }
                // Children whose converted type matches none of these branches are ignored.
                if (obj instanceof FontTagReference && this.labelFont == null) {
                    this.labelFont = (FontTagReference) obj;
                }

                else if (obj instanceof LabelForeground) {
                    this.labelForeground = (LabelForeground) obj;
                }

                else if (obj instanceof LabelBackground) {
                    this.labelBackground = (LabelBackground) obj;
                }

                else if (obj instanceof FontTagReference) {
                    this.font = (FontTagReference) obj;
                }

                else if (obj instanceof ForegroundColour) {
                    this.foreground = (ForegroundColour) obj;
                }

                else if (obj instanceof BackgroundColour) {
                    this.background = (BackgroundColour) obj;
                }

            }
        }
    }

    public String getTypeName() {
        return "GraphicalFormat";
    }

    /**
     * Only references are copied, so the child objects are shared with the source, not duplicated.
     * Throws ClassCastException if obj is not a GraphicalFormat.
     */
    public void copyFrom(Object obj) {
        super.copyFrom(obj);
        GraphicalFormat copy = (GraphicalFormat) obj;
        this.labelFont = copy.labelFont;
        this.labelForeground = copy.labelForeground;
        this.labelBackground = copy.labelBackground;
        this.font = copy.font;
        this.foreground = copy.foreground;
        this.background = copy.background;

    }

    /**
     * The clone and this object share the same child objects, so changing a child through one is
     * seen through the other.
     */
    public GraphicalFormat cloneShallow() {
        GraphicalFormat clone = new GraphicalFormat();
        clone.copyFrom(this);
        return clone;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

    }

    /**
     * Child elements are written after the inherited ones, in field order. The localeWritten
     * argument is not passed on; the superclass always receives false.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, this.labelFont);
        addElement(buffer, this.labelForeground);
        addElement(buffer, this.labelBackground);
        addElement(buffer, this.font);
        addElement(buffer, this.foreground);
        addElement(buffer, this.background);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element node = document.createElement("GraphicalFormat");
        getElementContents(document, node);
        return node;
    }

    /**
     * Appends children in the same order as addElements and skips null fields.
     */
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node) {
        super.getElementContents(document, node);
        if (this.labelFont != null) {
            node.appendChild(this.labelFont.getElementNode(document));
        }

        if (this.labelForeground != null) {
            node.appendChild(this.labelForeground.getElementNode(document));
        }

        if (this.labelBackground != null) {
            node.appendChild(this.labelBackground.getElementNode(document));
        }

        if (this.font != null) {
            node.appendChild(this.font.getElementNode(document));
        }

        if (this.foreground != null) {
            node.appendChild(this.foreground.getElementNode(document));
        }

        if (this.background != null) {
            node.appendChild(this.background.getElementNode(document));
        }

    }

    /**
     * Each field is searched under the location extended with its field name, e.g. "fmt" becomes
     * "fmt.labelFont".
     */
    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criteria, _factory, location, objectType));
        addToResults(_criteria, _factory, _results, this.labelFont, location + ".labelFont", objectType);
        addToResults(_criteria, _factory, _results, this.labelForeground, location + ".labelForeground", objectType);
        addToResults(_criteria, _factory, _results, this.labelBackground, location + ".labelBackground", objectType);
        addToResults(_criteria, _factory, _results, this.font, location + ".font", objectType);
        addToResults(_criteria, _factory, _results, this.foreground, location + ".foreground", objectType);
        addToResults(_criteria, _factory, _results, this.background, location + ".background", objectType);
        return _results;
    }

    /**
     * Equality and hash come only from the superclass, so the six fields here never affect them.
     */
    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Gets the labelFont
     * @return Returns a FontTagReference
     */
    public FontTagReference getLabelFont() {
        return labelFont;
    }
    /**
     * Sets the labelFont
     * @param labelFont The labelFont to set
     */
    public void setLabelFont(FontTagReference labelFont) {
        this.labelFont = labelFont;
    }

    public IFontTagReference getILabelFont() {
        return getLabelFont();
    }

    /**
     * Gets the labelForeground
     * @return Returns a LabelForeground
     */
    public LabelForeground getLabelForeground() {
        return labelForeground;
    }
    /**
     * Sets the labelForeground
     * @param labelForeground The labelForeground to set
     */
    public void setLabelForeground(LabelForeground labelForeground) {
        this.labelForeground = labelForeground;
    }

    public ILabelForeground getILabelForeground() {
        return getLabelForeground();
    }

    /**
     * Gets the labelBackground
     * @return Returns a LabelBackground
     */
    public LabelBackground getLabelBackground() {
        return labelBackground;
    }
    /**
     * Sets the labelBackground
     * @param labelBackground The labelBackground to set
     */
    public void setLabelBackground(LabelBackground labelBackground) {
        this.labelBackground = labelBackground;
    }

    public ILabelBackground getILabelBackground() {
        return getLabelBackground();
    }

    /**
     * Gets the font
     * @return Returns a FontTagReference
     */
    public FontTagReference getFont() {
        return font;
    }
    /**
     * Sets the font
     * @param font The font to set
     */
    public void setFont(FontTagReference font) {
        this.font = font;
    }

    public IFontTagReference getIFont() {
        return getFont();
    }

    /**
     * Gets the foreground
     * @return Returns a ForegroundColour
     */
    public ForegroundColour getForeground() {
        return foreground;
    }
    /**
     * Sets the foreground
     * @param foreground The foreground to set
     */
    public void setForeground(ForegroundColour foreground) {
        this.foreground = foreground;
    }

    public IForegroundColour getIForeground() {
        return getForeground();
    }

    /**
     * Gets the background
     * @return Returns a BackgroundColour
     */
    public BackgroundColour getBackground() {
        return background;
    }
    /**
     * Sets the background
     * @param background The background to set
     */
    public void setBackground(BackgroundColour background) {
        this.background = background;
    }

    public IBackgroundColour getIBackground() {
        return getBackground();
    }


}
