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
import f.q.a.r.g.e_2;
import f.q.a.r.g.f_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * enabled becomes true only once initConfig has built cmp. It turns false again when a setting is
 * missing or the client reports an error while a callback is set.
 */
public class CmpManager implements CmpContract {

  public boolean enabled;
  public f.q.a.c cmp = null;
  public SpClientListener spClient;
  public f.q.a.u.j.o_2 spConfig;
  public boolean uiReady;
  public CmpContract.CmpCallback cmpCallback;
  public String propertyId;

  public CmpManager(Context appContext) {
    log(CmpManager.class.getSimpleName(), "initialized");
  }

  @Override
  public void loadCmp() {
    log(CmpManager.class.getSimpleName(), "Load CMP");
    // Does nothing until initConfig has built cmp.
    if (cmp != null) {
      cmp.c();
    }
  }

  @Override
  public void initConfig(Activity activity, CmpContract.CmpCallback callback) {
    final f.q.a.s.b campaignType = f.q.a.s.b.GDPR;
    log(CmpManager.class.getSimpleName(), "Init Config");
    this.cmpCallback = null;
    this.cmpCallback = callback;
    // Cleared first, so an early return below leaves cmp null and loadCmp, showConsent and
    // onDestroy do nothing.
    spClient = null;
    cmp = null;
    final String accountId = (String) ViewUtils.appSettings().f(AppSettings::getAccountId).j(null);
    final String propertyNumber = (String) ViewUtils.appSettings().f(AppSettings::getPropertyNumber).j(null);
    String propertyName = (String) ViewUtils.appSettings().f(AppSettings::getPropertyName).j("");
    propertyId = (String) ViewUtils.appSettings().f(AppSettings::getPropertyId).j("");

    // All four settings are required; if any is empty, no client is built and the host is told at
    // once that the flow finished.
    if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(propertyNumber) || TextUtils.isEmpty(propertyName) || TextUtils.isEmpty(propertyId)) {
      enabled = false;
      final CmpCallback cmpCb = this.cmpCallback;
      if (cmpCb != null) {
        ((CmpCallbackImpl) cmpCb).host.onCmpFinished();
      }
      return;
    }

    // Built once and reused; settings changed after the first build are not picked up by later
    // calls.
    if (spConfig == null) {
      // Both values are non-empty here, but parseInt still throws NumberFormatException if either
      // is not a decimal integer.
      final int accountIdInt = Integer.parseInt((String) ViewUtils.appSettings().f(AppSettings::getAccountId).j("0"));
      final int propertyNumberInt = Integer.parseInt((String) ViewUtils.appSettings().f(AppSettings::getPropertyNumber).j(""));
      final String deviceLanguage = Locale.getDefault().getLanguage();
      // Falls back to ENGLISH when no constant's m matches the device language, ignoring case.
      f.q.a.u.g_2 messLanguage = f.q.a.u.g_2.ENGLISH;
      for (f.q.a.u.g_2 language : f.q.a.u.g_2.values()) {
        if (language.m.equalsIgnoreCase(deviceLanguage)) {
          messLanguage = language;
          break;
        }
      }

      // Config builder, filled through its property delegates
      final f.q.a.q.b configBuilder = new f.q.a.q.b();
      // Index 0 is the account, 1 the property number and 2 the property name; the reads below
      // must use the same indices.
      final Object[] properties = f.q.a.q.b.h;
      configBuilder.b.a(configBuilder, properties[0], accountIdInt);
      configBuilder.c.a(configBuilder, properties[1], propertyNumberInt);
      configBuilder.d.a(configBuilder, properties[2], propertyName);
      configBuilder.e = messLanguage;
      configBuilder.a_4.add(new f.q.a.u.j.n_2(campaignType, java.util.Collections.emptyList()));

      final int configAccountId = ((Number) configBuilder.b.b(configBuilder, properties[0])).intValue();
      final String configPropertyName = (String) configBuilder.d.b(configBuilder, properties[2]);
      final List<f.q.a.u.j.n_2> campaigns = configBuilder.a_4;
      final f.q.a.u.g_2 configLanguage = configBuilder.e;
      final long messageTimeout = configBuilder.g;
      final f.q.a.r.h.h.a campaignsEnv = configBuilder.f_4;
      final int configPropertyId = ((Number) configBuilder.c.b(configBuilder, properties[1])).intValue();
      spConfig = new f.q.a.u.j.o_2(configAccountId, configPropertyName, campaigns, configLanguage,
              messageTimeout, configPropertyId, campaignsEnv, null, null);
    }

