package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class zao extends ContextCompat {
    // Registers the receiver, passing an export flag where the platform check allows it.
    public static Intent a(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if(a_2.a()) {
            // The flags overload exists only from API 26; value 2 is Context.RECEIVER_EXPORTED,
            // and 0 passes no flag.
            return context.registerReceiver(receiver, filter, true == a_2.a() ? 2 : 0);
        }
        // Otherwise uses the overload without flags, which every API level accepts.
        return context.registerReceiver(receiver, filter);
    }
}
