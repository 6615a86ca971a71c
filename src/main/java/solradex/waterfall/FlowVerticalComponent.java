/*
 * Declares a FlowComponent subclass whose no-argument constructor uses the type string TYPE.
 */
package solradex.waterfall;

public class FlowVerticalComponent extends FlowComponent {

    public FlowVerticalComponent(String componentType) {
        super(componentType);
    }


    public static final String TYPE = "FlowVerticalComponent";
    public FlowVerticalComponent() {
        this(TYPE);
    }
}
