/*
 * Models the XSsequence definition node: it is built from a DOM node and can be written back out
 * as text or as DOM. The DOM constructor reads the maxOccurs and minOccurs attributes. It then
 * converts each qualifying child through the Converter and sorts the results into five typed
 * arrays: elements, groups, choices, nested sequences and anys. addElements, getElementContents
 * and findReferences all walk those arrays in that same fixed order. The add, remove and new
 * methods replace an array wholesale, while the set-by-index methods write into the current array.
 */
package com.norlabex.common.bpd.base;

/**
 * An definition of DD element XSsequence.
 */

public class XSsequence extends com.norlabex.common.bpd.base.XSannotatedElement implements com.norlabex.common.bpd.interfaces.IXSsequence 
{

  public XSsequence() 
  {
  }
  
  /**
   * The superclass constructor runs first, then field initializers, so an absent attribute leaves
   * the defaults in place: maxOccurs "1" and minOccurs 1.
   */
  public XSsequence(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) 
  {
    super(node,converter);
    org.w3c.dom.Node attr = null;
    org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
    attr = attributes.getNamedItem("maxOccurs");
    if (attr != null)
    {
      maxOccurs = attr.getNodeValue();
    }
    attr = attributes.getNamedItem("minOccurs");
    if (attr != null)
    {
      // A value that is not a decimal int, such as "unbounded", makes Integer.parseInt throw
      // NumberFormatException and the constructor fails; maxOccurs has no such limit because it is
      // kept as a String.
      minOccurs = Integer.parseInt(attr.getNodeValue());
    }
    java.util.Vector theElementsV = new java.util.Vector();
    // Each array starts at length zero so that the later Vector.toArray call has a typed array to
    // take its runtime type from; with no matching children the field ends as an empty array, not
    // null.
    theElements = new com.norlabex.common.bpd.base.XSelement[0];
    java.util.Vector groupsV = new java.util.Vector();
    groups = new com.norlabex.common.bpd.base.XSgroup[0];
    java.util.Vector choicesV = new java.util.Vector();
    choices = new com.norlabex.common.bpd.base.XSchoice[0];
    java.util.Vector sequencesV = new java.util.Vector();
    sequences = new com.norlabex.common.bpd.base.XSsequence[0];
    java.util.Vector anysV = new java.util.Vector();
    anys = new com.norlabex.common.bpd.base.XSany[0];
    for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) 
    {
      String nodeName = childNode.getNodeName();
      // Skips children whose name ends in "_loc", and DOM text, comment and similar nodes, whose
      // names start with '#'.
      if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
        // A conversion already recorded for this child via getConverted is reused; only when none
        // exists is converter.elementToObject asked, and its result is recorded with putConverted.
        Object nodeObject = getConverted(childNode);
        if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
        // When the plain conversion gives null, a second try names the child "XSsequence$" plus
        // its name and asks for a nested object scoped to this class; a non-null result that is
        // not a Definition is kept as it is.
        if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition)) {
          nodeName = "XSsequence$" + nodeName;
          if (nodeObject == null) {
            nodeObject = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.XSsequence.class, nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
        }
        // The first matching type wins, in the order element, group, choice, sequence, any; null
        // or an object of none of these types is dropped. Document order is kept within each kind
        // but not across kinds: children element A, choice C, element B end as theElements [A, B]
        // and choices [C].
        if (nodeObject instanceof com.norlabex.common.bpd.base.XSelement) {
          theElementsV.addElement((com.norlabex.common.bpd.base.XSelement)nodeObject);
        }
        else if (nodeObject instanceof com.norlabex.common.bpd.base.XSgroup) {
          groupsV.addElement((com.norlabex.common.bpd.base.XSgroup)nodeObject);
        }
        else if (nodeObject instanceof com.norlabex.common.bpd.base.XSchoice) {
          choicesV.addElement((com.norlabex.common.bpd.base.XSchoice)nodeObject);
        }
        else if (nodeObject instanceof com.norlabex.common.bpd.base.XSsequence) {
          sequencesV.addElement((com.norlabex.common.bpd.base.XSsequence)nodeObject);
        }
        else if (nodeObject instanceof com.norlabex.common.bpd.base.XSany) {
          anysV.addElement((com.norlabex.common.bpd.base.XSany)nodeObject);
        }
      }
    }
    // Vector.toArray with a zero-length typed array allocates a new array of exactly the vector's
    // size and runtime type, so the cast holds.
    theElements = (com.norlabex.common.bpd.base.XSelement[]) theElementsV.toArray(theElements); 
    groups = (com.norlabex.common.bpd.base.XSgroup[]) groupsV.toArray(groups); 
    choices = (com.norlabex.common.bpd.base.XSchoice[]) choicesV.toArray(choices); 
    sequences = (com.norlabex.common.bpd.base.XSsequence[]) sequencesV.toArray(sequences); 
    anys = (com.norlabex.common.bpd.base.XSany[]) anysV.toArray(anys); 
  }
  
  public String getTypeName() 
  {
    return "XSsequence";
  }
  
  /**
   * Copies field references from another XSsequence after the superclass copy; an argument of any
   * other type makes the cast throw ClassCastException. The five arrays are shared, not
   * duplicated, so an index setter on either object shows in both, while add and remove give the
   * changed object a fresh array.
   */
  public void copyFrom(Object object) 
  {
    super.copyFrom(object);
    XSsequence sourceObject = (com.norlabex.common.bpd.base.XSsequence)object;
    maxOccurs = sourceObject.maxOccurs;
    minOccurs = sourceObject.minOccurs;
    theElements = sourceObject.theElements;
    groups = sourceObject.groups;
    choices = sourceObject.choices;
    sequences = sourceObject.sequences;
    anys = sourceObject.anys;
  }
  
  /**
   * Produces a new object through the no-argument constructor and copyFrom, so it shares this
   * object's child arrays.
   */
  public com.norlabex.common.bpd.base.XSsequence cloneShallow() 
  {
    XSsequence copiedObject = new com.norlabex.common.bpd.base.XSsequence();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) 
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "maxOccurs", maxOccurs);
    addAttribute(buffer, "minOccurs", minOccurs);
  }
  
  /**
   * localeWritten is ignored and false is always passed up. Children are written grouped by kind,
   * so for mixed kinds the output order can differ from the order in the source document.
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten) 
  {
    super.addElements(buffer, false);
    addArrayOfElements(buffer,theElements);
    addArrayOfElements(buffer,groups);
    addArrayOfElements(buffer,choices);
    addArrayOfElements(buffer,sequences);
    addArrayOfElements(buffer,anys);
  }
  
  /**
   * Returns an org.w3c.dom.Element node representing this object
   * @param document A representative Document
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
  {
    org.w3c.dom.Element element = document.createElement("XSsequence");
    getElementContents(document, element);
    return element;
  }

  /**
   * maxOccurs is omitted when null, but minOccurs is always written because an int has no absent
   * state. Each null array is skipped, and children are appended grouped by kind in the same order
   * as addElements.
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) 
  {
    super.getElementContents(document, element);
    if (maxOccurs != null) 
    {
      element.setAttribute("maxOccurs", maxOccurs + "");
    }
    element.setAttribute("minOccurs", minOccurs + "");
    if (theElements != null) 
    {
      for (int i = 0; i<theElements.length; i++) 
      {
        element.appendChild(theElements[i].getElementNode(document));
      }
    }
    if (groups != null) 
    {
      for (int i = 0; i<groups.length; i++) 
      {
        element.appendChild(groups[i].getElementNode(document));
      }
    }
    if (choices != null) 
    {
      for (int i = 0; i<choices.length; i++) 
      {
        element.appendChild(choices[i].getElementNode(document));
      }
    }
    if (sequences != null) 
    {
      for (int i = 0; i<sequences.length; i++) 
      {
        element.appendChild(sequences[i].getElementNode(document));
      }
    }
    if (anys != null) 
    {
      for (int i = 0; i<anys.length; i++) 
      {
        element.appendChild(anys[i].getElementNode(document));
      }
    }
  }
  
  /**
   * Gathers the superclass results, then hands each child to addToResults with location extended
   * by the array's name; for example, "root" becomes "root.groups" for every group. The arrays are
   * read without null checks, so each must be non-null, as the DOM constructor leaves them, before
   * this is called.
   */
  public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
  {
    java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<>();
     _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
    for (int counter_XSsequence$theElements=0; counter_XSsequence$theElements<theElements.length;counter_XSsequence$theElements++)
    {
      addToResults(criterion,analyserFactory, _results,theElements[counter_XSsequence$theElements], location + ".theElements", objectType);
    }
    for (int counter_XSsequence$groups=0; counter_XSsequence$groups<groups.length;counter_XSsequence$groups++)
    {
      addToResults(criterion,analyserFactory, _results,groups[counter_XSsequence$groups], location + ".groups", objectType);
    }
    for (int counter_XSsequence$choices=0; counter_XSsequence$choices<choices.length;counter_XSsequence$choices++)
    {
      addToResults(criterion,analyserFactory, _results,choices[counter_XSsequence$choices], location + ".choices", objectType);
    }
    for (int counter_XSsequence$sequences=0; counter_XSsequence$sequences<sequences.length;counter_XSsequence$sequences++)
    {
      addToResults(criterion,analyserFactory, _results,sequences[counter_XSsequence$sequences], location + ".sequences", objectType);
    }
    for (int counter_XSsequence$anys=0; counter_XSsequence$anys<anys.length;counter_XSsequence$anys++)
    {
      addToResults(criterion,analyserFactory, _results,anys[counter_XSsequence$anys], location + ".anys", objectType);
    }
    
    return _results;
  }

  /**
   * Equality and hash code are the superclass's; the fields declared here are not compared here,
   * and this also decides which entry a parent's removeSequence matches.
   */
  public boolean equals(Object o)
  {
    return super.equals(o);
  }
  
    public int hashCode()
  {
    return super.hashCode();
  }
  

  /**
   * Stored unparsed, so any attribute text is kept; if it is set to null, getElementContents omits
   * the attribute.
   */
  private String maxOccurs ="1";

  public String getMaxOccurs() {
    return maxOccurs;
  }

  public void setMaxOccurs(String maxOccurs) {
    this.maxOccurs = maxOccurs;
  }

  private int minOccurs =1;

  /**
   * A child array is null only after the no-argument constructor or a null set; every getNumber
   * method counts null as zero.
   */
  private com.norlabex.common.bpd.base.XSelement[] theElements;

  private com.norlabex.common.bpd.base.XSgroup[] groups;

  private com.norlabex.common.bpd.base.XSchoice[] choices;

  private com.norlabex.common.bpd.base.XSsequence[] sequences;

  private com.norlabex.common.bpd.base.XSany[] anys;

  public int getMinOccurs() {
    return minOccurs;
  }

  public void setMinOccurs(int minOccurs) {
    this.minOccurs = minOccurs;
  }

  public com.norlabex.common.bpd.base.XSelement[] getTheElements() {
    return theElements;
  }

  public void setTheElements(com.norlabex.common.bpd.base.XSelement[] TheElements) {
    theElements = TheElements;
  }

  /**
   * Casts the whole array, so it succeeds only if the runtime array type is assignable to
   * IXSelement[]; a null array is returned as null.
   */
  public com.norlabex.common.bpd.interfaces.IXSelement[] getITheElements() {
    return (com.norlabex.common.bpd.interfaces.IXSelement[])getTheElements();            
  }
  /**
   * Replaces the array with count null slots, to be filled by setTheElement; a negative count
   * throws NegativeArraySizeException.
   */
  public com.norlabex.common.bpd.base.XSelement[] newTheElements(int count) {
    theElements = new com.norlabex.common.bpd.base.XSelement[count];
    return theElements;
  }
  /**
   * Grows by copying into an array one longer, so n successive adds copy O(n²) entries in total; a
   * null array is treated as empty.
   */
  public void addTheElement(com.norlabex.common.bpd.base.XSelement theElement) {
    com.norlabex.common.bpd.base.XSelement[] newArray;
    if (theElements == null) {
      newArray = new com.norlabex.common.bpd.base.XSelement[1];
    } else {
      newArray = new com.norlabex.common.bpd.base.XSelement[theElements.length + 1];
      System.arraycopy(theElements,0,newArray,0,theElements.length);
    }
    theElements = newArray;
    theElements[theElements.length-1] = theElement;
  }
  public com.norlabex.common.bpd.base.XSelement getTheElement(int index) {
    return theElements[index];
  }
  public com.norlabex.common.bpd.interfaces.IXSelement getITheElement(int index) {
    return (com.norlabex.common.bpd.interfaces.IXSelement)getTheElement(index);
  }
  /**
   * Vector.remove drops only the first entry equal to theElement by equals, so with duplicates the
   * others stay. If nothing matches, the content is unchanged but the array is still rebuilt, and
   * a null array becomes an empty one.
   */
  public void removeTheElement(com.norlabex.common.bpd.base.XSelement theElement) {
    java.util.Vector theElementsV = new java.util.Vector();
    if (theElements != null)
    {
      for (int counter=0;counter<theElements.length;counter++) 
      {
        theElementsV.addElement(theElements[counter]);
      }
    }
    theElementsV.remove(theElement);
    theElements = new com.norlabex.common.bpd.base.XSelement[0];
    theElements = (com.norlabex.common.bpd.base.XSelement[]) theElementsV.toArray(theElements);
  }
  /**
   * Writes in place; an index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and a
   * null array throws NullPointerException.
   */
  public void setTheElement(int index, com.norlabex.common.bpd.base.XSelement theElement) {
    theElements[index] = theElement;
  }
  public int getNumberTheElements(){
    return (theElements != null) ? theElements.length : 0;
  }

  public com.norlabex.common.bpd.base.XSgroup[] getGroups() {
    return groups;
  }

  public void setGroups(com.norlabex.common.bpd.base.XSgroup[] Groups) {
    groups = Groups;
  }

  public com.norlabex.common.bpd.interfaces.IXSgroup[] getIGroups() {
    return (com.norlabex.common.bpd.interfaces.IXSgroup[])getGroups();            
  }
  public com.norlabex.common.bpd.base.XSgroup[] newGroups(int count) {
    groups = new com.norlabex.common.bpd.base.XSgroup[count];
    return groups;
  }
  /**
   * Each call allocates a new array, so a shallow clone that shared the old groups array stops
   * seeing later changes.
   */
  public void addGroup(com.norlabex.common.bpd.base.XSgroup group) {
    com.norlabex.common.bpd.base.XSgroup[] newArray;
    if (groups == null) {
      newArray = new com.norlabex.common.bpd.base.XSgroup[1];
    } else {
      newArray = new com.norlabex.common.bpd.base.XSgroup[groups.length + 1];
      System.arraycopy(groups,0,newArray,0,groups.length);
    }
    groups = newArray;
    groups[groups.length-1] = group;
  }
  public com.norlabex.common.bpd.base.XSgroup getGroup(int index) {
    return groups[index];
  }
  public com.norlabex.common.bpd.interfaces.IXSgroup getIGroup(int index) {
    return (com.norlabex.common.bpd.interfaces.IXSgroup)getGroup(index);
  }
  /**
   * The rebuilt array replaces the field even when no group matched, detaching it from any clone
   * that shared it.
   */
  public void removeGroup(com.norlabex.common.bpd.base.XSgroup group) {
    java.util.Vector groupsV = new java.util.Vector();
    if (groups != null)
    {
      for (int counter=0;counter<groups.length;counter++) 
      {
        groupsV.addElement(groups[counter]);
      }
    }
    groupsV.remove(group);
    groups = new com.norlabex.common.bpd.base.XSgroup[0];
    groups = (com.norlabex.common.bpd.base.XSgroup[]) groupsV.toArray(groups);
  }
  /**
   * Because copyFrom shares this array, the write also shows in any shallow clone that has not
   * since added or removed a group.
   */
  public void setGroup(int index, com.norlabex.common.bpd.base.XSgroup group) {
    groups[index] = group;
  }
  public int getNumberGroups(){
    return (groups != null) ? groups.length : 0;
  }

  public com.norlabex.common.bpd.base.XSchoice[] getChoices() {
    return choices;
  }

  public void setChoices(com.norlabex.common.bpd.base.XSchoice[] Choices) {
    choices = Choices;
  }

  public com.norlabex.common.bpd.interfaces.IXSchoice[] getIChoices() {
    return (com.norlabex.common.bpd.interfaces.IXSchoice[])getChoices();            
  }
  public com.norlabex.common.bpd.base.XSchoice[] newChoices(int count) {
    choices = new com.norlabex.common.bpd.base.XSchoice[count];
    return choices;
  }
  /**
   * A null argument is stored like any other entry, and getElementContents would then fail on it
   * when calling getElementNode.
   */
  public void addChoice(com.norlabex.common.bpd.base.XSchoice choice) {
    com.norlabex.common.bpd.base.XSchoice[] newArray;
    if (choices == null) {
      newArray = new com.norlabex.common.bpd.base.XSchoice[1];
    } else {
      newArray = new com.norlabex.common.bpd.base.XSchoice[choices.length + 1];
      System.arraycopy(choices,0,newArray,0,choices.length);
    }
    choices = newArray;
    choices[choices.length-1] = choice;
  }
  public com.norlabex.common.bpd.base.XSchoice getChoice(int index) {
    return choices[index];
  }
  public com.norlabex.common.bpd.interfaces.IXSchoice getIChoice(int index) {
    return (com.norlabex.common.bpd.interfaces.IXSchoice)getChoice(index);
  }
  public void removeChoice(com.norlabex.common.bpd.base.XSchoice choice) {
    java.util.Vector choicesV = new java.util.Vector();
    if (choices != null)
    {
      for (int counter=0;counter<choices.length;counter++) 
      {
        choicesV.addElement(choices[counter]);
      }
    }
    // With no match, removeChoice leaves the same choices in the same order.
    choicesV.remove(choice);
    choices = new com.norlabex.common.bpd.base.XSchoice[0];
    choices = (com.norlabex.common.bpd.base.XSchoice[]) choicesV.toArray(choices);
  }
  public void setChoice(int index, com.norlabex.common.bpd.base.XSchoice choice) {
    choices[index] = choice;
  }
  public int getNumberChoices(){
    return (choices != null) ? choices.length : 0;
  }

  public com.norlabex.common.bpd.base.XSsequence[] getSequences() {
    return sequences;
  }

  public void setSequences(com.norlabex.common.bpd.base.XSsequence[] Sequences) {
    sequences = Sequences;
  }

  public com.norlabex.common.bpd.interfaces.IXSsequence[] getISequences() {
    return (com.norlabex.common.bpd.interfaces.IXSsequence[])getSequences();            
  }
  /**
   * Filling the returned array with setSequence before any DOM output matters, because
   * getElementContents calls getElementNode on every slot.
   */
  public com.norlabex.common.bpd.base.XSsequence[] newSequences(int count) {
    sequences = new com.norlabex.common.bpd.base.XSsequence[count];
    return sequences;
  }
  /**
   * Nested sequences are held here like other children, so output and findReferences recurse
   * through them.
   */
  public void addSequence(com.norlabex.common.bpd.base.XSsequence sequence) {
    com.norlabex.common.bpd.base.XSsequence[] newArray;
    if (sequences == null) {
      newArray = new com.norlabex.common.bpd.base.XSsequence[1];
    } else {
      newArray = new com.norlabex.common.bpd.base.XSsequence[sequences.length + 1];
      System.arraycopy(sequences,0,newArray,0,sequences.length);
    }
    sequences = newArray;
    sequences[sequences.length-1] = sequence;
  }
  public com.norlabex.common.bpd.base.XSsequence getSequence(int index) {
    return sequences[index];
  }
  public com.norlabex.common.bpd.interfaces.IXSsequence getISequence(int index) {
    return (com.norlabex.common.bpd.interfaces.IXSsequence)getSequence(index);
  }
  public void removeSequence(com.norlabex.common.bpd.base.XSsequence sequence) {
    java.util.Vector sequencesV = new java.util.Vector();
    if (sequences != null)
    {
      for (int counter=0;counter<sequences.length;counter++) 
      {
        sequencesV.addElement(sequences[counter]);
      }
    }
    sequencesV.remove(sequence);
    sequences = new com.norlabex.common.bpd.base.XSsequence[0];
    sequences = (com.norlabex.common.bpd.base.XSsequence[]) sequencesV.toArray(sequences);
  }
  public void setSequence(int index, com.norlabex.common.bpd.base.XSsequence sequence) {
    sequences[index] = sequence;
  }
  public int getNumberSequences(){
    return (sequences != null) ? sequences.length : 0;
  }

  public com.norlabex.common.bpd.base.XSany[] getAnys() {
    return anys;
  }

  public void setAnys(com.norlabex.common.bpd.base.XSany[] Anys) {
    anys = Anys;
  }

  public com.norlabex.common.bpd.interfaces.IXSany[] getIAnys() {
    return (com.norlabex.common.bpd.interfaces.IXSany[])getAnys();            
  }
  public com.norlabex.common.bpd.base.XSany[] newAnys(int count) {
    anys = new com.norlabex.common.bpd.base.XSany[count];
    return anys;
  }
  /**
   * Appends at the end, so later output lists this any after all existing ones.
   */
  public void addAny(com.norlabex.common.bpd.base.XSany any) {
    com.norlabex.common.bpd.base.XSany[] newArray;
    if (anys == null) {
      newArray = new com.norlabex.common.bpd.base.XSany[1];
    } else {
      newArray = new com.norlabex.common.bpd.base.XSany[anys.length + 1];
      System.arraycopy(anys,0,newArray,0,anys.length);
    }
    anys = newArray;
    anys[anys.length-1] = any;
  }
  public com.norlabex.common.bpd.base.XSany getAny(int index) {
    return anys[index];
  }
  public com.norlabex.common.bpd.interfaces.IXSany getIAny(int index) {
    return (com.norlabex.common.bpd.interfaces.IXSany)getAny(index);
  }
  /**
   * A null array becomes an empty array, even when there was nothing to remove.
   */
  public void removeAny(com.norlabex.common.bpd.base.XSany any) {
    java.util.Vector anysV = new java.util.Vector();
    if (anys != null)
    {
      for (int counter=0;counter<anys.length;counter++) 
      {
        anysV.addElement(anys[counter]);
      }
    }
    anysV.remove(any);
    anys = new com.norlabex.common.bpd.base.XSany[0];
    anys = (com.norlabex.common.bpd.base.XSany[]) anysV.toArray(anys);
  }
  public void setAny(int index, com.norlabex.common.bpd.base.XSany any) {
    anys[index] = any;
  }
  /**
   * Counts null slots left by newAnys as entries.
   */
  public int getNumberAnys(){
    return (anys != null) ? anys.length : 0;
  }

} // XSsequence
