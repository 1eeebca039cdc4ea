/*
 * Models a menu bar form component that is read from a DOM element, written back to one, and
 * carries a tree of localised data. The Node constructor first hands the element to FormComponent.
 * It then turns a "_loc" child into a nested Locale tree through buildLocale, fills that tree with
 * populateLocale and installs it with setLocale. Cloning uses cloneShallow and copyFrom for the
 * component and cloneLocale for its locale tree, which must build the variant shape before copying
 * data into it. Reference searches and equality are left to FormComponent.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMenuBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MenuBar extends FormComponent implements  IMenuBar {

  public MenuBar() {
  }

  public MenuBar(Node s, Converter converter) {
    super(s, converter);
                                                               
    // A "_loc" child is taken only when the runtime class is exactly MenuBar, so a subclass
    // constructor can build its own Locale type. With several "_loc" children, each replaces the
    // locale set before it, so the last one wins.
    for (Node child = s.getFirstChild(); child != null; child = child.getNextSibling()) {
      String childName = child.getNodeName();
      if (childName.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.MenuBar")) {
        // populateLocale is called on the root with the root itself, so the whole tree is filled
        // before setLocale installs it.
        Locale temp = (Locale)buildLocale(null, child, converter);
        temp.populateLocale(temp);
        setLocale(temp);

      }

    }
  }

  /**
   * Builds a Locale for s and, recursively, one variant for each direct child whose node name
   * equals s's own name; children with other names are not variants. For example, a MenuBar_loc
   * holding two MenuBar_loc children, the first of which holds one more, yields a root with two
   * variants, the first having one variant of its own. The topLocale argument is replaced before
   * it is read, so callers pass null.
   */
  public LocalisedData buildLocale(LocalisedData topLocale, Node s, Converter converter) {
                NodeList localeNodeListHolder = s.getChildNodes();
                String selfClassname = s.getNodeName();
                Vector vLocale = new Vector();
                
                for (int i = 0; i < localeNodeListHolder.getLength(); i++) {
                        Node node = localeNodeListHolder.item(i);
                        if (node.getNodeName().equals(selfClassname)) {
                                vLocale.addElement(node);
                                
                        }
                }
                
                // A node with no same-named children becomes a leaf Locale and ends the recursion.
                if(vLocale.size()==0){                  
                        topLocale=new Locale(s,converter);
                        return topLocale;
                }
                
                
                topLocale=new Locale(s, converter);
                for(int i=0;i<vLocale.size();i++){
                        topLocale.addVariant(buildLocale(topLocale, (Node)vLocale.elementAt(i), converter));
                }
                return topLocale;
  }

  public String getTypeName() {
    return "MenuBar";
  }

  public void copyFrom(Object o) {
    super.copyFrom(o);

  }

  public MenuBar cloneShallow() {
    MenuBar result = new MenuBar();
    result.copyFrom(this);
    return result;
  }

  protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten) {
    super.addElements(sb, false);
  }

  /**
   * Per-locale data for a MenuBar, arranged as a tree in which each node holds variants; the casts
   * in this class rely on every variant being a MenuBar.Locale.
   */
  public class Locale extends FormComponent.Locale implements Serializable,  IMenuBar.ILocale {

    public Locale() {
    }

    public Locale(Node node, Converter converter) {
      super(node, converter);
      NamedNodeMap attributeList = node.getAttributes();
      Node attrNode = null;

      // The optional "locale" attribute sets the locale string.
      attrNode = attributeList.getNamedItem("locale");
      if (attrNode != null) {
        this.setLocaleString(attrNode.getNodeValue());
      }

    }
                
                /**
                 * Runs the superclass population for topLocale, then recurses into each variant in
                 * index order, so the tree is visited depth first. Each call stays on this
                 * receiver; only the argument moves down the tree.
                 */
                public void populateLocale(LocalisedData topLocale){
                        super.populateLocale(topLocale);
                        int len=topLocale.getVariantsSize();
                        if(len==0)return;
                        for(int i=0;i<len;i++){                         
                                Locale tLocale=(Locale)topLocale;
                                Locale vLocale=(Locale)tLocale.getVariant(i);
                                populateLocale(vLocale);                                
                        }                                               
                }               
                
                 
                /**
                 * Copies only the shape of fromLocale's variant tree: it adds len empty Locale
                 * objects and recurses, so each new variant gets as many children as its source. A
                 * source with no variants adds nothing.
                 */
                public void createVariants(Locale fromLocale){
                        int len=fromLocale.getVariantsSize();
                        if(len==0)return;
                        newVariants(len);
                        for(int i=0;i<len;i++){
                                Locale newLocale=new Locale();
                                addVariant(newLocale);
                                newLocale.createVariants((Locale)fromLocale.getVariant(i));
                        }
                }
                
                /**
                 * Pairs variant i here with variant i of fromLocale, so this tree must already
                 * have the source's shape, which createVariants supplies.
                 */
                protected void copyLocaleData(Locale fromLocale) {
                        super.copyLocaleData(fromLocale);
                        int len=fromLocale.getVariantsSize();
                        for(int i=0;i<len;i++){
                                Locale fromVariantLocale=(Locale)fromLocale.getVariant(i);
                                Locale toVariantLocale=(Locale)getVariant(i);
                                toVariantLocale.copyLocaleData(fromVariantLocale);
                        }
                }               
    
    public Node getElementNode(Document doc) {
        Element result = doc.createElement( "MenuBar_loc" );
        getElementContents(doc, result);
        return result;
    }
   
    protected void getElementContents(Document doc, Element result) {
        super.getElementContents(doc, result);
    }
    
    public final Locale getMenuBarVariant(int i) {
      return (Locale)getVariant(i);
    }

    public final Locale matchMenuBarVariant(String s) {
      return (Locale)matchVariant(s);
    }

        public final IMenuBar.ILocale matchIMenuBarVariant(String s){
          return matchMenuBarVariant(s);
        }

    public String getTypeName() {
      return "MenuBar_loc";
    }

    protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
      super.addElements(sb, false);
    }

    /**
     * Fills each of the i slots with a fresh empty Locale of this type, so the casts in
     * getMenuBarVariant and the recursive methods hold.
     */
    public void allocateVariants(int i) {
      allocateVariantArray(i);
      for (int j = 0; j < i; j++) {
        setVariant(j, new Locale());
      }

    }
    
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String rootType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, factory, path, rootType));
      
      return _results ;
    }
  }

  public final Locale getMenuBarLocale() {
    return (Locale)getLocale();
  }

      public final IMenuBar.ILocale getIMenuBarLocale(){
                return (IMenuBar.ILocale)getLocale();
      }

  /**
   * createVariants must run first, because copyLocaleData looks up each target variant by index.
   * fromLocale must be a MenuBar.Locale, or the casts throw ClassCastException.
   */
  public Locale cloneLocale(LocalisedData fromLocale) {
    Locale toLocale = new Locale();
    toLocale.createVariants((Locale)fromLocale);
    toLocale.copyLocaleData((Locale)fromLocale);
    return toLocale;
  }
 
  
  /**
   * Gets a node that represents the entire object.
   * Used for saving in an XML file.
   */
  public Node getElementNode(Document doc) {
      Element result = doc.createElement( "MenuBar" );
      getElementContents(doc, result);
      return result;
  }
 
  protected void getElementContents(Document doc, Element result) {
      super.getElementContents(doc, result);
      
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String rootType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, path, rootType));
 
    return _results ;
  }
  
  public boolean equals(Object obj){
    return super.equals(obj);   
  }
  
  public int hashCode() {
     return super.hashCode();
  }
  
  
}
