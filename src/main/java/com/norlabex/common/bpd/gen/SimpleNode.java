/*
 * Holds a node's parent, id, design notes and its children in an array that grows on demand.
 * Subclasses override the empty prolog and epilog hooks to produce output.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

/**
 * Base of the parse-tree nodes. generate walks the tree with a Generator: prolog, then each
 * child, then epilog. A null child (left by GenerateAll's -oInclude filter) is skipped.
 */
public class SimpleNode implements Node {
  protected Node parent;
  public Node[] children;
  protected int id;
  protected String designNotes;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(Gen p, int i) {
    this(i);
  }

  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) { parent = n; }
  public Node jjtGetParent() { return parent; }

  /**
   * Grows the array to exactly i+1 slots when needed, copying the existing children; adding child
   * 3 to a two-slot array gives four slots with slot 2 left null. Adding at an index already in
   * range replaces the child there.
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
    return children[i];
  }

  /**
   * Counts array slots, including any null ones left by gaps.
   */
  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  public int getId() {
    return id;
  }

  public void setDesignNotes(String designNotes) {
    this.designNotes = designNotes;
  }

  public void prolog(Generator generator) throws IOException {
  }

  public void epilog(Generator generator) throws IOException {
  }

  public void generate(Generator generator) throws IOException {
    prolog(generator);
    if (children != null) {
      for (int i = 0; i < children.length; i++) {
        // Each child is cast to SimpleNode, so every node in the tree must extend this class.
        if (children[i] != null) {
          ((SimpleNode)children[i]).generate(generator);
        }
      }
    }
    epilog(generator);
  }
}
