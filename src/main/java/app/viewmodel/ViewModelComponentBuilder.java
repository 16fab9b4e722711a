/*
 * Hilt builder for the view-model component. The setters store a SavedStateHandle and a
 * ViewModelLifecycle, and build checks both and returns a ViewModelProviderFactory made from the
 * application component and activity module given at construction.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.backup.ActivityModule;
import app.backup.AppComponent;
import app.backup.ViewModelProviderFactory;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent applicationComponent;

    public final ActivityModule activityModule;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(AppComponent applicationComponent, ActivityModule activityModule) {
        this.applicationComponent = applicationComponent;
        this.activityModule = activityModule;
    }

    /**
     * Returns this, so calls chain.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Both setters reject null with checkNotNull, which throws NullPointerException.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Both setters must run before build, in either order; a missing value makes
        // checkBuilderRequirement throw IllegalStateException.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelProviderFactory(applicationComponent, activityModule);
    }
}
