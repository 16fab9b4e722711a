package ui;

/** Nothing is injected into its fragments: the Hilt-style base of the store home. */
public abstract class StoreBaseFragment extends app.report.BaseFragment {
}
