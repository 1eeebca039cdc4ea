package com.norlabex.common.security;

public class DummySecurityStore extends SecurityProviderAdaptor 
{
  /**
  Always reports a successful login by returning 1.
  */
  public int login() throws Exception
  {
    return 1;
  }
  
  
  public int login(String username, String password) throws Exception
  {
    return 1;
  }
}
