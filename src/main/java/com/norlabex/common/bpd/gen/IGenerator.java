/*
 * Declares the callbacks a generator receives: setters for package and import, start and end pairs
 * for definitions, scripts, methods, events, constructors, classes, instances, fields, nested
 * types, simple fields, flags, enums and their values, localised, design, verbatim and runtime
 * sections, and a final endAll. In the node classes here, each start call is paired with its end
 * call carrying the same key values, and a field's start and end wrap its simple-field start and
 * end. The interface has package-private access.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.util.Collection;

interface IGenerator {
  public void setJavaPackage(String pkg);
  public void setJavaImport(String imp);
  /**
   * startDefine also receives the interface collection, the implementor and design notes.
   * endDefine receives only the class, base class and the two flags.
   */
  public void startDefine(
    String theClass, 
    String baseclass, 
    boolean isAbstract,
    boolean isOrderable,
    Collection<String> interfaces, 
    String implementor,
    String designNotes
  ) throws IOException;
  public void endDefine(String theClass, String baseclass, boolean isAbstract, boolean isOrderable) throws IOException;
  
  public void startEcmascript(String name, String prototypeClassname, boolean wrapped) throws IOException;
  public void endEcmascript(String name) throws IOException;

  public void startMethod(String name, String returnType, String designNotes, String returnTypeDesignNotes) throws IOException;
  public void endMethod(String name) throws IOException;

  public void startEvent(String name) throws IOException;
  public void endEvent(String name) throws IOException;
  
  public void startConstructor(String name) throws IOException;
  public void endConstructor() throws IOException;

  public void startClass() throws IOException;
  public void endClass() throws IOException;

  public void startInstance() throws IOException;
  public void endInstance() throws IOException;

  /**
   * startField takes nine arguments, and endField repeats the first five of them.
   */
  public void startField(String type, boolean isNestedType, boolean isArray, boolean isTransient, String indexField, boolean isInheritable, String qualifierName, String additionalParameter, String designNotes) throws IOException;
  public void endField(String type, boolean isNestedType, boolean isArray, boolean isTransient, String indexField) throws IOException;

  public void startNestedType() throws IOException;
  public void endNestedType() throws IOException;

  public void startSimpleField(String name, String def, String designNotes) throws IOException;
  public void endSimpleField(String name, String def) throws IOException;

  public void startFlag(String name, String def, String bitPosition) throws IOException;
  public void endFlag(String name, String def, String bitPosition) throws IOException;

  public void startEnum(String name, String def) throws IOException;
  public void endEnum(String name, String def) throws IOException;
  public void startEnumValue(String name) throws IOException;
  public void endEnumValue(String name) throws IOException;

  public void startLocalised() throws IOException; 
  public void endLocalised() throws IOException; 
  
  public void startDesign() throws IOException;
  public void endDesign() throws IOException;
  
  public void startVerbatim(String type, String name, String indexField) throws IOException;
  public void endVerbatim(String type, String name, String indexField) throws IOException;
  
  public void startRuntime() throws IOException;
  public void endRuntime() throws IOException;
  
  /**
   * endAll takes no arguments and has no start counterpart.
   */
  public void endAll() throws IOException;
}
