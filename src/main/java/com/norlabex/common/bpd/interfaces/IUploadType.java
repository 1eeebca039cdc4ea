/*
 * Upload rule giving a maximum file size in kilobytes, plus the accepted MIME types and user
 * roles, each readable as an array, by index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IUploadType extends IReferenceable {
  public int getMaxFileSizeInKB();
  public IMimeType[] getIAcceptableMimeTypes();
  public IMimeType getIAcceptableMimeType(int index);
  public int getNumberAcceptableMimeTypes();
  public IUserRole[] getIAcceptableUserRoles();
  public IUserRole getIAcceptableUserRole(int index);
  public int getNumberAcceptableUserRoles();
}
