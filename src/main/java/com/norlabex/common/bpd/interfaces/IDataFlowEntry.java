package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a data-flow definition
 *          in the BPD model.
 */
public interface IDataFlowEntry extends IObjectModelElement
{


    /**
     * The target is always a field reference; unlike IFromField it offers no literal value.
     */
    public interface IToField
    {
        /**
         *              <br>
         *              where the data goes to.
         */
        public IFieldDefinitionReference getIField();
    }

    /**
     * <br> where the data came from.
     */
    public IFromField getIFromField();
    /**
     * <br> how it is mapped to the Data Definition held in the model.
     * This is the variable inside the sub-process called.
     */
    public IToField getIToField();

    /**
     * Offers both a field reference and a literal value as the source; the interface itself does
     * not say which one is set.
     */
    public interface IFromField
    {
        public IFieldDefinitionReference getIField();

        public IParameterAssignment getILiteralValue();
    }

    /**
     * <br>
     * @return true if the from field is a variable on this process.
     */
    public boolean getFromThis();

    /**
     * <br>
     * @return true if the to field is a variable on this process.
     */
    public boolean getToThis();

    /**
     * <br>
     * @return true if the from field is a variable in the context of the plugin used from within this action.
     */
    public boolean getFromPluginContext();
    /**
     * <br>
     * @return true if the to field is a variable in the context of the plugin used from within this action.
     */
    public boolean getToPluginContext();

}
