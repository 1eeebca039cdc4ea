/*
 * Converts transportables to and from a byte array. The array starts with a header of a big-endian
 * short transport code and a short record count, then holds each record as its own write produces
 * it. Readers rebuild records by passing that single code to TransportableFactory and calling read
 * on each, so every record in a batch is treated as the first element's type.
 */
package com.norlabex.common.client.grasp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class TransportableArray {
    public static final byte[] toByteArray(Transportable[] transports) throws IOException {
        // An empty array yields null rather than a header with a count of 0.
        if (transports.length == 0) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        // Only the first element's code is written, so a mixed array would be read back entirely
        // as that type.
        dos.writeShort(transports[0].code());
        dos.writeShort(transports.length);
        for (int i = 0; i < transports.length; i++) {
            transports[i].write(dos);
        }

        return bos.toByteArray();
    }

    public static final byte[] toByteArray(List<Transportable> transportsList) throws IOException {
        byte[] result = null;
        if (transportsList != null) {
            // The cast wraps: a list of 40000 gives -25536, which fails the count > 0 test, so
            // null is returned just as for a null or empty list.
            short count = (short) transportsList.size();
            if (count > 0) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(bos);
                Transportable transportable = transportsList.get(0);
                dos.writeShort(transportable.code());
                dos.writeShort(count);
                for (int i = 0; i < count; i++) {
                    transportsList.get(i).write(dos);
                }
                result = bos.toByteArray();
            }
        }
        return result;
    }

    public static final byte[] toByteArray(Transportable transport) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        dos.writeShort(transport.code());
        dos.writeShort(1);
        transport.write(dos);

        return bos.toByteArray();
    }

    public static final Transportable firstInByteArray(byte[] bytes) throws IOException {
        DataInputStream is = new DataInputStream(new ByteArrayInputStream(bytes));
        short transportCode = is.readShort();
        short count = is.readShort();
        // Only the first record is read, and any records after it are left unread in the stream.
        if (count > 0) {
            Transportable t = TransportableFactory.newTransportable(transportCode);
            t.read(is);
            return t;
        }
        return null;
    }

    public static final Transportable[] fromByteArray(byte[] bytes) throws IOException {
        DataInputStream is = new DataInputStream(new ByteArrayInputStream(bytes));
        short transportCode = is.readShort();
        short count = is.readShort();

        Transportable[] transports = TransportableFactory.newTransportableArray(transportCode, count);
        // A count of zero or less skips the loop, so no record is read.
        for (int i = 0; i < count; i++) {
            transports[i] = TransportableFactory.newTransportable(transportCode);
            transports[i].read(is);
        }
        return transports;
    }
}
