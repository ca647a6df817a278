// Stand-in for the audience-network SDK's ad interface (com.facebook.ads.Ad).
package com.facebook.ads;

/**
 * Marks an ad object.
 */
public interface a {
}
