package app.cast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.session.SessionState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Casting to a TV. No cast SDK is on board, so this is a plain stand-in for the devices: one TV in
 * the room ("Living room TV") that asks to be paired with a numeric code shown on its screen.
 * Listeners hear from it on the main thread.
 */
public class CastManager {
    public static final String DEVICE = "Living room TV";

    public interface CastListener {
        void onConnecting();

        void onConnectionEnded();

        void onConnectionFailed();

        void onRegisterSuccess();

        void showPairingDialog();

        void showPairingCodeDialog();
    }

    private final List<CastListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String[] devices = {};
    private String device;
    private boolean connected;

    /** Looks for devices on the network. */
    public void prepare() {
        devices = new String[] {DEVICE};
    }

    /** Starts a connection: the user picks a device next. */
    public void connect() {
        device = null;
        notifyListeners(CastListener::onConnecting);
    }

    /** The device picker; picking the TV makes it ask for pairing. */
    public Dialog createConnectDialog(Context context, int messageRes) {
        return new AlertDialog.Builder(context)
                .setTitle(messageRes)
                .setItems(devices, (dialog, which) -> pair(devices[which]))
                .create();
    }

    private void pair(String picked) {
        device = picked;
        notifyListeners(CastListener::showPairingDialog);
        notifyListeners(CastListener::showPairingCodeDialog);
    }

    /** The picker closed: the connection ends unless a device was picked. */
    public void stopConnecting() {
        if (device == null) notifyListeners(CastListener::onConnectionEnded);
    }

    /** The pairing code typed by the user; the TV accepts the digits it shows, and drops the connection on any other. */
    public void submitInput(String code) {
        if (device != null && code.matches("\\d{4,8}")) {
            connected = true;
            SessionState.castSessionCount.incrementAndGet();
            notifyListeners(CastListener::onRegisterSuccess);
        } else {
            endSession();
            notifyListeners(CastListener::onConnectionFailed);
            notifyListeners(CastListener::onConnectionEnded);
        }
    }

    /** The user gave up pairing. */
    public void cancelInput() {
        endSession();
        notifyListeners(CastListener::onConnectionEnded);
    }

    /** Drops the device and any pairing in progress. */
    public void endSession() {
        if (connected) SessionState.castSessionCount.decrementAndGet();
        connected = false;
        device = null;
    }

    public void disconnect() {
        endSession();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isCasting() {
        return connected;
    }

    public void addListener(CastListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CastListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(Consumer<CastListener> call) {
        main.post(() -> listeners.forEach(call));
    }
}
