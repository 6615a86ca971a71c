package solradex.player.auth;

/**
 * The provider's answer: authorized, or a free watch time in ms.
 */
public interface IAuthContent {
    boolean isAuthorized();

    long freeWatchTime();
}
