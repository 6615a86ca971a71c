/*
 * Pairs the decoder type with a status value, which is PLAYER_STATE_IDLE until a caller assigns
 * another; toString prints both.
 */
package solradex.player.player;

/**
 * A player status event.
 */
public class PlayerStatus {

    public PlayerType playerType;
    public PlayerStatusEnum status = PlayerStatusEnum.PLAYER_STATE_IDLE;

    public PlayerStatus(PlayerType playerType) {
        this.playerType = playerType;
    }

    @Override
    public String toString() {
        return "PlayerStatus{" + playerType + ", " + status + "}";
    }
}
