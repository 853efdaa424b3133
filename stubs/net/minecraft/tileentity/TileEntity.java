// Stand-in for Minecraft's TileEntity (with Forge's onChunkUnload): position, world, validity, and saving under its registered id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<?>> nameToClassMap = new HashMap<String, Class<?>>();
    private static final Map<Class<?>, String> classToNameMap = new HashMap<Class<?>, String>();

    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    protected boolean field_145846_f;

    /** addMapping */
    public static void func_145826_a(Class<?> tileClass, String id) {
        // A repeated id replaces the earlier class here; the game rejects it with an
        // IllegalArgumentException.
        nameToClassMap.put(id, tileClass);
        classToNameMap.put(tileClass, id);
    }

    /** createAndLoadEntity: a new tile of the saved id, read from the tag; null for an unknown id. */
    public static TileEntity func_145827_c(NBTTagCompound tag) {
        Class<?> tileClass = nameToClassMap.get(tag.func_74779_i("id"));
        if (tileClass == null) {
            return null;
        }
        try {
            TileEntity tile = (TileEntity) tileClass.newInstance();
            tile.func_145839_a(tag);
            return tile;
        } catch (ReflectiveOperationException e) {
            // The game prints the failure and returns null instead of throwing.
            throw new IllegalStateException(e);
        }
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        String id = classToNameMap.get(getClass());
        if (id == null) {
            throw new IllegalStateException(getClass() + " is missing a mapping");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h() {
    }

    /**
     * Does nothing here; the game marks the block's chunk as changed and updates nearby
     * comparators.
     */
    public void func_70296_d() {
    }

    public Block func_145838_q() {
        return field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
    }

    public int func_145832_p() {
        return field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    public void onChunkUnload() {
    }
}
