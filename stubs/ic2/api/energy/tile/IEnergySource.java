// Stand-in for IC2's IEnergySource: offers EU to the energy net each tick and is drawn by what the sinks took.
package ic2.api.energy.tile;

public interface IEnergySource extends IEnergyTile {
    double getOfferedEnergy();

    void drawEnergy(double amount);
}
