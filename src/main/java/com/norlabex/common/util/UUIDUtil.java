package com.norlabex.common.util;

import FESI.Data.ESString;

import java.util.UUID;

public class UUIDUtil {
    private final static String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private final static int RADIX = characters.length();

    /**
     * 62^11 is about 5.2e19, above the roughly 1.8e19 values of a long, while 62^10 is not, so 11
     * digits always fit one half.
     */
    private final static int N_CHAR = 11;

    /**
     * Return an EScript UUID
     * 
     * @return the encoded UUID value
     */
    public static ESString createUUID() {
        return new ESString(encodeUUID(UUID.randomUUID()));
    }

    /**
     * Encode the UUID using the alphanumeric characters in alpha order.
     * The encoded id will be 22 characters long, 11 for each of the two 64 bit halves.
     * 
     * @param uuid
     *            the UUID to encode
     * @return the encoded UUID value
     */
    protected static String encodeUUID(UUID uuid) {
        StringBuilder sb = new StringBuilder();
        toBase(sb, uuid.getMostSignificantBits(), RADIX);
        toBase(sb, uuid.getLeastSignificantBits(), RADIX);
        String string = sb.toString();
        return string;
    }

    /**
     * Emits least significant digit first. Java's % keeps the dividend's sign, so Math.abs turns a
     * negative remainder into an index 0..61.
     */
    private static void toBase(StringBuilder sb, long value, int base) {
        long v = value;

        for (int i = 0; i < N_CHAR; i++) {
            int mod = (int) Math.abs(v % base);
            sb.append(characters.charAt(mod));
            v /= base;
        }
    }

}
