/*
 * Converts between AspectRatio values and the integer codes 0 to 4 in both directions, using the
 * same fixed pairs so each method undoes the other. The list builder asks for each code in turn,
 * so a ratio's list position equals its code.
 */
package solradex.player.ijk.aspect;

import java.util.ArrayList;
import java.util.List;

import solradex.player.aspect.AspectRatio;

public class IJKAspectRatioMapper {

    /**
     * Generate a list of Aspect Ratio available to IJKPlayer.
     */
    public static List<AspectRatio> generateAllAspectRatio() {
        // Adding codes 0 through 4 in order keeps index equal to code; for example, index 3 holds
        // AR_16_9_FIT_PARENT.
        List<AspectRatio> lsAspectRatio = new ArrayList<AspectRatio>();
        lsAspectRatio.add(generateAspectRatio(0));
        lsAspectRatio.add(generateAspectRatio(1));
        lsAspectRatio.add(generateAspectRatio(2));
        lsAspectRatio.add(generateAspectRatio(3));
        lsAspectRatio.add(generateAspectRatio(4));
        return lsAspectRatio;
    }

    /**
     * Get an aspect ratio based on an integer.
     */
    public static AspectRatio generateAspectRatio(int which) {
        // Codes outside 0 to 4 fall to default and yield null; for example, 5 or -1 returns null.
        switch (which) {
            case 0:
                return AspectRatio.AR_ASPECT_FIT_PARENT;
            case 1:
                return AspectRatio.AR_ASPECT_FILL_PARENT;
            case 2:
                return AspectRatio.AR_ASPECT_WRAP_CONTENT;
            case 3:
                return AspectRatio.AR_16_9_FIT_PARENT;
            case 4:
                return AspectRatio.AR_4_3_FIT_PARENT;
            default:
                return null;
        }
    }

    /**
     * Generate an int to be used as IJKPlayer's param.
     */
    public static int generateAspectRatio(AspectRatio aspectRatio) {
        // Null input returns -1, the same result as an unmatched constant below.
        if (aspectRatio == null) {
            return -1;
        }

        switch (aspectRatio) {
            case AR_ASPECT_FIT_PARENT:
                return 0;
            case AR_ASPECT_FILL_PARENT:
                return 1;
            case AR_ASPECT_WRAP_CONTENT:
                return 2;
            case AR_16_9_FIT_PARENT:
                return 3;
            case AR_4_3_FIT_PARENT:
                return 4;
        }

        // Reached only if AspectRatio has constants not listed above; -1 means there is no code.
        return -1;
    }

}
