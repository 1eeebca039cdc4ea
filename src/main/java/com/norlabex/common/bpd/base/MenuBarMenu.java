/*
 * Models a menu placed on a menu bar. It is a Menu that adds an integer position read from an
 * "index" attribute and an optional link to a MenuBar, held as a MenuBarReference. The Node
 * constructor parses the attribute and builds a Locale tree from a "_loc" child. It converts the
 * other child elements through the Converter and keeps any MenuBarReference it gets.
 * getElementContents writes both values back, and findReferences also searches the reference under
 * the path suffix ".menuBarReference". copyFrom and cloneShallow copy both fields by assignment,
 * so clones share one MenuBarReference object.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMenuBarMenu;
import com.norlabex.common.bpd.interfaces.IMenuBarReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MenuBarMenu extends Menu implements  IMenuBarMenu {

  public MenuBarMenu() {
  }

  public MenuBarMenu(Node s, Converter converter) {
    super(s, converter);
                                                               
        NamedNodeMap attributeList = s.getAttributes();
        Node attrNode = null;
        
        // Integer.parseInt throws NumberFormatException on a non-numeric value; a missing
        // attribute leaves index at 0.
        attrNode = attributeList.getNamedItem("index");
        if (attrNode != null) {
           this.index = Integer.parseInt(attrNode.getNodeValue());
        }                                                       
    // "_loc" children carry the locale tree. Every other child is converted to an object, except
    // DOM nodes whose names start with '#', such as text and comments.
    for (Node child = s.getFirstChild(); child != null; child = child.getNextSibling()) {
      String childName = child.getNodeName();
      if (childName.endsWith("_loc") ) {
        // Only the exact MenuBarMenu class builds its Locale here, so a subclass constructor can
        // build its own Locale type. With several "_loc" children, the last one wins.
        if (this.getClass().getName().equals("com.norlabex.common.bpd.base.MenuBarMenu")) {
          Locale temp = (Locale)buildLocale(null, child, converter);
          temp.populateLocale(temp);
          setLocale(temp);
        }

      } else if (childName.charAt(0) != '#') {
        // Converted objects are cached per node through getConverted and putConverted, so a node
        // that was already converted is reused.
        Object o = getConverted(child);
        if (o == null) {
          o = converter.elementToObject(childName, child);
          putConverted(child, o);
        }
        // When the plain lookup gives nothing or a non-Definition, the name is qualified as a
        // nested type, e.g. "MenuBarReference" becomes "MenuBarMenu$MenuBarReference".
        // elementToNestedObject is tried only if nothing was found.
        if ((o == null) || !(o instanceof Definition)) {
          childName = "MenuBarMenu$" + childName;
          if (o == null) {
            o = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.MenuBarMenu.class, childName, child);
            putConverted(child, o);
          }
        }
        // Only a MenuBarReference child is kept on this object; if several appear, the last one is
        // stored.
        if (o instanceof MenuBarReference) {
          menuBarReference = (MenuBarReference)o;
        }

      }
    }
  }

  /**
   * Builds a Locale for s plus, recursively, one variant for each direct child with the same node
   * name. A node with no such children becomes a leaf. The topLocale argument is replaced before
   * use.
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
//special getters and setters
  private MenuBarReference menuBarReference;
  /**
   * Defaults to 0 and is written back as the "index" attribute.
   */
  private int index;

  public MenuBarReference getMenuBarReference() {
    return menuBarReference;
  }

  public void setMenuBarReference(MenuBarReference s) {
    menuBarReference = s;
  }

  public IMenuBarReference getIMenuBarReference(){
    return (IMenuBarReference)getMenuBarReference();
  }
  

  public int getIndex() {
    return index;
  }

  public void setIndex(int i) {
    index = i;
  }

  public String getTypeName() {
    return "MenuBarMenu";
  }

  public void copyFrom(Object o) {
    super.copyFrom(o);
    // o must be a MenuBarMenu, or the cast throws ClassCastException. The reference is assigned,
    // not duplicated, so both objects share it.
    MenuBarMenu other = (MenuBarMenu) o;
    this.menuBarReference = other.menuBarReference;
    this.index = other.index;

  }

  public MenuBarMenu cloneShallow() {
    MenuBarMenu result = new MenuBarMenu();
    result.copyFrom(this);
    return result;
  }

  protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
    addAttribute(sb, "index", index );
  }

  protected void addElements(StringBuffer sb, boolean localeWritten) {
    super.addElements(sb, false);
    addElement(sb, menuBarReference);
  }

  /**
   * Per-locale data for a MenuBarMenu, kept as a tree of variants; every variant must be a
   * MenuBarMenu.Locale for the casts below to hold.
   */
  public class Locale extends Menu.Locale implements Serializable,  IMenuBarMenu.ILocale {

    public Locale() {
    }

    public Locale(Node node, Converter converter) {
      super(node, converter);
      NamedNodeMap attributeList = node.getAttributes();
      Node attrNode = null;

      attrNode = attributeList.getNamedItem("locale");
      if (attrNode != null) {
        this.setLocaleString(attrNode.getNodeValue());
      }

    }
                
                /**
                 * Runs the superclass population for topLocale, then recurses depth first into
                 * each variant, keeping the same receiver.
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
                 * Mirrors only the variant shape of fromLocale with empty Locale objects; no data
                 * is copied.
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
                 * match the source's shape.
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
        Element result = doc.createElement( "MenuBarMenu_loc" );
        getElementContents(doc, result);
        return result;
    }
   
    protected void getElementContents(Document doc, Element result) {
        super.getElementContents(doc, result);
    }
    
    public final Locale getMenuBarMenuVariant(int i) {
      return (Locale)getVariant(i);
    }

    public final Locale matchMenuBarMenuVariant(String s) {
      return (Locale)matchVariant(s);
    }

        public final IMenuBarMenu.ILocale matchIMenuBarMenuVariant(String s){
          return matchMenuBarMenuVariant(s);
        }

    public String getTypeName() {
      return "MenuBarMenu_loc";
    }

    protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
      super.addElements(sb, false);
    }

    /**
     * Fills each of the i slots with an empty Locale of this type, so later casts to Locale
     * succeed.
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

  public final Locale getMenuBarMenuLocale() {
    return (Locale)getLocale();
  }

      public final IMenuBarMenu.ILocale getIMenuBarMenuLocale(){
                return (IMenuBarMenu.ILocale)getLocale();
      }

  /**
   * createVariants must run first, because copyLocaleData finds each target variant by index.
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
      Element result = doc.createElement( "MenuBarMenu" );
      getElementContents(doc, result);
      return result;
  }
 
  protected void getElementContents(Document doc, Element result) {
      super.getElementContents(doc, result);
      // The reference element is appended only when the reference is set, so reading the output
      // back leaves the field null.
      if (this.menuBarReference != null) {
          result.appendChild(this.menuBarReference.getElementNode(doc));
      }
      // Written as decimal text, e.g. 3 becomes "3", which the constructor parses back.
      result.setAttribute("index", this.index + "");
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String rootType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, path, rootType));
 
    // The reference is searched under an extended path, e.g. "form.menu" becomes
    // "form.menu.menuBarReference".
    addToResults(criterion, factory, _results, this.menuBarReference, path+".menuBarReference", rootType);
    
    return _results ;
  }
  
  public boolean equals(Object obj){
    return super.equals(obj);   
  }
  
  public int hashCode() {
     return super.hashCode();
  }
  
  
}
