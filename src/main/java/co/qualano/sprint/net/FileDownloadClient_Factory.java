/*
 * Dagger factory whose get builds a new FileDownloadClient each time. create always returns the
 * one shared factory kept in a holder class.
 */
package co.qualano.sprint.net;

import dagger.internal.Factory;

public final class FileDownloadClient_Factory implements Factory {
  @Override
  public FileDownloadClient get() {
    return newInstance();
  }

  public static FileDownloadClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileDownloadClient newInstance() {
    return new FileDownloadClient();
  }

  /**
   * The JVM initializes the holder class once, on first use by create, which builds INSTANCE
   * lazily without an explicit lock.
   */
  private static final class InstanceHolder {
    private static final FileDownloadClient_Factory INSTANCE = new FileDownloadClient_Factory();
  }
}
