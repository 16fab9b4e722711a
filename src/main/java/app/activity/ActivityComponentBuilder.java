/*
 * Builds the activity-level injection component for Hilt. activity() stores the activity after
 * rejecting null, and build() creates an ActivityComponentImpl from the application component and
 * activity module given to the constructor.
 */
package app.activity;

import android.app.Activity;

import app.backup.ActivityComponentImpl;
import app.backup.ActivityModule;
import app.backup.AppComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent applicationComponent;

    public final ActivityModule activityModule;

    public Activity activity;

    public ActivityComponentBuilder(AppComponent applicationComponent, ActivityModule activityModule) {
        this.applicationComponent = applicationComponent;
        this.activityModule = activityModule;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws unless activity() was called first, so that call must come before build().
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(applicationComponent, activityModule);
    }
}
