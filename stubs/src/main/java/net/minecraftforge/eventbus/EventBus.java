// Stand-in for Forge: the event bus, calling each listener with the events of its parameter type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** A listener; eventType null means it is a lambda whose type shows only when it is called. */
    private record Listener(Class<?> eventType, Class<?> genericFilter, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method m : type.getDeclaredMethods()) {
            // Methods with another parameter count are skipped silently, where Forge throws
            // IllegalArgumentException.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics
                    || m.getParameterCount() != 1) continue;
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], null, e -> invoke(m, receiver, e)));
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge reads a lambda's event type when it is added; here a failed cast in post reveals
        // it.
        listeners.add(new Listener(null, null, (Consumer<Event>) (Consumer<?>) listener));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, Consumer<T> listener) {
        listeners.add(new Listener(null, genericType, (Consumer<Event>) (Consumer<?>) listener));
    }

    @Override
    public boolean post(Event event) {
        // Runs listeners in the order added, without Forge's priorities or cancellation.
        for (Listener l : List.copyOf(listeners)) {
            if (l.eventType != null && !l.eventType.isInstance(event)) continue;
            if (l.genericFilter != null
                    && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.genericFilter)) continue;
            if (l.eventType != null) {
                l.call.accept(event);
                continue;
            }
            try {
                l.call.accept(event);
            } catch (ClassCastException e) {
                // A lambda listener casts its argument first: a cast failing right here means
                // the event is not of its type. Any other ClassCastException is the listener's own.
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length == 0 || !(trace[0].getClassName().equals(EventBus.class.getName())
                        || trace[0].getClassName().contains("$$Lambda"))) throw e;
            }
        }
        // Always false, where Forge returns whether the event was cancelled.
        return false;
    }
}
