/*
 * Declares the setters and getters for rounding a view's corners or turning it into a circle,
 * clipping its background, and stroking its edge. Radii go in as ints and come back as floats.
 */
package com.lorvirel.edu.lexue.frontend.widget.roundView.helper;

/**
 * The rounding settings a round view exposes; the view keeps them in its RoundHelper.
 */
public interface RoundAttrs {

    void setClipBackground(boolean clip);

    void setRoundAsCircle(boolean roundAsCircle);

    /**
     * Sets all four corners at once, while the next four setters each set a single corner.
     */
    void setRadius(int radius);

    void setTopLeftRadius(int radius);

    void setTopRightRadius(int radius);

    void setBottomLeftRadius(int radius);

    void setBottomRightRadius(int radius);

    void setStrokeWidth(int width);

    void setStrokeColor(int color);

    boolean isClipBackground();

    boolean isRoundAsCircle();

    float getTopLeftRadius();

    float getTopRightRadius();

    float getBottomLeftRadius();

    float getBottomRightRadius();

    int getStrokeWidth();

    int getStrokeColor();
}
