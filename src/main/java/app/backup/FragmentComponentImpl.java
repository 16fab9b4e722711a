/*
 * Serves as the fragment-level component. Each inject method sets a fragment's fields from the
 * application component's providers. The view model factory is taken from the owning activity
 * component, so fragments use the same set of view model keys as their activity. Instances are
 * created only by ViewModelComponentImpl.build.
 */
package app.backup;

import app.invoicing.ui.FactorInfoFragment;

import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment;
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment;
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment;
import com.cyridex.gheyasintegrated.presentation.settings.TicketFragment;

import modules.CodeModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {

    public final AppComponent applicationComponent;

    public final ActivityComponentImpl activityComponent;

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() { return activityComponent.getHiltInternalFactoryFactory(); }

  @Override
  public final void injectCodeValidationFragment(CodeValidationFragment codeValidationFragment) {
    // CodeValidationFragment needs four dependencies: preferences, bll, an API service and a cloud
    // repository.
    codeValidationFragment.prefManagerShop = applicationComponent.prefProvider.get();
    codeValidationFragment.bll = applicationComponent.bllProvider.get();
    // CodeModule.provide() is called again on every injection rather than being taken from a
    // provider.
    codeValidationFragment.cyridexApiService = CodeModule.provide();
    // The only place in these components that reads companyRepositoryProvider.
    codeValidationFragment.cloudRepository = applicationComponent.companyRepositoryProvider.get();
  }

  @Override
  public final void injectInvoicesFragment(InvoicesFragment invoicesFragment) {
    // the provider is still resolved though nothing is assigned from it
    applicationComponent.bllProvider.get();
    // getClass() throws NullPointerException on a null fragment, which stops injection before the
    // pref field is assigned.
    invoicesFragment.getClass();
    invoicesFragment.pref = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectTicketFragment(TicketFragment ticketFragment) {
    ticketFragment.preferences = applicationComponent.prefProvider.get();
    ticketFragment.appDb = applicationComponent.bllProvider.get();
  }

  @Override
  public final void injectFactorInfoFragment(FactorInfoFragment factorInfoFragment) {
    // the provider is still resolved though nothing is assigned
    applicationComponent.bllProvider.get();
    // Fails with NullPointerException if the fragment is null. Otherwise nothing is set.
    factorInfoFragment.getClass();
  }

  @Override
  public final void injectManageInvoicesFragment(ManageInvoicesFragment manageInvoicesFragment) {
    // the provider is still resolved though nothing is assigned
    applicationComponent.bllProvider.get();
    // Same null check as in injectFactorInfoFragment. No field receives a value.
    manageInvoicesFragment.getClass();
  }

  public FragmentComponentImpl(
      AppComponent applicationComponent,
      ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;

  }

}
