/*
 * Opens writers for named files inside a directory fixed at construction, and the caller must
 * close each writer it gets.
 */
package com.norlabex.common.bpd.gen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FileManager implements IFileManager
{
    private final File directory;

    public FileManager(String directoryPath)
    {
        directory = new File(directoryPath);
    }

    @Override
    public Writer open(String filename) throws IOException
    {
        File file = new File(directory, filename);
        // FileWriter replaces an existing file's contents, and throws an IOException when the
        // directory does not exist.
        return new FileWriter(file);
    }
}
