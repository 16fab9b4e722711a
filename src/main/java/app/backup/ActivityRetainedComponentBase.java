package app.backup;

import components.GeneratedComponent;
import managers.ActivityComponentManager;
import managers.RetainedComponentManager;
import retained.RetainedComponent;

/**
 * Declares no members; ActivityModule takes its entry-point interfaces from here.
 */
public abstract class ActivityRetainedComponentBase
        implements RetainedComponent, ActivityComponentManager.BuilderEntry,
        RetainedComponentManager.LifecycleEntry, GeneratedComponent {}
