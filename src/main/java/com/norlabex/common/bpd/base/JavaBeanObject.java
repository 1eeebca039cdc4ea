package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.JavaBeanObjectInitialiser;
import com.norlabex.common.bpd.interfaces.IConstructorMapping;
import com.norlabex.common.bpd.interfaces.IJavaBeanObject;
import com.norlabex.common.bpd.interfaces.IJavaBeanObjectDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Definition of a Java bean. It holds an optional descriptor child, any number of constructor
 * mapping children, and three flags read from XML attributes. Each flag defaults to false when its
 * attribute is absent.
 */
public class JavaBeanObject extends BeanObject implements IJavaBeanObject
{

    /**
     * Read default constructor.
     */
  public JavaBeanObject()
    {
    }
  
  /**
   * Read constructor that will be called when parsing the BPD file
   *
   * @param node  the DOM node that represents this object
   * @param converter the converter that is breaking down the DOM object hierarchy
   */
  public JavaBeanObject(Node node, Converter converter)
    {
    super(node, converter);

    NamedNodeMap attributes = node.getAttributes();

    Node attribute = null;
    attribute = attributes.getNamedItem("autoBean");
    if (attribute != null)
      {
      // Boolean.valueOf gives true only for "true" in any letter case. Any other value, such as
      // "yes" or "1", gives false.
      this.autoBean = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      }
    attribute = attributes.getNamedItem("soapBean");
    if (attribute != null)
      {
      this.soapBean = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      }
    attribute = attributes.getNamedItem("isConstructable");
    if (attribute != null)
      {
      this.isConstructable = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      }

    // Collects ConstructorMapping children in document order. They become the array once every
    // child has been visited.
    Vector constructorMappingsV = new Vector();

    // Starting from an empty array means a node with no mapping children ends up with an empty
    // array, never null.
    constructorMappings = new ConstructorMapping[0];

    for(Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
      {
      // We're only interested in Element nodes !
      String nodeName = childNode.getNodeName();
      // DOM names of text, comment and similar non-element nodes begin with '#' (for example
      // "#text"), so they are skipped. Children whose names end in "_loc" are skipped as well.
      if (nodeName.endsWith("_loc") || (nodeName.charAt(0) == '#')) // Skip _loc nodes and non-element nodes
        {
        continue;
        }
      // Reusing an earlier conversion of the same DOM node means each child is converted at most
      // once.
      Object nodeObject = getConverted(childNode);
      if (nodeObject == null)
        {
        // Not yet encountered this element (may be a forward reference)
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
        }
      // Anything that is not a Definition gets the enclosing type prefix on its name. A second
      // conversion attempt happens only when the first returned null; a non-Definition object that
      // was returned is kept as it is.
      if ((nodeObject == null) || !(nodeObject instanceof Definition))
        {
        // Nested definition !

        // Is this a been somthing we should be adding to this definition,
        // or is it just a nested definition

        // First prepend the enclosing type name
        nodeName = "JavaBeanObject$" + nodeName;

        // Check for a nodeObject again
        if (nodeObject == null)
          {
          // The nested conversion is given this object and class as its enclosing context.
          nodeObject = converter.elementToNestedObject(this, JavaBeanObject.class, nodeName, childNode);
          putConverted(childNode, nodeObject);
          }
        }
      
      // If an object was returned, then add it to this object
      if (nodeObject != null)
        {
        // Only descriptors and constructor mappings are kept; other converted children are dropped
        // here. If several descriptors appear, the last one wins.
        if (nodeObject instanceof JavaBeanObjectDescriptor)
          {
          this.jbod = (JavaBeanObjectDescriptor)nodeObject;
          }
        else if (nodeObject instanceof ConstructorMapping)
          {
          constructorMappingsV.addElement(nodeObject);
          }
        }

      }
    // toArray with the zero-length array returns a new array typed ConstructorMapping[], filled in
    // document order.
    constructorMappings = (ConstructorMapping[])constructorMappingsV.toArray(constructorMappings);
    
    }

  /**
   * Return the XMLTypeName of this object
   */
  public java.lang.String getTypeName()
    {
    // This must match the element name written in getElementNode, or a written element would not
    // read back as this type.
    return "JavaBeanObject";
    }

  /**
   * Copy the contents of the passed object to this object.
   * @param aDefinition the object to copy.
   */
  public void copyFrom(java.lang.Object aDefinition)
  {
    // Throws ClassCastException unless the argument is a JavaBeanObject. The descriptor and the
    // mappings array are shared, not copied, so setConstructorMapping on a clone also changes the
    // original.
    super.copyFrom(aDefinition);
    JavaBeanObject other = (JavaBeanObject)aDefinition;

    this.jbod = other.jbod;
    this.autoBean = other.autoBean;
    this.soapBean = other.soapBean;
    this.constructorMappings = other.constructorMappings;
    this.isConstructable = other.isConstructable;
  }

  /**
   * Clones a shallow copy of this object.
   * @returns a cloned copy of this object.
   */
  public JavaBeanObject cloneShallow()
    {
    JavaBeanObject clone = new JavaBeanObject();
    clone.copyFrom(this);
    return clone;
    }

  /**
   * Add to the passed buffer the attributes from this object
   *
   * @param buffer the buffer to add the attributes to
   */
  protected void addAttributes(StringBuffer buffer)
    {
    super.addAttributes(buffer);
    addAttribute(buffer, "autoBean", autoBean);
    addAttribute(buffer, "soapBean", soapBean);
    addAttribute(buffer, "isConstructable", isConstructable);
    }

  /**
   * Add to the passed buffer the elements from this object. These are
   * the child nodes. If there are none then close the current element
   * indicating that there are no sub-elements otherwise do nothing.
   *
   * @param buffer        the buffer to add the attributes to
   * @param localeWritten true if the locale element has already been written
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
    // The localeWritten argument is not passed on; the superclass always receives false.
    super.addElements(buffer, false);

    addElement(buffer, jbod);
    addArrayOfElements(buffer, constructorMappings);
    }

  /**
   * One initialiser instance is shared by every JavaBeanObject.
   */
  private static Initialiser initialiser = new JavaBeanObjectInitialiser();

  protected void initialiseDefinition() throws InitialisationException
    {
    // Nothing runs once initialised is set. The superclass is initialised before the shared
    // initialiser sees this object.
    if (!initialised)
      {
      super.initialiseDefinition();

      // Delegate to the shared initialiser
      initialiser.initialise(this);
      }
    }

  /**
   * Fetch a DOM Node that represents this object and it's sub-objects.
   *
   * @param document the DOM document that will own the node, this is used
   *                 to create the element node.
   * @return a node representing this object.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
    Element element = document.createElement("JavaBeanObject");
    getElementContents(document, element);
    return element;
    }

  /**
   * Fetch the contents of the element for this object.
   *
   * @param document the DOM document that will own the node, this is used
   *                 to create the element node.
   * @param element  the XML element to append children to.
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
    // Children are appended in this order: superclass content, then the descriptor, then the
    // mappings in array order.
    super.getElementContents(document, element);
    if (jbod != null)
      {
      element.appendChild(jbod.getElementNode(document));
      }
    element.setAttribute("autoBean", autoBean + "");
    element.setAttribute("soapBean", soapBean + "");
    // The array is null only if it was set that way through setConstructorMappings; parsing always
    // leaves it non-null.
    if (constructorMappings != null)
      {
      for (int i = 0; i < constructorMappings.length; i++)
        {
        element.appendChild(constructorMappings[i].getElementNode(document));
        }
      }
    element.setAttribute("isConstructable", isConstructable + "");
    }

  /**
   * Locate, within this object all objects/references that match the search criterion
   * and return them within a list of reference specific to this sub-type of object.
   * <p>
   * The location attribute allows a search to set the context it is currently in
   * within the object hierarchy. Each time a search moves to analyse a subobject
   * the path to that subobject is updated using a dot format to add the
   * child to the path.
   *
   * @param searchCriterion determines which parts of the object to match, and
   *                        determines if the found result is a reference.
   * @param location        the current location within the object model
   *                        where the search is currently residing
   * @param objectType      the current type of object that is being searched
   * @return a list containing all references that match the search.
   */
  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
    // Every mapping is reported under the same ".constructorMappings" path, with no index to tell
    // them apart.
    addToResults(searchCriterion, analyserFactory, _results, jbod, location + ".jbod", objectType);
    if (constructorMappings != null)
      {
      for (int i = 0; i < constructorMappings.length; i++)
        {
        addToResults(searchCriterion, analyserFactory, _results, constructorMappings[i], location + ".constructorMappings", objectType);
        }
      }
    return _results;
    }

