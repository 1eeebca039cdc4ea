/*
 * Remote object with a boolean ASCII flag and two lists, remote data and remote events. Each list
 * can be read as an array, by int index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IServiceObject extends com.norlabex.common.bpd.interfaces.IRemoteObject {
   public boolean getIsAscii();
   public com.norlabex.common.bpd.interfaces.IRemoteData[] getIRemoteDatas();
   public com.norlabex.common.bpd.interfaces.IRemoteData getIRemoteData(int i);
   public int getNumberRemoteDatas();
   public com.norlabex.common.bpd.interfaces.IRemoteEvent[] getIRemoteEvents();
   public com.norlabex.common.bpd.interfaces.IRemoteEvent getIRemoteEvent(int i);
   public int getNumberRemoteEvents();
}
