// Stand-in for WAILA's IWailaRegistrar: providers by the block class they serve.
package mcp.mobius.waila.api;

public interface IWailaRegistrar {
    void registerBodyProvider(IWailaDataProvider dataProvider, Class block);

    void registerNBTProvider(IWailaDataProvider dataProvider, Class block);
}
