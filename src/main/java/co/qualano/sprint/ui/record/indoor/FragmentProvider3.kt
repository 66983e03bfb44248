/*
 * Function object returning the constructor's fragment on every call.
 */
package co.qualano.sprint.ui.record.indoor

import androidx.fragment.app.Fragment

public class FragmentProvider3(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
