/*
 * Writes info logs through Timber only when AppConfig.logLevel is above zero; receiver is ignored.
 */
package app.consent;

import app.config.AppConfig;
import timber.log.Timber;

public final class LogUtils {
  public static void log(CmpContract receiver, String tag, String message, Object... args) {
    if (AppConfig.logLevel.intValue() > 0) {
      Timber.tag(tag).i(message, args);
    }
  }
}
