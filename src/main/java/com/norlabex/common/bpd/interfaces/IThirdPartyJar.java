package com.norlabex.common.bpd.interfaces;

/**
 * Only exposes a display name used in the repository.
 */
public interface IThirdPartyJar {
  /**
  * @return a 'friendly' name for this JAR in the repository.
  */
  public String getRepositoryFriendlyName();
}
