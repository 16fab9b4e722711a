package app.backup;

import app.activity.ActivityComponentBuilder;

import lifecycles.RetainedLifecycle;
import providers.CachedProvider;
import providers.Provider;
import viewmodels.RetainedLifecycleImpl;

public final class ActivityModule extends ActivityRetainedComponentBase {
  public final ActivityModule self = this;

  public final AppComponent applicationComponent;

  public final Provider<RetainedLifecycle> lifecycleProvider;

  public ActivityModule(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    this.lifecycleProvider = CachedProvider.of(new LifecycleProvider<>());
  }

  @Override
  public final RetainedLifecycle getRetainedLifecycle() {
    // The lifecycle comes through the CachedProvider built in the constructor, not straight from
    // LifecycleProvider.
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
      // The cast is unchecked. T must be a type that RetainedLifecycleImpl fits, or the caller
      // fails with ClassCastException where it uses the value.
      return (T) new RetainedLifecycleImpl();
    }
  }

}
