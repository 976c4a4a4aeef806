/*
 * Wires a GDPR consent flow from the consent library into the app. initConfig reads account and
 * property values from the app settings, builds and caches an SpConfig, then assembles the
 * library's storage, network, view and consent objects around a fresh SpClientListener. loadCmp
 * and showConsent do nothing while cmp is null, so initConfig must run first. The inner listener
 * receives library events, copies vendor grants into AppPreferences, toggles the shared uiReady
 * flag and reports completion to the host behind the stored callback. Missing settings disable the
 * manager and end the flow at once.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.config.AppConfig;
import app.data.AppPreferences;
import app.event.ConsentUiClosedEvent;
import app.ui.CmpCallbackImpl;
import app.util.ViewUtils;
import app.util.model.AppSettings;
import com.sourcepoint.cmplibrary.NativeMessageController;
import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.SpConsentLibImpl;
import com.sourcepoint.cmplibrary.campaign.CampaignManager;
import com.sourcepoint.cmplibrary.consent.ClientEventManager;
import com.sourcepoint.cmplibrary.consent.ConsentManager;
import com.sourcepoint.cmplibrary.consent.ConsentManagerUtils;
import com.sourcepoint.cmplibrary.core.ExecutorManager;
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder;
import com.sourcepoint.cmplibrary.data.Service;
import com.sourcepoint.cmplibrary.data.local.DataStorage;
import com.sourcepoint.cmplibrary.data.local.DataStorageCcpa;
import com.sourcepoint.cmplibrary.data.local.DataStorageGdpr;
import com.sourcepoint.cmplibrary.data.network.NetworkClient;
import com.sourcepoint.cmplibrary.data.network.connection.ConnectionManager;
import com.sourcepoint.cmplibrary.data.network.converter.JsonConverter;
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv;
import com.sourcepoint.cmplibrary.data.network.util.Env;
import com.sourcepoint.cmplibrary.data.network.util.HttpUrlManagerSingleton;
import com.sourcepoint.cmplibrary.data.network.util.ResponseManager;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.exception.ClientInfo;
import com.sourcepoint.cmplibrary.exception.ErrorMessageManager;
import com.sourcepoint.cmplibrary.exception.Logger;
import com.sourcepoint.cmplibrary.exception.LoggerImpl;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.MessageLanguage;
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants;
import com.sourcepoint.cmplibrary.model.exposed.MessageType;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import com.sourcepoint.cmplibrary.util.ViewsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * Fields are public and shared with the inner listener and ConsentResetTask, which read or write
 * cmp, uiReady, enabled and cmpCallback.
 */
public class CmpManager implements CmpContract {

  /**
   * Set true only at the end of a complete initConfig; cleared when settings are missing, or on a
   * library error while a callback is set.
   */
  public boolean enabled;
  /**
   * Null until initConfig succeeds; every use in this class checks for null first.
   */
  public SpConsentLib cmp = null;
  public SpClientListener spClient;
  public SpConfig spConfig;
  /**
   * Set in onUIReady and cleared by ConsentResetTask 500 ms after onUIFinished.
   */
  public boolean uiReady;
  public CmpContract.CmpCallback cmpCallback;
  /**
   * Read from the settings on every initConfig, even when the cached spConfig is reused, and
   * passed to loadPrivacyManager in showConsent.
   */
  public String propertyId;

  /**
   * The context argument is not kept; all real setup happens in initConfig.
   */
  public CmpManager(Context appContext) {
    log(CmpManager.class.getSimpleName(), "initialized");
  }

  @Override
  public void loadCmp() {
    log(CmpManager.class.getSimpleName(), "Load CMP");
    // Does nothing until initConfig has created cmp.
    if (cmp != null) {
      cmp.loadMessage();
    }
  }

