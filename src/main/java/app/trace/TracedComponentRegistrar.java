package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import app.component.ComponentDefinition;
import app.component.DependencyContainer;
import app.component.RegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements RegistrarProcessor {
    /**
     * The finally block ends the section even when the factory throws, keeping begin and end
     * paired on this thread.
     */
    private static Object runTraced(String name, ComponentDefinition component, DependencyContainer container) {
        try {
            TraceSections.begin(name);
            return component.getFactory().create(container);
        } finally {
            TraceSections.end();
        }
    }

    @Override
    public List<ComponentDefinition<?>> processRegistrar(ComponentRegistrar registrar) {
        List<ComponentDefinition<?>> components = new ArrayList<>();
        for (ComponentDefinition<?> component : registrar.getComponents()) {
            String name = component.getName();
            // Unnamed components pass through untouched, and the output keeps the registrar's
            // order.
            if (name != null) {
                // component is reassigned below, so the lambda captures this separate copy.
                ComponentDefinition<?> original = component;
                ComponentDefinition<?> traced = component.withFactory(container -> runTraced(name, original, container));
                component = traced;
            }
            components.add(component);
        }
        return components;
    }
}
