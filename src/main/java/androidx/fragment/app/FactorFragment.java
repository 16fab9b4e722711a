/*
 * Tells the host's fragment manager that its state is no longer saved whenever refresh is called.
 */
package androidx.fragment.app;

public final class FactorFragment {

    public final FragmentHostCallback<?> host;

    public FactorFragment(FragmentActivity.HostCallbacks host) {
        this.host = host;
    }

    public final void refresh() { host.getFragmentManager().noteStateNotSaved(); }


}
