// Stand-in for IC2's EnergyTileEvent: an energy tile joining or leaving the energy net.
package ic2.api.energy.event;

import cpw.mods.fml.common.eventhandler.Event;
import ic2.api.energy.tile.IEnergyTile;

public abstract class EnergyTileEvent extends Event {
    public final IEnergyTile energyTile;

    protected EnergyTileEvent(IEnergyTile energyTile) {
        this.energyTile = energyTile;
    }
}
