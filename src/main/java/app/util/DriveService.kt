/*
 * Pairs a Drive client with a single-thread executor, so submitted tasks run one at a time in
 * order.
 */
package app.util

import com.google.api.services.drive.Drive

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DriveService(val drive: Drive) {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
