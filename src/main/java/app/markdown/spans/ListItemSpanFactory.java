/*
 * Returns ff.b_2 for a bullet item and ff.h_2 with a number label otherwise, both built from
 * renderContext.h().
 */
package app.markdown.spans;

import cf.m_2;
import cf.o_2;

import ru.noties.markwon.core.CoreProps;

public class ListItemSpanFactory implements o_2 {
    @Override
    public Object a(cf.e renderContext, m_2 props) {
        Object item;
        if (CoreProps.ListItemType.BULLET == CoreProps.a.d(props)) {
            item = new ff.b_2(renderContext.h(), (Integer) CoreProps.b.d(props));
        } else {
            String number = CoreProps.c.d(props) + ".\u00a0";
            item = new ff.h_2(renderContext.h(), number);
        }
        return item;
    }
}
