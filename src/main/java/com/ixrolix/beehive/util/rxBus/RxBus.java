package com.ixrolix.beehive.util.rxBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus of int codes. {@link #register(Object)} subscribes every method of the object (and of
 * its superclasses) annotated {@link Subscribe}; each {@link #send(int)} then calls, on the main
 * thread, the methods whose code matches, in the objects registered at the time of the send.
 * {@link #unRegister(Object)} stops delivery to the object, including events already sent but not
 * yet delivered. Registered objects are held until unRegister.
 */
public final class RxBus {

    /**
     * Created when the class loads, so every caller shares one bus.
     */
    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets send be called from any thread. A bare PublishSubject needs onNext calls
     * that never overlap.
     */
    private final Subject<Integer> bus = PublishSubject.<Integer>create().toSerialized();
    /**
     * Keyed by identity, not equals/hashCode, so two equal subscribers stay separate registrations
     * and unRegister removes only the same object.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new IdentityHashMap<Object, CompositeDisposable>();

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    /** Sends the code to the registered @Subscribe methods with that code. */
    public void send(int code) {
        bus.onNext(code);
    }

    /**
     * Subscribes the object's @Subscribe methods. A second register of the same object does nothing.
     * A @Subscribe method that takes parameters is refused with IllegalArgumentException.
     */
    public void register(final Object subscriber) {
        if (subscriber == null) {
            throw new IllegalArgumentException("cannot register null");
        }
        // Reflection runs before the lock, so a refused method throws before anything is
        // subscribed.
        List<Method> methods = findSubscribeMethods(subscriber.getClass());
        synchronized (subscriptions) {
            if (subscriptions.containsKey(subscriber)) {
                return;
            }
            CompositeDisposable disposables = new CompositeDisposable();
            for (final Method method : methods) {
                final int code = method.getAnnotation(Subscribe.class).code();
                disposables.add(bus
                        .filter(new Predicate<Integer>() {
                            @Override
                            public boolean test(Integer sent) {
                                // == unboxes sent, so values are compared even outside the Integer
                                // cache (e.g. 65536).
                                return sent == code;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer sent) throws Exception {
                                invoke(subscriber, method);
                            }
                        }));
            }
            // The entry is added only once every method is subscribed; unRegister disposes them
            // all together.
            subscriptions.put(subscriber, disposables);
        }
    }

    /** Stops delivery to the object; an object that is not registered is ignored. */
    public void unRegister(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            // Removed under the lock; disposed outside it.
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static void invoke(Object subscriber, Method method) throws Exception {
        try {
            method.invoke(subscriber);
        } catch (InvocationTargetException e) {
            // The subscriber's own failure surfaces as itself, not wrapped.
            Throwable cause = e.getCause();
            // The subscriber's unchecked exceptions and errors are rethrown as they are.
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A cause that is neither (or none) leaves the wrapper as it is.
            throw e;
        }
    }

    /** @Subscribe methods of the class and its superclasses; an overridden method is taken once, from the subclass. */
    private static List<Method> findSubscribeMethods(Class<?> type) {
        List<Method> found = new ArrayList<Method>();
        Set<String> signatures = new HashSet<String>();
        // Walks from the subclass up, so a subclass method is seen before the method it overrides.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            // break ends the walk, so classes above a framework class are not scanned either.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                Subscribe annotation = method.getAnnotation(Subscribe.class);
                // Bridge and synthetic copies are skipped so one source method is not called
                // twice.
                if (annotation == null || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                if (method.getParameterTypes().length != 0) {
                    throw new IllegalArgumentException("@Subscribe method " + c.getName() + "." + method.getName()
                            + " must take no parameters: RxBus sends only a code");
                }
                if (Modifier.isStatic(method.getModifiers())) {
                    throw new IllegalArgumentException("@Subscribe method " + c.getName() + "." + method.getName()
                            + " must not be static");
                }
                // Parameters are always empty here, so the signature is effectively the name, e.g.
                // "onLogin[]".
                String signature = method.getName() + Arrays.toString(method.getParameterTypes());
                // Private methods are not overridden, so a private one is always kept, even if a
                // subclass uses the same name. If a subclass override lacks @Subscribe, the
                // superclass method is taken, and Method.invoke still dispatches to the override.
                if (!Modifier.isPrivate(method.getModifiers()) && !signatures.add(signature)) {
                    continue;
                }
                // Needed to call private and package-private methods.
                method.setAccessible(true);
                found.add(method);
            }
        }
        return found;
    }
}
