// Stand-in for Forge's EventBus, doing its real work for classes: register(Class) takes the class's
// static @SubscribeEvent methods, post(event) calls those whose parameter accepts the event,
// HIGHEST priority first.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {
    private final Set<Class<?>> registered = new HashSet<>();
    private final List<Method> handlers = new ArrayList<>();

    public void register(Class<?> type) {
        if (!registered.add(type)) {
            return;
        }
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                handlers.add(method);
            }
        }
        handlers.sort(Comparator.comparing(method -> method.getAnnotation(SubscribeEvent.class).priority()));
    }

    /**
     * This stub's post returns nothing and ignores cancelling, unlike Forge's post, which returns
     * whether a cancelable event was cancelled.
     */
    public void post(Event event) {
        for (Method handler : handlers) {
            if (handler.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(handler + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
