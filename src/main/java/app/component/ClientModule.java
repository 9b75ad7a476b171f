/*
 * Assembles an AdLoader from nine providers. The constructor only stores the providers. Each get
 * call asks every provider for its current value and passes the results to a new AdLoader. Whether
 * the dependencies are shared or fresh depends on the providers passed in; a SingleCheckProvider,
 * for example, returns the same instance on every call.
 */
package app.component;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ClientModule implements Factory {
    private final Provider<Application> application;
    private final Provider<AppModule> appModuleProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<AdSession> sessionProvider;
    private final Provider<ViewController> viewControllerProvider;
    private final Provider<PayloadFactory> payloadFactoryProvider;
    private final Provider<ServiceBundle> serviceBundleProvider;
    private final Provider<TaskExecutor> taskExecutorProvider;

    public ClientModule(Provider<Application> application, Provider<AppModule> appModuleProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider, Provider<AdSession> sessionProvider, Provider<ViewController> viewControllerProvider, Provider<PayloadFactory> payloadFactoryProvider, Provider<ServiceBundle> serviceBundleProvider, Provider<TaskExecutor> taskExecutorProvider) {
        this.application = application;
        this.appModuleProvider = appModuleProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
        this.sessionProvider = sessionProvider;
        this.viewControllerProvider = viewControllerProvider;
        this.payloadFactoryProvider = payloadFactoryProvider;
        this.serviceBundleProvider = serviceBundleProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    @Override
    public final Object get() {
        // Two get calls build two distinct AdLoader objects. The argument order must match the
        // AdLoader constructor exactly.
        return new AdLoader(application.get(), appModuleProvider.get(), handlerProvider.get(), executorProvider.get(), sessionProvider.get(), viewControllerProvider.get(), payloadFactoryProvider.get(), serviceBundleProvider.get(), taskExecutorProvider.get());
    }
}
