/*
 * Scopes a main screen process's form reference to the process itself. The reference is left
 * unscoped when it is unnamed or named "GTForm".
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FormReference;
import com.norlabex.common.bpd.base.MainScreenProcess;

public class MainScreenProcessInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException
    {
        MainScreenProcess obj = (MainScreenProcess) definition;
        FormReference formReference = obj.getFormReference();
        if (nonNullReference(formReference)) {
            if (!formReference.getName().equals("GTForm"))
                formReference.setScopingType(obj);
        }
    }
}
