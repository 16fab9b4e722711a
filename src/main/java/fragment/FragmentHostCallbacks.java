package fragment;

import app.ui.binding.ApiKeyProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import container.HostContainer;

import java.io.PrintWriter;

public abstract class FragmentHostCallbacks<E> extends HostContainer {

    public final Activity activity;
    public final Context context;

    public final Handler handler;

    public final HostFragmentManager fragmentManager = new HostFragmentManager();




    public FragmentHostCallbacks(HostActivity activity) {
        super(0);
        this.activity = activity;
        // The one activity serves as both the activity and the context field.
        ApiKeyProvider.checkNotNull(activity, "context == null");
        this.context = activity;
        // The no-argument Handler binds to the calling thread's Looper, so this must be built on a
        // thread that has one.
        this.handler = new Handler();
    }


    public abstract void onInvalidateOptionsMenu();
    public abstract HostActivity getActivity();
    public abstract LayoutInflater getLayoutInflater();
    public abstract void dump(PrintWriter writer, String[] args);


}
