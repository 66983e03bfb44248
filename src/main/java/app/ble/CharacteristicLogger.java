/*
 * Carries BLE characteristic data between parts of the app as broadcasts limited to the app's own
 * package. The static send methods build intents from an address plus either a characteristic or a
 * UUID. Each instance registers a receiver in its constructor, turns value broadcasts back into a
 * characteristic and passes it to its listener. The receiver stays registered until release is
 * called.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ParcelUuid;

import java.util.UUID;

/**
 *  Sends characteristic values and read requests as app-local broadcasts and passes received values to a listener
 */
public final class CharacteristicLogger {

    private Context context;
    private BroadcastReceiver receiver;
    private CharacteristicListener listener;

    public CharacteristicLogger(Context context, CharacteristicListener listener){
        this.context = context;
        this.listener = listener;
        registerReceiver();
    }

    private void dispatchIntent(Intent intent) {
        if(listener == null) return;
        BluetoothGattCharacteristic gattCharacteristic = intent.getParcelableExtra("extra_characteristic");
        String address = intent.getStringExtra("extra_address");

        if(gattCharacteristic == null) { // rebuild a bare characteristic from the UUID, the value is attached below
            // When the characteristic extra is absent, the UUID extra must be present, because
            // uuid.getUuid() is called without a null check.
            ParcelUuid uuid = intent.getParcelableExtra("extra_uuid");
            gattCharacteristic = new BluetoothGattCharacteristic(uuid.getUuid(), 0, 0);
        }
        byte[] value = intent.getByteArrayExtra("extra_value");
        // The value from its own extra is always set, overwriting whatever the parceled
        // characteristic carried.
        gattCharacteristic.setValue(value);
        listener.onCharacteristicValue(this, address, gattCharacteristic);
    }


    public static void sendCharacteristicValue(Context context, String address, BluetoothGattCharacteristic gattCharacteristic) {
        if(gattCharacteristic == null) return;
        Intent intent = new Intent("action_characteristic_value");
        intent.putExtra("extra_characteristic", gattCharacteristic);
        // UUID and value travel alongside the whole characteristic so the receiver can rebuild one
        // when the characteristic extra is absent. The value sent is the one held at send time.
        intent.putExtra("extra_uuid", new ParcelUuid(gattCharacteristic.getUuid()));
        intent.putExtra("extra_value", gattCharacteristic.getValue());
        intent.putExtra("extra_address", address);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    public static void sendReadRequest(Context context, String address, UUID uuid){
        // The receiver registered by this class filters only the value action, so it does not
        // handle read requests.
        Intent intent = new Intent("action_read_characteristic");
        intent.putExtra("extra_uuid", new ParcelUuid(uuid));
        intent.putExtra("extra_address", address);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }



    private void registerReceiver(){
        if(receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if("action_characteristic_value".equals(intent.getAction())) dispatchIntent(intent);
            }
        };
        IntentFilter filter = new IntentFilter("action_characteristic_value");
        // From Android 13 the receiver is registered as not exported, so it only gets broadcasts
        // sent from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private void unregisterReceiver(){
        if(receiver == null) return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    public void release(){
        unregisterReceiver();
        // After release the instance cannot be used again. A second release is harmless because
        // unregisterReceiver returns early once receiver is null.
        this.context = null;
    }

    public interface CharacteristicListener {
        void onCharacteristicValue(CharacteristicLogger logger, String address, BluetoothGattCharacteristic gattCharacteristic);
    }

}
