/*
 * Compares this system's supported capabilities with those of an external system, once, in the
 * constructor. The constructor splits them into three lists. The shared list holds capabilities
 * supported by both. The disabled list holds those only this side has. The external-only list
 * holds those only the other side has. Any external-only entry clears the shared list entirely.
 * All matching uses the elements' equals.
 */
package com.norlabex.common.capabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelCapabilityManager {

    /**
     * These fields start as the shared immutable empty list, so code must replace them with new
     * lists, never add to them. An input that is null or empty leaves them empty.
     */
    private List<ModelCapability> capabilities = Collections.EMPTY_LIST;
    private List<ModelCapability> disabledCapabilities = Collections.EMPTY_LIST;
    private List<ModelCapability> externalSystemOnlyCapabilities = Collections.EMPTY_LIST;

    public ModelCapabilityManager(List<ModelCapability> supportedCapabilities, List<ModelCapability> supportedExternalCapabilities)
    {
        if (supportedCapabilities != null)
        {
            determineSupportedAndUnsupportedCapabilities(supportedCapabilities, supportedExternalCapabilities);
        }
        else if (supportedExternalCapabilities != null && supportedExternalCapabilities.size() > 0)
        {
            externalSystemOnlyCapabilities = new ArrayList();
            externalSystemOnlyCapabilities.addAll(supportedExternalCapabilities);
        }
    }

    private void determineSupportedAndUnsupportedCapabilities(List<ModelCapability> supportedCapabilities, List<ModelCapability> supportedExternalCapabilities) {

        capabilities = new ArrayList(supportedCapabilities);

        if (supportedExternalCapabilities != null) {
            // retainAll keeps only entries equal to some external entry and returns true if it
            // removed any. Example: supported [A,B,C] and external [A,B] give [A,B] and true, so
            // disabled becomes [C].
            boolean systemHasExtraCapabilities = capabilities.retainAll(supportedExternalCapabilities);

            if (systemHasExtraCapabilities)
            {
                determineDisabledCapabilities(supportedCapabilities, supportedExternalCapabilities);
            }

            determineExternalSystemOnlyCapabilities(supportedCapabilities, supportedExternalCapabilities);

            // Example: supported [A] and external [A,D] give external-only [D], so the shared list
            // is cleared and supportsCapability(A) returns false.
            if (isToolboxIncompatibleWithExternalSystem()) disableToolboxCapabilities();

        } else {
            // With no external list, the shared list keeps every supported entry, and the disabled
            // list also holds all of them.
            disabledCapabilities = new ArrayList(supportedCapabilities);
        }
    }

    private boolean isToolboxIncompatibleWithExternalSystem() {
        return externalSystemOnlyCapabilities.size() > 0;
    }

    private void disableToolboxCapabilities() {
        capabilities = Collections.EMPTY_LIST;
    }

    private void determineExternalSystemOnlyCapabilities(List<ModelCapability> supportedCapabilities, List<ModelCapability> supportedExternalCapabilities) {
        externalSystemOnlyCapabilities = new ArrayList(supportedExternalCapabilities);
        externalSystemOnlyCapabilities.removeAll(supportedCapabilities);
    }

    private void determineDisabledCapabilities(List<ModelCapability> supportedCapabilities, List<ModelCapability> supportedExternalCapabilities) {
        disabledCapabilities = new ArrayList(supportedCapabilities);
        disabledCapabilities.removeAll(supportedExternalCapabilities);
    }

    public boolean supportsCapability(ModelCapability capability)
    {
        return capabilities.contains(capability);
    }

    public boolean areSystemsCompatible()
    {
        // Both conditions must hold: the other side needs nothing this side lacks, and at least
        // one capability is shared.
        return externalSystemOnlyCapabilities.size() == 0 && capabilities.size() > 0;
    }

    public List<ModelCapability> getDisabledSystemCapabilities()
    {
        // These getters return read-only views of the current lists, not copies.
        return Collections.unmodifiableList(disabledCapabilities);
    }

    public List<ModelCapability> getCapabilitiesPresentOnlyInExternalSystem()
    {
        return Collections.unmodifiableList(externalSystemOnlyCapabilities);
    }

    public boolean isSystemMoreCapable()
    {
        return disabledCapabilities.size() > 0 && capabilities.size() > 0;
    }

    public List<ModelCapability> getSupportedCapabilities() {
        return Collections.unmodifiableList(this.capabilities);
    }
}
