package app.backup;

/**
 * Keeps the application and activity components that a view model component draws from.
 */
public final class ViewModelComponentImpl {
  public final AppComponent applicationComponent;

  public final ActivityComponentImpl activityComponent;

  public ViewModelComponentImpl(AppComponent applicationComponent,
      ActivityModule activityModule, ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }
}
