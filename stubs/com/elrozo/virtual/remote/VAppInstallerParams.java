/* Stand-in for the virtual-app engine's install options. */
package com.elrozo.virtual.remote;

public class VAppInstallerParams {
    /** The engine's install flags; the stand-in installs the same way whatever they hold. */
    public int installFlags;

    public void setInstallFlags(int flags) {
        installFlags = flags;
    }
}
