/*
 * Uploads a local file's bytes to Drive as a generic binary stream, with metadata holding only the
 * given name. The upload blocks in call on whichever thread runs this Callable.
 */
package app.drive.service

import app.util.DriveService
import com.google.api.client.http.FileContent
import java.io.File
import java.util.concurrent.Callable

/** Uploads [file] to Drive under [name]; answers the new Drive file. */
class UploadFileCallable(
    private val file: File,
    private val driveService: DriveService,
    private val name: String
) : Callable<com.google.api.services.drive.model.File> {
    override fun call(): com.google.api.services.drive.model.File {
        val metadata = com.google.api.services.drive.model.File().setName(name)
        // setFields limits the response, so only id and name are filled on the returned file.
        return driveService.drive.files()
            .create(metadata, FileContent("application/octet-stream", file))
            .setFields("id, name")
            .execute()
    }
}
