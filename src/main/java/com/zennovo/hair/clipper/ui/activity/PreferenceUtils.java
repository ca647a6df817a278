/*
 * Static helpers shared by several features: a one-time rating prompt, reads and writes against
 * two private preference stores, reactive-stream shortcuts for sources that can produce their
 * value synchronously, promotional image preloading into an app-private folder, and screen-size,
 * device-id and library-version component helpers. The rating flag lives in the fixed-name store
 * used by saveLibBoolean and getLibBoolean. The ad strings and booleans live in a store named by
 * getPrefsName. Both preload methods resolve slot index strings against the promote list, hand
 * matches to downloadPromoteImage, and then clear InstalledApps.cache. getOuid needs
 * sdkInitialized set and must run off the main thread.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.KotlinVersion;

public final class PreferenceUtils {
    private static final String COMMA = ",";

    public static boolean enabled;
    /**
     * Checked by getOuid, which throws until this is true; nothing in this class assigns it.
     */
    public static boolean sdkInitialized;
    public static boolean ready;
    public static Method cachedMethod;

    /**
     * Returns true only when the dialog is actually shown. The checks run in order: the activity
     * is not finishing, the stored has_rated flag is false, and a network is available. Any failed
     * check returns false without writing the flag, so a later call can try again.
     */
    public static boolean showRateDialog(final Activity pActivity, final RateListener pRateCallback) {
        if (pActivity.isFinishing()) {
            return false;
        }

        // 用户已经评价过
        if (PreferenceUtils.getLibBoolean(pActivity, "has_rated", false)) {
            return false;
        }

        // 网络状况
        ConnectivityManager connectivityManager = (ConnectivityManager) pActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        // A missing connectivity service, no active network, or an unavailable one all count as
        // offline.
        if (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null
                || !activeNetworkInfo.isAvailable()) {
            return false;
        }

        AppDialog.Builder builder = new AppDialog.Builder(pActivity);
        builder.title(RateStrings.rate_title);
        builder.content(RateStrings.rate_content);
        builder.negativeText(RateStrings.rate_thanks);
        builder.cancelable = false;
        builder.positiveText(RateStrings.rate_stars);
        // The positive button goes through openRateMarket, which dismisses the dialog itself and
        // then notifies the listener. The negative button only notifies the listener.
        builder.onPositive = (dialog, which) -> openRateMarket(pActivity, pRateCallback, dialog, which);
        builder.onNegative = (dialog, which) -> {
            if (pRateCallback != null) {
                pRateCallback.onRateFinished();
            }
        };
        new AppDialog(builder).show();
        // Saved as soon as the dialog is shown, so declining also marks the user as rated and the
        // prompt is not offered again.
        PreferenceUtils.saveLibBoolean(pActivity, "has_rated", true);
        return true;
    }

    public static void openRateMarket(Activity pActivity, RateListener listener, AppDialog d, DialogButton which) {
        try {
            PreferenceUtils.saveLibBoolean(pActivity, "has_rated", true);
            // 跳转到评分页
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pActivity.getPackageName()));
            pActivity.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
        }

        d.dismiss();
        if (listener != null) {
            listener.onRateFinished();
        }
    }

    /**
     * Returns false without touching the observer when the source is not a Callable, leaving
     * normal subscription to the caller. Otherwise it calls the source synchronously on the
     * caller's thread and returns true. Each outcome gives the observer onSubscribe followed by an
     * error, a completion or a scalar value. A null from either Callable is treated as an empty
     * source. Fatal throwables are rethrown by rethrowFatal before the observer sees them.
     */
    public static <T, R> boolean mapCallableSource(final StreamSource<T> pSource,
                                                   final StreamObserver<? super R> pObserver,
                                                   final StreamMapper<? super T, ? extends StreamSource<? extends R>> pMapper) {
        EmptyHandle empty = EmptyHandle.INSTANCE;

        if (pSource instanceof Callable) {
            T t;
            try {
                // Unchecked cast; the instanceof test above is the only guarantee.
                t = ((Callable<T>) pSource).call();
            } catch (Throwable ex) {
                rethrowFatal(ex);
                pObserver.onSubscribe(empty);
                pObserver.onError(ex);
                return true;
            }

            // Null means the source has no value, so the observer just completes.
            if (t == null) {
                pObserver.onSubscribe(empty);
                pObserver.onComplete();
                return true;
            }

            StreamSource<? extends R> other;

            try {
                // A null mapper result becomes a NullPointerException inside this try, so it
                // reaches the observer through onError like any mapper failure.
                other = pMapper.apply(t);
                requireNonNull(other, "The mapper returned a null ObservableSource");
            } catch (Throwable ex) {
                rethrowFatal(ex);
                pObserver.onSubscribe(empty);
                pObserver.onError(ex);
                return true;
            }

            // When the mapped source is also Callable, its value is fetched now and emitted
            // through a ScalarEmitter. Otherwise the observer subscribes to the mapped source
            // directly.
            if (other instanceof Callable) {
                R u;
                try {
                    u = ((Callable<R>) other).call();
                } catch (Throwable exc) {
                    rethrowFatal(exc);
                    pObserver.onSubscribe(empty);
                    pObserver.onError(exc);
                    return true;
                }

                if (u == null) {
                    pObserver.onSubscribe(empty);
                    pObserver.onComplete();
                    return true;
                }

                // The emitter goes to onSubscribe before run() is called, so the observer holds
                // its handle before anything is emitted.
                ScalarEmitter<R> sub = new ScalarEmitter<>(pObserver, u);
                pObserver.onSubscribe(sub);
                sub.run();
            } else {
                other.subscribe(pObserver);
            }

            return true;
        }
        return false;
    }

    /**
     * The message passes through String.valueOf, so a null message produces the text "null" rather
     * than a second exception.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns its argument so checks can be written inline, as mapCallableSource does with the
     * mapper result.
     */
    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /**
     * Returns null when the Kotlin standard library class is absent at runtime, detected through
     * NoClassDefFoundError.
     */
    @Nullable
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

    /**
     * Rethrows VM errors, ThreadDeath and linkage errors so they are never turned into onError
     * signals. Any other throwable returns normally for the caller to route. NoClassDefFoundError
     * is a LinkageError and is rethrown here.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one. The start time, delayMillis and handler are all passed to DelayTicker,
     * and the first tick is posted after a fixed 1000 ms.
     */
    public static void scheduleDelayed(final int delayMillis, @NonNull final DelayListener listener) {
        final long startTime = System.currentTimeMillis();

        final Handler handler = new Handler();
        handler.postDelayed(new DelayTicker(listener, startTime, delayMillis, handler), 1000);
    }

    /**
     * commit() writes synchronously and blocks the caller until the store is saved.
     */
    public static void saveAdString(Context context, String key, String value) {
        SharedPreferences sPreferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sPreferences.edit();
        e.putString(key, value);
        e.commit();
    }

    /**
     * The contains check means def is returned whenever the key was never written.
     */
    public static String getSavedString(Context context, String key, String def) {
        SharedPreferences sPreferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
        if (sPreferences.contains(key)) {
            return sPreferences.getString(key, def);
        }
        return def;
    }

    /**
     * As with getSavedString, def covers a missing key. A key stored with a non-boolean value
     * makes getBoolean throw ClassCastException.
     */
    public static boolean getSavedBoolean(Context context, String key, boolean def) {
        SharedPreferences sPreferences = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
        if (sPreferences.contains(key)) {
            return sPreferences.getBoolean(key, def);
        }
        return def;
    }

    /**
     * The store name is fixed, so the same keys are shared regardless of package; has_rated is
     * written here.
     */
    public static void saveLibBoolean(Context context, String key, boolean value) {
        SharedPreferences sPreferences = context.getSharedPreferences("preference_zennovo_lib_", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sPreferences.edit();
        e.putBoolean(key, value);
        e.commit();
    }

    public static boolean getLibBoolean(Context context, String key, boolean def) {
        SharedPreferences sPreferences = context.getSharedPreferences("preference_zennovo_lib_", Context.MODE_PRIVATE);
        if (sPreferences.contains(key)) {
            return sPreferences.getBoolean(key, def);
        }
        return def;
    }

    /**
     * For package a.b this gives a.b_ad_lib.
     */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_ad_lib";
    }

    /**
     * A null argument is replaced by a NullPointerException with a fixed message. The listed
     * exception types pass through unchanged. Any other type is wrapped in UndeliveredException.
     * The result is printed and then handed to the current thread's uncaught-exception handler.
     */
    public static void reportError(Throwable e) {
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean isOk = e instanceof ErrorNotHandledException
                    || e instanceof IllegalStateException
                    || e instanceof NullPointerException
                    || e instanceof IllegalArgumentException
                    || e instanceof BackpressureException;
            if (!isOk) {
                e = new UndeliveredException(e);
            }
        }
        e.printStackTrace();

        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(currentThread, e);
    }

    /**
     * For each slot id in SUPPORTED_SUBSET, this reads that slot's comma-separated index string,
     * with unknown ids falling back to the enter slot. It walks the indexes in order and starts a
     * download for the first index that has a promote whose app is not installed, then moves to
     * the next slot. At most one image is fetched per slot. For example, with "3,7", where index
     * 3's app is installed and index 7's is not, only index 7's image is fetched.
     */
    public static void preloadInsertPromote(Context context, PromoteConfig promoteConfig) {
        if (promoteConfig == null) {
            return;
        }

        List<PromoteConfig.AdPromote> list = promoteConfig.getPromoteList();
        if (list == null) {
            return;
        }

        for (final int ad : SupportedValues.SUPPORTED_SUBSET) {
            // Reset on each slot, so a slot whose config is null leaves this empty and is skipped
            // below.
            String currentAdPromoteColumns = "";
            PromoteConfig.PromoteSlot slot;
            switch (ad) {
                case 0:
                    if (promoteConfig.getPromoteEnter() != null) {
                        slot = promoteConfig.getPromoteEnter();
                        currentAdPromoteColumns = slot.getPromoteInd();
                    }
                    break;
                case 1:
                    if (promoteConfig.getPromoteInsert() != null) {
                        slot = promoteConfig.getPromoteInsert();
                        currentAdPromoteColumns = slot.getPromoteInd();
                    }
                    break;
                case 2:
                    if (promoteConfig.getPromoteBanner() != null) {
                        slot = promoteConfig.getPromoteBanner();
                        currentAdPromoteColumns = slot.getPromoteInd();
                    }
                    break;
                case 3:
                    if (promoteConfig.getPromoteIcon1() != null) {
                        slot = promoteConfig.getPromoteIcon1();
                        currentAdPromoteColumns = slot.getPromoteInd();
                    }
                    break;
                case 4:
                    if (promoteConfig.getPromoteExit() != null) {
                        slot = promoteConfig.getPromoteExit();
                        currentAdPromoteColumns = slot.getPromoteInd();
                    }
                    break;
                case 5:
                    if (promoteConfig.getPromoteCustom() != null) {
                        slot = promoteConfig.getPromoteCustom();
                        currentAdPromoteColumns = slot.getPromoteInd();
                    }
                    break;
                default:
                    if (promoteConfig.getPromoteEnter() != null) {
                        slot = promoteConfig.getPromoteEnter();
                        currentAdPromoteColumns = slot.getPromoteInd();
                    }
                    break;
            }

            if (currentAdPromoteColumns == null || currentAdPromoteColumns.isEmpty()) {
                continue;
            }

            // Empty pieces and pieces that fail parseInt are skipped. For example, " 3" with a
            // leading space fails to parse and is skipped.
            String[] promoteInd = currentAdPromoteColumns.split(COMMA);
            for (String ind : promoteInd) {
                if (ind == null || "".equals(ind)) {
                    continue;
                }

                int i;
                try {
                    i = Integer.parseInt(ind);
                } catch (Exception e) {
                    continue;
                }

                // the first promote with this index whose app is not installed yet
                boolean hasFind = false;
                PromoteConfig.AdPromote p = null;
                // The first match in list order wins. Promotes whose package is already installed
                // are passed over in favour of later ones with the same index.
                for (int j = 0; j < list.size(); j++) {
                    PromoteConfig.AdPromote promote = list.get(j);
                    if (promote.getIndex() == i) {
                        String pkgName = promote.getPkg();
                        if (!InstalledApps.isInstalled(context, pkgName)) {
                            hasFind = true;
                            p = promote;
                            break;
                        }
                    }
                }
                if (hasFind) {
                    downloadPromoteImage(context, p.getImage(), p.getFileName());
                    // Ends this slot after the first download attempt, whether or not the image
                    // was saved.
                    break;
                }
            }
        }

        // Cleared while holding the cache object's own monitor, after every slot is processed.
        synchronized (InstalledApps.cache) {
            InstalledApps.cache.clear();
        }
    }

    /**
     * Unlike preloadInsertPromote, this gathers the index strings of every slot in SUPPORTED_ALL
     * and merges them without duplicates in first-seen order. It then downloads an image for every
     * index that has a not-installed promote, not just the first per slot. For example, slots
     * "1,2" and "2,5" give the order 1, 2, 5.
     */
    public static void preloadPromotes(Context context, PromoteConfig promoteConfig) {
        if (promoteConfig == null) {
            return;
        }
        List<PromoteConfig.AdPromote> list = promoteConfig.getPromoteList();
        if (list == null) {
            return;
        }

        ArrayList<String> collect = new ArrayList<>();
        // One entry per slot position; a missing slot config becomes "" so the merge loop skips
        // it.
        String[] promoteInds = new String[SupportedValues.SUPPORTED_ALL.length];
        for (int i = 0; i < SupportedValues.SUPPORTED_ALL.length; i++) {
            switch (SupportedValues.SUPPORTED_ALL[i]) {
                case 0:
                    if (promoteConfig.getPromoteEnter() != null) {
                        promoteInds[i] = promoteConfig.getPromoteEnter().getPromoteInd();
                    } else {
                        promoteInds[i] = "";
                    }
                    break;
                case 1:
                    if (promoteConfig.getPromoteInsert() != null) {
                        promoteInds[i] = promoteConfig.getPromoteInsert().getPromoteInd();
                    } else {
                        promoteInds[i] = "";
                    }
                    break;
                case 2:
                    if (promoteConfig.getPromoteBanner() != null) {
                        promoteInds[i] = promoteConfig.getPromoteBanner().getPromoteInd();
                    } else {
                        promoteInds[i] = "";
                    }
                    break;
                case 3:
                    if (promoteConfig.getPromoteIcon1() != null) {
                        promoteInds[i] = promoteConfig.getPromoteIcon1().getPromoteInd();
                    } else {
                        promoteInds[i] = "";
                    }
                    break;
                case 4:
                    if (promoteConfig.getPromoteExit() != null) {
                        promoteInds[i] = promoteConfig.getPromoteExit().getPromoteInd();
                    } else {
                        promoteInds[i] = "";
                    }
                    break;
                case 5:
                    if (promoteConfig.getPromoteCustom() != null) {
                        promoteInds[i] = promoteConfig.getPromoteCustom().getPromoteInd();
                    } else {
                        promoteInds[i] = "";
                    }
                    break;
                default:
                    if (promoteConfig.getPromoteEnter() != null) {
                        promoteInds[i] = promoteConfig.getPromoteEnter().getPromoteInd();
                    } else {
                        promoteInds[i] = "";
                    }
                    break;
            }
        }
        for (int j = 0; j < promoteInds.length; j++) {
            if (promoteInds[j] == null || "".equals(promoteInds[j])) {
                continue;
            }

            String[] columns = promoteInds[j].split(COMMA);
            for (String id : columns) {
                // Duplicates are removed by string, so "2" and "02" are both kept but parse to the
                // same index and fetch the same promote twice.
                if (!collect.contains(id)) {
                    collect.add(id);
                }
            }
        }

        for (final String promoteId : collect) {
            // Empty pieces, such as those produced by ",,", reach here once and are skipped.
            if (promoteId == null || "".equals(promoteId)) {
                continue;
            }

            int i;
            try {
                i = Integer.parseInt(promoteId);
            } catch (Exception e) {
                continue;
            }

            // the first promote with this index whose app is not installed yet
            boolean hasFind = false;
            PromoteConfig.AdPromote promoteInfo = null;
            for (int j = 0; j < list.size(); j++) {
                PromoteConfig.AdPromote promote = list.get(j);
                if (promote.getIndex() == i) {
                    String pkgName = promote.getPkg();
                    if (!InstalledApps.isInstalled(context, pkgName)) {
                        hasFind = true;
                        promoteInfo = promote;
                        break;
                    }
                }
            }
            if (hasFind) {
                downloadPromoteImage(context, promoteInfo.getImage(), promoteInfo.getFileName());
            }
        }
        synchronized (InstalledApps.cache) {
            InstalledApps.cache.clear();
        }
    }

    /**
     * The target is promote_files under the app's data directory. Nothing is fetched when the
     * resolved path escapes that directory, when the file already exists, or when the file's base
     * name matches a drawable resource. Downloads are serialized on the HttpDownloader class
     * monitor and use 2-second connect and read timeouts. The body is decoded as a Bitmap and
     * rewritten as PNG under fileName, whatever its extension.
     */
    public static void downloadPromoteImage(Context context, String imageUrl, String fileName) {
        String strDir = context.getApplicationInfo().dataDir + "/promote_files/";
        // A name such as ../x.png resolves outside promote_files and returns here.
        if (!isInsideDir(strDir, strDir + fileName)) {
            return;
        }
        boolean isInternalImage = false;
        if (fileName != null && !"".equals(fileName)) {
            // Uses the part before the first dot; banner.png checks for a drawable named banner,
            // and getIdentifier returns 0 when none exists.
            String name = fileName.split("\\.")[0];
            if (context.getResources().getIdentifier(name, "drawable", context.getPackageName()) != 0) {
                isInternalImage = true;
            }
        }
        if (!isInternalImage && !new File(strDir + fileName).exists()) {
            byte[] data = null;
            synchronized (HttpDownloader.class) {
                HttpURLConnection connection = null;
                InputStream input = null;
                try {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.setConnectTimeout(2000);
                    connection.setReadTimeout(2000);
                    connection.connect();
                    input = connection.getInputStream();
                    // only responses with a known length are read
                    int contentLength = connection.getContentLength();
                    // -1 means the server sent no length; data then stays null and nothing is
                    // saved.
                    if (contentLength != -1) {
                        byte[] content = new byte[contentLength];
                        byte[] buffer = new byte[512];
                        int offset = 0;
                        int read;
                        // Each chunk is copied at the running offset until read reports no more
                        // bytes.
                        while ((read = input.read(buffer)) > 0) {
                            System.arraycopy(buffer, 0, content, offset, read);
                            offset += read;
                        }
                        data = content;
                    }
                } catch (IOException e) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
            if (data != null && data.length != 0) {
                Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Bytes that do not decode as an image end the method before the directory is
                // created.
                if (bm == null) {
                    return;
                }
                File dir = new File(strDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try {
                    FileOutputStream out = new FileOutputStream(strDir + fileName);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);

                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The appended
     * separator stops a sibling such as promote_files2 from passing as inside. An IOException
     * counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns {width, height}. It starts from DisplayMetrics, then replaces both values with the
     * display's real size when getRealSize can be found and invoked by reflection. Any reflection
     * failure is swallowed and the metrics values are kept.
     */
    public static int[] getScreenSize(Context context) {
        int width, height;
        int[] out = new int[2];
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        try {
            Method realSizeMethod = Display.class.getMethod("getRealSize", Point.class);
            Point realSize = new Point();
            realSizeMethod.invoke(display, realSize);
            width = realSize.x;
            height = realSize.y;
        } catch (Exception e) {
        }
        out[0] = width;
        out[1] = height;

        return out;
    }

    /**
     * Returns the id cached in the provider's static fields, or null when the provider is
     * unsupported or the id is still missing. On a miss it queries once and re-reads the static
     * field.
     */
    public static String getVivoOaid(Context context) {
        VivoIdProvider provider = VivoIdProvider.getInstance(context);
        String oaid = null;
        if (VivoIdProvider.supported) {
            oaid = VivoIdProvider.oaid;
            if (oaid == null) {
                provider.queryId(0, null);
                // watch for the id being filled in later
                if (VivoIdProvider.oaidObserver == null) {
                    Context appContext = VivoIdProvider.context;
                    VivoIdProvider.oaidObserver = new VivoIdObserver(VivoIdProvider.instance, 0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                    true, VivoIdProvider.oaidObserver);
                }
                oaid = VivoIdProvider.oaid;
            }
        }
        return oaid;
    }

    /**
     * Throws until sdkInitialized is set. Calls are serialized on the singleton helper, and
     * main-thread use is rejected because the first call may block for up to 3 seconds while the
     * id service binds. When binding fails or the remote call throws, it returns "".
     */
    public static String getOuid(Context context) {
        if (!sdkInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        OpenIdHelper helper = OpenIdHelper.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        String ouid;
        synchronized (helper) {
            // Checked inside the lock, so a main-thread caller still waits for the monitor before
            // failing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (helper.idService == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // wait up to 3 seconds for the service to connect
                if (applicationContext.bindService(intent, helper.connection, Context.BIND_AUTO_CREATE)) {
                    synchronized (helper.lock) {
                        try {
                            // Returns early only if something notifies on helper.lock; otherwise
                            // it gives up after 3000 ms.
                            helper.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (helper.idService != null) {
                    try {
                        ouid = helper.getId(applicationContext, "OUID");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ouid = "";
                    }
                } else {
                    ouid = "";
                }
            } else {
                // Already bound, so the id is requested without binding again.
                try {
                    ouid = helper.getId(applicationContext, "OUID");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    ouid = "";
                }
            }
        }
        return ouid;
    }

    /**
     * The version is fixed when the definition is built; the factory wraps a SimpleLibraryVersion
     * holding libraryName and version.
     */
    public static ComponentDefinition<?> createComponent(String libraryName, String version) {
        SimpleLibraryVersion libraryVersion = new SimpleLibraryVersion(libraryName, version);
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.kind = 1;
        builder.setFactory(new InstanceFactory(libraryVersion));
        return builder.build();
    }

    /**
     * Declares a required Context dependency, and the factory uses the extractor to produce the
     * version.
     */
    public static ComponentDefinition<?> createComponentWithContext(String libraryName, VersionExtractor<Context> extractor) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.kind = 1;
        builder.addDependency(ComponentDependency.required(Context.class));
        builder.setFactory(new ExtractedVersionFactory(libraryName, extractor));
        return builder.build();
    }

    /**
     * Returns the same reference unchanged.
     */
    public static <T> ReactiveStream<T> asObservable(ReactiveStream<T> source) {
        return source;
    }
}
