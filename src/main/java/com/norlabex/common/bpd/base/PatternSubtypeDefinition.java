/*
 * Extends a primitive subtype definition with an ordered list of Pattern children. Its parsing
 * constructor lets the superclass read the node first, then walks the same node's children,
 * converting each through the Converter and keeping only Pattern results. Output, copying and
 * reference search each run the superclass step first and then handle the pattern array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPattern;
import com.norlabex.common.bpd.interfaces.IPatternSubtypeDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PatternSubtypeDefinition extends PrimitiveSubtypeDefinition implements IPatternSubtypeDefinition {
  private Pattern[] patterns;

  public PatternSubtypeDefinition() {
  }

  public PatternSubtypeDefinition( Node parent, Converter converter ) {
    // The superclass parses the same node before the child loop below.
    super(parent,converter);
    Vector patternsV = new Vector();
    patterns = new Pattern[0];
    // Parse parent
    for( Node child = parent.getFirstChild(); child!=null; child = child.getNextSibling() ) {
      String childName = child.getNodeName();
      if( childName.endsWith("_loc") || childName.charAt(0)=='#' ) continue;
      Object convertedObj = getConverted(child);
      // When getConverted returns nothing, the converter result is stored with putConverted, so
      // later lookups for this node reuse it.
      if( convertedObj==null ) {
        convertedObj = converter.elementToObject(childName,child);
        putConverted(child,convertedObj);
      }
      if( convertedObj==null || !(convertedObj instanceof Definition) ) {
        // Null or non-Definition results get the qualified name, so "Rule" becomes
        // "PatternSubtypeDefinition$Rule", for the nested attempt, which runs only when the first
        // conversion returned null.
        childName = "PatternSubtypeDefinition"+'$'+childName;
        if( convertedObj==null ) {
          convertedObj = converter.elementToNestedObject(this,PatternSubtypeDefinition.class,childName,child);
          putConverted(child,convertedObj);
        }
      }
      // Only Pattern instances are kept, in document order.
      if( convertedObj instanceof Pattern ) patternsV.addElement(convertedObj);
    }
    // With no Pattern children the empty template array is kept, so after parsing the field is
    // never null.
    patterns = (Pattern[])patternsV.toArray(patterns);
  }

  public String getTypeName() {
    return "PatternSubtypeDefinition";
  }

  public void copyFrom( Object other ) {
    super.copyFrom( other );
    PatternSubtypeDefinition o = (PatternSubtypeDefinition)other;
    // Shares the array object with other, so element writes through setPattern show in both.
    this.patterns = o.patterns;
  }

  public PatternSubtypeDefinition cloneShallow() {
    PatternSubtypeDefinition dest = new PatternSubtypeDefinition();
    dest.copyFrom(this);
    return dest;
  }

  protected void addAttributes( StringBuffer buf ) {
    super.addAttributes(buf);
  }

  protected void addElements( StringBuffer buf, boolean isLocaleMode ) {
    super.addElements(buf,false);
    addArrayOfElements(buf,patterns);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("PatternSubtypeDefinition");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document,element);
    // Superclass content is added first, then one child element per pattern in array order.
    if( patterns != null ) for( int i = 0; i < patterns.length; i++) element.appendChild(patterns[i].getElementNode(document));
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _propertyLocationPrefix, String _referencedType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( _criterion, _factory, _propertyLocationPrefix,_referencedType) );
    // A null array, as left by the no-argument constructor, is treated as empty.
    if( this.patterns != null ) for( int i = 0; i < this.patterns.length; i++ )
    {
      // A prefix "p" reports each entry under "p.patterns".
      addToResults(_criterion, _factory, _results, this.patterns[i], _propertyLocationPrefix + ".patterns", _referencedType);
    }
    return _results;
  }

  public boolean equals( Object other ) { return super.equals(other); }

  public int hashCode() { return super.hashCode(); }

  public Pattern[] getPatterns() {
    return patterns;
  }

  public void setPatterns( Pattern[] value ) {
    patterns = value;
  }

  public IPattern[] getIPatterns() {
    return getPatterns();
  }

  public Pattern[] newPatterns(int count) {
    patterns = new Pattern[count];
    return patterns;
  }

  /**
   * Each call allocates a copy one longer; adding to two patterns puts the new one at index 2.
   */
  public void addPattern(Pattern obj) {
    Pattern[] arr;
    if( patterns == null ) {
      arr = new Pattern[1];
    } else {
      arr = new Pattern[patterns.length+1];
      System.arraycopy(patterns,0,arr,0,patterns.length);
    }
    patterns = arr;
    patterns[patterns.length-1] = obj;
  }

  public Pattern getPattern(int index) {
    // Throws ArrayIndexOutOfBoundsException outside 0 to length minus one, and
    // NullPointerException while the field is null.
    return patterns[index];
  }

  public IPattern getIPattern(int index) {
    return getPattern(index);
  }

  public void removePattern(Pattern obj) {
    Vector arrV = new Vector();
    if( patterns != null ) for( int i = 0; i < patterns.length; i++) arrV.addElement(patterns[i]);
    // Only the first element equal to obj is removed; the field is rebuilt as a non-null array
    // even if it was null.
    arrV.remove(obj);
    patterns = new Pattern[0];
    patterns = (Pattern[])arrV.toArray(patterns);
  }

  public void setPattern(int index, Pattern obj) {
    patterns[index] = obj;
  }

  public int getNumberPatterns() {
    return patterns !=null ? patterns.length : 0;
  }

}
