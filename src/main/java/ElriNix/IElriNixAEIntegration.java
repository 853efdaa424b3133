/*
 * Supplies a default AE2 security-break response for grid tiles: on the server side the block is
 * removed as if a player broke it, and its drops are spawned. Implementations must be TileEntity
 * subclasses, because the default method casts this.
 */
package ElriNix;

import appeng.api.networking.IGridBlock;
import appeng.api.networking.security.IActionHost;

import cpw.mods.fml.common.Optional;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

@Optional.InterfaceList(value = {
    @Optional.Interface(modid = "appliedenergistics2", iface = "appeng.api.networking.security.IActionHost"),
    @Optional.Interface(modid = "appliedenergistics2", iface = "appeng.api.networking.IGridBlock")
})
public interface IElriNixAEIntegration extends IGridBlock, IActionHost {
    
    // Handle security breach by dropping the block as an item and removing it
    default void securityBreak() {
        TileEntity tileEntity = (TileEntity) this;
        // Runs only where field_72995_K is false; func_145831_w() must be non-null there and must
        // be a WorldServer for the cast below.
        if (!tileEntity.func_145831_w().field_72995_K) {
            // Metadata and block are read before removal, so the later calls get the values the
            // block had.
            int metadata = tileEntity.func_145832_p();
            Block block = tileEntity.func_145838_q();
            WorldServer world = (WorldServer) tileEntity.func_145831_w();
            // The fake player is passed as the breaking player to removedByPlayer and
            // func_149636_a.
            FakePlayer fakePlayer = FakePlayerFactory.getMinecraft(world);
            
            // The follow-up calls, the drop by func_149636_a among them, and func_147468_f run only
            // when removal succeeds.
            if (block.removedByPlayer(world, fakePlayer, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, true)) {
                block.func_149664_b(world, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, metadata);
                block.func_149636_a(world, fakePlayer, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, metadata);
                world.func_147468_f(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
            }
        }
    }
}
