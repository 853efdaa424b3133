// Stand-in for WAILA's IWailaConfigHandler: the player's WAILA settings (the stand-in has none).
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
}
