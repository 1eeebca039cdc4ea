package com.norlabex.common.client.json;

import java.io.IOException;

/**
 * An object that writes itself as JavaScript Object Notation (JSON).
 */
public interface JSONable {

    /**
     * Writes this object as JSON.<P>
     * @param out where the text goes.
     * @param pretty true to put each field on a line of its own.
     */
    void toJson(Appendable out, boolean pretty) throws IOException;
}
