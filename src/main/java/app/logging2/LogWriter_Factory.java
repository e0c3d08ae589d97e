package app.logging2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for LogWriter, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class LogWriter_Factory implements Factory<LogWriter> {
    private final Provider<? extends app.logging.TextLogger> p0Provider;

    public LogWriter_Factory(Provider<? extends app.logging.TextLogger> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public LogWriter get() {
        return newInstance(p0Provider.get());
    }

    public static LogWriter_Factory create(Provider<? extends app.logging.TextLogger> p0Provider) {
        return new LogWriter_Factory(p0Provider);
    }

    public static LogWriter newInstance(app.logging.TextLogger p0) {
        return new LogWriter(p0);
    }
}
