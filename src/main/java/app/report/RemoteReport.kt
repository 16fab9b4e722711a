package app.report

/**
 * A report the server builds for download; id and name are sent with the export request, title and
 * imageRes make its row in the list.
 */
enum class RemoteReport(val id: Int, val title: String, val imageRes: Int)
