/*
 * Declares raw reads and writes of ints and byte buffers, process launch and execution start,
 * getting and setting values, parameters and results, procedure runs over byte data, broker
 * session lookup, default form IDs, exit notification and a begin/end queuing pair. All methods
 * but readInt, readBytes, getEnvironmentStructure and the two queuing methods declare IOException.
 */
package com.norlabex.common.comms.v6server;

import com.norlabex.common.client.grasp.ENVIRONMENT_Transportable;

import java.io.IOException;

public interface IV7ToV6Methods {

    int readInt();

    boolean readBytes(byte[] buffer, int length);

    int writeBuff(byte[] buffer, int length) throws IOException;


    boolean getEnvironmentStructure(ENVIRONMENT_Transportable env);

    boolean launchProcess(String processName) throws IOException;

    boolean beginV6Execution() throws IOException;

    Object getValue(String handle, String defaultValue, String defaultType) throws IOException;

    int setValue(String handle, String defaultValue, String type, Object value) throws IOException;

    int setParameter(String param, String value) throws IOException;

    int setResult(String result) throws IOException;

    Object getResult(int param) throws IOException;

    void resultsFinished() throws IOException;

    byte[] runProcedure(String processName, String procedure, byte[] data) throws IOException;

    int getBrokerSession() throws IOException;

    /**
     * Takes the same five IDs that V6FormIdentifiers groups, passed as separate ints.
     */
    void setDefaultFormIDs(int form_holder_form_id, int form_holder_control_id, int default_form_id, int info_holder_id, int response_holder_id)
            throws IOException;

    void notifyV7ProcessExit() throws IOException;

    void beginV6Queuing();

    void endV6Queuing();
}
