package fragment;

public final class FactorFragment {

    public final FragmentHostCallbacks<?> host;

    public FactorFragment(HostActivity.HostCallbacks host) {
        this.host = host;
    }

    /**
     * Forwards to the fragment manager owned by the host callbacks.
     */
    public final void refresh() { host.fragmentManager.refresh(); }


}
