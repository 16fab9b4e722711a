package treasuryui;

/** Nothing is injected into its fragments: the Hilt-style base of the voucher list. */
public abstract class TreasuryManagerBaseFragment extends app.report.BaseFragment {
}
