/*
 * Makes sure a RuleBookProcess has a rule book reference, creating an empty one when none is set.
 * The reference is then scoped to the process unless its name is "GTRuleBook".
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ProcessDefinition;
import com.norlabex.common.bpd.base.RuleBookProcess;
import com.norlabex.common.bpd.base.RuleBookReference;

public class RuleBookProcessInitialiser extends Initialiser
{

    public void initialise(Object definition) throws InitialisationException
    {
        RuleBookProcess obj = (RuleBookProcess)definition;
        RuleBookReference ruleBookReference = obj.getRuleBookReference();
        if(ruleBookReference == null)
        {
            // A newly created reference is stored on the process and then goes through the same
            // scoping check as an existing one.
            ruleBookReference = new RuleBookReference();
            obj.setRuleBookReference(ruleBookReference);
        }
        initRuleBookReference(obj, ruleBookReference);
    }

    private void initRuleBookReference(ProcessDefinition obj, RuleBookReference ruleBookReference)
    {
        // The name comparison runs only after nonNullReference passes. A reference named
        // "GTRuleBook" is left without a scoping type.
        if(nonNullReference(ruleBookReference) && !ruleBookReference.getName().equals("GTRuleBook"))
            ruleBookReference.setScopingType(obj);
    }
}
