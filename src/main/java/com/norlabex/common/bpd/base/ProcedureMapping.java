package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBeanProcedureParameter;
import com.norlabex.common.bpd.interfaces.IProcedureMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/*
 * Maps the method to the procedure signature and return type*/
public class ProcedureMapping
  extends Definition
    implements IProcedureMapping
{
    public ProcedureMapping()
    {
    }

    public ProcedureMapping( Node node, Converter c) 
    {
        // Each attribute is optional. When one is absent the field keeps its initializer: null for
        // the strings and false for isInheritedMethod.
        NamedNodeMap attributes = node.getAttributes();        
        Node attribute = null;
        
        // "name" attribute
        attribute = attributes.getNamedItem("name");
        if (attribute != null) 
        {
            name = attribute.getNodeValue();
        }
        
        // "realname" attribute
        attribute = attributes.getNamedItem("realname");
        if (attribute != null) 
        {
            realname = attribute.getNodeValue();
        }
        
        // "returntype" attribute
        attribute = attributes.getNamedItem("returntype");
        if (attribute != null) 
        {
            returntype = attribute.getNodeValue();
        }
        
        // "isInheritedMethod" attribute
        attribute = attributes.getNamedItem("isInheritedMethod");
        if (attribute != null) 
        {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text gives
            // false.
            isInheritedMethod = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
        
        // "paramss" array
        Vector<BeanProcedureParameter> paramss_v = new Vector<BeanProcedureParameter>();
        paramss = new BeanProcedureParameter[0];
        
        Node curChild;
        BeanProcedureParameter vParamss;
        for (curChild = node.getFirstChild(); curChild != null; curChild = curChild.getNextSibling()) 
        {
            String childName = curChild.getNodeName();
            
            // Skips localized _loc elements and DOM pseudo-nodes such as #text and #comment, whose
            // names start with '#'.
            if (childName.endsWith("_loc") || (childName.charAt(0) == '#'))
                continue;  // comment or whitespace or localized text
            
            Object convertedChild = getConverted(curChild);
            if (convertedChild == null) {
                convertedChild = c.elementToObject(childName, curChild);
                putConverted(curChild, convertedChild);
            }
            // The prefixed name is used only for the nested conversion. A non-null result that is
            // not a Definition is kept unchanged.
            if (convertedChild == null || !(convertedChild instanceof Definition)) {
                // conversion failed - fall back to nested conversion
                childName = "ProcedureMapping$" + childName;
                if (convertedChild == null) {
                    convertedChild = c.elementToNestedObject(this, ProcedureMapping.class, childName, curChild);
                    putConverted(curChild, convertedChild);
                }
            }
            // Only BeanProcedureParameter children are kept, in document order; other children are
            // ignored.
            if (convertedChild instanceof BeanProcedureParameter)
            {
                vParamss = (BeanProcedureParameter) convertedChild;
                paramss_v.addElement(vParamss);          
            }
            
        }
        // With no BeanProcedureParameter children this leaves an empty array, never null.
        paramss = paramss_v.toArray(paramss);
        
    }

    /**
     * Get the type name. This is the "xsi:type" attribute of this object in the XML.
     * @return Type name
     */
    public String getTypeName()
    {
        return "ProcedureMapping";
    }

    /**
     * copyFrom - copies all attributes and elements (shallow)
     * Called by derived classes' cloneShallow() method
     * @param object Source object to copy from.
     */
    public void copyFrom(Object object)
    {
        // Clone only the top-level attributes/elements
        ProcedureMapping source = (ProcedureMapping) object;
        
        // Shallow copy: the paramss array is shared with the source, so setParams on either object
        // changes both. addParams and removeParams replace the array only on the object they are
        // called on.
        name = source.name;
        realname = source.realname;
        paramss = source.paramss;
        returntype = source.returntype;
        isInheritedMethod = source.isInheritedMethod;
        
    }
    
    /**
     * Shallow clone operation. This creates a copy of the current object, and only copies top-level attributes/elements.
     * @return Shallow clone of the object.
     */
    public ProcedureMapping cloneShallow()
    {
        ProcedureMapping copiedObject
                = new ProcedureMapping();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    /**
     * Adds attributes (from base class and this class)
     * @param  buffer  XML output buffer
     */
    protected void addAttributes(StringBuffer buffer)
    {
        // Base class version
        super.addAttributes(buffer);
        
        // name
        addAttribute(buffer, "name", name);
        // realname
        addAttribute(buffer, "realname", realname);
        // These attribute names, like name and realname above, must match the ones read in the XML
        // constructor. Otherwise the value is not read back and the field keeps its default.
        addAttribute(buffer, "returntype", returntype);       
        addAttribute(buffer, "isInheritedMethod", isInheritedMethod);
    }
    
    /**
     * Adds elements (from base class and this class)
     * @param  buffer  XML output buffer
     * @param  doLocalesOnly true if only _loc tags should be written, false otherwise.
     */
    protected void addElements(StringBuffer buffer, boolean doLocalesOnly)
    {
        // Call base class first
        super.addElements(buffer, false);
        
        // paramss array added by addArrayOfElements
        addArrayOfElements(buffer, paramss);
    }
    
    /**
     * Get XML fragment for this object. This method produces a DOM tree from this object.
     * @param  document  Root document
     * @return  <code>Node</code> instance containing generated tree for this object.
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        Element aElement = document.createElement("ProcedureMapping");
        getElementContents(document, aElement);
        return aElement;
    }
    
    
    /**
     * Adds the attributes and elements of this class as XML.
     * @param document XML Document being edited
     * @param aElement XML element to add content to
     */
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element aElement)
    {
        // name
        if( name != null  ) aElement.setAttribute("name", name+"");
        // realname
        if( realname != null  ) aElement.setAttribute("realname", realname+"");
        
        // "paramss" array
        if (paramss != null)
        {
            // A null slot, such as one left by newParamss, throws NullPointerException here.
            for (int i=0; i < paramss.length; i++)
            {
                aElement.appendChild( paramss[i].getElementNode(document) );
            }
        }//endif
        if( returntype != null  ) aElement.setAttribute("returntype", returntype+"");
        // isInheritedMethod is always written, even when false. The string attributes are omitted
        // when null.
        aElement.setAttribute("isInheritedMethod", isInheritedMethod+"");
    }
    
    
    
    
    /*
     * Add all underlying references to the results vector.
     * This ensures that every component is checked for existing references.
     */
    @Override
    public java.util.List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory af, String path, String objectType)
    {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criteria,af,path,objectType));
        
        if (paramss != null)
        {
            for(int i=0; i<paramss.length; i++)
            {
                addToResults(criteria,af,_results,paramss[i],path+".paramss",objectType);
            }
        }
        
        return _results;
    }
    
    /**
     * Compares this object to the passed object.
     * @param  obj  Object to compare for equality to this object.
     * @return  result of the superclass comparison.
     */
    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }
    
    /**
     * Returns the hash code for this object.
     * @return  The hash code for this object.
     */
    public int hashCode()
    {
        return super.hashCode();
    }
    
    
    
    
    /**
     * Although declared after the constructors, these initializers run before any constructor
     * body. The XML constructor can therefore overwrite them.
     */
    private String name = null;

    /**
     * Name of the mapping
     */
    public String getName()
    {
        return name;
    }
    public void setName(String value)
    {
        name = value;
    }

    private String realname = null;
    /**
     * Null after the default constructor until set or added to.
     */
    private BeanProcedureParameter [] paramss;

    /**
     * Real name of the mapping
     */
    public String getRealname()
    {
        return realname;
    }
    public void setRealname(String value)
    {
        realname = value;
    }

    /**
     * Parameters of the mapped procedure
     */
    public BeanProcedureParameter[] getParamss()
    {
        return paramss;
    }
    public void setParamss(BeanProcedureParameter[] value)
    {
        paramss = value;
    }
    public IBeanProcedureParameter[] getIParamss()
    {
        return getParamss();
    }   
    /**
     * Replaces the list with num null slots, to be filled with setParams before serializing.
     */
    public BeanProcedureParameter[] newParamss(int num)
    {
        paramss = new BeanProcedureParameter[num];
        return paramss;
    }   
    public void addParams(BeanProcedureParameter vParamss)
    {
        BeanProcedureParameter[] oldy = paramss;
        if (paramss == null)
        {
            paramss = new BeanProcedureParameter[1];
        }
        else
        {
            // Grows by one on every add. With 3 parameters a length-4 array is allocated, indices
            // 0 to 2 are copied and the new one is stored at 3.
            paramss = new BeanProcedureParameter[oldy.length+1];
            System.arraycopy(oldy,0,paramss,0,oldy.length);
        }
        paramss[paramss.length-1] = vParamss;
    }   
    // type for array = com.norlabex.common.bpd.base.BeanProcedureParameter
    public BeanProcedureParameter getParams(int index)
    {
        // Throws when paramss is null or the index is outside 0 to length-1.
        return paramss[index];
    }
    public IBeanProcedureParameter getIParams(int index)
    {
        return getParams(index);
    }   
    public void removeParams(BeanProcedureParameter vParamss)
    {
        Vector<BeanProcedureParameter> v = new Vector<BeanProcedureParameter>();
        if (paramss != null)
        {
            for (int i = 0; i < paramss.length; i++)
            {
                v.addElement(paramss[i]);
            }
        }
        
        // Removes only the first entry equal to the argument by equals. With no match the contents
        // stay the same but the array is replaced; a null array becomes an empty one.
        v.remove(vParamss);
        
        paramss = new BeanProcedureParameter[0];
        paramss = v.toArray(paramss);
    }   
    public void setParams(int index, BeanProcedureParameter value)
    {
        paramss[index] = value;
    }
    public int  getNumberParamss()
    {
        // A null array counts as zero parameters.
        return (paramss != null ? paramss.length : 0);
    }

  /**
   * Return type
   */
  private String returntype = null;
    
    public String getReturntype()
    {
        return returntype;
    }
    
    public void setReturntype(String newRetType)
    {
        returntype = newRetType;
    }    
    
  /**
   * Whether the mapped method is inherited
   */
  private boolean isInheritedMethod = false;
    
    public boolean getIsInheritedMethod()
    {
        return isInheritedMethod;
    }
    
    public void setIsInheritedMethod(boolean value)
    {
        isInheritedMethod = value;
    }   

}
