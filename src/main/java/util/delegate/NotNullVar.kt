/*
 * Property delegate that stores any non-null value and throws IllegalStateException on a read
 * before the first write. A later write replaces the earlier value.
 */
package util.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class NotNullVar : ReadWriteProperty<Any?, Any> {

    private var value: Any? = null

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        this.value = value
    }

    public override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return value ?: throw IllegalStateException("Property " + property.name + " should be initialized before get.")
    }

    public override fun toString(): String = "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
