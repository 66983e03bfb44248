/*
 * Tracks loaded templates by name for a remote debugger. The constructor exports a RemoteDebugger
 * for this registry and registers its stub through a RemoteDebugClient. onTemplate then files each
 * template, held only by a weak reference, in a per-name slot next to that name's listeners. Slots
 * are pruned lazily: every lookup first drains the queue of templates the garbage collector has
 * cleared.
 */
package app.template.debug;

import co.qualano.sprint.model.strava.impl.NullCastGuard;

import freemarker.debug.Breakpoint;
import freemarker.template.Template;
import freemarker.template.utility.UndeclaredThrowableException;

import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class TemplateDebugRegistry extends TemplateDebugHook {

    private final RemoteDebugger debugger;

    private RemoteDebugClient client;

    private final Map slotsByName = new HashMap();

    private final HashSet seenNames = new HashSet();

    private final Map nameIndex = new HashMap();

    private final ReferenceQueue collected = new ReferenceQueue();

    TemplateDebugRegistry() {
        try {
            debugger = new RemoteDebugger(this);
            client = new RemoteDebugClient((Serializable) RemoteObject.toStub(debugger));
            client.register();
        } catch (RemoteException e) {
            e.printStackTrace();
            // The checked RemoteException is rethrown as an unchecked exception, so a failed
            // export stops this hook from being created, which also fails TemplateDebugHook's
            // static initialisation.
            throw new UndeclaredThrowableException(e);
        }
    }

    private TemplateSlot getOrCreateSlot(String s) {
        TemplateSlot slot = findSlot(s);
        if (slot == null) {
            slot = new TemplateSlot();
            slotsByName.put(s, slot);
        }
        return slot;
    }


    private TemplateSlot findSlot(String name) {
        purgeCollected();
        return (TemplateSlot) slotsByName.get(name);
    }

    /**
     * Runs only through findSlot, under the slotsByName lock held by onTemplate.
     */
    private void purgeCollected() {
        TemplateRef ref;
        while ((ref = (TemplateRef) collected.poll()) != null) {
            TemplateSlot slot = (TemplateSlot) slotsByName.get(ref.templateName);
            if (slot != null) {
                slot.templates.remove(ref);
                // A slot is dropped only once it holds neither live templates nor listeners.
                if (slot.isUnused()) {
                    slotsByName.remove(ref.templateName);
                }
            }
        }
    }

    private static final class TemplateRef extends WeakReference {

        /**
         * The name is kept on the reference so that its slot can still be found after the template
         * itself has been cleared.
         */
        final String templateName;

        TemplateRef(String templateName, Template template, ReferenceQueue queue) {
            super(template, queue);
            this.templateName = templateName;
        }
    }

    private static final class TemplateSlot {
        final List templates = new ArrayList();

        final List listeners = new ArrayList();

        boolean isUnused() {
            return templates.isEmpty() && listeners.isEmpty();
        }
    }

    @Override
    void onTemplate(Template template) {
        String s = template.i1();
        // HashMap is not thread-safe, so purging, lookup and insertion all run under this one
        // lock.
        synchronized (slotsByName) {
            TemplateSlot slot = getOrCreateSlot(s);
            slot.templates.add(
                    new TemplateRef(s, template, collected));
            for (Object listener : slot.listeners) {
                NullCastGuard.check(listener);
                suspendAt(template, null);
            }
        }
    }

    private static void suspendAt(Template template, Breakpoint breakpoint) {
        template.n1();
        throw null;
    }
}