  /**
   * Equality and hash code come only from the superclass; the fields declared here play no part.
   */
  public boolean equals(Object other)
    {
    return super.equals(other);
    }

  public int hashCode()
    {
    return super.hashCode();
    }

  private JavaBeanObjectDescriptor jbod;

  public JavaBeanObjectDescriptor getJbod() {
    return jbod;
  }

  public void setJbod(JavaBeanObjectDescriptor jbod) {
    this.jbod = jbod;
  }

  public IJavaBeanObjectDescriptor getIJbod()
    {
    return (IJavaBeanObjectDescriptor)getJbod();
    }
  
  private boolean autoBean = false;

  /**
   * Gets the autoBean attribute of this JavaBeanObject
   */
  public boolean getAutoBean()
    {
    return this.autoBean;
    }

  /**
   * Set the value of the autoBean attribute of this JavaBeanObject
   */
  public void setAutoBean(boolean newValue)
    {
    this.autoBean = newValue;
    }

  private boolean soapBean = false;

  /**
   * Gets the soapBean attribute of this JavaBeanObject
   */
  public boolean getSoapBean()
    {
    return this.soapBean;
    }

  /**
   * Set the value of the soapBean attribute of this JavaBeanObject
   */
  public void setSoapBean(boolean newValue)
    {
    this.soapBean = newValue;
    }
  private ConstructorMapping[] constructorMappings;

