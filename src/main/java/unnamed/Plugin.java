package unnamed;

/**
 * A plugin found by PluginLoader through the service loader.
 */
public interface Plugin {
    Plugin DEFAULT = new Plugin() {
    };
}
