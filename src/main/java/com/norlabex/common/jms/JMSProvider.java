package com.norlabex.common.jms;

import java.io.Serializable;
import java.util.Map;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.jms.XAQueueConnectionFactory;
import javax.jms.XATopicConnectionFactory;
import javax.transaction.xa.Xid;

/**
 * JMSProvider is a small interface to abstract basic capabilities 
 * of the underlying JMS Provider.
 * It provides access to the following portions of JMS functionality:
 * <ul> 
 * <li>Vendor Specific Connection Factories</li>
 * <li>Defines Basic JMS Destination Operations</li>
 * <li>Defines an operation to create a JMS Destination</li>
 * </ul>
 */
public interface JMSProvider extends Serializable {	
	
	/**
	 * Initialises the JMS Provider with the supplied properties.
	 *    
     * @param properties a Map containing the configurable properties
     * @throws JMSProviderException 
	 */
    public void initialise(Map<String, String> properties) throws JMSProviderException;
 
    /**
     * Creates a default QueueConnectionFactory for this JMSProvider 
     * @return QueueConnectionFactory a queue connection factory for this JMS Provider
     * @throws JMSProviderException
     */
    public QueueConnectionFactory createQueueConnectionFactory() throws JMSProviderException;
    
    /**
     * Creates a default TopicConnectionFactory for this JMSProvider 
     * @return TopicConnectionFactory a topic connection factory for this JMS Provider
     * @throws JMSProviderException
     */
    public TopicConnectionFactory createTopicConnectionFactory() throws JMSProviderException;
    
    /**
     * Creates a default XA Aware QueueConnectionFactory for this JMSProvider 
     * @return XAQueueConnectionFactory XA Aware QueueConnectionFactory
     * @throws JMSProviderException
     */
    public XAQueueConnectionFactory createXAQueueConnectionFactory() throws JMSProviderException;
    
    /**
     * Creates a default XA Aware TopicConnectionFactory for this JMSProvider 
     * @return XATopicConnectionFactory a XA Aware topic connection factory for this JMS Provider
     * @throws JMSProviderException
     */
    public XATopicConnectionFactory createXATopicConnectionFactory() throws JMSProviderException;
    
    /**
     * Creates a Queue for this JMSProvider 
     * @return Queue a queue for this JMS Provider
     * @throws JMSProviderException
     */
    public Queue createQueue() throws JMSProviderException;
    
    /**
     * Creates a Topic for this JMSProvider 
     * @return Topic a topic for this JMS Provider
     * @throws JMSProviderException
     */
    public Topic createTopic() throws JMSProviderException;
    
    /**
     * Looks up the supplied JNDI name in the JNDI Tree
     * and returns an appropriate JMS object or null if no object under the 
     * supplied JNDI name exists. 
     * @param jndiName JNDI Name of the object to lookup in the name service tree
     * @return Object - JMS object queue etc
     * @throws JMSProviderException
     */
    public QueueConnectionFactory lookupQueueConnectionFactory(String jndiName) throws JMSProviderException;
    
    /**
     * Looks up the supplied JNDI name in the JNDI Tree
     * and returns an appropriate JMS object or null if no object under the 
     * supplied JNDI name exists. 
     * @param jndiName JNDI Name of the object to lookup in the name service tree
     * @return Object - JMS object queue etc
     * @throws JMSProviderException
     */
    public TopicConnectionFactory lookupTopicConnectionFactory(String jndiName) throws JMSProviderException;
    
    
    /**
     * Looks up the supplied JNDI name in the JNDI Tree
     * and returns an appropriate JMS object or null if no object under the 
     * supplied JNDI name exists. 
     * @param jndiName JNDI Name of the object to lookup in the name service tree
     * @return Object - JMS object queue etc
     * @throws JMSProviderException
     */
    public Queue lookupQueue(String jndiName) throws JMSProviderException;
    
    /**
     * Looks up the supplied JNDI name in the JNDI Tree
     * and returns an appropriate JMS object or null if no object under the 
     * supplied JNDI name exists. 
     * @param jndiName JNDI Name of the object to lookup in the name service tree
     * @return Object - JMS object queue etc
     * @throws JMSProviderException
     */
    public Topic lookupTopic(String jndiName) throws JMSProviderException;
    
    /**
     * This sets a JMS Vendor Specific Connection Factory Property of a normal or XA Connection Factory.
     * @param cf A JMS Connection Factory
     * @param propertyName  The name of the property to set
     * @param propertyValue The value of the property to set 
     * @throws JMSProviderException For general JMS exceptions
     */
    public void setConnectionFactoryProperty(ConnectionFactory cf,String propertyName, String propertyValue) throws JMSProviderException;
    
