/*
 * Holds per-item list data: a type tag, arbitrary extra data, a width and height, and the view the
 * item is currently bound to. Setters return this so calls can be chained. The type and extra-data
 * getters cast to whatever type the caller expects, so a mismatch surfaces as a ClassCastException
 * at the caller.
 */
package solradex.waterfall;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * basic block module building base-fw, most of the time you can use it to build list-item internal model
 * <p></p>
 * <code>
 * 1. Waterfall use these as List's model <br/>
 * </code>
 */
public abstract class BaseModel extends ObjectModel implements InternalModelLab.VariableItem {

    /**
     * Models built with the no-argument constructor carry the string "unknown" as their type.
     */
    private Object type = "unknown";
    private Object extra;
    private Object bindData;
    /**
     * Both sizes stay at -1000 until a setter or subclass changes them; ComponentModel sets -1 and
     * -2.
     */
    private float width = -1000, height = -1000;
    private View boundView;
    private WrappedItem attachInfo;


    public BaseModel() {

    }


    public BaseModel(Object type) {
        this.type = type;
    }


    public void setBoundView(View boundView) {
        this.boundView = boundView;
    }

    public View getBoundView() {
        return boundView;
    }


    public BaseModel setExtraData(Object extraData) {
        this.extra = extraData;
        return this;
    }

    public BaseModel setWidth(float width) {
        this.width = width;
        return this;
    }

    public BaseModel setHeight(float height) {
        this.height = height;
        return this;
    }

    public BaseModel setType(Object type) {
        this.type = type;
        return this;
    }

    public <T> T getExtraData() {
        return (T) extra;
    }


    @NotNull
    @Override
    public <T> T getType() {
        // Despite the annotation, this returns null after setType(null).
        return null != type ? (T) type : null;
    }


    @Override
    public float getWidth() {
        return width;
    }


    @Override
    public float getHeight() {
        return height;
    }


    @NotNull
    WrappedItem getAttachInfo() {
        return attachInfo;
    }

    /**
     * Returns true for the same instance, or when ObjectModel's equals accepts an object of the
     * same class; otherwise false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (super.equals(o)) {
            return true;
        }
        BaseModel baseModel = (BaseModel) o;
        if (baseModel.type != null && baseModel.type.equals(type)) {
        }
        return false;
    }
}
