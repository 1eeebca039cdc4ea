/*
 * Supplies the UUID text that EmailMessageAttachment puts into stored file names.
 */
package com.soltedex.emailgateway.messageparsing;

public interface UUIDGenerator {

    abstract String generateUUID();

}
