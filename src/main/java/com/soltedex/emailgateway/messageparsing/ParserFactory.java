/*
 * Hands out EmailMessageContentParser instances through a single process-wide factory that
 * setDefault can replace, so getDefault callers pick up a substituted subclass.
 */
package com.soltedex.emailgateway.messageparsing;

import javax.mail.Message;

/**
 * Factory for EmailMessageContentParser instances.
 */
public class ParserFactory {
    private static ParserFactory factoryInstance;//null at start

    /**
     * Each call builds a new parser; nothing is cached.
     */
    public EmailMessageContentParser getEmailMessageContentParser(Message message, boolean isPlainTextOnly, String uid, String gatewayId) {
        return new EmailMessageContentParser(message, isPlainTextOnly, uid, gatewayId);
    }

    public static ParserFactory getDefault() {
        return getDefaultFactoryImpl();
    }

    public static void setDefault(ParserFactory aDefault) {
        ParserFactory.factoryInstance = aDefault;
    }

    /**
     * Creates the default lazily on first use; synchronized so racing first calls share one
     * instance.
     */
    private synchronized static ParserFactory getDefaultFactoryImpl() {
        if (null == factoryInstance) {
            factoryInstance = new ParserFactory();
        }
        return factoryInstance;
    }

}
