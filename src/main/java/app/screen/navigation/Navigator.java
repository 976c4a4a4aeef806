/*
 * Routes items and text links to screens of the current main activity. Items go to detail, series
 * or section pages. Text links pass through one switch for sign-in, premium, cast, favorites,
 * profile, search and profile editing, then through social paths, configured sections, web
 * addresses and finally a server lookup. Every entry point reads the static current activity and
 * does nothing when it is null. Sign-in, posting and profile editing are dialogs whose answers go
 * through the user manager or the server API asynchronously.
 */
package app.screen.navigation;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.account.UserManager;
import app.catalog.Category;
import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.catalog.Video;
import app.catalog.social.SocialInfo;
import app.config.ConfigStore;
import app.core.common.access.AccessChecker;
import app.playback.BasePlaybackFragment;
import app.playback.PlaybackFragment;
import app.data.model.Section;
import app.rows.ItemDetailFragment;
import app.rows.SeriesFragment;
import app.section.SectionFragment;
import app.section.VideoSectionFragment;
import app.ui.favorites.FavoritesItemsFragment;
import app.ui.search.SearchFragment;
import app.network.StatusResponse;
import app.catalog.post.PostDraft;
import app.columns.ColumnSectionFragment;
import app.columns.PostEditor;
import app.config.Serializer;
import app.screen.model.UiUtils;
import app.screen.navigation.details.DetailsRequest;
import app.user.profile.HashTagFragment;
import app.user.profile.LeaderboardFragment;
import app.user.profile.PreviewPostFragment;
import app.user.profile.UserProfileFragment;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;
import com.codes.ui.CODESMainActivity;
import com.google.gson.JsonObject;
import com.kidzbop.plus.R;

import java.util.Locale;

/** Opens items and links ("nav://login", "nav://premium", "nav://favorites", a section id, a web address) in the main activity. */
public final class Navigator {

    /** A video opens its detail page, a category its section; any other item its own page. */
    public static void open(MediaItem item) {
        // The activity that is current at call time; every page opens in it.
        CODESMainActivity host = CODESMainActivity.current;
        if (host == null || item == null) return;
        // A profile becomes a "user/<id>" link, which the social routing below turns into a
        // profile page.
        if (item instanceof UserProfile) {
            openLink("user", item.getResolvedId());
            return;
        }
        // A category goes through its nav link to the section named after it.
        if (item instanceof Category) {
            openLink(UiUtils.categoryLink((Category) item));
            return;
        }
        Fragment page;
        // Example: a Video opens ItemDetailFragment, while a show, collection or playlist gets a
        // SeriesFragment with the item under "param_object", the key that BaseDetailFragment
        // reads.
        if (item instanceof Video) {
            page = ItemDetailFragment.newInstance((Video) item);
        } else {
            page = new SeriesFragment();
            Bundle args = new Bundle();
            args.putSerializable("param_object", item);
            page.setArguments(args);
        }
        // The page is added under the item's resolved id as its tag.
        host.addFragment(page, item.getResolvedId());
    }

    /** Plays the video in the player over the content; a premium video the user may not open offers premium instead. */
    public static void play(Video video) {
        CODESMainActivity host = CODESMainActivity.current;
        if (host == null || video == null) return;
        // A restricted video never starts a session; the "premium" link brings up the premium
        // dialog instead.
        if (AccessChecker.isRestricted(host, video)) {
            open("premium");
            return;
        }
        // The session starts first, and then the player fragment replaces the whole content view
        // under the playback tag.
        App.instance.services.getSessionManager().start(host, video);
        host.getFragmentManager().beginTransaction().replace(android.R.id.content, new PlaybackFragment(), BasePlaybackFragment.TAG).commit();
    }

