// Stand-in for AE2's BaseActionSource: who asks the network for something.
package appeng.api.networking.security;

public class BaseActionSource {
}
