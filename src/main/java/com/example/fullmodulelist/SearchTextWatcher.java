/*
 * Debounces search input for ModuleListFragment. Clearing the text refreshes the list at once,
 * while any other edit cancels the pending filterRunnable and posts it again one second later, so
 * filtering runs only after typing pauses. For example, typing "abc" within half a second triggers
 * a single run, one second after the "c".
 */
package com.example.fullmodulelist;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final ModuleListFragment fragment;

    public SearchTextWatcher(ModuleListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            this.fragment.refreshList(true);
        } else {
            Handler handler = this.fragment.handler;
            handler.removeCallbacks(this.fragment.filterRunnable);
            this.fragment.handler.postDelayed(this.fragment.filterRunnable, 1000);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
