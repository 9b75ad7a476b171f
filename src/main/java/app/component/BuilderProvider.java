/*
 * Provider that returns a new ComponentBuilder, tied to the owning AppComponent2, on each get
 * call.
 */
package app.component;

final class BuilderProvider implements Provider {
    private final AppComponent2 owner;

    BuilderProvider(AppComponent2 component) {
        this.owner = component;
    }

    @Override
    public final Object get() {
        return new ComponentBuilder(owner);
    }
}
