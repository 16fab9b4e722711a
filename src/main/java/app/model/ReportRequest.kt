/*
 * Gives RemoteReport a second name; both refer to one enum.
 */
package app.model

import app.report.RemoteReport

typealias ReportRequest = RemoteReport
