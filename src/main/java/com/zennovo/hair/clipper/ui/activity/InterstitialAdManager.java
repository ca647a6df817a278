/*
 * Runs an interstitial ad waterfall over a table of exactly 125 TestItem entries, each with a unit
 * id and a weight. load() builds activeConfigs from the custom or default order and calls loadAd,
 * which creates an InterstitialAd for the unit at unitIndex. getAdUnitIds reads activeConfigs in
 * reverse, so unitIndex 0 means the last active entry. AdEventListener moves unitIndex on each
 * failure and reloads after a close. On open it rebuilds activeConfigs around where the opened
 * entry sits in the table. The static lock guards every swap of activeConfigs and every change to
 * customOrder.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class InterstitialAdManager {
    /**
     * Shared across all instances. It guards the building of activeConfigs, reads of the active
     * order and changes to customOrder.
     */
    public static final Object lock = new Object();
    /**
     * Indices into allConfigs, used when no custom order applies. Its length sets how many parts
     * parseOrder accepts.
     */
    public int[] defaultOrder;
    public String adTag;
    public String adType;
    public InterstitialAd interstitialAd;
    public LoadCallback callback;
    public final ArrayList<TestItem> allConfigs;
    /**
     * Entries in waterfall order. The entry at size-1-unitIndex is the unit currently being
     * requested.
     */
    public ArrayList<TestItem> activeConfigs;
    public int[] customOrder;
    public boolean usingCustomOrder;
    /**
     * Position in the reversed id list from getAdUnitIds, so 0 means the last entry of
     * activeConfigs.
     */
    public int unitIndex;
    /**
     * Copy of unitIndex from the last loadAd call. It is used to look up the weight of the entry
     * that loaded or opened.
     */
    public int positionOffset;
    /**
     * Set by the first load() and never reset afterwards.
     */
    public long firstLoadTime;
    /**
     * Stays at -1 until onAdLoaded stamps it. isAdReady and isExpired measure the 3,540,000 ms (59
     * minute) freshness window from this value.
     */
    public long loadedTimestamp;
    public long loadDurationMillis;
    public long closedTimestamp;
    /**
     * The unitIndex the current ad object was built for. If the two differ, loadAd creates a new
     * ad.
     */
    public int requestedUnitIndex;
    /**
     * Failures in the current waterfall pass. It is reset when an ad opens, or when loadAd starts
     * with no ad object.
     */
    public int failureCount;
    public WeakReference<Context> contextRef;
    /**
     * externalListener receives forwarded AdListener events. eventListener also gets onAdCreated
     * each time a new ad object is made.
     */
    public AdListener externalListener;
    public AdLifecycleObserver eventListener;
    public boolean useTestAd;
    public boolean debug;

    /**
     * Sets most fields to defaults first, then overwrites adType and, when config is present,
     * defaultOrder. The item list must hold exactly 125 entries, which matches the fixed indices
     * up to 124 used in onAdOpened. Any other size throws IllegalArgumentException.
     */
    public InterstitialAdManager(String adType, @NonNull ArrayList<TestItem> items, @Nullable AdConfig config, @Nullable String orderStr) {
        this.useTestAd = false;
        this.adType = "inters";
        this.closedTimestamp = 0L;
        this.interstitialAd = null;
        this.callback = null;
        this.adTag = "AD0";
        this.failureCount = 0;
        this.unitIndex = 0;
        this.requestedUnitIndex = -1;
        this.contextRef = null;
        this.firstLoadTime = 0L;
        this.debug = false;
        this.allConfigs = new ArrayList<>();
        this.usingCustomOrder = false;
        this.activeConfigs = new ArrayList<>();
        this.defaultOrder = AdConfig.DEFAULT.order;
        this.customOrder = null;
        this.externalListener = null;
        this.eventListener = null;
        this.useTestAd = false;
        this.loadedTimestamp = -1L;
        this.adType = adType;
        if (config != null) {
            this.defaultOrder = config.order;
        }
        if (items.size() != 125) {
            throw new IllegalArgumentException();
        }
        this.allConfigs.clear();
        this.allConfigs.addAll(items);
        parseOrder(orderStr);
    }

    /**
     * Only checks that the manager is non-null: a null manager makes throw null raise a
     * NullPointerException. The callback name is not used.
     */
    public static void logCallback(InterstitialAdManager mgr, String callbackName) {
        if (mgr == null) {
            throw null;
        }
    }


    @SuppressLint("MissingPermission")
    public final void loadAd(Context ctx, boolean forceNew) {
        WeakReference<Context> weakCtx = new WeakReference<>(ctx);
        String[] ids = getAdUnitIds();
        // With no current ad, a new waterfall pass begins, so the failure count restarts.
        if (interstitialAd == null) {
            failureCount = 0;
        }
        if (interstitialAd == null || requestedUnitIndex != unitIndex || forceNew) {
            if (interstitialAd != null) {
                interstitialAd.setAdListener(null);
            }
            interstitialAd = new InterstitialAd(weakCtx.get());
            if (eventListener != null) {
                eventListener.onAdCreated(interstitialAd);
            }
            // Falls back to the first id when unitIndex is out of range. An empty id list makes
            // this indexing throw.
            String unitId = ids[0];
            if (unitIndex >= 0 && unitIndex < ids.length) {
                unitId = ids[unitIndex];
            }
            // The test flag swaps in the fixed test unit id in place of the waterfall unit.
            if (this.useTestAd) {
                interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            } else {
                interstitialAd.setAdUnitId(unitId);
            }
            interstitialAd.setAdListener(null);
            interstitialAd.setAdListener(new AdEventListener());
        }
        if (!isAdReady() && !(interstitialAd != null && interstitialAd.isLoading())) {
            // Clearing the timestamp keeps isAdReady false until onAdLoaded stamps it again.
            loadedTimestamp = -1L;
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        requestedUnitIndex = unitIndex;
        positionOffset = unitIndex;
    }

    /**
     * Searches allConfigs linearly with equals and returns the first matching position, or -1 if
     * there is none.
     */
    public final int indexOf(TestItem item) {
        for (int i = 0; i < allConfigs.size(); ++i) {
            if (allConfigs.get(i).equals(item)) return i;
        }
        return -1;
    }

    @SuppressLint("MissingPermission")
    public InterstitialAdManager load(@NonNull Context ctx) {
        if (interstitialAd != null) {
            return this;
        } else {
            contextRef = new WeakReference<>(ctx);
            if (activeConfigs.size() == 0) {
                updateActiveConfigs(defaultOrder);
            } else if (activeConfigs.size() == failureCount) {
                updateActiveConfigs(getActiveOrder());
            }
            // At this point the field holds a start timestamp. onAdLoaded later overwrites it with
            // a duration measured from closedTimestamp.
            loadDurationMillis = System.currentTimeMillis();
            loadAd(contextRef.get(), false);
            if (firstLoadTime == 0L)
                firstLoadTime = System.currentTimeMillis();
            return this;
        }
    }

    /**
     * Shows the ad if it is loaded. If an ad exists but is not loaded, it starts another load and
     * reports finished at once. With no ad it only reports finished. The callback is kept so that
     * later listener events also reach it.
     */
    public void show(boolean debug, String adTag, LoadCallback callback) {
        int success = 0;
        this.debug = debug;
        this.adTag = adTag;
        this.callback = callback;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            success = 1;
            String msg = "show interstitialAd " + interstitialAd;
        } else if (interstitialAd != null && !interstitialAd.isLoaded()) {
            if (interstitialAd != null) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            if (callback != null) {
                callback.onFinished();
            }
        } else if (callback != null) {
            callback.onFinished();
        }

        // When the show fails, the weight of the current entry is read. positionOffset must lie
        // within activeConfigs or the get throws.
        if (success == 0) {
            Context ctx = contextRef.get();
            float weight = activeConfigs.get(activeConfigs.size() - 1 - positionOffset).weight;
            if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                String adapter = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            }
        }
    }

    /**
     * Replaces activeConfigs with the allConfigs entries named by orderArr, in that order. For
     * example, {0, 69, 124} yields those three table entries. The new list is fully built under
     * the lock before it replaces the old one. A null array keeps the current list.
     */
    public final void updateActiveConfigs(int[] orderArr) {
        if (orderArr != null) {
            synchronized (lock) {
                ArrayList<TestItem> tempList = new ArrayList<>();
                for (int index : orderArr) {
                    tempList.add(allConfigs.get(index));
                }
                activeConfigs = tempList;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (TestItem item : activeConfigs) {
            sb.append(item.weight);
            sb.append(", ");
        }
        String weightsStr = sb.toString();
    }

    /**
     * Returns customOrder when one has been parsed, otherwise defaultOrder. It records in
     * usingCustomOrder which of the two was returned.
     */
    public final int[] getActiveOrder() {
        synchronized (lock) {
            if (customOrder != null) {
                usingCustomOrder = true;
                return customOrder;
            } else {
                usingCustomOrder = false;
                return defaultOrder;
            }
        }
    }

    /**
     * Picks count indices spread evenly from start up to end, with end excluded, by rounding
     * i*(end-start)/count and adding start. For example, (20, 27, 4) has factor 1.75 and gives 20,
     * 22, 24, 25. A count of 0 gives an empty array. A range smaller than count gives just start.
     */
    public final int[] spreadIndices(int start, int end, int count) {
        int i;
        int range = end - start;
        if (count == 0) {
            return new int[0];
        }
        if (range >= count) {
            int[] res = new int[count];
            float factor = (float) range / (float) count;
            for (i = 0; i < res.length; i++) {
                res[i] = Math.round(i * factor) + start;
            }
            return res;
        }
        return new int[]{start};
    }

    /**
     * Parses a list of indices separated by full-width or ASCII commas, with spaces removed, into
     * customOrder. A string with no comma, or with a part count different from defaultOrder,
     * leaves the state unchanged. A null or empty string resets customOrder to defaultOrder. In
     * both of those branches usingCustomOrder ends true only when nothing needed changing.
     */
    public synchronized InterstitialAdManager parseOrder(@Nullable String orderStr) {
        String separator;
        if (orderStr != null && !orderStr.isEmpty()) {
            String[] parts;
            try {
                // The full-width comma is checked first, so a string that mixes both separators is
                // split only on the full-width one.
                if (orderStr.contains("，")) {
                    orderStr = orderStr.replace(" ", "");
                    separator = "，";
                } else {
                    if (!orderStr.contains(",")) {
                        return this;
                    }
                    orderStr = orderStr.replace(" ", "");
                    separator = ",";
                }
                parts = orderStr.split(separator);
            } catch (Exception ex) {
                return this;
            }
            if (parts.length != defaultOrder.length) {
                return this;
            }
            synchronized (lock) {
                if (customOrder == null) {
                    customOrder = new int[defaultOrder.length];
                }
                int[] parsed = new int[defaultOrder.length];
                for (int i = 0; i < parts.length; i++) {
                    parsed[i] = Integer.valueOf(parts[i]);
                }
                // Parsing the same order again sets the flag true. A new order is stored but
                // flagged false until getActiveOrder is next called.
                if (Arrays.equals(customOrder, parsed)) {
                    usingCustomOrder = true;
                } else {
                    customOrder = parsed;
                    usingCustomOrder = false;
                }
            }
            return this;
        }
        if (customOrder != null && !Arrays.equals(customOrder, defaultOrder)) {
            customOrder = defaultOrder;
            usingCustomOrder = false;
        } else {
            usingCustomOrder = true;
        }
        return this;
    }

    /**
     * Reverses the list order, so the last entry of activeConfigs becomes id 0. For example,
     * entries [A, B, C] give [C, B, A], and unitIndex 0 requests C.
     */
    public final String[] getAdUnitIds() {
        String[] ids = new String[activeConfigs.size()];
        for (int i = activeConfigs.size() - 1; i >= 0; --i) {
            ids[activeConfigs.size() - 1 - i] = activeConfigs.get(i).unitId;
        }
        return ids;
    }

    /**
     * An ad is ready only when it is loaded, stamped by onAdLoaded and less than 59 minutes old.
     */
    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isLoaded() && loadedTimestamp > 0L
                && System.currentTimeMillis() - loadedTimestamp < 3540000L;
    }

    /**
     * An ad is expired when no ad object exists, or when a stamped ad is at least 59 minutes old.
     * An ad that has not loaded yet (timestamp -1) does not count as expired.
     */
    public boolean isExpired() {
        return interstitialAd == null ||
                (loadedTimestamp > 0L
                    && System.currentTimeMillis() - loadedTimestamp >= 3540000L);
    }

    /**
     * Handles events for the current ad and updates the waterfall state. It then forwards each
     * event to the show callback, externalListener and eventListener, in that order.
     */
    public class AdEventListener extends AdListener {

        @Override
        public void onAdClicked() {
            Context ctx = contextRef.get();
            float weight = activeConfigs.get(activeConfigs.size() - 1 - positionOffset).weight;
            if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                String adapter = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            }
            if (callback != null) {
                callback.onClicked();
            }
            if (externalListener != null) {
                externalListener.onAdClicked();
            }
            if (eventListener != null) {
                eventListener.onAdClicked();
            }
            logCallback(InterstitialAdManager.this, "onAdClicked");
        }

        @Override
        public void onAdClosed() {
            InterstitialAdManager.this.closedTimestamp = System.currentTimeMillis();
            InterstitialAdManager.this.loadAd(contextRef.get(), true);
            if (callback != null) {
                callback.onFinished();
            }
            if (externalListener != null) {
                externalListener.onAdClosed();
            }
            if (eventListener != null) {
                eventListener.onAdClosed();
            }
            logCallback(InterstitialAdManager.this, "onAdClosed");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            if (InterstitialAdManager.this.contextRef.get() != null) {
                if (failureCount < activeConfigs.size()) {
                    TestItem currentItem = activeConfigs.get(activeConfigs.size() - 1 - unitIndex);
                    if (failureCount >= activeConfigs.size() - 1 || currentItem.weight != 0.0F) {
                        unitIndex = (unitIndex + 1) % getAdUnitIds().length;
                        InterstitialAdManager.this.loadAd(contextRef.get(), true);
                        // The count is incremented after loadAd. That is safe because loadAd
                        // resets it only when no ad object exists, which is not the case here.
                        failureCount += 1;
                    } else {
                        interstitialAd.setAdListener(null);
                        interstitialAd = null;
                    }
                } else {
                    interstitialAd.setAdListener(null);
                    interstitialAd = null;
                }
            }
            if (externalListener != null) {
                externalListener.onAdFailedToLoad(error);
            }
            if (eventListener != null) {
                eventListener.onAdFailedToLoad();
            }
            logCallback(InterstitialAdManager.this, "onAdFailedToLoad");
        }

        @Override
        public void onAdLeftApplication() {
            if (callback != null) {
                callback.onLeftApplication();
            }
            if (externalListener != null) {
                externalListener.onAdLeftApplication();
            }
            if (eventListener != null) {
                eventListener.onAdLeftApplication();
            }
            logCallback(InterstitialAdManager.this, "onAdLeftApplication");
        }

        @Override
        public void onAdLoaded() {
            loadDurationMillis = System.currentTimeMillis() - closedTimestamp;
            int index = activeConfigs.size() - 1 - positionOffset;
            loadedTimestamp = System.currentTimeMillis();
            Context ctx = contextRef.get();
            if (adTag.equals("AD0")) {
            }
            float weight = activeConfigs.get(index).weight;
            if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                String adapter = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            }
            if (externalListener != null) {
                externalListener.onAdLoaded();
            }
            if (eventListener != null) {
                eventListener.onAdLoaded();
            }
            logCallback(InterstitialAdManager.this, "onAdLoaded");
        }

        @Override
        public void onAdOpened() {
            if (contextRef.get() != null) {
                // Because ids are read in reverse, the opened entry sits at size-1-unitIndex.
                int posIndex = activeConfigs.size() - 1 - unitIndex;
                int openedIndex = indexOf(activeConfigs.get(posIndex));
                // With a zero index the order is spread up to the second entry; if that entry is too low, the list is rebuilt instead
                boolean rebuild = openedIndex > 0;
                // For example, a second entry at table index 21 gives round(21/7*i) = 0, 3, 6, 9,
                // 12, 15, 18, 21. These values are written over the first eight list slots, so the
                // list must hold at least eight entries.
                if(openedIndex == 0) {
                    int secondIndex = indexOf(activeConfigs.get(1));
                    int[] indices = null;
                    int iterations = 8;
                    if(secondIndex >= iterations - 1) {
                        indices = new int[iterations];
                        for(int i=0;i<indices.length;i++) {
                            indices[i] = Math.round((float) secondIndex / (iterations - 1) * i);
                        }
                    }

                    if (indices != null ) {
                        for (int i=0;i<indices.length;i++) {
                            activeConfigs.set(i, allConfigs.get(indices[i]));
                        }
                    } else {
                        rebuild = true;
                    }
                }
                if (rebuild) {
                    ArrayList<TestItem> newList = new ArrayList<>();
                    int rightBound = openedIndex + 7;
                    // Positions of 5 or less use the first eight table entries. Positions above
                    // 121 use a fixed spread that ends with the top three entries.
                    if (openedIndex <= 5) {
                        for(int i=0;i<8;i++) {
                            newList.add(allConfigs.get(i));
                        }
                    } else if (openedIndex > 121) {
                        newList.add(allConfigs.get(0));
                        newList.add(allConfigs.get(69));
                        newList.add(allConfigs.get(85));
                        newList.add(allConfigs.get(99));
                        newList.add(allConfigs.get(107));
                        newList.add(allConfigs.get(122));
                        newList.add(allConfigs.get(123));
                        newList.add(allConfigs.get(124));
                    } else {
                        // Each band sets the lowest index of the lower spread and how many of the
                        // seven slots after entry 0 lie above the opened position. The last band
                        // stretches the upper spread to 124.
                        int leftBound;
                        int rangeSize;
                        if(openedIndex <= 9) {
                            leftBound = 3; rangeSize = 5;
                        } else if (openedIndex <= 14){
                            leftBound = 6; rangeSize = 5;
                        } else if (openedIndex <= 27){
                            leftBound = 7; rangeSize = 4;
                        } else if (openedIndex <= 38){
                            leftBound = 11; rangeSize = 3;
                        } else if (openedIndex <= 50){
                            leftBound = 10; rangeSize = 3;
                        } else if (openedIndex <= 74){
                            leftBound = 13; rangeSize = 3;
                        } else if (openedIndex <= 89){
                            leftBound = 21; rangeSize = 3;
                        } else if(openedIndex <= 96) {
                            leftBound = 30; rangeSize = 3;
                        } else if (openedIndex <= 105){
                            leftBound = 58; rangeSize = 3;
                        } else if (openedIndex <= 112){
                            leftBound = 64; rangeSize = 3;
                        } else {
                            leftBound = 69; rangeSize = 3;
                            rightBound = 124;
                        }
                        // For example, 20 gives upperIndices 20, 22, 24, 25 and lowerIndices 7, 11,
                        // 16, so the list is entry 0 followed by those seven.
                        int[] upperIndices = spreadIndices(openedIndex, rightBound, rangeSize);
                        int[] lowerIndices = new int[0];
                        if( openedIndex != 0) {
                            lowerIndices = spreadIndices(leftBound, openedIndex, 7 - upperIndices.length);
                            newList.add(allConfigs.get(0));
                        }
                        for (int v:lowerIndices) {
                            newList.add(allConfigs.get(v));
                        }
                        for (int v:upperIndices) {
                            newList.add(allConfigs.get(v));
                        }

                        // Any entry whose table index is below 3 is replaced by entry 0.
                        for (int j = 0; j < newList.size(); ++j) {
                            int newIdx = indexOf(newList.get(j));
                            if (newIdx < 3) {
                                newList.set(j, allConfigs.get(0));
                            }
                        }
                    }

                    activeConfigs = newList;
                }
                // The list reverts to the custom order when all of these hold: the opened entry is
                // the last one in the current list; it is at or above the last default index; no
                // custom order is in use; and the custom order's last entry outweighs the current
                // last entry.
                if (posIndex == activeConfigs.size() - 1 &&
                        openedIndex >= defaultOrder[defaultOrder.length - 1] &&
                        !usingCustomOrder &&
                        customOrder != null &&
                        activeConfigs.get(activeConfigs.size() - 1).weight <
                                allConfigs.get(customOrder[customOrder.length - 1]).weight) {
                    updateActiveConfigs(getActiveOrder());
                }

                for(TestItem item : activeConfigs) {
                    float v = item.weight;
                }

                // Resetting these values makes the next load start at the last active entry with a
                // fresh failure count.
                failureCount = 0;
                unitIndex = 0;
                Context ctx = contextRef.get();
                float weight = activeConfigs.get(activeConfigs.size() - 1 - positionOffset).weight;
                if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                    String adapter = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                }
                if (debug) {
                    System.currentTimeMillis();
                }
            }
            if (callback != null) {
                callback.onOpened();
            }
            if (externalListener != null) {
                externalListener.onAdOpened();
            }
            if (eventListener != null) {
                eventListener.onAdOpened();
            }
            logCallback(InterstitialAdManager.this, "onAdOpened");
        }
    }
}
