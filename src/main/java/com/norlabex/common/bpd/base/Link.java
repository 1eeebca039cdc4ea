/*
 * Models a link between two elements identified by startId and finishId, each attached at an edge,
 * together with strut, spring, fixed, sharing and owner settings. Enumerated settings are stored
 * as int indices into private string tables. Each has a convertEnumFor method that maps attribute
 * text to an index and a getStringEnumFor method that maps an index back to text. The node
 * constructor parses through the former, and addAttributes and getElementContents serialise
 * through the latter, so the public constants must keep matching the table positions.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILink;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Link extends ObjectModelElement implements ILink
{

  public Link()
  {
    super();
  }

  /**
   * Only attributes that are present overwrite the field defaults. For example, a node with just
   * startEdge="BOTTOM" ends with startEdge 1 and finishEdge still 3 (RIGHT). Matching is
   * case-sensitive, so "bottom" would store -1.
   */
  public Link(Node node, Converter converter)
  {
    super(node, converter);
    // Get the attribute nodes
    NamedNodeMap attributes = node.getAttributes();
    Node featureNode = null;
    // Convert the node values
    featureNode = attributes.getNamedItem("strutType");
    if (featureNode != null)
    {
      this.strutType = convertEnumForStrutType(featureNode.getNodeValue());
    }
    featureNode = attributes.getNamedItem("spring");
    if (featureNode != null)
    {
      this.spring = convertEnumForSpring(featureNode.getNodeValue());
    }
    featureNode = attributes.getNamedItem("fixed");
    if (featureNode != null)
    {
      this.fixed = featureNode.getNodeValue();
    }
    featureNode = attributes.getNamedItem("startId");
    if (featureNode != null)
    {
      this.startId = featureNode.getNodeValue();
    }
    featureNode = attributes.getNamedItem("startEdge");
    if (featureNode != null)
    {
      this.startEdge = convertEnumForStartEdge(featureNode.getNodeValue());
    }
    featureNode = attributes.getNamedItem("finishId");
    if (featureNode != null)
    {
      this.finishId = featureNode.getNodeValue();
    }
    featureNode = attributes.getNamedItem("finishEdge");
    if (featureNode != null)
    {
      this.finishEdge = convertEnumForFinishEdge(featureNode.getNodeValue());
    }
    featureNode = attributes.getNamedItem("shared");
    if (featureNode != null)
    {
      this.shared = convertEnumForShared(featureNode.getNodeValue());
    }
    featureNode = attributes.getNamedItem("owner");
    if (featureNode != null)
    {
      this.owner = convertEnumForOwner(featureNode.getNodeValue());
    }
  }

  public String getTypeName()
  {
    return "Link";
  }

  /**
   * Must receive a Link; the cast follows super.copyFrom, so a different type throws
   * ClassCastException after the superclass copy has run.
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);

    Link sourceObject = (Link) object;
    this.strutType = sourceObject.strutType;
    this.spring = sourceObject.spring;
    this.fixed = sourceObject.fixed;
    this.startId = sourceObject.startId;
    this.startEdge = sourceObject.startEdge;
    this.finishId = sourceObject.finishId;
    this.finishEdge = sourceObject.finishEdge;
    this.shared = sourceObject.shared;
    this.owner = sourceObject.owner;
  }

  public Link cloneShallow()
  {
    Link copiedObject = new Link();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "strutType", getStringEnumForStrutType(this.strutType));
    addAttribute(buffer, "spring", getStringEnumForSpring(this.spring));
    addAttribute(buffer, "fixed", this.fixed);
    addAttribute(buffer, "startId", this.startId);
    addAttribute(buffer, "startEdge", getStringEnumForStartEdge(this.startEdge));
    addAttribute(buffer, "finishId", this.finishId);
    addAttribute(buffer, "finishEdge", getStringEnumForFinishEdge(this.finishEdge));
    addAttribute(buffer, "shared", getStringEnumForShared(this.shared));
    addAttribute(buffer, "owner", getStringEnumForOwner(this.owner));
  }

  /**
   * The flag is ignored; the superclass always gets false.
   */
  protected void addElements(StringBuffer buffer, boolean isMetaInformationDataLocale)
  {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("Link");
    getElementContents(document, element);
    return element;
  }

  /**
   * All six enumerated attributes are written, even at their defaults, because getStringEnumFor
   * never returns null. The three string attributes are written only when non-null. An index of -1
   * left by unrecognised input is written as the first table entry; for example, startEdge -1
   * becomes TOP.
   */
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    element.setAttribute("strutType", getStringEnumForStrutType(this.strutType));
    element.setAttribute("spring", getStringEnumForSpring(this.spring));
    if (this.fixed != null) element.setAttribute("fixed", this.fixed + "");
    if (this.startId != null) element.setAttribute("startId", this.startId + "");
    element.setAttribute("startEdge", getStringEnumForStartEdge(this.startEdge));
    if (this.finishId != null) element.setAttribute("finishId", this.finishId + "");
    element.setAttribute("finishEdge", getStringEnumForFinishEdge(this.finishEdge));
    element.setAttribute("shared", getStringEnumForShared(this.shared));
    element.setAttribute("owner", getStringEnumForOwner(this.owner));
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
    return _results;
  }

  /**
   * None of the link's own fields are compared here; equality and hashing rest on the superclass.
   */
  public boolean equals(Object object)
  {
    return super.equals(object);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  /**
   * Index 0 is STRUTTYPE_FIXED, so a new link is FIXED until set otherwise.
   */
  private int strutType = 0;

  public int getStrutType()
  {
    return this.strutType;
  }

  public void setStrutType(int strutType)
  {
    this.strutType = strutType;
  }

  private int spring = 0;

  public int getSpring()
  {
    return this.spring;
  }

  public void setSpring(int spring)
  {
    this.spring = spring;
  }

  /**
   * Kept as text and never converted; its default is the string "0".
   */
  private String fixed = "0";

  public String getFixed()
  {
    return this.fixed;
  }

  public void setFixed(String fixed)
  {
    this.fixed = fixed;
  }

  /**
   * Empty rather than null, so getElementContents writes startId="" for a link that never had one
   * set.
   */
  private String startId = "";

  public String getStartId()
  {
    return this.startId;
  }

  public void setStartId(String startId)
  {
    this.startId = startId;
  }

  /**
   * Defaults to 2, STARTEDGE_LEFT, whereas finishEdge defaults to 3, FINISHEDGE_RIGHT.
   */
  private int startEdge = 2;

  public int getStartEdge()
  {
    return this.startEdge;
  }

  public void setStartEdge(int startEdge)
  {
    this.startEdge = startEdge;
  }

  private String finishId = "";

  public String getFinishId()
  {
    return this.finishId;
  }

  public void setFinishId(String finishId)
  {
    this.finishId = finishId;
  }

  private int finishEdge = 3;

  public int getFinishEdge()
  {
    return this.finishEdge;
  }

  public void setFinishEdge(int finishEdge)
  {
    this.finishEdge = finishEdge;
  }

  /**
   * Defaults to 1, SHARED_NO, whereas spring starts at 0, SPRING_YES.
   */
  private int shared = 1;

  public int getShared()
  {
    return this.shared;
  }

  public void setShared(int shared)
  {
    this.shared = shared;
  }

  /**
   * 0 is OWNER_1, which serialises as the text "1" because OWNER_ENUMS holds one-based labels.
   */
  private int owner = 0;

  /**
   * Each constant equals the position of its label in the matching ENUMS table, and nothing else
   * ties the two together; reordering either one changes what is parsed and written.
   */
  static public final int STRUTTYPE_FIXED = 0;
  static public final int STRUTTYPE_NATURAL = 1;

  static public final int SPRING_YES = 0;
  static public final int SPRING_NO = 1;

  static public final int STARTEDGE_TOP = 0;
  static public final int STARTEDGE_BOTTOM = 1;
  static public final int STARTEDGE_LEFT = 2;
  static public final int STARTEDGE_RIGHT = 3;

  static public final int FINISHEDGE_TOP = 0;
  static public final int FINISHEDGE_BOTTOM = 1;
  static public final int FINISHEDGE_LEFT = 2;
  static public final int FINISHEDGE_RIGHT = 3;

  static public final int SHARED_YES = 0;
  static public final int SHARED_NO = 1;

  static public final int OWNER_1 = 0;
  static public final int OWNER_2 = 1;

  public int getOwner()
  {
    return this.owner;
  }

  public void setOwner(int owner)
  {
    this.owner = owner;
  }

  private static final String[] STRUTTYPE_ENUMS = {"FIXED", "NATURAL"};

  /**
   * Linear search that returns the first matching index, so "NATURAL" gives 1; text that matches
   * nothing gives -1, which the node constructor stores unchanged.
   */
  public static int convertEnumForStrutType(String strutType) {
    for (int i = 0; i < STRUTTYPE_ENUMS.length; i++)
    {
      if (strutType.equals(STRUTTYPE_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Out-of-range indices, including the -1 from a failed parse, are clamped to 0, so this never
   * throws; both 5 and -1 yield FIXED.
   */
  public static String getStringEnumForStrutType(int strutType) {
    if (strutType < 0 || strutType >= STRUTTYPE_ENUMS.length) strutType = 0;
    return STRUTTYPE_ENUMS[strutType];
  }

  private static final String[] SPRING_ENUMS = {"YES", "NO"};

  /**
   * Same lookup as for strut type: "YES" gives 0, "NO" gives 1, and anything else gives -1.
   */
  public static int convertEnumForSpring(String spring) {
    for (int i = 0; i < SPRING_ENUMS.length; i++)
    {
      if (spring.equals(SPRING_ENUMS[i])) return i;
    }
    return -1;
  }

  public static String getStringEnumForSpring(int spring) {
    if (spring < 0 || spring >= SPRING_ENUMS.length) spring = 0;
    return SPRING_ENUMS[spring];
  }

  private static final String[] STARTEDGE_ENUMS = {"TOP", "BOTTOM", "LEFT", "RIGHT"};

  /**
   * "RIGHT" gives 3 but "right" gives -1, since String.equals is case-sensitive.
   */
  public static int convertEnumForStartEdge(String startEdge) {
    for (int i = 0; i < STARTEDGE_ENUMS.length; i++)
    {
      if (startEdge.equals(STARTEDGE_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Falls back to TOP for any index outside 0 to 3, not to the field default of LEFT.
   */
  public static String getStringEnumForStartEdge(int startEdge) {
    if (startEdge < 0 || startEdge >= STARTEDGE_ENUMS.length) startEdge = 0;
    return STARTEDGE_ENUMS[startEdge];
  }

  private static final String[] FINISHEDGE_ENUMS = {"TOP", "BOTTOM", "LEFT", "RIGHT"};

  public static int convertEnumForFinishEdge(String finishEdge) {
    for (int i = 0; i < FINISHEDGE_ENUMS.length; i++)
    {
      if (finishEdge.equals(FINISHEDGE_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Likewise falls back to TOP, although a new link's finishEdge defaults to RIGHT.
   */
  public static String getStringEnumForFinishEdge(int finishEdge) {
    if (finishEdge < 0 || finishEdge >= FINISHEDGE_ENUMS.length) finishEdge = 0;
    return FINISHEDGE_ENUMS[finishEdge];
  }

  private static final String[] SHARED_ENUMS = {"YES", "NO"};

  public static int convertEnumForShared(String shared) {
    for (int i = 0; i < SHARED_ENUMS.length; i++)
    {
      if (shared.equals(SHARED_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Clamping goes to YES, the opposite of the field default SHARED_NO.
   */
  public static String getStringEnumForShared(int shared) {
    if (shared < 0 || shared >= SHARED_ENUMS.length) shared = 0;
    return SHARED_ENUMS[shared];
  }

  private static final String[] OWNER_ENUMS = {"1", "2"};

  /**
   * Matches the texts "1" and "2" and returns 0 and 1; a string such as "01" is not recognised and
   * gives -1.
   */
  public static int convertEnumForOwner(String owner) {
    for (int i = 0; i < OWNER_ENUMS.length; i++)
    {
      if (owner.equals(OWNER_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Maps 0 to "1" and 1 to "2"; any other index is written as "1".
   */
  public static String getStringEnumForOwner(int owner) {
    if (owner < 0 || owner >= OWNER_ENUMS.length) owner = 0;
    return OWNER_ENUMS[owner];
  }

}
