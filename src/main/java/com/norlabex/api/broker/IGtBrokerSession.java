package com.norlabex.api.broker;

/**
 * A client session with the GT broker. Methods returning int give 0 on failure, and
 * getStatusMessage then tells why.
 */
public interface IGtBrokerSession
{
    /**
     * Registers with the broker under the class name given in params; the broker allocates the
     * oid that getOid returns.
     */
    public int register(String host, String port, String params);

    public int getOid();

    public String getStatusMessage();

    public int unregister();

    public int forwardMessage(int toOid, byte[] buffer);

    public int forwardMessage(String toClassName, byte[] buffer);

    public String brokerMessage(int command, String params);

    /**
     * Fills in the next message sent to this session, waiting up to timeout (-1: until one
     * arrives or the session is unregistered). The buffer stays null if none arrived.
     */
    public int getNextMessage(GtBrokerMessage message, int timeout);
}
