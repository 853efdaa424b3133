// Stand-in for AE2's IGrid: an ME network and its caches.
package appeng.api.networking;

public interface IGrid {
    <C> C getCache(Class<?> iface);
}
