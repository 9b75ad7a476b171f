/*
 * Factory that, on every get call, takes the session, the ad loader and the view controller from
 * their providers and builds a new InterstitialController from them; AppComponent2 wraps it with
 * SingleCheckProvider before handing it out.
 */
package app.component;

public final class SessionFactory implements Factory {
    private final Provider<AdSession> moduleProvider;
    private final Provider<AdLoader> clientProvider;
    private final Provider<ViewController> storeProvider;

    public SessionFactory(Provider<AdSession> moduleProvider, Provider<AdLoader> clientProvider,
                          Provider<ViewController> storeProvider) {
        this.moduleProvider = moduleProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        AdSession module = moduleProvider.get();
        AdLoader client = clientProvider.get();
        ViewController store = storeProvider.get();
        return new InterstitialController(module, client, store);
    }
}
