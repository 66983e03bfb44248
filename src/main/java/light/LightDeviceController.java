package light;

/**
 * A bike light the device manager holds, as the controller the light screens and bridges drive.
 * The members come with the screens that call them.
 */
public interface LightDeviceController {
}
