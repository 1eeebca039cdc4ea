package com.norlabex.common.bpd.interfaces;

/**<PRE>
 * The class which describes fields where the type is a Java Beans object.
 * </PRE>
 */
public interface IJavaBeanObject extends IBeanObject {
  /**
   * Returns the IJavaBeanObjectDescriptor for this bean object; it adds its class name and Class.
   */
  IJavaBeanObjectDescriptor getIJbod();

  /**
   * <PRE>
   * Whether the Java Bean is an automatic bean.
   * </PRE>
   */
  boolean getAutoBean();

  /**
   * <PRE>
   * Whether the Java Bean is marked as a SOAP bean.
   * </PRE>
   */
  boolean getSoapBean();
}
