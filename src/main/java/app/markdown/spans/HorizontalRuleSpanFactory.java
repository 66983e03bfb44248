/*
 * Returns a fresh ff.i on every call; its constructor takes no arguments.
 */
package app.markdown.spans;

import cf.m_2;
import cf.o_2;

public class HorizontalRuleSpanFactory implements o_2 {
    @Override
    public Object a(cf.e renderContext, m_2 props) {
        return new ff.i();
    }
}
