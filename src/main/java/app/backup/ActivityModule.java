/*
 * Serves as the activity-retained component. It keeps the application component and a single
 * lazily created retained lifecycle, and it hands itself and the application component to each new
 * ActivityComponentBuilder.
 */
package app.backup;

import app.activity.ActivityComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityModule extends ActivityRetainedComponentBase {
  public final ActivityModule self = this;

  public final AppComponent applicationComponent;

  public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public ActivityModule(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    // DoubleCheck caches the first value, so getActivityRetainedLifecycle returns the same
    // RetainedLifecycleImpl every time, even though LifecycleProvider would otherwise create a new
    // one on each get.
    this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(applicationComponent, self);
  }

  /** Creates a new retained lifecycle on every call. */
  public static final class LifecycleProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }

}