    final SpClientListener spClient = new SpClientListener();
    this.spClient = spClient;
    final f.q.a.u.j.o_2 config = spConfig;

    // Environment, PROD unless nothing matches
    f.q.a.r.h.h.b env = null;
    for (f.q.a.r.h.h.b candidate : f.q.a.r.h.h.b.values()) {
      if (candidate.name().equals("PROD")) {
        env = candidate;
        break;
      }
    }
    if (env == null) {
      env = f.q.a.r.h.h.b.PROD;
    }

    // Http client with the message timeout
    final long timeout = config.e;
    // All three builder timeouts share the one value, in milliseconds.
    OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    httpBuilder.connectTimeout(timeout, unit);
    httpBuilder.writeTimeout(timeout, unit);
    httpBuilder.readTimeout(timeout, unit);
    OkHttpClient httpClient = httpBuilder.build();

    Context appContext = activity.getApplicationContext();
    // Gives a string such as "[MANUFACTURER]-[MODEL]-[DEVICE]"; osVersion is the SDK level, e.g.
    // "34".
    String deviceString = "[" + Build.MANUFACTURER + "]-[" + Build.MODEL + "]-[" + Build.DEVICE + "]";
    String osVersion = String.valueOf(Build.VERSION.SDK_INT);
    f.q.a.s.c clientInfo = new f.q.a.s.c("7.5.2", osVersion, deviceString);

    // Data storage
    e_2 gdprStorage = new e_2(appContext);
    f.q.a.r.g.c ccpaStorage = new f.q.a.r.g.c(appContext);
    f_2 dataStorage = new f_2(appContext, gdprStorage, ccpaStorage);
    f.q.a.n.c campaignManager = new f.q.a.n.c(dataStorage, config);
    f.q.a.s.f_2 errorManager = new f.q.a.s.f_2(campaignManager, clientInfo, campaignType);

    f.q.a.s.g_2 logger = config.h;
    // Built only when the config supplies no logger; it uses its own client, without the timeouts
    // set above.
    if (logger == null) {
      OkHttpClient metricsClient = new OkHttpClient();
      logger = new f.q.a.s.h_2(metricsClient, errorManager, "https://cdn.privacy-mgmt.com/wrapper/metrics/v1/custom-metrics");
    }

    // Network
    f.q.a.r.h.f.b jsonConverter = new f.q.a.r.h.f.b();
    f.q.a.r.h.e.b connectionManager = new f.q.a.r.h.e.b(appContext);
    f.q.a.r.h.h.f_2 responseManager = new f.q.a.r.h.h.f_2(jsonConverter, logger);
    f.q.a.r.h.h.d_2 urlManager = f.q.a.r.h.h.d_2.a_4;
    f.q.a.r.h.c networkClient = new f.q.a.r.h.c(httpClient, urlManager, logger, responseManager);

    // Held weakly, so the consent client does not keep the activity alive.
    WeakReference<Activity> activityReference = new WeakReference<>(activity);
    f.q.a.v.g_2 viewManager = new f.q.a.v.g_2(activityReference, connectionManager, config.e);

    f.q.a.p.g_2 executorManager = new f.q.a.p.g_2(appContext);

    // Consent
    String uuid = UUID.randomUUID().toString();
    f.q.a.o.h_2 consentManagerUtils = new f.q.a.o.h_2(campaignManager, dataStorage, logger, uuid);
    f.q.a.r.d_2 service = new f.q.a.r.d_2(networkClient, campaignManager, consentManagerUtils, dataStorage,
            logger, executorManager, connectionManager);
    f.q.a.o.c clientEventManager = new f.q.a.o.c(logger, executorManager, spClient, consentManagerUtils);
    f.q.a.o.f_2 consentManager = new f.q.a.o.f_2(service, consentManagerUtils, logger, env, dataStorage,
            executorManager, clientEventManager);

