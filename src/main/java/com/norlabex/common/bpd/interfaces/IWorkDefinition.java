package com.norlabex.common.bpd.interfaces;

/**
 * This interface exposes a work definition with its inward and outward
 * parameters.
 */
public interface IWorkDefinition extends IObjectModelElement {
    /**
     * This method returns the incoming parameters for this IWorkDefinition.
     *
     * @return the input parameters
     */
    IInFields getIInFields();

    /**
     * This method returns the outgoing parameters for this IWorkDefinition.
     *
     * @return the output parameters
     */
    IOutFields getIOutFields();

    /**
     * This interface is used to represent collections of inward parameters.
     */
    interface  IInFields {
        /**
         * This method returns the array of {@link IFieldDefinitionReference}s associated with this {@link IInFields} interface.
         *
         * @return an array of fields objects for this {@link IInFields}
         */
        IFieldDefinitionReference[] getIFieldss();
        /**
         * This method returns a specific fields belonging to this {@link IInFields}.
         *
         * @return the fields object for this {@link IInFields} at the specified index
         * @exception ArrayIndexOutOfBoundsException
         */
        IFieldDefinitionReference getIFields(int childNo);
        /**
         * This method returns the number of fields objects associated with this {@link IInFields}.
         *
         * @return the number of fields objects associated with this {@link IInFields}
         */
        int getNumberFieldss();
    }

    /**
     * This interface is used to represent collections of outward parameters.
     */
    interface  IOutFields {
        /**
         * This method returns the array of {@link IFieldDefinitionReference}s associated with this {@link IOutFields} interface.
         *
         * @return an array of fields objects for this {@link IOutFields}
         */
        IFieldDefinitionReference[] getIFieldss();
        /**
         * This method returns a specific fields belonging to this {@link IOutFields}.
         *
         * @return the fields object for this {@link IOutFields} at the specified index
         * @exception ArrayIndexOutOfBoundsException
         */
        IFieldDefinitionReference getIFields(int childNo);
        /**
         * This method returns the number of fields objects associated with this {@link IOutFields}.
         *
         * @return the number of fields objects associated with this {@link IOutFields}
         */
        int getNumberFieldss();
    }

}
