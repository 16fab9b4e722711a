/*
 * Declares no members, so implementing it adds nothing to a type.
 */
package app.report;

public interface ReportScreenInjector {
}
