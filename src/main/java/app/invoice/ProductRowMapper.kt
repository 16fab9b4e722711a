package app.invoice

import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.RowData
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Function

/** Turns each invoice line into a printed row, numbering the rows from the shared counter. */
class ProductRowMapper(private val rowCount: AtomicInteger) : Function<ProductPrice, RowData> {
    override fun apply(price: ProductPrice): RowData = price.toRowData(rowCount.getAndIncrement())
}
