package com.norlabex.common.bpd.interfaces;

/**
 * <PRE>
 * An activity for integrating a Java Bean into a process definition. 
 * </PRE>
 */
public interface IJavaBeanActivity extends ICCIActivity {
  /**
   * <PRE>
   * The reference to the Java bean that this activity uses.
   * </PRE>
   */
  IJavaBeanObjectReference getIBean();

  /**
   * <PRE>
   * The class name for the Java Bean which is to be integrated into the
   * executing process flow by this activity definition.
   * </PRE>
   */
  String getClassName();

  /**
   * <PRE>
   * Whether a new instance of the Java Bean is to be created.
   * </PRE>
   */
  boolean getNewInstance();
}
