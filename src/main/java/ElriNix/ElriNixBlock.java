/*
 * Ties a block to ElriNixTileEntity: each placement creates a new tile, a server-side right-click
 * opens GUI id 0 when that tile is present, and neighbor changes ask the tile for a network
 * update. When a player places it, a facing value from 2 to 5 is written into metadata from their
 * angle. On removal every non-null slot stack is dropped as an item entity. After placement and
 * removal, the six adjacent positions are notified, on the server only.
 */
package ElriNix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Main Matter Synthesizer block implementation
 * Handles block behavior, rendering, and interactions
 */
public final class ElriNixBlock extends BlockContainer {
    
    /**
     * Set when icons are registered and then returned for every side and metadata; it exists only
     * on the client.
     */
    @SideOnly(Side.CLIENT)
    private IIcon blockIcon;
    
    public ElriNixBlock() {
        super(Material.field_151573_f);
        
        // Block properties
        func_149663_c("synthesizer");
        func_149711_c(10.0F);           // Hardness
        func_149647_a(ElriNixMod.creativeTab);
        func_149672_a(field_149777_j);  // Metal sound
        // Uses the same resource string that the icon registration below hands to the register.
        func_149658_d("matter_synthesizer:models/synthesizer");
    }
    
    // ===== RENDERING =====
    
    @Override
    public boolean func_149637_q() { return false; }
    
    @Override
    public boolean func_149662_c() { return false; }
    
    @Override
    public boolean func_149686_d() { return false; }
    
    @SideOnly(Side.CLIENT)
    @Override
    public int func_149645_b() { return -1; }
    
    // ===== TEXTURES =====
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        blockIcon = register.func_94245_a("matter_synthesizer:models/synthesizer");
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata) {
        return blockIcon;
    }
    
    // ===== PLACEMENT & INTERACTION =====
    
    /**
     * Sets facing direction when placed
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, 
            EntityLivingBase entity, ItemStack stack) {
        super.func_149689_a(world, x, y, z, entity, stack);
        
        if (entity instanceof EntityPlayer) {
            // Scales the angle in degrees to quarter turns, rounds to the nearest one and masks
            // with 3 so negative or large angles stay in 0 to 3. For example, 90 gives floor(1.5)
            // = 1, which gives metadata 5, and -90 gives floor(-0.5) = -1, and -1 & 3 = 3, which
            // gives metadata 4.
            int direction = MathHelper.func_76128_c(
                    entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
            
            // The mask makes direction 0 to 3, so a player placement always writes a value from 2
            // to 5. Non-player placers leave metadata untouched.
            int metadata = 0;
            switch (direction) {
                case 0: metadata = 2; break;
                case 1: metadata = 5; break;
                case 2: metadata = 3; break;
                case 3: metadata = 4; break;
            }
            
            world.func_72921_c(x, y, z, metadata, 2);
        }
        
        // Runs for every placer, player or not.
        notifyNeighbors(world, x, y, z);
    }
    
    /**
     * Opens GUI when right-clicked
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, 
            EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The client reports the click as handled without checking the tile, so the GUI is opened
        // only from the server branch.
        if (world.field_72995_K) return true;
        
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (!(tileEntity instanceof ElriNixTileEntity)) {
            // Returning false when the tile is absent or of another type lets the click be handled
            // as unconsumed.
            return false;
        }
        
        try {
            // Id 0 is the value the GUI handler registered with ElriNixMod.INSTANCE receives. Any
            // exception while opening makes the click count as not handled.
            player.openGui(ElriNixMod.INSTANCE, 0, world, x, y, z);
            return true;
        } catch (Exception e) {
            // Silently handle GUI opening errors
            return false;
        }
    }
    
    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // Metadata is ignored, so every placement gets a fresh tile.
        return new ElriNixTileEntity();
    }
    
    // ===== BLOCK STATE CHANGES =====
    
    /**
     * Handles block removal - drops items and notifies neighbors
     */
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        
        if (tileEntity instanceof ElriNixTileEntity) {
            ElriNixTileEntity synthesizerTile = (ElriNixTileEntity) tileEntity;
            
            // Drop all items in the synthesizer's slots
            for (int i = 0; i < synthesizerTile.func_70302_i_(); ++i) {
                // Empty slots return null and are skipped. The slots themselves are not cleared
                // here.
                ItemStack stack = synthesizerTile.func_70301_a(i);
                if (stack != null) {
                    EntityItem entityItem = new EntityItem(world,
                            x + 0.5, y + 0.5, z + 0.5, stack.func_77946_l());
                    
                    // Add some random velocity for nice drop effect
                    float factor = 0.05f;
                    // Each axis gets a Gaussian value scaled by 0.05, and the middle component
                    // also gets a fixed 0.2 added.
                    entityItem.field_70159_w = (float) world.field_73012_v.nextGaussian() * factor;
                    entityItem.field_70181_x = (float) world.field_73012_v.nextGaussian() * factor + 0.2f;
                    entityItem.field_70179_y = (float) world.field_73012_v.nextGaussian() * factor;
                    
                    world.func_72838_d(entityItem);
                }
            }
        }
        
        // The tile is read before this super call, so its slots are dropped before the parent's
        // removal logic runs.
        super.func_149749_a(world, x, y, z, block, metadata);
        notifyNeighbors(world, x, y, z);
    }
    
    /**
     * Handles neighbor block changes
     */
    @Override
    public void func_149695_a(World world, int x, int y, int z, Block block) {
        super.func_149695_a(world, x, y, z, block);
        
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof ElriNixTileEntity) {
            ElriNixTileEntity tile = (ElriNixTileEntity) te;
            // Any neighbor change, whatever the block, triggers an update on the tile.
            tile.forceNetworkUpdate();
        }
    }
    
    // ===== UTILITIES =====
    
    /**
     * Notifies all neighboring blocks of state change
     */
    private void notifyNeighbors(World world, int x, int y, int z) {
        // Client worlds skip this, so neighbor notification happens only on the server.
        if (world.field_72995_K) return;
        
        world.func_147459_d(x + 1, y, z, this);
        world.func_147459_d(x - 1, y, z, this);
        world.func_147459_d(x, y + 1, z, this);
        world.func_147459_d(x, y - 1, z, this);
        world.func_147459_d(x, y, z + 1, this);
        world.func_147459_d(x, y, z - 1, this);
    }
    
    /**
     * Prevents leaves from replacing this block
     */
    @Override
    public boolean canBeReplacedByLeaves(IBlockAccess world, int x, int y, int z) {
        return false;
    }
    
    /**
     * Prevents redstone connections
     */
    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return false;
    }
}
