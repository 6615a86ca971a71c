/*
 * Package-wide debug switch and string keys for component and loading types.
 */
package solradex.waterfall;

class Constant {
    /**
     * Debug flag
     */
    public static boolean DEBUG;


    static final String COMPONENT_TYPE_FLOW_FLAT = "COMPONENT_TYPE_FLOW_FLAT";
    static final String LOADING_MODEL = "LoadingItem";

}
