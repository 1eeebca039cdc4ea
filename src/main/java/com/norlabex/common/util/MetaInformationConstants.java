/*
 * Defines attribute names and matching display labels for meta information, and converts between
 * the two forms through a pair of static maps built once when the class loads. getPrettyForm and
 * getManifestForm each return their argument unchanged when it has no entry, so they never return
 * null for a non-null argument.
 */
package com.norlabex.common.util;

import java.util.HashMap;
import java.util.Map;

public class MetaInformationConstants {

    public static final String NO_META_INFO_FOUND = "No meta information was found.";
    public static final String TYPE = "Type";
    public static final String MODULE_EXPORT = "ModuleExport";
    public static final String RELEASE_EXPORT = "ReleaseExport";
    public static final String UNDETERMINABLE = "Undeterminable";
    public static final String MANIFEST_VERSION = "Manifest-Version: 1.0";

    public static final String EXPORTED_RELEASE = "ExportedRelease";
    public static final String EXPORTED_RELEASE_PRETTY_FORM = "Exported release : ";
    public static final String EXPORTED_RELEASE_DESCRIPTION = "ExportedReleaseDescription";
    public static final String EXPORTED_RELEASE_DESCRIPTION_PRETTY_FORM = "Release description : ";
    public static final String CREATED_BY = "CreatedBy";
    public static final String CREATED_BY_PRETTY_FORM = "Created by : ";
    public static final String CREATION_DATE = "CreationDate";
    public static final String CREATION_DATE_PRETTY_FORM = "Creation date : ";
    public static final String DESCRIPTION = "Description";
    public static final String DESCRIPTION_PRETTY_FORM  = "Description : ";
    public static final String EXPORTED_MODULES = "ExportedModule";
    public static final String EXPORTED_MODULES_PRETTY_FORM = "Exported module : ";
    public static final String RELEASED_MODULES = "ReleasedModules";
    public static final String ASSOCIATED = "=";
    public static final String DELIMETER = ",";

    public static final String RELEASE_ID = "ReleaseID";
    public static final String RELEASE_ID_PRETTY_FORM = "Release ID : ";

    /**
     * Maps attribute names to display labels. Only five names are registered, so ExportedModule
     * and ReleaseID are passed through unchanged even though they have label constants.
     */
    private static Map<String, String> prettyNameMapper = new HashMap<String, String>();

    static {
        prettyNameMapper.put(CREATION_DATE, CREATION_DATE_PRETTY_FORM);
        prettyNameMapper.put(DESCRIPTION, DESCRIPTION_PRETTY_FORM);
        prettyNameMapper.put(CREATED_BY, CREATED_BY_PRETTY_FORM);
        prettyNameMapper.put(EXPORTED_RELEASE, EXPORTED_RELEASE_PRETTY_FORM);
        prettyNameMapper.put(EXPORTED_RELEASE_DESCRIPTION, EXPORTED_RELEASE_DESCRIPTION_PRETTY_FORM);
    }

    /**
     * The reverse lookup covers the same five labels as prettyNameMapper.
     */
    private static Map<String, String> manifestNameMapper= new HashMap<String, String>();

    static {
        // Each pair here is the reverse of one in the block above; a label added to only one map
        // would convert one way but not back.
        manifestNameMapper.put(CREATION_DATE_PRETTY_FORM, CREATION_DATE);
        manifestNameMapper.put(DESCRIPTION_PRETTY_FORM, DESCRIPTION);
        manifestNameMapper.put(CREATED_BY_PRETTY_FORM, CREATED_BY);
        manifestNameMapper.put(EXPORTED_RELEASE_PRETTY_FORM, EXPORTED_RELEASE);
        manifestNameMapper.put(EXPORTED_RELEASE_DESCRIPTION_PRETTY_FORM, EXPORTED_RELEASE_DESCRIPTION);
    }

    /**
     * For example, "CreatedBy" gives "Created by : ", while "Type" has no entry and comes back as
     * "Type".
     */
    public static String getPrettyForm(String manifestAttribute) {
        String prettyName = prettyNameMapper.get(manifestAttribute);
        if (prettyName == null) {
            return manifestAttribute;
        } else {
            return prettyName;
        }
    }

    /**
     * The key must match the label exactly, trailing space included: "Created by : " gives
     * "CreatedBy", but "Created by :" is returned as is.
     */
    public static String getManifestForm(String prettyName) {
        String manifestAttribute = manifestNameMapper.get(prettyName);
        if (manifestAttribute == null) {
            return prettyName;
        } else {
            return manifestAttribute;
        }
    }
}
