package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IWebLink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * WebLink
 * 
 *        This is a variation of normal Fields allowing the use in JavaScript links in HTML pages. Use this type to define Fields which shall display links.
 *        <p>
 */

public class WebLink extends Field implements IWebLink
{

  /**
   * Constructor.
   */
  public WebLink()
  {
    // no-op
  }

  /**
   * Reading an model into an instance of WebLink
   * 
   * @param instanceNode
   *          the node representing the model instance.
   * @param processProperty
   *          the converter used while reading the model.
   */
  public WebLink(Node instanceNode, Converter processProperty)
  {
    // The superclass reads the common Field attributes first. Only the four link attributes are
    // read here.
    super(instanceNode, processProperty);
    
    // Pick up the attributes
    NamedNodeMap attributeData = instanceNode.getAttributes();
    Node node = null;
    
    
    // href
    node = attributeData.getNamedItem("href");
    // A missing attribute leaves the field null. getElementContents then omits it.
    if (node != null)
      href = node.getNodeValue();
        
    
    // rel
    node = attributeData.getNamedItem("rel");
    if (node != null)
      rel = node.getNodeValue();
        
    
    // target
    node = attributeData.getNamedItem("target");
    if (node != null)
      target = node.getNodeValue();
        
    
    // onclick
    node = attributeData.getNamedItem("onclick");
    if (node != null)
      onclick = node.getNodeValue();
        
    
    // Process elements
    for (Node nameNode = instanceNode.getFirstChild(); nameNode != null; nameNode = nameNode.getNextSibling())
    {
      // Get the node name for nodes at the current level
      String nodeName = nameNode.getNodeName();


      // Filter for code structures that match this class
      if ((nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.WebLink")))
      {
        // Only an exact WebLink builds its locale in this loop. An instance of a subclass skips
        // this branch. Any child whose name ends in "_loc" is taken as a locale node.
        WebLink.Locale newLocale = (WebLink.Locale)buildLocale(null, nameNode, processProperty);
        // Passing the top locale to itself fills, in every variant, the text and description not
        // given in the XML, taking them from the parent.
        newLocale.populateLocale(newLocale);
        setLocale(newLocale);
      }
    }
    
  } // WebLink(Node, Converter)

 /**
  *
  * Recursive function building up the Locale structure. 
  *
  * @param topLocale
  *        the current top level locale
  *        
  * @param node
  *        the current node from the instance
  *        
  * @param converter
  *        the converter to access the model
  *
  */
  @Override
  public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
  {
		// Children with the same node name as node are its variants. Example: a WebLink_loc
		// holding two WebLink_loc children gives a top locale with two variants, each built by
		// recursion.
		NodeList ll = node.getChildNodes();

		String classname = node.getNodeName();						

		Vector vlls = new Vector();
			
		for (int ii=0;ii<ll.getLength();ii++)
		{
			Node n = ll.item(ii);
			
			if (n.getNodeName().equals(classname))
			{
				vlls.addElement(n);
			}
		}

		// With no matching children the node is a leaf, and a single locale without variants is
		// returned.
		if (vlls.size() == 0)
		{
  			topLocale = this.new Locale(node, converter);
  			return topLocale;
  		}

  	  	// The incoming topLocale is replaced here, so the result depends only on node and
  	  	// converter.
  	  	topLocale = this.new Locale(node, converter);
				
		for (int ii=0;ii<vlls.size();ii++)
		{
			// Each variant is built recursively, so nesting depth in the XML becomes depth in the
			// variant tree.
			topLocale.addVariant(buildLocale(topLocale, (Node)vlls.elementAt(ii), converter));
		}


  			
  		return topLocale;
  }

  /**
   * Type name.
   * 
   * @return the type name.
   */
  @Override
  public String getTypeName()
  {
    return "WebLink";
  } // getTypeName()

  
  @Override
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    
    // source must be a WebLink or a subclass, or the cast throws ClassCastException. The strings
    // are shared with the source, not copied.
    WebLink sourceObject = (WebLink) source;
    
    
    href = sourceObject.href;
    
    rel = sourceObject.rel;
    
    target = sourceObject.target;
    
    onclick = sourceObject.onclick;
    
  } // copyFrom(Object)
  
  /**
   * Constructs a clone for this class
   * 
   * @return WebLink the new Object
   *
   */
  @Override
  public WebLink cloneShallow()
  {
    WebLink copiedObject = new WebLink();
    copiedObject.copyFrom(this);
    return copiedObject;    
  } // cloneShallow()
  
  /**
   * {@inheritDoc}
   * 
   * Adds the XML attributes defined for this object instance.
   * 
   * @param buffer
   *          the XML Buffer.
   */
  @Override
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    
    addAttribute(buffer, "href", href);
    
    addAttribute(buffer, "rel", rel);
    
    addAttribute(buffer, "target", target);
    
    addAttribute(buffer, "onclick", onclick);
    
  } // addAttributes(StringBuffer)

