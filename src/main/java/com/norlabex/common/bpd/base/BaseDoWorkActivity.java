/*
 * An external activity that can carry one WorkType, which can in turn carry one
 * JavascriptFunction. Both constructors walk their node's children and convert each one through
 * the Converter. Converted nodes are cached on the activity, so the inner WorkType shares that
 * cache. Copying, serialisation and reference search run the superclass's part first and then the
 * work type, and WorkType does the same for its function. Search paths grow as ".m_workType" and
 * then ".function".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBaseDoWorkActivity;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BaseDoWorkActivity extends ExternalActivity implements IBaseDoWorkActivity
{
    
    public BaseDoWorkActivity()
    {
    }
    
    public BaseDoWorkActivity(Node node, Converter converter)
    {
        super(node,converter);
        // Children whose names end in "_loc" or start with '#', such as text and comment nodes,
        // are skipped. The cache is checked first, so a node that was already converted reuses the
        // same object.
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
        {
            String nodeName = n.getNodeName();
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
                continue;
            Object obj = getConverted(n);
            if (obj == null)
            {
                obj = converter.elementToObject(nodeName, n);
                putConverted(n, obj);
            }
            // When the converter returns null or a non-Definition, the name gets the
            // "BaseDoWorkActivity$" prefix. Only a null result is retried as a nested type. For
            // example, an unmapped child "WorkType" becomes "BaseDoWorkActivity$WorkType", and
            // this activity is passed in because the inner WorkType class can only be created with
            // an enclosing instance.
            if (obj == null || !(obj instanceof Definition))
            {
                nodeName = "BaseDoWorkActivity" + "$" + nodeName;
                if (obj == null) {
                    obj = converter.elementToNestedObject(this,
                        BaseDoWorkActivity.class, nodeName, n);
                    putConverted(n, obj);
                }
            }
            // Other converted children are not kept by this loop. If several children convert to
            // WorkType, the last one wins.
            if (obj instanceof WorkType)
            {
                this.m_workType = (WorkType)obj;
            }
        }
    }
    
    public String getTypeName()
    {
        return "BaseDoWorkActivity";
    }
    
    public void copyFrom(Object obj)
    {
        super.copyFrom(obj);
        BaseDoWorkActivity current = (BaseDoWorkActivity)obj;
        // The WorkType instance is shared rather than copied, so changes made through either
        // activity show in both.
        this.m_workType = current.m_workType;
    }
    
    public BaseDoWorkActivity cloneShallow()
    {
        BaseDoWorkActivity copy = new BaseDoWorkActivity();
        copy.copyFrom(this);
        return copy;
    }
    
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }
    
    protected void addElements(StringBuffer buffer, boolean isLocale)
    {
        super.addElements(buffer, false);
        // The work type is appended after the inherited elements, which fixes its position in the
        // output text.
        addElement(buffer, this.m_workType);
    }
    
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("BaseDoWorkActivity");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
        if (this.m_workType != null)
        {
            element.appendChild(this.m_workType.getElementNode(document));
        }
    }
    
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, path, objectType));
        // For example, path "p" searches the work type under "p.m_workType", and its function
        // under "p.m_workType.function".
        addToResults(criterion, analyserFactory, _results, m_workType, path + ".m_workType", objectType);
        return _results;
    }
    
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    
    
    /**
     * An inner class, so each instance is tied to the enclosing activity, whose converted-node
     * cache its constructor reads and fills.
     */
    public class WorkType extends XMLWriter implements IWorkType
    {
        
        public Node getElementNode(Document document)
        {
            Element element = document.createElement("WorkType");
            getElementContents(document, element);
            return element;
        }
        
        protected void getElementContents(Document document, Element element)
        {
            if (this.function != null)
            {
                element.appendChild(this.function.getElementNode(document));
            }
        }
        
        public void copyFrom(Object obj)
        {
            WorkType current = (WorkType)obj;
            // The function reference is shared, not copied.
            this.function = current.function;
        }
        
        public WorkType cloneShallow()
        {
            // Because WorkType is an inner class, this new instance gets the same enclosing
            // activity as the one being cloned.
            WorkType copy = new WorkType();
            copy.copyFrom(this);
            return copy;
        }
        
        public WorkType()
        {
        }
        
        public WorkType(Node node, Converter converter)
        {
            for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
            {
                String nodeName = n.getNodeName();
                if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
                    continue;
                // converted nodes are cached on the enclosing activity
                Object obj = BaseDoWorkActivity.this.getConverted(n);
                if (obj == null)
                {
                    obj = converter.elementToObject(nodeName, n);
                    BaseDoWorkActivity.this.putConverted(n, obj);
                }
                if (obj == null || !(obj instanceof Definition))
                {
                    // The "WorkType$" prefix is used the same way as in the activity constructor,
                    // for children that have no direct mapping.
                    nodeName = "WorkType" + "$" + nodeName;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this,
                            WorkType.class, nodeName, n);
                        BaseDoWorkActivity.this.putConverted(n, obj);
                    }
                }
                // If several children convert to JavascriptFunction, the last one is kept.
                if (obj instanceof JavascriptFunction)
                {
                    this.function = (JavascriptFunction)obj;
                }
            }
        }
        
        public String getTypeName()
        {
            return "WorkType";
        }
        
        protected void addElements(StringBuffer buffer, boolean isLocale)
        {
            super.addElements(buffer, false);
            addElement(buffer, this.function);
        }
        
        protected void addAttributes(StringBuffer buffer)
        {
            super.addAttributes(buffer);
        }
        
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType)
        {
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, path, objectType));
            addToResults(criterion, analyserFactory, _results, function, path + ".function", objectType);
            return _results;
        }
        
        private JavascriptFunction function;
        public JavascriptFunction getFunction()
        {
            return this.function;
        }
        
        public void setFunction(JavascriptFunction function)
        {
            this.function = function;
        }

        /**
         * Returns the same object as getFunction, seen through its interface type.
         */
        public IJavascriptFunction getIFunction()
        {
            return getFunction();
    	}
    }
    
    /**
     * Stays null when no child converts to a WorkType, and getElementContents then adds no child
     * element.
     */
    private WorkType m_workType;
    public WorkType getWorkType()
    {
        return this.m_workType;
    }
    
    public void setWorkType(WorkType workType)
    {
        this.m_workType = workType;
    }

    public IWorkType getIWorkType()
    {
        return getWorkType();
    }
}
