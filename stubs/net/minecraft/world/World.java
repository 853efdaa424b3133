// Stand-in for Minecraft's World: one world serving both sides, as in single player; it holds blocks, metadata, tile entities and entities, and ticks them.
package net.minecraft.world;

import cpw.mods.fml.common.gameevent.TickEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess {
    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();

    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();

    private static List<Integer> pos(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(pos(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(pos(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_72899_e(int x, int y, int z) {
        // Only the height is checked here; the game's blockExists also needs the chunk at x, z to
        // be loaded.
        return y >= 0 && y < 256;
    }

    /** setBlock: flag 1 tells the neighbours; the replaced block is broken first, and a tile entity provider gets its tile. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (!func_72899_e(x, y, z)) {
            return false;
        }
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        blocks.put(pos(x, y, z), block);
        metadata.put(pos(x, y, z), meta);
        // The game also calls onBlockAdded on the new block; this stub does not.
        if (old != block) {
            old.func_149749_a(this, x, y, z, old, oldMeta);
        }
        if (block instanceof ITileEntityProvider && func_147438_o(x, y, z) == null) {
            func_147455_a(x, y, z, ((ITileEntityProvider) block).func_149915_a(this, meta));
        }
        if ((flags & 1) != 0) {
            func_147459_d(x, y, z, block);
        }
        // True even when nothing changed; the game returns false when the block and metadata are
        // already as given.
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147449_b(x, y, z, Blocks.field_150350_a);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        metadata.put(pos(x, y, z), meta);
        if ((flags & 1) != 0) {
            func_147459_d(x, y, z, func_147439_a(x, y, z));
        }
        return true;
    }

    /** notifyBlocksOfNeighborChange: the six blocks around x, y, z hear that the block there changed. */
    public void func_147459_d(int x, int y, int z, Block block) {
        for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
            func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ).func_149695_a(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, block);
        }
    }

    /** scheduleBlockUpdate: the stand-in world runs no scheduled block ticks. */
    public void func_147464_a(int x, int y, int z, Block block, int delay) {
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(pos(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        func_147475_p(x, y, z);
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        tileEntities.put(pos(x, y, z), tile);
        field_147482_g.add(tile);
    }

    /** removeTileEntity: the tile leaves the world and is invalidated. */
    public void func_147475_p(int x, int y, int z) {
        TileEntity tile = tileEntities.remove(pos(x, y, z));
        if (tile != null) {
            field_147482_g.remove(tile);
            tile.func_145843_s();
        }
    }

    public boolean func_72838_d(Entity entity) {
        // Always accepted here; the game can refuse an entity, for example when a Forge event
        // cancels its joining.
        field_72996_f.add(entity);
        return true;
    }

    /** tick: updates the tile entities, then the entities, then posts the world tick. */
    public void func_72835_b() {
        for (TileEntity tile : new ArrayList<TileEntity>(field_147482_g)) {
            if (!tile.func_145837_r()) {
                tile.func_145845_h();
            }
        }
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            entity.func_70071_h_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(this));
    }
}
