/*
 * Three long counters for test outcomes: passes, fails and errors.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISuccessStatistics {
   public long getPasses();
   public long getFails();
   public long getErrors();
}
