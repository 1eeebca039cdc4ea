package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent a custom component type.  More precisely,
 *          the properties of coded custom components are made known inside the Valsoft Zero project via 'fingerprint' objects
 *          implementing this interface.
 */
public interface ICustomComponentType extends IReference
{
    /**
     * @return     the description of this custom component type
     */
    public String getDescription();

    /**
     * refers to the java class of the custom component
     * @return		A fully qualified class name of the implementation class for the custom component type.
     */
    public String getInitFunction();

    public String getBoundObjectPath();
    public int getBoundObjectType();
    /**
     * The icon is used in the palette; the display image is what the type definition uses to show
     * the component.
     */
    public ICustomComponentIcon getIIcon();
    public ICustomComponentDisplay getIDisplay();

    /**
     * Property and function definitions each follow the array, index, count pattern; indexes run 0
     * to the matching getNumber value minus one.
     */
    public ICustomComponentPropertyDefinition[] getIPropertyDefinitions();
    public ICustomComponentPropertyDefinition getIPropertyDefinition(int index);
    public int getNumberPropertyDefinitions();	// array length

    public ICustomComponentFunctionDefinition[] getIFunctionDefinitions();
    public ICustomComponentFunctionDefinition getIFunctionDefinition(int index);
    public int getNumberFunctionDefinitions();	// array length

    /**
     * @return the hidden property of the custom component type represented at design time.
     */
    public boolean getHide();

    /**
     * refers to the logical name (GENNAME) of the custom component.
     * @return		The logical name of the custom component type.
     */
    public String getLogicalName();
}
