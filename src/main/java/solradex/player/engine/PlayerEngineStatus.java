/*
 * Mutable holder for one engine status value sent to listeners.
 */
package solradex.player.engine;

public class PlayerEngineStatus {

    public PlayerEngineStatusEnum playerEngineStatus;

}
