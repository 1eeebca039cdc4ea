package com.norlabex.common.comms.v6server;

import java.io.Serializable;

public class V6PostV6EventRequest implements IV6ServerRequestProcessor, Serializable
{
   /**
    * The arrays are held by reference. Names reach the handler as eventText and values as flags,
    * matched by position.
    */
   private static final long serialVersionUID = 4154315939073431644L;

   private String[] names;
   private String[] values;
   
   /**
    * Constructor.
    * 
    * @param names List of names.
    * @param values List of values.
    */
   public V6PostV6EventRequest(String[] names, String[] values)
   {
      this.names = names;
      this.values = values;
   }

   /**
    * Posts the V6 event to the handler. 
    */
   @Override
   public void process(IV6ServerRequestHandler callBack)
   {
      callBack.postV6Event(names, values);
   }

}
