/*
 * Defines one public static string constant, TAG, and nothing else.
 */
package solradex.player.ijk;

public class Constants {
	public static final String TAG = "PlayerManager";
}
