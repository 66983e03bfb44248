/*
 * Returns a new ff.f_2 on every call, built from renderContext.h() and the Integer read from props
 * through CoreProps.d.
 */
package app.markdown.spans;

import cf.m_2;
import cf.o_2;

import ru.noties.markwon.core.CoreProps;

public class HeadingSpanFactory implements o_2 {
    @Override
    public Object a(cf.e renderContext, m_2 props) {
        return new ff.f_2(renderContext.h(),
                (Integer) CoreProps.d.d(props));
    }
}
