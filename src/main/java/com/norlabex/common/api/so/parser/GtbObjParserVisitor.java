/*
 * Double-dispatch contract for walking the parse tree: each AST class's jjtAccept calls
 * visit(this, data), and Java overload resolution picks the method here matching that class. The
 * caller's data object is passed in and an Object result is returned, so each implementation
 * decides what both mean.
 */
package com.norlabex.common.api.so.parser;

public interface GtbObjParserVisitor
{
  /**
   * Catch-all for a plain SimpleNode; a call whose node argument is typed only as SimpleNode
   * resolves here rather than to a subclass overload.
   */
  public Object visit(SimpleNode node, Object data);
  /**
   * One overload per AST class; adding a node class means declaring a method here, which every
   * implementing visitor must then supply.
   */
  public Object visit(ASTGTBObjects node, Object data);
  public Object visit(ASTIdentifier node, Object data);
  public Object visit(ASTObjectDefinition node, Object data);
  public Object visit(ASTListDefinition node, Object data);
  public Object visit(ASTTypeDefinition node, Object data);
  public Object visit(ASTFieldDefinition node, Object data);
  public Object visit(ASTLocalID node, Object data);
  public Object visit(ASTLocalDefinition node, Object data);
  public Object visit(ASTClassID node, Object data);
  public Object visit(ASTPath node, Object data);
  public Object visit(ASTLocalPath node, Object data);
  public Object visit(ASTVersion node, Object data);
  public Object visit(ASTFunctions node, Object data);
  public Object visit(ASTData node, Object data);
  public Object visit(ASTFunctionDefinition node, Object data);
  public Object visit(ASTParameters node, Object data);
  public Object visit(ASTParameterDefinition node, Object data);
  public Object visit(ASTPrimitiveType node, Object data);
  public Object visit(ASTUserDefinedType node, Object data);
  public Object visit(ASTReturnDefinition node, Object data);
  public Object visit(ASTDataDefinition node, Object data);
  public Object visit(ASTDirection node, Object data);
  public Object visit(ASTDataType node, Object data);
  public Object visit(ASTDataLength node, Object data);
  public Object visit(ASTFunctionID node, Object data);
  public Object visit(ASTTable node, Object data);
}
