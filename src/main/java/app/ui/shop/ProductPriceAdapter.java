/*
 * Adapter that shows a list of product prices in a RecyclerView. onCreateViewHolder inflates each
 * row and stores its child views in a ProductPriceViewHolder; it also keeps the parent's context,
 * which onBindViewHolder later needs for drawables and colors. onBindViewHolder fills one row from
 * the product at that position and attaches a row click listener and a dialpad button listener,
 * each given this adapter and the product. updateCountView decides whether the count, unit and
 * times views are shown.
 */
package app.ui.shop;

import app.invoicing.ui.ListenerAdapter;
import app.ui.binding.NumberFormatter;
import handlers.DialpadClickListener;
import callbacks.ItemCallback;
import util.ByteArrayHelp;
import store.ui.OnProductClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice;
import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows are bound straight from the list passed in, so changes to that list show only after the
 * adapter is notified.
 */
public final class ProductPriceAdapter extends RecyclerView.Adapter {

    /**
     * Set only in onCreateViewHolder; binding before any holder is created would find it null.
     */
    public Context context;
    public final ItemCallback countCallback;
    public final List<ProductPrice> prices;
    public final callback.ItemCallback selectionCallback;
    
    /**
     * The list is kept as given, not copied.
     */
    public ProductPriceAdapter(List<ProductPrice> prices, ListenerAdapter itemListener, ItemCallback countListener) {
        this.prices = prices;
        this.selectionCallback = itemListener;
        this.countCallback = countListener;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductPriceViewHolder viewHolder = (ProductPriceViewHolder) holder;
        // A position must be valid for prices, or get throws.
        ProductPrice product = prices.get(position);
        // The currency label is fixed and the same for every row.
        viewHolder.currencyView.setText("ریال");
        byte[] thumbnail = product.getThumbnail();
        ImageView imageView = viewHolder.thumbnailView;
        // With thumbnail bytes the row shows the bitmap built by ByteArrayHelp from them; without
        // bytes it shows the default product drawable.
        if (thumbnail != null) {
            ByteArrayHelp decoder = ByteArrayHelp.getInstance();
            byte[] imageBytes = product.getThumbnail();
            decoder.getClass();
            android.graphics.Bitmap bitmap = decoder.getBitMap(imageBytes);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(context.getDrawable(R.drawable.product));
        }
        viewHolder.nameView.setText(product.getName());
        NumberFormatter decoder = NumberFormatter.getInstance();
        Double priceValue = product.getPrice();
        decoder.getClass();
        // The formatted text comes from the static formatNumber; the instance fetched above is not
        // used for it.
        String formattedPrice = NumberFormatter.formatNumber(priceValue, true);
        viewHolder.priceView.setText(formattedPrice);
        // Runs before the listeners are attached, so a recycled row never keeps count visibility
        // from its earlier product.
        updateCountView(viewHolder, product);
        // A new listener is made on every bind, so each row's click always refers to its current
        // product and holder.
        OnProductClickListener clickListener = new OnProductClickListener(this, product, viewHolder, 1);
        viewHolder.itemView.setOnClickListener(clickListener);
        // A count above zero gives orange stock text; zero or a negative count gives red, e.g. 3
        // is orange and 0 is red.
        if (product.getCount()> 0) {
            viewHolder.stockView.setTextColor(context.getResources().getColor(R.color.md_orange_700));
        } else {
            viewHolder.stockView.setTextColor(context.getResources().getColor(R.color.md_red_700));
        }
        MaterialTextView stockTextView = viewHolder.stockView;
        // The raw count is shown as String.valueOf gives it, unlike the count view, which uses the
        // "#.###" pattern.
        stockTextView.setText(String.valueOf(product.getCount()));
        AppCompatImageView dialpadButton = viewHolder.dialpadButton;
        DialpadClickListener dialpadListener = new DialpadClickListener(1, this, product);
        dialpadButton.setOnClickListener(dialpadListener);
        viewHolder.unitView.setText(product.getUnitName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Remembered for later binds; every row's parent supplies it, so it is replaced on each
        // inflate.
        this.context = context;
        // Inflated with attachToRoot false, since RecyclerView attaches row views itself.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.shop_factor_product_item, parent, false);
        ProductPriceViewHolder viewHolder = new ProductPriceViewHolder(inflatedView);
        viewHolder.thumbnailView = (ImageView) inflatedView.findViewById(R.id.products_item_image);
        viewHolder.stockView = (MaterialTextView) inflatedView.findViewById(R.id.txt_product_stock);
        // These layout and divider views are looked up but not kept in the holder.
        LinearLayoutCompat stockLayout = (LinearLayoutCompat) inflatedView.findViewById(R.id.lin_product_stock);
        LinearLayoutCompat itemLayout = (LinearLayoutCompat) inflatedView.findViewById(R.id.products_item_lin);
        viewHolder.nameView = (MaterialTextView) inflatedView.findViewById(R.id.products_item_name_title_view);
        viewHolder.unitView = (MaterialTextView) inflatedView.findViewById(R.id.products_item_unit_txt);
        viewHolder.timesView = (MaterialTextView) inflatedView.findViewById(R.id.product_item_x);
        viewHolder.dialpadButton = (AppCompatImageView) inflatedView.findViewById(R.id.products_item_list_dialpad);
        View dividerLine = inflatedView.findViewById(R.id.shop_factor_item_divider_line);
        viewHolder.countView = (MaterialTextView) inflatedView.findViewById(R.id.product_item_count_view);
        viewHolder.priceView = (MaterialTextView) inflatedView.findViewById(R.id.products_item_price_view);
        viewHolder.currencyView = (MaterialTextView) inflatedView.findViewById(R.id.products_item_currency_view);
        return viewHolder;
    }

    /**
     * Looks up, by product code, the first entry in prices that matches targetProduct. If one is
     * found, its count is shown along with the unit and times views; otherwise all three are
     * hidden. When called from onBindViewHolder the target comes from prices, so the search finds
     * at least that entry. With duplicate codes the count comes from the earliest one.
     */
    public final void updateCountView(ProductPriceViewHolder viewHolder, ProductPrice targetProduct) {
        // The stream yields raw objects, so the cast is needed; orElse(null) turns "no match" into
        // null.
        ProductPrice match = (ProductPrice) prices.stream().filter(new ProductCodePredicate(targetProduct)).findFirst().orElse(null);
        if (match != null) {
            // Up to three fraction digits, trailing zeros dropped: 2.5 shows "2.5", 3.0 shows "3",
            // 1.23456 shows "1.235".
            DecimalFormat format = new DecimalFormat("#.###");
            String countText = format.format(match.getCount());
            viewHolder.countView.setText(countText);
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.unitView.setVisibility(View.VISIBLE);
            viewHolder.timesView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE so the hidden views take no space in the row.
            viewHolder.countView.setVisibility(View.GONE);
            viewHolder.unitView.setVisibility(View.GONE);
            viewHolder.timesView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a row's child views so each bind avoids repeated findViewById calls.
     * onCreateViewHolder fills the fields; lin_product_stock and lin stay unset.
     */
    public static final class ProductPriceViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView dialpadButton;
        public MaterialTextView countView;
        public MaterialTextView stockView;
        public ImageView thumbnailView;
        public MaterialTextView nameView;
        public MaterialTextView priceView;
        public MaterialTextView currencyView;
        public MaterialTextView unitView;
        public MaterialTextView timesView;
        public LinearLayoutCompat lin_product_stock;
        public LinearLayoutCompat lin;

        public ProductPriceViewHolder(View view) {
            super(view);
        }
    }
}
