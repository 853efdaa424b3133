// Stand-in for FML's ClientRegistry: keeps which special renderer draws which tile entity class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    private static final Map<Class<?>, TileEntitySpecialRenderer> renderers = new HashMap<Class<?>, TileEntitySpecialRenderer>();

    /**
     * Only stored in a map here; FML binds it into TileEntityRendererDispatcher.
     */
    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer renderer) {
        renderers.put(tileEntityClass, renderer);
    }

    public static TileEntitySpecialRenderer getSpecialRenderer(TileEntity tile) {
        return renderers.get(tile.getClass());
    }
}
