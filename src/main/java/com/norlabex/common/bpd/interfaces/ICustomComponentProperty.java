package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent the makeup of CustomComponentProperty itself
 *          used by custom component authors at design time (ie those entered on an instance of a custom component
 *          in a form).
 * <br>This interface represents a key/value tuple which is used to pass information into a custom component property.
 */
public interface ICustomComponentProperty extends IReferenceable
{
    /**
     *          returns the value parameter of the custom component's property instance.
     */
    public String getValue();
}
