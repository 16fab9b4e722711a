package app.ui.shop;

import app.ui.actions.UiStateHandler;

import functions.Function1Action;

import java.util.function.Predicate;

/**
 * Adapts a function that returns Boolean into a Predicate.
 */
public final class FunctionPredicate implements Predicate {

    public final Function1Action<Object, Boolean> predicateFunction;

    public FunctionPredicate(UiStateHandler predicateFunction) {
        this.predicateFunction = predicateFunction;
    }

    @Override
    public boolean test(Object target) {
        Function1Action<Object, Boolean> predicate = predicateFunction;
        Boolean result = (Boolean) predicate.invoke(target);
        // A null result from the function throws when it is unboxed.
        return result.booleanValue();
    }
}
