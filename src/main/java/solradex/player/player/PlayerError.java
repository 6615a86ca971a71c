package solradex.player.player;

/**
 * A player error: -9000 no network, -9001 URL parse failed, -9002 empty URL list, -9003 not
 * authorized; other codes come from the decoder.
 */
public class PlayerError {

    public PlayerType playerType;
    public int errorCode;
    public String errorMsg;

    public PlayerError(PlayerType playerType) {
        this.playerType = playerType;
    }

    public PlayerError(PlayerType playerType, String errorMsg, int errorCode) {
        this.playerType = playerType;
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "PlayerError{" + playerType + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