  @Override
  public void initConfig(Activity activity, CmpContract.CmpCallback callback) {
    final CampaignType campaignType = CampaignType.GDPR;
    log(CmpManager.class.getSimpleName(), "Init Config");
    this.cmpCallback = null;
    this.cmpCallback = callback;
    // Dropping the old client and library means an early return below leaves cmp null, so loadCmp
    // and showConsent become no-ops.
    spClient = null;
    cmp = null;
    // Each setting is read through a fresh Optional: account id and property number fall back to
    // null, name and id to an empty string, and all four count as missing when empty.
    final String accountId = ViewUtils.appSettings().map(AppSettings::getAccountId).orElse(null);
    final String propertyNumber = ViewUtils.appSettings().map(AppSettings::getPropertyNumber).orElse(null);
    String propertyName = ViewUtils.appSettings().map(AppSettings::getPropertyName).orElse("");
    propertyId = ViewUtils.appSettings().map(AppSettings::getPropertyId).orElse("");

    // Any missing value disables the CMP and finishes the flow immediately, so the host does not
    // wait for a consent result that will never come.
    if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(propertyNumber) || TextUtils.isEmpty(propertyName) || TextUtils.isEmpty(propertyId)) {
      enabled = false;
      final CmpCallback cmpCb = this.cmpCallback;
      // The host held by the CmpCallbackImpl is notified, not the callback object itself; a
      // callback of another type would throw ClassCastException.
      if (cmpCb != null) {
        ((CmpCallbackImpl) cmpCb).host.onCmpFinished();
      }
      return;
    }

    // The config is built only once per manager and reused on later initConfig calls, so later
    // changes to account, property or language do not reach it.
    if (spConfig == null) {
      // Both strings were already checked non-empty, so the fallbacks are not reached here; a
      // non-numeric value makes parseInt throw NumberFormatException out of initConfig.
      final int accountIdInt = Integer.parseInt(ViewUtils.appSettings().map(AppSettings::getAccountId).orElse("0"));
      final int propertyNumberInt = Integer.parseInt(ViewUtils.appSettings().map(AppSettings::getPropertyNumber).orElse(""));
      // For example, a device language "fr" selects the constant whose value equals "fr" in any
      // case, if one exists.
      final String deviceLanguage = Locale.getDefault().getLanguage();
      // Falls back to ENGLISH when no constant's value matches the device language, ignoring case.
      MessageLanguage messLanguage = MessageLanguage.ENGLISH;
      for (MessageLanguage language : MessageLanguage.values()) {
        if (language.value.equalsIgnoreCase(deviceLanguage)) {
          messLanguage = language;
          break;
        }
      }

      // Config builder, filled through its property delegates
      final SpConfigDataBuilder configBuilder = new SpConfigDataBuilder();
      // Delegates are addressed by index: 0 is the account id, 1 the property id, 2 the property
      // name, and the get calls below use the same indexes.
      final Object[] properties = SpConfigDataBuilder.delegatedProperties;
      configBuilder.accountIdDelegate.setValue(configBuilder, properties[0], accountIdInt);
      configBuilder.propertyIdDelegate.setValue(configBuilder, properties[1], propertyNumberInt);
      configBuilder.propertyNameDelegate.setValue(configBuilder, properties[2], propertyName);
      configBuilder.messLanguage = messLanguage;
      // Exactly one campaign, of the GDPR type, is configured.
      configBuilder.campaigns.add(new SpCampaign(campaignType, java.util.Collections.emptyList()));

      // Values are read back from the builder so that the SpConfig also carries the builder's own
      // messageTimeout and campaignsEnv, which this code never sets.
      final int configAccountId = ((Number) configBuilder.accountIdDelegate.getValue(configBuilder, properties[0])).intValue();
      final String configPropertyName = (String) configBuilder.propertyNameDelegate.getValue(configBuilder, properties[2]);
      final List<SpCampaign> campaigns = configBuilder.campaigns;
      final MessageLanguage configLanguage = configBuilder.messLanguage;
      final long messageTimeout = configBuilder.messageTimeout;
      final CampaignsEnv campaignsEnv = configBuilder.campaignsEnv;
      final int configPropertyId = ((Number) configBuilder.propertyIdDelegate.getValue(configBuilder, properties[1])).intValue();
      spConfig = new SpConfig(configAccountId, configPropertyName, campaigns, configLanguage,
              messageTimeout, configPropertyId, campaignsEnv, null, null);
    }

    // A new listener on every init; the field and the local are the same instance later given to
    // ClientEventManager and the library.
    final SpClientListener spClient = new SpClientListener();
    this.spClient = spClient;
    final SpConfig config = spConfig;

    // Environment, PROD unless nothing matches
    Env env = null;
    // Scans Env by name for PROD and falls back to Env.PROD, so the result is PROD in both cases.
    for (Env candidate : Env.values()) {
      if (candidate.name().equals("PROD")) {
        env = candidate;
        break;
      }
    }
    if (env == null) {
      env = Env.PROD;
    }

    // Http client with the message timeout
    final long timeout = config.messageTimeout;
    OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    httpBuilder.connectTimeout(timeout, unit);
    httpBuilder.writeTimeout(timeout, unit);
    httpBuilder.readTimeout(timeout, unit);
    OkHttpClient httpClient = httpBuilder.build();

