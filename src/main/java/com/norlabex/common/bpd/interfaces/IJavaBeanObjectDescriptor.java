package com.norlabex.common.bpd.interfaces;

/**
 * <PRE>
 * The descriptor of a Java Bean object.
 * </PRE>
 */
public interface IJavaBeanObjectDescriptor extends IBinaryObjectDescriptor {
  /**
   * <PRE>
   * The class name for the Java Bean which is used by this descriptor.
   * </PRE>
   */
  String getClassName();

  /**
   * Raw Class type; the name is also given as a String through getClassName().
   */
  Class getBeanClass();
}
