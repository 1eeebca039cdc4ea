package com.norlabex.common.comms;

/**
 * Interface which lists the different events that might occur in to a Referenceable object
 * evaluator.
 */
public interface IReferenceableChanges {
        /**
         * The codes are not grouped by kind; REFERENCEABLE_ADDED is 6. Keep every code unique.
         */
        int REFERENCEABLE_CHANGED = 0;
        int REFERENCEABLE_DELETED = 1;
        int PACKAGE_ADDED = 2;
        int PACKAGE_DELETED = 3;
        int PACKAGE_RENAMED = 4;
        int PACKAGE_ENTRY_RENAMED = 5;
        int REFERENCEABLE_ADDED = 6;
}
