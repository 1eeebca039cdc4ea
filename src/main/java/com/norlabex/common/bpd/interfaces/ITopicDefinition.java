package com.norlabex.common.bpd.interfaces;

/**
* Represents a topic used to receive messages from, or send messages to, or both. 
*/
public interface ITopicDefinition extends IObjectDefinition {
  /**
   * Name of the topic, looked up through the initial context and connection factory given below.
   */
  public String getTopicName();
  
  /**
  * A string indicating the fully qualified class name for the JMS connection factory.
  */
  public String getConnectionFactory();
  
  /**
   * Type is an int code; no constants are declared here.
   */
  public int getType();
  
  /**
  * A string indicating the fully qualified class name that implements the initial context 
  * used to look up objects such as topics and connection factories.
  */
  public String getInitialContextFactory();
  
  /**
  * The address of the provider providing this object.
  */
  public String getProviderURL();
}
