/*
 * A full-screen dialog that lists the modules passed in the FULL_MODULE_LIST argument and filters
 * them through a search box. onCreate reads the list. onCreateView binds the views, attaches
 * SearchTextWatcher, applies the optional rtl and hint fields and shows the full list.
 * filterRunnable matches the query against the Name and Code fields of allModules, and refreshList
 * rebuilds the adapter from the full or the filtered list. rtl, hint, searchHints and
 * placeholderDrawable must be set before the view is created to affect the first display.
 */
package com.example.fullmodulelist;

import app.handlers.ResultCallback;
import app.ui.callbacks.ActionHandler;
import app.ui.actions.ActionClickListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.DialogFragment;

public class ModuleListFragment extends DialogFragment {

    public static ModuleListFragment instance = null;
    public RelativeLayout toolbarLayout;
    public RecyclerView recyclerView;
    public TextInputEditText searchEdit;
    public TextInputLayout searchLayout;
    public List<FullModuleItemListModel> moduleList, allModules;
    public TextView errorView;
    public String hint;
    public List<FullModuleItemListModel> filteredModules = new ArrayList<>();
    public List<String> searchHints;
    public ModuleClickListener itemClickListener;
    public ModuleSelectListener selectListener;
    public Drawable placeholderDrawable;
    public Boolean rtl;


    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment;
     * filterRunnable can be posted on it.
     */
    public final Handler handler = new Handler();
    public final Runnable filterRunnable = new Runnable() {
        @Override
        public void run() {
            List<String> filter_arr = Arrays.asList("Name", "Code");
            // Clearing first means an empty query leaves filteredModules empty, and
            // refreshList(true) then shows moduleList instead. The query goes through
            // FullModuleListTools.toNumberLatin before matching.
            filteredModules.clear();
            if (!searchEdit.getText().toString().isEmpty())
                filteredModules = FullModuleListTools.inst().listFilter(allModules, filter_arr,
                        FullModuleListTools.toNumberLatin(searchEdit.getText().toString()));
            refreshList(searchEdit.getText().toString().isEmpty());
        }
    };


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message is written only when verbose logging is enabled for the FragmentManager tag.
        // setStyle then picks style 0 with the platform's full-screen light theme that has no
        // action bar.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 16974125");
        }
        setStyle(0, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        Bundle args = getArguments();
        // Without this argument moduleList stays null, and refreshList calls isEmpty on it with no
        // null check, so callers must supply it.
        if (args != null) {
            moduleList = (List<FullModuleItemListModel>) args.getSerializable("FULL_MODULE_LIST");
        }
        getActivity();
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_search_toolbar_full_module, container, false);
        FrameLayout toolbar = view.findViewById(R.id.full_module_search_toolbar_frame);

        searchEdit = view.findViewById(R.id.search_toolbar_search_edt);
        searchLayout = view.findViewById(R.id.search_toolbar_search_lay);
        toolbarLayout = view.findViewById(R.id.search_toolbar_main_toolbar_rel);
        recyclerView = view.findViewById(R.id.search_toolbar_recycler);
        errorView = view.findViewById(R.id.search_toolbar_error);

        searchEdit.requestFocus();
        searchLayout.setStartIconOnClickListener(new ActionClickListener(25, this));
        //start:::search text watcher
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // A null rtl leaves the toolbar's inherited direction untouched.
        if (rtl != null) {
            if (rtl) {
                toolbarLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                toolbarLayout.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            } else if (!rtl) {
                toolbarLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                toolbarLayout.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            }
        }
        if (hint != null) {
            searchEdit.setHint(hint);
        }
        // allModules is the list that filtering searches, while moduleList is what shows when the
        // query is empty.
        allModules = FullModuleListTools.inst().listModelMapper(moduleList, FullModuleItemListModel.class);
        refreshList(true);
        return view;
    }

    /**
     * noFilter picks moduleList, otherwise filteredModules, and an empty choice shows errorView
     * instead of the list. Each call builds a fresh ModuleListAdapter and sets it on the
     * RecyclerView rather than updating the previous one.
     */
    public final void refreshList(boolean noFilter) {
        if ((noFilter ? this.moduleList : this.filteredModules).isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            List<FullModuleItemListModel> items = FullModuleListTools.inst().listModelMapper(
                    noFilter ? this.moduleList : this.filteredModules, FullModuleItemListModel.class);
            ActionHandler clickHandler = new ActionHandler(5, this);
            // Because of the explicit import, ResultCallback here is app.handlers.ResultCallback,
            // not the generic interface of the same name in this package.
            ResultCallback actionHandler = new ResultCallback(8, this);
            ModuleListAdapter adapter = new ModuleListAdapter();
            // adapter.items gets a further mapping of items, while allItems keeps items itself.
            adapter.items = FullModuleListTools.inst().listModelMapper(items, FullModuleItemListModel.class);
            adapter.allItems = items;
            adapter.itemListener = actionHandler;
            adapter.menuItems = searchHints;
            adapter.placeholder = placeholderDrawable;
            adapter.clickable = true;
            adapter.menuListener = clickHandler;
            adapter.hideLastDivider = false;
            adapter.rtl = rtl;
            // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
