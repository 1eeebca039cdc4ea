/*
 * Represents a node in a tree of named kernel packages. Each node holds child packages by name and
 * an ordered list of package entries, indexed by their type definition's name. getOrCreatePackage
 * builds the tree and sets parent links, which toString walks to form the dotted full name.
 * addPackageEntry first tries replacePackageEntry, which swaps in an entry of the same type name,
 * and otherwise appends. findPackageEntry reads the name map, then filters the hit through the
 * Locator and the deleted flag.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IKernelPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KernelPackage implements Serializable, Loadable, IKernelPackage
{
    private static final long serialVersionUID = -5245857699837572160L;
    private final ConcurrentHashMap<String, KernelPackage> subPackageMap =
            new ConcurrentHashMap<String, KernelPackage>( 16, 0.75f, 1 );
    private final List<PackageEntry> packageEntries = new ArrayList<PackageEntry>();
    /**
     * Maps a type definition's name to its entry; entries without a type definition never appear
     * here. Writes happen while holding this map's own lock.
     */
    private final Map<String, PackageEntry> packageEntriesMap = new HashMap<String, PackageEntry>();
    /**
     * Built once by toString and never cleared, so a later rename or new parent does not show in
     * it.
     */
    private String fullName = null;
    private String name;
    private boolean loaded = false;
    private KernelPackage parentPackage;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean getLoaded()
    {
        return loaded;
    }

    @Override
    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    public KernelPackage getParentPackage()
    {
        return parentPackage;
    }

    public KernelPackage()
    {
        name = "";
        parentPackage = null;
    }

    public KernelPackage(String name)
    {
        this.name = name;
        parentPackage = null;
    }

    public KernelPackage getOrCreatePackage(String name)
    {
        // An existing child is returned without creating an object. If another thread inserts the
        // same name before putIfAbsent, that thread's package is returned and the one made here is
        // dropped.
        KernelPackage kp = subPackageMap.get(name);
        if (kp != null)
        {
            return kp;
        }
        kp = new KernelPackage(name);
        kp.parentPackage = this;
        KernelPackage retval = subPackageMap.putIfAbsent(name, kp);
        if (retval == null)
            retval = kp;
        return retval;
    }

    public Iterator<KernelPackage> subPackageIterator()
    {
        return subPackageMap.values().iterator();
    }

    public int getNumberPackageEntries()
    {
        return packageEntries.size();
    }

    /**
     * Return the individual package entry.
     */
    public PackageEntry getPackageEntry(int index)
    {
        return packageEntries.get(index);
    }

    public void removeSubPackage(String subPackageName)
    {
        subPackageMap.remove(subPackageName);
    }

    public KernelPackage getSubPackage(String packageName)
    {
        return subPackageMap.get(packageName);
    }

    private boolean replacePackageEntry(final PackageEntry newPackageEntry)
    {
        if (newPackageEntry == null)
        {
            return false;
        }
        TypeDefinition newTypeDef = newPackageEntry.getTypeDefinition();
        if (newTypeDef != null)
        {
            String newTypeDefName = newTypeDef.getName();
            PackageEntry oldPE = packageEntriesMap.get(newTypeDefName);
            if (oldPE != null)
            {
                // If the old entry is missing from the list, the new one is appended so it is
                // still listed.
                int index = packageEntries.indexOf(oldPE);
                if (index != -1)
                {
                    packageEntries.set(index, newPackageEntry);
                }
                else
                {
                    packageEntries.add(newPackageEntry);
                }
                // The old type definition is pointed at the new entry, and the old entry object is
                // filled from the new one through copyFrom.
                TypeDefinition oldTypeDef = oldPE.getTypeDefinition();
                oldTypeDef.setContainingEntry(newPackageEntry);
                oldPE.copyFrom(newPackageEntry);
                synchronized (packageEntriesMap)
                {
                    packageEntriesMap.put(newTypeDefName, newPackageEntry);
                }
                newPackageEntry.setKernelPackage(this);
                return true;
            }
        }
        return false;
    }

    /**
     * Add an individual package entry.
     */
    public void addPackageEntry(final PackageEntry packageEntry)
    {
        if (packageEntry != null)
        {
            if (!replacePackageEntry(packageEntry))
            {
                // Reached for a new name or for an entry with no type definition. The latter is
                // listed but never mapped, so lookups miss it and adding it again lists it twice.
                TypeDefinition typeDef = packageEntry.getTypeDefinition();
                packageEntries.add(packageEntry);
                if (typeDef != null)
                {
                    synchronized (packageEntriesMap)
                    {
                        packageEntriesMap.put(typeDef.getName(), packageEntry);
                    }
                }
                packageEntry.setKernelPackage(this);
            }
        }
    }

    /**
     * Set an individual package entry.
     */
    public void setPackageEntry(int index, PackageEntry packageEntry)
    {
        // Only the list changes here; lookup by name still finds whatever the map held.
        packageEntries.set(index, packageEntry);
    }

    /**
     * Get a unique name for a new type.
     */
    public String getUniqueNameForNewType(String originalName)
    {
        // Tries the original name, then appends a counter from 0. If "Order" and "Order0" are
        // taken as package or entry names, the result is "Order1".
        int suffix = 0;
        String newName = originalName;
        boolean nameConflict = true;
        while (nameConflict)
        {
            nameConflict = false;
            if (subPackageMap.get(newName) != null)
            {
                nameConflict = true;
            }
            if (packageEntriesMap.get(newName) != null)
            {
                nameConflict = true;
            }
            if (nameConflict)
            {
                newName = originalName + (suffix++);
            }
        }
        return newName;
    }

    @Override
    public String toString()
    {
        if (fullName == null)
        {
            StringBuilder sb = new StringBuilder(name);
            KernelPackage current = this;
            // Prefixes each ancestor's name and a dot: a root named "" with child "a" and
            // grandchild "b" gives ".a.b".
            while ((current = current.getParentPackage()) != null)
            {
                sb.insert(0, current.getName() + '.');
            }
            fullName = sb.toString();
        }
        return fullName;
    }

    public PackageEntry findPackageEntry(String typeName)
    {
        PackageEntry pe = packageEntriesMap.get(typeName);
        // Check if the container actually exists and is not deleted
        if (pe != null)
        {
            // A null from validateDefinition means not found.
            pe = (PackageEntry) Locator.getInstance().validateDefinition(pe);
            if (pe != null)
            {
                TypeDefinition t = pe.getTypeDefinition();
                if (t != null)
                {
                    if (!t.getDeleted())
                    {
                        // The containing entry can differ from the entry found in the map, for
                        // instance after a replacement.
                        pe = t.getContainingEntry();
                    }
                    else
                    {
                        pe = null;
                    }
                }
            }
        }
        return pe;
    }

    public TypeDefinition findPackageEntryTypeDef(String typeName)
    {
        PackageEntry p = findPackageEntry(typeName);
        if (p != null)
        {
            return p.getTypeDefinition();
        }
        else
        {
            return null;
        }
    }

    public List<String> getSubPackageNames()
    {
        // The names are copied, so the returned list does not follow later additions or removals.
        return new ArrayList<String>(subPackageMap.keySet());
    }
}
