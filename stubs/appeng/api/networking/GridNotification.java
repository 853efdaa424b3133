// Stand-in for AE2's GridNotification.
package appeng.api.networking;

public enum GridNotification {
    ConnectionsChanged, OwnerChanged
}
