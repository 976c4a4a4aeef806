package ads.nonce;

public final class PalLogRunnable implements Runnable {

  public final NonceLoader owner;

  public PalLogRunnable(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    NonceLoader owner = this.owner;
    // Logs the most recently stored token under type 7. It may be null.
    String token = owner.lastToken;
    owner.logger.log(7, token);
  }
}
