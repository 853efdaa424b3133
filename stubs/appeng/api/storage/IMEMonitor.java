// Stand-in for AE2's IMEMonitor: a network inventory; injecting gives back what did not fit, or null.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;

public interface IMEMonitor<T> {
    T injectItems(T input, Actionable type, BaseActionSource src);
}
