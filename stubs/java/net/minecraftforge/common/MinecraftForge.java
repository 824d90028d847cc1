// Stand-in for Forge, which no registry serves.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {

    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> subscriber) {
        for (Method m : subscriber.getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(m);
    }

    /**
     * Calls matches in registration order and returns nothing, unlike Forge, which orders by
     * priority and reports cancellation.
     */
    public void post(Object event) {
        try {
            for (Method m : listeners) if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
