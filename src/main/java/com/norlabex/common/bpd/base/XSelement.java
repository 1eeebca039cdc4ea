/*
 * Models a schema element definition: its attributes, plus child definitions of seven kinds, are
 * read from a DOM node and written back either as text into a StringBuffer or as a DOM Element.
 * The node constructor reads each known attribute when present. It then walks the child nodes,
 * converting each one through a per-node cache or the Converter, and sorts the results by runtime
 * type into single fields or into Vectors that become arrays. The four array properties follow one
 * pattern: add grows the array by one, and remove rebuilds it through a Vector. copyFrom and
 * cloneShallow share child objects and arrays rather than duplicating them, and findReferences
 * visits the same children under dotted paths.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXScomplexType;
import com.norlabex.common.bpd.interfaces.IXSelement;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;
import com.norlabex.common.bpd.interfaces.IXSkey;
import com.norlabex.common.bpd.interfaces.IXSkeyref;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;
import com.norlabex.common.bpd.interfaces.IXSunique;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSelement
  extends XMLObjectDefinition
  implements IXSelement {
  
  // @nodebuilder Fields
  private boolean isAbstractType = false;
  /**
   * These four strings stay null unless a setter or the node constructor fills them, and
   * getElementContents writes each one only when it is non-null.
   */
  private String block;
  private String defaultValue;
  private String finalAttribute;
  private String fixed;
  // @nodebuilder ContentObject
  
  /**
    * nodebuilder XSelement::isAbstractType
    */
  public boolean getIsAbstractType() {
    return isAbstractType;
  }

  /**
    * nodebuilder XSelement::isAbstractType
    */
  public void setIsAbstractType(boolean isAbstractType) {
    this.isAbstractType = isAbstractType;
  }

  /**
    * nodebuilder XSelement::block
    */
  public String getBlock() {
    return block;
  }

  /**
    * nodebuilder XSelement::block
    */
  public void setBlock(String block) {
    this.block = block;
  }

  /**
    * nodebuilder XSelement::defaultValue
    */
  public String getDefaultValue() {
    return defaultValue;
  }

  /**
    * nodebuilder XSelement::defaultValue
    */
  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
    * nodebuilder XSelement::finalAttribute
    */
  public String getFinalAttribute() {
    return finalAttribute;
  }

  /**
    * nodebuilder XSelement::finalAttribute
    */
  public void setFinalAttribute(String finalAttribute) {
    this.finalAttribute = finalAttribute;
  }

  /**
    * nodebuilder XSelement::fixed
    */
  public String getFixed() {
    return fixed;
  }

  /**
    * nodebuilder XSelement::fixed
    */
  public void setFixed(String fixed) {
    this.fixed = fixed;
  }

  // @nodebuilder Fields
  private boolean nillable = false;
  /**
   * Like block, these two strings are null until set, and null values are left out of the DOM
   * output.
   */
  private String substitutionGroup;
  private String type;
  // @nodebuilder ContentObject
  
  /**
    * nodebuilder XSelement::nillable
    */
  public boolean getNillable() {
    return nillable;
  }

  /**
    * nodebuilder XSelement::nillable
    */
  public void setNillable(boolean nillable) {
    this.nillable = nillable;
  }

  /**
    * nodebuilder XSelement::substitutionGroup
    */
  public String getSubstitutionGroup() {
    return substitutionGroup;
  }

  /**
    * nodebuilder XSelement::substitutionGroup
    */
  public void setSubstitutionGroup(String substitutionGroup) {
    this.substitutionGroup = substitutionGroup;
  }

  /**
    * nodebuilder XSelement::type
    */
  public String getType() {
    return type;
  }

  /**
    * nodebuilder XSelement::type
    */
  public void setType(String type) {
    this.type = type;
  }

  // @nodebuilder Fields
  private int form = 2;
  /**
   * minOccurs is parsed with Integer.parseInt in the node constructor, so a non-numeric attribute
   * throws NumberFormatException. maxOccurs and parentMaxOccurs are kept as raw strings and never
   * parsed here. form, declared just above, starts at 2, which equals FORM_defaultValue.
   */
  private int minOccurs = 1;
  private String maxOccurs = "1";
  private String parentMaxOccurs = "1";
  /**
   * Null after the no-arg constructor, but an empty array after the node constructor; the same
   * holds for uniques, keys and keyrefs.
   */
  private XSexternalAttribute [] externalAttributes;
  /**
   * Single children, null when the source node had no child of that type; getElementContents skips
   * them when null.
   */
  private XSannotation annotation;
  private XSsimpleType simpleType;
  private XScomplexType complexType;
  private XSunique [] uniques;
  private XSkey [] keys;
  private XSkeyref [] keyrefs;
  // @nodebuilder ContentObject
  
  /**
    * nodebuilder XSelement::form
    */
  public int getForm() {
    return form;
  }

  /**
    * nodebuilder XSelement::form
    */
  public void setForm(int form) {
    this.form = form;
  }

  /**
    * nodebuilder XSelement::minOccurs
    */
  public int getMinOccurs() {
    return minOccurs;
  }

  /**
    * nodebuilder XSelement::minOccurs
    */
  public void setMinOccurs(int minOccurs) {
    this.minOccurs = minOccurs;
  }

  /**
    * nodebuilder XSelement::maxOccurs
    */
  public String getMaxOccurs() {
    return maxOccurs;
  }

  /**
    * nodebuilder XSelement::maxOccurs
    */
  public void setMaxOccurs(String maxOccurs) {
    this.maxOccurs = maxOccurs;
  }

  /**
    * nodebuilder XSelement::parentMaxOccurs
    */
  public String getParentMaxOccurs() {
    return parentMaxOccurs;
  }

  /**
    * nodebuilder XSelement::parentMaxOccurs
    */
  public void setParentMaxOccurs(String parentMaxOccurs) {
    this.parentMaxOccurs = parentMaxOccurs;
  }

  /**
    * nodebuilder XSelement::externalAttributes
    */
  public XSexternalAttribute [] getExternalAttributes() {
    // Returns the internal array itself, so writing into the returned array changes this object.
    return externalAttributes;
  }

  /**
    * nodebuilder XSelement::externalAttributes
    */
  public void setExternalAttributes(XSexternalAttribute [] externalAttributes) {
    this.externalAttributes = externalAttributes;
  }

  /**
    * nodebuilder XSelement::externalAttributes dependency
    */
  public IXSexternalAttribute[] getIExternalAttributes() {
    // The same array is returned, typed through Java array covariance as the interface type.
    return getExternalAttributes();
  }

  /**
    * nodebuilder XSelement::newExternalAttributes
    */
  public XSexternalAttribute [] newExternalAttributes(int length) {
    // Discards any existing entries and leaves length null slots, to be filled with
    // setExternalAttribute.
    externalAttributes = new XSexternalAttribute[length];
    return externalAttributes;
  }

  /**
    * nodebuilder XSelement::addExternalAttribute
    */
  public void addExternalAttribute(XSexternalAttribute externalAttribute) {
    // Copies into an array one longer and puts the new entry last, so each call costs time
    // proportional to the current size. For example, with 2 entries present the result has length
    // 3 and the new entry at index 2; a null argument is stored as is.
    XSexternalAttribute [] newExternalAttributes;
    if (externalAttributes == null) {
      newExternalAttributes = new XSexternalAttribute[1];
    } else {
      newExternalAttributes = new XSexternalAttribute[externalAttributes.length + 1];
      System.arraycopy(externalAttributes, 0, newExternalAttributes, 0, externalAttributes.length);
    }
    externalAttributes = newExternalAttributes;
    externalAttributes[externalAttributes.length - 1] = externalAttribute;
  }

  /**
    * nodebuilder XSelement::getExternalAttribute
    */
  public XSexternalAttribute getExternalAttribute(int i) {
    // No bounds or null check: an index outside the array, or a null array, throws.
    return externalAttributes[i];
  }

  /**
    * nodebuilder XSelement::externalAttribute dependency
    */
  public IXSexternalAttribute getIExternalAttribute(int i) {
    return getExternalAttribute(i);
  }

  /**
    * nodebuilder XSelement::removeExternalAttribute
    */
  public void removeExternalAttribute(XSexternalAttribute externalAttribute) {
    // Vector.remove(Object) drops only the first entry equal to the argument by equals, which here
    // delegates to the superclass. When nothing matches, the contents stay the same but a new
    // array is still assigned. A null field becomes an empty array.
    java.util.Vector v = new java.util.Vector();
    if (externalAttributes != null) {
      for (int j = 0; j < externalAttributes.length; j++) {
        v.addElement(externalAttributes[j]);
      }
    }
    v.remove(externalAttribute);
    // The zero-length array only supplies the runtime element type; toArray allocates a correctly
    // sized array of that type.
    externalAttributes = new XSexternalAttribute[0];
    externalAttributes = (XSexternalAttribute [])v.toArray(externalAttributes);
  }

  /**
    * nodebuilder XSelement::setExternalAttribute
    */
  public void setExternalAttribute(int i, XSexternalAttribute externalAttribute) {
    externalAttributes[i] = externalAttribute;
  }

  /**
    * nodebuilder XSelement::getNumberExternalAttributes
    */
  public int getNumberExternalAttributes() {
    // A null array and an empty array both count as 0.
    return externalAttributes != null ? externalAttributes.length : 0;
  }

  /**
    * nodebuilder XSelement::annotation
    */
  public XSannotation getAnnotation() {
    return annotation;
  }

  /**
    * nodebuilder XSelement::annotation
    */
  public void setAnnotation(XSannotation annotation) {
    this.annotation = annotation;
  }

  /**
    * nodebuilder XSelement::annotation dependency
    */
  public IXSannotation getIAnnotation() {
    return getAnnotation();
  }

  /**
    * nodebuilder XSelement::simpleType
    */
  public XSsimpleType getSimpleType() {
    return simpleType;
  }

  /**
    * nodebuilder XSelement::simpleType
    */
  public void setSimpleType(XSsimpleType simpleType) {
    this.simpleType = simpleType;
  }

  /**
    * nodebuilder XSelement::simpleType dependency
    */
  public IXSsimpleType getISimpleType() {
    return getSimpleType();
  }

  /**
    * nodebuilder XSelement::complexType
    */
  public XScomplexType getComplexType() {
    return complexType;
  }

  /**
    * nodebuilder XSelement::complexType
    */
  public void setComplexType(XScomplexType complexType) {
    this.complexType = complexType;
  }

  /**
    * nodebuilder XSelement::complexType dependency
    */
  public IXScomplexType getIComplexType() {
    return getComplexType();
  }

  /**
    * nodebuilder XSelement::uniques
    */
  public XSunique [] getUniques() {
    return uniques;
  }

  /**
    * nodebuilder XSelement::uniques
    */
  public void setUniques(XSunique [] uniques) {
    this.uniques = uniques;
  }

  /**
    * nodebuilder XSelement::uniques dependency
    */
  public IXSunique[] getIUniques() {
    return getUniques();
  }

  /**
    * nodebuilder XSelement::newUniques
    */
  public XSunique [] newUniques(int length) {
    // Behaves like newExternalAttributes: any existing entries are discarded and the slots start
    // null.
    uniques = new XSunique[length];
    return uniques;
  }

  /**
    * nodebuilder XSelement::addUnique
    */
  public void addUnique(XSunique unique) {
    // Grows by one and appends last, exactly as addExternalAttribute does.
    XSunique [] newUniques;
    if (uniques == null) {
      newUniques = new XSunique[1];
    } else {
      newUniques = new XSunique[uniques.length + 1];
      System.arraycopy(uniques, 0, newUniques, 0, uniques.length);
    }
    uniques = newUniques;
    uniques[uniques.length - 1] = unique;
  }

  /**
    * nodebuilder XSelement::getUnique
    */
  public XSunique getUnique(int i) {
    return uniques[i];
  }

  /**
    * nodebuilder XSelement::unique dependency
    */
  public IXSunique getIUnique(int i) {
    return getUnique(i);
  }

  /**
    * nodebuilder XSelement::removeUnique
    */
  public void removeUnique(XSunique unique) {
    // Removes only the first equal entry, and a null array becomes an empty one, as in
    // removeExternalAttribute.
    java.util.Vector v = new java.util.Vector();
    if (uniques != null) {
      for (int j = 0; j < uniques.length; j++) {
        v.addElement(uniques[j]);
      }
    }
    v.remove(unique);
    uniques = new XSunique[0];
    uniques = (XSunique [])v.toArray(uniques);
  }

  /**
    * nodebuilder XSelement::setUnique
    */
  public void setUnique(int i, XSunique unique) {
    uniques[i] = unique;
  }

  /**
    * nodebuilder XSelement::getNumberUniques
    */
  public int getNumberUniques() {
    return uniques != null ? uniques.length : 0;
  }

  /**
    * nodebuilder XSelement::keys
    */
  public XSkey [] getKeys() {
    return keys;
  }

  /**
    * nodebuilder XSelement::keys
    */
  public void setKeys(XSkey [] keys) {
    this.keys = keys;
  }

  /**
    * nodebuilder XSelement::keys dependency
    */
  public IXSkey[] getIKeys() {
    return getKeys();
  }

  /**
    * nodebuilder XSelement::newKeys
    */
  public XSkey [] newKeys(int length) {
    keys = new XSkey[length];
    return keys;
  }

  /**
    * nodebuilder XSelement::addKey
    */
  public void addKey(XSkey key) {
    // Grows by one and appends last; a null array becomes length 1.
    XSkey [] newKeys;
    if (keys == null) {
      newKeys = new XSkey[1];
    } else {
      newKeys = new XSkey[keys.length + 1];
      System.arraycopy(keys, 0, newKeys, 0, keys.length);
    }
    keys = newKeys;
    keys[keys.length - 1] = key;
  }

  /**
    * nodebuilder XSelement::getKey
    */
  public XSkey getKey(int i) {
    return keys[i];
  }

  /**
    * nodebuilder XSelement::key dependency
    */
  public IXSkey getIKey(int i) {
    return getKey(i);
  }

  /**
    * nodebuilder XSelement::removeKey
    */
  public void removeKey(XSkey key) {
    // Removes only the first equal entry; a null array becomes an empty one.
    java.util.Vector v = new java.util.Vector();
    if (keys != null) {
      for (int j = 0; j < keys.length; j++) {
        v.addElement(keys[j]);
      }
    }
    v.remove(key);
    keys = new XSkey[0];
    keys = (XSkey [])v.toArray(keys);
  }

  /**
    * nodebuilder XSelement::setKey
    */
  public void setKey(int i, XSkey key) {
    keys[i] = key;
  }

  /**
    * nodebuilder XSelement::getNumberKeys
    */
  public int getNumberKeys() {
    return keys != null ? keys.length : 0;
  }

  /**
    * nodebuilder XSelement::keyrefs
    */
  public XSkeyref [] getKeyrefs() {
    return keyrefs;
  }

  /**
    * nodebuilder XSelement::keyrefs
    */
  public void setKeyrefs(XSkeyref [] keyrefs) {
    this.keyrefs = keyrefs;
  }

  /**
    * nodebuilder XSelement::keyrefs dependency
    */
  public IXSkeyref[] getIKeyrefs() {
    return getKeyrefs();
  }

  /**
    * nodebuilder XSelement::newKeyrefs
    */
  public XSkeyref [] newKeyrefs(int length) {
    keyrefs = new XSkeyref[length];
    return keyrefs;
  }

  /**
    * nodebuilder XSelement::addKeyref
    */
  public void addKeyref(XSkeyref keyref) {
    // Grows by one and appends last; a null array becomes length 1.
    XSkeyref [] newKeyrefs;
    if (keyrefs == null) {
      newKeyrefs = new XSkeyref[1];
    } else {
      newKeyrefs = new XSkeyref[keyrefs.length + 1];
      System.arraycopy(keyrefs, 0, newKeyrefs, 0, keyrefs.length);
    }
    keyrefs = newKeyrefs;
    keyrefs[keyrefs.length - 1] = keyref;
  }

  /**
    * nodebuilder XSelement::getKeyref
    */
  public XSkeyref getKeyref(int i) {
    return keyrefs[i];
  }

  /**
    * nodebuilder XSelement::keyref dependency
    */
  public IXSkeyref getIKeyref(int i) {
    return getKeyref(i);
  }

  /**
    * nodebuilder XSelement::removeKeyref
    */
  public void removeKeyref(XSkeyref keyref) {
    // Removes only the first equal entry; a null array becomes an empty one.
    java.util.Vector v = new java.util.Vector();
    if (keyrefs != null) {
      for (int j = 0; j < keyrefs.length; j++) {
        v.addElement(keyrefs[j]);
      }
    }
    v.remove(keyref);
    keyrefs = new XSkeyref[0];
    keyrefs = (XSkeyref [])v.toArray(keyrefs);
  }

  /**
    * nodebuilder XSelement::setKeyref
    */
  public void setKeyref(int i, XSkeyref keyref) {
    keyrefs[i] = keyref;
  }

  /**
    * nodebuilder XSelement::getNumberKeyrefs
    */
  public int getNumberKeyrefs() {
    return keyrefs != null ? keyrefs.length : 0;
  }

  // @nodebuilder Enumeration
  /**
    * nodebuilder XSelement::form enumeration
    */
  public static final int FORM_qualified  = 0;

  /**
    * nodebuilder XSelement::form enumeration
    */
  public static final int FORM_unqualified  = 1;

  /**
    * nodebuilder XSelement::form enumeration
    */
  public static final int FORM_defaultValue  = 2;
  
  /**
   * Each position matches the FORM_ constant of the same value, so index 2 is "defaultValue".
   */
  private static final String[] FORM_ENUMS = {
    "qualified",
    "unqualified",
    "defaultValue"
  };
  
  /**
   * Case-sensitive linear lookup, so "unqualified" gives 1 and "Unqualified" gives -1. A null
   * argument throws NullPointerException because value.equals is called on it.
   */
  public static int convertEnumForForm(String value) {
    for (int i = 0; i < FORM_ENUMS.length; i++) {
      if (value.equals(FORM_ENUMS[i])) return i;
    }
    return -1;
  }
  
  /**
   * Any out-of-range value is clamped to index 0. An unknown form read as -1 is therefore written
   * back as "qualified".
   */
  public static String getStringEnumForForm(int value) {
    if (value < 0 || value >= FORM_ENUMS.length) value = 0;
    return FORM_ENUMS[value];
  }
  
  /**
   * Leaves all four arrays null; getElementContents and addElements receive them as null.
   */
  public XSelement () {
    super();
  }
  
  public String getTypeName() {
    return "XSelement";
  }

  /**
    * nodebuilder XSelement::XSelement
    */
  public XSelement(Node node, Converter converter) {
    // The superclass handles its own part of the node first; only the attributes and children
    // listed in this class are read here.
    super(node, converter);
    NamedNodeMap nodeMap = node.getAttributes();
    Node attributeNode = null;

    // set attributes
    attributeNode = nodeMap.getNamedItem("isAbstractType");
    if (attributeNode != null) {
      // Boolean.valueOf yields true only for "true", ignoring case; every other value, including
      // "yes" or "1", gives false.
      this.isAbstractType = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
    }
    attributeNode = nodeMap.getNamedItem("block");
    if (attributeNode != null) {
      this.block = attributeNode.getNodeValue();
    }
    attributeNode = nodeMap.getNamedItem("defaultValue");
    if (attributeNode != null) {
      this.defaultValue = attributeNode.getNodeValue();
    }
    attributeNode = nodeMap.getNamedItem("finalAttribute");
    if (attributeNode != null) {
      this.finalAttribute = attributeNode.getNodeValue();
    }
    attributeNode = nodeMap.getNamedItem("fixed");
    if (attributeNode != null) {
      this.fixed = attributeNode.getNodeValue();
    }
    attributeNode = nodeMap.getNamedItem("nillable");
    if (attributeNode != null) {
      this.nillable = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
    }
    attributeNode = nodeMap.getNamedItem("substitutionGroup");
    if (attributeNode != null) {
      this.substitutionGroup = attributeNode.getNodeValue();
    }
    attributeNode = nodeMap.getNamedItem("type");
    if (attributeNode != null) {
      this.type = attributeNode.getNodeValue();
    }
    attributeNode = nodeMap.getNamedItem("form");
    if (attributeNode != null) {
      // An unrecognised form string stores -1 here, not the default of 2.
      this.form = convertEnumForForm(attributeNode.getNodeValue());
    }
    attributeNode = nodeMap.getNamedItem("minOccurs");
    if (attributeNode != null) {
      this.minOccurs = Integer.parseInt(attributeNode.getNodeValue());
    }
    attributeNode = nodeMap.getNamedItem("maxOccurs");
    if (attributeNode != null) {
      this.maxOccurs = attributeNode.getNodeValue();
    }
    attributeNode = nodeMap.getNamedItem("parentMaxOccurs");
    if (attributeNode != null) {
      this.parentMaxOccurs = attributeNode.getNodeValue();
    }

    // set embedded nodes
    Vector externalAttributesV = new Vector();
    // Each array starts empty, so the toArray calls after the loop get a typed target and never
    // yield null, even when there are no children.
    this.externalAttributes = new XSexternalAttribute[0];
    Vector uniquesV = new Vector();
    this.uniques = new XSunique[0];
    Vector keysV = new Vector();
    this.keys = new XSkey[0];
    Vector keyrefsV = new Vector();
    this.keyrefs = new XSkeyref[0];
    Node nextNode = node.getFirstChild();
    while (nextNode != null) {
      Object o = null;
      String nodeName = nextNode.getNodeName();
      // Nodes whose name starts with '#', such as DOM text and comment nodes, are skipped, and so
      // are names ending in "_loc".
      if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
        // The cache is checked first, so a node already converted gives back the same object
        // instead of a new one.
        o = getConverted(nextNode);
        if (o == null) {
          o = converter.elementToObject(nodeName, nextNode);
          putConverted(nextNode, o);
        }
        // When the top-level conversion yields nothing, the node is retried as a nested object,
        // with the name prefixed by "XSelement$" and this instance passed as the owner. Its result
        // is cached the same way.
        if (o == null || !(o instanceof Definition)) {
          nodeName = "XSelement$"+nodeName;
          if (o == null) {
            o = converter.elementToNestedObject(this, XSelement.class, nodeName, nextNode);
            putConverted(nextNode, o);
          }
        }

        // The branch is chosen by runtime type. Results that match none of these types are
        // dropped, and a repeated annotation, simpleType or complexType child overwrites the
        // earlier one.
        if (o instanceof XSexternalAttribute) {
          externalAttributesV.addElement(o);

        // singleton object property nodes
        } else if (o instanceof XSannotation) {
          this.annotation = (XSannotation) o;
        } else if (o instanceof XSsimpleType) {
          this.simpleType = (XSsimpleType) o;
        } else if (o instanceof XScomplexType) {
          this.complexType = (XScomplexType) o;

        // multi-occurrence object property nodes
        } else if (o instanceof XSunique) {
          uniquesV.addElement(o);
        } else if (o instanceof XSkey) {
          keysV.addElement(o);
        } else if (o instanceof XSkeyref) {
          keyrefsV.addElement(o);
        }
      }
      nextNode = nextNode.getNextSibling();
    }
    // The collected children keep document order in the final arrays.
    this.externalAttributes = (XSexternalAttribute[]) externalAttributesV.toArray(this.externalAttributes);

    this.uniques = (XSunique[]) uniquesV.toArray(this.uniques);

    this.keys = (XSkey[]) keysV.toArray(this.keys);

    this.keyrefs = (XSkeyref[]) keyrefsV.toArray(this.keyrefs);
  }

  /**
   * The cast throws ClassCastException for anything that is not an XSelement. Arrays and child
   * objects are shared, so later element writes such as setUnique on either object are seen by
   * both.
   */
  public void copyFrom(Object o) {
    super.copyFrom(o);
    XSelement from = (XSelement) o;
    this.isAbstractType = from.isAbstractType;
    this.block = from.block;
    this.defaultValue = from.defaultValue;
    this.finalAttribute = from.finalAttribute;
    this.fixed = from.fixed;
    this.nillable = from.nillable;
    this.substitutionGroup = from.substitutionGroup;
    this.type = from.type;
    this.form = from.form;
    this.minOccurs = from.minOccurs;
    this.maxOccurs = from.maxOccurs;
    this.parentMaxOccurs = from.parentMaxOccurs;
    this.externalAttributes = from.externalAttributes;
    this.annotation = from.annotation;
    this.simpleType = from.simpleType;
    this.complexType = from.complexType;
    this.uniques = from.uniques;
    this.keys = from.keys;
    this.keyrefs = from.keyrefs;
  }

  /**
   * Shallow in the same sense as copyFrom: the clone shares arrays and children with this object.
   */
  public XSelement cloneShallow() {
    XSelement newObject = new XSelement();
    newObject.copyFrom(this);
    return newObject;
  }

  /**
   * Booleans, form and minOccurs are passed through on every call; form goes through
   * getStringEnumForForm, so it is written as its name, not its number.
   */
  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "isAbstractType", this.isAbstractType);
    addAttribute(s, "block", this.block);
    addAttribute(s, "defaultValue", this.defaultValue);
    addAttribute(s, "finalAttribute", this.finalAttribute);
    addAttribute(s, "fixed", this.fixed);
    addAttribute(s, "nillable", this.nillable);
    addAttribute(s, "substitutionGroup", this.substitutionGroup);
    addAttribute(s, "type", this.type);
    addAttribute(s, "form", getStringEnumForForm(this.form));
    addAttribute(s, "minOccurs", this.minOccurs);
    addAttribute(s, "maxOccurs", this.maxOccurs);
    addAttribute(s, "parentMaxOccurs", this.parentMaxOccurs);
  }

  protected void addElements(StringBuffer s, boolean localeWritten) {
    // The superclass always gets false, whatever localeWritten is. Child groups are emitted in the same
    // order as in getElementContents.
    super.addElements(s, false);
    addArrayOfElements(s, this.externalAttributes);
    addElement(s, this.annotation);
    addElement(s, this.simpleType);
    addElement(s, this.complexType);
    addArrayOfElements(s, this.uniques);
    addArrayOfElements(s, this.keys);
    addArrayOfElements(s, this.keyrefs);
  }

  /**
   * Creates the element named "XSelement" and lets getElementContents fill in the base content,
   * then this class's attributes and children.
   */
  public org.w3c.dom.Node getElementNode(Document d) {
    Element n = d.createElement("XSelement");
    getElementContents(d, n);
    return n;
  }

  protected void getElementContents(Document d, Element n) {
    super.getElementContents(d, n);
    // isAbstractType, nillable, form and minOccurs are written on every call, even at their
    // defaults, while string attributes are written only when non-null.
    n.setAttribute("isAbstractType", isAbstractType + "");
    if (this.block != null) n.setAttribute("block", this.block + "");
    if (this.defaultValue != null) n.setAttribute("defaultValue", this.defaultValue + "");
    if (this.finalAttribute != null) n.setAttribute("finalAttribute", this.finalAttribute + "");
    if (this.fixed != null) n.setAttribute("fixed", this.fixed + "");
    n.setAttribute("nillable", this.nillable + "");
    if (this.substitutionGroup != null) n.setAttribute("substitutionGroup", this.substitutionGroup + "");
    if (this.type != null) n.setAttribute("type", this.type + "");
    n.setAttribute("form", getStringEnumForForm(this.form));
    n.setAttribute("minOccurs", this.minOccurs + "");
    if (this.maxOccurs != null) n.setAttribute("maxOccurs", this.maxOccurs + "");
    if (this.parentMaxOccurs != null) n.setAttribute("parentMaxOccurs", this.parentMaxOccurs + "");
    // Children are appended in the order externalAttributes, annotation, simpleType, complexType,
    // uniques, keys, keyrefs; the null checks let an object built with the no-arg constructor
    // serialize without its arrays.
    if (this.externalAttributes != null) {
      for (int i = 0; i < this.externalAttributes.length; i++) {
        n.appendChild(this.externalAttributes[i].getElementNode(d));
      }
    }
    if (this.annotation != null) {
      n.appendChild(this.annotation.getElementNode(d));
    }
    if (this.simpleType != null) {
      n.appendChild(this.simpleType.getElementNode(d));
    }
    if (this.complexType != null) {
      n.appendChild(this.complexType.getElementNode(d));
    }
    if (this.uniques != null) {
      for (int i = 0; i < this.uniques.length; i++) {
        n.appendChild(this.uniques[i].getElementNode(d));
      }
    }
    if (this.keys != null) {
      for (int i = 0; i < this.keys.length; i++) {
        n.appendChild(this.keys[i].getElementNode(d));
      }
    }
    if (this.keyrefs != null) {
      for (int i = 0; i < this.keyrefs.length; i++) {
        n.appendChild(this.keyrefs[i].getElementNode(d));
      }
    }
  }

  /**
   * Starts from the superclass results and appends matches from each child, each under path plus
   * "." plus the property name. Array entries carry no index: with path "root", every unique is
   * reported under "root.uniques".
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String type) {
    List<IReference> results = new ArrayList<>();
    results.addAll(super.findReferences(criterion, factory, path, type));
    for (int i = 0; i < externalAttributes.length; i++) {
      addToResults(criterion, factory, results, externalAttributes[i], path + ".externalAttributes", type);
    }
    // The singletons are passed even when null.
    addToResults(criterion, factory, results, annotation, path + ".annotation", type);
    addToResults(criterion, factory, results, simpleType, path + ".simpleType", type);
    addToResults(criterion, factory, results, complexType, path + ".complexType", type);
    for (int i = 0; i < uniques.length; i++) {
      addToResults(criterion, factory, results, uniques[i], path + ".uniques", type);
    }
    for (int i = 0; i < keys.length; i++) {
      addToResults(criterion, factory, results, keys[i], path + ".keys", type);
    }
    for (int i = 0; i < keyrefs.length; i++) {
      addToResults(criterion, factory, results, keyrefs[i], path + ".keyrefs", type);
    }
    return results;
  }

  // @nodebuilder generateEquals
  public boolean equals(Object object) {
    // Equality and hashing both come from the superclass, so none of the fields declared here
    // affect them; the two stay consistent with each other.
    return super.equals(object);
  }
  public int hashCode() {
    return super.hashCode();
  }
}