    public static void open(String link) {
        CODESMainActivity host = CODESMainActivity.current;
        if (host == null || link == null) return;
        String path = link.replaceFirst("(?i)^nav://", ""), target = path.toLowerCase(Locale.ROOT);
        switch (target) {
            case "login":
            case "register":
            case "loginregister":
                showSignIn(host);
                return;
            case "premium":
                // Billing stand-in: no purchase goes through, the user stays unpaid.
                new AlertDialog.Builder(host).setTitle(R.string.premium_title).setMessage(R.string.premium_unavailable)
                        .setPositiveButton(R.string.ok, null).show();
                return;
            case "cast":
                // The cast button handler is reached only when the shown section is a
                // SectionFragment; otherwise the link does nothing.
                if (host.section instanceof SectionFragment) ((SectionFragment) host.section).onChromeCastButtonClicked();
                return;
            case "favorites":
                host.addFragment(new FavoritesItemsFragment(), target);
                return;
            case "profile":
                // A signed-in user opens their own profile by id; anyone else gets the sign-in
                // prompt.
                if (UserManager.isLoggedIn()) openSocial(host, "user/" + UserManager.currentUser.getValue().getResolvedId());
                else showSignIn(host);
                return;
            case "search":
                host.addFragment(new SearchFragment(), "search");
                return;
            case "form://profile_edit":
                editProfile(host);
                return;
            default:
                // Order matters: social paths come first, then configured section ids compared
                // case-insensitively, then web links, then the server.
                if (openSocial(host, path)) return;
                for (Section section : ConfigStore.getSections()) {
                    if (target.equalsIgnoreCase(section.getId())) {
                        host.openSection(section);
                        return;
                    }
                }
                // The web check uses the original link, so only links that begin with lower-case
                // "http" open in a browser.
                if (link.startsWith("http")) host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                else openServerSection(host, target);
        }
    }

    /** A section the settings do not hold (a category's): the server's, over the screen; back returns. */
    private static void openServerSection(CODESMainActivity host, String id) {
        // The section loads asynchronously; on success it is added under its id, and a failed
        // lookup leaves the screen as it is.
        App.instance.services.api.getSection(null, id, response -> {
            try {
                Bundle args = new Bundle();
                args.putSerializable("section", (Section) response.getData());
                Fragment page = new VideoSectionFragment();
                page.setArguments(args);
                host.addFragment(page, id);
            } catch (DataRequestException e) {
                // No such section: nothing opens.
            }
        });
    }

    public static void openLink(String link) {
        // Alias of open(String).
        open(link);
    }

    public static void openTarget(String link) {
        // Alias of open(String).
        open(link);
    }

    public static void navigate(String link) {
        // Alias of open(String).
        open(link);
    }

    public static void openUri(Uri uri) {
        open(uri.toString());
    }

    // Columns and profiles: "user/<id or name>", "leaderboard", "hashtag/<tag>", "post" (write one), a column-group section "<id>[/<tab>]".
    public static void openLink(String type, String id) {
        // Example: ("user", "42") builds "user/42".
        open(type + "/" + id);
    }

    public static void showDetails(DetailsRequest request) {
        CODESMainActivity host = CODESMainActivity.current;
        // Shows the request's title and text in a plain dialog with an OK button.
        if (host != null) new AlertDialog.Builder(host).setTitle(request.title).setMessage(request.text).setPositiveButton(R.string.ok, null).show();
    }

