/*
 * Models a requirement with an integer id, text fields, a priority and five child lists:
 * sub-requirements, use-case activity references, assignments, histories and test processes. The
 * node constructor reads the attributes and sorts converted child elements into those lists.
 * addAttributes and addElements write it back as text, and getElementContents writes it as DOM.
 * findReferences walks every child list with a dotted location path. Each list is a plain array
 * that the add and remove helpers replace with a new array rather than resize in place, and
 * priority is stored as an index into PRIORITY_ENUMS.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssignment;
import com.norlabex.common.bpd.interfaces.ICommonRequirement;
import com.norlabex.common.bpd.interfaces.IHistory;
import com.norlabex.common.bpd.interfaces.INamedElement;
import com.norlabex.common.bpd.interfaces.IUseCaseActivityRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CommonRequirement extends TypeDefinition implements ICommonRequirement {
  public CommonRequirement() {
  }

  /**
   * Reads attributes first, then children; an absent attribute leaves its field at the default, 0
   * for id and priority and null for the text fields.
   */
  public CommonRequirement(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = (Node) null;
    attribute = attributes.getNamedItem("id");
    // Integer.parseInt throws NumberFormatException on a non-numeric id, aborting construction.
    if (attribute != null)
      this.id = Integer.parseInt(attribute.getNodeValue());
    attribute = attributes.getNamedItem("title");
    if (attribute != null)
      this.title = attribute.getNodeValue();
    attribute = attributes.getNamedItem("summary");
    if (attribute != null)
      this.summary = attribute.getNodeValue();
    attribute = attributes.getNamedItem("description");
    if (attribute != null)
      this.description = attribute.getNodeValue();
    attribute = attributes.getNamedItem("priority");
    // Unknown priority text yields -1 from convertEnumForPriority; that value is kept here but
    // written back as "MUST", e.g. "HIGH" gives -1, which serializes as "MUST".
    if (attribute != null)
      this.priority = convertEnumForPriority(attribute.getNodeValue());
    attribute = attributes.getNamedItem("status");
    if (attribute != null)
      this.status = attribute.getNodeValue();
    // Each list starts as an empty array, so after this constructor no list field is null even
    // when the node has no children of that kind; the typed zero-length arrays also give toArray
    // its element type.
    Vector<CommonRequirement> subRequirementsV = new Vector<CommonRequirement>();
    this.subRequirements = new CommonRequirement[0];
    Vector<UseCaseActivityRef> activitiesV = new Vector<UseCaseActivityRef>();
    this.activities = new UseCaseActivityRef[0];
    Vector<Assignment> assignmentsV = new Vector<Assignment>();
    this.assignments = new Assignment[0];
    Vector<History> historysV = new Vector<History>();
    this.historys = new History[0];
    Vector<NamedElement> testProcesssV = new Vector<NamedElement>();
    this.testProcesss = new NamedElement[0];
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode
        .getNextSibling()) {
      String nodeName = childNode.getNodeName();
      // Names starting with '#' are DOM text, comment and similar nodes; names ending in "_loc"
      // are skipped too, so neither reaches the converter.
      if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
        continue;
      // A child already converted is reused from getConverted; otherwise the converter builds it
      // and putConverted records it, so later lookups for the same node get the same object.
      Object nodeObject = getConverted(childNode);
      if (nodeObject == null) {
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
      }
      // Objects that are not Definitions get the name prefixed with "CommonRequirement$", e.g.
      // "note" becomes "CommonRequirement$note"; only a still-null result is retried as a nested
      // object of this class under that name.
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
        nodeName = "CommonRequirement$" + nodeName;
        if (nodeObject == null) {
          nodeObject = converter.elementToNestedObject(this, CommonRequirement.class,
              nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
      }
      // The first matching type in this order wins, so an object that is an instance of several of
      // these classes lands in only one list; anything matching none, including null, is dropped.
      if (nodeObject instanceof CommonRequirement) {
        subRequirementsV.addElement((CommonRequirement) nodeObject);
      } else if (nodeObject instanceof UseCaseActivityRef) {
        activitiesV.addElement((UseCaseActivityRef) nodeObject);
      } else if (nodeObject instanceof Assignment) {
        assignmentsV.addElement((Assignment) nodeObject);
      } else if (nodeObject instanceof History) {
        historysV.addElement((History) nodeObject);
      } else if (nodeObject instanceof NamedElement) {
        testProcesssV.addElement((NamedElement) nodeObject);
      }
    }
    // Children keep document order within each list.
    this.subRequirements = subRequirementsV.toArray(this.subRequirements);
    this.activities = activitiesV.toArray(this.activities);
    this.assignments = assignmentsV.toArray(this.assignments);
    this.historys = historysV.toArray(this.historys);
    this.testProcesss = testProcesssV.toArray(this.testProcesss);
  }

  public String getTypeName() {
    return "CommonRequirement";
  }

  public void copyFrom(Object object) {
    super.copyFrom(object);
    // Casts without a check, so copying from another type throws ClassCastException. The array
    // fields are assigned, not copied: both objects share the same arrays until an add or remove
    // on one replaces its array, while the indexed setters write into the shared array.
    CommonRequirement sourceObject = (CommonRequirement) object;
    this.id = sourceObject.id;
    this.title = sourceObject.title;
    this.summary = sourceObject.summary;
    this.description = sourceObject.description;
    this.priority = sourceObject.priority;
    this.subRequirements = sourceObject.subRequirements;
    this.activities = sourceObject.activities;
    this.assignments = sourceObject.assignments;
    this.historys = sourceObject.historys;
    this.status = sourceObject.status;
    this.testProcesss = sourceObject.testProcesss;
  }

  /**
   * The clone shares its child arrays with this object through copyFrom.
   */
  public CommonRequirement cloneShallow() {
    CommonRequirement copiedObject = new CommonRequirement();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * Writes attributes for the text form; priority goes out as its name, not its index.
   */
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
    addAttribute(buffer, "id", this.id);
    addAttribute(buffer, "title", this.title);
    addAttribute(buffer, "summary", this.summary);
    addAttribute(buffer, "description", this.description);
    addAttribute(buffer, "priority", getStringEnumForPriority(this.priority));
    addAttribute(buffer, "status", this.status);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    // Child lists are written after the parent's elements, in the order the constructor sorts
    // them.
    super.addElements(buffer, false);
    addArrayOfElements(buffer, this.subRequirements);
    addArrayOfElements(buffer, this.activities);
    addArrayOfElements(buffer, this.assignments);
    addArrayOfElements(buffer, this.historys);
    addArrayOfElements(buffer, this.testProcesss);
  }

  /**
   * The element name is fixed; children are nested inside it through each child's own
   * getElementNode.
   */
  public Node getElementNode(Document document) {
    Element element = document.createElement("CommonRequirement");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    // id and priority are always set, even when never assigned (id "0", priority "MUST"); the
    // string fields are set only when non-null, so a null title leaves no attribute rather than
    // the text "null".
    element.setAttribute("id", this.id + "");
    if (this.title != null)
      element.setAttribute("title", this.title + "");
    if (this.summary != null)
      element.setAttribute("summary", this.summary + "");
    if (this.description != null)
      element.setAttribute("description", this.description + "");
    element.setAttribute("priority", getStringEnumForPriority(this.priority));
    // Each child list is skipped when null, so a requirement built with the no-argument
    // constructor and never filled still serializes.
    if (this.subRequirements != null)
      for (int i = 0; i < this.subRequirements.length; i++)
        element.appendChild(this.subRequirements[i].getElementNode(document));
    if (this.activities != null)
      for (int i = 0; i < this.activities.length; i++)
        element.appendChild(this.activities[i].getElementNode(document));
    if (this.assignments != null)
      for (int i = 0; i < this.assignments.length; i++)
        element.appendChild(this.assignments[i].getElementNode(document));
    if (this.historys != null)
      for (int i = 0; i < this.historys.length; i++)
        element.appendChild(this.historys[i].getElementNode(document));
    // A DOM attribute has no order relative to child nodes, so setting status after the children
    // gives the same element as setting it earlier.
    if (this.status != null)
      element.setAttribute("status", this.status + "");
    if (this.testProcesss != null)
      for (int i = 0; i < this.testProcesss.length; i++)
        element.appendChild(this.testProcesss[i].getElementNode(document));
  }

  public List<IReference> findReferences(ISearchCriterion criterion,
                                         IAnalyserFactory analyserFactory, String location,
                                         String objectType) {
    // Starts from the parent's results and adds matches from each child list, extending the
    // location with the list name, e.g. location "req1" gives "req1.subRequirements" for every
    // sub-requirement. The loops read length directly, so each list must be non-null, as the node
    // constructor ensures.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    for (int i = 0; i < this.subRequirements.length; i++)
      addToResults(criterion, analyserFactory, _results, this.subRequirements[i], location
          + ".subRequirements", objectType);
    for (int i = 0; i < this.activities.length; i++)
      addToResults(criterion, analyserFactory, _results, this.activities[i], location
          + ".activities", objectType);
    for (int i = 0; i < this.assignments.length; i++)
      addToResults(criterion, analyserFactory, _results, this.assignments[i], location
          + ".assignments", objectType);
    for (int i = 0; i < this.historys.length; i++)
      addToResults(criterion, analyserFactory, _results, this.historys[i], location + ".historys",
          objectType);
    for (int i = 0; i < this.testProcesss.length; i++)
      addToResults(criterion, analyserFactory, _results, this.testProcesss[i], location
          + ".testProcesss", objectType);
    return _results;
  }

  /**
   * Equality and hashing come from the parent only, so fields of this class play no part unless
   * the parent uses them; the remove methods match entries with this equals.
   */
  public boolean equals(Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

  private int id;

  private String title;

  private String summary;

  private String description;

  public int getId() {
    return this.id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSummary() {
    return this.summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Index into PRIORITY_ENUMS; the default 0 is MUST. Values outside 0 to 3, such as the -1 from
   * unknown text, are kept but serialize as MUST.
   */
  private int priority = 0;

  /**
   * The five list fields may be null after the no-argument constructor or a setter; the count
   * methods treat null as zero and the add methods treat it as an empty list.
   */
  private CommonRequirement subRequirements[];

  private UseCaseActivityRef activities[];

  private Assignment assignments[];

  private History historys[];

  private String status;

  private NamedElement testProcesss[];

  /**
   * These constants equal the positions of the matching names in PRIORITY_ENUMS.
   */
  public static final int PRIORITY_MUST = 0;

  public static final int PRIORITY_SHOULD = 1;

  public static final int PRIORITY_COULD = 2;

  public static final int PRIORITY_WOULD = 3;

  public int getPriority() {
    return this.priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public CommonRequirement[] getSubRequirements() {
    return this.subRequirements;
  }

  /**
   * Stores the caller's array itself, so later changes to that array show here.
   */
  public void setSubRequirements(CommonRequirement[] subRequirements) {
    this.subRequirements = subRequirements;
  }

  /**
   * Returns the same array object under its interface type; the cast succeeds because arrays are
   * covariant and CommonRequirement implements ICommonRequirement.
   */
  public ICommonRequirement[] getISubRequirements() {
    return (ICommonRequirement[]) getSubRequirements();
  }

  /**
   * Replaces the list with count null slots, to be filled through setSubRequirement; a negative
   * count throws NegativeArraySizeException.
   */
  public CommonRequirement[] newSubRequirements(int count) {
    this.subRequirements = new CommonRequirement[count];
    return this.subRequirements;
  }

  /**
   * Copies into a new array one longer and puts the item last, e.g. length 2 becomes 3 with the
   * new item at index 2; a null list becomes a one-element array. Each add costs a full copy.
   */
  public void addSubRequirement(CommonRequirement subRequirement) {
    CommonRequirement[] newArray = null;
    if (this.subRequirements == null) {
      newArray = new CommonRequirement[1];
    } else {
      newArray = new CommonRequirement[this.subRequirements.length + 1];
      System.arraycopy(this.subRequirements, 0, newArray, 0, this.subRequirements.length);
    }
    this.subRequirements = newArray;
    this.subRequirements[this.subRequirements.length - 1] = subRequirement;
  }

  /**
   * No bounds or null check: a bad index throws ArrayIndexOutOfBoundsException and a null list
   * throws NullPointerException.
   */
  public CommonRequirement getSubRequirement(int index) {
    return this.subRequirements[index];
  }

  public ICommonRequirement getISubRequirement(int index) {
    return (ICommonRequirement) getSubRequirement(index);
  }

  /**
   * Vector.remove drops only the first element equal to the argument; if none matches, the list is
   * rebuilt unchanged. A null list becomes an empty array.
   */
  public void removeSubRequirement(CommonRequirement subRequirement) {
    Vector<CommonRequirement> subRequirementsV = new Vector<CommonRequirement>();
    if (this.subRequirements != null)
      for (int i = 0; i < this.subRequirements.length; i++)
        subRequirementsV.addElement(this.subRequirements[i]);
    subRequirementsV.remove(subRequirement);
    this.subRequirements = new CommonRequirement[0];
    this.subRequirements = subRequirementsV
        .toArray(this.subRequirements);
  }

  public void setSubRequirement(int index, CommonRequirement subRequirement) {
    this.subRequirements[index] = subRequirement;
  }

  /**
   * A null list counts as zero.
   */
  public int getNumberSubRequirements() {
    return this.subRequirements != null ? this.subRequirements.length : 0;
  }

  public UseCaseActivityRef[] getActivities() {
    return this.activities;
  }

  public void setActivities(UseCaseActivityRef[] activities) {
    this.activities = activities;
  }

  public IUseCaseActivityRef[] getIActivities() {
    return (IUseCaseActivityRef[]) getActivities();
  }

  public UseCaseActivityRef[] newActivities(int count) {
    this.activities = new UseCaseActivityRef[count];
    return this.activities;
  }

  /**
   * Same grow-by-one copy as addSubRequirement, with a null list starting at length one.
   */
  public void addActivitie(UseCaseActivityRef activitie) {
    UseCaseActivityRef[] newArray = null;
    if (this.activities == null) {
      newArray = new UseCaseActivityRef[1];
    } else {
      newArray = new UseCaseActivityRef[this.activities.length + 1];
      System.arraycopy(this.activities, 0, newArray, 0, this.activities.length);
    }
    this.activities = newArray;
    this.activities[this.activities.length - 1] = activitie;
  }

  public UseCaseActivityRef getActivitie(int index) {
    return this.activities[index];
  }

  public IUseCaseActivityRef getIActivitie(int index) {
    return (IUseCaseActivityRef) getActivitie(index);
  }

  /**
   * Same rebuild as removeSubRequirement: only the first equal entry goes, and a null list ends as
   * an empty array.
   */
  public void removeActivitie(UseCaseActivityRef activitie) {
    Vector<UseCaseActivityRef> activitiesV = new Vector<UseCaseActivityRef>();
    if (this.activities != null)
      for (int i = 0; i < this.activities.length; i++)
        activitiesV.addElement(this.activities[i]);
    activitiesV.remove(activitie);
    this.activities = new UseCaseActivityRef[0];
    this.activities = activitiesV.toArray(this.activities);
  }

  public void setActivitie(int index, UseCaseActivityRef activitie) {
    this.activities[index] = activitie;
  }

  public int getNumberActivities() {
    return this.activities != null ? this.activities.length : 0;
  }

  public Assignment[] getAssignments() {
    return this.assignments;
  }

  public void setAssignments(Assignment[] assignments) {
    this.assignments = assignments;
  }

  public IAssignment[] getIAssignments() {
    return (IAssignment[]) getAssignments();
  }

  public Assignment[] newAssignments(int count) {
    this.assignments = new Assignment[count];
    return this.assignments;
  }

  /**
   * Grows by one and appends last, like the other add methods.
   */
  public void addAssignment(Assignment assignment) {
    Assignment[] newArray = null;
    if (this.assignments == null) {
      newArray = new Assignment[1];
    } else {
      newArray = new Assignment[this.assignments.length + 1];
      System.arraycopy(this.assignments, 0, newArray, 0, this.assignments.length);
    }
    this.assignments = newArray;
    this.assignments[this.assignments.length - 1] = assignment;
  }

  public Assignment getAssignment(int index) {
    return this.assignments[index];
  }

  public IAssignment getIAssignment(int index) {
    return (IAssignment) getAssignment(index);
  }

  /**
   * Removes only the first equal assignment; a null list ends as an empty array.
   */
  public void removeAssignment(Assignment assignment) {
    Vector<Assignment> assignmentsV = new Vector<Assignment>();
    if (this.assignments != null)
      for (int i = 0; i < this.assignments.length; i++)
        assignmentsV.addElement(this.assignments[i]);
    assignmentsV.remove(assignment);
    this.assignments = new Assignment[0];
    this.assignments = assignmentsV.toArray(this.assignments);
  }

  public void setAssignment(int index, Assignment assignment) {
    this.assignments[index] = assignment;
  }

  public int getNumberAssignments() {
    return this.assignments != null ? this.assignments.length : 0;
  }

  public History[] getHistorys() {
    return this.historys;
  }

  public void setHistorys(History[] historys) {
    this.historys = historys;
  }

  public IHistory[] getIHistorys() {
    return (IHistory[]) getHistorys();
  }

  public History[] newHistorys(int count) {
    this.historys = new History[count];
    return this.historys;
  }

  /**
   * Grows by one and appends last, like the other add methods.
   */
  public void addHistory(History history) {
    History[] newArray = null;
    if (this.historys == null) {
      newArray = new History[1];
    } else {
      newArray = new History[this.historys.length + 1];
      System.arraycopy(this.historys, 0, newArray, 0, this.historys.length);
    }
    this.historys = newArray;
    this.historys[this.historys.length - 1] = history;
  }

  public History getHistory(int index) {
    return this.historys[index];
  }

  public IHistory getIHistory(int index) {
    return (IHistory) getHistory(index);
  }

  /**
   * Removes only the first equal history; a null list ends as an empty array.
   */
  public void removeHistory(History history) {
    Vector<History> historysV = new Vector<History>();
    if (this.historys != null)
      for (int i = 0; i < this.historys.length; i++)
        historysV.addElement(this.historys[i]);
    historysV.remove(history);
    this.historys = new History[0];
    this.historys = historysV.toArray(this.historys);
  }

  public void setHistory(int index, History history) {
    this.historys[index] = history;
  }

  public int getNumberHistorys() {
    return this.historys != null ? this.historys.length : 0;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public NamedElement[] getTestProcesss() {
    return this.testProcesss;
  }

  public void setTestProcesss(NamedElement[] testProcesss) {
    this.testProcesss = testProcesss;
  }

  public INamedElement[] getITestProcesss() {
    return (INamedElement[]) getTestProcesss();
  }

  public NamedElement[] newTestProcesss(int count) {
    this.testProcesss = new NamedElement[count];
    return this.testProcesss;
  }

  /**
   * Grows by one and appends last, like the other add methods.
   */
  public void addTestProcess(NamedElement testProcess) {
    NamedElement[] newArray = null;
    if (this.testProcesss == null) {
      newArray = new NamedElement[1];
    } else {
      newArray = new NamedElement[this.testProcesss.length + 1];
      System.arraycopy(this.testProcesss, 0, newArray, 0, this.testProcesss.length);
    }
    this.testProcesss = newArray;
    this.testProcesss[this.testProcesss.length - 1] = testProcess;
  }

  public NamedElement getTestProcess(int index) {
    return this.testProcesss[index];
  }

  public INamedElement getITestProcess(int index) {
    return (INamedElement) getTestProcess(index);
  }

  /**
   * Removes only the first equal test process; a null list ends as an empty array.
   */
  public void removeTestProcess(NamedElement testProcess) {
    Vector<NamedElement> testProcesssV = new Vector<NamedElement>();
    if (this.testProcesss != null)
      for (int i = 0; i < this.testProcesss.length; i++)
        testProcesssV.addElement(this.testProcesss[i]);
    testProcesssV.remove(testProcess);
    this.testProcesss = new NamedElement[0];
    this.testProcesss = testProcesssV.toArray(this.testProcesss);
  }

  public void setTestProcess(int index, NamedElement testProcess) {
    this.testProcesss[index] = testProcess;
  }

  public int getNumberTestProcesss() {
    return this.testProcesss != null ? this.testProcesss.length : 0;
  }

  /**
   * The order must match the PRIORITY_ constants, since the index is the stored value.
   */
  private static final String PRIORITY_ENUMS[] = {"MUST", "SHOULD", "COULD", "WOULD"};

  /**
   * Exact, case-sensitive match: "MUST" gives 0, "must" gives -1. A null value throws
   * NullPointerException.
   */
  public static int convertEnumForPriority(String value) {
    for (int i = 0; i < PRIORITY_ENUMS.length; i++) {
      if (value.equals(PRIORITY_ENUMS[i]))
        return i;
    }
    return -1;
  }

  /**
   * Out-of-range indexes fall back to index 0, so -1 and 7 both give "MUST"; the written attribute
   * is therefore always one of the four names.
   */
  public static String getStringEnumForPriority(int index) {
    if (index < 0 || index >= PRIORITY_ENUMS.length)
      index = 0;
    return PRIORITY_ENUMS[index];
  }
}
