/*
 * Models a navigation node that asks a question in a popup. It holds text and question strings,
 * optional colours, a positive and a negative button and a Result child, and converts them between
 * a DOM element, a text buffer and a search over child objects. The two button types are inner
 * classes with their own text and colours, written as nested elements. Their DOM constructors use
 * the enclosing node's converted-object cache through getConverted and putConverted, so each
 * button belongs to a PopupQuestionNode. Both writers emit children in the order background,
 * foreground, positive button, negative button, result; the reader accepts them in any order.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IPopupQuestionNode;
import com.norlabex.common.bpd.interfaces.IResult;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PopupQuestionNode extends ExecutableNavigationNode 
    implements IPopupQuestionNode
{
    @Override
    public String getTypeName()
    {
        return "PopupQuestionNode";
    }

    /**
     * Requires other to be a PopupQuestionNode. Child objects, both buttons included, are shared
     * with other rather than duplicated, and a shared button keeps as its enclosing instance
     * whichever node created it, not this one.
     */
    public void copyFrom(Object other)
    {
        super.copyFrom(other);
        PopupQuestionNode o = (PopupQuestionNode)other;
        this.text = o.text;
        this.question = o.question;
        this.background = o.background;
        this.foreground = o.foreground;
        this.m_positiveButton = o.m_positiveButton;
        this.m_negativeButton = o.m_negativeButton;
        this.result = o.result;
    
    }

    public PopupQuestionNode cloneShallow()
    {
        PopupQuestionNode r = new PopupQuestionNode();
        r.copyFrom(this);
        return r;
    }

    @Override
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        addAttribute(buffer, "text", text);
        addAttribute(buffer, "question", question);    
    }

    @Override
    protected void addElements(StringBuffer buffer, boolean suppressLocale)
    {
        // The superclass receives false whatever suppressLocale holds; the children are added in
        // the same order that getElementContents appends them.
        super.addElements(buffer, false);
        addElement(buffer, background);
        addElement(buffer, foreground);
        addElement(buffer, m_positiveButton);
        addElement(buffer, m_negativeButton);
        addElement(buffer, result);    
    }

    public Node getElementNode(Document document)
    {
        Element result = document.createElement("PopupQuestionNode");
        getElementContents(document, result);
        return result;
    }

    /**
     * The parameter named result is the element being filled, and it hides the result field, which
     * is reached below as this.result.
     */
    protected void getElementContents(Document document, Element result)
    {
    
        super.getElementContents(document, result);
        if (this.text != null)
            result.setAttribute("text", this.text + "");
        if (this.question != null)
            result.setAttribute("question", this.question + "");
    
        if (this.background != null) {
            result.appendChild(this.background.getElementNode(document));
        }
        if (this.foreground != null) {
            result.appendChild(this.foreground.getElementNode(document));
        }
    
        if (this.m_positiveButton != null) {
            result.appendChild(this.m_positiveButton.getElementNode(document));
        }
    
        if (this.m_negativeButton != null) {
            result.appendChild(this.m_negativeButton.getElementNode(document));
        }
    
        if (this.result != null) {
            result.appendChild(this.result.getElementNode(document));
        }
    }

    /**
     * Five children are searched, each under location plus its field name, e.g. location q gives
     * q.m_positiveButton; the m_ prefix is kept in the path.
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
        addToResults(criterion, analyserFactory, _results,
            this.m_positiveButton,
            location + ".m_positiveButton",
            objectClassName);
        addToResults(criterion, analyserFactory, _results,
            this.m_negativeButton,
            location + ".m_negativeButton",
            objectClassName);
        addToResults(criterion, analyserFactory, _results,
            this.result,
            location + ".result",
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

    private String question;

    public String getQuestion()
    {return question;}
    public void setQuestion(String question)
    {this.question=question;}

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

    /**
     * A non-static inner class, so each instance is tied to an enclosing PopupQuestionNode and
     * uses that node's conversion cache when built from a DOM element.
     */
    public class PositiveButton extends XMLWriter
        implements IPositiveButton
    {


        private String text;

        public String getText()
        {return text;}
        public void setText(String text)
        {this.text=text;}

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


        public Node getElementNode(Document document)
        {
            Element result = document.createElement("PositiveButton");
            getElementContents(document, result);
            return result;
        }

        /**
         * Unlike the outer node, no superclass contents are added here: only the text attribute
         * when non-null and the colour children when set.
         */
        protected void getElementContents(Document document, Element result)
        {
            if (this.text != null)
                result.setAttribute("text", this.text + "");
        
            if (this.background != null) {
                result.appendChild(this.background.getElementNode(document));
            }
            if (this.foreground != null) {
                result.appendChild(this.foreground.getElementNode(document));
            }
        
        }

        /**
         * Requires other to be a PositiveButton; only the three fields declared here are copied,
         * and the colour objects are shared.
         */
        public void copyFrom(Object other)
        {
            PositiveButton o = (PositiveButton)other;
            this.text = o.text;
            this.background = o.background;
            this.foreground = o.foreground;
        
        }

        /**
         * Calling new PositiveButton() inside the inner class binds the clone to the same
         * enclosing PopupQuestionNode as this button.
         */
        public PositiveButton cloneShallow()
        {
            PositiveButton r = new PositiveButton();
            r.copyFrom(this);
            return r;
        }






        /**
         * The colours are reported under location.background and location.foreground, after
         * whatever the XMLWriter superclass returns.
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

        @Override
        public String getTypeName()
        {
            return "PositiveButton";
        }

        @Override
        protected void addElements(StringBuffer buffer, boolean suppressLocale)
        {
            super.addElements(buffer, false);
            addElement(buffer, background);
            addElement(buffer, foreground);
        }

        @Override
        protected void addAttributes(StringBuffer buffer)
        {
            super.addAttributes(buffer);
            addAttribute(buffer, "text", text);
        }



        public PositiveButton()
        {
          super();
        }

        /**
         * No explicit super call, so XMLWriter's no-argument constructor runs; only the text
         * attribute and the colour children are read from the node.
         */
        public PositiveButton(Node node, Converter converter)
        {
            NamedNodeMap attributeMap = node.getAttributes();
            Node attribute = null;
            attribute = attributeMap.getNamedItem("text");
            if (attribute != null) {
                this.text = attribute.getNodeValue();
            }
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String nodeName  = child.getNodeName();
                // Skips _loc elements and DOM names beginning with #, such as whitespace #text
                // nodes.
                if (!nodeName.endsWith("_loc")  &&  nodeName.charAt(0) != '#')
                {
                    // The cache lives in the enclosing PopupQuestionNode, so conversions of child
                    // elements are shared with that node instead of kept per button.
                    Object o = PopupQuestionNode.this.getConverted(child);
                    if (o == null) {
                        o = converter.elementToObject(nodeName, child);
                        PopupQuestionNode.this.putConverted(child, o);
                    }
                    if (o != null  &&  o instanceof Definition) {
                    }
                    else {
                        // Only if the plain-name conversion returned null is a nested conversion
                        // tried, under a name qualified by this class such as
                        // PositiveButton$ForegroundColour, with this button as owner.
                        nodeName = "PositiveButton$" + nodeName;
                        if (o == null) {
                            o = converter.elementToNestedObject(this,
                                    PositiveButton.class, nodeName, child);
                            PopupQuestionNode.this.putConverted(child, o);
                        }
                    }
                    // A later colour child of the same kind overwrites an earlier one; any other
                    // result is dropped.
                    if (o instanceof BackgroundColour)
                        this.background = (BackgroundColour)o;
                    else
                    if (o instanceof ForegroundColour)
                        this.foreground = (ForegroundColour)o;
                }
            }
        
        }


    }

    /**
     * Set from a PositiveButton child by the DOM constructor or through setPositiveButton; when
     * null, getElementContents writes no positive button element.
     */
    private PositiveButton m_positiveButton;

    public PositiveButton getPositiveButton()
    {
        return m_positiveButton;
    }
    public void setPositiveButton(PositiveButton positiveButton)
    {
        this.m_positiveButton = positiveButton;
    }

    public IPositiveButton getIPositiveButton()
    {
        return getPositiveButton();
    }

    /**
     * Mirrors PositiveButton field for field. It differs only in the element and type name
     * NegativeButton and the NegativeButton$ prefix used for nested conversion, so keep the two
     * classes in step when changing either.
     */
    public class NegativeButton extends XMLWriter
        implements INegativeButton
    {


        private String text;

        public String getText()
        {return text;}
        public void setText(String text)
        {this.text=text;}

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


        public Node getElementNode(Document document)
        {
            Element result = document.createElement("NegativeButton");
            getElementContents(document, result);
            return result;
        }

        protected void getElementContents(Document document, Element result)
        {
            if (this.text != null)
                result.setAttribute("text", this.text + "");
        
            if (this.background != null) {
                result.appendChild(this.background.getElementNode(document));
            }
            if (this.foreground != null) {
                result.appendChild(this.foreground.getElementNode(document));
            }
        
        }

        /**
         * Requires other to be a NegativeButton; the colour objects are shared rather than
         * duplicated.
         */
        public void copyFrom(Object other)
        {
            NegativeButton o = (NegativeButton)other;
            this.text = o.text;
            this.background = o.background;
            this.foreground = o.foreground;
        
        }

        /**
         * The clone is bound to the same enclosing PopupQuestionNode as this button.
         */
        public NegativeButton cloneShallow()
        {
            NegativeButton r = new NegativeButton();
            r.copyFrom(this);
            return r;
        }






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

        @Override
        public String getTypeName()
        {
            return "NegativeButton";
        }

        @Override
        protected void addElements(StringBuffer buffer, boolean suppressLocale)
        {
            super.addElements(buffer, false);
            addElement(buffer, background);
            addElement(buffer, foreground);
        }

        @Override
        protected void addAttributes(StringBuffer buffer)
        {
            super.addAttributes(buffer);
            addAttribute(buffer, "text", text);
        }



        public NegativeButton()
        {
          super();
        }

        /**
         * XMLWriter's no-argument constructor runs implicitly; only the text attribute and the
         * colour children are read here.
         */
        public NegativeButton(Node node, Converter converter)
        {
            NamedNodeMap attributeMap = node.getAttributes();
            Node attribute = null;
            attribute = attributeMap.getNamedItem("text");
            if (attribute != null) {
                this.text = attribute.getNodeValue();
            }
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String nodeName  = child.getNodeName();
                if (!nodeName.endsWith("_loc")  &&  nodeName.charAt(0) != '#')
                {
                    // Conversions are cached in the enclosing node, so a child element already
                    // converted there is reused.
                    Object o = PopupQuestionNode.this.getConverted(child);
                    if (o == null) {
                        o = converter.elementToObject(nodeName, child);
                        PopupQuestionNode.this.putConverted(child, o);
                    }
                    if (o != null  &&  o instanceof Definition) {
                    }
                    else {
                        // A nested conversion under NegativeButton$ plus the element name is tried
                        // only when the plain name gave null.
                        nodeName = "NegativeButton$" + nodeName;
                        if (o == null) {
                            o = converter.elementToNestedObject(this,
                                    NegativeButton.class, nodeName, child);
                            PopupQuestionNode.this.putConverted(child, o);
                        }
                    }
                    if (o instanceof BackgroundColour)
                        this.background = (BackgroundColour)o;
                    else
                    if (o instanceof ForegroundColour)
                        this.foreground = (ForegroundColour)o;
                }
            }
        
        }


    }

    /**
     * Filled from a NegativeButton child or through setNegativeButton; when null,
     * getElementContents writes no negative button element.
     */
    private NegativeButton m_negativeButton;

    public NegativeButton getNegativeButton()
    {
        return m_negativeButton;
    }
    public void setNegativeButton(NegativeButton negativeButton)
    {
        this.m_negativeButton = negativeButton;
    }

    public INegativeButton getINegativeButton()
    {
        return getNegativeButton();
    }

    /**
     * The Result child, which getElementContents writes last and only when non-null.
     */
    private Result result = null;

    public Result getResult()
    {
        return result;
    }
    public void setResult(Result result)
    {
        this.result = result;
    }

    public IResult getIResult()
    {
        return getResult();
    }



    public PopupQuestionNode()
    {
      super();
    }

    /**
     * The superclass reads its part first; the text and question attributes stay null when absent.
     */
    public PopupQuestionNode(Node node, Converter converter)
    {
        super(node, converter);
        NamedNodeMap attributeMap = node.getAttributes();
        Node attribute = null;
        attribute = attributeMap.getNamedItem("text");
        if (attribute != null) {
            this.text = attribute.getNodeValue();
        }
        attribute = attributeMap.getNamedItem("question");
        if (attribute != null) {
            this.question = attribute.getNodeValue();
        }
        for (Node child = node.getFirstChild(); child != null;
            child = child.getNextSibling())
        {
            String nodeName  = child.getNodeName();
            // Text and comment nodes, whose names start with #, and _loc elements are skipped.
            if (!nodeName.endsWith("_loc")  &&  nodeName.charAt(0) != '#')
            {
                // Checks the cache first, then converts by plain name; the result is cached even
                // when null, so the nested attempt below can replace it.
                Object o = getConverted(child);
                if (o == null) {
                    o = converter.elementToObject(nodeName, child);
                    putConverted(child, o);
                }
                if (o != null  &&  o instanceof Definition) {
                }
                else {
                    // On a null plain-name result, the converter receives this node and its class
                    // with a qualified name such as PopupQuestionNode$PositiveButton; since the
                    // button classes are inner classes, every instance of them needs an enclosing
                    // PopupQuestionNode.
                    nodeName = "PopupQuestionNode$" + nodeName;
                    if (o == null) {
                        o = converter.elementToNestedObject(this,
                                PopupQuestionNode.class, nodeName, child);
                        putConverted(child, o);
                    }
                }
                // Dispatch by runtime type fills the five child fields; a repeated child of the
                // same type replaces the earlier one, and anything that matches none of them is
                // discarded.
                if (o instanceof BackgroundColour)
                    this.background = (BackgroundColour)o;
                else
                if (o instanceof ForegroundColour)
                    this.foreground = (ForegroundColour)o;
                else
                if (o instanceof PositiveButton)
                    this.m_positiveButton = (PositiveButton)o;
                else
                if (o instanceof NegativeButton)
                    this.m_negativeButton = (NegativeButton)o;
                else
                if (o instanceof Result)
                    this.result = (Result)o;
            }
        }
    
    }


}
