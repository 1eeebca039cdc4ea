/*
 * Extends the binary object descriptor with a default expiry interval, a secure flag, and a list
 * of expiry intervals read as an array, by index or as a count. It also exposes the content as a
 * DataHolder.
 */
package com.norlabex.common.bpd.interfaces;

import com.norlabex.common.util.DataHolder;

public interface IBinaryResourceDescriptor extends IBinaryObjectDescriptor
{
 // Primitive attributes

 public int getDefaultExpiryInterval();

 public boolean getSecure();

 // Child properties

 public IExpiryInterval[] getIExpiryIntervals();


 public IExpiryInterval getIExpiryInterval(int index);

 public int getNumberExpiryIntervals();


 public DataHolder getData();

}
