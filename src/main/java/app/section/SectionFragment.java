package app.section;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;

import app.account.UserManager;
import app.cast.CastManager;
import app.core.config.DeviceSettings;
import app.config.ConfigStore;
import app.data.model.AppConfig;
import app.data.model.ButtonBackground;
import app.data.model.IconText;
import app.data.model.NotificationBadge;
import app.data.model.ProfileButtonStyle;
import app.data.model.ProgressMask;
import app.config.data.Row;
import app.data.model.Section;
import app.data.model.Theme;
import app.data.model.ToolbarConfig;
import app.data.model.ToolbarItem;
import app.events.CastStateEvent;
import app.rows.ListPageFragment;
import app.rows.LoopingSliderFragment;
import app.rows.RowDetailFragment;
import app.rows.SliderFragment;
import app.session.SessionState;
import app.ui.widget.ToolbarButtonView;
import app.core.settings.DisplaySettings;
import app.util.ViewHelper;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import timber.log.Timber;

/**
 * Shows one section: its toolbar buttons, its rows as child fragments, and a cast button with its
 * connect and pairing dialogs. It receives cast callbacks only while registered in onStart, until onStop
 * removes it.
 */
public class SectionFragment extends ToolBarFragment implements ToolBarCollapsible, CastManager.CastListener {
    public static final int INITIAL_FLAG;
    /**
     * Read from the "section" argument only while null, so a later onCreate on the same instance
     * keeps the already filtered section.
     */
    public Section section = null;
    /**
     * Null until collapseToolBar inflates the cast button; the cast callbacks all check for null
     * before touching it.
     */
    public ImageView castButton;
    /**
     * Created by setupCastDialogs, which builds the three dialogs only when isCastEnabled is true.
     */
    public AlertDialog pairingCodeDialog;
    public AlertDialog pairingDialog;
    /**
     * Comes from the cast manager and may be null; onChromeCastButtonClicked treats null as the
     * cue to build all three dialogs.
     */
    public Dialog connectDialog;
    /**
     * Obtained from App.instance.services at construction; the dialog listener classes reach the
     * cast manager through this field.
     */
    public final CastManager castManager;
    /**
     * Per-app override read in onCreate; isCastEnabled needs casting on in config and this flag
     * false.
     */
    public boolean castDisabled;
    /**
     * Passed to SessionState.getRowLimit, so it changes how many rows updateRows adds.
     */
    public boolean isCompact;
    /**
     * Used as both width and height of every toolbar button. It stays WRAP_CONTENT unless onCreate finds
     * a non-zero scale and a non-zero toolbar height.
     */
    public int buttonSize = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Half of sidebarState, set in onCreate; used as the bar's end margins and as each button's
     * start margin.
     */
    public int buttonMargin = 0;
    /**
     * True only when the host is a CODESMainActivity with a positive sidebar width;
     * collapseToolBar then shows a back button instead of the left buttons.
     */
    public boolean isSidebarVisible = false;
    public float buttonScale;

    static {
        INITIAL_FLAG = 0;
    }

    /**
     * App.instance and its services must exist before any SectionFragment is constructed.
     */
    public SectionFragment() {
        castManager = App.instance.services.getCastManager();
    }

    /**
     * Called by the cast manager; the dialog must already have been built by setupCastDialogs.
     */
    @Override
    public void showPairingCodeDialog() {
        pairingCodeDialog.show();
    }

    @Override
    public void showPairingDialog() {
        pairingDialog.show();
    }

    /**
     * Closes a showing pairing dialog and returns the button to cast_off without a toast.
     */
    @Override
    public void onConnectionEnded() {
        Timber.d("onConnectionEnded");
        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }

