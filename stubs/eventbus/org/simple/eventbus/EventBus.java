// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry here serves: a small working
// replacement written from this app's callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Delivers post(event, tag) to every registered @Subscriber(tag) method whose single parameter
 * accepts the event (primitive parameters take their boxed type), on the main thread.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Adds the object's @Subscriber methods (its own and inherited); a second register is ignored. */
    public void register(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) return;
            }
            Set<String> seen = new HashSet<>();
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("android.") || name.startsWith("java.") || name.startsWith("javax.")) break;
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (annotation == null || m.getParameterTypes().length != 1 || m.isBridge()) continue;
                    Class<?> type = m.getParameterTypes()[0];
                    // An overriding method stands for the one it overrides.
                    if (!seen.add(m.getName() + "(" + type.getName() + ")")) continue;
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, annotation.tag(), box(type)));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) subscriptions.remove(i);
            }
        }
    }

    /**
     * Only the tagged form exists in this stub; AndroidEventBus also offers post(event) with a
     * default tag. A null tag matches no subscription, since each one compares its own tag to it.
     */
    public void post(Object event, String tag) {
        final List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.eventType.isInstance(event)) targets.add(s);
            }
        }
        if (targets.isEmpty()) return;
        final Object delivered = event;
        // Every delivery goes to the main thread here, with no choice like the ThreadMode that
        // AndroidEventBus's @Subscriber accepts; a post made on the main thread runs the
        // subscribers at once, before post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(targets, delivered);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(targets, delivered);
                }
            });
        }
    }

    private void deliver(List<Subscription> targets, Object event) {
        for (Subscription s : targets) {
            synchronized (subscriptions) {
                // Skips objects unregistered since the post (e.g. by an earlier subscriber).
                if (!subscriptions.contains(s)) continue;
            }
            try {
                s.method.invoke(s.subscriber, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Subscription(Object subscriber, Method method, String tag, Class<?> eventType) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.eventType = eventType;
        }
    }
}
