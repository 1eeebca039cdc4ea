package com.norlabex.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * The StreamCopier class is a simple runnable which will copy one stream to
 * another. The run method operates on either an InputReader/OutputStream or an
 * InputStream/OutputStream combination. The input reader can operate on Charset
 * encoded streams by converting the InputStream to an InputReader if required.
 * 
 */
public class StreamCopier implements Runnable {

    /**
     * Block size per read, counted in bytes or chars depending on the copy mode.
     */
    private static final int bufsize = 4096;

    private InputStream inStream = null;
    private OutputStream outStream = null;
    private Reader inReader = null;
    private Writer outWriter = null;

    private StreamCopierNotifier notifier = null;

    /**
     * The constructor fixes the copy mode, and copy() uses it to choose byte or character copying.
     * UNKNOWN makes copy() do nothing.
     */
    private static final int UNKNOWN = 0;
    private static final int STREAM_TO_STREAM = 1;
    private static final int STREAM_TO_WRITER = 2;
    private static final int READER_TO_STREAM = 3;
    private static final int READER_TO_WRITER = 4;

    private int type = UNKNOWN;

    /**
     * Construct the stream copier from a clear input stream to output stream
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The outputstream to write to
     */
    public StreamCopier(InputStream in, OutputStream out) {
        this.inStream = in;
        this.outStream = out;
        this.inReader = null;
        this.outWriter = null;
        this.notifier = null;
        this.type = STREAM_TO_STREAM;
    }

    /**
     * Construct the stream copier from a clear input stream to output stream
     * and attach the notification object
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The outputstream to write to
     * @param notifier
     *            The notification object
     */
    public StreamCopier(InputStream in, OutputStream out, StreamCopierNotifier notifier) {
        // The delegated constructor clears the notifier, so it must be assigned after the
        // this(...) call.
        this(in, out);
        this.notifier = notifier;
    }

    /**
     * Construct the stream copier from a encoded input reader to the output
     * stream
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The outputstream to write to
     */
    public StreamCopier(Reader in, OutputStream out) {
        this.inStream = null;
        this.outStream = out;
        this.inReader = in;
        try {
            // Text written to the OutputStream is encoded as UTF-8. The platform default is used
            // only if the runtime lacks UTF-8.
            this.outWriter = new OutputStreamWriter(out, "UTF-8");
        } catch (UnsupportedEncodingException uee) {
            this.outWriter = new OutputStreamWriter(out);
        }
        this.notifier = null;
        this.type = READER_TO_STREAM;
    }

    /**
     * Construct the stream copier from a encoded input reader to the output
     * stream and attach the notification object
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The outputstream to write to
     * @param notifier
     *            The notification object
     */
    public StreamCopier(Reader in, OutputStream out, StreamCopierNotifier notifier) {
        this(in, out);
        this.notifier = notifier;
    }

    /**
     * Construct the stream copier from a clear input stream to encoded output
     * writer
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The writer to write to
     */
    public StreamCopier(InputStream in, Writer out) {
        this.inStream = in;
        this.outStream = null;
        try {
            // Input bytes are likewise decoded as UTF-8, falling back to the platform default only
            // when UTF-8 is unavailable.
            this.inReader = new InputStreamReader(in, "UTF-8");
        } catch (UnsupportedEncodingException uee) {
            this.inReader = new InputStreamReader(in);
        }
        this.outWriter = out;
        this.notifier = null;
        this.type = STREAM_TO_WRITER;
    }

    /**
     * Construct the stream copier from a clear input stream to encoded output
     * writer and attach the notification object
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The writer to write to
     * @param notifier
     *            The notification object
     */
    public StreamCopier(InputStream in, Writer out, StreamCopierNotifier notifier) {
        this(in, out);
        this.notifier = notifier;
    }

    /**
     * Construct the stream copier from a encoded input reader to the encoded
     * output writer
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The writer to write to
     */
    public StreamCopier(Reader in, Writer out) {
        this.inStream = null;
        this.outStream = null;
        this.inReader = in;
        this.outWriter = out;
        this.notifier = null;
        this.type = READER_TO_WRITER;
    }

    /**
     * Construct the stream copier from an encoded input reader to the encoded
     * output writer and attach the notification object
     * 
     * @param in
     *            The input to read from
     * @param out
     *            The writer to write to
     * @param notifier
     *            The notification object
     */
    public StreamCopier(Reader in, Writer out, StreamCopierNotifier notifier) {
        this(in, out);
        this.notifier = notifier;
    }

    /**
     * The run method will copy the streams, on completion it will notify via
     * the notifier. A failed copy does not complete: the notifier is not
     * called and the error ends the thread.
     */
    public void run() {
        try {
            copy();
        } catch (IOException ioe) {
            throw new UncheckedIOException(ioe);
        }
        if (notifier != null) {
            notifier.completed();
        }
    }

    /**
     * The start method will kick off the copy via a new thread.
     */
    public void start() {
        // This returns at once; the caller learns that the copy has finished only through the
        // notifier.
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * copy from the input only, use when you want to do this synchronously
     * 
     * @throws IOException
     *             if reading or writing fails; what was written is flushed first
     */
    public void copy() throws IOException {
        // STREAM_TO_WRITER and READER_TO_STREAM both take the character path, using the reader or
        // writer the constructor built.
        switch (type) {
            case STREAM_TO_STREAM:
                streamCopy();
                break;
            case STREAM_TO_WRITER:
                readerToWriterCopy();
                break;
            case READER_TO_STREAM:
                readerToWriterCopy();
                break;
            case READER_TO_WRITER:
                readerToWriterCopy();
                break;
        }
    }

    /**
     * Method for data copy
     */
    private void streamCopy() throws IOException {
        int amount = 0;
        byte[] buf = new byte[bufsize];

        try {
            // The loop ends only when read returns -1; a zero-length read simply repeats.
            while (amount != -1) {
                amount = inStream.read(buf);
                if (amount > 0) {
                    outStream.write(buf, 0, amount);
                }
                // Each block is flushed so the receiver sees data as it arrives, not only at the
                // end.
                outStream.flush();
            }
        } catch (IOException ie) {
            // On a read or write error the copy stops and what was written is flushed. A failing
            // flush is only printed, neither side is closed here, and the error goes to the caller.
            try {
                outStream.flush();
            } catch (IOException ioe) {
                System.out.println(ioe);
            }
            throw ie;
        }
    }

    /**
     * Method for data copy
     */
    private void readerToWriterCopy() throws IOException {
        int amount = 0;
        char[] buf = new char[bufsize];

        try {
            while (amount != -1) {
                amount = inReader.read(buf);
                if (amount > 0) {
                    outWriter.write(buf, 0, amount);
                }
                outWriter.flush();
            }
        } catch (IOException ie) {
            try {
                outWriter.flush();
            } catch (IOException ioe) {
                System.out.println(ioe);
            }
            throw ie;
        }
    }
}
