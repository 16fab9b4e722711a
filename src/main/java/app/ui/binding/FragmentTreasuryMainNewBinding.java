/*
 * Binds the treasury dashboard layout and has no data variables. The id table assigns each view to
 * a slot. The constructor passes the balance, receipt and payment TextViews, each followed by its
 * ShimmerFrameLayout placeholder, into DashboardShimmerBinding, together with the cards, toggles
 * and recent-transactions list. Nothing is observed. Dirty bit 1 marks a pending bind, which
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyridex.gheyasintegrated.component.DottedLineView;
import com.cyridex.sefaro.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTreasuryMainNewBinding extends DashboardShimmerBinding {
    /**
     * The indexes run from 1 to 39, and slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;


    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Each value view's index is one above its placeholder's index. For example,
        // cash_desk_remain_shimmer is 14 and cash_desk_remain is 15, and pay_total_shimmer is 36
        // and pay_total is 37.
        ids.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.financial_affairs, 3);
        sViewsWithIds.put(R.id.help, 4);
        sViewsWithIds.put(R.id.notifications, 5);
        sViewsWithIds.put(R.id.new_transactions, 6);
        sViewsWithIds.put(R.id.receive, 7);
        sViewsWithIds.put(R.id.pay, 8);
        sViewsWithIds.put(R.id.daily_report, 9);
        sViewsWithIds.put(R.id.show_report, 10);
        sViewsWithIds.put(R.id.expand_daily_details, 11);
        sViewsWithIds.put(R.id.daily_report_details, 12);
        sViewsWithIds.put(R.id.dotted_line, 13);
        sViewsWithIds.put(R.id.cash_desk_remain_shimmer, 14);
        sViewsWithIds.put(R.id.cash_desk_remain, 15);
        sViewsWithIds.put(R.id.banks_remain_shimmer, 16);
        sViewsWithIds.put(R.id.banks_remain, 17);
        sViewsWithIds.put(R.id.receive_cash_shimmer, 18);
        sViewsWithIds.put(R.id.receive_cash, 19);
        sViewsWithIds.put(R.id.receive_pos_shimmer, 20);
        sViewsWithIds.put(R.id.receive_pos, 21);
        sViewsWithIds.put(R.id.receive_cheque_shimmer, 22);
        sViewsWithIds.put(R.id.receive_cheque, 23);
        sViewsWithIds.put(R.id.receive_bank_shimmer, 24);
        sViewsWithIds.put(R.id.receive_bank, 25);
        sViewsWithIds.put(R.id.receive_total_shimmer, 26);
        sViewsWithIds.put(R.id.receive_total, 27);
        sViewsWithIds.put(R.id.pay_cash_shimmer, 28);
        sViewsWithIds.put(R.id.pay_cash, 29);
        sViewsWithIds.put(R.id.pay_pos_shimmer, 30);
        sViewsWithIds.put(R.id.pay_pos, 31);
        sViewsWithIds.put(R.id.pay_cheque_shimmer, 32);
        sViewsWithIds.put(R.id.pay_cheque, 33);
        sViewsWithIds.put(R.id.pay_bank_shimmer, 34);
        sViewsWithIds.put(R.id.pay_bank, 35);
        sViewsWithIds.put(R.id.pay_total_shimmer, 36);
        sViewsWithIds.put(R.id.pay_total, 37);
        sViewsWithIds.put(R.id.recent_transactions, 38);
        sViewsWithIds.put(R.id.recent_recycler, 39);
    }

    public FragmentTreasuryMainNewBinding(View view) {
        // The slot count of 40 is one more than the highest index, 39.
        this(view, mapBindings(null, view, 40, null, sViewsWithIds));
    }

    private FragmentTreasuryMainNewBinding(View view, Object[] views) {
        // The order is banks, then cash desk, then the detail panel, expand icon, home, and pay
        // card (slot 8). Next come pay bank, cash, cheque, pos and total, then the receive card
        // (slot 7), then receive bank, cash, cheque, pos and total, and finally the recycler, the
        // recent section and show_report.
        super(view, (TextView) views[17], (ShimmerFrameLayout) views[16], (TextView) views[15], (ShimmerFrameLayout) views[14], (LinearLayout) views[12], (ImageView) views[11], (ImageView) views[2], (MaterialCardView) views[8], (TextView) views[35],
                (ShimmerFrameLayout) views[34], (TextView) views[29], (ShimmerFrameLayout) views[28], (TextView) views[33], (ShimmerFrameLayout) views[32], (TextView) views[31], (ShimmerFrameLayout) views[30], (TextView) views[37], (ShimmerFrameLayout) views[36], (MaterialCardView) views[7], (TextView) views[25], (ShimmerFrameLayout) views[24],
                (TextView) views[19], (ShimmerFrameLayout) views[18], (TextView) views[23], (ShimmerFrameLayout) views[22], (TextView) views[21], (ShimmerFrameLayout) views[20], (TextView) views[27], (ShimmerFrameLayout) views[26], (RecyclerView) views[39], (LinearLayout) views[38],
                (RelativeLayout) views[10]);
        // Several local names differ from their ids. payCost holds pay_bank (35), payDesk holds
        // pay_cash (29), receiveCost holds receive_bank (25), receiveDesk holds receive_cash (19)
        // and receivePay holds receive_cheque (23).
        TextView banksRemain = (TextView) views[17];
        ShimmerFrameLayout banksRemainShimmer = (ShimmerFrameLayout) views[16];
        TextView cashDeskRemain = (TextView) views[15];
        ShimmerFrameLayout cashDeskRemainShimmer = (ShimmerFrameLayout) views[14];
        MaterialCardView dailyReport = (MaterialCardView) views[9];
        LinearLayout dailyReportDetails = (LinearLayout) views[12];
        DottedLineView dottedLine = (DottedLineView) views[13];
        ImageView expandDailyDetails = (ImageView) views[11];
        TextView financialAffairs = (TextView) views[3];
        ImageView help = (ImageView) views[4];
        ImageView home = (ImageView) views[2];
        LinearLayout newTransactions = (LinearLayout) views[6];
        ImageView notifications = (ImageView) views[5];
        MaterialCardView payCard = (MaterialCardView) views[8];
        TextView payCost = (TextView) views[35];
        ShimmerFrameLayout payCostShimmer = (ShimmerFrameLayout) views[34];
        TextView payDesk = (TextView) views[29];
        ShimmerFrameLayout payDeskShimmer = (ShimmerFrameLayout) views[28];
        TextView payCheque = (TextView) views[33];
        ShimmerFrameLayout payChequeShimmer = (ShimmerFrameLayout) views[32];
        TextView payPos = (TextView) views[31];
        ShimmerFrameLayout payPosShimmer = (ShimmerFrameLayout) views[30];
        TextView payTotal = (TextView) views[37];
        ShimmerFrameLayout payTotalShimmer = (ShimmerFrameLayout) views[36];
        MaterialCardView receiveCard = (MaterialCardView) views[7];
        TextView receiveCost = (TextView) views[25];
        ShimmerFrameLayout receiveCostShimmer = (ShimmerFrameLayout) views[24];
        TextView receiveDesk = (TextView) views[19];
        ShimmerFrameLayout receiveDeskShimmer = (ShimmerFrameLayout) views[18];
        TextView receivePay = (TextView) views[23];
        ShimmerFrameLayout receivePayShimmer = (ShimmerFrameLayout) views[22];
        TextView receivePos = (TextView) views[21];
        ShimmerFrameLayout receivePosShimmer = (ShimmerFrameLayout) views[20];
        TextView receiveTotal = (TextView) views[27];
        ShimmerFrameLayout receiveTotalShimmer = (ShimmerFrameLayout) views[26];
        RecyclerView recentRecycler = (RecyclerView) views[39];
        LinearLayout recentTransactions = (LinearLayout) views[38];
        RelativeLayout showReport = (RelativeLayout) views[10];
        ConstraintLayout toolbar = (ConstraintLayout) views[1];
        // Arguments are positional with many repeated types. Moving one TextView or
        // ShimmerFrameLayout silently pairs a value with the wrong shimmer.
        // All bits stay set until the single initial bit replaces them below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Attaches this binding to the root view.
        setRootTag(view);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Restores the single pending bit, and requestRebind schedules a pass that clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
