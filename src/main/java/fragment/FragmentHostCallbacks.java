/*
 * Serves as an abstract fragment container holding the host activity, which is also its context,
 * along with a Handler and an empty anonymous FragmentManager. Subclasses supply menu
 * invalidation, the activity, the layout inflater and dump output.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.core.util.Preconditions;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;
import androidx.fragment.app.FragmentManager;

import java.io.PrintWriter;

public abstract class FragmentHostCallbacks<E> extends FragmentContainer {

    public final Activity activity;
    public final Context context;

    public final Handler handler;

    public final FragmentManager fragmentManager = new FragmentManager() {};




    public FragmentHostCallbacks(FragmentActivity activity) {
        super();
        this.activity = activity;
        // The null check runs after activity is assigned but before context is set. A null
        // activity throws NullPointerException with the message "context == null".
        Preconditions.checkNotNull(activity, "context == null");
        this.context = activity;
        // new Handler() binds to the Looper of the constructing thread, so constructing this on a
        // thread without a Looper throws.
        this.handler = new Handler();
    }


    public abstract void onInvalidateOptionsMenu();
    public abstract FragmentActivity getActivity();
    public abstract LayoutInflater getLayoutInflater();
    public abstract void dump(PrintWriter writer, String[] args);


}
