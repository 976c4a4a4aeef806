package app.core.ui;

/** Base of the app's activities. */
public abstract class BaseActivity extends e.n.b.o_2 {
}
