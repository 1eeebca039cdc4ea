/*
 * Decodes uuencoded text, read line by line, into raw bytes. decodeBegin must run first: it
 * consumes the header and yields the file name. decodeInOut then reads data lines up to the end
 * marker and turns each one, through decodeBuf and decodeByte, into bytes written to the shared
 * out field. decode writes to the stream given at construction, while the decodeTo methods replace
 * out with a file stream they close. run wraps decode for the thread made by start and reports a
 * name and status to an optional notifier.
 */
package com.norlabex.common.util;

import com.norlabex.common.util.logging.ShipsLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Decoder for UUEncoded text.
 */
public class UUDecoder implements Runnable {
    /** Reader to read from. */
    private BufferedReader in = null;
    /** Stream to send to. */
    private OutputStream out = null;
    /** Object to be notified when a thread-based decode is completed. */
    private UUNotifier notifier = null;

    /** Read from in, send to out. */
    public UUDecoder(InputStream in, OutputStream out) {
        // InputStreamReader here uses the platform default charset; the data lines themselves only
        // need characters 32 to 96.
        this.in = new BufferedReader(new InputStreamReader(in));
        this.out = out;
        this.notifier = null;
    }

    /** Asynchronous readers. */
    public UUDecoder(InputStream in, OutputStream out, UUNotifier notifier) {
        this(in, out);
        this.notifier = notifier;
    }

    public UUDecoder(Reader in, OutputStream out) {
        this.in = new BufferedReader(in);
        this.out = out;
        this.notifier = null;
    }

    public UUDecoder(Reader in, OutputStream out, UUNotifier notifier) {
        this(in, out);
        this.notifier = notifier;
    }

    /** This method is invoked when a thread created with this UUDecoder starts. */
    @Override
    public void run() {
        // filename stays null whenever decode throws, even after the begin line was read, so a
        // notifier only sees a name together with OKAY.
        String filename = null;
        int status = UUException.OKAY;
        try {
            filename = decode();
        } catch (UUException uue) {
            status = uue.getStatus();
        } catch (IOException ioe) {
            // An IOException that escapes decode, for example from flushing out, is reported as
            // IOEXCEPTION.
            status = UUException.IOEXCEPTION;
        }
        if (notifier != null) {
            notifier.completed(filename, status);
        }
    }

    public void start() {
        // Each call makes a new thread over the same reader and output, so two calls make two
        // threads share one input.
        Thread thread = new Thread(this);
        thread.start();
    }

    public String decodeToFile() throws IOException, FileNotFoundException, UUException {
        return decodeToFile(null);
    }

    public String decodeToFile(String path) throws IOException, FileNotFoundException, UUException {
        String filename = decodeBegin();
        // The header name passes resolveInFolder before the file is opened; out is replaced, so
        // the stream given to the constructor is not written here.
        out = new FileOutputStream(resolveInFolder(path, filename));
        try {
            decodeInOut();
            out.flush();
        } finally {
            out.close();
        }
        return filename;
    }

    /** Resolves the given name against the folder, keeping the result inside that folder. */
    private static File resolveInFolder(String path, String filename) throws IOException,
            UUException {
        // With a null path the base is the canonical current directory, and new File(null, name)
        // resolves the name against it.
        File base = new File(path == null ? "" : path).getCanonicalFile();
        File target = new File(path, filename);
        File resolved = target.getCanonicalFile();
        // Path.startsWith compares whole name elements, so with base /data/out a name resolving to
        // /data/outer/x is rejected, as is one resolving to the folder itself such as ".".
        if (resolved.equals(base) || !resolved.toPath().startsWith(base.toPath())) {
            throw new UUException("Malformed begin line", UUException.MALFORMED_BEGIN_LINE);
        }
        return target;
    }

    public void decodeToNewFile(String filename) throws IOException, FileNotFoundException,
            UUException {
        decodeToNewFile(null, filename);
    }

    public void decodeToNewFile(String pathname, String filename) throws IOException,
            FileNotFoundException, UUException {
        decodeBegin();
        // The file name comes from the caller; the name in the begin line is read but not used.
        out = new FileOutputStream(new File(pathname, filename));
        try {
            decodeInOut();
            out.flush();
        } finally {
            out.close();
        }
    }

    public String decode() throws IOException, UUException {
        String filename = decodeBegin();
        decodeInOut();
        return filename;
    }

