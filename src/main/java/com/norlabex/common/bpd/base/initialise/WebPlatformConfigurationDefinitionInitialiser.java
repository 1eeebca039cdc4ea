/*
 * Sets this web configuration as the scoping type on each of its references, then flags whether
 * its head text holds placeholders. Cookie and meta arrays, and the five single page references
 * and the decoration reference, are each skipped when absent. Each reference goes to its own
 * helper, which calls setScopingType only when nonNullReference accepts it. The layout manager
 * mappings are handled even when the array is null, which then becomes an empty array. The head
 * text check runs last.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.CookieDefinitionReference;
import com.norlabex.common.bpd.base.EndPageDefinitionReference;
import com.norlabex.common.bpd.base.ErrorPageDefinitionReference;
import com.norlabex.common.bpd.base.LayoutManagerMapping;
import com.norlabex.common.bpd.base.LayoutManagerObjectReference;
import com.norlabex.common.bpd.base.MetaDefinitionReference;
import com.norlabex.common.bpd.base.MultiClientConnectFailedPageDefinitionReference;
import com.norlabex.common.bpd.base.MultiClientEndPageDefinitionReference;
import com.norlabex.common.bpd.base.StaleDataPageDefinitionReference;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.base.WebDecorationReference;
import com.norlabex.common.bpd.base.WebPlatformConfigurationDefinition;

import java.util.regex.Pattern;

public class WebPlatformConfigurationDefinitionInitialiser extends Initialiser {

    /**
     * Matches ${...} placeholders. The lazy .*? stops at the first closing brace, so "${a}x${b}"
     * yields two matches rather than one spanning both. Even "${}" matches.
     */
    private static final Pattern pattern = Pattern.compile("\\$\\{(.*?)\\}");


    @Override
    public void initialise(Object definition) throws InitialisationException {
        WebPlatformConfigurationDefinition obj = (WebPlatformConfigurationDefinition)definition;

        CookieDefinitionReference[] cookieRefs = obj.getCookies();
        if (cookieRefs != null) {
            for (int i = 0; i < cookieRefs.length; i++) {
                initialiseCookieDefinitionReference(obj, cookieRefs[i]);
            }
        }

        MetaDefinitionReference[] metaRefs = obj.getMetas();
        if (metaRefs != null) {
            for (int i = 0; i < metaRefs.length; i++) {
                initialiseMetaDefinitionReference(obj, metaRefs[i]);
            }
        }

        ErrorPageDefinitionReference errorPageRef = obj.getErrorPage();
        if (errorPageRef != null) {
            initialiseErrorPageDefinitionReference(obj, errorPageRef);
        }

        EndPageDefinitionReference endPageRef = obj.getEndPage();
        if (endPageRef != null) {
            initialiseEndPageDefinitionReference(obj, endPageRef);
        }

        StaleDataPageDefinitionReference staleDataPageRef = obj.getStaleDataPage();
        if (staleDataPageRef != null) {
            initialiseStaleDataPageDefinitionReference(obj, staleDataPageRef);
        }

        MultiClientEndPageDefinitionReference multiClientEndPageRef = obj.getMultiClientEndPage();
        if (multiClientEndPageRef != null) {
            initialiseMultiClientEndPageDefinitionReference(obj, multiClientEndPageRef);
        }

        MultiClientConnectFailedPageDefinitionReference multiClientConnectFailedPageRef =
            obj.getMultiClientConnectFailedPage();
        if (multiClientConnectFailedPageRef != null) {
            initialiseMultiClientConnectFailedPageDefinitionReference(obj, multiClientConnectFailedPageRef);
        }

        WebDecorationReference webDecorRef = obj.getWebDecoration();
        if (webDecorRef != null) {
            initialiseWebDecorationReference(obj, webDecorRef);
        }
        
        // This call is not guarded by a null check, because the helper itself replaces a null
        // array.
        initialiseLayoutManagerMappings(obj, obj.getLayoutManagerMaps());
        
        initialiseExpandedHeadText(obj);
    }

    private void initialiseLayoutManagerMappings(WebPlatformConfigurationDefinition obj, 
                                                                      LayoutManagerMapping[] layoutManagerMaps) {
        // Storing an empty array means later readers of getLayoutManagerMaps get an array they can
        // iterate even when none were configured. In a non-null array, only each mapping's value
        // is scoped.
        if (layoutManagerMaps == null) {
            obj.setLayoutManagerMaps(new LayoutManagerMapping[] {});
        } else {
            for (LayoutManagerMapping layoutManagerMapping : layoutManagerMaps) {
                LayoutManagerObjectReference value = layoutManagerMapping.getValue();

                if (nonNullReference(value)) {
                    value.setScopingType(obj);
                }
            }
        }
    }

    private void initialiseMultiClientEndPageDefinitionReference(WebPlatformConfigurationDefinition obj,
                                                                 MultiClientEndPageDefinitionReference multiClientEndPageRef) {

        if (nonNullReference(multiClientEndPageRef)) {
            multiClientEndPageRef.setScopingType(obj);
        }
    }

    private void initialiseMultiClientConnectFailedPageDefinitionReference(WebPlatformConfigurationDefinition obj,
                                                                           MultiClientConnectFailedPageDefinitionReference multiClientConnectFailedPageRef) {

        if (nonNullReference(multiClientConnectFailedPageRef)) {
            multiClientConnectFailedPageRef.setScopingType(obj);
        }
    }

    /**
     * These helpers take TypeDefinition, so the configuration is passed as that type. The two
     * multi-client helpers above declare the concrete configuration type, but they act the same
     * way.
     */
    private void initialiseCookieDefinitionReference(TypeDefinition obj, CookieDefinitionReference ref) {
        if (nonNullReference(ref)) {
            ref.setScopingType(obj);
        }
    }

    private void initialiseMetaDefinitionReference(TypeDefinition obj, MetaDefinitionReference ref) {
        if (nonNullReference(ref)) {
            ref.setScopingType(obj);
        }
    }

    private void initialiseErrorPageDefinitionReference(TypeDefinition obj, ErrorPageDefinitionReference ref) {
        if (nonNullReference(ref)) {
            ref.setScopingType(obj);
        }
    }

    private void initialiseEndPageDefinitionReference(TypeDefinition obj, EndPageDefinitionReference ref) {
        if (nonNullReference(ref)) {
            ref.setScopingType(obj);
        }
    }

    private void initialiseStaleDataPageDefinitionReference(TypeDefinition obj, StaleDataPageDefinitionReference ref) {
        if (nonNullReference(ref)) {
            ref.setScopingType(obj);
        }
    }

    private void initialiseWebDecorationReference(TypeDefinition obj, WebDecorationReference ref) {
        if (nonNullReference(ref)) {
            ref.setScopingType(obj);
        }
    }
    
    /**
     * If the head text is null, the flag is left as it was rather than being reset to false.
     */
    private void initialiseExpandedHeadText(WebPlatformConfigurationDefinition obj) {
        if (obj.getHeadText() == null) {
            return;
        }
        
        // A single match is enough. For example, "Hello ${user}" sets true, while "Hello $user"
        // sets false because it has no braces.
        obj.setHasExpandedHeadText(pattern.matcher(obj.getHeadText()).find());
    }
}
