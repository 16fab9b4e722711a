/*
 * When called, runs one Drive files.list request in the drive space and returns one result page.
 */
package app.util

import com.google.api.services.drive.model.FileList
import java.util.concurrent.Callable

class FileListQuery(private val driveService: DriveService) : Callable<FileList> {
    override fun call(): FileList = driveService.drive.files().list().setSpaces("drive").execute()
}
