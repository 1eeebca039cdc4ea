/*
 * Declares what an export destination offers: writing single files and directories, each returning
 * a status item; reporting export progress; exporting a release, a module or the repository as a
 * response result; and closing.
 */
package com.norlabex.common.util.exporting;

import com.norlabex.common.session.gtx.ImportExportResponseResult;
import com.norlabex.common.session.gtx.ImportExportStatusItem;

import java.io.IOException;

/**
 * Allows object exporting code to generate different destination types.
 *
 */
public interface IExportDestination
{
    ImportExportStatusItem exportFile(String filename, byte[] contents);

    ImportExportStatusItem exportDirectory(String directory);

    void itemExported(String exportStatus);

    /**
     * Close may fail with an IOException, which callers must handle.
     */
    void close() throws IOException;

    ImportExportResponseResult exportRelease(ExportingModule[] selectedModules);

    ImportExportResponseResult exportModule(String ver, String pathname);

    ImportExportResponseResult exportRepository();
}
