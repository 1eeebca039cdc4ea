package com.norlabex.common.comms.v6server;

import com.norlabex.common.channel.ISendCommandDescriptor;

import java.util.List;

/**
 * Controller for requests coming from the V6 server. onV6ServerRequest returns a response object,
 * and getCommandDescriptors lists the registered channel descriptors. Both can throw
 * V6ServerControllerException.
 */
public interface IV6ServerController {

    /**
     * To handle a request from the v6 server.
     *
     * @param v6ServerEvent The event to handled.
     * @return V6ServerResponse v6ServerEvent response.
     * @throws V6ServerControllerException An exception related to the V6Server.
     * <p/>
     * <p/>  PRE: None.
     */
    public V6ServerResponse onV6ServerRequest(V6ServerRequest v6ServerEvent) throws V6ServerControllerException;

    /**
     * To get registered channel descriptors.
     *
     * @return List List of ISendCommandDescriptor objects.
     * @throws V6ServerControllerException An exception related to the V6Server.
     * <p/>
     * <p/>  PRE: None.
     */
    public List<ISendCommandDescriptor> getCommandDescriptors() throws V6ServerControllerException;
}
