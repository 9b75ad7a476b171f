/* Stand-in for the virtual-app engine's install options. */
package com.elrozo.virtual.remote;

public class VAppInstallerParams {
}
