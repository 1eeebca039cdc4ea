/*
 * Builds a copy of a Platform by passing its flags, descriptive strings and match patterns through
 * the inherited setters. The mother family reference is rebuilt rather than shared: a new
 * PlatformReference gets the name, and when the referenced platform is present it is wrapped in a
 * new PlatformVO, so the parent chain is copied recursively.
 */
package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformReference;

public class PlatformVO extends Platform {
	
	private static final long serialVersionUID = -9217814394805650173L;

	/** Constructor - does a safe-copy of the platform */
    public PlatformVO(Platform platform) {
        setName(platform.getName());
        setNameHash(platform.getNameHash());
        setAllowsClientRules(platform.getAllowsClientRules());
        setAllowsValidation(platform.getAllowsValidation());
        setAppComment(platform.getAppComment());
        setAppProduct(platform.getAppProduct());
        setBasicFamily(platform.getBasicFamily());
        setContains(platform.getContains());
        setContainsStr(platform.getContainsStr());
        setHttpContentType(platform.getHttpContentType());
        setIdentificationPolicy(platform.getIdentificationPolicy());
        setMatchRE(platform.getMatchRE());
        setNotMatchRE(platform.getNotMatchRE());
        // With no mother family, setMotherFamily is not called at all here.
        if (platform.getMotherFamily() != null) {
        	PlatformReference motherFamilyReference = new PlatformReference();
        	motherFamilyReference.setName(platform.
        			getMotherFamily().getName());
        	// A reference whose platform is null keeps only its name; the recursion stops at the
        	// first such link or at a platform with no mother family.
        	if (platform.getMotherFamily().getPlatform() != null) {
        		motherFamilyReference.setObject(new PlatformVO(platform.
        				getMotherFamily().getPlatform()));
        	}
        	setMotherFamily(motherFamilyReference);
        }
        setUsesRepresentations(platform.getUsesRepresentations());
        setResponsibleForCompleteForm(platform.getResponsibleForCompleteForm());
        setCssCapable(platform.getCssCapable());
	}
	  
}
