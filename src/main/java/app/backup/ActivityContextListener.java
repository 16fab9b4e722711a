package app.backup;

import contextaware.ContextReadyListener;

public final class ActivityContextListener
        implements ContextReadyListener  {

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the context is ready; inject() itself ignores repeat calls.
     */
    @Override public final void onContextReady() {
        activity.inject();
    }

}
