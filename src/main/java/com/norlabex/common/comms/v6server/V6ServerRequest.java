package com.norlabex.common.comms.v6server;

import com.norlabex.common.comms.event.IEvent;
import com.norlabex.common.comms.event.IEventListener;
import com.norlabex.common.comms.event.IEventProcessor;

/**
 * Wraps a request processor as an event. The processor and listener stay null until their setters
 * are called.
 */
public class V6ServerRequest implements IEvent
{
   private IV6ServerRequestProcessor processor;

   //The following allows capture of the returned V6Response.
   private IEventProcessor eventProcessor;
   private IEventListener eventListener;

   /**
    * Constructor.
    *
    * @param processor V6Server request processor.
    */
   public V6ServerRequest(IV6ServerRequestProcessor processor)
   {
      this.processor = processor;
   }

   public IV6ServerRequestProcessor getV6ServerRequestProcessor()
   {
      return this.processor;
   }

   @Override
   public IEventProcessor getEventProcessor()
   {
      return eventProcessor;
   }

   @Override
   public IEventListener getEventListener()
   {
      return eventListener;
   }

   /**
    * Set the event processor for capturing returned events
    *
    * @param eventProcessor
    */
   public void setEventProcessor(IEventProcessor eventProcessor)
   {
      this.eventProcessor = eventProcessor;
   }

   /**
    * Set the event listener for capturing returned events
    *
    * @param eventListener
    */
   public void setEventListener(IEventListener eventListener)
   {
      this.eventListener = eventListener;
   }

}
