package com.norlabex.common.comms;

import com.norlabex.common.bpd.base.ProcedureReference;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.channel.dialogue.AppDialogueInfo;
import com.norlabex.common.channel.dialogue.IEcmaEventWrapper;
import com.norlabex.common.channel.dialogue.MatchActionInfo;
import com.norlabex.common.channel.dialogue.MatchActionResult;
import com.norlabex.common.channel.platform.IAgent;
import com.norlabex.common.client.soap.ISoapMessage;
import com.norlabex.common.client.soap.ISoapMessageResponse;
import com.norlabex.common.util.DataHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each operation reports failure as ClientControllerException, which is a CommunicationException,
 * so callers may catch either type.
 */
public interface IClientController
{
    /**
     * Feed any information that came from the client into the
     * client controller.
     *
     * @param list Any data from the client.
     */
    List<ISendCommandDescriptor> onInput(List<ISendCommandDescriptor> list)
        throws ClientControllerException;

    AppDialogueInfo getCurrentDialogueState()
        throws ClientControllerException;

    String getDialogueRulesEngineResult()
        throws ClientControllerException;

	/**
	 * Returns the dialogue output representations for the passed UID.
	 */
	HashMap<String, String> getDialogueOutputRepresentations(String uid) throws ClientControllerException;

    /**
     * Execute the match action action.
     * @param mai Must not be <code>null</code>.
     * @param answer < 0 if not needed.
     */
    MatchActionResult executeMatchAction(MatchActionInfo mai, int answer)
        throws ClientControllerException;

	/**
	 * @return The escape procedures that are available to dialogue
	 * 
	 * @throws ClientControllerException if cannot load escape procedures
	 */
	Map<String, ProcedureReference> loadEscapeProcedures() throws ClientControllerException;

    /**
     * Throw the passed event into the business process definition.
     * @param event
     */
    void throwEcmaEvent(IEcmaEventWrapper event)
        throws ClientControllerException;

    /**
     * Notification that a SOAP message has been recevied from a SOAP
     * aware client.
     * @param message The message received.
     *
     * @return The response to the message.
     *
     * @throws ClientControllerException Thrown if there is any problem handling the request.
     */
    ISoapMessageResponse onSoapMessage(ISoapMessage message)
        throws ClientControllerException;

    /**
     * This is declared to throw, so handling a reported error can itself fail.
     */
    void onError(Exception error)
        throws ClientControllerException;


    /**
     * A CommandDescriptors instance satisfies this return type, since it is an ArrayList of
     * ISendCommandDescriptor.
     */
    List<ISendCommandDescriptor> getCommandDescriptors()
        throws ClientControllerException;

    /**
     * @return The context object that contains the session variables for
     * the business process being. Never <code>null</code>.
     */
    IBusinessProcessContext getBusinessProcessContext()
        throws ClientControllerException;

    /**
     * A connected client has proposed communication protocol specific initialisation
     * data to the concrete client controller.
     *
     * @param agent The data that the client sent which was meaningful to the client interface.
     *
     * @throws ClientControllerException Thrown if there is any kind of problem.
     */
    void initialiseConnectingAgent(IAgent agent)
        throws ClientControllerException;

    /**
     * A connected client has requested to close the connection.
     *
     * @throws ClientControllerException Thrown when a problem occurs trying to close the connection.
     */
    void onExit() throws ClientControllerException;

    /**
     * A client has requested a data holder.
     *
     * @param typeDef The type definition for the holder to create.
     * @param dieWithModuleId If > 0, set this as the module oid to use as delimter for extent holder.
     * @param dieWithProcedure If supplied, set this as the procedure name to use as delimiter for extent holder.
     * @return The data holder.
     * @throws ClientControllerException
     */
    DataHolder getDataHolder(String typeDef, long dieWithModuleId, String dieWithProcedure)
        throws ClientControllerException;


	/**
	 * Returns a type definition based on the Id. If no type definition can be found (which should not happen), then it returns null.
	 */
	public TypeDefinition getTypeDefinition(String typeID) throws ClientControllerException;


	/**
	 * Tells the business process to run the specified process.
	 * @param processName The name of the process to run.
	 * @throws ClientControllerException if cannot run the specified process.
	 */
	public void runProcess(String processName) throws ClientControllerException;


	public String getNamedValue(String name) throws ClientControllerException;
}
