/*
 * Wraps every named component from a Firebase component registrar so that building it runs inside
 * a trace section labeled with the component's name. Unnamed components pass through unchanged,
 * and the returned list keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.ComponentContainer;
import components.RegistrarProcessor;

public class TracingComponentRegistrar implements RegistrarProcessor {
    // Runs the component's factory inside a trace section named after the component.
    private static Object withTrace(String name, Component component, ComponentContainer container) {
        // The finally block closes the section even when the factory throws, so begin and end
        // calls stay paired.
        try {
            TraceSection.begin(name);
            return component.getFactory().create(container);
        } finally {
            TraceSection.end();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                Component original = component;
                component = component.withFactory(container -> TracingComponentRegistrar.withTrace(name, original, container));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
