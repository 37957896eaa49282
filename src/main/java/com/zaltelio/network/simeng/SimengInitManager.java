/*
 * Lazily creates one shared manager that initializes the ADLoader ad library and reports how that
 * went. initSDK first runs the base class setup, then asks isNeedInit whether the library must be
 * started. If so, it builds an AdClientConfig whose custom controller answers each permission and
 * device-identifier query from the static PrivacyConfig fields, falling back to the controller's
 * own defaults when a value is empty. After that it copies PrivacyConfig.sdkMode into sdkMode and
 * calls the listener. Any Throwable is tracked as a failure with code "-1" and passed to
 * listener.onError.
 */
package com.zaltelio.network.simeng;

import android.content.Context;
import android.text.TextUtils;

import com.ellaza.ads.c.ADCustomController;
import com.ellaza.ads.c.ADLoader;
import com.ellaza.ads.c.AdClientConfig;
import com.zaltelio.internal.SdkConfig;
import com.zaltelio.internal.InitCallback;
import com.zaltelio.internal.BaseInitManager;
import com.zaltelio.internal.LocalStore;
import com.zaltelio.internal.ExceptionReporter;
import com.zaltelio.internal.PrivacyConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 思盟
 */

public class SimengInitManager extends BaseInitManager {
    /**
     * Single shared instance; getInstance is synchronized so two threads calling it at once cannot
     * each create their own manager.
     */
    private static SimengInitManager instance = null;

    public synchronized static SimengInitManager getInstance() {
        if (instance == null) {
            instance = new SimengInitManager();
        }
        return instance;
    }

    @Override
    public String getVersion() {
        // Any Throwable from the library is reported and turned into an empty string, so a version
        // lookup never throws to the caller.
        String versionName;
        try {
            versionName = ADLoader.getSdkVersionName();
        } catch (Throwable e) {
            ExceptionReporter.report(e);
            versionName = "";
        }
        return versionName;
    }

    @Override
    public synchronized void initSDK(Context mContext, SdkConfig builder) {
        super.initSDK(mContext, builder);
        // The two-argument form passes a null listener, so initialization runs without any success
        // or error callback reaching the caller.
        initSDK(mContext, builder, null);
    }

    @Override
    public synchronized void initSDK(Context mContext, final SdkConfig sdkConfig, final InitCallback listener) {
        super.initSDK(mContext, sdkConfig, listener);
        try {
            // When isNeedInit returns false, ADLoader.init is skipped, but the sdkMode sync and
            // the listener's onSuccess below still run.
            if (isNeedInit(sdkConfig)) {
                trackSdkInitStart(sdkConfig);
                // Debug logging follows the generated BuildConfig.DEBUG flag, which is false in
                // this release build.
                ADLoader.init(mContext,
                        new AdClientConfig.Builder()
                                .setDebug(BuildConfig.DEBUG)
                                .setAdCustomController(new ADCustomController() {

                                    // Each permission method reads its PrivacyConfig static on
                                    // every call rather than capturing it here, so later changes
                                    // to those fields are seen whenever the library asks again.
                                    @Override
                                    public boolean canReadLocation() {
                                        return PrivacyConfig.canReadLocation;
                                    }

                                    @Override
                                    public boolean canUsePhoneState() {
                                        return PrivacyConfig.canUsePhoneState;
                                    }

                                    @Override
                                    public boolean canUseStoragePermission() {
                                        return PrivacyConfig.canUsePhoneState;
                                    }

                                    @Override
                                    public boolean canReadInstalledPackages() {
                                        return PrivacyConfig.canReadInstalledPackages;
                                    }

                                    @Override
                                    public boolean canUseNetworkState() {
                                        return PrivacyConfig.canUseNetworkState;
                                    }

                                    @Override
                                    public boolean canUseOaid() {
                                        return PrivacyConfig.canUseOaid;
                                    }

                                    @Override
                                    public boolean canUseMacAddress() {
                                        return PrivacyConfig.canUseMacAddress;
                                    }

                                    @Override
                                    public String getImei() {
                                        // An explicitly supplied PrivacyConfig.imei wins; a null
                                        // or empty value falls back to the controller's default
                                        // implementation through super.
                                        String gdtImei = "";
                                        if (!TextUtils.isEmpty(PrivacyConfig.imei)) {
                                            gdtImei = PrivacyConfig.imei;
                                        } else {
                                            gdtImei = super.getImei();
                                        }
                                        return gdtImei;
                                    }

                                    @Override
                                    public List<String> getInstalledPackages() {
                                        List<String> gdtPkg = new ArrayList<>();
                                        // A null or empty PrivacyConfig.installedPackages counts
                                        // as not supplied, so the default list from super is used
                                        // instead.
                                        if (PrivacyConfig.installedPackages != null && PrivacyConfig.installedPackages.size() > 0) {
                                            gdtPkg = PrivacyConfig.installedPackages;
                                        } else {
                                            gdtPkg = super.getInstalledPackages();
                                        }
                                        return gdtPkg;
                                    }

                                    @Override
                                    public String getAndroidId() {
                                        String gdtId = "";
                                        if (!TextUtils.isEmpty(PrivacyConfig.androidId)) {
                                            gdtId = PrivacyConfig.androidId;
                                        } else {
                                            gdtId = super.getAndroidId();
                                        }
                                        return gdtId;
                                    }

                                    @Override
                                    public String getOaid() {
                                        String oaid = "";
                                        // The lookup runs in three steps: PrivacyConfig.oaid, then
                                        // the value saved in LocalStore under "oaid", then the
                                        // library default. For example, with PrivacyConfig.oaid
                                        // empty and "abc" stored locally, the method returns "abc"
                                        // without calling super.
                                        if (!TextUtils.isEmpty(PrivacyConfig.oaid)) {
                                            oaid = PrivacyConfig.oaid;
                                        } else {
                                            oaid = LocalStore.getString("oaid");
                                            if (TextUtils.isEmpty(oaid)) {
                                                oaid = super.getOaid();
                                            }
                                        }
                                        return oaid;
                                    }

                                    @Override
                                    public String getMacAddress() {
                                        String macoress = "";
                                        // Same pattern as the other identifiers: a non-empty
                                        // PrivacyConfig value overrides the library's own lookup.
                                        if (!TextUtils.isEmpty(PrivacyConfig.macAddress)) {
                                            macoress = PrivacyConfig.macAddress;
                                        } else {
                                            macoress = super.getMacAddress();
                                        }
                                        return macoress;
                                    }
                                })
                                .build());
                // The shared initialized flag is set only after ADLoader.init returns without
                // throwing. Success is tracked only on that path.
                initialized = true;
                trackingAdsInitSucc(sdkConfig);
            }
            // The mode is copied on every call, including calls where init was skipped, so sdkMode
            // follows the current PrivacyConfig value.
            if (PrivacyConfig.sdkMode != sdkMode) {
                sdkMode = PrivacyConfig.sdkMode;
            }
            // onSuccess fires whether or not init ran in this call. trackRedirectStart runs only
            // when a listener was given.
            if (listener != null) {
                listener.onSuccess();
                trackRedirectStart();
            }
        } catch (Throwable e) {
            // Failures are tracked with the fixed code "-1" and the Throwable's message, which may
            // be null.
            trackingAdsInitFail(sdkConfig, "-1", e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public String getName() {
        return "simeng";
    }

}
