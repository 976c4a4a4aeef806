package ads.nonce;

import f.i.b.c.o.g_2;

public final class TokenHandler implements f.i.b.c.o.a {

  public final NonceLoader owner;

  public TokenHandler(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final Object a(g_2 task) {
    NonceLoader owner = this.owner;
    String token = task.o() ? (String) task.k() : null;

    // A failed task stores null, so later type 7 logs also report null.
    owner.lastNonce = token;
    owner.callback.log(6, token);

    return null;
  }
}
