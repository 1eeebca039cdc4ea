/*
 * Holds a product catalog's settings: six attributes (name, log4jfile, persistenceHandler,
 * persistenceOptions, userMode, bulkload) and up to three child objects (a repository connection,
 * a JDBC source and a security JDBC source). The DOM constructor reads the attributes and walks
 * the child elements. It turns each child into an object through the Converter and a per-node
 * cache, then places it in a field by its runtime type. The same fields go back out through
 * addAttributes and addElements into a text buffer, and through getElementContents into a DOM
 * element. findReferences searches the three child objects under a dotted location path, and
 * copies share their child objects.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJdbcSource;
import com.norlabex.common.bpd.interfaces.IProductCatalogDescriptor;
import com.norlabex.common.bpd.interfaces.IRepositoryConnection;
import com.norlabex.common.bpd.interfaces.ISecurityJdbcSource;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ProductCatalogDescriptor extends com.norlabex.common.bpd.base.Definition
  implements IProductCatalogDescriptor
{
  private String name;
  private RepositoryConnection repositoryConnection;
  private String log4jfile;
  private String persistenceHandler;
  private String persistenceOptions;
  private String userMode;
  /**
   * Stays false when the attribute is absent, because Boolean.valueOf treats anything but "true"
   * (any letter case) as false.
   */
  private boolean bulkload;
  private JdbcSource jdbcSource;
  private SecurityJdbcSource usersSource;

  public ProductCatalogDescriptor()
  {
  }

  public ProductCatalogDescriptor(Node node, Converter converter)
  {
    NamedNodeMap attributes = node.getAttributes();
    Node namedItem = null;

    namedItem = attributes.getNamedItem("name");
    if (namedItem != null)
      this.name = namedItem.getNodeValue();

    namedItem = attributes.getNamedItem("log4jfile");
    if (namedItem != null)
      this.log4jfile = namedItem.getNodeValue();

    namedItem = attributes.getNamedItem("persistenceHandler");
    if (namedItem != null)
      this.persistenceHandler = namedItem.getNodeValue();

    namedItem = attributes.getNamedItem("persistenceOptions");
    if (namedItem != null)
      this.persistenceOptions = namedItem.getNodeValue();

    namedItem = attributes.getNamedItem("userMode");
    if (namedItem != null)
      this.userMode = namedItem.getNodeValue();

    namedItem = attributes.getNamedItem("bulkload");
    if (namedItem != null)
      this.bulkload = Boolean.valueOf(namedItem.getNodeValue()).booleanValue();

    for (Node child = node.getFirstChild(); 
      child != null; 
      child = child.getNextSibling())
    {
      String childTag = child.getNodeName();

      // Skips localized siblings whose tag ends in "_loc" and DOM nodes such as #text and
      // #comment, whose names start with '#', so whitespace between elements never reaches the
      // converter.
      if ((childTag.endsWith("_loc")) || (childTag.charAt(0) == '#'))
        continue;
      // Reuses an object already built for this node, and a newly built one is stored, so later
      // lookups of the same node return the same instance.
      Object definition = getConverted(child);
      if (definition == null)
      {
        definition = converter.elementToObject(childTag, child);
        putConverted(child, definition);
      }

      // A result that is null or not a Definition gets its tag qualified as
      // "ProductCatalogDescriptor$tag". Only a null result is then retried as a nested object, so
      // a non-null object that is not a Definition passes on unchanged.
      if ((definition == null) || (!(definition instanceof Definition)))
      {
        childTag = "ProductCatalogDescriptor$" + childTag;

        if (definition == null)
        {
          definition = converter.elementToNestedObject(this, ProductCatalogDescriptor.class, childTag, child);
          putConverted(child, definition);
        }

      }

      // The type checks run in this order, so an object matching more than one type lands in the
      // first matching field. If the same kind of child appears twice, the later one overwrites
      // the earlier.
      if ((definition instanceof RepositoryConnection))
      {
        this.repositoryConnection = ((RepositoryConnection)definition);
      }
      else if ((definition instanceof JdbcSource))
      {
        this.jdbcSource = ((JdbcSource)definition);
      }
      else
      {
        // Anything else, including a null conversion result, is ignored.
        if (!(definition instanceof SecurityJdbcSource))
          continue;
        this.usersSource = ((SecurityJdbcSource)definition);
      }
    }
  }

  public String getTypeName()
  {
    return "ProductCatalogDescriptor";
  }

  public void copyFrom(Object copyFrom)
  {
    // Throws ClassCastException for another type. Child objects are copied by reference, so the
    // copy and the source share the same connection and source instances.
    ProductCatalogDescriptor sourceObject = (ProductCatalogDescriptor)copyFrom;

    this.name = sourceObject.name;
    this.repositoryConnection = sourceObject.repositoryConnection;
    this.log4jfile = sourceObject.log4jfile;
    this.persistenceHandler = sourceObject.persistenceHandler;
    this.persistenceOptions = sourceObject.persistenceOptions;
    this.userMode = sourceObject.userMode;
    this.bulkload = sourceObject.bulkload;
    this.jdbcSource = sourceObject.jdbcSource;
    this.usersSource = sourceObject.usersSource;
  }

  public ProductCatalogDescriptor cloneShallow()
  {
    ProductCatalogDescriptor copiedObject = new ProductCatalogDescriptor();

    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);

    // Written after the inherited attributes, using the same attribute names the DOM constructor
    // reads.
    addAttribute(buffer, "name", this.name);
    addAttribute(buffer, "log4jfile", this.log4jfile);
    addAttribute(buffer, "persistenceHandler", this.persistenceHandler);
    addAttribute(buffer, "persistenceOptions", this.persistenceOptions);
    addAttribute(buffer, "userMode", this.userMode);
    addAttribute(buffer, "bulkload", this.bulkload);
  }

  protected void addElements(StringBuffer buffer, boolean outputLocale)
  {
    // The outputLocale argument is not passed on, so locale output is always off here.
    super.addElements(buffer, false);

    addElement(buffer, this.repositoryConnection);
    addElement(buffer, this.jdbcSource);
    addElement(buffer, this.usersSource);
  }

  public Node getElementNode(Document doc)
  {
    Element root = doc.createElement("ProductCatalogDescriptor");

    getElementContents(doc, root);
    return root;
  }

  protected void getElementContents(Document doc, Element element)
  {
    // Null strings are left out instead of being written as "null". bulkload below has no null
    // state and is always written.
    if (this.name != null)
      element.setAttribute("name", this.name + "");

    // Child elements end up in the order repository connection, JDBC source, users source; the
    // attribute calls between them do not change that order.
    if (this.repositoryConnection != null)
    {
      Node elementNode = this.repositoryConnection.getElementNode(doc);
      element.appendChild(elementNode);
    }
    if (this.log4jfile != null)
      element.setAttribute("log4jfile", this.log4jfile + "");

    if (this.persistenceHandler != null)
      element.setAttribute("persistenceHandler", this.persistenceHandler + "");

    if (this.persistenceOptions != null)
      element.setAttribute("persistenceOptions", this.persistenceOptions + "");

    if (this.userMode != null)
      element.setAttribute("userMode", this.userMode + "");

    element.setAttribute("bulkload", this.bulkload + "");

    if (this.jdbcSource != null)
    {
      Node elementNode = this.jdbcSource.getElementNode(doc);
      element.appendChild(elementNode);
    }
    if (this.usersSource != null)
    {
      Node elementNode = this.usersSource.getElementNode(doc);
      element.appendChild(elementNode);
    }
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();

    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));

    // Each child is searched under its own path; for example, a location of "catalog" gives
    // "catalog.repositoryConnection", "catalog.jdbcSource" and "catalog.usersSource".
    addToResults(searchCriterion, analyserFactory, _results, this.repositoryConnection, location + ".repositoryConnection", objectType);

    addToResults(searchCriterion, analyserFactory, _results, this.jdbcSource, location + ".jdbcSource", objectType);

    addToResults(searchCriterion, analyserFactory, _results, this.usersSource, location + ".usersSource", objectType);

    return _results;
  }

  public boolean equals(Object obj)
  {
    // None of this class's fields take part, so the superclass alone decides equality and the
    // hash.
    return super.equals(obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public RepositoryConnection getRepositoryConnection()
  {
    return this.repositoryConnection;
  }

  public void setRepositoryConnection(RepositoryConnection repositoryConnection)
  {
    this.repositoryConnection = repositoryConnection;
  }

  /**
   * Returns the same object as getRepositoryConnection, typed as the interface.
   */
  public IRepositoryConnection getIRepositoryConnection()
  {
    return getRepositoryConnection();
  }

  public String getLog4jfile()
  {
    return this.log4jfile;
  }

  public void setLog4jfile(String log4jfile)
  {
    this.log4jfile = log4jfile;
  }

  public String getPersistenceHandler()
  {
    return this.persistenceHandler;
  }

  public void setPersistenceHandler(String persistenceHandler)
  {
    this.persistenceHandler = persistenceHandler;
  }

  public String getPersistenceOptions()
  {
    return this.persistenceOptions;
  }

  public void setPersistenceOptions(String persistenceOptions)
  {
    this.persistenceOptions = persistenceOptions;
  }

  public String getUserMode()
  {
    return this.userMode;
  }

  public void setUserMode(String userMode)
  {
    this.userMode = userMode;
  }

  public boolean getBulkload()
  {
    return this.bulkload;
  }

  public void setBulkload(boolean bulkload)
  {
    this.bulkload = bulkload;
  }

  public JdbcSource getJdbcSource()
  {
    return this.jdbcSource;
  }

  public void setJdbcSource(JdbcSource jdbcSource)
  {
    this.jdbcSource = jdbcSource;
  }

  public IJdbcSource getIJdbcSource()
  {
    return getJdbcSource();
  }

  public SecurityJdbcSource getUsersSource()
  {
    return this.usersSource;
  }

  public void setUsersSource(SecurityJdbcSource usersSource)
  {
    this.usersSource = usersSource;
  }

  /**
   * Returns the same instance as getUsersSource, typed as the interface.
   */
  public ISecurityJdbcSource getIUsersSource()
  {
    return getUsersSource();
  }
}