    // Storage, executors and the library get the application context; the activity is reached only
    // through the weak reference given to ViewsManager.
    Context appContext = activity.getApplicationContext();
    // Produces a string of the form [manufacturer]-[model]-[device], e.g. "[Acme]-[X1]-[x1dev]".
    String deviceString = "[" + Build.MANUFACTURER + "]-[" + Build.MODEL + "]-[" + Build.DEVICE + "]";
    String osVersion = String.valueOf(Build.VERSION.SDK_INT);
    ClientInfo clientInfo = new ClientInfo("7.5.2", osVersion, deviceString);

    // Data storage
    DataStorageGdpr gdprStorage = new DataStorageGdpr(appContext);
    DataStorageCcpa ccpaStorage = new DataStorageCcpa(appContext);
    DataStorage dataStorage = new DataStorage(appContext, gdprStorage, ccpaStorage);
    CampaignManager campaignManager = new CampaignManager(dataStorage, config);
    ErrorMessageManager errorManager = new ErrorMessageManager(campaignManager, clientInfo, campaignType);

    // Uses the config's logger when one is set; otherwise builds one that sends through its own
    // OkHttpClient to the metrics endpoint.
    Logger logger = config.logger;
    if (logger == null) {
      OkHttpClient metricsClient = new OkHttpClient();
      logger = new LoggerImpl(metricsClient, errorManager, "https://cdn.privacy-mgmt.com/wrapper/metrics/v1/custom-metrics");
    }

    // Network
    JsonConverter jsonConverter = new JsonConverter();
    ConnectionManager connectionManager = new ConnectionManager(appContext);
    ResponseManager responseManager = new ResponseManager(jsonConverter, logger);
    HttpUrlManagerSingleton urlManager = HttpUrlManagerSingleton.INSTANCE;
    NetworkClient networkClient = new NetworkClient(httpClient, urlManager, logger, responseManager);

    // Held weakly so the view manager does not keep the activity alive after it is destroyed.
    WeakReference<Activity> activityReference = new WeakReference<>(activity);
    ViewsManager viewManager = new ViewsManager(activityReference, connectionManager, config.messageTimeout);

    ExecutorManager executorManager = new ExecutorManager(appContext);

    // Consent
    String uuid = UUID.randomUUID().toString();
    ConsentManagerUtils consentManagerUtils = new ConsentManagerUtils(campaignManager, dataStorage, logger, uuid);
    Service service = new Service(networkClient, campaignManager, consentManagerUtils, dataStorage,
            logger, executorManager, connectionManager);
    // spClient is passed here and to the library, which is how library events reach
    // SpClientListener.
    ClientEventManager clientEventManager = new ClientEventManager(logger, executorManager, spClient, consentManagerUtils);
    ConsentManager consentManager = new ConsentManager(service, consentManagerUtils, logger, env, dataStorage,
            executorManager, clientEventManager);

