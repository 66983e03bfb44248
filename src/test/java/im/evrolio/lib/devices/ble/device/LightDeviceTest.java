/*
 * Parses control-point answers and machine-status frames directly from byte arrays, and builds a
 * LightDevice that was never connected. The two status frames share one LightFunctionStatus, so a
 * later frame updates it in place. Whatever a later frame does not carry stays as the earlier
 * frame left it. The temporary folder serves as the device's work directory and is removed after
 * each test.
 */
package im.evrolio.lib.devices.ble.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrolio.lib_record.RecordTestApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ble.light.LightFunctionStatus;
import im.evrolio.lib.devices.api.TestSmartDevice;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightControlPointOpCode;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightControlPointResponse;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightControlPointResultOpCode;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMode;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightType;

/**
 * What the bike light answers on its control point and reports in its machine status, as the
 * light device reads them, and a request made before the light service is set up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class LightDeviceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void answersAndStatusAreReadInWireOrder() {
        // Three bytes are read in order: response op code, request op code, result.
        LightControlPointResponse confirmed = LightControlPointResponse.Companion.parse(bytes(0x80, 0x03, 0x01));
        assertEquals(LightControlPointOpCode.responseCode, confirmed.getResponseOpCode());
        assertEquals(LightControlPointOpCode.setLightMode, confirmed.getRequestOpCode());
        assertEquals(LightControlPointResultOpCode.success, confirmed.getResultOpCode());
        // The byte after the result is kept as the response parameter.
        LightControlPointResponse refused = LightControlPointResponse.Companion.parse(bytes(0x80, 0x19, 0x03, 0x07));
        assertEquals(LightControlPointOpCode.CurrentAnimationID, refused.getRequestOpCode());
        assertEquals(LightControlPointResultOpCode.invalidParameter, refused.getResultOpCode());
        assertArrayEquals(bytes(0x07), refused.getResponseParameter());

        // All six fields (index, front light, slow flash, beam, focus, 100 %), then auto sleep on.
        LightFunctionStatus functions = new LightFunctionStatus();
        // 0x3F sets the six low flag bits, one per field listed above, so every field that follows
        // is read in turn.
        LightMachineStatus full = new LightMachineStatus(functions, bytes(0x3F, 0, 1, 6, 0, 0, 100, 0x10, 0x01));
        assertEquals(LightType.FrontLight, full.getLightType());
        assertEquals(LightMode.SlowFlash, full.getModeType());
        assertEquals(Integer.valueOf(100), full.getIntensity());
        assertTrue(functions.isAutoSleepEnable());
        // Only the mode (off), then the sleep time 300 s as a little-endian uint16; the auto sleep
        // set before is kept.
        LightMachineStatus modeOnly = new LightMachineStatus(functions, bytes(0x04, 0x00, 0x12, 0x2C, 0x01));
        assertNull(modeOnly.getIndex());
        assertEquals(LightMode.Off, modeOnly.getModeType());
        assertFalse(modeOnly.isLightOn());
        assertEquals(300, functions.getAutoSleepTime());
        assertTrue(functions.isAutoSleepEnable());
    }

    @Test
    public void aRequestBeforeTheLightServiceIsSetUpFailsAndAShortAnswerIsRefused() {
        LightDevice device = new LightDevice(RuntimeEnvironment.getApplication(),
                new TestSmartDevice("LIGHT 0009", "C0:FF:EE:00:00:09", 32), folder.getRoot().getPath());
        List<String> results = new CopyOnWriteArrayList<>();
        // The device was never connected, so the failure callback runs before setLightMode
        // returns, with no looper pumping at all.
        device.setLightMode(LightMode.Off, () -> results.add("mode"), () -> results.add("mode failed"));
        assertEquals(List.of("mode failed"), results);
        try {
            // Two bytes lack the result byte, so parsing runs past the end and throws; reaching
            // the next line fails the test.
            LightControlPointResponse.Companion.parse(bytes(0x80, 0x03));
            throw new AssertionError("an answer without its result");
        } catch (IndexOutOfBoundsException expected) {
            // response op code, request op code and result are all needed
        }
    }

    /**
     * Narrows each int to a byte so values above 0x7F can be written as unsigned; for example,
     * 0x80 becomes the byte -128.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}
