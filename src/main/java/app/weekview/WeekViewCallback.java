/*
 * Declares no methods, so implementing it only marks a type.
 */
package app.weekview;

public interface WeekViewCallback {
}
