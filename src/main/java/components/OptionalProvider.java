package components;

import inject.ValueProvider;

/** A provider whose value comes later: provide() sets it once and hands it to the pending handler. */
public class OptionalProvider implements ValueProvider {
    public interface Handler {
        void handle(ValueProvider provider);
    }

    public static final ValueProvider EMPTY = () -> null;

    public volatile ValueProvider delegate = EMPTY;
    public Handler pendingHandler = provider -> { };

    @Override
    public Object get() {
        return delegate.get();
    }
}
