package co.qualano.sprint.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * MVVM 中基础的 ViewModel,用来实现双向绑定功能,自己不要阔以使用
 *
 * 页面间基础 ViewModel,重写 [BaseViewModel] 而已,并且实现了[Observable]接口,DatBinding 双向绑定会使用到,必须的
 *
 */
abstract class BaseObservableViewModel(
    application: Application,
) : BaseViewModel(application), Observable {

    /**
     * The registry keeps the callbacks the binding layer adds and removes through the two
     * overrides.
     */
    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    /**
     * Notifies listeners that all properties of this instance have changed.
     */
    fun notifyChange() {
        // A field id of 0 means all properties in data binding, so every bound expression is
        // re-evaluated.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with [androidx.databinding.Bindable] to generate a field in
     * `BR` to be used as `fieldId`.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        // The id must be a generated BR constant; an unknown id matches no bound expression.
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

}
