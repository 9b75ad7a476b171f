/*
 * Wires the objects for one session around a given ClientKey and exposes the resulting
 * AppComponentImpl through get(). ServiceModule needs the dispatcher before ComponentFactory,
 * which builds that dispatcher, can exist. The constructor therefore creates an empty
 * DelegateFactory first, passes it along, and only at the end points it at the real factory.
 */
package app.component;

final class AppComponent3 implements Subcomponent {
    private Provider<ClientKey> configProvider;
    private Provider<WebContext> bridgeProvider;
    private Provider serviceProvider;
    private Provider<BridgeWebView> handlerProvider;
    private Provider<AppComponentImpl> dispatcherProvider;
    private final AppComponent2 parent;

    AppComponent3(AppComponent2 parent, ClientKey config) {
        this.parent = parent;
        Provider applicationProvider = parent.applicationProvider;
        // The same bridgeProvider object is handed to ServiceModule, ClientFactory and
        // ComponentFactory.
        this.bridgeProvider = SingleCheckProvider.wrap(new BridgeProvider(applicationProvider));
        this.configProvider = InstanceFactory.of(config);
        this.dispatcherProvider = new DelegateFactory<>();
        Provider applicationProvider2 = parent.applicationProvider;
        HandlerModule handlerModule = ExecutorHolder.HANDLER_PROVIDER;
        ExecutorModule executorModule = ProviderHolder.EXECUTOR_PROVIDER;
        Provider timerProvider = parent.timerProvider;
        Provider builder = parent.clientBuilder;
        Provider provider = new ServiceModule(applicationProvider2, this.bridgeProvider, handlerModule, executorModule, timerProvider, builder, this.dispatcherProvider);
        this.serviceProvider = provider;
        HandlerModule clientHandlerModule = ExecutorHolder.HANDLER_PROVIDER;
        this.handlerProvider = new ClientFactory(this.bridgeProvider, clientHandlerModule, provider);
        Provider applicationProvider3 = parent.applicationProvider;
        Provider factoryProvider = parent.factoryProvider;
        Provider string = parent.contextProvider;
        // This closes the cycle; until this line runs, dispatcherProvider has no delegate, so
        // get() is only meaningful after construction.
        DelegateFactory.setDelegate(this.dispatcherProvider, SingleCheckProvider.wrap(new ComponentFactory(applicationProvider3, factoryProvider, this.bridgeProvider, string, this.configProvider, this.handlerProvider)));
    }

    @Override
    public final AppComponentImpl get() {
        return this.dispatcherProvider.get();
    }
}