    /**
     * This sets a JMS Vendor Specific Queue Connection Factory Property of a normal or XA Queue Connection Factory.
     * @param cf A JMS Connection Factory
     * @param propertyName  The name of the property to set
     * @param propertyValue The value of the property to set 
     * @throws JMSProviderException For general JMS exceptions
     */
     public void setQueueConnectionFactoryProperty(QueueConnectionFactory cf,String propertyName, String propertyValue)  throws JMSProviderException;
     
     /**
      * This sets a JMS Vendor Specific Topic Connection Factory Property of a normal or XA Topic Connection Factory.
      * @param cf A JMS Topic Connection Factory
      * @param propertyName  The name of the property to set
      * @param propertyValue The value of the property to set 
      * @throws JMSProviderException For general JMS exceptions
      */
     public void setTopicConnectionFactoryProperty(TopicConnectionFactory cf,String propertyName, String propertyValue) throws JMSProviderException;     
     
     /**
      * This sets a JMS Vendor Specific Destination Property of a JMS Destination e.g. topic or Queue.
      * @param destination The JMS Destination usually a Queue or Topic 
      * @param propertyName  The name of the property to set
      * @param propertyValue The value of the property to set 
      * @throws JMSProviderException For general JMS exceptions
      */
     public void setDestinationProperty(Destination destination,String propertyName, String propertyValue) throws JMSProviderException;     
     
     /**
      * This sets a JMS Vendor Specific Queue Property of a JMS Queue.
      * @param queue The JMS Queue 
      * @param propertyName  The name of the property to set
      * @param propertyValue The value of the property to set 
      * @throws JMSProviderException For general JMS exceptions
      */
     public void setQueueProperty(Queue queue,String propertyName, String propertyValue) throws JMSProviderException;     
     
     /**
      * This sets a JMS Vendor Specific Topic Property of a JMS Topic.
      * @param topic The JMS Topic 
      * @param propertyName  The name of the property to set
      * @param propertyValue The value of the property to set 
      * @throws JMSProviderException For general JMS exceptions
      */
     public void setTopicProperty(Topic topic,String propertyName, String propertyValue) throws JMSProviderException;     
     
     /**
      * This gets a JMS Vendor Specific Connection Factory Property of a normal or XA Connection Factory.
      * @param cf A JMS Connection Factory
      * @param propertyName  The name of the property to get
      * @return String property value The value of the property to read 
      * @throws JMSProviderException For general JMS exceptions
      */
     public String getConnectionFactoryProperty(ConnectionFactory cf,String propertyName) throws JMSProviderException;
     
     /**
      * This gets a JMS Vendor Specific Queue Connection Factory Property of a normal or XA Queue Connection Factory.
      * @param cf A JMS Connection Factory
      * @param propertyName  The name of the property to get
      * @return String property value The value of the property to read 
      * @throws JMSProviderException For general JMS exceptions
      */
      public String getQueueConnectionFactoryProperty(QueueConnectionFactory cf,String propertyName) throws JMSProviderException;
      
      /**
       * This gets a JMS Vendor Specific Topic Connection Factory Property of a normal or XA Topic Connection Factory.
       * @param cf A JMS Topic Connection Factory
       * @param propertyName  The name of the property to get
       * @return String property The value of the property to read 
       * @throws JMSProviderException For general JMS exceptions
       */
      public String getTopicConnectionFactoryProperty(TopicConnectionFactory cf,String propertyName) throws JMSProviderException;     
      
      /**
       * This gets a JMS Vendor Specific Destination Property of a JMS Destination e.g. topic or Queue.
       * @param destination The JMS Destination usually a Queue or Topic 
       * @param propertyName  The name of the property to get
       * @return String property The value of the property to get 
       * @throws JMSProviderException For general JMS exceptions
       */
      public String getDestinationProperty(Destination destination,String propertyName) throws JMSProviderException;     
      
      /**
       * This gets a JMS Vendor Specific Queue Property of a JMS Queue.
       * @param queue The JMS Queue 
       * @param propertyName  The name of the property to get
       * @return String property The value of the property to get 
       * @throws JMSProviderException For general JMS exceptions
       */
      public String getQueueProperty(Queue queue,String propertyName) throws JMSProviderException;     
      
      /**
       * This gets a JMS Vendor Specific Topic Property of a JMS Topic.
       * @param topic The JMS Topic 
       * @param propertyName  The name of the property to get
       * @return String property The value of the property to get 
       * @throws JMSProviderException For general JMS exceptions
       */
      public String getTopicProperty(Topic topic,String propertyName) throws JMSProviderException;      
      
      /**
       * Creates a JMS Xid such that it can be used in a XAResource to 
       * start recover or roll back a JMS transaction
       * @return Xid JMS Globally Unique Transaction ID
       * @throws JMSProviderException
       */
      public Xid createXid()throws JMSProviderException;

}
