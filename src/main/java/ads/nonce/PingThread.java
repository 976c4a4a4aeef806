package ads.nonce;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends a single fire-and-forget GET request to the given URL. */
public final class PingThread extends Thread {
  public final String url;

  public PingThread(String url) {
    this.url = url;
  }

  @Override
  public void run() {
    HttpURLConnection connection = null;
    try {
      URL url1 = new URL(this.url);
      // A malformed URL throws MalformedURLException, an IOException, so it is ignored like any
      // other I/O failure.
      connection = (HttpURLConnection) url1.openConnection();
      connection.setConnectTimeout((int) Timeouts.shortTimeout.millis);
      connection.setReadTimeout((int) Timeouts.mediumTimeout.millis);
      // No body is read. Only the status code is fetched (the JDK cannot read it with doInput off).
      connection.setUseCaches(false);
      // This sends the request and waits for the status. The value is discarded.
      connection.getResponseCode();
    } catch (IOException e) {
      // The ping is best effort; I/O failures are ignored.
    } finally {
      if (connection != null) {
        // Releases the connection whether or not the request failed.
        connection.disconnect();
      }
    }
  }
}
