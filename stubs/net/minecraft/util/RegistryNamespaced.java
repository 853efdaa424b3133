// Stand-in for Minecraft's RegistryNamespaced: objects by "domain:name" and by number; a name registered again keeps its number.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<String, Object>();
    private final Map<Object, String> names = new IdentityHashMap<Object, String>();
    private final List<Object> byId = new ArrayList<Object>();

    /** putObject */
    public void func_82595_a(String name, Object object) {
        Object old = byName.put(name, object);
        if (old != null) {
            names.remove(old);
            byId.set(byId.indexOf(old), object);
        } else {
            byId.add(object);
        }
        names.put(object, name);
    }

    /** getObject */
    public Object func_82594_a(String name) {
        // A name without a domain is looked up as it stands; the game prefixes "minecraft:" first.
        return name == null ? null : byName.get(name);
    }

    /** getNameForObject */
    public String func_148750_c(Object object) {
        return names.get(object);
    }

    /** getIDForObject */
    public int func_148757_b(Object object) {
        return byId.indexOf(object);
    }

    /** getObjectById */
    public Object func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
