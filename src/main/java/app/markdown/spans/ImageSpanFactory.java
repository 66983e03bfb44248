/*
 * Returns a new ff.j built from renderContext.h() on every call.
 */
package app.markdown.spans;

import cf.m_2;
import cf.o_2;

import ff.j;

public class ImageSpanFactory implements o_2 {
    @Override
    public Object a(cf.e renderContext, m_2 props) {
        return new j(renderContext.h());
    }
}
