/*
 * Chooses and remembers which of two ad paths, "lot" or "auto", the app uses, and sends readiness
 * checks and load requests to the matching manager. While testType is empty, getTestType fills it:
 * first from saved preferences, then from the remote "inter_test_3_method" value in AB_TEST mode
 * or from a weighted random draw otherwise, and it saves the result so later launches keep the
 * same path. resolvePz reads the remote "pz" string and pushes any change to both AdManager
 * loaders through parseOrder. lotPercent, autoPercent, defaultSlot, entries and config are public
 * and must be set before runTest or getTestType reads them, and lock guards type and pz
 * resolution.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AbTestManager {
    /**
     * Preference keys. The test type and pz go through PreferenceUtils, while the activation flag
     * is written straight into the app's SharedPreferences file.
     */
    public String testTypeKey = "TEST_TYPE_KEY";
    public String pzKey = "TEST_PZ_KEY";
    public String firebaseActivatedKey = "HAS_ACTIVATE_FIREBASE_KEY";
    public ArrayList<TestItem> entries = new ArrayList<>();
    public AdConfig config = null;
    /**
     * Weights for the random draw in assignLotOrAutoType. They must add up to exactly 100, or that
     * method throws IllegalArgumentException.
     */
    public int lotPercent;
    public int autoPercent;
    /**
     * An empty string means not yet resolved, and getTestType fills it on first use.
     */
    public String testType = "";
    public String pz = "";
    /**
     * Holds the last pz pushed to the loaders, so resolvePz only calls parseOrder when the value
     * actually changes.
     */
    public String cachedPz = "";
    public int delayMillis = 3000;
    public AdSlot currentSlot = null;
    public AdSlot defaultSlot = null;
    public List<AdListItem> items = new ArrayList<>();
    /**
     * Only AB_TEST takes the type from remote config. Every other mode uses the local percent
     * draw.
     */
    public TestMode testMode = TestMode.ONLY_3LAYERS;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();

    public static final AbTestManager instance = new AbTestManager();

    public static synchronized AbTestManager getInstance() {
        return instance;
    }

    /**
     * Starts setup for whatever test type resolves. The callback argument is not passed on.
     */
    public static void runTest(AbTestManager manager, Context context, AbTestCallback abTestCallback) {
        manager.dispatchTestType(context, null);
    }

    public boolean isReady(Context context, AdSlot slot) {
        if (context == null) {
            return false;
        }

        // A slot matching currentSlot by name, type and id skips the test type and asks
        // AdRequestManager directly. currentSlot's three fields must be non-null. An unknown
        // test type gives false.
        if (currentSlot == null || slot == null || !currentSlot.slotName.equals(slot.slotName) || !currentSlot.slotType.equals(slot.slotType) || !currentSlot.slotId.equals(slot.slotId)) {

        } else {
            return AdRequestManager.getInstance().isAdReady(slot);
        }
        // Reading the type here may trigger the draw and save it if nothing has been resolved yet.
        final String testType = getTestType(context.getApplicationContext());
        boolean ready = false;
        switch (testType) {
            case "lot":
                ready = AdRequestManager.getInstance().isAdReady(slot);
                break;
            case "auto":
                ready = AdManager.getInstance().isAdReady();
                break;
            default:
                break;
        }
        return ready;
    }

    /**
     * Shows an ad for slot through the resolved path. It reports onFailed when context is null,
     * when no auto loader is ready, or when the type is unknown.
     */
    public void load(Context context, AdSlot slot, LoadCallback loadCallback) {
        if (context == null) {
            if (loadCallback != null) {
                loadCallback.onFailed();
            }
            return;
        }

        // This is the same currentSlot match as in isReady. A match calls AdRequestManager with a
        // WrappedLoadCallback instead of the ResultCallback used by the "lot" branch.
        if (currentSlot == null || slot == null || !currentSlot.slotName.equals(slot.slotName) || !currentSlot.slotType.equals(slot.slotType) || !currentSlot.slotId.equals(slot.slotId)) {
        } else {
            AdRequestManager.getInstance().show(context.getApplicationContext(), slot, new WrappedLoadCallback(loadCallback));
            return;
        }
        final String testType = getTestType(context.getApplicationContext());
        switch (testType) {
            case "lot":
                AdRequestManager.getInstance().show(context.getApplicationContext(), slot, new ResultCallback(loadCallback));
                return;
            case "auto":
                // Refreshes pz first so both loaders hold the current order before one is picked.
                resolvePz(context.getApplicationContext());
                AdManager adManager = AdManager.getInstance();
                Context applicationContext = context.getApplicationContext();
                boolean ready = true;
                InterstitialAdManager adLoader;
                // Prefers primaryLoader, then secondaryLoader. If neither is ready, each expired
                // loader starts a new load, and this request fails at once rather than waiting for
                // that load.
                if ((adManager.primaryLoader != null) && adManager.primaryLoader.isAdReady()) {
                    adLoader = adManager.primaryLoader;
                } else if ((adManager.secondaryLoader == null) || !adManager.secondaryLoader.isAdReady()) {
                    if ((adManager.primaryLoader != null) && adManager.primaryLoader.isExpired()) {
                        adManager.primaryLoader.load(applicationContext.getApplicationContext());
                    }
                    if ((adManager.secondaryLoader != null) && adManager.secondaryLoader.isExpired()) {
                        adManager.secondaryLoader.load(applicationContext.getApplicationContext());
                    }
                    ready = false;
                    adLoader = null;
                } else {
                    adLoader = adManager.secondaryLoader;
                }
                if (ready) {
                    adLoader.show(false, "null_action", loadCallback);
                    return;
                }

                break;
            default:
                break;
        }

        if (loadCallback != null) {
            loadCallback.onFailed();
        }
    }

    /**
     * Sets up the chosen path: "lot" preloads through AdRequestManager, and "auto" initialises
     * AdManager.
     */
    private void dispatchTestType(Context context, AbTestCallback abTestCallback) {
        final String testType = getTestType(context);
        switch (testType) {
            case "lot":
                AdRequestManager.getInstance().preload(context, defaultSlot, null);
                // "lot" preloads defaultSlot now and runs the rest of its setup after
                // delayMillis, 3000 ms unless changed.
                PreferenceUtils.scheduleDelayed(delayMillis, new DelayedInitRunnable(this, context));
                break;
            case "auto":
                // "auto" hands entries, config and the current pz to AdManager.init, and the
                // delayed runnable posted afterwards does no setup of its own.
                AdManager.getInstance().init(context.getApplicationContext(), false, entries, config, getPz(context));
                PreferenceUtils.scheduleDelayed(delayMillis, new DelayedNoopRunnable());
                    break;
            default:
                if (abTestCallback != null) {
                    throw null;
                }
                break;
        }
    }

    public final String getTestType(Context context) {
        if (testType.isEmpty()) {
            if (testMode == TestMode.AB_TEST) {
                resolveAbTestType(context);
            } else {
                assignLotOrAutoType(context);
            }
        }
        return testType;
    }

    /**
     * A non-empty pz is cached. An empty one, including a remote value reset as unset, causes a
     * new remote read on every call.
     */
    public final String getPz(Context context) {
        if (!pz.isEmpty()) {
            return pz;
        }
        resolvePz(context);
        return pz;
    }

    /**
     * Uses the saved type when there is one. Otherwise it takes the remote value, marks
     * firebaseActivatedKey as true and saves the type. A null context leaves testType unchanged.
     */
    public final void resolveAbTestType(Context context) {
        if (context == null) {
            return;
        }
        synchronized (lock) {
            testType = PreferenceUtils.getSavedString(context.getApplicationContext(), testTypeKey, "");
            if (testType.isEmpty()) {
                String remoteType = RemoteConfigHelper.getInstance().getString("inter_test_3_method");
                // Anything other than "lot" or "auto" falls back to "lot"
                testType = !remoteType.equals("lot") && !remoteType.equals("auto") ? "lot" : remoteType;
                Context applicationContext = context.getApplicationContext();
                SharedPreferences.Editor editor = applicationContext
                        .getSharedPreferences(PreferenceUtils.getPrefsName(applicationContext), Context.MODE_PRIVATE)
                        .edit();
                editor.putBoolean(firebaseActivatedKey, true);
                // commit writes synchronously, so the flag is on disk before the type itself is
                // saved.
                editor.commit();
                PreferenceUtils.saveAdString(context.getApplicationContext(), testTypeKey, testType);
            }
        }
    }

    public final void assignLotOrAutoType(Context context) {
        if (lotPercent + autoPercent != 100) {
            throw new IllegalArgumentException();
        }
        synchronized (lock) {
            testType = PreferenceUtils.getSavedString(context, testTypeKey, "");
            if (testType.isEmpty()) {
                Random random = new Random();
                final int randomIndex = random.nextInt(100);
                // Example: with lotPercent 30 and autoPercent 70, nextInt(100) gives 0 to 99, so 0
                // to 29 pick "lot" and 30 to 99 pick "auto". With lotPercent 0 the result is
                // always "auto", and with autoPercent 0 it is always "lot".
                testType = lotPercent != 0 && randomIndex < lotPercent || autoPercent == 0
                        ?
                        "lot"
                        : "auto";
                PreferenceUtils.saveAdString(context, testTypeKey, testType);
            }
        }
    }

    /**
     * Reads remote "pz" under lock and normalises unset values to an empty string.
     */
    public final void resolvePz(Context context) {
        synchronized (lock) {
            pz = RemoteConfigHelper.getInstance().getString("pz");
            // Values containing "default" or "null" count as unset
            if (!pz.isEmpty() && !pz.toLowerCase(Locale.ROOT).contains("default")
                    && !pz.toLowerCase(Locale.ROOT).contains("null")) {
                // Only a usable value is saved. An unset value writes nothing, so an earlier saved
                // pz stays in preferences.
                if (!cachedPz.equals(pz)) {
                    PreferenceUtils.saveAdString(context.getApplicationContext(), pzKey, pz);
                }
            } else {
                pz = "";
            }
            // A change, including a change to empty, is pushed to each existing loader, and then
            // cachedPz is updated.
            if (!cachedPz.equals(pz)) {
                AdManager adManager = AdManager.getInstance();
                if (adManager.primaryLoader != null) {
                    adManager.primaryLoader.parseOrder(pz);
                }
                if (adManager.secondaryLoader != null) {
                    adManager.secondaryLoader.parseOrder(pz);
                }
                cachedPz = pz;
            }
        }
    }
}
