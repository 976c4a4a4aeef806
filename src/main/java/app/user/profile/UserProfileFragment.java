/*
 * Shows a user's profile under a collapsing app bar and, when the profile may be edited, lets the
 * user replace its avatar and banner. The user comes either from the section the base class
 * already holds or, when only an id was passed, from a get_section request handled by
 * UserDataHandler. Taps route through onClick: the counts open follower lists or the leaderboard,
 * follow toggles following, and avatar or banner taps store cropTarget before starting the crop
 * activity. onActivityResult reads cropTarget to pick the upload endpoint, then clears it. Package
 * helpers read this fragment's public view fields, which stay null until onViewCreated binds them.
 */
package app.user.profile;

import java8.util.stream.StreamSupport;
import java8.util.stream.RefStreams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;
import com.codes.ui.view.custom.RoundRectLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.kidzbop.plus.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.account.UserManager;
import app.api.ApiServiceImpl;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.api.request.MultipartCallback;
import app.api.request.MultipartRequest;
import app.api.response.SectionResponse;
import app.catalog.Category;
import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.catalog.social.SocialInfo;
import app.config.model.DrawableFactory;
import app.core.common.Dialogs;
import app.core.common.config.EndpointConfig;
import app.data.model.Section;
import app.data.model.Theme;
import app.screen.navigation.Navigator;
import app.screen.navigation.details.DetailsRequest;
import app.util.ItemUpdateListener;
import app.util.ViewHelper;
import app.util.ViewUtils;

import java8.util.function.Consumer;
import java8.util.stream.Stream;
import java8.util.Optional;

import java.io.File;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * Profile screen for one user. It shows social counts, category chips, points, avatar and banner.
 * It lets the owner crop and upload a new avatar or banner, and it receives app bar offset changes
 * through onOffsetChanged to fade the category row.
 */
public class UserProfileFragment extends ProfileFragment implements AppBarLayout.OnOffsetChangedListener, ItemUpdateListener {

  /**
   * cropTarget value for an avatar crop. onActivityResult matches it case-insensitively to choose
   * upload_profile_avatar and also uses it as the file name prefix.
   */
  private static final String IMAGE_TYPE_AVATAR = "avatar";
  /**
   * Banner counterpart of IMAGE_TYPE_AVATAR, routed to upload_profile_background.
   */
  private static final String IMAGE_TYPE_BACKGROUND = "background";

  /**
   * Null until onViewCreated, which is why isAppBarCollapsed and onDestroyView check it.
   */
  public AppBarLayout appBarLayout;
  /**
   * ExpandToggleRunnable clamps this view to six lines.
   */
  public TextView detailsText;
  public TextView postsValueText;
  public TextView followersValueText;
  public TextView followingValueText;
  public ViewGroup categoriesContainer;
  public TextView followButton;
  public ImageView editProfileButton;
  public ImageView editBannerButton;
  public ImageView editAvatarButton;
  public TextView showMoreButton;
  /**
   * Used for follow, unfollow and the get_section fetch. It comes from key_user's getId or, when
   * there is no key_user, from the UserId argument.
   */
  public String userId;
  /**
   * Taken from the key_user argument and handed to the follower screens. refreshEditControls
   * dereferences it without a check, so it must be set before that runs.
   */
  public UserProfile currentUser;
  /**
   * Border around the avatar frame. It is 0 when there is no theme config or the theme gives no
   * width.
   */
  public int borderWidth;
  /**
   * Which image the pending crop is for; null when no crop is pending. The choice is made in
   * onClick but is only needed again when the activity result arrives, so it lives in a field.
   */
  public String cropTarget = null;

