/*
 * Checked exception that the initialisers throw when a definition cannot be set up; it carries
 * only a message.
 */
package com.norlabex.common.bpd.base.initialise;

public class InitialisationException extends Exception {

    private static final long serialVersionUID = -5011264618005474338L;

    public InitialisationException(String msg)
    {
        super(msg);
    }
}
