// Stand-in for Kuaishou's KsImage: an ad image.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
