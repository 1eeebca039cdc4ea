package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRuleLib;
import com.norlabex.common.bpd.interfaces.IRuleLibraryDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Definition that holds a version string and an ordered array of RuleLib entries.
 */
public class RuleLibraryDescriptor extends Definition implements IRuleLibraryDescriptor {

  /**
   * Default constructor. Creates an empty ruleLibraryDescriptor.
   */
  public RuleLibraryDescriptor() {
    super();
  }

  /**
   * Creates a ruleLibraryDescriptor using the supplied DOM information.
   * The converter can be used for converting nested objects and references.
   */
  public RuleLibraryDescriptor(Node n, Converter c) {
    // Attributes can be found at n.getAttributes()
    NamedNodeMap map = n.getAttributes(); Node attribute = null;
    // If "version" is missing, version stays null.
    if ((attribute = map.getNamedItem("version")) != null)
      version = attribute.getNodeValue();
    Vector libsV = new Vector();
    // A parsed descriptor always has a non-null libs array, with length 0 when there are no
    // RuleLib children. The default constructor leaves libs null.
    libs = new RuleLib[0];
    for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling()) {
    String tagName = m.getNodeName();
    if (!tagName.endsWith("_loc") && tagName.charAt(0) != '#') {
      Object o = getConverted(m);
      if (o == null) {
        o = c.elementToObject(tagName, m);
        putConverted(m, o);
      }
      if (o == null || !(o instanceof Definition)) {
        tagName = "RuleLibraryDescriptor$"+tagName;
        if (o == null) {
          o = c.elementToNestedObject(this, RuleLibraryDescriptor.class, tagName, m);
          putConverted(m, o);
         }
      }
      // Children that are not RuleLib are ignored. RuleLibs keep their document order.
      if (o instanceof RuleLib)
        libsV.addElement(o);
      }
    }
    // toArray with the zero-length typed array returns a new RuleLib[] sized to the Vector. For
    // example, 3 children give length 3.
    libs = (RuleLib[])libsV.toArray(libs);
  }

  public String getTypeName() {
	return "RuleLibraryDescriptor";
  }

  /**
   * Copies the content of the supplied ruleLibraryDescriptor to this ruleLibraryDescriptor.
   */
  public void copyFrom(Object source) {
    // Only version and libs are copied. The libs array itself is shared, so setLib on one object
    // changes the other. addLib and removeLib replace the array and stop the sharing.
    RuleLibraryDescriptor src = (RuleLibraryDescriptor)source;
    version = src.version;
    libs = src.libs;
  }

  /**
   * Returns a shallow copy of this ruleLibraryDescriptor.
   */
  public RuleLibraryDescriptor cloneShallow() {
    RuleLibraryDescriptor n = new RuleLibraryDescriptor();
    n.copyFrom(this);
    return n;
  }
  
  /**
   * Adds ruleLibraryDescriptor attributes to a StringBuffer
   */
  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "version", version);
  }

  /**
   * Adds ruleLibraryDescriptor elements to a StringBuffer.
   */
  protected void addElements(StringBuffer s, boolean writeLocale) {
    super.addElements(s,false);
    // Each RuleLib is written as a nested element, in array order.
    addArrayOfElements(s, libs);
  }

  /**
   * Returns a DOM Node representing this ruleLibraryDescriptor. 
   */
  public Node getElementNode(Document document) {
    Element n = document.createElement("RuleLibraryDescriptor");
    getElementContents(document, n);
    return n;
  }

  /**
   * Writes the contents of this ruleLibraryDescriptor to a DOM Element.
   */
  protected void getElementContents(Document document, Element n) {
    if (version != null)
      n.setAttribute("version", version + "");
    if (libs != null) {
      for (int i = 0; i < libs.length; i++)
        n.appendChild((libs[i]).getElementNode(document));
    }
  }

  /**
   * @return the child References found in this ruleLibraryDescriptor
   */
  public List<IReference> findReferences(ISearchCriterion c, IAnalyserFactory f, String prefix, String classname) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(c, f, prefix, classname));
    if (libs != null)
      for (int i = 0; i < libs.length; i++)
        addToResults(c, f, _results, libs[i], prefix + ".libs", classname);
    return _results;
  }

  /**
   * Returns true if this ruleLibraryDescriptor is logically equal to the supplied Object.
   */
  public boolean equals(Object o) { return super.equals(o); }

  /**
   * Returns the hash code for this ruleLibraryDescriptor.
   */
  public int hashCode() { return super.hashCode(); }


  // Slots
  private String version;
  private RuleLib[] libs;

  /**
   * Getter for "version".
   */
  public String getVersion() { return version; }

  /**
   * Setter for "version".
   */
  public void setVersion(String p) { version = p; }

  /**
   * Getter for "libs".
   */
  public RuleLib[] getLibs() { return libs; }

  /**
   * Setter for "libs".
   */
  public void setLibs(RuleLib[] p) { libs = p; }

	/**
	 * Returns the same array as getLibs, which may be null.
	 */
	public IRuleLib[] getILibs() { return getLibs(); }

  public RuleLib[] newLibs(int n) {
    // Any existing entries are discarded, and the new slots are null until set.
    libs = new RuleLib[n];
    return libs;
  }

  // Multislots
  public void addLib(RuleLib p) {
    RuleLib[] n;
    if (libs == null) {
      n = new RuleLib[1];
    } else {
      // The array grows by exactly one per add. For example, 2 libs become a new array of 3 with p
      // at index 2. Each add copies the whole array.
      n = new RuleLib[libs.length + 1];
      System.arraycopy(libs, 0, n, 0, libs.length);
    }
    libs = n;
    libs[libs.length - 1] = p;
  }

  /**
   * Throws NullPointerException if libs is null, or ArrayIndexOutOfBoundsException if i is outside
   * 0..length-1.
   */
  public RuleLib getLib(int i) { return libs[i]; }

	public IRuleLib getILib(int i) { return getLib(i); }

  public void removeLib(RuleLib p) {
    Vector v = new Vector();
    if (libs != null)
      for (int i = 0; i < libs.length; i++) v.addElement(libs[i]);
    // Vector.remove removes only the first element equal to p. If p is absent, the contents are
    // unchanged.
    v.remove(p);
    // The result is always a new non-null array, even when libs was null before.
    libs = new RuleLib[0];
    libs = (RuleLib[])v.toArray(libs);
  }

  /**
   * Writes into the current array in place. The same bounds and null rules as getLib apply.
   */
  public void setLib(int i, RuleLib p) { libs[i] = p; }

  /**
   * Treats a null libs array as zero entries.
   */
  public int getNumberLibs() { return libs != null ? libs.length : 0; }

}
