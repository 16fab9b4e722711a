/*
 * Shows a full-screen dialog that lists items as name and code rows and reports the one the user
 * picks. The constructor maps the caller's items into display models. onCreateView binds the
 * views, attaches listeners and calls setupRecycler, which fills a single-column RecyclerView
 * through ModuleListAdapter. A selection arrives in onModelSelected, which writes the choice into
 * targetView, finds the raw item with the same code for listener, and dismisses the dialog when
 * closeOnSelect is set. title and selectable are read in setupRecycler, so they must be set before
 * the view is created.
 */
package com.example.fullmodulelist;

import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.DispatchingClickListener;

import app.ui.actions.ClickActionListener2;

import app.invoicing.ui.DispatchListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import androidx.fragment.app.DialogFragment;

public final class FullModuleFragment<T> extends DialogFragment {
    /**
     * Display copies of items, in the same order. listModelMapper stops at the first element whose
     * mapping throws, so this list can be shorter than items.
     */
    public final List<FullModuleItemListModel> models;
    public final List<T> items;

    public RecyclerView recyclerView;

    public View emptyView;
    public AppCompatImageView backButton;
    public ImageView searchButton;

    public TextView titleView;
    /**
     * Written to titleView in setupRecycler only when non-null; the empty default leaves the title
     * blank.
     */
    public String title = "";
    /**
     * Optional view that receives the selected code as its tag and the selected name as its text.
     */
    public View targetView;

    public ResultCallback<T> listener;
    public boolean selectable;
    public boolean closeOnSelect;

    public FloatingActionButton fab;

    public FullModuleFragment(List<T> listModels) {
        this.items = listModels;
        models = FullModuleListTools.inst().listModelMapper(listModels, FullModuleItemListModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fullModuleLayout = inflater.inflate(R.layout.fragment_full_module, container, false);

        RelativeLayout mainRelative = fullModuleLayout.findViewById(R.id.full_module_rel);
        fab = fullModuleLayout.findViewById(R.id.full_module_fab);
        recyclerView = fullModuleLayout.findViewById(R.id.full_module_recycle);
        backButton = fullModuleLayout.findViewById(R.id.full_module_back_img);
        titleView = fullModuleLayout.findViewById(R.id.full_module_title_view);
        searchButton = fullModuleLayout.findViewById(R.id.full_module_search_img);
        RelativeLayout mainToolbarRelative = fullModuleLayout.findViewById(R.id.full_module_main_toolbar_rel);
        emptyView = fullModuleLayout.findViewById(R.id.empty_list);

        /* Set Listener */
        searchButton.setOnClickListener(new ClickHandler(14, this));
        backButton.setOnClickListener(new DispatchingClickListener(19, this));
        fab.setOnClickListener(new ClickActionListener2(20, this));

        /* Set Adapter and Operation */
        setupRecycler();

        return fullModuleLayout;

    }

    @Override
    public final void onStart() {
        super.onStart();
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
        this.getDialog().getWindow().setLayout(-1, -1);
    }

    /**
     * Needs the views found in onCreateView, so calling it earlier fails on the still-null fab.
     */
    public final void setupRecycler() {
        fab.setVisibility(View.GONE);

        if (title != null) {
            titleView.setText(title);
        }

        // The empty state follows the raw items list, not the mapped models.
        if (this.items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        RecyclerView recycler = this.recyclerView;
        List<FullModuleItemListModel> listToAdapter = FullModuleListTools.inst().listModelMapper(this.models, FullModuleItemListModel.class);

        ModuleListAdapter finalAdapter = new ModuleListAdapter();

        // items gets a second mapped copy while allItems keeps listToAdapter itself, so changing
        // one list leaves the other untouched.
        finalAdapter.items = FullModuleListTools.inst().listModelMapper(listToAdapter, FullModuleItemListModel.class);
        finalAdapter.allItems = listToAdapter;
        finalAdapter.itemListener = new DispatchListener(6, this);
        // With null menuItems and a null placeholder, the adapter hides each row's menu button and
        // image container. A null rtl leaves each row's direction as inflated.
        finalAdapter.menuItems = null;
        finalAdapter.placeholder = null;
        finalAdapter.clickable = this.selectable;
        finalAdapter.menuListener = new app.ui.actions.ResultCallback(4, this);
        // false keeps a divider under every row, including the last.
        finalAdapter.hideLastDivider = false;
        finalAdapter.rtl = null;

        recycler.getContext();
        // A span count of 1 makes the grid a single column.
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 1));
        recycler.setNestedScrollingEnabled(true);
        recycler.setAdapter(finalAdapter);
        finalAdapter.notifyDataSetChanged();
    }

    public final void onModelSelected(FullModuleItemListModel selectedItem) {
        // The code "-1" marks the no-selection entry that FullModuleListTools.addUnselectedToList
        // puts first. Picking it clears the target's text but still stores "-1" as its tag.
        boolean isUnselected = selectedItem.getCode().equals("-1");

        if (targetView != null) {
            targetView.setTag(selectedItem.getCode());

            if (targetView instanceof TextView) {
                ((TextView) targetView).setText(isUnselected ? "" : selectedItem.getName());
            } else if (targetView instanceof EditText) {
                ((EditText) targetView).setText(isUnselected ? "" : selectedItem.getName());
            }
        }

        if (listener != null) {
            // Each raw item is mapped again and compared by code, and only the first match is
            // passed to listener; if none matches, listener isn't called. For example, items with
            // codes "3", "5", "5" and a pick of "5" report the second item.
            for (T model : items) {
                if (FullModuleListTools.inst().modelMapper(model, FullModuleItemListModel.class).getCode().equals(selectedItem.getCode())) {
                    listener.onResult(model);
                    break;
                }
            }
        }

        if (closeOnSelect) {
            dismiss();
        }
    }
}