  /**
   * {@inheritDoc}
   * 
   * Adds the XML elements defined for this object instance.
   * 
   * @param buffer
   *          the XML Buffer.
   * @param localeWritten
   *          flag indicating whether the locale has been written to the XML
   *          already.
   */
  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    // true stops the superclass from writing a locale. WebLink then writes its own locale once
    // below, unless the caller reports it as already written.
    super.addElements(buffer, true);
    
    // Populate the locale
    if (!localeWritten)
      addElement(buffer, getLocale());
    
  } // addElements(StringBuffer, boolean)


  /**
   * {@inheritDoc}
   * 
   * Returns the DOM representation of this object.
   * 
   * @return an <code>Element</code> representing this object as a DOM element.
   */
  @Override
  public Node getElementNode(Document doc)
  {
    Element inst = doc.createElement("WebLink");
    getElementContents(doc, inst);
    return inst;
  } // getElementNode(Document)

  /**
   * {@inheritDoc}
   * 
   * Adds the DOM representation of the contents of this object to the given element.
   */
  @Override
  protected void getElementContents(Document doc, Element element)
  {
    // Null link attributes are left out of the element. An absent attribute reads back as null in
    // the constructor.
    super.getElementContents(doc, element);
    
    
    // href
    if (href != null)
    element.setAttribute("href",href+"");
    
    // rel
    if (rel != null)
    element.setAttribute("rel",rel+"");
    
    // target
    if (target != null)
    element.setAttribute("target",target+"");
    
    // onclick
    if (onclick != null)
    element.setAttribute("onclick",onclick+"");
    
  } // getElementContents(Document, Element)

  /**
   * {@inheritDoc}
   * 
   * Examine this object for required references.
   * 
   * @return a list of all references found for this object.
   */
  @Override
  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analysers, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criteria, analysers, location, objectType)); 
    
    
    return _results;
  } // findReferences()
  
  /**
   * Check equality
   * 
   * @return true or false
   */
  @Override
  public boolean equals(Object obj)
  {
    return super.equals(obj);
  } // equals(Object)

  /**
   * Calculate the hash code
   * 
   * @return hashcode value
   */
  @Override
  public int hashCode()
  {
    return super.hashCode();
  } // hashCode()

  
  /**
   * Returns the script class name of this control.
   */
  public static String getESClassname()
  {
    return "GTWebLinkControl";
  } // getESClassname()
  
  private static final Set esClassMethodParams = new HashSet();
    
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean esHasClassMethod(String methodName)
  {
    // A name counts if it is listed here or if any superclass reports it.
    return esClassMethodParams.contains(methodName)
    ||     super.esHasClassMethod(methodName);
  } // esHasClassMethod(String)
  
  private static final Set esInstanceMethodParams = new HashSet();
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean esHasInstanceMethod(String methodName)
  {
    return esInstanceMethodParams.contains(methodName)
    ||     super.esHasInstanceMethod(methodName);
  } // esHasInstanceMethod(String)
    
  public static final String esIMsetHrefString = "setHref";
  /**
   * String.hashCode is fixed by the language, so each hash constant has the same value on every
   * JVM.
   */
  public static final int esIMsetHrefHash = esIMsetHrefString.hashCode();

    
  public static final String esIMsetRelString = "setRel";
  public static final int esIMsetRelHash = esIMsetRelString.hashCode();

    
  public static final String esIMsetTargetString = "setTarget";
  public static final int esIMsetTargetHash = esIMsetTargetString.hashCode();

    
  public static final String esIMsetTextString = "setText";
  public static final int esIMsetTextHash = esIMsetTextString.hashCode();

    
  public static final String esIMsetOnClickString = "setOnClick";
  public static final int esIMsetOnClickHash = esIMsetOnClickString.hashCode();

    
  public static final String esIMsetDescriptionString = "setDescription";
  public static final int esIMsetDescriptionHash = esIMsetDescriptionString.hashCode();

  /**
   * Static initialisers run in textual order. esInstanceMethodParams is declared above, so it
   * already exists when this block adds to it.
   */
  static
  {
    // These literals must stay equal to the esIM…String constants above. Renaming one without the
    // other makes esHasInstanceMethod disagree with them.
    esInstanceMethodParams.add("setHref");
    esInstanceMethodParams.add("setRel");
    esInstanceMethodParams.add("setTarget");
    esInstanceMethodParams.add("setText");
    esInstanceMethodParams.add("setOnClick");
    esInstanceMethodParams.add("setDescription");

  } // static initializer
  

  // Stub - string
  private String href;
    


  // Stub - string
  private String rel;
    


  // Stub - string
  private String target;
    


  // Stub - string
  private String onclick;
    

  /**
   * 
   * An Instance of WebLink_loc
   * 
   */
  public  class Locale extends Field.Locale implements Serializable, IWebLink.ILocale
  {
     
    /**
     * Constructor.
     */
    public Locale()
    {
      // Empty
    } 
      
    /**
     * Constructor 
     * @param instanceNode Node
     * @param converter Converter
     */
    public Locale(Node instanceNode, Converter converter)
    {
      // The locale attribute is applied through setLocaleString, not stored in a field of this
      // class.
      super(instanceNode,converter);
      
      NamedNodeMap attributeData = instanceNode.getAttributes();
      Node node = null;
    
      // locale
      node = attributeData.getNamedItem("locale");
      if (node != null)
      {
        setLocaleString(node.getNodeValue());
      }
      // text
      node = attributeData.getNamedItem("text");
      if (node != null)
      {
        this.text = node.getNodeValue();
        // memberSet marks the value as given in the XML. populateLocale then leaves it alone.
        memberSet("text", true);
      }
      // description
      node = attributeData.getNamedItem("description");
      if (node != null)
      {
        this.description = node.getNodeValue();
        memberSet("description", true);
      }
      
      
      
    }// WebLink.Locale(Node, Converter)    

    /**
     * populates this locale with default values (as defined in the top-level field)
     * for all locale variables not yet set
     */
    @Override
    public void populateLocale(LocalisedData topLocale)
    {
      super.populateLocale(topLocale);
  		// Each variant inherits text and description from its direct parent only where it did not
  		// set them. The call then recurses, so values flow down every level.
  		int len = topLocale.getVariantsSize();

    	if( len == 0 )
    	{
    			return;
    	}

  		for (int ii=0;ii<len;ii++)
  		{
  		  // The top locale must be a WebLink.Locale, and so must each of its variants, or the
  		  // casts throw ClassCastException.
  		  WebLink.Locale tLocale = (WebLink.Locale) topLocale;
   		  WebLink.Locale vLocale = (WebLink.Locale) tLocale.getVariant(ii);

        if (!vLocale.isSet("text"))
          vLocale.setText(tLocale.getText());
    
        if (!vLocale.isSet("description"))
          vLocale.setDescription(tLocale.getDescription());
    
        populateLocale(vLocale);
      }
    }


    /**
     * creates copies of all the locale entries and cascades through
     * its variants doing the same.
     */
    public void createVariants(WebLink.Locale fromLocale)
    {
  		// This builds a variant tree of the same shape as fromLocale, but with empty locales. Data
  		// is filled in later by copyLocaleData.
  		int len = fromLocale.getVariantsSize();

    	if( len == 0 )
    	{
    			return;
    	}
    	
    	newVariants(len);
  		for (int ii=0;ii<len;ii++)
  		{
  		  WebLink.Locale newLocale = WebLink.this.new Locale();
  		  addVariant(newLocale);
  		  newLocale.createVariants((WebLink.Locale)fromLocale.getVariant(ii));
  		}
    }

    /**
     * Copy the locale data
     *
     */
    protected void copyLocaleData(WebLink.Locale fromLocale) 
    {
      // Text and description are copied as stored in fromLocale or inherited from its parent. The
      // loop below then copies each variant at the same index.
      super.copyLocaleData(fromLocale);
      this.setText(fromLocale.getText());
      this.setDescription(fromLocale.getDescription());
      
  		int len = fromLocale.getVariantsSize();

    	if( len == 0 )
    	{
    			return;
    	}
      
      for (int ii=0; ii< len; ii++)
      {
        WebLink.Locale fromVariantLocale = (WebLink.Locale) fromLocale.getVariant(ii);
        // This needs a variant at every index fromLocale has, so createVariants must have run on
        // this locale first.
        WebLink.Locale toVariantLocale = (WebLink.Locale) this.getVariant(ii);
        toVariantLocale.copyLocaleData(fromVariantLocale);
      }

    }

    
    /**
     * Returns the XML entry for this Locale.
     * @param doc XML Document
     * @return Node the node returned
     */
    @Override
    public Node getElementNode(Document doc)
    {
      // The element name equals this locale's getTypeName() and the "_loc" suffix the WebLink
      // constructor looks for.
      Element inst = doc.createElement("WebLink_loc");
      getElementContents(doc, inst);
      return inst;
    } // getElementNode(Document)

    /**
     * creates an element entry for this locale
     * @param doc XML Document
     * @param el Element to be added
     */
    @Override
    protected void getElementContents(Document doc, Element el)
    {
      // Null text or description is left out, so the value is inherited again when read back.
      super.getElementContents(doc,el);
      if (text != null)
         el.setAttribute("text",text+"");
      if (description != null)
         el.setAttribute("description",description+"");
    }
    
    /**
     * Return the n'th Variant
     * 
     * @param index 
     *        index of the variant
     *        
     * @return the variant Locale
     */
    public final WebLink.Locale getWebLinkVariant(int index)
    {
     // Throws ClassCastException if the variant at index is not a WebLink.Locale.
     return (WebLink.Locale)getVariant(index);
    } // getWebLinkVariant(int)

    /**
     * Return the Locale which matches the searched one
     * 
     * @param locString 
     *        locale string.
     *        
     * @return the locale variant
     * 
     */
    public final WebLink.Locale matchWebLinkVariant(String locString)
    {
      return (WebLink.Locale)matchVariant(locString);
    } // matchWebLinkVariant(String)
    
    /**
     * Return the Locale which matches the searched one
     * 
     * @param locString 
     *        locale string.
     *        
     * @return the locale variant
     * 
     */
    @Override
    public final IWebLink.ILocale matchIWebLinkVariant(String locString)
    {
      return matchWebLinkVariant(locString);
    } // matchIWebLinkVariant(String)
    

  
    /**
     * Type name.
     * 
     * @return the type name.
     */
    @Override
    public String getTypeName()
    {
      return "WebLink_loc";
    } // getTypeName()
  
    /**
     * {@inheritDoc}
     * 
     * Adds the XML attributes defined for this object instance.
     * 
     * @param buffer
     *          the XML Buffer.
     */
    @Override
    protected void addAttributes(StringBuffer buffer)
    {
      super.addAttributes(buffer);
   
      // text
      addAttribute(buffer, "text", text);
    
      // description
      addAttribute(buffer, "description", description);
    
      
    } // addAttributes(StringBuffer)
    
  
    /**
     * {@inheritDoc}
     * 
     * Adds the XML elements defined for this object instance.
     * 
     * @param buffer
     *          the XML Buffer.
     * @param localeWritten
     *          flag indicating whether the locale has been written to the XML
     *          already.
     */
    @Override
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
      super.addElements(buffer, true);
    
    } // addElements(StringBuffer, boolean)
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void allocateVariants(int noOfVariants)
    {
      // Every slot is filled with a fresh WebLink.Locale, so the casts in the methods above
      // succeed.
      allocateVariantArray(noOfVariants);
      for (int i=0;i <noOfVariants; i++)
      {
        setVariant(i,new WebLink.Locale());
      }
    } //allocateVariants(int)
  
    
    @Override
    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analysers, String location, String objectType)
    {
      List<IReference> _results = new ArrayList<IReference>();
      // A new ArrayList is always returned, holding only the superclass references.
      _results.addAll(super.findReferences(criteria, analysers, location, objectType)); 
      
      
      return _results;
    } // findReferences()


    // Stub - LongString
    private String text;
    
  
    /**
     * {@inheritDoc}
     * 
     * get the text
     * 
     * @return the text
     */
    @Override
    public String getText()
    {
      // When text is null and a parent exists, the parent's value is returned. Example: a variant
      // without text shows its parent's text.
      if((parentLocalisedData != null) && (text == null))
        return ((WebLink.Locale)parentLocalisedData).getText();
      else
        return text;        
    } // getText()
  
    /**
     * Set the text
     *
     * @param newValue
     *        the new value to set.
     *        
     */
    public void setText(String newValue)
    {
      // This does not call memberSet, so isSet does not change here.
      this.text = newValue;
    } // setText(String)
    
    
    // Stub - string
    private String description;
    
  
    /**
     * {@inheritDoc}
     * 
     * get the description
     * 
     * @return the description
     */
    @Override
    public String getDescription()
    {
      // Same fallback as getText: a null description defers to the parent locale when one exists.
      if((parentLocalisedData != null) && (description == null))
        return ((WebLink.Locale)parentLocalisedData).getDescription();
      else
        return description;        
    } // getDescription()
  
    /**
     * Set the description
     *
     * @param newValue
     *        the new value to set.
     *        
     */
    public void setDescription(String newValue)
    {
      this.description = newValue;
    } // setDescription(String)
    
      
  } // Locale
  
  /**
   * Return Locale 
   * 
   * @return the locale.
   * 
   */
  public final WebLink.Locale getWebLinkLocale()
  {
    // Throws ClassCastException if the stored locale is not a WebLink.Locale.
    return (WebLink.Locale)getLocale();
  } // getWebLinkLocale()
  
  /**
   * Get the WebLink Locale
   * 
   * @return the locale
   * 
   */
  @Override
  public final IWebLink.ILocale getIWebLinkLocale()
  {
    return (IWebLink.ILocale)getLocale();
  } // getIWebLinkLocale()
  
  /**
   * {@inheritDoc}
   * 
   * clone a new WebLink locale and return it
   * 
   * @return Locale
   *         the newly created locale.
   */
  @Override
  public WebLink.Locale cloneLocale(LocalisedData locale)
  {
    // createVariants must run before copyLocaleData, because copying indexes the variants of the
    // new locale. The argument must be a WebLink.Locale.
    WebLink.Locale toLocale = new WebLink.Locale();
    toLocale.createVariants((WebLink.Locale)locale);
    toLocale.copyLocaleData((WebLink.Locale)locale);
    return toLocale;
  } // cloneLocale(LocalisedData)

  
  /**
   * 
   * get the href
   * 
   */
  @Override
  public String getHref()
  {
    return this.href;
  }

  /**
   * 
   * Set the href
   *
   */
  public void setHref(String newValue)
  {
    this.href = newValue;
  }
  
    

  
  /**
   * 
   * get the rel
   * 
   */
  @Override
  public String getRel()
  {
    return this.rel;
  }

  /**
   * 
   * Set the rel
   *
   */
  public void setRel(String newValue)
  {
    this.rel = newValue;
  }
  
    

  
  /**
   * 
   * get the target
   * 
   */
  @Override
  public String getTarget()
  {
    return this.target;
  }

  /**
   * 
   * Set the target
   *
   */
  public void setTarget(String newValue)
  {
    this.target = newValue;
  }
  
    

  
  /**
   * 
   * get the onclick
   * 
   */
  @Override
  public String getOnclick()
  {
    return this.onclick;
  }

  /**
   * 
   * Set the onclick
   *
   */
  public void setOnclick(String newValue)
  {
    this.onclick = newValue;
  }
  
    
  
}//WebLink