    // Built last from all the parts above; enabled turns true only after this constructor returns.
    cmp = new SpConsentLibImpl(appContext, logger, jsonConverter, service, executorManager, viewManager,
            campaignManager, consentManager, dataStorage, spClient, clientEventManager, urlManager, env, connectionManager);
    enabled = true;
  }

  @Override
  public void showConsent() {
    log(CmpManager.class.getSimpleName(), "Show CMP Consent");
    // Opens the privacy manager for the GDPR campaign using propertyId from the last initConfig;
    // before that it does nothing.
    if (cmp != null) {
      final MessageType platform = MessageType.MOBILE;
      cmp.loadPrivacyManager(propertyId, CampaignType.GDPR, platform);
    }
  }

  @Override
  public boolean isUiReady() {
    return uiReady;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void onDestroy() {
    log(CmpManager.class.getSimpleName(), "onDestroy");
    // Releases the library if it exists; cmp, enabled and uiReady keep their values.
    if (cmp != null) {
      cmp.dispose();
    }
  }

  @Override
  public void log(String tag, String message, Object... args) {
    // Output depends on AppConfig.logLevel, checked inside LogUtils.
    LogUtils.log(this, tag, message, args);
  }

  /**
   * As an inner class it reads and writes the enclosing manager's cmp, uiReady, enabled and
   * cmpCallback.
   */
  public class SpClientListener implements SpClient {

    @Override
    public ConsentAction onAction(View view, ConsentAction consentAction) {
      // Passes every action back unchanged.
      return consentAction;
    }

    @Override
    public void onSpFinished(SPConsents data) {
      log(SpClientListener.class.getSimpleName(), "onSpFinished");
    }

    @Override
    public void onConsentReady(SPConsents data) {
      log(SpClientListener.class.getSimpleName(), "OnConsentReady with data %s", data);
      // When gdpr is null nothing is stored, but the host is still notified below.
      if (null != data.gdpr) {
        // The TC string is saved under param_tcf_consent after the merged vendor settings are
        // written.
        String tcString = data.gdpr.consent.getEuconsent();
        Map<String, GDPRPurposeGrants> vendorsAccepted = data.gdpr.consent.getGrants();
        // Callback implementation to collect the user's consent choice
        Map<String, Map<String, String>> privacySettings = new HashMap<>();
        // Starting from the stored settings keeps entries for vendors that this consent does not
        // mention.
        if (AppPreferences.getPrivacySettings() != null) {
          privacySettings = AppPreferences.getPrivacySettings();
        }
        Map<String, String> consents;
        // For example, a grant whose code maps to "vendorA" with granted true turns stored
        // {"vendorA":{"enabled":"0","k":"v"}} into {"vendorA":{"enabled":"1","k":"v"}}.
        for (Map.Entry<String, GDPRPurposeGrants> entry : vendorsAccepted.entrySet()) {
          String vendorCode = entry.getKey();
          GDPRPurposeGrants vendor = entry.getValue();
          String vendorName;
          // Vendor codes absent from AppConfig's vendor map are skipped; a match stores "1" when
          // vendor.granted is true, else "0".
          if (AppConfig.getVendorMap().get(vendorCode) != null) {
            vendorName = AppConfig.getVendorMap().get(vendorCode);
            consents = new HashMap<>();
            // The vendor's existing inner map is updated in place, so its other keys are kept.
            if (privacySettings.get(vendorName) != null) {
              consents = privacySettings.get(vendorName);
            }
            consents.put("enabled", (vendor.granted) ? "1" : "0");
            privacySettings.put(vendorName, consents);
          }
        }
        AppPreferences.setPrivacySettings(privacySettings);
        AppPreferences.putString("param_tcf_consent", tcString);
      }
      // Reached whether or not gdpr was present, so the host always learns the flow finished.
      final CmpCallback callback = cmpCallback;
      if (callback != null) {
        ((CmpCallbackImpl) callback).host.onCmpFinished();
      }
    }

    @Override
    public void onError(Throwable e) {
      // Always logged under the SourcePoint tag; a second copy under the listener's tag appears
      // only when logLevel is above 0.
      Timber.tag("SourcePoint").e(e);
      if (AppConfig.logLevel.intValue() > 0) {
        Timber.tag(SpClientListener.class.getSimpleName()).e(e);
      }
      final CmpCallback callback = cmpCallback;
      // enabled is cleared and the host notified only when a callback was set; otherwise the error
      // is just logged.
      if (callback != null) {
        enabled = false;
        ((CmpCallbackImpl) callback).host.onCmpFinished();
      }
    }

    @Override
    public void onNativeMessageReady(MessageStructure message, NativeMessageController messageController) {
      log(SpClientListener.class.getSimpleName(), "onNativeMessageReady");
    }

    @Override
    public void onUIReady(View view) {
      log(SpClientListener.class.getSimpleName(), "onUIReady");
      // uiReady is set only while the library exists, and the library is then asked to show the
      // view it built.
      if (cmp != null) {
        uiReady = true;
        cmp.showView(view);
      }
    }

    @Override
    public void onNoIntentActivitiesFound(String url) {
      log(SpClientListener.class.getSimpleName(), "onNoIntentActivitiesFound");
    }

    @Override
    public void onUIFinished(View view) {
      log(SpClientListener.class.getSimpleName(), "onUIFinished");
      // Removes the view, schedules uiReady to be cleared 500 ms later on this thread's Looper,
      // then posts ConsentUiClosedEvent on the default EventBus right away.
      final SpConsentLib cmpRef = cmp;
      if (cmpRef != null) {
        cmpRef.removeView(view);
        // Clear the UI ready flag after a short delay
        new Handler().postDelayed(new ConsentResetTask(this), 500);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConsentUiClosedEvent());
      }
    }

    /**
     * Lets ConsentResetTask reach the outer manager so it can clear uiReady.
     */
    CmpManager getManager() {
      return CmpManager.this;
    }
  }
}
