/*
 * Holds one copybook parse tree node: the parent and children links that the parser sets through
 * the jjt methods, plus the name, value, level number, OCCURS bounds, DEPENDING ON name, redefined
 * field name and usage read from one entry. Children are kept in an array that grows to fit the
 * highest index added.
 */
package com.norlabex.common.cobol;

/**
 * Base of the copybook parse tree nodes. Besides the tree links it holds what the parser reads
 * from an entry and its clauses, for CopybookParserUtils to hand to the assembler.
 */
public class SimpleNode implements Node {
  protected Node parent;
  protected Node[] children;
  protected int id;
  protected CopybookParser parser;

  private String name;
  private String value;
  private int level;
  private int occursFrom = 0;
  private int occursTo;
  private String dependsOn;
  private String redefinedFieldName;
  private String usage;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(CopybookParser p, int i) {
    this(i);
    parser = p;
  }

  /**
   * Opening and closing this node's scope needs no extra work.
   */
  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) { parent = n; }
  public Node jjtGetParent() { return parent; }

  /**
   * Grows the array to exactly i + 1 slots when i is past its end, so adding children out of order
   * can leave null slots below i, and jjtGetNumChildren counts those slots too.
   */
  public void jjtAddChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    // Throws NullPointerException before any child is added and ArrayIndexOutOfBoundsException for
    // an index past the array.
    return children[i];
  }

  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  /**
   * 0 unless the clause reads OCCURS n TO m.
   */
  public int getOccursFrom() {
    return occursFrom;
  }

  public void setOccursFrom(int occursFrom) {
    this.occursFrom = occursFrom;
  }

  public int getOccursTo() {
    return occursTo;
  }

  public void setOccursTo(int occursTo) {
    this.occursTo = occursTo;
  }

  /**
   * The DEPENDING ON name, or null.
   */
  public String getDependsOn() {
    return dependsOn;
  }

  public void setDependsOn(String dependsOn) {
    this.dependsOn = dependsOn;
  }

  public String getRedefinedFieldName() {
    return redefinedFieldName;
  }

  public void setRedefinedFieldName(String redefinedFieldName) {
    this.redefinedFieldName = redefinedFieldName;
  }

  public String getUsage() {
    return usage;
  }

  public void setUsage(String usage) {
    this.usage = usage;
  }
}
