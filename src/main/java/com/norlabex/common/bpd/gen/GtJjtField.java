/*
 * Collects a field's type and options (nested, array, transient, index, inheritable, type
 * qualifier and extra parameter) and passes them all, with design notes, to the Generator's
 * startField in prolog. epilog calls endField with only the type, the three flags and the index.
 * Each flag setter only turns its flag on; nothing here turns one off.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;

public class GtJjtField extends SimpleNode {
  private String type;
  
  public GtJjtField(int id) {
    super(id);
  }

  public GtJjtField(Gen p, int id) {
    super(p, id);
  }

  public void setType(String type){
    this.type = type;
  }

  private boolean isTransient = false;
  
  public void setTransient() {
    this.isTransient = true;
  }

  private boolean nested = false;

  public void setNested(){
    this.nested = true;
  }
  
  private boolean arrayFlag = false;

  public void setArray(){
    this.arrayFlag = true;
  }
  
  public void prolog(Generator generator) throws IOException{
    generator.startField(
      this.type, 
      this.nested, 
      this.arrayFlag, 
      this.isTransient,
      this.indexField, 
      this.isInheritable, 
      this.qualifierName, 
      this.additionalParameter,
      this.designNotes
    );
  }
  
  public void epilog(Generator generator) throws IOException{
    generator.endField(this.type, this.nested, this.arrayFlag, this.isTransient, this.indexField);
  }
  
  /**
   * Null means no index; setIndex replaces any earlier value.
   */
  private String indexField = null;

  public void setIndex(String image) {
    this.indexField = image;
  }
  
  private boolean isInheritable = false;
  /**
   * Empty strings, not null, reach startField when no qualifier or extra parameter is set.
   */
  private String qualifierName = "";
  private String additionalParameter = "";

  public void setInheritable() {
    this.isInheritable = true;
  }
  
  public void setTypeQualifier(String qualifierName) {
    this.qualifierName = qualifierName;
  }
  
  public void setAdditionalParameter(String additionalParameter) {
    this.additionalParameter = additionalParameter;
  }
}
