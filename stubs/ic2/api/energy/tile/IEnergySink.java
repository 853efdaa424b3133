// Stand-in for IC2's IEnergySink: takes EU from the energy net and hands back what it cannot hold.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergySink extends IEnergyTile {
    double getDemandedEnergy();

    int getSinkTier();

    double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);

    boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction);
}
