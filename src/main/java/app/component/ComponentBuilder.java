/*
 * Builder for the per-key sub-component: setKey stores a ClientKey, and get creates an
 * AppComponent3 from the parent AppComponent2 and that key, so setKey must be called first.
 */
package app.component;

final class ComponentBuilder implements ViewHost {
    private final AppComponent2 component;
    private ClientKey module;

    ComponentBuilder(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final ViewHost setKey(ClientKey module) {
        this.module = (ClientKey) Preconditions.requireNonNull(module);
        return this;
    }

    @Override
    public final ViewProvider get() {
        Preconditions.requireNonNullOfClass(module, ClientKey.class);
        return new AppComponent3(component, module);
    }
}
