/*
 * Declares no members, so implementing it requires nothing of a type.
 */
package app.report;

public interface ReportPageInjector {
}