  public ConstructorMapping[] getConstructorMappings()
    {
    return this.constructorMappings;
    }

  public void setConstructorMappings(ConstructorMapping[] newValue)
    {
    this.constructorMappings = newValue;
    }

  public IConstructorMapping[] getIConstructorMappings()
    {
    // The cast returns this object's own array. Storing an IConstructorMapping that is not a
    // ConstructorMapping into it throws ArrayStoreException.
    return (IConstructorMapping[])getConstructorMappings();
    }

  /**
   * Replaces the mappings with a null-filled array of the given size. A negative size throws
   * NegativeArraySizeException.
   */
  public ConstructorMapping[] newConstructorMappings(int size)
    {
    this.constructorMappings = new ConstructorMapping[size];
    return this.constructorMappings;
    }

  /**
   * Copies into a new array each time, so arrays handed out earlier stay unchanged. For example, a
   * length of 2 becomes 3, with the new mapping at index 2.
   */
  public void addConstructorMapping(ConstructorMapping constructorMapping)
    {
    ConstructorMapping[] newArray = null;
    if (constructorMappings == null)
      {
      newArray = new ConstructorMapping[1];
      }
    else
      {
      newArray = new ConstructorMapping[constructorMappings.length+1];
      System.arraycopy(constructorMappings,0,newArray,0,constructorMappings.length);
      }
    constructorMappings = newArray;
    constructorMappings[constructorMappings.length-1] = constructorMapping;
    }

  public IConstructorMapping getIConstructorMapping(int index)
    {
    return (IConstructorMapping)getConstructorMapping(index);
    }

  public ConstructorMapping getConstructorMapping(int index)
    {
    // Throws if the array is null or the index is out of range.
    return constructorMappings[index];
    }

  /**
   * Vector.remove drops only the first element equal to the argument. A null array becomes an
   * empty one, and a new array is built even when nothing matched.
   */
  public void removeConstructorMapping(ConstructorMapping constructorMapping)
    {
    Vector tempVector = new Vector();
    if (constructorMappings == null)
      {
      // No array to Search
      }
    else
      {
      for (int count = 0; count < constructorMappings.length; count++)
        {
        tempVector.addElement(constructorMappings[count]);
        }
      }
    tempVector.remove(constructorMapping);
    constructorMappings = new ConstructorMapping[0];
    constructorMappings = (ConstructorMapping[])tempVector.toArray(constructorMappings);
    }

  public void setConstructorMapping(int index, ConstructorMapping constructorMapping)
    {
    // Writes into the current array in place, so anyone holding that array sees the change.
    constructorMappings[index] = constructorMapping;
    }

  public int getNumberConstructorMappings()
    {
    return constructorMappings != null ? constructorMappings.length : 0;
    }
  
  private boolean isConstructable;

  public boolean getIsConstructable()
    {
    return isConstructable;
    }
  
  public void setIsConstructable(boolean isConstructable)
    {
    this.isConstructable = isConstructable;
    }

  }
