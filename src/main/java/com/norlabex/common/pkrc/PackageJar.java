package com.norlabex.common.pkrc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PackageJar<br>
 * <br>
 * An in-memory JAR of GTEs, as returned by the
 * KernelRepositoryConnection JAR requests.<br>
 * Entries are kept in order and can be looked up by their path.<br>
 * <br>
 */
public class PackageJar  {

    private Map<String, PackageJarEntry> lookupMap;
    
    private List<PackageJarEntry> entries;

    PackageJar() {
        lookupMap = new HashMap<String, PackageJarEntry>();
        entries = new ArrayList<PackageJarEntry>();
    }

    public PackageJarEntry getEntry(int index) {
        return entries.get(index);
    }

    public PackageJarEntry lookupEntry(String lookupStr) {
        return lookupMap.get(lookupStr);
    }
    
    void addEntry(PackageJarEntry pje) {
        lookupMap.put(pje.getPath(), pje);
        entries.add(pje);
    }

    public int numberOfEntries() {
        return entries.size();
    }
    
    public Map<String, PackageJarEntry> getLookupMap() {
    	return lookupMap;
    }
    
    public List<PackageJarEntry> getEntries() {
    	return entries;
    }
}
