// Stand-in for the Google Mobile Ads SDK's ResponseInfo: which adapter served a loaded ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    public final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
