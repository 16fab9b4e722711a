/*
 * Adapts a Kotlin one-argument function into a Java Predicate for stream filtering. The wrapped
 * function must return a non-null Boolean for every tested object.
 */
package app.ui.shop;

import app.ui.actions.UiStateHandler;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {

    public final Function1<Object, Object> predicateFunction;

    public FunctionPredicate(UiStateHandler predicateFunction) {
        this.predicateFunction = (Function1) predicateFunction;
    }

    @Override
    public boolean test(Object target) {
        Function1<Object, Object> predicate = predicateFunction;
        // A null result or a non-Boolean result fails here, at test time, with an exception.
        Boolean result = (Boolean) predicate.invoke(target);
        return result.booleanValue();
    }
}
