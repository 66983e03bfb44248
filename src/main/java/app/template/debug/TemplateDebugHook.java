/*
 * Picks one process-wide hook when the class loads: a no-op if the freemarker.debug.password
 * system property is unset, otherwise a TemplateDebugRegistry. dispatchTemplate then forwards
 * every template to that hook.
 */
package app.template.debug;

import util.SystemPropertyReader;

import freemarker.template.Template;

public abstract class TemplateDebugHook {

    private static class NoopDebugHook extends TemplateDebugHook {
        @Override
        void onTemplate(Template template) {
        }
    }

    private static TemplateDebugHook createInstance() {
        return SystemPropertyReader.getProperty("freemarker.debug.password", null) == null ? new NoopDebugHook() : new TemplateDebugRegistry();
    }

    public static void dispatchTemplate(Template template) {
        instance.onTemplate(template);
    }

    abstract void onTemplate(Template template);

    private static final TemplateDebugHook instance = createInstance();

}
