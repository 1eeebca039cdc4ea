package com.norlabex.common.auto;

/**
 * An event procedure of a generated form: the procedure that handles an event of a component,
 * with its text.
 */
public class EventProcedureDescriptor
{
   private final String componentName;
   private final String eventName;
   private final String procedureName;
   private final String procedureText;

   public EventProcedureDescriptor(String componentName, String eventName, String procedureName,
      String procedureText)
   {
      this.componentName = componentName;
      this.eventName = eventName;
      this.procedureName = procedureName;
      this.procedureText = procedureText;
   }

   public String getComponentName()
   {
      return componentName;
   }

   public String getEventName()
   {
      return eventName;
   }

   public String getProcedureName()
   {
      return procedureName;
   }

   public String getProcedureText()
   {
      return procedureText;
   }
}
