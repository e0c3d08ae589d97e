/*
 * Wraps Firebase components so that creating an instance of each named one is recorded as a trace
 * section. processRegistrar copies the components into a new list in order. Named components are
 * swapped for copies whose factory calls runTraced, and unnamed ones pass through unchanged.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    private static Object runTraced(String name, Component component, ComponentContainer container) {
        // The finally block closes the section even if the factory throws, so begin and end stay
        // balanced.
        try {
            TraceSections.begin(name);
            return component.getFactory().create(container);
        } finally {
            TraceSections.end();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component component : registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Copied into effectively final locals because the lambda cannot capture the
                // reassigned loop variable.
                Component<?> original = component;
                Component<?> traced = component.withFactory(container -> runTraced(name, original, container));
                component = traced;
            }
            components.add(component);
        }
        return components;
    }
}
