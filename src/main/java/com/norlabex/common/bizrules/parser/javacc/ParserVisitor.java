/*
 * Declares one visit overload for each parse-tree node class, plus a fallback for SimpleNode, so
 * an implementation can handle each node kind in its own method. The data argument and the Object
 * result let a visitor pass context down the tree and build values back up through the recursion.
 */
package com.norlabex.common.bizrules.parser.javacc;

public interface ParserVisitor
 {
    /**
     * Catch-all for nodes with no more specific overload. Java chooses among these overloads by
     * the static type of the node argument.
     */
    public Object visit(SimpleNode node, Object data);
    public Object visit(GtJjtPrimaryExpression node, Object data);
    public Object visit(GtJjtField node, Object data);
    public Object visit(GtJjtFunction node, Object data);
    public Object visit(GtJjtArguments node, Object data);
    public Object visit(GtJjtAttributeSuffix node, Object data);
    public Object visit(GtJjtLiteral node, Object data);
    public Object visit(GtJjtUnaryOp node, Object data);
    public Object visit(GtJjtUnaryExpression node, Object data);
    public Object visit(GtJjtMulOp node, Object data);
    public Object visit(GtJjtMultiplicativeExpression node, Object data);
    public Object visit(GtJjtAddOp node, Object data);
    public Object visit(GtJjtAdditiveExpression node, Object data);
    public Object visit(GtJjtRelOp node, Object data);
    public Object visit(GtJjtRelationalExpression node, Object data);
    public Object visit(GtJjtEqualOp node, Object data);
    public Object visit(GtJjtEqualityExpression node, Object data);
    public Object visit(GtJjtLogicalANDExpression node, Object data);
    public Object visit(GtJjtLogicalORExpression node, Object data);
    public Object visit(GtJjtExpression node, Object data);
    public Object visit(GtJjtExpressionSemicolon node, Object data);
  }
