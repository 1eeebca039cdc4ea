package com.norlabex.common.api.so.parser;

import java.io.Serializable;

/**
 * Base of the GTB object parser's AST nodes: the JJTree node with a name (set on identifiers by
 * the parser) and getID, which FunctionID and Version override to give their number.
 */
public class SimpleNode implements Node, Serializable {
  private static final long serialVersionUID = 1L;

  protected Node parent;
  protected Node[] children;
  protected int id;
  protected GtbObjParser parser;
  private String name;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(GtbObjParser p, int i) {
    this(i);
    parser = p;
  }

  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) { parent = n; }
  public Node jjtGetParent() { return parent; }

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
    return children[i];
  }

  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  public int getId() {
    return id;
  }

  public int getID() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** Accept the visitor. **/
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

  /** Accept the visitor. **/
  public Object childrenAccept(GtbObjParserVisitor visitor, Object data) {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        children[i].jjtAccept(visitor, data);
      }
    }
    return data;
  }

  public String toString() {
    return GtbObjParserTreeConstants.jjtNodeName[id];
  }
}
