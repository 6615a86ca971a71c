package solradex.player.aspect;

/**
 * Aspect ratios, in the order of the ijk render's indexes 0-4.
 */
public enum AspectRatio {
    AR_ASPECT_FIT_PARENT,
    AR_ASPECT_FILL_PARENT,
    AR_ASPECT_WRAP_CONTENT,
    AR_16_9_FIT_PARENT,
    AR_4_3_FIT_PARENT,
}
