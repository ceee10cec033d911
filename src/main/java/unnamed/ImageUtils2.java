/*
 * Static helpers for Android images. They resolve a content or document Uri to a file path, decode
 * a down-sampled bitmap from a file and rotate it by its EXIF orientation, scale, crop and round
 * bitmaps, compose drawables, and draw a bitmap into a destination rectangle. getPathFromUri picks
 * a lookup using the authority predicates and hands content queries to getDataColumn;
 * decodeRotatedBitmap chains getExifRotation, decodeSampledBitmapFromFile and rotateBitmap;
 * drawDrawableWithMode dispatches on the MODE constants, and drawBitmapTiled falls back to
 * drawBitmapStretched. Apart from constants there is no shared state. Each method measures its own
 * elapsed time and prints it with a StringDecoder suffix once it passes a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Holds only static members and constants, so callers use it without creating an instance and no
 * call depends on an earlier one.
 */
public class ImageUtils2 {

    /**
     * Initialised once when the class loads and used as the tag for scaleBitmap's Log.i calls.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The three MODE values are the accepted values of drawDrawableWithMode's mode argument; any
     * other int draws nothing for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Checks run in a fixed order: document Uris first, then two scheme comparisons, and the first
     * match returns. If nothing matches, the method falls through to the end and returns null.
     * That includes a document Uri whose authority fails all three predicates, and an
     * external-storage document whose type prefix differs. The isKitKat flag keeps the
     * DocumentsContract calls away from older platform versions; the annotation alone does not.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        final long startTime = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String result = null;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a StringDecoder separator: split[0] is the type
                // prefix and split[1] is the rest of the id, used as the relative path.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                // The type comparison ignores case, and only a matching type produces a path; any
                // other type leaves result null for the final return.
                if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage root, then a StringDecoder separator, then
                    // the remainder of the document id.
                    result = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787025L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
            else if (isContentIdDocument(uri)) {

                // Here the whole document id is the numeric row id: Long.valueOf throws
                // NumberFormatException for a non-numeric id, and the value is appended as the
                // last path segment of a parsed base Uri.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                // No selection is needed, because the appended id already names a single row.
                result = getDataColumn(context, contentUri, null, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;

            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Stays null when the type prefix matches none of the three StringDecoder names
                // compared below.
                Uri contentUri = null;
                // These comparisons use equals, so they are case-sensitive, unlike the
                // external-storage type check above.
                if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // result is discarded
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The part of the document id after the type prefix is bound as the only selection
                // argument, so the query filters the media table by that value.
                final String[] selectionArgs = new String[]{split[1]};

                result = getDataColumn(context, contentUri, selection, selectionArgs);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        else if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For Uris with this authority, the last path segment is taken as the path itself,
            // with no query.
            if (isLastSegmentUri(uri)) {
                result = uri.getLastPathSegment();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Any other Uri with this scheme is queried directly, without a selection, and the
            // first row's column value is returned.
            result = getDataColumn(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787025L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        else if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme the Uri's own path is the answer, and no content resolver is
            // involved.
            result = uri.getPath();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787025L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Only reached when no branch returned, so result is still null here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Exact, case-sensitive match of the Uri authority against a StringDecoder string; a null
     * authority gives false, because String.equals(null) is false.
     */
    public static boolean isContentIdDocument(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Scales the two axes independently, so the aspect ratio is not kept: a 100x50 bitmap drawn
     * into a 200x200 rectangle gets scaleX 2 and scaleY 4.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int destLeft, int destTop, int destRight, int destBottom, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        float scaleX = ((float) (destRight - destLeft)) / ((float) bitmap.getWidth());
        float scaleY = ((float) (destBottom - destTop)) / ((float) bitmap.getHeight());
        // save/restore keep the translate and scale from leaking into the caller's canvas state.
        canvas.save();
        // Translating before scaling keeps the offset in destination pixels; in the other order
        // the offset would be multiplied by the scale.
        canvas.translate((float) destLeft, (float) destTop);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps EXIF orientation codes 3, 6 and 8 to 180, 90 and 270 degrees. A missing tag defaults to
     * ORIENTATION_NORMAL, and that value, like the mirrored orientations and every other code,
     * leaves the result at 0. An IOException while reading the file is printed and also gives 0.
     * Every call logs the result through Logger.error.
     */
    public static int getExifRotation(String filePath) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 0;
        try {
            switch (new ExifInterface(filePath).getAttributeInt( StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL)) {
                case 3:
                    i = 180;
                    break;
                case 6:
                    i = 90;
                    break;
                case 8:
                    i = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.error( StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Scales uniformly until the bitmap covers the whole i x i2 target, then cuts the centre out
     * of it. A null input comes back as null, and an input already at the target size is returned
     * as the same instance rather than a copy.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == i && height == i2) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716205787025L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float f = ((float) i2) / ((float) height);
        // scale is the larger of the two target/source ratios, so neither side ends up smaller
        // than the target. For a 400x200 source and a 100x100 target, f = 0.5 and 400*0.5 = 200 >=
        // 100, so the scale stays 0.5.
        float scale = ((float) width) * f < ((float) i) ? ((float) i) / ((float) width) : f;
        matrix.postScale(scale, scale);
        // The overflow is how far each scaled side passes the target; with the 400x200 example the
        // overflow is 100 horizontally and 0 vertically.
        float width2 = ((float) width) * scale - ((float) i);
        float height2 = ((float) height) * scale - ((float) i2);
        // Since scale covers both sides, both overflows being zero means the scaled size already
        // matches the target, and no crop is made.
        if (width2 > 0.0f || height2 > 0.0f) {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // Half the overflow, truncated, is the crop offset: the example crops x 50..150 and y
            // 0..100 from the 200x100 scaled copy.
            int i3 = width2 > 0.0f ? (int) width2 / 2 : 0;
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, i3, height2 > 0.0f ? (int) height2 / 2 : 0, i, i2);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716205787025L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createBitmap2;
        }
        Bitmap createBitmap3 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716205787025L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createBitmap3;
    }

    /**
     * Tiles only when the bitmap fits inside the destination in both dimensions; a bitmap wider or
     * taller than the rectangle is stretched instead. A 32x32 bitmap in a 100x64 rectangle gives
     * three full columns plus a 4-pixel partial fourth, in two rows.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int destLeft, int destTop, int destRight, int destBottom, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bitmap.getWidth() <= destRight - destLeft) {
            if (bitmap.getHeight() > destBottom - destTop) {
                drawBitmapStretched(canvas, bitmap, destLeft, destTop, destRight, destBottom, paint);
            } else {
                Rect rect = new Rect(0, 0, destRight - destLeft, destBottom - destTop);
                // REPEAT tiling starts at the canvas origin; because the canvas is translated
                // before drawing, the first tile lines up with the destination's top-left corner.
                BitmapShader tileShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The paint's current shader is saved and put back after drawing, so the caller's
                // Paint leaves in the state it arrived in.
                Shader shader = paint.getShader();
                paint.setShader(tileShader);
                canvas.save();
                canvas.translate((float) destLeft, (float) destTop);
                canvas.drawRect(rect, paint);
                paint.setShader(shader);
                canvas.restore();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787024L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        drawBitmapStretched(canvas, bitmap, destLeft, destTop, destRight, destBottom, paint);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205787024L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A bitmap that fits is drawn at its natural size and centred with integer division. A larger
     * one is shrunk uniformly until its limiting side fits, then centred.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, int i, int i2, int i3, int i4, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i5 = i3 - i;
        int i6 = i4 - i2;
        canvas.save();
        if (width <= i5 && height <= i6) {
            canvas.translate((float) (i + ((i5 - width) / 2)), (float) (i2 + ((i6 - height) / 2)));
        } else if (height * i5 > i6 * width) {
            float f = ((float) i6) / ((float) height);
            canvas.translate((float) (i + ((i5 - ((int) (((float) width) * f))) / 2)), (float) (i2 + ((i6 - ((int) (((float) height) * f))) / 2)));
            canvas.scale(f, f);
        } else {
            float f2 = ((float) i5) / ((float) width);
            canvas.translate((float) (i + ((i5 - ((int) (((float) width) * f2))) / 2)), (float) (i2 + ((i6 - ((int) (((float) height) * f2))) / 2)));
            canvas.scale(f2, f2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rotates about the origin. Bitmap.createBitmap with a matrix sizes the result to the
     * transformed bounds, so 90 or 270 degrees swap width and height, and filtering is on for
     * smoother pixels.
     */
    public static Bitmap rotateBitmap(int i, Bitmap source) {
        long currentTimeMillis = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the dimensions and
     * allocates no pixels. The second decodes with the chosen sample size. If the file cannot be
     * opened, the stack trace is printed and null is returned.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int reqWidth, int reqHeight) {
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap bitmapDecodeStream = null;
        try {
            File fileFor = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(fileFor), null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            // Worked example, a 4000x3000 file with 1000x1000 requested. At i = 1 the halves are
            // 2000 and 1500, both enough, so i becomes 2. At i = 2 the halves are 1000 and 750,
            // and 750 < 1000 stops the loop. The image decodes at about 2000x1500.
            int i = 1;
            // largest power-of-two sample size that keeps both sides at least the requested size
            while (true) {
                if (width / i / 2 < reqWidth || height / i / 2 < reqHeight) {
                    break;
                }
                i *= 2;
            }
            // A fresh Options object leaves inJustDecodeBounds false, so this pass returns pixels.
            // The file is reopened because the first stream has already been read.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = i;
            bitmapDecodeStream = BitmapFactory.decodeStream(new FileInputStream(fileFor), null, options2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapDecodeStream;
    }

    /**
     * Produces an ARGB_8888 copy of the same size with transparent rounded corners; a null source
     * gives null.
     */
    public static Bitmap roundCorners(Bitmap source, float radius) {
        long currentTimeMillis = System.currentTimeMillis();
        if (source == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap resultBitmap = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, source.getWidth(),
                source.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so every pixel outside the rounded rectangle
        // stays transparent.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the opaque alpha of this mask colour matters, because SRC_IN replaces its RGB with
        // the source pixels.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps source pixels only where the mask already has alpha. The mask must be drawn
        // before this mode is set and the bitmap drawn after it; in another order the corners
        // would not be cut.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205787025L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultBitmap;
    }

    /**
     * Builds a matrix that maps an i x i2 content area onto the rectangle (i3,i4)-(i5,i6),
     * enlarged by 1%.
     */
    public static void setScaleMatrix(Matrix matrix, int i, int i2, int i3, int i4, int i5, int i6) {
        long currentTimeMillis = System.currentTimeMillis();
        matrix.setTranslate((float) i3, (float) i4);
        // preScale is applied before the translate set above, so content is scaled in its own
        // space and then offset. For 100x50 content and the rectangle (10,20)-(210,120), both
        // factors are 2.02, and the point (100,50) lands at (212,121).
        matrix.preScale((float) ((((double) (i5 - i3)) * 1.01d) / ((double) i)), (float) ((((double) (i6 - i4)) * 1.01d) / ((double) i2)));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draws the second drawable over the first at the origin, on a bitmap sized to the first
     * drawable's intrinsic size; any part of the second drawable outside that size is clipped.
     * Both drawables need positive intrinsic sizes, because -1, reported by drawables with no
     * intrinsic size, makes Bitmap.createBitmap throw. setBounds changes the bounds of the passed
     * drawables.
     */
    public static Drawable overlayDrawables(Context context, Drawable drawable, Drawable drawable2) {
        long currentTimeMillis = System.currentTimeMillis();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap newBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(newCanvas);
        drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable2.draw(newCanvas);
        BitmapDrawable newBmpDrawable = new BitmapDrawable(newBitmap);
        // Setting the target density makes the returned drawable report its size in the display's
        // density, not the default one.
        newBmpDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newBmpDrawable;
    }

    /**
     * On KitKat and later everything is delegated to getPathFromUri. On older versions the Uri
     * string is first checked for a StringDecoder prefix starting at its eleventh character, and a
     * match returns null before any query runs.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String pathFromUri = getPathFromUri(context, uri);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pathFromUri;
        }
        String str = null;
        if (uri != null) {
            String uri2 = uri.toString();
            if (uri2.substring(10, uri2.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716205787025L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        String[] strArr = {};
        Cursor cursorQuery = context.getContentResolver().query(uri, strArr, null, null, null);
        if (cursorQuery != null) {
            cursorQuery.moveToFirst();
            str = cursorQuery.getString(cursorQuery.getColumnIndex(strArr[0]));
            cursorQuery.close();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716205787025L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null for a null input and the same instance when the size already matches, so the
     * caller cannot assume a new bitmap. OutOfMemoryError is caught on its own because it is an
     * Error, not an Exception. Either failure is logged and gives null, and filtering is on for
     * the resize.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap scaledBitmap = null;
        if (bitmap == null) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716205787025L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        try {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716205787025L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaledBitmap;
    }

    /**
     * The orientation is read before decoding, and the sample size is chosen on the unrotated
     * image, so for 90 or 270 degrees reqWidth and reqHeight apply to the sides that are swapped
     * afterwards. Any exception, such as rotateBitmap getting a null bitmap after a failed decode,
     * is printed and gives null.
     */
    public static Bitmap decodeRotatedBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmapDecodeSampledBitmapFromFile;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            int iRotation = getExifRotation(filePath);
            Bitmap bitmapDecodeSampledBitmapFromFile2 = decodeSampledBitmapFromFile(filePath, reqWidth, reqHeight);
            // Rotating only for a nonzero angle avoids making an extra full-size copy for upright
            // images.
            if (iRotation != 0) {
                bitmapDecodeSampledBitmapFromFile = rotateBitmap(iRotation, bitmapDecodeSampledBitmapFromFile2);
            } else {
                bitmapDecodeSampledBitmapFromFile = bitmapDecodeSampledBitmapFromFile2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmapDecodeSampledBitmapFromFile = null;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205787025L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapDecodeSampledBitmapFromFile;
    }

    /**
     * Reads one column from the first row that matches the selection. The result is null when the
     * cursor is null or has no rows. getColumnIndexOrThrow throws IllegalArgumentException when
     * the column is absent. The cursor is closed on both the normal and the exceptional path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long currentTimeMillis = System.currentTimeMillis();
        // result is discarded
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};
        Cursor cursor = null;
        String string = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                string = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716205787025L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716205787025L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same exact, case-sensitive authority test as the other predicates, against another
     * StringDecoder string; a null authority gives false.
     */
    public static boolean isMediaDocument(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Like overlayDrawables, except that the second drawable goes in the top-right corner, offset
     * from the top and right edges by DensityUtil.dpToPx(5.0f). If that call returns 10, a
     * 100-pixel-wide base with a 20-pixel badge puts the badge at x = 70, y = 10. A badge wider
     * than the base gets a negative x and is clipped.
     */
    public static Drawable overlayDrawableAtCorner(Context context, Drawable drawable, Drawable drawable2) {
        long currentTimeMillis = System.currentTimeMillis();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap newBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(newCanvas);
        // save/restore limit the translate to the badge drawing; the base drawable above is drawn
        // untranslated.
        newCanvas.save();
        newCanvas.translate((float) ((intrinsicWidth - intrinsicWidth2) - DensityUtil.dpToPx(5.0f)), (float) DensityUtil.dpToPx(5.0f));
        drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable2.draw(newCanvas);
        newCanvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(newBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());


        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapDrawable;
    }

    /**
     * Always returns a plotWidth x squareSize ARGB_8888 bitmap, with plotHeight used as the corner
     * radius. The source is centre-cropped to the target's aspect ratio and scaled into it by
     * drawBitmap with source and destination rects. A null input comes back unchanged.
     */
    public static Bitmap cropToRoundedCorners(Bitmap newSize, float plotHeight, int plotWidth, int squareSize) {
        long currentTimeMillis = System.currentTimeMillis();
        if (newSize == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newSize;
        }
        int width = newSize.getWidth();
        int height = newSize.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (width != plotWidth || height != squareSize) {
            float f = (float) squareSize;
            float f2 = (float) height;
            float f3 = f / f2;
            float f4 = (float) width;
            float f5 = (float) plotWidth;
            // Same choice as centerCropBitmap: the larger of the two ratios, so the scaled source
            // covers the target.
            if (f4 * f3 < f5) {
                f3 = f5 / f4;
            }
            // crop the source so that it fills the target with the same aspect ratio
            if (f4 * f3 - f5 > 0.0f || f2 * f3 - f > 0.0f) {
                // The excess is measured in source pixels. For a 400x200 source and a 100x100
                // target the ratio is 0.5, so f6 = 400 - 200 = 200 and f7 = 0, and the source rect
                // becomes (100,0,300,200), a 200x200 square.
                float f6 = f4 - f5 / f3;
                int i3 = f6 > 0.0f ? (int) f6 / 2 : 0;
                float f7 = f2 - f / f3;
                int i4 = f7 > 0.0f ? (int) f7 / 2 : 0;
                rect.set(i3, i4, width - i3, height - i4);
            }
        }
        Bitmap squareSize2 = Bitmap.createBitmap(plotWidth, squareSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squareSize2);
        Paint paint = new Paint();
        Rect rect2 = new Rect(0, 0, squareSize2.getWidth(),
                squareSize2.getHeight());
        RectF rectF = new RectF(rect2);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, plotHeight, plotHeight, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Passing different source and destination rects makes drawBitmap scale the cropped
        // region, so no intermediate scaled bitmap is needed.
        canvas.drawBitmap(newSize, rect, rect2, paint);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205787025L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return squareSize2;
    }

    /**
     * Target sizes are truncated to int: 101x51 at 0.5 becomes 50x25. A factor of 1.0 returns the
     * same instance through scaleBitmap's equal-size check. A factor that truncates a side to 0
     * makes createScaledBitmap fail inside scaleBitmap, which then returns null.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap newScaleBitmap, float newScale) {
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap bitmapScaleBitmap = scaleBitmap(newScaleBitmap, (int) (newScaleBitmap.getWidth() * newScale), (int) (newScaleBitmap.getHeight() * newScale));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapScaleBitmap;
    }

    /**
     * For a BitmapDrawable, the bitmap is drawn with the helper chosen by mode, and a null or
     * recycled bitmap is skipped. A NinePatchDrawable ignores both mode and paint and stretches
     * itself over its bounds, which setBounds changes on the passed drawable. Any other Drawable
     * type draws nothing.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bmp, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, bmp, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapCentered(canvas, bmp, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value of 100 has no effect on the output.
     * If compress throws, for example because the bitmap is null, the exception is printed and
     * null is returned.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] result = null;

        // 创建输出流
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            result = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Exact, case-sensitive authority test against a StringDecoder string, used by getPathFromUri
     * before parsing the document id as a storage path.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z =  StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Despite the name, this one scales uniformly so the bitmap covers the whole rectangle,
     * centres it, and lets clipRect cut what overflows; small bitmaps are scaled up too, unlike in
     * drawBitmapCentered. A null bitmap draws nothing.
     */
    public static void drawBitmapFitInside(Canvas canvas, Bitmap bitmap, int i, int i2, int i3, int i4, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i5 = i3 - i;
        int i6 = i4 - i2;
        canvas.save();
        canvas.clipRect(i, i2, i3, i4);
        // For 400x200 into 100x100, 100*200 < 100*400, so it scales by height: f = 0.5, the drawn
        // size is 200x100, and x = (100-200)/2 = -50, so the clip keeps the middle 100 columns.
        if (i5 * height < i6 * width) {
            float f = ((float) i6) / ((float) height);
            canvas.translate((float) (i + ((i5 - ((int) (((float) width) * f))) / 2)), (float) (i2 + ((i6 - ((int) (((float) height) * f))) / 2)));
            canvas.scale(f, f);
        } else {
            float f2 = ((float) i5) / ((float) width);
            canvas.translate((float) (i + ((i5 - ((int) (((float) width) * f2))) / 2)), (float) (i2 + ((i6 - ((int) (((float) height) * f2))) / 2)));
            canvas.scale(f2, f2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205787025L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exact, case-sensitive authority test; in getPathFromUri a match means the Uri's last path
     * segment is returned as the path.
     */
    public static boolean isLastSegmentUri(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
