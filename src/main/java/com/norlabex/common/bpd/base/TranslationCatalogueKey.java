/*
 * Holds a namespace and key pair that is read from the attributes of a DOM element and written
 * back as attributes of the same names. The node constructor reads only those two attributes and
 * never looks at child elements. Neither output path, the StringBuffer one or getElementNode, adds
 * children of its own. Equality, hashing and reference search are left to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Bean class for TranslationCatalogueKey
 *
 *
 */
@SuppressWarnings( "serial" )
public class TranslationCatalogueKey extends Definition
	implements ITranslationCatalogueKey
{

  public TranslationCatalogueKey()
  {
  }
  
  public TranslationCatalogueKey(Node node, Converter converter)
  {
    // The converter argument is not used, and a missing attribute leaves its field null.
    NamedNodeMap atts = node.getAttributes();
    Node att = null; //temporary node

    //string
    att = atts.getNamedItem("namespace");
    if (att != null)
    {
      namespace = att.getNodeValue();
    }
    att = atts.getNamedItem("key");
    if (att != null)
    {
      key = att.getNodeValue();
    }

  }

  public String getTypeName()
  {
    return "TranslationCatalogueKey";
  }
  
  /**
   * Only namespace and key are copied, by reference; the cast throws ClassCastException for any
   * other type.
   */
  public void copyFrom(Object o)
  {
    TranslationCatalogueKey src = (TranslationCatalogueKey)o;
    namespace = src.namespace;
    key = src.key;
  }
  
  public TranslationCatalogueKey cloneShallow()
  {
    TranslationCatalogueKey clone = new TranslationCatalogueKey();
    clone.copyFrom(this);
    return(clone);
  }
  
  protected void addAttributes( StringBuffer out )
  {
    super.addAttributes(out);
    
    addAttribute( out, "namespace", namespace );
    addAttribute( out, "key", key );
  }

  //because this bean does not nest event handle items
  protected void addElements( StringBuffer out, boolean localeWritten )
  {
    super.addElements(out, false);
    
  }
  
  public Node getElementNode(Document doc)
  {
    Element ele = doc.createElement("TranslationCatalogueKey");
    getElementContents(doc,ele);
    return ele;
  }

  /**
   * Each attribute is set only when non-null, so a key with no namespace gives an element carrying
   * just key, e.g. <TranslationCatalogueKey key="x"/>.
   */
  protected void getElementContents(Document doc, Element ele)
  {
    if (namespace != null) ele.setAttribute("namespace",namespace + "");
    if (key != null) ele.setAttribute("key",key + "");
  }
  

  
  
  /**
   * Adds nothing beyond the superclass's results, because the two string fields are not searched
   * here.
   */
  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String objectType)
  {
    ArrayList<IReference> _results = new ArrayList<IReference>();
    
    _results.addAll(super.findReferences(_criterion,_analyserFactory,_path,objectType));
    
    return(_results);
  }
  
  
  
  /**
   * Equality and hashing come wholly from the superclass, so namespace and key do not take part.
   */
  public boolean equals(Object _object)
  {
    return super.equals(_object);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  
  
  
  
    
  private String namespace;

  public String getNamespace()
  {
    return namespace;
  }

  public void setNamespace(String namespace)
  {
    this.namespace = namespace;
  }

  private String key;

  public String getKey()
  {
    return key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

}
