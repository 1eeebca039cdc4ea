package com.norlabex.common.comms.initialisation;

import com.norlabex.common.channel.platform.IAgent;
import com.norlabex.common.comms.IClientInterface;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * A class containing values to be used in the initialisation for the processing engine EJB.  This class will be created
 * once with the relevant values being set by the client/processing engine and will then be passed to the server
 * processing engine as a value object.
 */
public class ProcEngEJBInitVals implements Serializable {

    /** Standard serialVersionUID */
    private static final long serialVersionUID = -3890158652549037605L;
    
    /** The default string for when there is no agent present. */
    public static final String NO_AGENT_STRING = "No agent object supplied"; 

    /** The default string for when there is no basic family present. */
    public static final String NO_BASIC_FAMILY_STRING = "No basic family supplied";  

    /**
     * The class that contains the values specific to the EJB as opposed to the Processing Engine / kernel
     */
    public static class EJBInitVals implements Serializable {

        /** Standard serialVersionUID */
        private static final long serialVersionUID = -3380707491736170203L;

        /** An agent for this client containing information about this client e.g. device, IE, family etc */
        public IAgent agent;
        
        /**
         * The state of the session described in the properties or null.
         * Consumers of the session state should cast to an appropriate type.
         */
        public Object sessionState;
        
        /** initialProcess A string containing the name of the process to run when the session is first opened */
        public String initialProcess;

        /** initialParameters A string containing the values to start the initial process with */
        public String initialParameters;
        
        /** A callback interface to allow communication back to the client */
        public IClientInterface clientInterface;
        
        /** 
         * Appends the internal state of the <code>EJBInitVals</code> object 
         * to the specified <code>StringBuilder</code> object.
         * 
         * @param sb The <code>StringBuilder</code> object to which the 
         *        information should be appended.
         */
        public void appendTo(StringBuilder sb) {

            // This header marks where the EJB values start in the combined dump written by the
            // outer appendTo.
            sb.append("--EJB INIT VALUES--\n");
            // getAgentString never returns null; without an agent it yields NO_AGENT_STRING.
            sb.append("agent").append(" [").append(getAgentString()).append("]").append("\n");
            sb.append("initialProcess").append(" [").append(initialProcess).append("]").append("\n");
            sb.append("initialParameters").append(" [").append(initialParameters).append("]").append("\n");
            // Only whether a client interface exists is printed, not the object itself.
            sb.append("clientInterface").append(" [").append((clientInterface != null) ? "YES" : "NO").append("]").append("\n");

            return;
        } /* public void appendTo(StringBuilder sb) */

        
        /**
         * Returns a String based on the internal state of the <code>EJBInitVals</code>.
         * 
         * @return The String, based on the internal state of the <code>EJBInitVals</code>.
         */
        @Override
        public String toString() {

            // 512 is only the starting capacity; the builder grows as needed.
            StringBuilder sb = new StringBuilder(512);
            appendTo(sb);
            return sb.toString();

        } /* public String toString() */


        /**
         * Method to get the agent out as a string.
         * @return String The agent string.
         */
        private String getAgentString() {
            
            // With an agent, agent string A and family name B become "A - B".
            String agentString = NO_AGENT_STRING;
            if (agent != null) {
                agentString = agent.getAgentString() + " - " + agent.getBasicFamilyName(); 
            } /* ends if */
            
            return agentString;
            
        } /* ends getAgentString() */
            
    } /* public static class EJBInitVals implements Serializable */

    
    

    /**
     * The class that contains the values specific to the Processing Engine / kernel as opposed to the EJB
     */
    public static class KernelSessInitVals implements Serializable {

        /** Standard serialVersionUID */
        private static final long serialVersionUID = 3579045181121047768L;
        
        /** username The name of the user running the session */
        public String username;

        /** password The password of the user running the session */
        public String password = "";
        
        /** A time zone identifier for the client */
        public String tzId = getDefaultTimeZoneId();
		
        /**
         * remoteTopicsAvailable Whether remote topics are available for this session.
         */
        public boolean remoteTopicsAvailable = false;
        
        /**
         * Contains extra runtime parameters for the client
         */
        public Map<String, Object> clientRuntimeParams = new HashMap<String,Object>();

        /**
         * The distributed session functions will be initialised with the values held in this JSON object held as a String.
         */
        public String jsonDistributedSessionValues;

        /** 
         * Appends the internal state of the <code>KernelSessInitVals</code> object 
         * to the specified <code>StringBuilder</code> object.
         * 
         * @param sb The <code>StringBuilder</code> object to which the 
         *        information should be appended.
         */
        public void appendTo(StringBuilder sb) {

            sb.append("--KERNEL INIT VALUES--\n");
            sb.append("username").append(" [").append(username).append("]").append("\n");
            
            // The password itself is never written to the dump, only whether one was supplied.
            sb.append("password").append(" [").append(getPasswordDisplayString()).append("]").append("\n");
            
            sb.append("tzId").append(" [").append(tzId).append("]").append("\n");
            // A null map, possible after setClientRunTimeParams(null), prints as 0 just like an
            // empty one.
            sb.append("clientRuntimeParams").append(" [").append((clientRuntimeParams != null) ? clientRuntimeParams.size() : 0).append("]").append("\n");
            sb.append("jsonDistributedSessionValues").append(" [").append((jsonDistributedSessionValues == null) ? "null" : jsonDistributedSessionValues).append("]").append("\n");
            return;
        } /* public void appendTo(StringBuilder sb) */

