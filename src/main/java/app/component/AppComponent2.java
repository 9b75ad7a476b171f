/*
 * Wires the application's object graph when constructed and hands out the interstitial controller
 * and the view controller from it. The constructor creates providers in dependency order: each one
 * is given the providers it needs, so a provider has to be assigned before any provider that takes
 * it. Some providers are wrapped with SingleCheckProvider and the rest are passed as they are.
 * BuilderProvider receives this component itself, so sub-components built later can reach back
 * into this graph.
 */
package app.component;

import android.app.Application;

public final class AppComponent2 extends AppComponent {
    Provider<Application> applicationProvider;
    Provider<AdSession> contextProvider;
    Provider<AppModule> factoryProvider;
    Provider<TaskExecutor> timerProvider;
    Provider<ConfigStore> clientBuilder;
    private Provider<ViewHost> builderProvider;
    private Provider<ViewController> sessionProvider;
    private Provider<AdvertisingIdFetcher> optionsProvider;
    private Provider<PayloadFactory> loaderFactory;
    private Provider<ServiceBundle> reporterProvider;
    private Provider<AdLoader> engineProvider;
    private Provider<InterstitialController> sessionFactory;

    /**
     * The application comes in once and is wrapped by InstanceFactory so that every factory below
     * can take it as a provider.
     */
    AppComponent2(final Application applicationProvider) {
        this.applicationProvider = InstanceFactory.of(applicationProvider);
        this.contextProvider = SingleCheckProvider.wrap(new ApplicationModule(this.applicationProvider));
        this.factoryProvider = SingleCheckProvider.wrap(ClockFactory.INSTANCE);
        this.builderProvider = new BuilderProvider(this);
        this.sessionProvider = SingleCheckProvider.wrap(new ControllerFactory(this.builderProvider));
        this.optionsProvider = new AppStateFactory(this.applicationProvider);
        // loaderFactory takes optionsProvider and contextProvider, so both must already be set at
        // this point.
        this.loaderFactory = new HandlerFactory2(this.applicationProvider, this.optionsProvider, this.contextProvider);
        {
            ExecutorProvider executorProvider = ProviderHolder.EXECUTOR_PROVIDER;
            // The same EXECUTOR_PROVIDER backs timerProvider and is also passed to StoreProvider
            // and ClientModule.
            this.timerProvider = SingleCheckProvider.wrap(new ExecutorFactory(executorProvider));
        }
        this.clientBuilder = new StoreProvider(this.applicationProvider, this.contextProvider,
                ProviderHolder.EXECUTOR_PROVIDER);
        // reporterProvider takes timerProvider and clientBuilder, which is why those two are
        // assigned just above.
        this.reporterProvider = new HandlerFactory(this.timerProvider, this.clientBuilder, this.contextProvider);
        {
            Provider<Application> applicationProvider = this.applicationProvider;
            Provider<AppModule> factoryProvider = this.factoryProvider;
            HandlerProvider handlerProvider = ExecutorHolder.HANDLER_PROVIDER;
            ExecutorProvider executorProvider = ProviderHolder.EXECUTOR_PROVIDER;
            Provider<AdSession> contextProvider = this.contextProvider;
            Provider<ViewController> sessionProvider = this.sessionProvider;
            Provider<PayloadFactory> loaderFactory = this.loaderFactory;
            Provider<ServiceBundle> serviceProvider = this.reporterProvider;
            Provider<TaskExecutor> timerProvider = this.timerProvider;
            // engineProvider takes nine providers, including reporterProvider and loaderFactory,
            // so it can only be built after all of them.
            this.engineProvider = new ClientModule(applicationProvider, factoryProvider, handlerProvider,
                    executorProvider, contextProvider, sessionProvider, loaderFactory, serviceProvider,
                    timerProvider);
        }
        {
            Provider<AdSession> moduleProvider = this.contextProvider;
            Provider<AdLoader> clientProvider = this.engineProvider;
            Provider<ViewController> storeProvider = this.sessionProvider;
            // sessionFactory comes last because it needs engineProvider; getController reads from
            // it.
            this.sessionFactory = SingleCheckProvider.wrap(new SessionFactory(moduleProvider, clientProvider, storeProvider));
        }
    }

    /**
     * Returns the InterstitialController from sessionFactory, which is built from the session, the
     * ad loader and the view controller.
     */
    @Override
    public final InterstitialController getController() {

        {
            Provider<InterstitialController> instanceProvider = this.sessionFactory;
            return instanceProvider.get();
        }
    }

    /**
     * Returns the ViewController from sessionProvider, the same provider the interstitial
     * controller is built with.
     */
    @Override
    public final ViewController getViewController() {
        Provider<ViewController> instanceProvider = this.sessionProvider;
        return instanceProvider.get();
    }
}
