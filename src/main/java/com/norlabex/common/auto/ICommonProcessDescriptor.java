package com.norlabex.common.auto;

import java.util.List;

/**
 * A process is also a record descriptor, adding parameters, results, events, a form field and
 * child processes.
 */
public interface ICommonProcessDescriptor extends ICommonRecordDescriptor {
  public String getDescription();

  public List<ICommonFieldDescriptor> getParameters();

  public List<ICommonFieldDescriptor> getResults();

  public List<ICommonFieldDescriptor> getInOutFields();

  public List<ICommonEventDescriptor> getEventSignatureList();

  public void addEventProcedure(String eventName, String procName);

  public boolean eventSignaturesDefined();

  public ICommonFormFieldDescriptor getFormField();
  
  /**
   * @param name:  The name of the child process
   * @return:  The child process descriptor or null if it can't be found.
   */
  public ICommonChildProcess getChildProcessDescriptor(String name);

  public void setForm(ICommonFormDescriptor form);
}
