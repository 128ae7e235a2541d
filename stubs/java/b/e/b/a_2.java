/*
 * Stand-in for the report callback of the in-house SDK (obfuscated name kept, the library cannot
 * be had): the application receives the exceptions and events the SDK would report.
 */
package b.e.b;

public interface a_2 {

    void onReportException(Exception e);

    void onRecordEvent(String evt);
}
