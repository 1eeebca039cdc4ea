/*
 * Holds run settings (a batch-mode flag, a batch size and one InputGeneration child) and moves
 * them between DOM XML, StringBuffer output and copies. The node constructor reads the two
 * attributes, then walks the child elements and converts each one through the converter, keeping
 * only a result that is an InputGeneration. getElementNode and getElementContents build a DOM
 * element with the same two attributes and the child's node, in the forms the constructor parses
 * back. findReferences extends the inherited search to the inputGen child.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IInputGeneration;
import com.norlabex.common.bpd.interfaces.IRunProperties;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RunProperties extends Definition implements IRunProperties
{
    /**
     * The only child object kept from parsing; if several children convert to InputGeneration, the
     * last one seen wins.
     */
    private InputGeneration inputGen;
    private boolean batchMode;
    private int batchSize;

    public RunProperties() 
    {
    }
    
    public RunProperties(Node node, Converter converter)
    {
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        // Missing attributes leave the defaults false and 0. Boolean.valueOf gives true only for
        // "true" in any case, so "yes" reads as false, and Integer.parseInt throws
        // NumberFormatException for text such as "ten".
        attribute = attributes.getNamedItem("batchMode");
        if (attribute != null) batchMode = Boolean.valueOf(attribute.getNodeValue());
        attribute = attributes.getNamedItem("batchSize");
        if (attribute != null) batchSize = Integer.parseInt(attribute.getNodeValue());
        
        Node childNode = node.getFirstChild();
        while (childNode != null)
        {
            String nodeName = childNode.getNodeName();
            // Skips children whose names end in "_loc", and DOM nodes such as "#text" or
            // "#comment", whose names begin with '#'.
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
            {
                // An object already given to putConverted for this node is reused; otherwise the
                // converter builds one, and the result is stored against the node.
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToObject(nodeName,childNode);
                    putConverted(childNode,nodeObject);
                }
                // The nested-class lookup uses a name such as "RunProperties$foo" for a child
                // named foo, and runs only when the converter returned null.
                if ((nodeObject == null) || !(nodeObject instanceof Definition))
                {
                    nodeName = "RunProperties$" + nodeName;
                    if (nodeObject == null)
                    {
                        nodeObject = converter.elementToNestedObject(this, RunProperties.class, nodeName,childNode);
                        putConverted(childNode,nodeObject);
                    }
                }
                if (nodeObject != null)
                {
                    if (nodeObject instanceof InputGeneration)
                    {
                        this.inputGen = (InputGeneration)nodeObject;
                    }
                }
              }
              childNode = childNode.getNextSibling();
        }
    }

    public String getTypeName()
    {
        return ("RunProperties");
    }

    public void copyFrom(Object object)
    {
        // Throws ClassCastException for anything that is not a RunProperties; the InputGeneration
        // instance is shared, not copied.
        RunProperties sourceObject = (RunProperties)object;
        this.inputGen = sourceObject.inputGen;
        this.batchMode = sourceObject.batchMode;
        this.batchSize = sourceObject.batchSize;
    }
    
    public RunProperties cloneShallow() 
    {
        RunProperties copiedObject = new RunProperties(); 
        copiedObject.copyFrom(this);
        return(copiedObject);
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);  
        addAttribute(sb, "batchMode", batchMode);
        addAttribute(sb, "batchSize", batchSize);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        // Passes false for localeWritten whatever the caller gave.
        super.addElements(sb, false);  
        addElement(sb, this.inputGen);
    }

    public Node getElementNode(Document doc) 
    {
        Element elem = doc.createElement("RunProperties");
        getElementContents(doc, elem);
        return elem;
    }

    protected void getElementContents(Document doc, Element elem) 
    {
        if (this.inputGen != null)
        {
            elem.appendChild(this.inputGen.getElementNode(doc));
        }
        // Writes "true" or "false" and a decimal such as "25", which the node constructor reads
        // back.
        elem.setAttribute("batchMode", this.batchMode + "");
        elem.setAttribute("batchSize", this.batchSize + "");
    }   

    public List<IReference> findReferences
    (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) 
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // For a location of "run", the child is searched under "run.inputGen".
        addToResults(criterion, analyserFactory, _results, this.inputGen, location + ".inputGen", objectType);
        return  _results;
    }

    public boolean equals(Object o)
    {
        // No field of this class is compared here; equality comes from Definition.
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public InputGeneration getInputGen() 
    {
        return inputGen;
    }

    public void setInputGen(InputGeneration inputGen) 
    {
        this.inputGen = inputGen;
    }

    public IInputGeneration getIInputGen()
    {
        return this.getInputGen();
    }

    public boolean getBatchMode()
    {
        return (this.batchMode);
    }

    public void setBatchMode(boolean batchMode) 
    {
        this.batchMode = batchMode;
    }

    public int getBatchSize()
    {
        return (this.batchSize);
    }

    public void setBatchSize(int batchSize) 
    {
        this.batchSize = batchSize;
    }
}
