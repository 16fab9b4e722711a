package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import session.SessionInfo;

import java.util.Set;
import java.util.UUID;

/**
 * Shows the id, tags and level of a SessionInfo as text.
 */
public final class SessionInfoBinding extends SingleItemBinding {
    public long dirtyFlags = -1L;
    public final TextView tagsView;

    public SessionInfoBinding(View view) {
        // A null id map means the four slots come only from the tagged views: root, id, tags and
        // level.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private SessionInfoBinding(View view, Object[] os) {
        super(view, (TextView) os[1],
                (TextView) os[3]);

        this.tagsView = (TextView) os[2];

        idView.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        tagsView.setTag(null);
        levelView.setTag(null);

        setRootTag(view);

        synchronized (this) {
            // Bit 2 marks the first pass and bit 1 is set by setSessionInfo. Mask 3 covers both.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SessionInfo sessionInfo = this.sessionInfo;

        // Either bit rebuilds all three texts together.
        long changed = flags & 3L;
        String idText = null;
        String tagsText = null;
        String levelText = null;

        if (changed != 0) {
            Set<String> tags;
            SessionInfo.Level level;
            UUID id;
            // A null sessionInfo gives null for all three fields, which clears the views instead
            // of keeping the old text.
            if (sessionInfo != null) {
                tags = sessionInfo.tags;
                level = sessionInfo.level;
                id = sessionInfo.id;
            } else {
                tags = null;
                level = null;
                id = null;
            }
            // Tags use the Set's toString, for example "[a, b]". The level shows as its enum name.
            tagsText = tags != null ? tags.toString() : null;
            levelText = level != null ? level.name() : null;
            if (id != null) idText = id.toString();
        }

        if ((flags & 3L) != 0) {
            BindingAdapters.setText(idView, idText);
            BindingAdapters.setText(tagsView, tagsText);
            BindingAdapters.setText(levelView, levelText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setSessionInfo((SessionInfo) variable);
            return true;
        }
        return false;
    }
}