  /**
   * Acts only on the crop request code; other codes go to the base class alone. On success it
   * names the file, picks the endpoint from cropTarget and enqueues a multipart upload of the
   * cropped file.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      // handle result of CropImageActivity
      CropImage.ActivityResult result = null;
      if (data != null) {
        // A null Intent leaves result null, so neither branch below runs and nothing is uploaded
        // or logged.
        result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
      }
      if (resultCode == Activity.RESULT_OK && result != null) {
        String imagePath = result.getUri().getPath();
        Timber.d("ImageUri: %s, type: %s", imagePath, cropTarget);

        UserProfile currentUser = UserManager.currentUser.getValue();
        // Falls back to an empty id when there is no current user, and the format below turns that
        // into 0.
        String userId = currentUser != null ? currentUser.getResolvedId() : "";
        // For example, cropTarget avatar, user 42 and time 1234 give avatar_42_1234.jpg. The
        // millisecond stamp keeps successive uploads from reusing a name.
        String targetFilename =
            String.format(
                Locale.getDefault(),
                "%1$s_%2$s_%3$d.jpg",
                cropTarget,
                TextUtils.isEmpty(userId) ? "0" : userId,
                System.currentTimeMillis());

        // Calling equalsIgnoreCase on the constant tolerates a null cropTarget, which falls
        // through both branches without uploading.
        if (IMAGE_TYPE_AVATAR.equalsIgnoreCase(cropTarget)) {
          ApiServiceImpl service = App.instance.services.api;
          File file = new File(imagePath);
          AvatarImageConsumer consumer = new AvatarImageConsumer(this);
          // The same key is passed to prepare below, so renaming it means changing both strings.
          EndpointConfig endpoint = service.endpoints.get("upload_profile_avatar");
          ApiRequest request = service.requests.create(endpoint);
          // Only the url, method and headers of the configured request reach the multipart
          // request; its params are not passed to this constructor.
          MultipartRequest upload = new MultipartRequest(request.url, request.method, request.headers);
          upload.file = file;
          upload.fileName = targetFilename;
          upload.params.put("name", String.valueOf(targetFilename));
          MultipartCallback callback = new MultipartCallback<>(consumer);
          service.prepare("upload_profile_avatar", upload);
          service.requests.enqueue(upload, callback);
        } else if (IMAGE_TYPE_BACKGROUND.equalsIgnoreCase(cropTarget)) {
          ApiServiceImpl service = App.instance.services.api;
          File file = new File(imagePath);
          BackgroundImageConsumer consumer = new BackgroundImageConsumer(this);
          EndpointConfig endpoint = service.endpoints.get("upload_profile_background");
          ApiRequest request = service.requests.create(endpoint);
          MultipartRequest upload = new MultipartRequest(request.url, request.method, request.headers);
          upload.file = file;
          upload.fileName = targetFilename;
          upload.params.put("name", String.valueOf(targetFilename));
          MultipartCallback callback = new MultipartCallback<>(consumer);
          service.prepare("upload_profile_background", upload);
          service.requests.enqueue(upload, callback);
        }
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE && result != null) {
        Exception error = result.getError();

        Timber.e(error);
      }
      // Cleared after every crop result, whether success, cancel or error. It is also cleared
      // right after enqueueing, so upload callbacks must not rely on it.
      cropTarget = null;
    }
  }

  /**
   * Runs before the view exists. It reads the theme border width and the user arguments, where
   * key_user takes priority over UserId.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    borderWidth = themeConfig.map(Theme::getProfileBorderWidth).orElse(0);

    Bundle args = getArguments();
    if (args != null) {
      currentUser = (UserProfile) args.getSerializable("key_user");
      if (currentUser != null) {
        userId = currentUser.getId();
      } else {
        userId = args.getString("UserId");
      }
    }
    // getUserObservable returns empty while section is null. Otherwise the user is marked as a
    // profile display, which refreshEditControls and the crop taps check through isDisplayType.
    UserProfile user = getUserObservable().orElse(null);
    if (user != null) {
      user.setDisplayType("profile");
    }
  }

  /**
   * Only inflates the layout; all binding waits for onViewCreated.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view;
    view = inflater.inflate(R.layout.fragment_user_info, container, false);
    return view;
  }

  @Override
  public void onDestroyView() {
    if (appBarLayout != null) {
      // Removes this fragment from the app bar's listener list, undoing the registration made in
      // onViewCreated, so offset callbacks stop reaching a destroyed view.
      List<AppBarLayout.BaseOnOffsetChangedListener> ls = appBarLayout.listeners;
      if (ls != null) {
        ls.remove(this);
      }
    }
    super.onDestroyView();
  }

  /**
   * Ignores the offset and re-derives the state from isAppBarCollapsed: full opacity when it
   * returns true, half when it returns false. This matches CategoryClickListener, which expands
   * the bar instead of navigating while the chips are faded.
   */
  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (categoriesContainer != null) {
      categoriesContainer.setAlpha(isAppBarCollapsed() ? 1.0f : 0.5f);
    }
  }

  /**
   * Binds the section's user, if there is one, through UpdateUserConsumer, then lets the base
   * class refresh. A section without a user item gets only the base refresh.
   */
  @Override
  public void updateContent() {
    Optional<UserProfile> userOptional = getUserObservable();
    UpdateUserConsumer consumer = new UpdateUserConsumer(this);
    UserProfile user = userOptional.orElse(null);
    if (user != null) {
      consumer.accept(user);
    }
    super.updateContent();
  }

  /**
   * Returns the first content item that ContentType.USER matches, cast by UserCastFunction. It is
   * empty when the section, its content or a matching item is missing.
   */
  public final Optional<UserProfile> getUserObservable() {
    // Held as Object so that a null can be swapped for an empty stream on the next line.
    Object content = Optional.ofNullable(section).map(Section::getContent).map(StreamSupport::stream).orElse(null);
    ContentType type = ContentType.USER;
    // Raw Optional and unchecked stream cast; only items the filter accepts reach the cast in
    // UserCastFunction.
    Optional first = ((Stream<MediaItem>) (content == null ? RefStreams.empty() : content)).filter(item -> type.matches(item)).findFirst();
    return first.map(UserCastFunction.INSTANCE);
  }

  /**
   * Since bottom equals top plus height, this is true only when the bar's top sits at 0 in its
   * parent. For example, height 600 and bottom 600 give true, and after a 200 pixel scroll the
   * bottom is 400, giving false.
   */
  public boolean isAppBarCollapsed() {
    return (appBarLayout != null) && (appBarLayout.getHeight() - appBarLayout.getBottom() == 0);
  }

  /**
   * Shows the edit buttons and hides follow when currentUser is the current account and is
   * displayed as a profile. Otherwise it shows follow and lets FollowButtonObserver apply the
   * cached social info, if any.
   */
  public final void refreshEditControls() {
    boolean isProfileEdit =
        UserManager.isCurrentUser(currentUser.getResolvedId())
            && currentUser.isDisplayType("profile");
    if (isProfileEdit) {
      followButton.setVisibility(View.GONE);
      editProfileButton.setVisibility(View.VISIBLE);
      editBannerButton.setVisibility(View.VISIBLE);
      editAvatarButton.setVisibility(View.VISIBLE);
      ViewHelper.applyClickEffect(headerBackgroundView);

      float imageViewSize = getResources().getDimension(R.dimen.edit_image_size);
      float radius =
          (getResources().getDimension(R.dimen.user_profile_image_size) / 2);

      // In screen coordinates y grows downward, so 225 degrees points up and to the left of the
      // centre.
      double angle = Math.toRadians(225);

      // to get center of circle, we have to add length of radius for both coordinates.
      PointF pointF =
          new PointF(
              (((float) (radius + (radius * Math.cos(angle)))) - (imageViewSize / 2)),
              (((float) (radius + (radius * Math.sin(angle)))) - (imageViewSize / 2)));

      // For example, avatar size 100 and button size 24 give radius 50, so each axis is 50 − 35.36
      // − 12 ≈ 2.64, which centres the button on the circle's upper left.
      editAvatarButton.setX(pointF.x);
      editAvatarButton.setY(pointF.y);

    } else {
      editProfileButton.setVisibility(View.GONE);
      editBannerButton.setVisibility(View.GONE);
      editAvatarButton.setVisibility(View.GONE);
      followButton.setVisibility(View.VISIBLE);
      Optional<SocialInfo> social = currentUser.observeSocial();
      FollowButtonObserver observer = new FollowButtonObserver(this);
      SocialInfo info = social.orElse(null);
      if (info != null) {
        observer.accept(info);
      }
    }
  }

  /**
   * Fills the counts, category chips, points and both images for one user, and ignores a null
   * user. Chips are appended without clearing categoriesContainer, so each call adds another set.
   */
  public final void bindUser(UserProfile user) {
    if (user == null) {
      return;
    }

    // Social information
    Optional<SocialInfo> social = user.observeSocial();
    FollowersBinder followersBinder = new FollowersBinder(this, user);
    SocialInfo info = social.orElse(null);
    if (info != null) {
      followersBinder.accept(info);
    }
    // Categories
    List<Category> categories = user.getCategories();
    // getCategories must not return null. An empty list leaves the container's visibility as it
    // was.
    if (!categories.isEmpty()) {
      categoriesContainer.setVisibility(View.VISIBLE);
      // Fits three chips across the screen with four spacing gaps. A 1080-pixel screen with
      // spacing 12 gives (1080 − 48) / 3 = 344 pixels per chip.
      int itemWidth = (getResources().getDisplayMetrics().widthPixels - (spacing * 4)) / 3;
      int itemHeight = getResources().getDimensionPixelSize(R.dimen.user_category_view_height);
      // A corner radius of half the height gives the chips rounded pill ends.
      float radius = (itemHeight) * 0.5f;
      for (Category c : categories) {
        TextView view = new TextView(getContext());
        view.setText(c.getName());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(accentColor);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);

        ViewUtils.applyTextStyle(view, fontStyle, labelStyle.size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        ViewHelper.applyClickEffect(view);

        // Each chip gets its own listener bound to its category.
        view.setOnClickListener(new CategoryClickListener(this, c));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        params.setMargins(spacing, spacing, 0, spacing);
        categoriesContainer.addView(view, params);
      }
    }
    // Raw Optional and Consumer, so PointsBinder receives the gamification value untyped.
    Optional gamification = user.observeGamification();
    Consumer pointsBinder = new PointsBinder(this);
    Object points = gamification.orElse(null);
    if (points != null) {
      pointsBinder.accept(points);
    }
    // Profile Image
    loadAvatar(user.getAvatar());
    // Background Image
    loadBackground(user.getBackground());
  }

  /**
   * Updates to individual items are ignored on this screen.
   */
  @Override
  public void onItemUpdated(String id) {
  }

  /**
   * Dispatches taps by view id. Ids without a case fall to default and do nothing.
   */
  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    CropImageView.RequestSizeOptions resizeOption = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
    Context activity = getContext();
    switch (viewId) {
      case R.id.postsLabelView:
      case R.id.postsValueView:
        // Collapses the app bar, scrolling the header out of the way.
        if (appBarLayout != null) {
          appBarLayout.setExpanded(false);
        }
        break;
      case R.id.followersValueView:
      case R.id.followersLabelView:
        // Follower screens are pushed only through CODESMainActivity, and from any other host the
        // tap does nothing.
        if (activity instanceof CODESMainActivity) {
          CODESMainActivity mainActivity = (CODESMainActivity) activity;
          Fragment fragment = new FollowersFragment();
          Bundle bundle = new Bundle();
          bundle.putSerializable("key_display_type", FollowersFragment.DisplayType.FOLLOWERS);
          bundle.putSerializable("key_user_info", currentUser);
          fragment.setArguments(bundle);
          mainActivity.addFragment(fragment, null);
        }
        break;
      case R.id.followingValueView:
      case R.id.followingLabelView:
        if (activity instanceof CODESMainActivity) {
          CODESMainActivity mainActivity = (CODESMainActivity) activity;
          Fragment fragment = new FollowersFragment();
          Bundle bundle = new Bundle();
          bundle.putSerializable("key_display_type", FollowersFragment.DisplayType.FOLLOWING);
          bundle.putSerializable("key_user_info", currentUser);
          fragment.setArguments(bundle);
          mainActivity.addFragment(fragment, null);
        }
        break;
      case R.id.pointsValueView:
      case R.id.pointsLabelView:
        Navigator.openTarget("leaderboard");
        break;
      case R.id.followView:
        // Follow state comes from the cached social info, and with none cached the tap does
        // nothing. Both calls use userId rather than currentUser's id.
        if (UserManager.isLoggedIn()) {
          SocialInfo social = currentUser.observeSocial().orElse(null);
          if (social != null) {
            ApiServiceImpl service = App.instance.services.api;
            if (social.isFollowing()) {
              service.unfollow(userId, new UserFollowUnfollowConsumer(this));
            } else {
              service.follow(userId, new UserFollowUnfollowConsumer(this));
            }
          }
        } else {
          Dialogs.showMessage(getContext(), R.string.follow_login);
        }
        break;
      case R.id.headerBackgroundView:
        // Editing needs a profile display type, edit rights from UserManager and an attached
        // context.
        if (currentUser != null
            && currentUser.isDisplayType("profile")
            && UserManager.canEdit(currentUser)
            && getContext() != null) {
          // Set before launching the crop activity so onActivityResult knows which endpoint to upload to.
          cropTarget = IMAGE_TYPE_BACKGROUND;
          CropImageOptions options = new CropImageOptions();
          options.cropShape = CropImageView.CropShape.RECTANGLE;
          // Fixed 16:9 crop requested at 1920 by 1080, the same ratio onViewCreated gives the
          // banner container.
          options.aspectRatioX = 16;
          options.aspectRatioY = 9;
          options.fixAspectRatio = true;
          options.outputRequestWidth = 1920;
          options.outputRequestHeight = 1080;
          options.outputRequestSizeOptions = resizeOption;
          options.outputCompressFormat = Bitmap.CompressFormat.JPEG;

          Context context = getContext();
          options.validate();
          Intent intent = new Intent();
          intent.setClass(context, CropImageActivity.class);
          Bundle bundle = new Bundle();
          bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
          bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
          intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
          // This request code must match the check in onActivityResult.
          startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
        break;
      case R.id.avatarView:
        if (currentUser != null
            && currentUser.isDisplayType("profile")
            && UserManager.canEdit(currentUser)
            && getContext() != null) {
          // Avatar crops use a fixed 1:1 oval selection, requested at 1280 by 1280.
          cropTarget = IMAGE_TYPE_AVATAR;
          CropImageOptions options = new CropImageOptions();
          options.cropShape = CropImageView.CropShape.OVAL;
          options.aspectRatioX = 1;
          options.aspectRatioY = 1;
          options.fixAspectRatio = true;
          options.outputRequestWidth = 1280;
          options.outputRequestHeight = 1280;
          options.outputRequestSizeOptions = resizeOption;
          options.outputCompressFormat = Bitmap.CompressFormat.JPEG;

          Context context = getContext();
          options.validate();
          Intent intent = new Intent();
          intent.setClass(context, CropImageActivity.class);
          Bundle bundle = new Bundle();
          bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
          bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
          intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
          startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
        break;
      case R.id.edit_profile_button:
        Navigator.openUri(new Uri.Builder().scheme("form").authority("profile_edit").build());
        break;
      case R.id.moreDetailsView: {
        // The title and details come from UserManager's current user, not from this profile's
        // currentUser.
        UserProfile user = UserManager.currentUser.getValue();
        if (user != null) {
          SocialInfo socialCell = user.observeSocial().orElse(null);
          if (socialCell != null) {
            Navigator.showDetails(
                new DetailsRequest(
                    user.getScreenName(),
                    socialCell.getDetails()));
          }
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Binds and styles the views, then loads the user from the existing section or requests it by
   * userId. The app bar must be assigned here before any offset or click callback uses it.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    updateTitle();

    appBarLayout = view.findViewById(R.id.main_appbar);
    View containerView = view.findViewById(R.id.headerContainerView);
    detailsText = view.findViewById(R.id.detailsView);
    categoriesContainer = view.findViewById(R.id.categoriesView);
    followButton = view.findViewById(R.id.followView);
    editProfileButton = view.findViewById(R.id.edit_profile_button);
    editBannerButton = view.findViewById(R.id.editBannerView);
    editAvatarButton = view.findViewById(R.id.editAvatarView);
    showMoreButton = view.findViewById(R.id.moreDetailsView);

    // if there is a loading indicator from the base view, dismiss it
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }

    setUpLabel(view, R.id.postsLabelView);
    setUpLabel(view, R.id.followersLabelView);
    setUpLabel(view, R.id.followingLabelView);

    // Value views are kept in fields so that binders can write the counts into them.
    postsValueText = setUpValue(view, R.id.postsValueView);
    followersValueText = setUpValue(view, R.id.followersValueView);
    followingValueText = setUpValue(view, R.id.followingValueView);
    ViewUtils.applyTextStyle(detailsText, detailsStyle);
    ViewUtils.applyTextStyle(followButton, fontStyle, detailsStyle.size);

    ViewUtils.applyTextStyle(showMoreButton, fontStyle, labelStyle.size);
    ViewHelper.setPadding(detailsText, spacing, spacing, spacing, 0);
    ViewHelper.setPadding(editBannerButton, spacing);
    ViewHelper.setPadding(editProfileButton, spacing);
    ViewHelper.setPadding(followButton, spacing);
    ViewHelper.setPadding(showMoreButton, spacing, spacing, spacing, 0);

    followButton.setOnClickListener(this);
    ViewHelper.applyClickEffect(followButton);
    // A corner radius of half the image size makes the frame a circle, and a white border of
    // borderWidth is drawn around it.
    RoundRectLayout imageLayout = (RoundRectLayout) view.findViewById(R.id.imageLayout);
    imageLayout.setCornerRadius(
        getResources().getDimension(R.dimen.user_profile_image_size) * 0.5f);
    imageLayout.setBorder(Color.WHITE, borderWidth);

    followButton.setTextColor(accentColor);
    showMoreButton.setTextColor(accentColor);
    // Manage background for user profile header view.
    int headerBgColor = Color.WHITE;
    // Light backgrounds keep a white header, while dark ones get black.
    if (!ViewUtils.isLightColor(backgroundColor)) {
      headerBgColor = Color.BLACK;
    }
    containerView.setBackgroundColor(headerBgColor);

    // Backdrop for the show-more button, running from half to full opacity of the header colour.
    Drawable background =
        DrawableFactory.createGradient(
            new int[] {
              ViewUtils.withAlpha(headerBgColor, 0.5f), ViewUtils.withAlpha(headerBgColor, 1.0f)
            },
            false);
    showMoreButton.setBackground(background);

    // Registers for offset callbacks; onDestroyView unregisters them.
    appBarLayout.addOnOffsetChangedListener(this);
    editProfileButton.setOnClickListener(this);
    ViewHelper.applyClickEffect(editProfileButton);

    avatarView.setOnClickListener(this);
    ViewHelper.applyClickEffect(avatarView);

    showMoreButton.setOnClickListener(this);
    ViewHelper.applyClickEffect(showMoreButton);

    // A section that is already present is bound at once. Only when there is no section and userId
    // is non-empty is the user's section requested.
    if (section != null) {
      UserProfile user = getUserObservable().orElse(null);
      if (user != null) {
        title = user.getUsername();
        updateTitle();
      }
      updateContent();
      user = getUserObservable().orElse(null);
      // Only the viewer's own profile observes UserManager.currentUser, and the observer is tied
      // to the view lifecycle owner.
      if (user != null && UserManager.isCurrentUser(user.getUid())) {
        UserManager.currentUser.observe(getViewLifecycleOwner(), new DirectModeCallback(this));
      }
    } else if (!TextUtils.isEmpty(userId)) {
      // Requests the section with id set to userId and section_id set to user. The response is
      // parsed as SectionResponse and passed to UserDataHandler.
      showLoading();
      ApiServiceImpl service = App.instance.services.api;
      UserDataHandler handler = new UserDataHandler(this);
      EndpointConfig endpoint = service.endpoints.get("get_section");
      ApiRequest request = service.requests.create(endpoint);
      request.params.put("id", String.valueOf(userId));
      request.params.put("section_id", "user");
      ResponseHandler callback = new ResponseHandler<>(SectionResponse.class, handler);
      service.prepare("get_section", request);
      service.requests.enqueue(request, callback);
    }

    final View backgroundContainer = view.findViewById(R.id.backgroundContainer);
    if (backgroundContainer != null) {
      // Sizes the banner area to 16:9 of the full display width. For example, a width of 1080
      // gives 1080 / 1.777… = 607.5, truncated to 607.
      float aspectRatio = 16f / 9f;
      float viewWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
      backgroundContainer.getLayoutParams().width = (int) viewWidth;
      backgroundContainer.getLayoutParams().height = (int) (viewWidth / aspectRatio);
    }
  }
}
