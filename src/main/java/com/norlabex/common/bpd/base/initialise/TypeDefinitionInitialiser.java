package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.util.logging.ShipsLog;

public class TypeDefinitionInitialiser extends Initialiser {

    public TypeDefinitionInitialiser() {
        super();
    }

    public void initialise(Object definition) throws InitialisationException {
        // Cast to a TypeDefinition
        TypeDefinition obj = (TypeDefinition) definition;
        // Allocate a constructor index to it
        obj.setConstructorIndex(Locator.getInstance().allocateTypeId());
        // Set the timestamp for this entity
        obj.setTimestamp(System.currentTimeMillis());
        // Only a NullPointerException from building the address is caught and logged as a warning,
        // so the constructor index and timestamp already set are kept.
        try {
            // Also set the logical url expected by this entity
            obj.setLogicalUrl(Locator.getTypeDefinitionAddress(obj));
        } catch (NullPointerException npe) {
            ShipsLog.out.asWarning("TDI", definition, "Failed to setLogicalUrl for [{0}]");
        }
    }

}
