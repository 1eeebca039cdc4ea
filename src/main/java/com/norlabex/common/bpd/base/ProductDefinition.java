/*
 * Keeps an ordered array of PackageSpecifier members on top of what Referenceable provides. The
 * DOM constructor collects, in document order, each child element that converts to a
 * PackageSpecifier. The array is then written back out as child elements, searched for references,
 * and edited through add, remove, set and resize calls. It is exposed directly, and addMember,
 * removeMember and newMembers each replace it with a new array, so a caller holding the old array
 * does not see those later changes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPackageSpecifier;
import com.norlabex.common.bpd.interfaces.IProductDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProductDefinition extends com.norlabex.common.bpd.base.Referenceable
  implements IProductDefinition
{
  private PackageSpecifier[] members;

  public ProductDefinition()
  {
  }

  public ProductDefinition(Node node, Converter converter)
  {
    super(node, converter);
    Vector membersV = new Vector();
    // This empty array is the type hint for toArray below, and it is also the result when no child
    // qualifies.
    this.members = new PackageSpecifier[0];
    for (Node child = node.getFirstChild(); 
      child != null; 
      child = child.getNextSibling())
    {
      String childTag = child.getNodeName();

      // Skips "_loc" siblings and DOM nodes whose names start with '#', such as text and comment
      // nodes.
      if ((childTag.endsWith("_loc")) || (childTag.charAt(0) == '#'))
        continue;
      Object definition = getConverted(child);
      if (definition == null)
      {
        definition = converter.elementToObject(childTag, child);
        putConverted(child, definition);
      }

      // Only a null result is retried, as a nested object under the "ProductDefinition$tag" name.
      if ((definition == null) || (!(definition instanceof Definition)))
      {
        childTag = "ProductDefinition$" + childTag;

        if (definition == null)
        {
          definition = converter.elementToNestedObject(this, ProductDefinition.class, childTag, child);
          putConverted(child, definition);
        }

      }

      // Children of any other type are dropped without notice.
      if (!(definition instanceof PackageSpecifier))
        continue;
      membersV.addElement(definition);
    }

    // When any children qualified, toArray allocates a new array of the right size; for example,
    // three qualifying children give length 3.
    this.members = ((PackageSpecifier[])membersV.toArray(this.members));
  }

  public String getTypeName()
  {
    return "ProductDefinition";
  }

  public void copyFrom(Object copyFrom)
  {
    super.copyFrom(copyFrom);
    ProductDefinition sourceObject = (ProductDefinition)copyFrom;

    // Shares the array itself. setMember on one object shows in the other, while addMember or
    // removeMember on one swaps in a new array and separates them.
    this.members = sourceObject.members;
  }

  public ProductDefinition cloneShallow()
  {
    ProductDefinition copiedObject = new ProductDefinition();

    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean outputLocale)
  {
    super.addElements(buffer, false);

    // outputLocale is dropped, and members are written after the inherited elements.
    addArrayOfElements(buffer, this.members);
  }

  public Node getElementNode(Document doc)
  {
    Element root = doc.createElement("ProductDefinition");

    getElementContents(doc, root);
    return root;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
    if (this.members != null)
    {
      for (int i = 0; i < this.members.length; i++)
      {
        Node elementNode = this.members[i].getElementNode(doc);
        element.appendChild(elementNode);
      }
    }
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();

    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));

    for (int i = 0; i < getNumberMembers(); i++)
      addToResults(searchCriterion, analyserFactory, _results, this.members[i], location + ".members", objectType);

    return _results;
  }

  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public PackageSpecifier[] getMembers()
  {
    // Returns the internal array, not a copy.
    return this.members;
  }

  public void setMembers(PackageSpecifier[] members)
  {
    this.members = members;
  }

  public IPackageSpecifier[] getIMembers()
  {
    return getMembers();
  }

  public PackageSpecifier[] newMembers(int count)
  {
    // Replaces the members with count nulls to be filled by setMember; for example, newMembers(2)
    // gives {null, null}.
    this.members = new PackageSpecifier[count];
    return this.members;
  }

  public void addMember(PackageSpecifier member)
  {
    PackageSpecifier[] newArray;
    if (this.members == null)
    {
      newArray = new PackageSpecifier[1];
    }
    else
    {
      // Grows the array by one; for example, length 2 becomes 3, with the new member at index 2. A
      // null array starts at length 1.
      newArray = new PackageSpecifier[this.members.length + 1];
      System.arraycopy(this.members, 0, newArray, 0, this.members.length);
    }
    this.members = newArray;
    this.members[(this.members.length - 1)] = member;
  }

  public PackageSpecifier getMember(int index)
  {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0 to length-1.
    return this.members[index];
  }

  public IPackageSpecifier getIMember(int index)
  {
    return getMember(index);
  }

  public void removeMember(PackageSpecifier member)
  {
    Vector membersV = new Vector();

    if (this.members != null)
    {
      for (int i = 0; i < this.members.length; i++) {
        membersV.addElement(this.members[i]);
      }

    }

    // Vector.remove drops only the first element that equals member; if nothing matches, the
    // contents stay as they were.
    membersV.remove(member);

    this.members = new PackageSpecifier[0];
    // Always leaves a non-null array, which is empty if members was null.
    this.members = ((PackageSpecifier[])membersV.toArray(this.members));
  }

  public void setMember(int index, PackageSpecifier member)
  {
    this.members[index] = member;
  }

  public int getNumberMembers()
  {
    // A null array counts as zero members.
    return this.members != null ? this.members.length : 0;
  }
}
