/*
 * Lets JarGenerator.addRecursive accept or skip each file or directory.
 */
package com.norlabex.common.util;

import java.io.File;

/**
 * The JarGeneratorFilter

 */

public interface JarGeneratorFilter
{
    public boolean allow (String relativeFilename, File f);
}
