package app.backup;

import components.GeneratedComponent;
import managers.RetainedComponentManager;
import singletons.SingletonEntries;

/**
 * Implementing ApplicationInjector lets a component pass the cast in
 * InjectableApplication.onCreate.
 */
public abstract class ComponentBase
        implements ApplicationInjector, SingletonEntries.RetainedBuilderEntry,
        RetainedComponentManager.BuilderEntry, GeneratedComponent {}
