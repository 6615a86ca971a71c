/*
 * Collects device and screen properties from DeviceManager into one JSON-shaped string. It writes
 * that string, prefixed with the milliseconds taken to build it, to the debug log. init must run
 * first: it calls the base init and then fetches the DeviceManager singleton and initializes it
 * with the same Context. onDeviceEvent reads every value from that manager.
 */
package solradex.analysis;

import android.content.Context;
import android.util.Log;

import solradex.analysis.device.DeviceManager;
import solradex.analysis.logging.ALog;

public class DeviceAnalyzeManager extends BaseAnalyzeManager {

    private static final String TAG = "Analyze:Device:";
    private static DeviceAnalyzeManager instance;
    private static final String EVENT_ID_DEVICE = "";
    /**
     * Stays null until init runs, so calling onDeviceEvent before then throws a
     * NullPointerException at the first getter.
     */
    private DeviceManager deviceManager;

    public static DeviceAnalyzeManager getInstance() {
        synchronized (DeviceAnalyzeManager.class) {
            if (instance == null) {
                instance = new DeviceAnalyzeManager();
            }
        }
        return instance;
    }

    private DeviceAnalyzeManager() {

    }

    @Override
    public void init(Context context) {
        // The base init runs before DeviceManager is set up.
        super.init(context);
        deviceManager = DeviceManager.getInstance();
        deviceManager.init(context);
    }

    public void onDeviceEvent() {

        // Wall-clock milliseconds measured around the string build, which covers all fifteen
        // getter calls.
        long start = System.currentTimeMillis();
        // Each getter result is converted through string concatenation and wrapped in quotes. A
        // width of 1080 therefore appears as "1080", and a null result appears as the text null
        // inside the quotes.
        String eventValue =
                "{\"manufacturer\":\"" + deviceManager.getDeviceManufacturer() + "\"" +
                        ",\"model\":\"" + deviceManager.getSystemModel() + "\"" +
                        ",\"version\":\"" + deviceManager.getSystemVersion() + "\"" +
                        ",\"product\":\"" + deviceManager.getProduct() + "\"" +
                        ",\"hardware\":\"" + deviceManager.getHardware() + "\"" +
                        ",\"brand\":\"" + deviceManager.getDeviceBrand() + "\"" +
                        ",\"board\":\"" + deviceManager.getDeviceBoard() + "\"" +
                        ",\"device\":\"" + deviceManager.getSystemDevice() + "\"" +
                        ",\"CPU_ABI\":\"" + deviceManager.getCPUABI() + "\"" +
                        ",\"CPU_ABI2\":\"" + deviceManager.getCPUABI2() + "\"" +
                        ",\"width\":\"" + deviceManager.getScreenWidth() + "\"" +
                        ",\"height\":\"" + deviceManager.getScreenHeight() + "\"" +
                        ",\"density\":\"" + deviceManager.getScreenDensity() + "\"" +
                        ",\"DPI\":\"" + deviceManager.getScreenDPI() + "\"" +
                        ",\"scaledDensity\":\"" + deviceManager.getScreenScaledDensity() + "\"" +
                        "}";


        long end = System.currentTimeMillis();
        if (ALog.isLoggable(Log.DEBUG)) {
            // For example, a build that takes 3 ms logs 3#----onDeviceEvent---->>>>> followed by
            // the string.
            ALog.d(TAG, (end - start) + "#----onDeviceEvent---->>>>>" + eventValue);
        }
    }

    @Override
    void release() {

    }
}
