/*
 * Hilt builder for the activity-retained component: the saved-state holder must be set before
 * build, which returns an ActivityModule made from the application component.
 */
package listener;

import app.backup.ActivityModule;
import app.backup.AppComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ProductTypeSelectListener implements ActivityRetainedComponentBuilder {
    public final AppComponent applicationComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ProductTypeSelectListener(AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductTypeSelectListener savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder throws NullPointerException here, not at build; returning this allows
        // chaining.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException if the holder was never set; the holder itself is not
        // passed on to ActivityModule.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityModule(applicationComponent);
    }
}
