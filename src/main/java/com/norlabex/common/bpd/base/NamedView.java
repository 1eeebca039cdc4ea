/*
 * Describes a view through up to three optional child objects: a built-in type, an object view
 * definition reference and a process definition reference. The constructor converts each child
 * element the same way the other holders do, using the conversion cache, the converter and a
 * nested fallback under a "NamedView$" prefix. Each converted child is stored in the field that
 * matches its class. The three fields are written out in a fixed order, as text elements and as
 * DOM children, and findReferences searches each one under its field name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INamedView;
import com.norlabex.common.bpd.interfaces.INamedViewInternalType;
import com.norlabex.common.bpd.interfaces.IObjectViewDefinitionReference;
import com.norlabex.common.bpd.interfaces.IProcessDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NamedView extends Referenceable implements INamedView
{
    public NamedView()
    {
        super();
    }

    public NamedView(Node node, Converter converter)
    {
        // The superclass reads its own part of the node before the children are scanned here.
        super(node, converter);
    
    // cycle through child nodes
    for (Node childNode = node.getFirstChild();
      childNode != null;
      childNode = childNode.getNextSibling()) {
        String nodeName = childNode.getNodeName();
        // filter out #text, #comment, _loc, etc.
        if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
        Object nodeObject = getConverted(childNode);
          if (nodeObject == null) {
            nodeObject = converter.elementToObject(nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
      // check if anonymous 
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
        // For example "view" becomes "NamedView$view", and nested conversion runs only when
        // nothing was produced yet.
        nodeName = "NamedView$" + nodeName;
        if (nodeObject == null) {
        nodeObject = converter.elementToNestedObject(this, NamedView.class, nodeName, childNode);
        putConverted(childNode, nodeObject);
        }
      }
      
      // Each match overwrites the field, so if two children of one type appear, the later one
      // wins; children of other types are converted and then ignored.
      if (nodeObject instanceof NamedViewInternalType) {
          this.builtInType = (NamedViewInternalType)nodeObject;
        }
        else  if (nodeObject instanceof ObjectViewDefinitionReference) {
          this.objectViewReference = (ObjectViewDefinitionReference)nodeObject;
        }
        else  if (nodeObject instanceof ProcessDefinitionReference) {
          this.processDefinitionReference = (ProcessDefinitionReference)nodeObject;
        }
      }
    }
    }

    public String getTypeName()
    {
        return "NamedView";
    }

    public void copyFrom(Object sourceObj)
    {
        super.copyFrom(sourceObj);
    
        NamedView sourceObject = (NamedView)sourceObj;
        // The three references are shared with the source, not copied, so changes to a child show
        // up in both views.
        builtInType = sourceObject.builtInType;
        objectViewReference = sourceObject.objectViewReference;
        processDefinitionReference = sourceObject.processDefinitionReference;
    
    }

    public NamedView cloneShallow()
    {
        NamedView newObject = new NamedView();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    
            }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        // The superclass always receives false, and the three children follow in a fixed order no
        // matter how the input ordered them.
        super.addElements(sb, false);
    
        addElement(sb, builtInType); 
        
        addElement(sb, objectViewReference); 
        
        addElement(sb, processDefinitionReference); 
        
    }

    public Node getElementNode(Document document)
    {
        Element element = document.createElement("NamedView");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
    
        // Null fields are skipped, so a view with only a process reference gets exactly one child
        // element.
        if (builtInType != null)
        element.appendChild(builtInType.getElementNode(document));
        if (objectViewReference != null)
        element.appendChild(objectViewReference.getElementNode(document));
        if (processDefinitionReference != null)
        element.appendChild(processDefinitionReference.getElementNode(document));
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType)); 
        // Locations name the field, e.g. "root" gives "root.builtInType",
        // "root.objectViewReference" and "root.processDefinitionReference".
        addToResults(criterion, analyserFactory, _results, builtInType, location + ".builtInType", objectType); 
        addToResults(criterion, analyserFactory, _results, objectViewReference, location + ".objectViewReference", objectType); 
        addToResults(criterion, analyserFactory, _results, processDefinitionReference, location + ".processDefinitionReference", objectType); 
        return _results;
    }

    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * All three stay null unless a matching child was found or a setter was called.
     */
    private NamedViewInternalType builtInType = null;

    public NamedViewInternalType getBuiltInType()
    {
        return builtInType;
    }
    public void setBuiltInType(NamedViewInternalType value)
    {
        builtInType = value;
    }

    public INamedViewInternalType getIBuiltInType()
    {
        return getBuiltInType();
    }

    private ObjectViewDefinitionReference objectViewReference = null;

    public ObjectViewDefinitionReference getObjectViewReference()
    {
        return objectViewReference;
    }
    public void setObjectViewReference(ObjectViewDefinitionReference value)
    {
        objectViewReference = value;
    }

    public IObjectViewDefinitionReference getIObjectViewReference()
    {
        return getObjectViewReference();
    }

    private ProcessDefinitionReference processDefinitionReference = null;

    public ProcessDefinitionReference getProcessDefinitionReference()
    {
        return processDefinitionReference;
    }
    public void setProcessDefinitionReference(ProcessDefinitionReference value)
    {
        processDefinitionReference = value;
    }

    public IProcessDefinitionReference getIProcessDefinitionReference()
    {
        return getProcessDefinitionReference();
    }

}
