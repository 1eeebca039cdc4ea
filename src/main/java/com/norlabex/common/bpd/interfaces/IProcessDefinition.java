/*
 * A base process extended with transaction, history and exception settings, entry, exit and
 * uncaught-exception procedures, handler lists and child processes. Each list comes as an array,
 * an element by int index and an int count. Most settings are plain flags, ints or strings, while
 * configuration, style and dummy data are reached through reference types.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IProcessDefinition
  extends   IBaseProcess
{
  /**
   * getTransactionBehaviour and getExceptionStrategy return bare ints; this interface puts no
   * bound on the values they may take.
   */
  int                       getTransactionBehaviour      ();
  boolean                   getWaitOnChildren            ();
  boolean                   getAppearsInHistory          ();
  boolean                   getCyclic                    ();
  boolean                   getPointOfNoReturn           ();
  String                    getLogicalDatabaseConnection ();
  int                       getExceptionStrategy         ();
  String                    getDescription               ();
  IWebPlatformConfigurationDefinitionReference
                            getIWebPlatformConfigurationDefinitionRef
                                                               ();
  ITopicScope               getITopicScope               ();
  IStyleObjectReference     getIStyleObjectRef           ();
  IDummyDataSetReference    getIDummyDataSetRef          ();
  /**
   * Entry, exit and uncaught-exception procedures each have their own return type, distinct from
   * the IEventProcedure used by the event handler list.
   */
  IOnEntryProcedure         getIOnEntryProcedure         ();
  IOnExitProcedure          getIOnExitProcedure          ();
  IOnUncaughtExceptionProcedure
                            getIOnUncaughtExceptionProcedure
                                                               ();
  IEventProcedure[]         getIEventHandlers            ();
  IEventProcedure           getIEventHandler             (int index);
  int                       getNumberEventHandlers       ();
  IExceptionHandler[]       getIExceptionHandlers        ();
  IExceptionHandler         getIExceptionHandler         (int index);
  int                       getNumberExceptionHandlers   ();
  IWhenever[]               getIWhenevers                ();
  IWhenever                 getIWhenever                 (int index);
  int                       getNumberWhenevers           ();
  IEventSignatureList       getIEventSignatureList       ();
  ISecurityConstraint       getISecurityConstraint       ();
  IGTPermissionEnumeration  getIPermissions              ();
  boolean                   getIsClientProcess           ();
  IChildProcess[]           getIChildrens                ();
  IChildProcess             getIChildren                 (int index);
  int                       getNumberChildrens           ();

}
