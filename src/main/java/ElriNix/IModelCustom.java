/*
 * Declares calls to render a model whole, by named parts or excluding parts, and to report its
 * type.
 */
package ElriNix;

public interface IModelCustom {
    void renderAll();
    void renderPart(String partName);
    void renderOnly(String... partNames);
    void renderAllExcept(String... partNames);
    String getType();
}
