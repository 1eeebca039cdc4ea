/*
 * Collects the settings of one class definition through its setters and hands them to a Generator:
 * prolog opens the definition with startDefine and epilog closes it with endDefine, passing the
 * same class name, superclass and flags. When the block is orderable, prolog also writes an int
 * field named order with default 0, wrapped in a runtime section, right after opening the
 * definition. The setters must run before prolog, since prolog reads the fields as they stand at
 * that moment.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;

public class GtJjtDefineBlock extends SimpleNode {
  private boolean abstractFlag = false;
  public void setAbstract(){
    abstractFlag = true;
  };

  private boolean orderableFlag = false;
  private String classname;
  /**
   * Besides setting the flag, this adds Comparable to the interface set so startDefine receives
   * it. A second call adds no duplicate because the set is a HashSet.
   */
  public void setOrderable(){
    interfaces.add("Comparable");
    orderableFlag = true;
  };

  public void setClassname(String classname){
    this.classname = classname;
  };

  public String getClassname() {
    return this.classname;
  }

  private String superclass = null;
  
  public void setSuperclass(String superclass){
    this.superclass = superclass;
  };

  /**
   * The HashSet keeps each interface name once, and the order in which startDefine sees them is
   * not fixed.
   */
  private Collection<String> interfaces = new HashSet<String>();
  
  public void addInterface(String interfaceClassName){
    interfaces.add(interfaceClassName);
  }

  private String implementor = null;

  /**
   * Despite the add prefix, a later call replaces the stored implementor rather than adding
   * another.
   */
  public void addImplementor(String implementor){
    this.implementor = implementor;
  }

  public GtJjtDefineBlock(int id) {
    super(id);
  }

  public GtJjtDefineBlock(Gen p, int id) {
    super(p, id);
  }
  
  /**
   * Emits one complete field by nesting the simple-field start and end inside the field start and
   * end. It passes no nested type, no index, no inheritance, empty qualifier and extra parameter,
   * and null design notes.
   */
  private void writeSimpleField(Generator generator, String type, String name, boolean arrayFlag, String def, boolean isTransient) throws IOException{
    generator.startField(type, false, arrayFlag, isTransient, null, false, "", "", null);
    generator.startSimpleField(name, def, null);
    generator.endSimpleField(name, def);
    generator.endField(type, false, arrayFlag, isTransient, null);
  }

  public void prolog(Generator generator) throws IOException{
    generator.startDefine(
      this.classname,
      this.superclass,
      this.abstractFlag,
      this.orderableFlag,
      this.interfaces,
      this.implementor,
      this.designNotes
    );
    // The order field goes between startRuntime and endRuntime and only exists for orderable
    // definitions.
    if(orderableFlag) {
      generator.startRuntime();
      writeSimpleField(generator, "int", "order", false, "0", false);
      generator.endRuntime();
    }
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endDefine(this.classname, this.superclass, this.abstractFlag, this.orderableFlag);
  }
}
