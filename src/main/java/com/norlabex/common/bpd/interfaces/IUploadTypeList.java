/*
 * Type definition holding a list of upload types, read by array, index and count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IUploadTypeList extends ITypeDefinition {
  public IUploadType[] getIUploadTypess();
  public IUploadType getIUploadTypes(int index);
  public int getNumberUploadTypess();
}
