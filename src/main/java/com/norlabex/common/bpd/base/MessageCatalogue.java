/*
 * Holds a message catalogue as three lists: plain entries, form entries and form item entries.
 * Each list is kept as an array plus a map from entry key to array position, alongside an integer
 * lastKey. The DOM constructor builds the lists from child elements, and addElements and
 * getElementContents write them back in the same order: entries, form entries, then form item
 * entries. The add and remove methods keep each array and its map in step, so a key lookup returns
 * the element at the mapped index; removal relies on shiftPositions to close the gap. The
 * scripting hooks report one class method name on top of whatever the superclass reports.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageCatalogue;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueEntry;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueFormEntry;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueFormItemEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MessageCatalogue extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IMessageCatalogue{



    /**
     * Leaves lastKey at 0 and the three arrays null, which the add and count methods treat as
     * empty.
     */
    public MessageCatalogue() {
        super();
    }


  public MessageCatalogue(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        // A missing lastKey attribute keeps the default 0; a value that is not a decimal integer
        // makes Integer.parseInt throw NumberFormatException.
        attribute = attributes.getNamedItem("lastKey");
        if (attribute != null) {
          lastKey = Integer.parseInt(attribute.getNodeValue());
          }
        // Each kind is collected in a Vector and then copied into a typed array; the arrays start
        // empty so a node with no matching children yields zero-length arrays rather than null.
        Vector mcEntriesV = new Vector();
        mcEntries = new MessageCatalogueEntry[0];
        Vector mcFormEntriesV = new Vector();
        mcFormEntries = new MessageCatalogueFormEntry[0];
        Vector mcFormItemEntriesV = new Vector();
        mcFormItemEntries = new MessageCatalogueFormItemEntry[0];

        for (Node childNode = node.getFirstChild(); 
             childNode != null; 
             childNode = childNode.getNextSibling()) {
          String nodeName = childNode.getNodeName();

          // Skips companion elements whose names end in _loc, and DOM text, comment and similar
          // nodes, whose names begin with '#'.
          if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {
            continue;
          }

          // Reuses an object already converted for this node, so the same DOM node yields the same
          // object; otherwise converts by element name and caches the result.
          Object nodeObject = getConverted(childNode);
          if (nodeObject == null) {
            nodeObject = converter.elementToObject(nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
          // Anything that is not a Definition gets its name qualified with the MessageCatalogue$
          // prefix, but only a null result is retried through elementToNestedObject; a non-null
          // object that is not a Definition keeps its first conversion.
          if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
            nodeName = "MessageCatalogue$" + nodeName;
            if (nodeObject == null) {
              nodeObject = converter.elementToNestedObject(this, 
                      MessageCatalogue.class, nodeName, childNode);
              putConverted(childNode, nodeObject);
              }
            }
	   // The position is read before adding, so the map value equals the element's index in the
	   // final array: children keyed a, b, c give a→0, b→1, c→2. A repeated key keeps the later
	   // position, and objects of any other type are dropped.
	   if (nodeObject instanceof MessageCatalogueEntry) {
	     int _position = mcEntriesV.size();
	     mcEntriesV.addElement(nodeObject);
	     mcEntriesMap.put(((MessageCatalogueEntry) nodeObject).getKey(), _position);
	     }
	   else
	   if (nodeObject instanceof MessageCatalogueFormEntry) {
	     int _position = mcFormEntriesV.size();
	     mcFormEntriesV.addElement(nodeObject);
	     mcFormEntriesMap.put(((MessageCatalogueFormEntry) nodeObject).getKey(), _position);
	     }
	   else
	   if (nodeObject instanceof MessageCatalogueFormItemEntry) {
	     int _position = mcFormItemEntriesV.size();
	     mcFormItemEntriesV.addElement(nodeObject);
	     mcFormItemEntriesMap.put(((MessageCatalogueFormItemEntry) nodeObject).getKey(), _position);
	     }
	  }
  // toArray with a zero-length typed array returns a new array of that element type, sized to the
  // Vector.
  mcEntries = (MessageCatalogueEntry[]) mcEntriesV.toArray(mcEntries);
  mcFormEntries = (MessageCatalogueFormEntry[]) mcFormEntriesV.toArray(mcFormEntries);
  mcFormItemEntries = (MessageCatalogueFormItemEntry[]) mcFormItemEntriesV.toArray(mcFormItemEntries);
  }


  public String getTypeName() {
			return "MessageCatalogue";
		}

  /**
   * Assigns references, so afterwards both objects share the same arrays and key maps; an add or
   * remove on either one replaces only its own array but updates the shared map. A
   * non-MessageCatalogue argument throws ClassCastException.
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    MessageCatalogue sourceObject = (MessageCatalogue) object;
    lastKey = sourceObject.lastKey;
    mcEntries = sourceObject.mcEntries;
    mcEntriesMap = sourceObject.mcEntriesMap;
    mcFormEntries = sourceObject.mcFormEntries;
    mcFormEntriesMap = sourceObject.mcFormEntriesMap;
    mcFormItemEntries = sourceObject.mcFormItemEntries;
    mcFormItemEntriesMap = sourceObject.mcFormItemEntriesMap;
  }

  /**
   * The copy shares the element arrays and maps with this object, as copyFrom assigns references
   * only.
   */
  public MessageCatalogue cloneShallow() {
    MessageCatalogue copiedObject = 
      new MessageCatalogue();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer) {
  super.addAttributes(buffer);
  addAttribute(buffer, "lastKey", lastKey);
  }

  /**
   * The localeWritten flag is ignored and false is passed up; children follow in the fixed order
   * entries, form entries, form item entries, matching the DOM output.
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
    addArrayOfElements(buffer, mcEntries);
    addArrayOfElements(buffer, mcFormEntries);
    addArrayOfElements(buffer, mcFormItemEntries);
  }

  /** Converts this object into a Node */
  public Node getElementNode(Document document) {
    Element element = document.createElement("MessageCatalogue");
    getElementContents(document, element);
    return element;
  }

  /**
   * Null arrays are skipped, so a catalogue built with the default constructor writes only its
   * attributes; lastKey is always written, as 0 if never set.
   */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    element.setAttribute("lastKey", lastKey + "");
    if (mcEntries != null)
      for (int i = 0; i < mcEntries.length; i++)
        element.appendChild(mcEntries[i].getElementNode(document));
    if (mcFormEntries != null)
      for (int i = 0; i < mcFormEntries.length; i++)
        element.appendChild(mcFormEntries[i].getElementNode(document));
    if (mcFormItemEntries != null)
      for (int i = 0; i < mcFormItemEntries.length; i++)
        element.appendChild(mcFormItemEntries[i].getElementNode(document));
  }
  /**
   * Appends the superclass results first, then each element's matches with the location extended
   * by the list name: location "cat" gives "cat.mcEntries" for every entry. All three arrays must
   * be non-null here, as the DOM constructor leaves them.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, 
                                     IAnalyserFactory analyserFactory, 
                                     String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, 
                                        location, objectType));
    for (int i = 0; i < mcEntries.length; i++) {
      addToResults(criterion, analyserFactory, _results, mcEntries[i], 
                   location + ".mcEntries", objectType);
      }
    for (int i = 0; i < mcFormEntries.length; i++) {
      addToResults(criterion, analyserFactory, _results, mcFormEntries[i], 
                   location + ".mcFormEntries", objectType);
      }
    for (int i = 0; i < mcFormItemEntries.length; i++) {
      addToResults(criterion, analyserFactory, _results, mcFormItemEntries[i], 
                   location + ".mcFormItemEntries", objectType);
      }
    return _results;
  }

  /**
   * Delegates to the superclass, so none of the fields declared in this class affect equality or
   * hashing.
   */
  public boolean equals(java.lang.Object object) {
    return super.equals(object);
  }

  public int hashCode() {
    return super.hashCode();
  }

  

	public static String getESClassname() { return esClassname; }
	private static final String esClassname = "GTMessageCatalogue";
  
  /**
   * Class-method names this type reports to the scripting layer; esCMgetMessageString is a
   * compile-time constant, so it can be used in this static block although it is declared further
   * down.
   */
  private static final Set esClassMethodParams = new HashSet();
  static {
    esClassMethodParams.add(MessageCatalogue.esCMgetMessageString);
  }

  /**
   * Checks this class's names first, then defers to the superclass for inherited ones.
   */
  public boolean esHasClassMethod(String name) {
    return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
  }

  /**
   * Empty, so esHasInstanceMethod answers only from the superclass.
   */
  private static final Set esInstanceMethodParams = new HashSet();
    
  public boolean esHasInstanceMethod(String name) {
    return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
  }
  public static final String esCMgetMessageString = "getMessage";
  /**
   * Hash of esCMgetMessageString via String.hashCode, computed once at class initialization.
   */
  public static final int esCMgetMessageHash = esCMgetMessageString.hashCode();


  
    /**
     * Read from and written to the lastKey attribute; changed only by setLastKey, copyFrom and the
     * DOM constructor.
     */
    private int lastKey = 0;
  	public int getLastKey() { return lastKey; }
	public void setLastKey(int lastKey) { this.lastKey = lastKey; }
  
  
  /**
   * Key to position in mcEntries, written only by the DOM constructor, addMcEntrie and removeMcEntrie; copyFrom
   * replaces the whole map.
   */
  Map mcEntriesMap = new HashMap();
    /**
     * The order of this array is the serialization order and the index space of mcEntriesMap.
     */
    private MessageCatalogueEntry[] mcEntries;
  
    public MessageCatalogueEntry[] getMcEntries() {
        return mcEntries;
      }
  
    /**
     * Replaces the array without rebuilding mcEntriesMap, so key lookups afterwards still use
     * positions from the previous array.
     */
    public void setMcEntries(MessageCatalogueEntry[] mcEntries) {
      this.mcEntries = mcEntries;
      }

    /**
     * Returns the same array object under the interface type; no copy is made.
     */
    public IMessageCatalogueEntry[] getIMcEntries() {
      return (IMessageCatalogueEntry[]) getMcEntries();
      }

    /**
     * Allocates n null slots and leaves mcEntriesMap as it was; the slots stay null until set with
     * setMcEntrie.
     */
    public MessageCatalogueEntry[] newMcEntries(int n) { 
      mcEntries = new MessageCatalogueEntry[n];
      return mcEntries;
      }
  
  
    /**
     * Grows the array by one per call, copying every existing element, and treats a null array as
     * empty. With two entries, the new array has length 3, the entry goes to index 2 and its key
     * maps to 2, overwriting any earlier mapping for that key. A null argument throws
     * NullPointerException at getKey after the array has grown.
     */
    public void addMcEntrie(MessageCatalogueEntry mcEntrie) {
      MessageCatalogueEntry[] newArray;
      if (mcEntries == null) {
        newArray = new MessageCatalogueEntry[1];
        }
      else {
        newArray = new MessageCatalogueEntry[mcEntries.length+1];
        System.arraycopy(mcEntries, 0, newArray, 0, mcEntries.length);
        }
      mcEntries = newArray;
      mcEntries[mcEntries.length-1] = mcEntrie;
      int _position = mcEntries.length-1;
      mcEntriesMap.put(mcEntrie.getKey(), _position);
      }
  
    /**
     * An out-of-range n throws ArrayIndexOutOfBoundsException, and a null array throws
     * NullPointerException.
     */
    public MessageCatalogueEntry getMcEntrie(int n ) {
      return mcEntries[n];
      }

    public IMessageCatalogueEntry getIMcEntrie(int n ) {
      return (IMessageCatalogueEntry)getMcEntrie(n);
      }


    /**
     * Rebuilds the array without the first element equal to the argument, then renumbers the map.
     * With entries a, b, c and b removed, _removed is 1, the array becomes a, c, b's key leaves
     * the map and c moves from 2 to 1. If the entry is absent, indexOf gives -1, the array keeps
     * its elements, the key is still removed from the map and no positions shift.
     */
    public void removeMcEntrie(MessageCatalogueEntry mcEntrie) {
      Vector mcEntriesV = new Vector();
      if (mcEntries != null)
        for (int i = 0;i < mcEntries.length; i++)
          mcEntriesV.addElement(mcEntries[i]);
          int _removed = mcEntriesV.indexOf(mcEntrie);
          mcEntriesV.remove(mcEntrie);
      mcEntries = new MessageCatalogueEntry[0];
      mcEntries = (MessageCatalogueEntry[]) mcEntriesV.toArray(mcEntries);
      mcEntriesMap.remove(mcEntrie.getKey());      
      shiftPositions(mcEntriesMap, _removed);
       }
  
    /**
     * Replaces one slot in place; mcEntriesMap is not updated, so the old element's key still maps
     * to n.
     */
    public void setMcEntrie(int n, MessageCatalogueEntry mcEntrie) {
      mcEntries[n] = mcEntrie;
      }
  
    public int getNumberMcEntries() {
      return mcEntries != null ? mcEntries.length : 0;
      }
  
    /**
     * Returns -1 for a key never added or already removed.
     */
    public int getMcEntrieIndexByKey(String _key) {
      Integer _index = (Integer) mcEntriesMap.get(_key);
      if (_index != null) {
        return (int) _index;
        }
      else {
        return -1;
        }

      }

    /**
     * Returns null for an unknown key; a mapped index goes to getMcEntrie without a bounds check.
     */
    public MessageCatalogueEntry lookupMcEntrieByKey(String _key) {
    Integer _index = (Integer) mcEntriesMap.get(_key);
    if (_index != null) {
      return getMcEntrie(_index);
      }
    else {
      return null;
      }

    }

    public IMessageCatalogueEntry lookupIMcEntrieByKey(String _key) {
      return (IMessageCatalogueEntry) lookupMcEntrieByKey(_key);
      }



  
  /**
   * Same key-to-position scheme as mcEntriesMap, kept in step by addMcFormEntrie and
   * removeMcFormEntrie.
   */
  Map mcFormEntriesMap = new HashMap();
    private MessageCatalogueFormEntry[] mcFormEntries;
  
    public MessageCatalogueFormEntry[] getMcFormEntries() {
        return mcFormEntries;
      }
  
    public void setMcFormEntries(MessageCatalogueFormEntry[] mcFormEntries) {
      this.mcFormEntries = mcFormEntries;
      }

    public IMessageCatalogueFormEntry[] getIMcFormEntries() {
      return (IMessageCatalogueFormEntry[]) getMcFormEntries();
      }

    public MessageCatalogueFormEntry[] newMcFormEntries(int n) { 
      mcFormEntries = new MessageCatalogueFormEntry[n];
      return mcFormEntries;
      }
  
  
    public void addMcFormEntrie(MessageCatalogueFormEntry mcFormEntrie) {
      MessageCatalogueFormEntry[] newArray;
      if (mcFormEntries == null) {
        newArray = new MessageCatalogueFormEntry[1];
        }
      else {
        newArray = new MessageCatalogueFormEntry[mcFormEntries.length+1];
        System.arraycopy(mcFormEntries, 0, newArray, 0, mcFormEntries.length);
        }
      mcFormEntries = newArray;
      mcFormEntries[mcFormEntries.length-1] = mcFormEntrie;
      int _position = mcFormEntries.length-1;
      mcFormEntriesMap.put(mcFormEntrie.getKey(), _position);
      }
  
    public MessageCatalogueFormEntry getMcFormEntrie(int n ) {
      return mcFormEntries[n];
      }

    public IMessageCatalogueFormEntry getIMcFormEntrie(int n ) {
      return (IMessageCatalogueFormEntry)getMcFormEntrie(n);
      }


    /**
     * Same rebuild and renumbering as removeMcEntrie, applied to the form entry array and
     * mcFormEntriesMap.
     */
    public void removeMcFormEntrie(MessageCatalogueFormEntry mcFormEntrie) {
      Vector mcFormEntriesV = new Vector();
      if (mcFormEntries != null)
        for (int i = 0;i < mcFormEntries.length; i++)
          mcFormEntriesV.addElement(mcFormEntries[i]);
          int _removed = mcFormEntriesV.indexOf(mcFormEntrie);
          mcFormEntriesV.remove(mcFormEntrie);
      mcFormEntries = new MessageCatalogueFormEntry[0];
      mcFormEntries = (MessageCatalogueFormEntry[]) mcFormEntriesV.toArray(mcFormEntries);
      mcFormEntriesMap.remove(mcFormEntrie.getKey());      
      shiftPositions(mcFormEntriesMap, _removed);
       }
  
    public void setMcFormEntrie(int n, MessageCatalogueFormEntry mcFormEntrie) {
      mcFormEntries[n] = mcFormEntrie;
      }
  
    public int getNumberMcFormEntries() {
      return mcFormEntries != null ? mcFormEntries.length : 0;
      }
  
    public int getMcFormEntrieIndexByKey(String _key) {
      Integer _index = (Integer) mcFormEntriesMap.get(_key);
      if (_index != null) {
        return (int) _index;
        }
      else {
        return -1;
        }

      }

    public MessageCatalogueFormEntry lookupMcFormEntrieByKey(String _key) {
    Integer _index = (Integer) mcFormEntriesMap.get(_key);
    if (_index != null) {
      return getMcFormEntrie(_index);
      }
    else {
      return null;
      }

    }

    public IMessageCatalogueFormEntry lookupIMcFormEntrieByKey(String _key) {
      return (IMessageCatalogueFormEntry) lookupMcFormEntrieByKey(_key);
      }



  
  /**
   * Same key-to-position scheme as mcEntriesMap, kept in step by addMcFormItemEntrie and
   * removeMcFormItemEntrie.
   */
  Map mcFormItemEntriesMap = new HashMap();
    private MessageCatalogueFormItemEntry[] mcFormItemEntries;
  
    public MessageCatalogueFormItemEntry[] getMcFormItemEntries() {
        return mcFormItemEntries;
      }
  
    public void setMcFormItemEntries(MessageCatalogueFormItemEntry[] mcFormItemEntries) {
      this.mcFormItemEntries = mcFormItemEntries;
      }

    public IMessageCatalogueFormItemEntry[] getIMcFormItemEntries() {
      return (IMessageCatalogueFormItemEntry[]) getMcFormItemEntries();
      }

    public MessageCatalogueFormItemEntry[] newMcFormItemEntries(int n) { 
      mcFormItemEntries = new MessageCatalogueFormItemEntry[n];
      return mcFormItemEntries;
      }
  
  
    public void addMcFormItemEntrie(MessageCatalogueFormItemEntry mcFormItemEntrie) {
      MessageCatalogueFormItemEntry[] newArray;
      if (mcFormItemEntries == null) {
        newArray = new MessageCatalogueFormItemEntry[1];
        }
      else {
        newArray = new MessageCatalogueFormItemEntry[mcFormItemEntries.length+1];
        System.arraycopy(mcFormItemEntries, 0, newArray, 0, mcFormItemEntries.length);
        }
      mcFormItemEntries = newArray;
      mcFormItemEntries[mcFormItemEntries.length-1] = mcFormItemEntrie;
      int _position = mcFormItemEntries.length-1;
      mcFormItemEntriesMap.put(mcFormItemEntrie.getKey(), _position);
      }
  
    public MessageCatalogueFormItemEntry getMcFormItemEntrie(int n ) {
      return mcFormItemEntries[n];
      }

    public IMessageCatalogueFormItemEntry getIMcFormItemEntrie(int n ) {
      return (IMessageCatalogueFormItemEntry)getMcFormItemEntrie(n);
      }


    /**
     * Same rebuild and renumbering as removeMcEntrie, applied to the form item array and
     * mcFormItemEntriesMap.
     */
    public void removeMcFormItemEntrie(MessageCatalogueFormItemEntry mcFormItemEntrie) {
      Vector mcFormItemEntriesV = new Vector();
      if (mcFormItemEntries != null)
        for (int i = 0;i < mcFormItemEntries.length; i++)
          mcFormItemEntriesV.addElement(mcFormItemEntries[i]);
          int _removed = mcFormItemEntriesV.indexOf(mcFormItemEntrie);
          mcFormItemEntriesV.remove(mcFormItemEntrie);
      mcFormItemEntries = new MessageCatalogueFormItemEntry[0];
      mcFormItemEntries = (MessageCatalogueFormItemEntry[]) mcFormItemEntriesV.toArray(mcFormItemEntries);
      mcFormItemEntriesMap.remove(mcFormItemEntrie.getKey());      
      shiftPositions(mcFormItemEntriesMap, _removed);
       }
  
    public void setMcFormItemEntrie(int n, MessageCatalogueFormItemEntry mcFormItemEntrie) {
      mcFormItemEntries[n] = mcFormItemEntrie;
      }
  
    public int getNumberMcFormItemEntries() {
      return mcFormItemEntries != null ? mcFormItemEntries.length : 0;
      }
  
    public int getMcFormItemEntrieIndexByKey(String _key) {
      Integer _index = (Integer) mcFormItemEntriesMap.get(_key);
      if (_index != null) {
        return (int) _index;
        }
      else {
        return -1;
        }

      }

    public MessageCatalogueFormItemEntry lookupMcFormItemEntrieByKey(String _key) {
    Integer _index = (Integer) mcFormItemEntriesMap.get(_key);
    if (_index != null) {
      return getMcFormItemEntrie(_index);
      }
    else {
      return null;
      }

    }

    public IMessageCatalogueFormItemEntry lookupIMcFormItemEntrieByKey(String _key) {
      return (IMessageCatalogueFormItemEntry) lookupMcFormItemEntrieByKey(_key);
      }

    /**
     * Decrements every stored position above the removed index so the positions stay contiguous;
     * positions at or below it are untouched. A negative index, meaning nothing was found, changes
     * nothing. Writing through Map.Entry.setValue is allowed during iteration because no keys are
     * added or removed.
     */
    private static void shiftPositions(Map map, int removed) {
      if (removed < 0) return;
      for (Object _o : map.entrySet()) {
        Map.Entry _e = (Map.Entry) _o;
        int _p = (Integer) _e.getValue();
        if (_p > removed) _e.setValue(_p - 1);
        }
      }



  
  
  
  
}
