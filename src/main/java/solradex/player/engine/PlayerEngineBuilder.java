package solradex.player.engine;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import solradex.player.definition.Definition;

/**
 * Player engine builder class.
 *
 */
public class PlayerEngineBuilder
{
    /**
     * The context used by the player engine.
     */
    private final Context context;

    /**
     * The view of the player mount.
     */
    private ViewGroup playerParentView;

    /**
     * The current definition used by the player engine.
     */
    private Definition currentDefinition;

    /**
     * The default color of the player.
     */
    private int playerBackgroundColor = Color.BLACK;

    /**
     * Set to transparent, default to false.
     */
    private boolean playerBackgroundTransparent = false;

    /**
     * Constructor.
     *
     * @param context the player engine context.
     */
    public PlayerEngineBuilder(Context context)
    {
        // The context is final and set only here. BasePlayerEngine reads it for getSystemService,
        // so it must not be null.
        this.context = context;
    }

    /**
     * Get the context used by the player.
     *
     * @return context object.
     */
    public Context getContext()
    {
        return context;
    }

    /**
     * Create definition when the player engine is creating.
     *
     * @param definition The specifield definition model.
     * @return player engine builder.
     */
    public PlayerEngineBuilder setCurrentDefinition(Definition definition)
    {
        this.currentDefinition = definition;
        return this;
    }

    /**
     * Get the current definition used by the player.
     *
     * @return the current definition.
     */
    public Definition getCurrentDefinition()
    {
        return currentDefinition;
    }


    /**
     * Set the player background color.
     *
     * @param backgroundColor The color.
     */
    public PlayerEngineBuilder setPlayerBackgroundColor(int backgroundColor)
    {
        // An ARGB color int, Color.BLACK unless set.
        this.playerBackgroundColor = backgroundColor;
        return this;

    }

    /**
     * Set the mount container for the player to display.
     *
     * @param playerParentView the container of type {@link ViewGroup}.
     * @return engine builder.
     */
    public PlayerEngineBuilder setPlayerParentView(ViewGroup playerParentView)
    {
        // BasePlayerEngine copies this reference in its constructor. Set it before the engine is
        // built; later calls do not reach an existing engine.
        this.playerParentView = playerParentView;
        return this;
    }

    /**
     * Get the mount container for the player to display.
     *
     * @return the container.
     */
    public ViewGroup getPlayerParentView()
    {
        return playerParentView;
    }

    /**
     * Get the background color used by the player.
     *
     * @return the color value.
     */
    public int getPlayerBackgroundColor()
    {
        return playerBackgroundColor;
    }

    /**
     * Check whether the player background is transparent.
     *
     * @return the result
     */
    public boolean isPlayerBackgroundTransparent()
    {
        return playerBackgroundTransparent;
    }

    /**
     * Set the background of the player to be transparent.
     *
     * @param setToTransparent true if you want it to be transparent.
     */
    public PlayerEngineBuilder setPlayerBackgroundTransparent(boolean setToTransparent)
    {
        // Defaults to false. This setter returns the builder so calls can be chained.
        this.playerBackgroundTransparent = setToTransparent;
        return this;
    }


}
