/*
 * Click handler for a treasury list row. It reads the item at its fixed position from the binder
 * and sends that item's sanad code to the binder's item-click callback.
 */
package app.ui.shop;

import android.view.View;

import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TreasuryItemClickListener implements View.OnClickListener {

    public final int position;

    public final TreasuryEventBinder owner;

    public TreasuryItemClickListener(TreasuryEventBinder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Function1<Long, Unit> callback = owner.getOnItemClick();
        TreasuryListItem sanad = (TreasuryListItem) owner.getItemAt(position);
        // A missing item or a null sanad code both send 0, so the callback always gets a value.
        long sanadCode = sanad != null && sanad.getSanadCode() != null ? sanad.getSanadCode() : 0L;
        callback.invoke(sanadCode);
    }
}
