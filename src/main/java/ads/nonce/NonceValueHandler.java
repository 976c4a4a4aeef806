package ads.nonce;

import f.i.b.c.o.g_2;

public final class NonceValueHandler implements f.i.b.c.o.a {

  public final NonceLoader owner;

  public NonceValueHandler(NonceLoader owner) {
    this.owner = owner;
  }

  @Override
  public final Object a(g_2 task) {
    NonceLoader owner = this.owner;
    // A failed task is logged under type 4 with a null value.
    String result = task.o() ? (String) task.k() : null;
    owner.callback.log(4, result);
    return null;
  }
}
