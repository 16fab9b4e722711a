package api

import app.remote.OfflineApi
import com.cyridex.gheyasintegrated.data.source.remote.obj.SaveCustomerRequest
import retrofit2.Response

/**
 * Registers the install: sends the customer data through SaveCustomer.
 */
class SaveCustomerLambda(
    private val api: OfflineApi,
    private val data: SaveCustomerRequest,
) : suspend () -> Response<String> {
    override suspend fun invoke(): Response<String> = api.saveCustomer(data)
}
