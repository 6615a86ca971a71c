/*
 * Reads device and screen properties for analytics as strings and numbers. The Build-based getters
 * need no setup, but the screen getters read through the Context stored by init, so init must run
 * first. Every getter catches any Throwable, prints its stack trace and returns a fallback: an
 * empty string for text and -1 for numbers. Callers must treat those fallback values as unknown
 * rather than as data.
 */
package solradex.analysis.device;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;

public class DeviceManager {
    private static final String TAG = "Analyze:Device:";

    private static DeviceManager instance;

    /**
     * Set only by init and held by the singleton for its lifetime; it is null until init runs.
     */
    private Context context;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        synchronized (DeviceManager.class) {
            if (instance == null)
                instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * A later call replaces the earlier context; getResolution needs it to be an Activity.
     */
    public void init(Context context) {
        this.context = context;
    }

    public String getSystemVersion() {
        String systemVersion = "";
        // The try/catch keeps the return value at "" if reading the field throws.
        try {
            systemVersion = Build.VERSION.RELEASE;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return systemVersion;
    }

    public String getSystemModel() {
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return model;
    }

    public String getDeviceBrand() {
        String brand = "";
        try {
            brand = Build.BRAND;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return brand;
    }

    public String getSystemDevice() {
        String device = "";
        try {
            device = Build.DEVICE;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return device;
    }

    public String getDeviceBoard() {
        String board = "";
        try {
            board = Build.BOARD;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return board;
    }

    public String getProduct() {
        String product = "";
        try {
            product = Build.PRODUCT;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return product;
    }

    public String getHardware() {
        String hardware = "";
        try {
            hardware = Build.HARDWARE;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return hardware;
    }

    public String getCPUABI() {
        String cpu_abi = "";
        try {
            cpu_abi = Build.CPU_ABI;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cpu_abi;
    }

    public String getCPUABI2() {
        String cpu_abi2 = "";
        try {
            cpu_abi2 = Build.CPU_ABI2;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cpu_abi2;
    }

    public String getDeviceManufacturer() {
        String manufacturer = "";
        try {
            manufacturer = Build.MANUFACTURER;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return manufacturer;
    }

    @SuppressWarnings("deprecation")
    public String getResolution() {
        String resolution = "";
        try {
            // A non-Activity context makes the cast throw, and a null context fails on the next
            // call; both are caught and leave "". On a 1920 by 1080 default display the result is
            // "1920*1080".
            Activity activity = (Activity) context;
            Display display = activity.getWindowManager().getDefaultDisplay();
            resolution = display.getWidth() + "*" + display.getHeight();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return resolution;
    }


    public int getScreenWidth() {
        int screenWidth = -1;
        try {
            // Without init, context is null, and the caught NullPointerException leaves -1.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return screenWidth;
    }

    public int getScreenHeight() {
        int screenHeight = -1;
        try {
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return screenHeight;
    }

    public float getScreenDensity() {
        float density = -1.0F;
        try {
            // density is the dp-to-pixel scale, e.g. 2.0 on a 320 dpi screen.
            density = context.getResources().getDisplayMetrics().density;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return density;
    }

    public float getScreenDPI() {
        float dpi = -1.0F;
        try {
            // densityDpi is an int widened to float, so 320 becomes 320.0; -1.0 means it could not
            // be read.
            dpi = context.getResources().getDisplayMetrics().densityDpi;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return dpi;
    }

    public float getScreenScaledDensity() {
        float screenScaledDensity = -1.0F;
        try {
            // scaledDensity is density adjusted by the user's font scale setting.
            screenScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return screenScaledDensity;
    }
}
