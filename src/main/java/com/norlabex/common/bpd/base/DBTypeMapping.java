/*
 * Maps a named database type to one SQLType, read from a DOM element and written back as text or
 * as DOM. The constructor takes the name attribute and keeps the converted child that is an
 * SQLType. copyFrom, both writers and findReferences all handle the two fields declared here, name
 * and sqltype.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDBTypeMapping;
import com.norlabex.common.bpd.interfaces.ISQLType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DBTypeMapping extends Definition implements IDBTypeMapping
{
    public DBTypeMapping(  )
    {
    }
    
    /**
     * The node is not passed to a superclass constructor, so the implicit no-argument one runs and
     * only name and the SQLType child are read here.
     */
    public DBTypeMapping( Node node, Converter converter )
    {
        Node nodeValue;
        
        NamedNodeMap attributes = node.getAttributes();
        // name
        nodeValue = attributes.getNamedItem("name");
        if (nodeValue != null)
        {
            name = nodeValue.getNodeValue();
        }
        Node sibling = node.getFirstChild();
        while (sibling != null)
        {
            String key = sibling.getNodeName();
            // Names starting with '#' are DOM text and comment nodes, skipped along with _loc
            // elements.
            if ((key.endsWith("_loc") || (key.charAt(0) == '#')))
            {
            	//Ignore the tags that begin with the character # or else end with the string _loc
            }
            else
            {
                // A cached conversion is tried first and the converter runs only when none exists;
                // a result that is not a Definition is retried as a nested "DBTypeMapping$" object
                // only if it is null.
                Object nodeObject = getConverted(sibling);
                if (nodeObject == null)
                {
                	nodeObject = converter.elementToObject(key, sibling);
                	putConverted(sibling, nodeObject);
                }
                if (!(nodeObject instanceof Definition)) // if it's not an object then see if it's something nested
                {
                    key = "DBTypeMapping$" + key;
                	if (nodeObject == null)
                	{
                		nodeObject = converter.elementToNestedObject(this, DBTypeMapping.class, key, sibling);
                		putConverted(sibling, nodeObject);
                	}
                }
                // Other converted children are not kept; with several SQLType children the last
                // one is kept.
                if (nodeObject instanceof SQLType)
                {
                    sqltype =  (SQLType)nodeObject;
                }
            }
            sibling = sibling.getNextSibling();
        }
    }
    
    public String getTypeName()
    {
    	return "DBTypeMapping";
    }
    /**
     * super.copyFrom is not called, so only name and sqltype are copied, with sqltype shared by
     * reference; a source of another class throws ClassCastException.
     */
    public void copyFrom(Object object)
    {
        DBTypeMapping sourceObject = (DBTypeMapping) object;
        name = sourceObject.name;
        sqltype = sourceObject.sqltype;
    }
    
    public DBTypeMapping cloneShallow()
    {
        DBTypeMapping copiedObject = new DBTypeMapping();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
	
    protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "name", name);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		addElement(buffer, sqltype);
	}
    
    public Node getElementNode(Document document)
    {
    	Element element = document.createElement("DBTypeMapping");
    	getElementContents(document, element);
    	return element;
    }
    
    /**
     * Sets name when non-null and appends the SQLType child when present, without calling the
     * superclass version.
     */
    protected void getElementContents(Document document, Element element)
    {
        if (name != null)
        {
	        element.setAttribute( "name", name + "" );
        }
        if (sqltype != null)
        {
	        element.appendChild ( sqltype.getElementNode( document));
        }
    }
    
    
	/**
	 * Superclass matches come first, then those found in sqltype under location plus ".sqltype".
	 */
	public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
    {
        List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, sqltype, location + ".sqltype", objectType);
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
    private String name;
    
	private SQLType sqltype;
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	public SQLType getSqltype()
	{
		return sqltype;
	}

	public void setSqltype(SQLType sqltype)
	{
		this.sqltype = sqltype;
	}
	
	/**
	 * Returns the same object as getSqltype, typed through the interface.
	 */
	public ISQLType getISqltype()
	{
		return getSqltype();
	}

}
