/*
 * When called, downloads file fileId's content from Drive as a stream that the caller closes.
 */
package app.util

import java.io.InputStream
import java.util.concurrent.Callable

class DriveFileRequest(private val driveService: DriveService, private val fileId: String) : Callable<InputStream> {
    override fun call(): InputStream = driveService.drive.files().get(fileId).executeMediaAsInputStream()
}
