// Stand-in for FML's Optional markers: the stand-in game has every mod the markers name, so nothing is stripped.
package cpw.mods.fml.common;

public final class Optional {
    public @interface Interface {
        String iface();

        String modid();
    }

    public @interface InterfaceList {
        Interface[] value();
    }

    public @interface Method {
        String modid();
    }

    private Optional() {
    }
}
