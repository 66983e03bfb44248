/*
 * Declares one method that takes a context object and a root path string and returns an l.
 */
package app.template;

import freemarker.template.l;

/**
 * 用来协助模板查询的处理类
 */
public interface TemplateLookup {

    l lookupTemplate(Object context, String rootPath) ;


}
