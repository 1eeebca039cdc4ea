/*
 * Base class for the passes that walk the parsed definition tree: the tree's nodes call its start
 * and end callbacks as they are visited. Only startDefine, startField and endField are abstract,
 * and every other callback is a no-op by default, so a subclass overrides just the events it
 * needs. endAll is a final hook that the driver calls after the walk for the interface, Java and
 * object-model passes.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.util.Collection;

public abstract class Generator implements IGenerator
{
  // The new nodes
  public void setJavaPackage(String name) {}

  /**
   * Like setJavaPackage, this does nothing by default, so package and import nodes are ignored
   * unless a subclass overrides the method.
   */
  public void setJavaImport(String name) {}

  // Classes
  public abstract void startDefine(String classname,
                                   String extends_string,
                                   boolean abstract_flag,
                                   boolean orderable_flag,
                                   Collection<String> interfaces,
                                   String implementor_class,
                                   String designNotes)
          throws IOException;

  /**
   * Receives fewer arguments than startDefine, so a subclass that needs the interfaces,
   * implementor or design notes at the end of a definition must save them in startDefine.
   */
  public void endDefine(String classname,
                        String extends_string,
                        boolean abstract_flag,
                        boolean orderable_flag)
          throws IOException
  {}

  public void startVerbatim(String java_classname, String ecma_classname, String ecma_prototypename)
          throws IOException {}

  public void endVerbatim(String java_classname, String ecma_classname, String ecma_prototypename)
          throws IOException {}

  /**
   * GraphGenerator overrides this to mark the most recent definition as ECMAScript-exposed, so for
   * that pass it must arrive after its startDefine.
   */
  public void startEcmascript(String classname, String prototypeClassname, boolean suppressEcmaScriptCreate) throws IOException {}
  public void endEcmascript( String classname) throws IOException {}
  public void startMethod(String methodName, String returnType, String methodDesign, String returnTypeDesignNotes) throws IOException {}
  public void endMethod(String methodName) throws IOException {}
  public void startEvent(String eventName) throws IOException{}
  public void endEvent(String eventName) throws IOException{}
  /**
   * The construction block passes its designNotes here.
   */
  public void startConstructor( String designNotes ) throws IOException {}
  /**
   * GtJjtConstructionBlock calls startConstructor and endConstructor, passing its design notes to
   * the start call.
   */
  public void endConstructor() throws IOException {}
  /**
   * GtJjtClassBlock calls startClass and endClass.
   */
  public void startClass() throws IOException {}
  public void endClass() throws IOException{}
  public void startInstance() throws IOException{}
  public void endInstance() throws IOException{}

  // Fields
  public abstract void startField(String type, boolean nested, boolean array_flag, 
		  						boolean isTransient, String indexField, boolean isInheritable, String qualifierName, String additionalParameters, String designNotes)
    throws IOException;

  /**
   * Gets only the first five of startField's parameters, so the inheritable flag, qualifier,
   * additional parameters and design notes are available only at the start.
   */
  public abstract void endField(String type, boolean nested, boolean array_flag, 
		  						boolean isTransient, String indexField)
    throws IOException;

  public void startNestedType() throws IOException {}

  public void endNestedType() throws IOException {}

  public void startSimpleField(String name, String def, String designNotes) throws IOException {}

  public void endSimpleField(String name, String def) throws IOException {}

  // Flags & Enums
  public void startFlag(String name, String def, String bitPosition) throws IOException {}

  public void endFlag(String name, String def, String bitPosition) throws IOException {}

  public void startEnum(String name, String def) throws IOException {}

  public void endEnum(String name, String def) throws IOException {}

  public void startEnumValue(String name) throws IOException {}

  public void endEnumValue(String name) throws IOException {}

  // All of the block-like nodes
  public void startLocalised() throws IOException {}

  public void endLocalised() throws IOException {}

  public void startDesign() throws IOException {}

  public void endDesign() throws IOException {}

  public void startRuntime() throws IOException {}

  public void endRuntime() throws IOException {}

  /**
   * The driver calls this once after the tree walk for the interface, Java and object-model
   * generators; the other passes use their own postGenerate methods.
   */
  public void endAll() throws IOException {}
}
