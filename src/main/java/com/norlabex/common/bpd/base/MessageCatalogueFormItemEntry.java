/*
 * Models a message-catalogue form item. Its localised texts (label, hint text, script text,
 * mnemonic, error message) form a tree of Locale variants that is read from XML and written back
 * to it. The constructor finds each child element whose name ends in "_loc". buildLocale turns
 * that element and any nested same-named elements into a Locale tree, and populateLocale then
 * pushes values a variant did not set down from its parent. Getters on Locale also fall back to
 * the parent chain when a field is null, while serialisation writes only the values held directly.
 * cloneLocale copies a tree in two passes: createVariants builds an empty tree of the same shape,
 * then copyLocaleData fills it by index.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueFormItemEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageCatalogueFormItemEntry extends MessageCatalogueBaseEntry implements IMessageCatalogueFormItemEntry {
  
  public MessageCatalogueFormItemEntry() { super(); }
  
  /**
   * Locale data is parsed here after the superclass has handled the node itself; each matching
   * child gets one buildLocale, populateLocale and setLocale call in turn.
   */
  public MessageCatalogueFormItemEntry(Node xmlNode, Converter converter) {
    super(xmlNode, converter);
       Node n = xmlNode.getFirstChild();
    
    while(n != null) {
      String name = n.getNodeName();
      
      // The exact class-name check means a subclass built through this constructor skips locale
      // parsing here, so it does not get a Locale of this inner type.
      if(name.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.MessageCatalogueFormItemEntry")) {
        
        // The tree is built with null as parent; buildLocale replaces that argument with a new
        // Locale in every case.
        Locale l = (Locale) buildLocale(null, n, converter);
        
        // Passing the root as its own argument starts the downward fill at the top, so unset
        // fields at every variant level are filled before the Locale is attached.
        l.populateLocale(l);
        
        setLocale(l);
      }
      n = n.getNextSibling();
    }
  }
  
  /**
   * Recursively builds a Locale for xmlNode and one variant for each direct child element with the
   * same node name; children with other names are ignored here. For example, an element holding
   * two same-named elements for en_GB and en_US yields a Locale with two variants, each built by
   * the same recursion.
   */
  public LocalisedData buildLocale(LocalisedData parent, Node xmlNode, Converter converter) {
    
    NodeList children = xmlNode.getChildNodes();
    
    String name = xmlNode.getNodeName();
    
    Vector childrenV = new Vector();
    
    for(int i = 0;i < children.getLength();i++) {
      Node child = children.item(i);
      
      if(child.getNodeName().equals(name)) { childrenV.addElement(child); }
    }
        
    // No same-named children means a leaf Locale with no variants.
    if(childrenV.size() == 0) {
      
      parent = new Locale(xmlNode, converter);
      
      return parent;
    }
    
    parent = new Locale(xmlNode, converter);
    
    for(int i = 0;i < childrenV.size();i++) {
      parent.addVariant(buildLocale(parent, (Node) childrenV.elementAt(i), converter));
    }
    return parent;
  }
  
  public String getTypeName() { return "MessageCatalogueFormItemEntry"; }
  
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }
  
  /**
   * The copy is a fresh entry filled by copyFrom, which here defers wholly to the superclass.
   */
  public MessageCatalogueFormItemEntry cloneShallow() {
    MessageCatalogueFormItemEntry clone = new MessageCatalogueFormItemEntry();
    
    clone.copyFrom(this);
    
    return clone;
  }
  
  protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
  }
  
  /**
   * The superclass is always told to suppress its locale output, so the locale is written only by
   * this class, and only when the caller does not suppress it.
   */
  protected void addElements(StringBuffer sb, boolean suppressLocale) {
    super.addElements(sb, true);
    
    if(!suppressLocale) { addElement(sb, getLocale()); }
  }
  
  public Node getElementNode(Document doc)
  {
    Element elem = doc.createElement("MessageCatalogueFormItemEntry");
    
    getElementContents(doc, elem);
    
    return elem;
  }
  
  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }
  
  /**
   * Collects references from the base entry and, when a locale is attached, from the locale as
   * well; an entry without a locale returns only the base results.
   */
  public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory factory, String scope, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    
    _results.addAll(super.findReferences(sc, factory, scope, objectType));
    
    Locale l = (Locale) getLocale();
    
    if(l != null) { _results.addAll(l.findReferences(sc, factory, scope, objectType)); }
    
    return _results;
  }
  
  public boolean equals(Object other)
  {
    return super.equals(other);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  public class Locale extends ObjectModelElement.Locale implements Serializable, IMessageCatalogueFormItemEntry.ILocale
  {
    private String label;
    private String hintText;
    private String scriptText;
    private String mnemonic;
    private String errorMessage;
    
    public Locale() { super(); }
    
    /**
     * Each of the five text attributes is read only when present and is then flagged with
     * memberSet, which populateLocale later checks through isSet to tell an explicit value, even
     * an empty string, from one to inherit.
     */
    public Locale(Node node, Converter converter) {
      super(node, converter);
      
      NamedNodeMap attributes = node.getAttributes();
      Node n = null;
      
      n = attributes.getNamedItem("locale");
      
      // Without a locale attribute, setLocaleString is not called.
      if(n != null) { setLocaleString(n.getNodeValue()); }
      
      n = attributes.getNamedItem("label");
      if(n != null) {
        
        this.label = n.getNodeValue();
        
        memberSet("label", true);
      }
      

      n = attributes.getNamedItem("hintText");
      if(n != null) {
        
        this.hintText = n.getNodeValue();
        
        memberSet("hintText", true);
      }
      

      n = attributes.getNamedItem("scriptText");
      if(n != null) {
        
        this.scriptText = n.getNodeValue();
        
        memberSet("scriptText", true);
      }
      

      n = attributes.getNamedItem("mnemonic");
      if(n != null) {
        
        this.mnemonic = n.getNodeValue();
        
        memberSet("mnemonic", true);
      }
      

      n = attributes.getNamedItem("errorMessage");
      if(n != null) {
        
        this.errorMessage = n.getNodeValue();
        
        memberSet("errorMessage", true);
      }
    }
    
    /**
     * Walks the variant tree depth-first. For each direct variant, every text field it did not set
     * explicitly takes the parent's value, and then the same is done for that variant's own
     * variants. The casts require parentLocale and its variants to be this Locale type. Example: a
     * Locale with label "Name" and a variant setting only hintText ends with the variant's label
     * also "Name".
     */
    public void populateLocale(LocalisedData parentLocale) { super.populateLocale(parentLocale);
      
      int len = parentLocale.getVariantsSize();
      
      if(len == 0) { return; }
      
      for(int i = 0; i < len; i++)
      {
        MessageCatalogueFormItemEntry.Locale parent = (MessageCatalogueFormItemEntry.Locale)parentLocale;
        MessageCatalogueFormItemEntry.Locale child = (MessageCatalogueFormItemEntry.Locale)parent.getVariant(i);
        
        // The parent getters may themselves fall back along the parent chain, so the copied value
        // can come from further up.
        if(!child.isSet("label")) { child.setLabel(parent.getLabel()); }
        
        if(!child.isSet("hintText")) { child.setHintText(parent.getHintText()); }
        
        if(!child.isSet("scriptText")) { child.setScriptText(parent.getScriptText()); }
        
        if(!child.isSet("mnemonic")) { child.setMnemonic(parent.getMnemonic()); }
        
        if(!child.isSet("errorMessage")) { child.setErrorMessage(parent.getErrorMessage()); }
        
        populateLocale(child); }
    }
    
    /**
     * Builds only the shape, one empty Locale per variant of from, recursively, so that
     * copyLocaleData can later index into matching slots.
     */
    public void createVariants(MessageCatalogueFormItemEntry.Locale from) {
      int len = from.getVariantsSize();
      
      if(len == 0) { return; }
      
      // Space for len entries is prepared before addVariant is called len times.
      newVariants(len);
      
      for(int i = 0;i < len; i++) {
        MessageCatalogueFormItemEntry.Locale l = new MessageCatalogueFormItemEntry.Locale();
        
        addVariant(l);
        
        l.createVariants((MessageCatalogueFormItemEntry.Locale) from.getVariant(i));
      }
    }
    
    /**
     * Copies the five fields and then recurses into variants paired by index, so this tree must
     * already have at least as many variants as from at each level; cloneLocale ensures this by
     * running createVariants first.
     */
    protected void copyLocaleData(MessageCatalogueFormItemEntry.Locale from) { super.copyLocaleData(from);
      
      setLabel(from.getLabel());
      
      setHintText(from.getHintText());
      
      setScriptText(from.getScriptText());
      
      setMnemonic(from.getMnemonic());
      
      setErrorMessage(from.getErrorMessage());
      
      int len = from.getVariantsSize();
      
      for(int i = 0; i < len; i++)
      {
        MessageCatalogueFormItemEntry.Locale f = (MessageCatalogueFormItemEntry.Locale)from.getVariant(i);
        MessageCatalogueFormItemEntry.Locale t = (MessageCatalogueFormItemEntry.Locale)getVariant(i);
        t.copyLocaleData(f);
      }
    }
    
    /**
     * The "_loc" suffix is what the outer constructor looks for when reading locale children.
     */
    public Node getElementNode(Document doc) {
      Element elem = doc.createElement("MessageCatalogueFormItemEntry_loc");
      
      getElementContents(doc, elem);
      
      return elem;
    }
    
    /**
     * Reads the fields directly rather than through the getters, so values resolved from a parent
     * Locale are not written; only non-null fields become attributes.
     */
    protected void getElementContents(Document doc, Element node)
    {
      super.getElementContents(doc, node);
      
      if(this.label != null) { node.setAttribute("label", this.label + ""); }
      
      if(this.hintText != null) { node.setAttribute("hintText", this.hintText + ""); }
      
      if(this.scriptText != null) { node.setAttribute("scriptText", this.scriptText + ""); }
      
      if(this.mnemonic != null) { node.setAttribute("mnemonic", this.mnemonic + ""); }
      
      if(this.errorMessage != null) { node.setAttribute("errorMessage", this.errorMessage + ""); }
    }
    
    public final MessageCatalogueFormItemEntry.Locale getMessageCatalogueFormItemEntryVariant(int index)
    {
      return (MessageCatalogueFormItemEntry.Locale)getVariant(index);
    }
    
    public final MessageCatalogueFormItemEntry.Locale matchMessageCatalogueFormItemEntryVariant(String loc)
    {
      return (MessageCatalogueFormItemEntry.Locale)matchVariant(loc);
    }
    
    public final IMessageCatalogueFormItemEntry.ILocale matchIMessageCatalogueFormItemEntryVariant(String loc)
    {
      return matchMessageCatalogueFormItemEntryVariant(loc);
    }
    
    public String getTypeName()
    {
      return "MessageCatalogueFormItemEntry_loc";
    }
    
    /**
     * Uses the raw fields, like getElementContents, not the parent-resolving getters.
     */
    protected void addAttributes(StringBuffer sb) {
      super.addAttributes(sb);
      
      addAttribute(sb, "label", this.label);
      
      addAttribute(sb, "hintText", this.hintText);
      
      addAttribute(sb, "scriptText", this.scriptText);
      
      addAttribute(sb, "mnemonic", this.mnemonic);
      
      addAttribute(sb, "errorMessage", this.errorMessage);
    }
    
    /**
     * Locales pass true unconditionally, so the superclass adds no nested locale element at this
     * level.
     */
    protected void addElements(StringBuffer sb, boolean suppressLocale) {
      super.addElements(sb, true);
    }
    
    /**
     * Every slot is filled with a fresh empty Locale right after the array is allocated.
     */
    public void allocateVariants(int size)
    {
      allocateVariantArray(size);
      
      for(int i = 0; i < size; i++)
        setVariant(i, new Locale());
    }
    
    public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory factory, String scope, String objectType)
    {
      List<IReference> _results = new ArrayList();
      
      _results.addAll(super.findReferences(sc, factory, scope, objectType));
      
      return _results;
    }
    
    /**
     * Resolves along the parent chain: a null label here returns the parent's getLabel, which may
     * recurse further, and the parent must be this Locale type. A null result means no Locale up
     * the chain holds a label.
     */
    public String getLabel() {
      if((this.parentLocalisedData != null) && (this.label == null)) { return ((Locale)this.parentLocalisedData).getLabel(); }
      return this.label;
    }
    
    /**
     * Unlike the XML constructor, the setters do not call memberSet.
     */
    public void setLabel(String label) {
      this.label = label;
    }
    
    /**
     * Hint text, script text, mnemonic and error message resolve up the parent chain the same way
     * as the label.
     */
    public String getHintText() {
      if((this.parentLocalisedData != null) && (this.hintText == null)) { return ((Locale)this.parentLocalisedData).getHintText(); }
      return this.hintText;
    }
    
    public void setHintText(String hintText) {
      this.hintText = hintText;
    }
    
    public String getScriptText() {
      if((this.parentLocalisedData != null) && (this.scriptText == null)) { return ((Locale)this.parentLocalisedData).getScriptText(); }
      return this.scriptText;
    }
    
    public void setScriptText(String scriptText) {
      this.scriptText = scriptText;
    }
    
    public String getMnemonic() {
      if((this.parentLocalisedData != null) && (this.mnemonic == null)) { return ((Locale)this.parentLocalisedData).getMnemonic(); }
      return this.mnemonic;
    }
    
    public void setMnemonic(String mnemonic) {
      this.mnemonic = mnemonic;
    }
    
    public String getErrorMessage() {
      if((this.parentLocalisedData != null) && (this.errorMessage == null)) { return ((Locale)this.parentLocalisedData).getErrorMessage(); }
      return this.errorMessage;
    }
    
    public void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
    }
  }
  
  public final MessageCatalogueFormItemEntry.Locale getMessageCatalogueFormItemEntryLocale()
  {
    return (MessageCatalogueFormItemEntry.Locale)getLocale();
  }
  
  public final IMessageCatalogueFormItemEntry.ILocale getIMessageCatalogueFormItemEntryLocale()
  {
    return (IMessageCatalogueFormItemEntry.ILocale)getLocale();
  }
  
  /**
   * The empty tree of the same shape must exist before copyLocaleData walks it by index; the
   * argument must be this Locale type.
   */
  public MessageCatalogueFormItemEntry.Locale cloneLocale(LocalisedData locale)
  {
    MessageCatalogueFormItemEntry.Locale localeClone = new MessageCatalogueFormItemEntry.Locale();
    
    localeClone.createVariants((MessageCatalogueFormItemEntry.Locale)locale);
    
    localeClone.copyLocaleData((MessageCatalogueFormItemEntry.Locale)locale);
    
    return localeClone;
  }
}
