package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.BaseClassFinder;

/**
 * This class allows classes to be created by definition name, using a cache of classes created using Class>>forName to
 * avoid creating every class in the package even though only a fraction of them may actually be needed
 */
public class ClassFinder extends BaseClassFinder {

    /**
     * One instance is shared by both factory methods. Whichever factory runs first decides whether
     * the class cache is populated.
     */
    private static ClassFinder classFinderInstance = null;

    public static ClassFinder getInstance() {
        if (classFinderInstance == null)
            classFinderInstance = new ClassFinder(true);
        return classFinderInstance;
    }

    /**
     * If an instance already exists it is returned as is, and it may already be populated.
     */
    public static ClassFinder getUnpopulatedInstance() {
        if (classFinderInstance == null)
            classFinderInstance = new ClassFinder(false);
        return classFinderInstance;
    }

    private void put(String key) {
        put(key, key);
    }

    /**
     * A class that cannot be loaded is skipped after its stack trace is printed, so construction
     * never fails because of it.
     */
    private void put(String key, String className) {
        try {
            Class clazz = Class.forName(className);
            map.put(key, clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The class cache is filled only when populateCache is true. The internal type names below are
     * added in both cases.
     */
    protected ClassFinder(boolean populateCache) {
        this.workingPackage = "com.norlabex.common.translation.";
        if (populateCache) {
            put("com.norlabex.common.translation.TranslationProvider");
            put("com.norlabex.common.translation.Argument");
            put("com.norlabex.common.translation.TranslationProviders");
            put("com.norlabex.common.translation.GTTranslationUtils");
            put("com.norlabex.common.translation.GTStringTranslation");
            put("com.norlabex.common.translation.GTFormTranslation");
            put("com.norlabex.common.translation.GTFormItemTranslation");
        }
        internalTypeSet.add("Array");
        internalTypeSet.add("GTTranslationUtils");
        internalTypeSet.add("GTStringTranslation");
        internalTypeSet.add("GTFormTranslation");
        internalTypeSet.add("GTFormItemTranslation");
    }
}
