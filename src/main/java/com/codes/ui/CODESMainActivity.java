package com.codes.ui;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserManager;
import app.consent.CmpContract;
import app.consent.CmpManager;
import app.consent.NoOpCmp;
import app.catalog.MediaItem;
import app.catalog.Video;
import app.config.ConfigStore;
import app.core.ui.TvViewModel;
import app.core.ui.updates.installer.UpdateManager;
import app.data.AppPreferences;
import app.data.layout.DeviceLayout;
import app.data.model.Section;
import app.events.PlaylistUpdatedEvent;
import app.network.StatusResponse;
import app.playback.BasePlaybackFragment;
import app.section.ParentEmailActivity;
import app.section.SectionFragment;
import app.section.TVSectionFragment;
import app.section.VideoSectionFragment;
import app.ui.CmpCallbackImpl;
import app.util.ViewUtils;
import app.viewmodel.SectionViewModel;

import com.codes.app.App;
import com.kidzbop.plus.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** The main screen: shows the first section of the settings, and the screens opened from it. */
public class CODESMainActivity extends ParentEmailActivity implements CmpContract.CmpCallback {
    /** The activity on screen, for the router. */
    public static CODESMainActivity current;
    /** The section screen shown. */
    public Fragment section;
    private Section shown;
    private boolean stale;
    private String signedIn = UserManager.getAuthToken();
    public CmpContract cmp;
    private boolean started;
    private boolean restored;

    /** Consent comes first: the main content starts once the consent manager is done. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        current = this;
        restored = savedInstanceState != null;
        cmp = ViewUtils.appSettings().isPresent() ? new CmpManager(this) : new NoOpCmp();
        cmp.initConfig(this, new CmpCallbackImpl(this));
        cmp.loadCmp();
    }

    @Override
    public void onCmpFinished() {
        if (started) return;
        started = true;
        if (!restored) openSection(ConfigStore.getSections().get(0));
        // Signing in or out changes the toolbar and the rows: the section is built again once it is on top.
        UserManager.currentUser.observe(this, user -> {
            if (!UserManager.getAuthToken().equals(signedIn)) {
                signedIn = UserManager.getAuthToken();
                stale = true;
                reopen();
            }
        });
        getFragmentManager().addOnBackStackChangedListener(this::reopen);
        if (emailRequired && AppPreferences.getString("parentsEmailAddress") == null) showParentEmailDialog();
        if (UpdateManager.getInstance().latestVersion > versionCode()) showUpdateDialog(R.string.alert_update_message, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    protected void onDestroy() {
        cmp.onDestroy();
        super.onDestroy();
        if (current == this) current = null;
    }

    /** The menu offers the privacy settings: the consent message again. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.privacy_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        cmp.showConsent();
        return true;
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void reopen() {
        if (stale && shown != null && getFragmentManager().getBackStackEntryCount() == 0) {
            stale = false;
            openSection(shown);
        }
    }

    /** Shows the section in place of everything shown before: the TV rows screen on a TV. */
    public void openSection(Section settings) {
        shown = settings;
        Section s = copy(settings);
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        new ViewModelProvider(this).get(SectionViewModel.class).rowsState.setValue(s);
        if (DeviceLayout.getInstance().isTv()) {
            new ViewModelProvider(this).get(TvViewModel.class).sectionData.setValue(s);
            section = new TVSectionFragment();
        } else {
            section = new VideoSectionFragment();
            Bundle args = new Bundle();
            args.putSerializable("section", s);
            section.setArguments(args);
        }
        getFragmentManager().beginTransaction().replace(R.id.content_layout, section, s.getId()).commit();
        setTitle(s.getTitle());
    }

    /** The section screens edit their section's toolbar: each gets its own copy. */
    private static Section copy(Section section) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(section);
            return (Section) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the screen over the current one; back returns. */
    public void addFragment(Fragment fragment, String tag) {
        getFragmentManager().beginTransaction().replace(R.id.content_layout, fragment, tag).addToBackStack(tag).commit();
    }

    /** Back closes the screen on top; on the section itself it leaves the app. */
    @Override
    public void onBackPressed() {
        android.app.Fragment player = getFragmentManager().findFragmentByTag(BasePlaybackFragment.TAG);
        if (player instanceof BasePlaybackFragment && ((BasePlaybackFragment) player).onBackPressed()) return;
        if (!getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }

    /** This layout has no sidebar. */
    public int getSidebarWidth() {
        return 0;
    }

    /** The title goes back to the section, closing the screens opened over it. */
    public void onToolBarTitleClicked() {
        getFragmentManager().popBackStack(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Lists the user's playlists; picking one adds the video to it. */
    public void showAddToPlaylist(Video video) {
        List<MediaItem> playlists = App.instance.services.localContentManager.getPlaylists();
        String[] names = new String[playlists.size()];
        for (int i = 0; i < names.length; i++) names[i] = playlists.get(i).getName();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(R.string.add_to_playlist)
                .setNegativeButton(R.string.cancel, null);
        if (names.length == 0) dialog.setMessage(R.string.no_playlists);
        else dialog.setItems(names, (d, which) -> addToPlaylist(playlists.get(which), video));
        dialog.show();
    }

    private void addToPlaylist(MediaItem playlist, Video video) {
        App.instance.services.api.addToPlaylist(playlist.getResolvedId(), video.getResolvedId(), response -> {
            if (!StatusResponse.succeeded(response)) return;
            video.setAddedToPlaylist(true);
            Toast.makeText(this, R.string.added_to_playlist, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new PlaylistUpdatedEvent(PlaylistUpdatedEvent.Type.PLAYLIST_ELEMENT_ADDED));
        });
    }

    /** Keeps the window title on the shown section's title. */
    @Override
    public void refresh() {
        if (section instanceof SectionFragment && ((SectionFragment) section).section != null) {
            setTitle(((SectionFragment) section).section.getTitle());
        }
    }

    @Override
    public void clearToolbar() {
        setTitle(R.string.app_name);
    }

    @Override
    public void onConnecting() {
        refresh();
    }

    @Override
    public void onLeftToolbarShown() {
        refresh();
    }
}
