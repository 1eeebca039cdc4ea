package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a CONNECT statement.
 */
public interface IConnectStatementDefinition extends IWaitingStatementDefinition
{
    /**
     *
     * @return		the user name of the remote CCI machine to connect to.
     */
    public String getUsername();

    /**
     *
     * @return		the password of the remote CCI machine to connect to.
     */
    public String getPassword();

    /**
     *
     * @return		the process definition of the remote CCI machine to connect to.
     */
    public String getProcess();

}
