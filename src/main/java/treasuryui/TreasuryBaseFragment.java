package treasuryui;

/** Nothing is injected into its fragments: the Hilt-style base of the treasury tabs. */
public abstract class TreasuryBaseFragment extends app.report.BaseFragment {
}