    cmp = new f.q.a.f_2(appContext, logger, jsonConverter, service, executorManager, viewManager,
            campaignManager, consentManager, dataStorage, spClient, clientEventManager, urlManager, env, connectionManager);
    // Set only after cmp is assigned; if any constructor above throws, enabled keeps its old
    // value.
    enabled = true;
  }

  @Override
  public void showConsent() {
    log(CmpManager.class.getSimpleName(), "Show CMP Consent");
    if (cmp != null) {
      final f.q.a.u.j.i_2 platform = f.q.a.u.j.i_2.MOBILE;
      cmp.d(propertyId, f.q.a.s.b.GDPR, platform);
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
    if (cmp != null) {
      cmp.b();
    }
  }

  @Override
  public void log(String tag, String message, Object... args) {
    LogUtils.log(this, tag, message, args);
  }

  /**
   * Receives consent client events; the methods that only log have no other effect.
   */
  public class SpClientListener implements f.q.a.b {

    @Override
    public f.q.a.u.d_2 f(View view, f.q.a.u.d_2 consentConfig) {
      return consentConfig;
    }

    @Override
    public void a(f.q.a.u.j.l_2 data) {
      log(SpClientListener.class.getSimpleName(), "onSpFinished");
    }

    @Override
    public void c(f.q.a.u.j.l_2 data) {
      log(SpClientListener.class.getSimpleName(), "OnConsentReady with data %s", data);
      // When a_4 is null nothing is stored, but the host is still notified below.
      if (null != data.a_4) {
        String tcString = data.a_4.a_4.a();
        Map<String, f.q.a.u.j.g_2> vendorsAccepted = data.a_4.a_4.b();
        // Callback implementation to collect the user's consent choice
        Map<String, Map<String, String>> privacySettings = new HashMap<>();
        if (AppPreferences.getPrivacySettings() != null) {
          privacySettings = AppPreferences.getPrivacySettings();
        }
        Map<String, String> consents;
        for (Map.Entry<String, f.q.a.u.j.g_2> entry : vendorsAccepted.entrySet()) {
          String vendorCode = entry.getKey();
          f.q.a.u.j.g_2 vendor = entry.getValue();
          String vendorName;
          // Vendor codes absent from AppConfig's vendor map are skipped; a match stores "1" when
          // vendor.a_4 is true, else "0".
          if (AppConfig.getVendorMap().get(vendorCode) != null) {
            vendorName = (String) AppConfig.getVendorMap().get(vendorCode);
            consents = new HashMap<>();
            if (privacySettings.get(vendorName) != null) {
              consents = privacySettings.get(vendorName);
            }
            consents.put("enabled", (vendor.a_4) ? "1" : "0");
            privacySettings.put(vendorName, consents);
          }
        }
        // Saved even when no vendor matched, and tcString replaces any earlier value.
        AppPreferences.setPrivacySettings(privacySettings);
        AppPreferences.putString("param_tcf_consent", tcString);
      }
      // The host is notified after storing, so the saved choices are already in place when it
      // continues.
      final CmpCallback callback = cmpCallback;
      if (callback != null) {
        ((CmpCallbackImpl) callback).host.onCmpFinished();
      }
    }

    @Override
    public void g(Throwable e) {
      // Always logged under "SourcePoint"; the second log depends on logLevel.
      timber.log.Timber.tag("SourcePoint").e(e);
      if (AppConfig.logLevel.intValue() > 0) {
        timber.log.Timber.tag(SpClientListener.class.getSimpleName()).e(e);
      }
      final CmpCallback callback = cmpCallback;
      // With no callback set, enabled is left unchanged.
      if (callback != null) {
        enabled = false;
        ((CmpCallbackImpl) callback).host.onCmpFinished();
      }
    }

    @Override
    public void h(f.q.a.p.h.b data, f.q.a.a action) {
      log(SpClientListener.class.getSimpleName(), "onNativeMessageReady");
    }

    @Override
    public void j(View view) {
      log(SpClientListener.class.getSimpleName(), "onUIReady");
      // The flag is set only when cmp exists, before the view is handed over.
      if (cmp != null) {
        uiReady = true;
        cmp.a(view);
      }
    }

    @Override
    public void d(String gdpr) {
      log(SpClientListener.class.getSimpleName(), "onNoIntentActivitiesFound");
    }

    @Override
    public void e(View view) {
      log(SpClientListener.class.getSimpleName(), "onUIFinished");
      final f.q.a.c cmpRef = cmp;
      if (cmpRef != null) {
        cmpRef.removeView(view);
        // Clear the UI ready flag after a short delay
        new Handler().postDelayed(new ConsentResetTask(this), 500);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConsentUiClosedEvent());
      }
    }

    /**
     * Lets ConsentResetTask reach the outer manager.
     */
    CmpManager getManager() {
      return CmpManager.this;
    }
  }
}
