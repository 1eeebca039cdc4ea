package com.norlabex.common.tpl.parser.interfaces;

/**
 * Made by IParserConstructor.newCallStatement with the procedure name. The parameters are added
 * afterwards.
 */
public interface ICallStatement extends IStatement {

    /**
     * Add a parameter to the list of parameters in this call statement
     * @param parameter A string, record reference or field reference
     */
    public void addParam( IParsedValue parameter);

}
