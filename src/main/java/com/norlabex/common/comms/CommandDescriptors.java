/*
 * Collects outgoing command descriptors, one SendCommandDescriptor for each batch of
 * transportables that share a transport code. A single array goes through addTransportables.
 * addTransportablesList unpacks a mixed list whose elements are either group Lists or single
 * Transportables. Both routes end in the synchronized two-argument add, which is the only
 * synchronized step, so a whole list is not added as one atomic unit.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.client.grasp.Transportable;
import com.norlabex.common.client.grasp.TransportableFactory;

import java.util.ArrayList;
import java.util.List;

public class CommandDescriptors extends ArrayList<ISendCommandDescriptor> implements ISendCommandDescriptorsList
{
    private static final long serialVersionUID = -1674242512340549904L;

    /**
     * Add an array of transportables to the list. 
     * 
     * @param transportCode Integer representing the transportables.
     * @param transportables The transportables to add.
     */
    public synchronized void addTransportables(int transportCode, Transportable[] transportables)
    {
        add(new SendCommandDescriptor(transportCode, transportables));
    }
    
    public void addTransportables(Transportable[] transportables)
    {
        // An empty array adds nothing. Otherwise the first element's code labels the whole batch;
        // for example, [a, b] with a.code() = 3 becomes one descriptor with code 3.
        if (transportables.length > 0)
        {
            addTransportables(transportables[0].code(), transportables);
        }
    }

    public void addTransportablesList(List<?> transportablesList)
    {
        int listSize = transportablesList.size();
        
        for (int i = 0; i < listSize; i++)
        {
            Object obj = transportablesList.get(i);
            
            // Each element is taken as a group or a single transportable; anything else is skipped
            // without error. For example, [t1, [t2, t3], "x"] gives one descriptor for t1, one for
            // t2 and t3, and none for "x".
            if (obj instanceof List)
            {
                @SuppressWarnings("unchecked") List<Transportable> group = (List<Transportable>)obj;
                
                // Empty groups are dropped because there is no first element to take a transport
                // code from.
                if (group.size() > 0)
                {
                    Transportable firstTransportable = group.get(0);
                    
                    // List<Transportable> --> Transportable[] --> SendCommandDescriptor array

                    Transportable[] transportables = TransportableFactory.newTransportableArray(firstTransportable.code(), group.size());
                    
                    // The array was created at exactly the group's size, so toArray fills it in
                    // place rather than allocating a new one.
                    group.toArray(transportables);
                    
                    addTransportables(transportables);
                }
            }
            else if (obj instanceof Transportable)
            {
                // Transportable --> SendCommandDescriptor array
                
                Transportable transportable = (Transportable)obj;
                
                addTransportables(transportable.code(), new Transportable[] { transportable });
            }
        }
    }
}
