/*
 * Enumerates two states, IS_EDIT and NO_EDIT, and exposes them in declaration order as a Kotlin
 * EnumEntries list through getEntries.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserProfileSettingState {

   IS_EDIT,
   NO_EDIT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
