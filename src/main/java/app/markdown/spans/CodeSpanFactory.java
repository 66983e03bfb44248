/*
 * Implements o_2 by returning a new ff.c_2 built from renderContext.h() on every call.
 */
package app.markdown.spans;

import cf.m_2;
import cf.o_2;

public class CodeSpanFactory implements o_2 {
    @Override
    public Object a(cf.e renderContext, m_2 props) {
        return new ff.c_2(renderContext.h());
    }
}
