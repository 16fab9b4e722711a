/*
 * Despite its name, this is the builder for fragment components. fragment() must be called before
 * build(). build then returns a new FragmentComponentImpl made from the application and activity
 * components. The activity module argument is not stored.
 */
package app.backup;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentImpl implements FragmentComponentBuilder {
  public final AppComponent applicationComponent;

  public final ActivityComponentImpl activityComponent;

  public Fragment fragment;

  public ViewModelComponentImpl(AppComponent applicationComponent,
      ActivityModule activityModule, ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final ViewModelComponentImpl fragment(Fragment fragment) {
    // A null fragment fails here with a NullPointerException, so build only ever sees a fragment
    // set through this method.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public final FragmentComponent build() {
    // Throws IllegalStateException if fragment() was never called. The fragment itself is not
    // passed on to the component.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(applicationComponent, activityComponent);
  }
}
