/*
 * Marks a JavaScript function definition as not yet parsed, so its script is treated as unparsed
 * after initialisation; nothing else is changed.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.JavascriptFunction;

public class JavascriptFunctionInitialiser extends Initialiser {

    public JavascriptFunctionInitialiser()
    {
        super();
    }

    public void initialise(Object definition) throws InitialisationException
    {
        JavascriptFunction jsf = (JavascriptFunction) definition;
        // ensure that unparsed scripts are stored as such
        jsf.setIsParsed(false);
    }
}
