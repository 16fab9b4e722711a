/*
 * Runs the activity's inject method once the activity's context becomes available.
 * InjectableActivity registers one of these listeners in its constructor.
 */
package app.backup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener
        implements OnContextAvailableListener  {

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override public final void onContextAvailable(Context context) {
        activity.inject();
    }

}
