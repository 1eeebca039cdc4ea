/*
 * Models a navigation node that shows a popup message: it holds text and prompt strings plus
 * optional background and foreground colour objects, and moves that state between a DOM element, a
 * text buffer and a reference search. The DOM constructor fills the fields from attributes and
 * child elements. addAttributes/addElements and getElementContents write them back, each after the
 * superclass writes its part. findReferences searches the two colour children, and
 * copyFrom/cloneShallow duplicate the node while sharing the colour objects.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IPopupMessageNode;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PopupMessageNode extends ExecutableNavigationNode 
    implements IPopupMessageNode
{
    @Override
    public String getTypeName()
    {
        return "PopupMessageNode";
    }

    /**
     * The cast requires other to be a PopupMessageNode; the colour objects end up shared by both
     * nodes rather than duplicated.
     */
    public void copyFrom(Object other)
    {
        super.copyFrom(other);
        PopupMessageNode o = (PopupMessageNode)other;
        this.text = o.text;
        this.prompt = o.prompt;
        this.background = o.background;
        this.foreground = o.foreground;
    
    }

    /**
     * The new node starts from the no-argument constructor and takes every field through copyFrom,
     * so it shares its colour objects with this node.
     */
    public PopupMessageNode cloneShallow()
    {
        PopupMessageNode r = new PopupMessageNode();
        r.copyFrom(this);
        return r;
    }

    @Override
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        addAttribute(buffer, "text", text);
        addAttribute(buffer, "prompt", prompt);    
    }

    @Override
    protected void addElements(StringBuffer buffer, boolean suppressLocale)
    {
        // The superclass receives false whatever suppressLocale holds; the colours follow the
        // superclass elements in background, foreground order.
        super.addElements(buffer, false);
        addElement(buffer, background);
        addElement(buffer, foreground);    
    }

    public Node getElementNode(Document document)
    {
        Element result = document.createElement("PopupMessageNode");
        getElementContents(document, result);
        return result;
    }

    /**
     * A null text or prompt adds no attribute rather than an empty one, and absent colours add no
     * child, so the DOM constructor leaves those fields null on the way back.
     */
    protected void getElementContents(Document document, Element result)
    {
    
        super.getElementContents(document, result);
        if (this.text != null)
            result.setAttribute("text", this.text + "");
        if (this.prompt != null)
            result.setAttribute("prompt", this.prompt + "");
    
        if (this.background != null) {
            result.appendChild(this.background.getElementNode(document));
        }
        if (this.foreground != null) {
            result.appendChild(this.foreground.getElementNode(document));
        }
    
    }

    /**
     * Each colour is searched under the caller's location plus a field suffix, so location node
     * gives node.background and node.foreground; superclass results come first.
     */
    public List<IReference> findReferences(
        ISearchCriterion criterion,
        IAnalyserFactory analyserFactory,
        String location,
        String objectClassName)
    {
        List<IReference> _results =  new java.util.ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectClassName));
        addToResults(criterion, analyserFactory, _results,
            this.background,
            location + ".background",
            objectClassName);
        addToResults(criterion, analyserFactory, _results,
            this.foreground,
            location + ".foreground",
            objectClassName);
        return _results;
    }

    /**
     * Delegates wholly to the superclass, using none of the fields declared in this class.
     */
    public boolean equals(Object other)
    {
        return super.equals(other);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    private String text;

    public String getText()
    {return text;}
    public void setText(String text)
    {this.text=text;}

    private String prompt;

    public String getPrompt()
    {return prompt;}
    public void setPrompt(String prompt)
    {this.prompt=prompt;}

    private BackgroundColour background = null;

    public BackgroundColour getBackground()
    {
        return background;
    }
    public void setBackground(BackgroundColour background)
    {
        this.background = background;
    }

    public IBackgroundColour getIBackground()
    {
        return getBackground();
    }

    private ForegroundColour foreground = null;

    public ForegroundColour getForeground()
    {
        return foreground;
    }
    public void setForeground(ForegroundColour foreground)
    {
        this.foreground = foreground;
    }

    public IForegroundColour getIForeground()
    {
        return getForeground();
    }



    public PopupMessageNode()
    {
      super();
    }

    /**
     * The superclass reads its part first; the text and prompt attributes are then read when
     * present and otherwise stay null.
     */
    public PopupMessageNode(Node node, Converter converter)
    {
        super(node, converter);
        NamedNodeMap attributeMap = node.getAttributes();
        Node attribute = null;
        attribute = attributeMap.getNamedItem("text");
        if (attribute != null) {
            this.text = attribute.getNodeValue();
        }
        attribute = attributeMap.getNamedItem("prompt");
        if (attribute != null) {
            this.prompt = attribute.getNodeValue();
        }
        for (Node child = node.getFirstChild(); child != null;
            child = child.getNextSibling())
        {
            String nodeName  = child.getNodeName();
            // Skips children whose names end in _loc and DOM nodes whose names start with #, such
            // as #text and #comment, so whitespace between elements is ignored.
            if (!nodeName.endsWith("_loc")  &&  nodeName.charAt(0) != '#')
            {
                // A child already converted is reused from the cache; otherwise it is converted by
                // its plain element name, and the result is cached even when null.
                Object o = getConverted(child);
                if (o == null) {
                    o = converter.elementToObject(nodeName, child);
                    putConverted(child, o);
                }
                if (o != null  &&  o instanceof Definition) {
                }
                else {
                    // Only when the plain-name conversion gave null is a second attempt made under
                    // a name qualified by this class, e.g. BackgroundColour becomes
                    // PopupMessageNode$BackgroundColour.
                    nodeName = "PopupMessageNode$" + nodeName;
                    if (o == null) {
                        o = converter.elementToNestedObject(this,
                                PopupMessageNode.class, nodeName, child);
                        putConverted(child, o);
                    }
                }
                // Assignment goes by runtime type: a later colour child of the same kind replaces
                // an earlier one, and objects of any other type are dropped.
                if (o instanceof BackgroundColour)
                    this.background = (BackgroundColour)o;
                else
                if (o instanceof ForegroundColour)
                    this.foreground = (ForegroundColour)o;
            }
        }
    
    }


}
