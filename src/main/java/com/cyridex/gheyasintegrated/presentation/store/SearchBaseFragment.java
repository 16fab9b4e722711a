package com.cyridex.gheyasintegrated.presentation.store;

/** Nothing is injected into its fragments: the Hilt-style base of the store search. */
public abstract class SearchBaseFragment extends app.report.BaseFragment {
}
