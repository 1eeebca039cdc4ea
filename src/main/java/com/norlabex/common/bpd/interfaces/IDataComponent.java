package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface which is used to define a basic custom component.  The definition for a 
 *          DataComponent is basically that already defined by the IEventComponent.
 */
public interface IDataComponent extends IEventComponent
{
}
