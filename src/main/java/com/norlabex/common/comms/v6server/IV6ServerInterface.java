package com.norlabex.common.comms.v6server;

import com.norlabex.common.comms.IRemoteInterface;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Remote operations on the V6 side. Each method declares RemoteException because the calls cross
 * an RMI boundary, and IOException for failures while the call is processed.
 */
public interface IV6ServerInterface extends IRemoteInterface {
    /**
     * Executes a process based on its path.
     *
     * @param path             path to the process to be executed.
     * @param inParameters     input parameters (v6 side) to the process to be executed.
     * @param outParamaterList output parameters (v6 side) to the process to be executed.
     * @param formIds          the default V6 form identifiers.
     * @throws RemoteException An exception occurred during an RMI Call.
     * @throws IOException     An exception occurred when processing the call.
     *                         <p/>
     * @requires PRE: None.
     */
    void navigateInto(String path, ParameterList inParameters, ParameterList outParamaterList, V6FormIdentifiers formIds)
            throws RemoteException, IOException;

    /**
     * runs V7 process on V6 side.
     *
     * @param processPath   The path of the procedure to run on the V6 side.
     * @param procedureName name of the procedure.
     * @param parameters    The parameters as mapped object list to run the event.
     * @throws RemoteException An exception occurred during an RMI Call.
     * @throws IOException     An exception occurred when processing the call.
     *                         <p/>
     * @requires PRE: None.
     */
    byte[] runProcedure(String processPath, String procedureName, byte[] parameters) throws RemoteException, IOException;

    /**
     * Notifies about a V7 Process Exit on V6 side.
     *
     * @throws RemoteException An exception occurred during an RMI Call.
     * @throws IOException     An exception occurred when processing the call.
     *                         <p/>
     * @requires PRE: None.
     */
    void notifyV7ProcessExit() throws RemoteException, IOException;
}
