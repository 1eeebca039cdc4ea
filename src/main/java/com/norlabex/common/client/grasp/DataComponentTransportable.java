/*
 * Empty interface: it extends EventComponentTransportable and declares nothing more.
 */
package com.norlabex.common.client.grasp;

public interface DataComponentTransportable extends EventComponentTransportable
{
}
