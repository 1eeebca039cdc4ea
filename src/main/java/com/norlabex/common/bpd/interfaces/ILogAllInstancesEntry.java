package com.norlabex.common.bpd.interfaces;

/** An entry in a log all message. */
public interface ILogAllInstancesEntry extends ILogEntry 
{
}
