package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am a statement that runs an internal procedure.  I have the ability to record the qualified name
 * of the procedure to be run, as well as hold a list of parameters that are passed to the procedure.
 */
public interface IRunStatement extends IStatement {

    /**
     * Add a parameter to the list of parameters in this run statement
     * @param theParameterName The internal name used to refer to the parameter in the procedure
     * @param theParameter A string, record reference or field reference
     */
    public void addParam( String theParameterName, IParsedValue theParameter);

}
