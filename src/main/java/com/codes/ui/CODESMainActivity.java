package com.codes.ui;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.catalog.MediaItem;
import app.catalog.Video;
import app.config.ConfigStore;
import app.core.ui.TvViewModel;
import app.core.ui.updates.installer.UpdateManager;
import app.data.AppPreferences;
import app.data.layout.DeviceLayout;
import app.data.model.Section;
import app.section.ParentEmailActivity;
import app.section.SectionFragment;
import app.section.TVSectionFragment;
import app.section.VideoSectionFragment;
import app.viewmodel.SectionViewModel;

import com.codes.app.App;
import com.kidzbop.plus.R;

import java.util.List;

/** The main screen: shows the first section of the settings, and the screens opened from it. */
public class CODESMainActivity extends ParentEmailActivity {
    /** The activity on screen, for the router. */
    public static CODESMainActivity current;
    /** The section screen shown. */
    public Fragment section;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        current = this;
        if (savedInstanceState == null) openSection(ConfigStore.getSections().get(0));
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
        super.onDestroy();
        if (current == this) current = null;
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Shows the section in place of everything shown before: the TV rows screen on a TV. */
    public void openSection(Section s) {
        getFragmentManager().popBackStackImmediate(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        new e.q.c0(this).a(SectionViewModel.class).rowsState.setValue(s);
        if (DeviceLayout.getInstance().isTv()) {
            new e.q.c0(this).a(TvViewModel.class).sectionData.setValue(s);
            section = new TVSectionFragment();
        } else {
            section = new VideoSectionFragment();
            Bundle args = new Bundle();
            args.putSerializable("section", s);
            section.F1(args);
        }
        getFragmentManager().beginTransaction().replace(R.id.content_layout, section, s.getId()).commit();
        setTitle(s.getTitle());
    }

    /** Shows the screen over the current one; back returns. */
    public void addFragment(Fragment fragment, String tag) {
        getFragmentManager().beginTransaction().replace(R.id.content_layout, fragment, tag).addToBackStack(tag).commit();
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
        r.a.a.d.a("add %s to %s", video.getResolvedId(), playlist.getResolvedId());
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
