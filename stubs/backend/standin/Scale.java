package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alribex.dawn.ui.mine.bodyfat.setting.RSCManager;
import com.alribex.dawn.ui.mine.bodyfat.setting.RSCService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * Stand-in for the body-fat scale, a device these machines lack, on Robolectric's Bluetooth shadows (the host). It
 * advertises under its name; a GATT connection finds the scale's services: fff0/fff1, whose notifications carry the
 * frames taken while measuring, and 181b/2a9c, which indicates the result for the app to read. When someone steps
 * on it (stepOn) it sends the frames a test or run sets, as hex text in the scale's layout.
 */
public class Scale {
    public static final String NAME = "BLE-BodyFat";
    public static final String MAC = "C8:B2:1E:00:00:01";
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothGattService control = new BluetoothGattService(RSCManager.CONTROL_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService measurement = new BluetoothGattService(RSCManager.RESULT_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic frames = characteristic(control, RSCManager.CONTROL_NOTIFY_CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    private final BluetoothGattCharacteristic result = characteristic(measurement, RSCManager.RESULT_INDICATE_CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_INDICATE | BluetoothGattCharacteristic.PROPERTY_READ);
    private BluetoothGatt gatt;

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }

    /**
     * Android's part: starts the app's scale service (RSCService), so that a screen binding it gets its binder.
     */
    public static void hostService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RSCService.class);
        RSCService service = Robolectric.buildService(RSCService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RSCService.class), service.onBind(intent));
    }

    /**
     * Turns the phone's Bluetooth on, with the permissions a scan needs granted, and advertises the scale; a connection to it gets the scale's services.
     */
    public Scale advertise() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(g -> {
            gatt = g;
            shadowOf(g).addDiscoverableService(control);
            shadowOf(g).addDiscoverableService(measurement);
            shadowOf(g).allowCharacteristicNotification(frames);
            shadowOf(g).allowCharacteristicNotification(result);
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(g).notifyConnection(MAC));
        });
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos()));
        return this;
    }

    /** Connected, with the app listening to both the frames and the result. */
    public boolean subscribed() {
        return gatt != null && shadowOf(gatt).isConnected() && frames.getDescriptor(CCCD).getValue() != null
                && result.getDescriptor(CCCD).getValue() != null;
    }

    /**
     * Someone steps on the scale: it notifies each frame taken while measuring, then indicates the result, which
     * the app reads from the result characteristic.
     */
    public void stepOn(String resultFrame, String... measuring) {
        for (String frame : measuring) {
            send(frames, frame);
        }
        send(result, resultFrame);
    }

    private void send(BluetoothGattCharacteristic c, String hex) {
        byte[] value = new byte[hex.length() / 2];
        for (int i = 0; i < value.length; i++) {
            value[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        c.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, value);
    }
}
