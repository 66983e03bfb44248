/*
 * An empty class that only carries the data binding @BindingBuildInfo annotation.
 */
package co.qualano.sprint;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
