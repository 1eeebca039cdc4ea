/*
 * A BPMN node that adds one integer, the activity type, read from an "activityType" attribute when
 * built from a DOM node and written back under the same attribute name in both string output and
 * DOM element output. The integer is an index into a fixed table of names, and the two static
 * converters translate between a name and its index. Copying also carries this field. Cloning,
 * reference search and equality all defer to the base node.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNActivity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNActivity extends BPMNNode
  implements IBPMNActivity
{
  public BPMNActivity() {
  }
  public BPMNActivity(Node nParent, Converter converter) {
    super(nParent, converter);
    NamedNodeMap nodeMap = nParent.getAttributes();
    Node nChild = null;
    nChild = nodeMap.getNamedItem("activityType");
    // An unrecognised name makes the converter return -1, which is stored as is. An absent
    // attribute keeps the field's default of 1.
    if (nChild != null)
      this.activityType = convertEnumForActivityType(nChild.getNodeValue());
  }

  public String getTypeName() {
    return "BPMNActivity";
  }
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // Throws ClassCastException if the source is not a BPMNActivity, after the base fields have
    // already been copied.
    BPMNActivity sourceObject = (BPMNActivity)object;
    this.activityType = sourceObject.activityType;
  }
  public BPMNActivity cloneShallow() {
    BPMNActivity copiedObject = new BPMNActivity();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  protected void addAttributes(StringBuffer str) {
    super.addAttributes(str);

    // Values outside the table are written as the first name, e.g. a stored -1 is output as
    // "DoWork".
    addAttribute(str, "activityType", getStringEnumForActivityType(this.activityType));
  }

  protected void addElements(StringBuffer str, boolean _ignore) {
    // _ignore is not passed on; the base is always called with false.
    super.addElements(str, false);
  }

  public Node getElementNode(Document doc)
  {
    Element nElement = doc.createElement("BPMNActivity");
    getElementContents(doc, nElement);
    return nElement;
  }

  protected void getElementContents(Document doc, Element nElement)
  {
    super.getElementContents(doc, nElement);

    nElement.setAttribute("activityType", 
      getStringEnumForActivityType(this.activityType));
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(_criterion, _factory, _location, objectType));

    return _results;
  }

  public boolean equals(Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Defaults to 1, the value of ACTIVITYTYPE_Internal.
   */
  private int activityType = 1;

  public static final int ACTIVITYTYPE_DoWork = 0;
  public static final int ACTIVITYTYPE_Internal = 1;
  public static final int ACTIVITYTYPE_Interactive = 2;
  public static final int ACTIVITYTYPE_Workflow = 3;
  public static final int ACTIVITYTYPE_Email = 4;
  public static final int ACTIVITYTYPE_Message = 5;
  public static final int ACTIVITYTYPE_AuditTask = 6;
  public static final int ACTIVITYTYPE_SuspendTask = 7;
  public static final int ACTIVITYTYPE_SetPropertiesTask = 8;
  public static final int ACTIVITYTYPE_SetFieldsTask = 9;

  public int getActivityType()
  {
    return this.activityType;
  }

  public void setActivityType(int _activityType) {
    this.activityType = _activityType;
  }

  /**
   * The position of each name must match its ACTIVITYTYPE_ constant, because both converters use
   * the array index as the numeric value.
   */
  private static final String[] ACTIVITYTYPE_ENUMS = { 
    "DoWork", "Internal", "Interactive", "Workflow", "Email", "Message", 
    "AuditTask", "SuspendTask", "SetPropertiesTask", "SetFieldsTask" };

  /**
   * Linear, case-sensitive match against the table, e.g. "Email" returns 4 and "email" returns -1.
   * A null argument throws NullPointerException.
   */
  public static int convertEnumForActivityType(String _enumString) {
    for (int i = 0; i < ACTIVITYTYPE_ENUMS.length; i++) {
      if (_enumString.equals(ACTIVITYTYPE_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }
  public static String getStringEnumForActivityType(int _value) {
    // Clamps any out-of-range value to index 0, so both 10 and -1 yield "DoWork" and this method
    // never throws.
    if ((_value < 0) || (_value >= ACTIVITYTYPE_ENUMS.length)) {
      _value = 0;
    }
    return ACTIVITYTYPE_ENUMS[_value];
  }
}