    public String decodeBegin() throws UUException {
        String instring = null; // Temporary String holder
        String filename = "file"; // The name of the file being decoded
        StringTokenizer st = null; // To parse the begin line
        String token = null; // Holds each successive token

        try {
            // Skips blank and whitespace-only lines before the header; end of input here means
            // there is no begin line.
            do {
                instring = in.readLine();
                if (instring == null) {
                    throw new UUException("No begin line", UUException.NO_BEGIN_LINE);
                }
                instring = instring.trim();
            } while (instring.equals(""));
        } catch (IOException ioe) {
            throw new UUException("I/O error reading begin line", UUException.IOEXCEPTION);
        }
        st = new StringTokenizer(instring);
        // Throw out first token of first nonblank line (begin)
        try {
            // Only the first non-blank line is examined; if its first token is not begin, decoding
            // stops rather than searching further.
            token = st.nextToken();
        } catch (NoSuchElementException nsee) {
            throw new UUException("No begin line", UUException.NO_BEGIN_LINE);
        }
        if (!token.equals("begin")) {
            throw new UUException("No begin line", UUException.NO_BEGIN_LINE);
        }
        // Throw out mode
        try {
            // The mode, such as 600, must be present but is discarded.
            token = st.nextToken();
        } catch (NoSuchElementException nsee) {
            throw new UUException("Malformed begin line", UUException.MALFORMED_BEGIN_LINE);
        }
        try {
            // The third token is the file name and later tokens are ignored, so a name with spaces
            // is cut at the first space.
            token = st.nextToken();
        } catch (NoSuchElementException nsee) {
            throw new UUException("Malformed begin line", UUException.MALFORMED_BEGIN_LINE);
        }
        if (token != null) {
            filename = token;
        }
        return filename;
    }

    private void decodeInOut() throws IOException, UUException {
        int amount = 0; // Number of bytes being placed into outbuf
        byte[] inbuf = null; // Input buffer (read in line)
        // 45 bytes is what a length character of M carries (77 - 32 = 45).
        byte[] outbuf = new byte[45];
        // String representation of the bytes being decoded
        String instring = null;

        try {
            while ((instring = in.readLine()) != null) {
                if (instring.length() == 0) {
                    continue;
                }
                // The end marker must match exactly and is not trimmed, so "end " with a trailing
                // space is treated as a data line.
                if (instring.equals("end")) {
                    break;
                }
                // The first character gives the byte count; for example '/' (47) gives 15 bytes,
                // carried by 5 groups of 4 characters after it.
                amount = decodeByte((byte) instring.charAt(0));
                inbuf = instring.substring(1).getBytes();

                decodeBuf(inbuf, outbuf, amount);
                // Only amount bytes are written, dropping any padding the last 3-byte group
                // filled.
                out.write(outbuf, 0, amount);
                out.flush();
            }
        } catch (IOException ioe) {
            // A read error is logged, not thrown; instring is then not "end", so it surfaces as
            // NO_END_FOUND below.
            ShipsLog.out.asError(ioe);
        }
        out.flush();
        // Running out of input before the end line ends in NO_END_FOUND, after the bytes decoded
        // so far have already been written.
        if (instring != null && instring.equals("end")) {
            return;
        }
        throw new UUException("End of file not reached", UUException.NO_END_FOUND);
    }

    /** Helper method for the other decode methods. */
    private void decodeBuf(byte[] inbuf, byte[] outbuf, int amount) throws UUException {
        int inPos = 0; // Position in inbuf
        int outPos = 0; // Position in outbuf

        try {
            // Each group of four 6-bit values becomes three bytes, and the loop runs
            // ceil(amount/3) groups, so amount 15 uses 20 characters.
            for (; outPos < amount; outPos += 3) {
                byte i0 = decodeByte(inbuf[inPos++]);
                byte i1 = decodeByte(inbuf[inPos++]);
                byte i2 = decodeByte(inbuf[inPos++]);
                byte i3 = decodeByte(inbuf[inPos++]);
                outbuf[outPos + 0] = i0;
                outbuf[outPos + 1] = i1;
                // Byte one is i0's six bits then i1's top two; for example i0 = 1 and i1 = 18 give
                // 4 | 1 = 5. Byte two is i1's low four then i2's top four, and byte three is i2's
                // low two then all six of i3.
                outbuf[outPos + 0] <<= 2;
                outbuf[outPos + 0] |= (outbuf[outPos + 1] >> 4) & 0x03;
                outbuf[outPos + 1] <<= 4;
                outbuf[outPos + 2] = i2;
                outbuf[outPos + 1] |= (outbuf[outPos + 2] >> 2) & 0x0F;
                outbuf[outPos + 2] <<= 6;
                outbuf[outPos + 2] |= (0x3F & i3);
            }
        } catch (ArrayIndexOutOfBoundsException ai) {
            // A line shorter than its count implies runs off the end of inbuf and is reported as
            // PREMATURE_END_OF_LINE.
            throw new UUException("Premature end of line", UUException.PREMATURE_END_OF_LINE);
        }
    }

    /** Helper method, decodes individual bytes. */
    private byte decodeByte(byte b) throws UUException {
        // Only 32 to 96 are accepted; 96 (backtick) maps to 0, the same as a space, and every
        // other character maps to itself minus 32, giving 0 to 63.
        if (b < 32 || b > 96) {
            throw new UUException("Invalid character read " + b, UUException.INVALID_CHAR);
        }
        if (b == 96) {
            return 0;
        }
        return (byte) (b - 32);
    }
}
