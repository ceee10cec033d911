/*
 * A Glide bitmap transformation that center-crops to the requested size and then rounds the
 * corners with a fixed radius. The disk cache key, equals and hashCode depend on the radius alone.
 * Two instances with the same radius therefore share cached results, and different radii get
 * different keys.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String CACHE_ID;
    private static final byte[] CACHE_ID_BYTES;

    static {
        CACHE_ID = StringDecoder.decode(
                new byte[]{
                },
                new byte[]{});
        CACHE_ID_BYTES = StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}).getBytes(Key.CHARSET);
    }

    private final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Order matters: cropping first makes the corners round on the final output bounds rather
        // than on the source image.
        return TransformationUtils.roundedCorners(bitmapPool, TransformationUtils.centerCrop(bitmapPool, bitmap, outWidth, outHeight), this.roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_ID_BYTES);
        // Appends the radius as four big-endian bytes after the id; for example, radius 16 adds 00
        // 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.roundingRadius).array());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) obj).roundingRadius == this.roundingRadius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(CACHE_ID.hashCode(), Util.hashCode(this.roundingRadius));
    }
}
