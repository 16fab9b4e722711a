package app.invoicing.ui;

/** Nothing is injected into its fragments: the Hilt-style base of the shop definitions. */
public abstract class InvoicingBaseFragment extends app.report.BaseFragment {
}
