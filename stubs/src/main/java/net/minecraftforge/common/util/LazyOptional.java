// Stand-in for Forge: a capability value that may be absent or invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private boolean valid = true;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public boolean isPresent() { return supplier != null && valid; }

    public void ifPresent(Consumer<? super T> consumer) {
        if (isPresent()) consumer.accept(supplier.get());
    }

    /**
     * Calls the supplier on each use, where Forge resolves it once and keeps the value.
     */
    public Optional<T> resolve() { return isPresent() ? Optional.of(supplier.get()) : Optional.empty(); }

    /**
     * Forge's also notifies its invalidation listeners.
     */
    public void invalidate() { if (this != EMPTY) valid = false; }
}
