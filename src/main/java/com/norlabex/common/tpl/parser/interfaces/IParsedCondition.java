package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am a condition that may be used in a WHERE clause.  I keep track of whether I'm part of an
 * outer join.
 */
public interface IParsedCondition {

  /**
   * I am used during parsing to indicate that I'm part of an outer join
   */
  public void setLeftOuterJoin(boolean b);
  
  /**
   * This is the other side of setLeftOuterJoin. A condition can be flagged for either side
   * independently.
   */
  public void setRightOuterJoin(boolean b);
}
