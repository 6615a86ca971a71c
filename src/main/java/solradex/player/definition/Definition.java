package solradex.player.definition;

/**
 * Video definitions.
 */
public enum Definition {
    SD,
}
