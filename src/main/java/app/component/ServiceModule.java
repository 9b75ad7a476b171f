/*
 * Builds a JavascriptBridge from seven providers. The constructor only stores the providers. Each
 * get call pulls every dependency, including the AppComponentImpl, fresh from its provider at that
 * moment.
 */
package app.component;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ServiceModule implements Factory {
    private final Provider<Application> application;
    private final Provider<WebContext> webContextProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<TaskExecutor> taskExecutorProvider;
    private final Provider<ConfigStore> configStoreProvider;
    private final Provider<AppComponentImpl> appComponentProvider;

    public ServiceModule(Provider<Application> application, Provider<WebContext> webContextProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider, Provider<TaskExecutor> taskExecutorProvider, Provider<ConfigStore> configStoreProvider, Provider<AppComponentImpl> appComponentProvider) {
        this.application = application;
        this.webContextProvider = webContextProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.configStoreProvider = configStoreProvider;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call yields a new bridge. Whether the bridges share an
        // AppComponentImpl depends on how appComponentProvider is wrapped.
        return new JavascriptBridge(application.get(), webContextProvider.get(), handlerProvider.get(), executorProvider.get(), taskExecutorProvider.get(), configStoreProvider.get(), appComponentProvider.get());
    }
}
