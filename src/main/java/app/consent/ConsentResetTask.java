/*
 * Runnable that clears the manager's uiReady flag when it runs after the consent view is removed.
 */
package app.consent;

public final class ConsentResetTask implements Runnable {
  public final CmpManager.SpClientListener listener;

  public ConsentResetTask(CmpManager.SpClientListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.getManager().uiReady = false;
  }
}
