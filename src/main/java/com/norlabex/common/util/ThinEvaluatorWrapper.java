/*
 * Evaluator whose createAppendable hands buffer creation to AppendableFactory, passing the
 * caller's size estimates through unchanged.
 */
package com.norlabex.common.util;

import FESI.Interpreter.Evaluator;
import FESI.Util.IAppendable;

/**
 * Extends the FESI Evaluator, overriding createAppendable to use the AppendableFactory.
 */
public class ThinEvaluatorWrapper extends Evaluator {

    private static final long serialVersionUID = 1372092517528018880L;

    public ThinEvaluatorWrapper() {
        super();
    }

    public ThinEvaluatorWrapper(boolean useRepresentationOptimisation) {
        super(useRepresentationOptimisation);
    }

    public IAppendable createAppendable(int estimatedNumberOfAppends, int estimatedNumberOfCharacters) {
        // The factory is fetched on first use and reused by later calls.
        if (appendableFactory == null)
            appendableFactory = AppendableFactory.getFactory();
        return appendableFactory.create(estimatedNumberOfAppends, estimatedNumberOfCharacters);
    }
}
