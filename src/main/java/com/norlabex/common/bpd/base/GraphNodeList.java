package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGraphNode;
import com.norlabex.common.bpd.interfaces.IGraphNodeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the GraphNode children of a GraphNodeList element. The array is replaced, not resized, on
 * every add or remove, so a reference taken from getGraphNodes stops tracking the list after such
 * a change.
 */
public class GraphNodeList 
	extends Definition
	implements IGraphNodeList
{
	private  GraphNode graphNodes[];

public GraphNodeList() {	}

/**
 * Builds the list from the direct children of root, in document order. Each child is converted
 * only once: the cached result from getConverted is reused if present.
 */
public GraphNodeList(Node root, Converter converter)
{
   Object o;
   Vector graphNodes2V = new Vector();
   graphNodes = new GraphNode[0];
   Node child;
   for (child = root.getFirstChild();
      child != null;
      child = child.getNextSibling())
   {
   	  String n = child.getNodeName();
   	  // Locale children ("_loc") are not graph nodes. Names starting with '#' are DOM text,
   	  // comment and similar nodes.
   	  if (n.endsWith("_loc") )
   	  	continue;
   	  if ( n.charAt(0) == '#') // E.g. #text whitespace and such
   	  	continue;
      o = getConverted(child);
      if (o == null)
      	{
      	o = converter.elementToObject(n, child);
      	putConverted(child, o);
      	}
      // The nested-class retry runs only when the first conversion returned null. A non-null
      // result that is not a Definition is kept as is and then dropped below.
      if ( ! (o instanceof Definition) )
      	{
      	n = "GraphNodeList$"+n;// Change to matching constructor
      	if (o == null)
      		{
      		o = converter.elementToNestedObject(this,GraphNodeList.class, n, child);
      		putConverted(child, o);
      		}
      	}
      // Only GraphNode results are kept. Any other converted child is silently left out of the
      // list.
      if (o instanceof GraphNode)
         graphNodes2V.addElement((GraphNode) o);
   }
   // toArray sizes a new array from the Vector, so a document with no graph nodes yields an empty
   // array, not null.
   graphNodes = (GraphNode[]) graphNodes2V.toArray(graphNodes);
}

/**
* getTypeName() returns the type/name by which a class is recognized in the xml schema.
* This is the type name or name for a string constructor call, if called via Converter
* @return String
*/
public String getTypeName()
{
	return "GraphNodeList";
}

/**
* copyFrom - copies another GraphNodeList into this one.
* @param otherObject GraphNodeList - the object to copy from
*/
public void copyFrom(Object otherObject)
{
	GraphNodeList ol = (GraphNodeList)otherObject;
	// The array itself is shared, not copied, so setGraphNode on either object changes both.
	graphNodes	=  ol.graphNodes;
	
}


/**
* cloneShallow returns a clone of this object.
* The underlying variants are not (in this base the only variants are this object's Locales)
* cloned, they are directly referenced.
* @return GraphNodeList
*/
public GraphNodeList cloneShallow()
{
	GraphNodeList o = new GraphNodeList();
	o.copyFrom(this);
	return o;
}

	
/**
* addAttributes creates xml for the object when converted to xml.
* the parallel method to XML parsing is the GraphNodeList  (From Node...) Constructor 
* @param buf StringBuffer  
*/
protected void addAttributes(StringBuffer buf)
{
  super.addAttributes(buf);
}

/**
* addElements - adds components and etc to objects which support them.
*/
protected void addElements(StringBuffer buf, boolean locale)
{
	super.addElements(buf, false);
	addArrayOfElements(buf, graphNodes);
}


/**
* getElementNode 
* - the child of xml relating to converting this object.
* @param doc Document
* @return Node - the root part of the xml.
*/
public Node getElementNode(Document doc)
{
	Element e = doc.createElement("GraphNodeList");
	getElementContents(doc, e);
	return e;
}

protected void getElementContents(Document doc, Element e)
{
	// A null array writes no child elements.
	if (graphNodes!= null)
		for (int n = 0; n < graphNodes.length; n++)
			e.appendChild(graphNodes[n].getElementNode(doc));
}


public List<IReference> findReferences(ISearchCriterion criterion, 
			IAnalyserFactory analyserFactory, String location, String objectType)
{
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	if (graphNodes != null)
	 for (int n = 0; n < graphNodes.length; n++)
			addToResults(criterion, analyserFactory, _results, graphNodes[n], 
			location + ".graphNodes",objectType);
	return _results;
}
	
public boolean equals(Object o)
{
	return super.equals(o);
}

public int hashCode()
{
	return super.hashCode();
}

/* ************************ C U S T O M   G E T T E R / S E T T E R  *****************/
public GraphNode[] getGraphNodes()
{ return graphNodes; }

public void setGraphNodes(GraphNode [] value)
{ graphNodes = value; }

public IGraphNode [] getIGraphNodes()
{ return getGraphNodes(); }

public GraphNode[] newGraphNodes(int len)
{
	graphNodes = new GraphNode[len];
	return graphNodes;
}
/**
 * Grows the array by exactly one per call. For example, with 3 nodes a 4-slot array is made, 3 are
 * copied, and toAdd goes to index 3.
 */
public void addGraphNode(GraphNode toAdd)
{
	GraphNode bigger[];
	if (graphNodes == null)
		bigger = new GraphNode[1];
	else
	{ 
		bigger = new GraphNode[graphNodes.length+1]; 
		System.arraycopy(graphNodes, 0, bigger, 0, graphNodes.length);
	}
	graphNodes = bigger;
	graphNodes[graphNodes.length - 1] = toAdd; 
}

/**
 * The index is not checked. An out-of-range index throws ArrayIndexOutOfBoundsException, and a
 * null array throws NullPointerException.
 */
public GraphNode getGraphNode(int index)
{ return graphNodes[index]; }

public IGraphNode getIGraphNode(int index)
{ return (IGraphNode) getGraphNode(index);  }

/**
 * Removes only the first element equal to toRemove by equals. If none matches, the list is rebuilt
 * unchanged. A null array becomes an empty one.
 */
public void removeGraphNode(GraphNode toRemove)
{
	Vector l = new Vector();
	if (graphNodes != null)
		for (int i = 0; i < graphNodes.length; i++)
			l.addElement(graphNodes[i]);
	l.remove(toRemove); 
	graphNodes = new GraphNode[0]; // reset to empty and load the remaining elements.
	graphNodes = (GraphNode[]) l.toArray(graphNodes);
}

public void setGraphNode(int index, GraphNode value)
{
	graphNodes[index] = value;
}
/**
 * A null array counts as zero nodes.
 */
public int getNumberGraphNodes()
{	return graphNodes != null ? graphNodes.length : 0; }


}
