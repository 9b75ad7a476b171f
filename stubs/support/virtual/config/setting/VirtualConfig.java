/* Stand-in for the virtual-app engine's settings object handed to VirtualCore.startup(). */
package support.virtual.config.setting;

public class VirtualConfig {
}
