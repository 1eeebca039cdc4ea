/*
 * Process-wide holder of one IThreadRestrictor. getInstance lazily creates a ThreadRestrictorImpl
 * unless setInstance installed another, and the static calls delegate to it, so each
 * beginRestriction needs a matching endRestriction.
 */
package com.norlabex.common.util;

public class ThreadRestrictor {

    public static IThreadRestrictor theInstance;

    public static synchronized void setInstance(IThreadRestrictor instance) {
        theInstance = instance;
    }

    public static synchronized IThreadRestrictor getInstance() {
        if (theInstance == null) {
            theInstance = new ThreadRestrictorImpl();
        }
        return theInstance;
    }

    public static void beginRestriction() {
        ThreadRestrictor.getInstance().beginRestriction();
    }

    public static void endRestriction() {
        ThreadRestrictor.getInstance().endRestriction();
    }

}