    private static boolean openSocial(CODESMainActivity host, String target) {
        // Splits only at the first slash, so "hashtag/a/b" gives the kind "hashtag" and the
        // argument "a/b".
        String[] p = target.split("/", 2);
        String kind = p[0].toLowerCase(Locale.ROOT), arg = p.length > 1 ? p[1] : null;
        Fragment page;
        Bundle args = new Bundle();
        // The user and hashtag kinds need an argument; without one they fall through to the
        // section check.
        if (kind.equals("user") && arg != null) {
            page = new UserProfileFragment();
            args.putString("UserId", arg);
        } else if (kind.equals("hashtag") && arg != null) {
            page = new HashTagFragment();
            args.putString("HashTagId", arg);
        } else if (kind.equals("leaderboard")) {
            page = new LeaderboardFragment();
        } else if (kind.equals("post")) {
            // A post opens a text dialog whose OK button passes the typed text on to the preview;
            // true is returned because the link counts as handled before anything is written.
            EditText text = new EditText(host);
            new AlertDialog.Builder(host).setTitle(R.string.post).setView(text).setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> preview(host, text.getText().toString())).show();
            return true;
        } else {
            // A configured section qualifies only if its id equals the lower-cased kind exactly
            // and it has groups; otherwise false lets open try the remaining routes.
            Section section = ConfigStore.getSections().stream().filter(s -> s.getId().equals(kind) && !s.getGroups().isEmpty()).findFirst().orElse(null);
            if (section == null) return false;
            page = new ColumnSectionFragment();
            args.putSerializable("section", section);
            // The tab index defaults to 0, so "<id>/2" opens tab index 2.
            args.putInt("group_index", arg == null ? 0 : Integer.parseInt(arg));
        }
        page.setArguments(args);
        // The page is tagged with the target path as given, letter case kept.
        host.addFragment(page, target);
        return true;
    }

    /** A text post's preview, over the screen (its lists take the post when it is sent). */
    private static void preview(CODESMainActivity host, String text) {
        // The draft is built as JSON and turned into a PostDraft by the shared Gson, so its type
        // holds the enum name TEXT.
        JsonObject draft = new JsonObject();
        draft.addProperty("type", PostEditor.PostType.TEXT.name());
        draft.addProperty("text", text);
        Bundle args = new Bundle();
        args.putSerializable("key_post", Serializer.getGson().fromJson(draft, PostDraft.class));
        Fragment page = new PreviewPostFragment();
        page.setArguments(args);
        // Added over the content layout and placed on the back stack, so back closes the preview.
        host.getFragmentManager().beginTransaction().add(R.id.content_layout, page).addToBackStack(null).commit();
    }

    /** The profile form: the signed-in user's name and about text. */
    private static void editProfile(CODESMainActivity host) {
        // Precondition: a user is signed in, because the current user value is used directly.
        UserProfile user = UserManager.currentUser.getValue();
        EditText name = new EditText(host), about = new EditText(host);
        name.setId(R.id.user_name);
        name.setText(user.getUsername());
        about.setId(R.id.user_details);
        // Falls back to an empty string when the user has no social info.
        about.setText(user.observeSocial().map(SocialInfo::getDetails).orElse(""));
        LinearLayout form = new LinearLayout(host);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(name);
        form.addView(about);
        // The name is trimmed before saving, while the about text is sent exactly as typed.
        new AlertDialog.Builder(host).setTitle(R.string.edit_profile).setView(form).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> saveProfile(host, name.getText().toString().trim(), about.getText().toString()))
                .show();
    }

    /** Once the server saves them, the user is signed in again under that name and their profile opens anew in place of the one shown. */
    private static void saveProfile(CODESMainActivity host, String name, String about) {
        App.instance.services.api.updateProfile(name, about, response -> {
            // Only a successful status moves on; the back stack pop runs before the profile is
            // reopened, so the old profile page is gone first.
            if (StatusResponse.succeeded(response)) UserManager.login(name, done -> {
                host.getFragmentManager().popBackStackImmediate();
                open("profile");
            });
        });
    }

    /** The sign-in prompt: the user's name. */
    private static void showSignIn(CODESMainActivity host) {
        EditText name = new EditText(host);
        name.setHint(R.string.user_name);
        name.setId(R.id.user_name);
        new AlertDialog.Builder(host).setTitle(R.string.sign_in).setView(name)
                .setPositiveButton(R.string.ok, (dialog, which) -> signIn(name.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Signs in as the server's user of that name. */
    private static void signIn(String name) {
        // Only a failed login gets feedback: a long toast on whichever activity is current when
        // the answer arrives.
        UserManager.login(name, done -> {
            if (!done && CODESMainActivity.current != null) {
                Toast.makeText(CODESMainActivity.current, R.string.sign_in_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
