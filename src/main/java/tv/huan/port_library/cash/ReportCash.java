/*
 * Declares an empty type that Recorder receives in init and checks for null.
 */
package tv.huan.port_library.cash;

public class ReportCash {
}