        /**
         * Returns a non-null default timezone id value
         * 
         * @return string the string representation of the timezone id
         */
        private String getDefaultTimeZoneId() {
            // Used as the tzId field initialiser, so the id comes from the JVM that creates the
            // object and travels with it when serialized.
            return TimeZone.getDefault().getID();
        }
        
        /**
         * Returns a String based on the internal state of the <code>KernelSessInitVals</code>.
         * 
         * @return The String, based on the internal state of the <code>KernelSessInitVals</code>.
         */
        @Override
        public String toString() {

            // Same layout as appendTo; 512 is only the starting capacity.
            StringBuilder sb = new StringBuilder(512);
            appendTo(sb);
            return sb.toString();

        } /* public String toString() */
        
        private String getPasswordDisplayString() {
            
            // Null and the empty default both count as not supplied.
            if ((null != password) && !"".equals(password)) {
                return "<supplied>";
            } else {
                return "<none supplied>";
            } /* ends if */
            
        } /* ends getPasswordDisplayString() */
        
    } /* public static class KernelSessInitVals implements Serializable */

    
    /** kernelSessVals Values for the process engine kernel initialisation. */
    private KernelSessInitVals kernelSessVals = new KernelSessInitVals();
    
    /** ejbInitVals Values for the EJB initialisation */
    private EJBInitVals ejbInitVals = new EJBInitVals();

    /**
     * Returns the value object containing values relating to the EJB initialisation.
     * @return EJBInitVals The value object containing values relating to the EJB initialisation. 
     */
    public EJBInitVals getEjbInitVals() {
        // Returns the live instance, not a copy, so fields set on it change this object. Values
        // assigned to its fields must be serializable, or serializing this object fails.
        return ejbInitVals;
    } /* public EJBInitVals getEjbInitVals() */    

    /**
     * Returns the value object containing values relating to the process engine initialisation.
     * @return KernelSessInitVals The value object containing values relating to the process engine initialisation. 
     */
    public KernelSessInitVals getKernelSessVals() {
        // Returns the live instance; username, password and the other kernel values are set
        // through it.
        return kernelSessVals;
    } /* public KernelSessInitVals getKernelSessVals() */    
    
    /** 
     * Appends the internal state of the <code>ProcEngEJBInitVals</code> object 
     * to the specified <code>StringBuilder</code> object.
     * 
     * @param sb The <code>StringBuilder</code> object to which the 
     *        information should be appended.
     */
    public void appendTo(StringBuilder sb) {
        
        // Kernel values are written before EJB values; the START and END lines bracket both
        // sections.
        sb.append("--PROCESS ENGINE INITIALISATION VALUES: START--\n");
        kernelSessVals.appendTo(sb);
        ejbInitVals.appendTo(sb);
        sb.append("--PROCESS ENGINE INITIALISATION VALUES: END--\n");
        
        return;
    } /* public void appendTo(StringBuilder sb) */

    
    /**
     * Returns a String based on the internal state of the <code>ProcEngEJBInitVals</code>.
     * 
     * @return The String, based on the internal state of the <code>ProcEngEJBInitVals</code>.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder(512);
        appendTo(sb);
        return sb.toString();

    } /* public String toString() */

    /** 
     * Return the username as held in the KernelSessInitVals
     * 
     * @return String The username as held in the KernelSessInitVals
     */
    public String getUsername() {
        return kernelSessVals.username;
    } /* ends getUsername() */
    
    
    /**
     * Get the basic family
     * 
     * The basic family is looked up on the agent in the EJBInitVals
     * 
     * @return String the basic family
     */
    public String getBasicFamilyName() {
        // Without an agent a fixed placeholder is returned, so this branch never yields null.
        if (ejbInitVals.agent != null) return ejbInitVals.agent.getBasicFamilyName();
        return NO_BASIC_FAMILY_STRING;
    }
    
    /**
     * Get the runtime params for the client.
     * 
     * @return Map the runtime params as a map.
     */
    public Map<String,Object> getClientRunTimeParams() {
        // Returns the map held by the kernel values itself, so changes made through it are kept;
        // it is null after setClientRunTimeParams(null).
        return this.kernelSessVals.clientRuntimeParams;
    }
    
    /**
     * Store the client runtime parameters.   
     * @param newParams
     */
    public void setClientRunTimeParams(Map<String,Object> newParams) {
        // Stores the given reference without copying; null is accepted and prints as 0 in the
        // dump.
        this.kernelSessVals.clientRuntimeParams = newParams;
    }
} /* public class ProcEngEJBInitVals implements Serializable */
