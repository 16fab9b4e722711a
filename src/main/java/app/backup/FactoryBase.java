package app.backup;

import components.GeneratedComponent;
import viewmodels.InjectingViewModelFactory;

/**
 * Has no body; it only bundles the view model factory entry with GeneratedComponent.
 */
public abstract class FactoryBase implements InjectingViewModelFactory.Entry, GeneratedComponent {}
