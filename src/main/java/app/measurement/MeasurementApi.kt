/*
 * Turns the callback-based platform MeasurementManager into suspend functions behind the abstract
 * MeasurementApi contract. Each forwarding call suspends the coroutine and hands the manager a new
 * SimpleExecutor plus an OutcomeReceiver built from the continuation. The coroutine resumes with
 * the manager's result, or throws the error it reports. The web source, web trigger and deletion
 * calls do not reach the manager; inside the suspension they run a guard's fail() instead.
 */
package app.measurement

import androidx.core.os.asOutcomeReceiver
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Abstract class defining a generic contract for measurement APIs.
 */
abstract class MeasurementApi {
    abstract suspend fun getStatus(): Int

    abstract suspend fun registerSource(
        uri: Uri,
        inputEvent: InputEvent?,
    )

    abstract suspend fun registerTrigger(trigger: Uri)


    // Platform-specific implementation of the MeasurementApi.
    class PlatformMeasurementImpl(
        context: Context,
    ) : MeasurementApi() {
        // @JvmField exposes the manager to Java as a plain field. Because the property is declared
        // non-null, construction throws if getSystemService yields null.
        @JvmField
        val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        // Resumes with the Int status the manager delivers to the receiver. Cancelling the
        // coroutine stops the wait.
        override suspend fun getStatus(): Int =
            suspendCancellableCoroutine { cont ->
                manager.getMeasurementApiStatus(
                    SimpleExecutor(),
                    cont.asOutcomeReceiver(),
                )
            }

        override suspend fun registerSource(
            uri: Uri,
            inputEvent: InputEvent?,
        ) {
            // The type argument Any discards whatever the manager delivers. The call just returns
            // once the manager reports success, or rethrows its error.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(
                    uri,
                    inputEvent,
                    SimpleExecutor(),
                    cont.asOutcomeReceiver(),
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Same bridging as registerSource, but without an input event.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(
                    trigger,
                    SimpleExecutor(),
                    cont.asOutcomeReceiver(),
                )
            }
        }

        // The request is not passed on; the guard call never returns.
        suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine<Unit> {
                WebSourceRegistrationGuard.fail()
            }
        }

        // Like registerWebSource, the request argument is ignored and only the guard is invoked.
        suspend fun registerWebTrigger(request: PairSelector) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerRegistrationGuard.fail()
            }
        }

        // Ignores the request argument and calls DeletionRegistrationGuard.fail() from inside the
        // suspension.
        suspend fun deleteRegistrations(request: PairItem) {
            suspendCancellableCoroutine<Unit> {
                DeletionRegistrationGuard.fail()
            }
        }
    }
}
