package co.qualano.sprint;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.qualano";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GooglePlay";
  public static final int VERSION_CODE = 400000025;
  public static final String VERSION_NAME = "3.20.0";
  public static final int SPRINT_SUPPORTED_VERSION = 2;
}
