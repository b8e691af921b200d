// Stand-in for the Bukkit API's HandlerList: every registered event handler of the stand-in server.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;

public class HandlerList {

    /**
     * One list serves every event type here, and each handler's parameter type picks the events it
     * gets, whereas Bukkit keeps a list per event class.
     */
    private static final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public static void register(Listener listener) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) continue;
            method.setAccessible(true);
            handlers.add(Map.entry(listener, method));
        }
        handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
    }

    public static void unregisterAll(Listener listener) {
        handlers.removeIf(handler -> handler.getKey() == listener);
    }

    public static void call(Event event) {
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName(), e.getCause());
            }
        }
    }
}
