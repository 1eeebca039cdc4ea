/*
 * Builds a JAR archive entry by entry on a JarOutputStream, from files, directory trees, strings,
 * byte arrays or streams. The no-argument constructor routes the archive into a pipe whose reading
 * end getInputStream returns, so another thread must read it while this one writes. The other
 * constructor writes to the caller's stream with an optional manifest. Each add method opens a new
 * entry with putNextEntry, which closes the previous entry, and close finishes the archive.
 * setStored switches later file, string and binary entries to uncompressed storage, which needs
 * size and CRC known up front.
 */
package com.norlabex.common.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.CRC32;

/**
 * JarGenerator
 * 
 */

public class JarGenerator
{
    /**
     * Shared by every add method. instream is set only by the no-argument constructor and stays
     * null otherwise.
     */
    JarOutputStream out;
    InputStream instream;
    boolean storing = false;
    
    public JarGenerator() throws IOException
    {
        PipedOutputStream outstream = new PipedOutputStream();
        instream = new PipedInputStream(outstream);
        out = new JarOutputStream(outstream);
    }
    
    public JarGenerator(OutputStream outputStream, String manifest) throws IOException
    {
        if (manifest != null) 
        {
            // The manifest text becomes bytes in the platform default charset and is parsed by
            // java.util.jar.Manifest, which the JarOutputStream writes as its first entry.
            ByteArrayInputStream bis = new ByteArrayInputStream (manifest.getBytes());
            Manifest mf = new Manifest (bis);
            bis.close();
            out = new JarOutputStream (outputStream, mf);
        }
        else
            out = new JarOutputStream (outputStream);
    }
    
    public InputStream getInputStream()
    {
        return instream;
    }
    
    public void addFile(String filename) throws FileNotFoundException, IOException
    {
        addFile (null, filename);
    }
    
    /**
     * Adds a file to the archive.
     *
     * @param   root       the directory the filename is relative to
     * @param   filename   the archive's relative path
     *
     * @throws  <code>FileNotFoundException, IOException</code>
     */
    public void addFile(String root, String filename) throws FileNotFoundException, IOException
    {
        addFile(root, filename, null);
    }

    public void addFileWithName(String filename, String asName) throws FileNotFoundException, IOException
    {
        addFile(null, filename, asName);
    }
    public void addFile(String root, String filename, String asName) throws FileNotFoundException, IOException
    {
        // A null root makes File use filename alone. The entry name is asName if given, else
        // filename, so root itself never appears in the archive.
        File f  = new File(root, filename);
        JarEntry je = new JarEntry(asName!=null?asName:filename);
        FileInputStream in = new FileInputStream(f);
        try
        {
            je.setTime (f.lastModified());
            // STORED entries must have size, compressed size and CRC set before putNextEntry, or
            // the zip stream throws. The CRC comes from a separate full read of the file.
            if (storing)
            {
                je.setMethod (JarEntry.STORED);
                je.setSize(f.length());
                je.setCompressedSize(f.length());
                je.setCrc(calculateCRC (f));
            }
            out.putNextEntry(je);
            (new StreamCopier (in, out)).copy();
        }
        finally {
            // A failed close skips the flush below
            try {in.close();} catch (IOException ioe) {return;}
        }
        out.flush();
    }
    
    public void addStream(String filename, InputStream in) throws FileNotFoundException, IOException
    {
        JarEntry je = new JarEntry(filename);
        out.putNextEntry(je);
        (new StreamCopier (in, out)).copy();
        try{out.flush();}catch(IOException ioe){}
    }
    
    public void addString(String filename, String content) throws FileNotFoundException, IOException
    {
        JarEntry je = new JarEntry(filename);
        if (storing)
        {
            // Size and CRC are computed over the UTF-8 bytes because the PrintWriter below writes
            // UTF-8, so the declared size matches the data.
            byte[] contentBytes = content.getBytes("UTF-8");
            je.setMethod (JarEntry.STORED);
            je.setSize(contentBytes.length);
            je.setCompressedSize(contentBytes.length);
            je.setCrc(calculateBinaryCRC (contentBytes));
        }
        out.putNextEntry(je);
        PrintWriter pw = new PrintWriter (new OutputStreamWriter (out, "UTF-8"));
        pw.print(content);
        // The writer is flushed, not closed, because closing it would also close the jar stream.
        pw.flush();
        try{out.flush();}catch(IOException ioe){}
    }
    
