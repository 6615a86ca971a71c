/*
 * Start and stop contract implemented by CPUMonitor and FPSMonitor.
 */
package solradex.analysis.monitor;

public interface IMonitor {
    void startMonitor();
    void stopMonitor();
}
