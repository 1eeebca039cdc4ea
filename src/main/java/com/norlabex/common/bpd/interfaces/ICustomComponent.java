package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface which defines the properties of the custom component only visible at design time.
 */
public interface ICustomComponent extends IDataComponent
{

    /**
     * Extends IEventComponent.ILocale directly, because IDataComponent sits in between and
     * declares no locale type of its own.
     */
    public interface ILocale extends IEventComponent.ILocale
    {
        public ICustomComponent.ILocale matchICustomComponentVariant(String name);

    }

    public ICustomComponent.ILocale getICustomComponentLocale();

    /**
     * @return the customType property of this custom component.
     */
    public String getCustomType();

    public ICustomComponentProperty[] getICustomPropertys();

    /**
     * Index runs from 0 to getNumberCustomPropertys() - 1.
     */
    public ICustomComponentProperty getICustomProperty(int index);

    public int getNumberCustomPropertys();	// array length


    public IEventDefinitionReference[] getIAllowedEvents();

    /**
     * Index runs from 0 to getNumberAllowedEvents() - 1.
     */
    public IEventDefinitionReference getIAllowedEvent(int index);

    public int getNumberAllowedEvents();

    /**
     * @return true if showglassonwebform property of this custom component is set to true.
     * This property can be used to turn on a glass management effect.
     */
    boolean getShowGlassOnEvent();
}