    public void addBinary(String filename, byte[] content) throws FileNotFoundException, IOException
    {
        JarEntry je = new JarEntry(filename);
        if (storing)
        {
            je.setMethod (JarEntry.STORED);
            je.setSize(content.length);
            je.setCompressedSize(content.length);
            je.setCrc(calculateBinaryCRC(content));
        }
        out.putNextEntry(je);
        out.write(content);
        try{out.flush();}catch(IOException ioe){}
    }
    
    public void addDirectory(String dirname) throws IOException
    {
        String truedirname = null;
        // Zip directory entries are recognised by a trailing slash, so one is added when missing;
        // for example, lib becomes lib/.
        if (!dirname.endsWith("/"))
            truedirname = dirname+ "/";
        else
            truedirname = dirname;
            
        JarEntry je = new JarEntry (truedirname);
        out.putNextEntry(je);
    }
    
    public void addRecursive(String root, String path) throws IOException
    {
        addRecursive(root, path, null);
    }
    
    public void addRecursive(String root, String path, JarGeneratorFilter jgf) throws IOException
    {
        if (path == null) return;
        // An empty path means the root itself, so there is no directory entry and children keep
        // bare names. Otherwise, path a gives entry a/, and a child x becomes a/x.
        if (!path.equals(""))
        {
            path = path + "/";
            addDirectory(path);
        }
        File f = new File(root, path);
        File[] files = null;
        String relativeFilename = null;
        files = f.listFiles();
        // listFiles returns null when the location is not a directory or cannot be read, and then
        // nothing more is added.
        if(files == null) return;
        boolean allowEntry;
        for (int i = 0; i< files.length; i++)
        {
            allowEntry = true;
            relativeFilename = path + files[i].getName();
            // A rejected directory is skipped together with everything beneath it.
            if (jgf != null)
                allowEntry = jgf.allow (relativeFilename, files[i]);
            if (allowEntry)
            {
                if (files[i].isFile())
                    addFile(root, relativeFilename);
                else
                    addRecursive(root, relativeFilename, jgf);
            }
        }
    }
    
    public void close() throws IOException
    {
        if (out != null)
        {
            out.flush();
            out.close();
        }
    }
    
    protected void finished()
    {
        try{close();}catch(IOException ioe){}
    }
    
    protected long calculateCRC (File f)
    {
        long crcvalue = -1;
        CRC32 crc = new CRC32();
        byte[] buf = new byte[4096];
        int amount = 0;
        FileInputStream in = null;
        try
        {
            in = new FileInputStream (f);
        }
        catch (IOException ioe)
        {
            return -1;
        }
        crc.reset();
        try
        {
            // Reads 4096-byte chunks until read returns -1. A failure to open gives -1, and a read
            // error gives the CRC of the bytes read so far.
            while (amount != -1)
            {
                amount = in.read(buf);
                if (amount > 0)
                    crc.update(buf, 0, amount);
            }
            in.close();
            crcvalue = crc.getValue();
        }
        catch (IOException ioe)
        {
            crcvalue = crc.getValue();
            try{in.close();}catch(IOException ioeinner){}
        }
        return crcvalue;
    }
    
    protected long calculateStringCRC (String string)
    {
        // Uses the platform default charset, unlike the UTF-8 used in addString.
        return calculateBinaryCRC (string.getBytes());
    }
    
    protected long calculateBinaryCRC (byte[] bytes)
    {
        long crcvalue = -1;
        CRC32 crc = new CRC32();
        crc.update (bytes, 0, bytes.length);
        crcvalue = crc.getValue();
        return crcvalue;
    }
    
    public void setStored (boolean storing)
    {
        this.storing = storing;
    }
}
