/*
 * Lets tests on the JVM register ARouter provider tables by loading each one into ARouter's
 * package-private provider index. Call it before any service lookup, or the lookup finds nothing.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IProviderGroup;

/**
 * The Robolectric host's part of ARouter's start for service tables: on Android, ARouter finds the
 * generated provider tables by scanning the app's dex files (or its build plugin registers them),
 * neither of which a JVM has, and it has no public call for adding one. This hands them to the index
 * it looks services up in (package-private, hence this package).
 */
public final class ProviderTables {

    /**
     * Only a static entry point; it is never instantiated.
     */
    private ProviderTables() {
    }

    /**
     * Takes any number of tables. With none, nothing is loaded.
     */
    public static void register(IProviderGroup... tables) {
        for (IProviderGroup table : tables) {
            table.loadInto(Warehouse.providersIndex);
        }
    }
}
