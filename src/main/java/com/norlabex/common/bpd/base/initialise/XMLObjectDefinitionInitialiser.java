/*
 * Derives an unprefixed base type name for XML schema types and stores it on the type. For simple
 * types the name comes from the restriction. For complex types it comes from the simple-content
 * extension and then the complex-content extension. Any other kind of definition is left
 * unchanged.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.XMLObjectDefinition;
import com.norlabex.common.bpd.base.XScomplexType;
import com.norlabex.common.bpd.base.XSsimpleType;

public class XMLObjectDefinitionInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException {

        XMLObjectDefinition obj = (XMLObjectDefinition)definition;

        if (obj instanceof XSsimpleType) {

            initializeType((XSsimpleType)obj);

        } else if (obj instanceof XScomplexType) {

            initializeType((XScomplexType)obj);
        }
    }

    /*
     * This method sets the *base* field; that is the name of the base type,
     * without its namespace prefix
     */
    private void initializeType(XSsimpleType obj) {

        String base = null;

        if (obj.getRestriction() != null) {
            base = obj.getRestriction().getBase();

            if (base != null) {
                // A built-in "xs:" base such as "xs:string" becomes null, and any other prefix is
                // dropped, so "myns:Value" becomes "Value". A name with no colon stays as it is,
                // and so does a name with a leading colon such as ":Value", because indexOf
                // returns 0.
                if (base.startsWith("xs:")) {
                    base = null;
                } else if (base.indexOf(":") > 0) {
                    base = base.substring(base.indexOf(":") + 1); //ignore the prefix; e.g., myns:Value->Value
                }
            }

            // setBase runs only when a restriction exists. Without one, whatever base the type
            // already held is kept.
            obj.setBase(base);
        }
    }

    private void initializeType(XScomplexType obj) {

        String base = null;

        if (obj.getSimpleContent() != null && obj.getSimpleContent().getExtension() != null) {
            base = obj.getSimpleContent().getExtension().getBase();

            if (base != null) {
                if (base.startsWith("xs:")) {
                    base = null;
                } else if (base.indexOf(":") > 0) {
                    base = base.substring(base.indexOf(":") + 1);
                }
            }

            obj.setBase(base);
        }

        // If both content kinds carry an extension, this second setBase overwrites the first, so
        // the complex-content base wins.
        if (obj.getComplexContent() != null && obj.getComplexContent().getExtension() != null) {
            base = obj.getComplexContent().getExtension().getBase();

            if (base != null) {
                if (base.startsWith("xs:")) {
                    base = null;
                } else if (base.indexOf(":") > 0) {
                    base = base.substring(base.indexOf(":") + 1);
                }
            }

            obj.setBase(base);
        }
    }

}
