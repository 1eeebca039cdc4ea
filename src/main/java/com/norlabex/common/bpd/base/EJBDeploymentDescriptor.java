package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEJBDeployment;
import com.norlabex.common.bpd.interfaces.IEJBDeploymentDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>This class wraps EJBDeploymentDescriptor that is contained in bpd. EJBDeploymentDescriptor includes
 * set of EJBDeployment.</p>
 *
 */
public class EJBDeploymentDescriptor
  extends TypeDefinition
  implements IEJBDeploymentDescriptor
{

	/**
	 * Null after the no-argument constructor; the node constructor always leaves a non-null array,
	 * possibly empty. The count and the serialisation methods treat null as empty, but the index
	 * accessors do not.
	 */
	private EJBDeployment[] eJBDeployments;

  /**
   * Constructs completely uninitialized instance of class EJBDeploymentDescriptor,
   * that must be initialized by its accessor methods.
   * The constructor is intended mainly for internal use. Keep in mind, objects created
   * in this way are inconsistent unless initialized with valid values, and should therefore
   * not be inserted into Object Model, which may cause undesired behaviour.
   */
  public EJBDeploymentDescriptor()
  {
  }

  /**
   * Constructs an instance of IEJBDeploymentDescriptor class from a Document Model's node
   */
  public EJBDeploymentDescriptor(Node node, Converter converter)
  {
    super(node, converter);

    Vector eJBDeploymentsV = new Vector();
    // The empty array is both the type template for toArray and the result when no child
    // qualifies.
    this.eJBDeployments = new EJBDeployment[0];

    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      String nodeName = childNode.getNodeName();
      // Names starting with '#' are DOM text, comment and CDATA nodes. Children whose names end in
      // "_loc" are skipped too, so neither kind is converted.
      if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
        continue;

      // The cache makes a DOM node that was already converted map to the same object instead of a
      // second instance.
      Object nodeObject = getConverted(childNode);
      if (nodeObject == null)
      {
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
      }
      // A child that does not convert to a Definition is renamed to the nested form. For example
      // "Foo" becomes "EJBDeploymentDescriptor$Foo". The nested converter runs only when the plain
      // conversion gave null.
      if (nodeObject == null || !(nodeObject instanceof Definition))
      {
        nodeName = "EJBDeploymentDescriptor$" + nodeName;
        if (nodeObject == null)
        {
          nodeObject = converter.elementToNestedObject(this, EJBDeploymentDescriptor.class, nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
      }
      // Only EJBDeployment results are kept. Other converted children stay in the cache but are
      // not stored on this object.
      if (nodeObject instanceof EJBDeployment)
      {
        eJBDeploymentsV.addElement(nodeObject);
      }

    }
    this.eJBDeployments = (EJBDeployment[])eJBDeploymentsV.toArray(this.eJBDeployments);
  }

  public String getTypeName()
  {
    return "EJBDeploymentDescriptor";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    EJBDeploymentDescriptor sourceObject = (EJBDeploymentDescriptor)object;
    // The array reference is shared, so setEJBDeployment on either object changes both. add and
    // remove build a new array and end the sharing.
    this.eJBDeployments = sourceObject.eJBDeployments;
  }

  public EJBDeploymentDescriptor cloneShallow()
  {
    EJBDeploymentDescriptor copiedObject = new EJBDeploymentDescriptor();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * Adds all attributes of class <code>EJBDeploymentDescriptor</code> to the string representation of an existing Object Model node.
   * @param sb The StringBuffer object that holds the string representation of the OM Object.
   */
  protected void addAttributes(StringBuffer sb)
  {
    super.addAttributes(sb);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  {
    // Always passes false, whatever localeWritten is.
    super.addElements(sb, false);
    addArrayOfElements(sb, eJBDeployments);
  }

  /**
   * Returns an XML tree node which this object should be represented by
   */
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("EJBDeploymentDescriptor");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    // Each entry must be non-null, because every one is serialised.
    if (eJBDeployments != null)
    {
      for (int i = 0; i < eJBDeployments.length; i++)
        element.appendChild(eJBDeployments[i].getElementNode(document));
    }
  }

  /**
   * Collects the references matching the criterion found in this object.
   * @param criterion the searching criterion.
   * @param analyserFactory the factory that creates the analysers for the criterion.
   * @param location the location of this object, used to build the locations of the references.
   * @param objectType the object type used by the search.
   * @return List with the references matching the criterion, an empty List if there are none.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    if (eJBDeployments != null)
    {
      for (int i = 0; i < eJBDeployments.length; i++)
      {
        // All entries get the same location, without an index. For example "p" becomes
        // "p.eJBDeployments".
        addToResults(criterion, analyserFactory, _results, eJBDeployments[i], location + ".eJBDeployments", objectType);
      }
    }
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

  /**
   * Returns the internal array itself, which may be null.
   */
  public EJBDeployment[] getEJBDeployments()
  {
    return eJBDeployments;
  }

  public void setEJBDeployments(EJBDeployment[] eJBDeployments)
  {
    this.eJBDeployments = eJBDeployments;
  }

  public IEJBDeployment[] getIEJBDeployments()
  {
    return this.getEJBDeployments();
  }

  /**
   * Replaces the current entries; the new slots are null until set.
   */
  public EJBDeployment[] newEJBDeployments(int size)
  {
     this.eJBDeployments = new EJBDeployment[size];
     return this.eJBDeployments;
  }

  /**
   * A null array counts as empty. The new array is one longer, for example length 2 becomes 3, and
   * the element goes at index 2.
   */
  public void addEJBDeployment(EJBDeployment eJBDeployment)
  {
    EJBDeployment[] newArray;
    if (this.eJBDeployments == null)
    {
      newArray = new EJBDeployment[1];
    }
    else
    {
      newArray = new EJBDeployment[this.eJBDeployments.length + 1 ];
      System.arraycopy(this.eJBDeployments, 0, newArray, 0, this.eJBDeployments.length);
    }
    this.eJBDeployments = newArray;
    this.eJBDeployments[this.eJBDeployments.length - 1] = eJBDeployment;
  }

  public EJBDeployment getEJBDeployment(int index)
  {
    // Throws if the array is null or the index is out of range.
    return this.eJBDeployments[index];
  }

  public IEJBDeployment getIEJBDeployment(int index)
  {
    return this.getEJBDeployment(index);
  }

  /**
   * Removes only the first entry equal to the argument by equals. The array is rebuilt even when
   * nothing matches, and is never null afterwards.
   */
  public void removeEJBDeployment(EJBDeployment eJBDeployment)
  {
    Vector eJBDeploymentsV = new Vector();
    if (this.eJBDeployments != null)
    {
      for (int i = 0; i < this.eJBDeployments.length; i++)
        eJBDeploymentsV.addElement(this.eJBDeployments[i]);
    }
    eJBDeploymentsV.remove(eJBDeployment);
    this.eJBDeployments = new EJBDeployment[0];
    this.eJBDeployments = (EJBDeployment[])eJBDeploymentsV.toArray(this.eJBDeployments);
  }

  public void setEJBDeployment(int index, EJBDeployment eJBDeployment)
  {
    this.eJBDeployments[index] = eJBDeployment;
  }

  public int getNumberEJBDeployments()
  {
    return this.eJBDeployments != null ? this.eJBDeployments.length : 0;
  }

}