        resetCastState(false);
    }

    /**
     * Resets the same way as onConnectionEnded but shows the failure toast and leaves the pairing
     * dialog as it is.
     */
    @Override
    public void onConnectionFailed() {
        Timber.d("onConnectionFailed");

        resetCastState(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // When the theme or config is absent, the fallbacks are: not compact, cast not disabled,
        // scale 0. A scale of 0 keeps buttonSize at WRAP_CONTENT.
        isCompact = themeConfig.map(Theme::isCompact).orElse(false);
        castDisabled = appConfig.map(AppConfig::isCastDisabled).orElse(false);
        buttonScale = themeConfig.map(Theme::getToolbarButtonScale).orElse(0f);

        Bundle arguments = this.getArguments();

        if (arguments != null) {
            // Guarding on null makes the extra stop-cast button and the filtering happen once per
            // instance, even if onCreate runs again.
            if (section == null) {
                section = (Section) arguments.getSerializable("section");

                if (section != null && section.getToolbar() != null) {
                    if (SessionState.castSessionCount.intValue() > 0) {
                        // Add a button to stop the running cast session.
                        List<ToolbarItem> secondaryToolbarButtonList = section.getToolbar().getRightButtons();
                        ToolbarItem stopCastingButton = new ToolbarItem();
                        stopCastingButton.setIcon("cast_off");
                        stopCastingButton.setLink("nav://cast");
                        secondaryToolbarButtonList.add(stopCastingButton);
                        section.getToolbar().setRightButtons(secondaryToolbarButtonList);
                    }

                    // filterVisibleItems returns null for a null or empty list, and the null
                    // checks below then keep the section's list unchanged.
                    List<ToolbarItem> primaryToolbarButtonList = filterVisibleItems(section.getToolbar().getLeftButtons());
                    List<ToolbarItem> secondaryToolbarButtonList = filterVisibleItems(section.getToolbar().getRightButtons());

                    if (primaryToolbarButtonList != null) {
                        section.getToolbar().setLeftButtons(primaryToolbarButtonList);
                    }

                    if (secondaryToolbarButtonList != null) {
                        section.getToolbar().setRightButtons(secondaryToolbarButtonList);
                    }
                }
            }

            if (section != null) {
                // title and titleIconRes are inherited fields; they are set whenever a section
                // exists, even one kept from an earlier onCreate.
                title = ViewUtils.resolveTitle(getContext(), section.getTitle());
                titleIconRes = ViewUtils.getDrawableId(getContext(), section.getIcon());
            }
        }

        // Example: if dpToPx(20) returns 40 on a screen, a toolBarHeight of 140 and scale 0.5 give
        // (140 − 40) × 0.5 = 50 pixels; the int cast truncates any fraction.
        if (buttonScale != 0f && toolBarHeight != 0) {
            buttonSize = (int) ((toolBarHeight - ViewUtils.dpToPx(20.0F)) * buttonScale);
        }

        // Integer division, so a sidebarState of 25 gives a margin of 12.
        buttonMargin = sidebarState / 2;

        if(getActivity() instanceof CODESMainActivity) {
            CODESMainActivity someActivity = (CODESMainActivity) getActivity();
            isSidebarVisible = someActivity.getSidebarWidth() > 0;
        }
    }

    public List<ToolbarItem> filterVisibleItems(List<ToolbarItem> buttonList) {
        if (buttonList == null || buttonList.isEmpty()) return null;

        List<ToolbarItem> restrictedList = new ArrayList<>();

        for (ToolbarItem button : buttonList) {
            if (!ConfigStore.getConfig().map(AppConfig::isCastingEnabled).orElse(false) &&
                    !TextUtils.isEmpty(button.getLink()) && button.getLink().equalsIgnoreCase("nav://cast") ||
                    UserManager.isLoggedIn() &&
                            !TextUtils.isEmpty(button.getLink()) &&
                            (button.getLink().equalsIgnoreCase("nav://login") ||
                                    button.getLink().equalsIgnoreCase("nav://register") ||
                                    button.getLink().equalsIgnoreCase("nav://loginRegister")) ||
                    (!ConfigStore.getConfig().map(AppConfig::isPremiumEnabled).orElse(false)) &&
                            !TextUtils.isEmpty(button.getLink()) && button.getLink().equalsIgnoreCase("nav://premium")) {
                continue;
            }

            restrictedList.add(button);
        }

        return restrictedList;
    }


    /**
     * Pairing finished: closes a showing pairing dialog and switches the button to the connected
     * cast_on drawable.
     */
    @Override
    public void onRegisterSuccess() {
        Timber.d("onRegisterSuccess");

        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }

        if (castButton != null) {
            castButton.setBackgroundResource(com.kidzbop.plus.R.drawable.cast_on);
        }
    }

    /**
     * Picks the row fragment by row type: "table" gives RowDetailFragment with the section's title
     * flag and index, "grid" gives ListPageFragment with the row and title flag, an empty type
     * gives a blank Fragment, and any other type gives a slider, the looping one when device
     * settings enable looping. index is used only by the table case.
     */
    public final Fragment createRowFragment(final int index, Row row) {
        switch (row.getType()) {
            case "table":
                return RowDetailFragment.newInstance(row, section.isTitleEnabled(), index);
            case "grid":
                boolean enableTitle = section.isTitleEnabled();

                ListPageFragment list = new ListPageFragment();
                Bundle args = new Bundle();
                args.putSerializable("param_row", row);
                args.putBoolean("param_isEnableTitle", enableTitle);
                list.setArguments(args);
                return list;
            case "":
                return new Fragment();
            default:
                if (deviceSettings.map(DeviceSettings::isLoopingEnabled).orElse(false)) {
                    Fragment fragment = new LoopingSliderFragment();
                    Bundle sliderArgs = new Bundle();
                    sliderArgs.putSerializable("param_row", row);
                    fragment.setArguments(sliderArgs);
                    return fragment;
                } else {
                    Fragment fragment = new SliderFragment();
                    Bundle sliderArgs = new Bundle();
                    sliderArgs.putSerializable("param_row", row);
                    fragment.setArguments(sliderArgs);
                    return fragment;
                }
        }
    }

    /**
     * An absent config counts as casting off, whatever castDisabled says.
     */
    public final boolean isCastEnabled() {
        return ConfigStore.getConfig().map(AppConfig::isCastingEnabled).orElse(false) && !castDisabled;
    }

    /**
     * While casting, asks for confirmation and lets StopCastClickListener disconnect; otherwise
     * starts connecting, builds the dialogs on first use, shows the connect dialog and animates
     * the button.
     */
    public void onChromeCastButtonClicked() {
        Timber.d("onChromeCastButtonClicked");

        if (castManager.isCasting()) {
            //disconnect from chromecast
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(com.kidzbop.plus.R.string.confirm_stop_casting);
            builder.setPositiveButton(com.kidzbop.plus.R.string.yes, new StopCastClickListener(this));
            builder.setNegativeButton("No", CancelClickListener.INSTANCE);
            // Not cancelable, so back or an outside tap cannot close it; the user must pick yes or
            // no.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            Timber.d("opening connection");

            // connect runs first; if setupCastDialogs then returns early because casting is
            // disabled, connectDialog stays null and the check below skips showing it.
            castManager.connect();

            if (connectDialog == null) {
                setupCastDialogs();
            }

            if (connectDialog != null) {
                connectDialog.show();
            }

            if (castButton != null) {
                castButton.setBackgroundResource(com.kidzbop.plus.R.drawable.cast_openning);

                // start the connecting animation
                AnimationDrawable frameAnimation = (AnimationDrawable) castButton.getBackground();
                // cast_openning must be an animation-list drawable, or the cast above throws
                // ClassCastException.
                frameAnimation.start();
            }
        }
    }

    /**
     * Shows cast_off and posts CastStateEvent(false) on the default EventBus; the toast appears
     * only when showErrorMessage is true.
     */
    public void resetCastState(boolean showErrorMessage) {
        if (castButton != null) {
            castButton.setBackgroundResource(com.kidzbop.plus.R.drawable.cast_off);
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new CastStateEvent(false));

        if (showErrorMessage) {
            //show "connection failed" error
            Toast.makeText(getContext(), "Connection failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the bar and adds one square ToolbarButtonView of buttonSize per non-null item, each
     * wired to its own LinkClickListener. A logged-in user's item with a profile style is drawn
     * from that style; any other item is drawn from its own fields, which also give an icon colour
     * and a progress mask. The list itself must not be null, since it is iterated directly.
     */
    public final void populateToolbar(LinearLayout layout, List<ToolbarItem> toolbarButtonList) {
        layout.removeAllViews();

        // With clipping off, children may draw outside their own bounds and the layout's padding.
        layout.setClipChildren(false);
        layout.setClipToPadding(false);

        // These params expect a FrameLayout parent. They give the bar full height, vertical
        // centring and buttonMargin at both ends.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMarginEnd(buttonMargin);
        lp.setMarginStart(buttonMargin);
        lp.gravity = Gravity.CENTER_VERTICAL;

        layout.setLayoutParams(lp);

        for (ToolbarItem buttonItem : toolbarButtonList) {
            if (buttonItem == null) continue;

            ToolbarButtonView button = new ToolbarButtonView(getContext());

            // Only a start margin is set, so buttons are spaced buttonMargin apart.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
            // Only a start margin is set, so the end of the last button has no margin of its own.
            linearLayoutParams.setMarginStart(buttonMargin);

            button.setLayoutParams(linearLayoutParams);

            if (buttonItem.getTitle() != null) {
                String buttonTitle = buttonItem.getTitle();
                DisplaySettings.TextStyle style = App.instance.services.getDisplaySettings().getToolbarButtonStyle();
                button.label.setText(buttonTitle);
                button.label.setTypeface(style.typeface);
                button.label.setTextColor(style.color);
                button.label.setTextSize(style.size);
                button.label.setGravity(Gravity.CENTER_VERTICAL);
                button.label.setVisibility(View.VISIBLE);
            }

            ProfileButtonStyle buttonThemeItem = buttonItem.getProfileStyle();

            // Logged out, or with no profile style, the item's plain fields are used instead.
            if (UserManager.isLoggedIn() && buttonThemeItem != null) {
                Integer cornerRadius = buttonThemeItem.getCornerRadius();
                String borderColor = buttonThemeItem.getBorderColor();
                Float borderThickness = buttonThemeItem.getBorderWidth();

                if (cornerRadius != null) {
                    button.frame.setCornerRadius(cornerRadius.intValue());
                }

                if (borderColor != null) {
                    button.borderColor = ViewUtils.parseColor(borderColor);

                    // A colour with no width gets width 0; a width with no colour is ignored,
                    // since the whole border step is skipped.
                    if (borderThickness != null) button.borderWidth = borderThickness;
                    else button.borderWidth = 0;

                    // The width is truncated to int, so 2.7 becomes 2.
                    button.frame.setBorder(button.borderColor, (int) button.borderWidth);
                }

                Context context = getContext();

                button.setIcon(buttonThemeItem.getIcon());

                // The avatar is observed only for a LifecycleOwner context with a profile image
                // configured. The observer then reloads the icon on each profile change, until
                // the view that holds the button is destroyed.
                if (context instanceof LifecycleOwner && buttonThemeItem.getProfileImage() != null) {
                    UserManager.currentUser.observe(getViewLifecycleOwner(), new ProfileImageObserver(this, button, buttonThemeItem));
                }

                Object background = buttonThemeItem.getBackground().orElse(null);

                if (background != null) {
                    // buttonSize may be WRAP_CONTENT (−2) when no scale was configured, and that
                    // value is what applyBackground receives.
                    button.applyBackground((ButtonBackground) background, buttonSize, buttonMargin);
                }

                Object notification = buttonThemeItem.getNotification().orElse(null);

                if (notification != null) {
                    button.setNotification((NotificationBadge) notification);
                }

                Object iconText = buttonThemeItem.getIconText().orElse(null);

                if (iconText != null) {
                    button.setIconText((IconText) iconText);
                }
            } else {
                button.setIcon(buttonItem.getIcon());
                button.setIconColorFilter(buttonItem.getIconColor());

                Object background = buttonItem.getBackground().orElse(null);

                if (background != null) {
                    button.applyBackground((ButtonBackground) background, buttonSize, buttonMargin);
                }

                Object notification = buttonItem.getNotification().orElse(null);

                if (notification != null) {
                    button.setNotification((NotificationBadge) notification);
                }

                Object iconText = buttonItem.getIconText().orElse(null);

                if (iconText != null) {
                    button.setIconText((IconText) iconText);
                }

                Object progressMask = buttonItem.getProgressMask().orElse(null);

                if (progressMask != null) {
                    button.setProgressMask((ProgressMask) progressMask);
                }
            }

            button.setOnClickListener(new LinkClickListener(buttonItem));

            layout.addView(button);
        }
    }

    /**
     * Adds a child fragment for each of the first limit rows whose key has no fragment yet, so
     * repeated calls add only missing rows. Each row is stamped with the section's id, type and
     * style before its fragment is made.
     */
    public void updateRows() {
        Timber.d("updateRows");

        if (getView() == null || section == null || section.getRows() == null) return;

        // Example: a limit of 3 with 5 rows adds rows 0 to 2; a limit of 10 with 5 rows stops
        // after row 4.
        int limit = SessionState.getRowLimit(isCompact, true);
        for (int i = 0; i < limit && i < section.getRows().size(); i++) {
            Row row = (Row) section.getRows().get(i);

            row.setSectionInfo(new Row.SectionInfo(section.getId(), section.getSectionType(), section.getSectionStyle()));

            // The row key is the fragment tag, which is how existing rows are found; two rows with
            // equal keys get only one fragment.
            String tag = row.getKey().toString();

            if (getChildFragmentManager().findFragmentByTag(tag) == null) {
                try {
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(com.kidzbop.plus.R.id.rows, createRowFragment(i, row), row.getKey().toString());
                    transaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the connect, pairing and pairing-code dialogs when casting is enabled, replacing any
     * built before; otherwise returns and leaves them as they were.
     */
    public void setupCastDialogs() {
        if (!isCastEnabled()) {
            Timber.w("casting disabled");
            return;
        }

        App.instance.services.getCastManager().prepare();

        connectDialog = castManager.createConnectDialog(getActivity(), com.kidzbop.plus.R.string.connect_message);

        if (connectDialog != null) {
            // Dismissing the connect dialog, by any means, stops the connection attempt in
            // progress.
            connectDialog.setOnDismissListener(new CastDismissListener(this));
        }

        // OK has a null listener, so it only closes the dialog; Cancel goes to
        // DismissClickListener.
        pairingDialog = new AlertDialog.Builder(getActivity())
                .setTitle(com.kidzbop.plus.R.string.pairing_tv_dialog_title)
                .setMessage(com.kidzbop.plus.R.string.pairing_tv_dialog_description)
                .setPositiveButton(com.kidzbop.plus.R.string.ok, null)
                .setNegativeButton(com.kidzbop.plus.R.string.cancel, new DismissClickListener(this))
                .create();

        // Numeric-only field, handed with this fragment to InputConfirmListener for the OK button.
        EditText codeField = new EditText(getActivity());
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);

        pairingCodeDialog = new AlertDialog.Builder(getActivity())
                .setTitle(com.kidzbop.plus.R.string.pairing_code_dialog_title)
                .setView(codeField)
                .setPositiveButton(com.kidzbop.plus.R.string.ok, new InputConfirmListener(this, codeField))
                .setNegativeButton(com.kidzbop.plus.R.string.cancel, new ConfirmClickListener(this))
                .create();
    }

    @Override
    public void collapseToolBar() {
        // Needs both a view and a section; without either the toolbar is left as is.
        if (getView() == null || section == null) return;

        ToolbarConfig toolbarButtons = section.getToolbar();

        // setupToolBar runs before any buttons are added to the bars.
        setupToolBar(getView());

        if (toolbarButtons != null) {
            View left = getView().findViewById(com.kidzbop.plus.R.id.ivLeft);

            // Without a sidebar the left buttons fill the left bar and ivLeft is hidden; with one
            // the left bar is not filled, the host refreshes, and ivLeft becomes a back button
            // with a click effect.
            if (!isSidebarVisible) {
                if (toolbarButtons.getLeftButtons() != null) {
                    LinearLayout layout = getView().findViewById(com.kidzbop.plus.R.id.leftToolBarButtons);
                    List<ToolbarItem> items = toolbarButtons.getLeftButtons();
                    populateToolbar(layout, items);
                }

                if (left != null) {
                    left.setVisibility(View.GONE);
                }
            } else {
                Object host = hostObservable().orElse(null);

                if (host != null) {
                    ((ToolbarHost) host).refresh();
                }

                if (left != null) {
                    left.setVisibility(View.VISIBLE);
                    left.setOnClickListener(new BackClickListener(this));
                    ViewHelper.applyClickEffect(left);
                }
            }

            if (toolbarButtons.getRightButtons() != null) {
                LinearLayout layout = getView().findViewById(com.kidzbop.plus.R.id.rightToolBarButtons);
                // A copy, so removing the cast item does not change the section's own list.
                List<ToolbarItem> items = new ArrayList<>(toolbarButtons.getRightButtons());

                // Remove the cast button.
                int indexToRemove = -1;

                for (int i = 0; i < items.size(); i++) {
                    ToolbarItem item = items.get(i);
                    if (item != null && item.getLink() != null && item.getLink().equalsIgnoreCase("nav://cast")) {
                        indexToRemove = i;
                        break;
                    }
                }

                if (indexToRemove > -1) {
                    items.remove(indexToRemove);
                }

                populateToolbar(layout, items);

                if (indexToRemove > -1) {
                    // The cast button is inflated only when this section does not disable casting
                    // and no cast session is running; otherwise the cast item is just dropped.
                    if (!castDisabled && SessionState.castSessionCount.intValue() <= 0) {
                        setupCastDialogs();

                        // With the layout as root, the button is attached after the other buttons
                        // and the layout itself is returned, so findViewById searches the whole
                        // bar.
                        View casting = View.inflate(layout.getContext(), com.kidzbop.plus.R.layout.chromecast_btn, layout);
                        castButton = casting.findViewById(com.kidzbop.plus.R.id.chromeCastButton);

                        // When config disables casting, the button is still created and wired,
                        // only hidden.
                        if (!isCastEnabled()) {
                            castButton.setVisibility(View.GONE);
                        }

                        castButton.setOnClickListener(new CastButtonClickListener(this));
                        ViewHelper.applyClickEffect(castButton);

                        return;
                    }

                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Object host = hostObservable().orElse(null);

        if (host != null) {
            ConnectingConsumer.INSTANCE.accept(host);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host refresh runs only when the activity's framework fragment back stack has
        // entries.
        if (getActivity() != null && getActivity().getFragmentManager().getBackStackEntryCount() > 0) {
            Object host = hostObservable().orElse(null);

            if (host != null) {
                RefreshConsumer.INSTANCE.accept(host);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Syncs the drawable with the current connection, then registers for cast callbacks;
        // nothing registers while castButton is null.
        if (this.isCastEnabled() && castButton != null) {
            if (castManager.isConnected()) {
                castButton.setBackgroundResource(com.kidzbop.plus.R.drawable.cast_on);
            } else {
                castButton.setBackgroundResource(com.kidzbop.plus.R.drawable.cast_off);
            }

            castManager.addListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // removeListener is called whenever casting is enabled, including when onStart skipped
        // addListener because castButton was null.
        if (this.isCastEnabled()) {
            castManager.removeListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The toolbar is built here because collapseToolBar returns early while getView is still
        // null.
        collapseToolBar();
    }

    @Override
    public String toString() {
        // e.g. "Home @12345"; a null section prints "?" in place of the title.
        return (section != null
                ? section.getTitle()
                : "?")
                + " @"
                + hashCode();
    }

    /**
     * Called by the cast manager; shows the same animated cast_openning drawable as a manual
     * connect.
     */
    @Override
    public void onConnecting() {
        if (castButton != null) {
            castButton.setBackgroundResource(com.kidzbop.plus.R.drawable.cast_openning);

            // start the connecting animation
            AnimationDrawable frameAnimation = (AnimationDrawable) castButton.getBackground();
            frameAnimation.start();
        }
    }
}
