/*
 * Empty marker interface that the generated component is cast to in BaseActivity.inject.
 */
package app.ui.callbacks;

public interface CallbackScreenInjector {
}
