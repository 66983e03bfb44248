package co.qualano.sprint.dagger.device;

/**
 * simple Module
 *
 */
@SuppressWarnings("unused")
public class DeviceModule {
}
