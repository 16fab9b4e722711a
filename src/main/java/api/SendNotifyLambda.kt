package api

import app.remote.OfflineApi
import com.cyridex.gheyasintegrated.data.source.remote.obj.SendNotifyRequest
import com.cyridex.gheyasintegrated.data.source.remote.obj.SendNotifyResponse
import retrofit2.Response

/**
 * Asks the back end for the notice to show (SendNotify).
 */
class SendNotifyLambda(
    private val api: OfflineApi,
    private val request: SendNotifyRequest,
) : suspend () -> Response<SendNotifyResponse> {
    override suspend fun invoke(): Response<SendNotifyResponse> = api.sendNotify(request)
}
