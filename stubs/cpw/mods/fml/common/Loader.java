// Stand-in for FML's Loader: loads the stand-in IC2, AE2 and WAILA, then the given mods, through their phases as the game does.
package cpw.mods.fml.common;

import appeng.core.AppEng;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import ic2.core.IC2;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mcp.mobius.waila.Waila;
import net.minecraftforge.common.MinecraftForge;

public class Loader {
    private static final Map<String, Object> mods = new LinkedHashMap<String, Object>();
    private static String activeModId;

    public static boolean isModLoaded(String modid) {
        return mods.containsKey(modid);
    }

    /** The mod whose phase runs now; GameRegistry names its things modid:name. */
    public static String activeModId() {
        return activeModId;
    }

    /** Starts a fresh game on the given side with its config folder, and gives the loaded mods by id. */
    public static Map<String, Object> load(Side side, File configDir, Class<?>... modClasses) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        mods.clear();
        List<Class<?>> classes = new ArrayList<Class<?>>(Arrays.<Class<?>>asList(IC2.class, AppEng.class, Waila.class));
        classes.addAll(Arrays.asList(modClasses));
        // Order is fixed here, the three listed mods first, and dependencies is never read,
        // whereas FML sorts mods by their declared dependencies.
        for (Class<?> modClass : classes) {
            String modid = modClass.getAnnotation(Mod.class).modid();
            Object mod = modClass.newInstance();
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                // Every @Mod.Instance field gets the new mod whatever its value, whereas FML reads
                // a non-empty value as the id of the mod to inject.
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(null, mod);
                } else if (proxy != null) {
                    field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
                }
            }
            mods.put(modid, mod);
        }
        for (String modid : mods.keySet()) {
            fire(modid, new FMLPreInitializationEvent(modid, configDir));
        }
        for (String modid : mods.keySet()) {
            fire(modid, new FMLInitializationEvent());
        }
        for (String modid : mods.keySet()) {
            fire(modid, new FMLInterModComms.IMCEvent(FMLInterModComms.fetchRuntimeMessages(modid)));
        }
        for (String modid : mods.keySet()) {
            fire(modid, new FMLPostInitializationEvent());
        }
        activeModId = null;
        return mods;
    }

    private static void fire(String modid, Object event) throws Exception {
        activeModId = modid;
        Object mod = mods.get(modid);
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && !Modifier.isStatic(method.getModifiers())
                    && Arrays.equals(method.getParameterTypes(), new Class<?>[] {event.getClass()})) {
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Mod " + modid + " failed in " + event.getClass().getSimpleName(), e.getCause());
                }
            }
        }
    }
}
