/*
 * Predicate matching any ProductPrice whose code equals the code of the product given at
 * construction.
 */
package app.ui.shop;

import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice;

import java.util.function.Predicate;

public final class ProductCodePredicate implements Predicate {

    public final ProductPrice product;

    public ProductCodePredicate(ProductPrice product) {
        this.product = product;
    }

    @Override
    public boolean test(Object obj) {
        // The tested object's code must not be null, or equals throws; a null reference code
        // simply never matches.
        return ((ProductPrice) obj).getCode().equals(product.getCode());
    }
}
