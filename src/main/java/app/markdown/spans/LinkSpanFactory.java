/*
 * Returns a new LinkSpan on every call, built from renderContext.h(), the String read from props
 * through CoreProps.e, and renderContext.e().
 */
package app.markdown.spans;

import cf.m_2;
import cf.o_2;

import ru.noties.markwon.core.CoreProps;
import ru.noties.markwon.core.spans.LinkSpan;

public class LinkSpanFactory implements o_2 {
    @Override
    public Object a(cf.e renderContext, m_2 props) {
        return new LinkSpan(renderContext.h(),
                (String) CoreProps.e.d(props), renderContext.e());
    }
}
