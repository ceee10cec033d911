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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_CENTER = 2;

	public static boolean isDownloadsDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}


	/**
	 * resolves the given content uri to a file on disk, and returns its path
	 * @param context app context
	 * @param bmpUri of the bitmap
	 * @return the path of the uri, if formatted correctly
	 */
	public static String resolveUriToPath(Context context, Uri bmpUri) {
		String filePath = null;
		//try to get the bitmap into a file
		try {
			filePath = saveBitmapAsJpeg(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis(),
					MediaStore.Images.Media.getBitmap(context.getContentResolver(), bmpUri));
		} catch (Exception e) {
		}

		if (filePath != null) {
			return filePath;
		}

		//for kitkat and newer
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return getPathFromUri(context, bmpUri); //for 4.4 and above
		} else {
			String realPath;

			if (bmpUri != null) {
				String comp = bmpUri.toString();
				if (comp.substring(10, comp.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					return null;
				}
			}

			String[] projection = {};
			Cursor cursor = context.getContentResolver().query(bmpUri, projection, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				int column_index = cursor.getColumnIndex(projection[0]);
				realPath = cursor.getString(column_index);
			} else {
				return null; //couldn't find a valid file path
			}
			cursor.close();
			return realPath;
		}

	}

	/**
	 * rotates the given bitmap by the given angle in degrees
	 *
	 * @param rotationAngleDegree rotation in degrees
	 * @param bmpToRotate         bitmap to transform
	 * @return new rotated bitmap
	 */
	public static Bitmap rotateBitmap(int rotationAngleDegree, Bitmap bmpToRotate) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotationAngleDegree);

		return Bitmap.createBitmap(bmpToRotate, 0, 0, bmpToRotate.getWidth(), bmpToRotate.getHeight(), matrix, true);
	}


	/**
	 * whether the given uri is provided by a media document
	 * @return if the given uri is provided by a media document
	 */
	public static boolean isMediaDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * get a path from the given uri
	 * @param context  base context of application
	 * @param bmpUri of image
	 * @return path to file
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getPathFromUri(Context context, Uri bmpUri) {
		//check here to KITKAT or new version
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		if (isKitKat && DocumentsContract.isDocumentUri(context, bmpUri)) {
			if (isExternalStorageDocument(bmpUri)) {
				final String docId = DocumentsContract.getDocumentId(bmpUri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
				}

			}
			else if (isDownloadsDocument(bmpUri)) {

				final String id = DocumentsContract.getDocumentId(bmpUri);
				final Uri contentUri = ContentUris.withAppendedId(
						Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

				return getDataColumn(context, contentUri, null, null);
			}
			else if (isMediaDocument(bmpUri)) {
				final String docId = DocumentsContract.getDocumentId(bmpUri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				Uri contentUri = null;
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				StringDecoder.decode(new byte[]{}, new byte[]{});
				final String[] selectionArgs = new String[]{
						split[1]
				};

				return getDataColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
			}
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(bmpUri.getScheme())) {

			if (isGooglePhotosUri(bmpUri))
				return bmpUri.getLastPathSegment();

			return getDataColumn(context, bmpUri, null, null);
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(bmpUri.getScheme())) {
			return bmpUri.getPath();
		}

		return null;
	}


	/**
	 * draw the given drawable on the given canvas object
	 *
	 * @param canvas   canvas to draw on
	 * @param drawable drawable to draw
	 * @param mode     stretch, tile, or centered
	 * @param left     side of the region to draw within
	 * @param top      side of the region to draw within
	 * @param right    side of the region to draw within
	 * @param bottom   side of the region to draw within
	 * @param paint    for anti aliasing
	 */
	public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {

		if (drawable instanceof NinePatchDrawable) {
			drawable.setBounds(left, top, right, bottom);
			drawable.draw(canvas);
		} else if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap == null || bitmap.isRecycled())
				return;
			switch (mode) {
				case MODE_TILE:
					drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
					break;
				case MODE_STRETCH:
					drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
					break;
				case MODE_CENTER:
					drawBitmapCentered(canvas, bitmap, left, top, right, bottom, paint);
					break;
			}
		}
	}


	/**
	 * Returns a bitmap cropped from the given bitmap, cropped to the given height and
	 * width, from the center of the given bitmap
	 *
	 * @param bitmap       to crop
	 * @param desiredWidth width of the desired bitmap
	 * @param desiredHeight height of the desired bitmap
	 * @return bitmap cropped
	 */
	public static Bitmap centerCropBitmap(Bitmap bitmap, int desiredWidth, int desiredHeight) {

		if (bitmap == null)
			return bitmap;

		int origWidth = bitmap.getWidth();
		int origHeight = bitmap.getHeight();

		if (origWidth == desiredWidth && origHeight == desiredHeight)
			return bitmap;

		//draw the given bitmap into a scaled version of itself so the desired dimensions are visible
		Matrix matrix = new Matrix();
		float scale = desiredHeight / (float) origHeight; //height scale
		if (origWidth * scale < desiredWidth) //too narrow when scaled by height
		{
			scale = desiredWidth / (float) origWidth;
		}
		matrix.postScale(scale, scale);

		//adjust scaling
		float scaledWidth = origWidth * scale;
		float scaledHeight = origHeight * scale;

		float width_excess = scaledWidth - desiredWidth;
		float height_excess = scaledHeight - desiredHeight;

		int x = 0;
		int y = 0;

		//if the scaled drawn bitmap is to large, return sub-rectangle
		if (width_excess > 0 || height_excess > 0) {

			Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, origWidth, origHeight, matrix, true);
			if (width_excess > 0)
				x = (int) width_excess / 2;

			if (height_excess > 0)
				y = (int) height_excess / 2;

			return Bitmap.createBitmap(scaledBitmap, x, y, desiredWidth, desiredHeight);
		}
		//else the scaled bitmap already fits, so return it whole
		return Bitmap.createBitmap(bitmap, x, y, origWidth, origHeight, matrix, true);


	}

	public static boolean isExternalStorageDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * draw the given bitmap to the given canvas, centered within the given bounds with respect to scaling <br>
	 * if the bitmap is smaller than the given bounds, then its not scaled, it is simply centered <br>
	 * otherwise it is scaled to fit horizontally or vertically respectively
	 *
	 * @param canvas       to draw to
	 * @param bitmap       to draw
	 * @param left         bounds
	 * @param top          bounds
	 * @param right        bounds
	 * @param bottom       bounds
	 * @param antiAliasing paint
	 */
	public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint antiAliasing) {

		int bmp_width = bitmap.getWidth();
		int bmp_height = bitmap.getHeight();

		int region_width = right - left;
		int region_height = bottom - top;

		canvas.save();

		//check if its smaller
		if (bmp_width <= region_width && bmp_height <= region_height) {
			int excess_x = region_width - bmp_width;
			int excess_y = region_height - bmp_height;

			//offset to get center as the origin
			canvas.translate(left + excess_x / 2, top + excess_y / 2);

		} else if (region_width * bmp_height > region_height * bmp_width) { //check if the region is relatively wider than the bitmap
			float scale = region_height / (float) bmp_height;    //capture the scale to apply

			//offset to get center as the origin
			int excess_x = region_width - (int) (bmp_width * scale);    //get horizontal excess
			canvas.translate(left + excess_x / 2, top + (region_height - (int) (bmp_height * scale)) / 2);    //move to get center as the origin

			canvas.scale(scale, scale);    //scale in both dimensions

		} else {
			float scale = region_width / (float) bmp_width;        //capture the scale to apply

			//offset to get center as the origin
			int excess_y = region_height - (int) (bmp_height * scale);    //get vertical excess
			canvas.translate(left + (region_width - (int) (bmp_width * scale)) / 2, top + excess_y / 2);    //move to get center as the origin

			canvas.scale(scale, scale);    //scale in both dimensions
		}

		canvas.drawBitmap(bitmap, 0, 0, antiAliasing);
		canvas.restore();
	}

	public static Drawable overlayDrawableCorner(Context context, Drawable base, Drawable overlay) {
		int height = base.getIntrinsicHeight();
		int width = base.getIntrinsicWidth();

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);		//draw canvas

		int o_height = overlay.getIntrinsicHeight();	//get overlay dimensions
		int o_width = overlay.getIntrinsicWidth();

		base.setBounds(0, 0,	width, height);	//draw drawable to the canvas
		base.draw(canvas);

		canvas.save();				//save and translate to position the new drawable
		canvas.translate(width - o_width - DensityUtil.dipToPx(5), DensityUtil.dipToPx(5));

		overlay.setBounds(0, 0, o_width, o_height);	//draw
		overlay.draw(canvas);

		canvas.restore();

		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());	//return the drawable with proper density

		return bitmapDrawable;
	}

	/**
	 * crop a rounded image around the center of the given bitmap pbject,
	 * to fit into the given region, as the largest rectangle available
	 *
	 * @param bitmap        being resized and cropped from
	 * @param roundedPixels to apply to the image
	 * @param desiredWidth  of the bitmap
	 * @param desiredHeight of the bitmap
	 * @return new bitmap that is rounded and clipped exactly within the given clipping region
	 */
	public static Bitmap cropRoundedBitmap(Bitmap bitmap, float roundedPixels, int desiredWidth, int desiredHeight) {
		//handle null
		if (bitmap == null)
			return bitmap;

		int origWidth = bitmap.getWidth();
		int origHeight = bitmap.getHeight();

		Rect rect = new Rect(0, 0, origWidth, origHeight);

		if (origWidth == desiredWidth && origHeight == desiredHeight) {
			//do nothing
		} else {
			//scale at which the bitmap covers the desired dimensions
			float image_scale = desiredHeight / (float) origHeight; //height scale
			if (origWidth * image_scale < desiredWidth) {
				//too narrow when scaled by height
				image_scale = desiredWidth / (float) origWidth;
			}

			//adjust scaling
			float scaledWidth = origWidth * image_scale;
			float scaledHeight = origHeight * image_scale;


			float width_excess = scaledWidth - desiredWidth;
			float height_excess = scaledHeight - desiredHeight;

			//if the scaled drawn bitmap is to large, set the source rectangle, so the crop is central
			if (width_excess > 0 || height_excess > 0) {

				//calculate the bounds to set

				//excess of the source, in source pixels
				int srcWidth = (int) (origWidth - desiredWidth / image_scale);
				int srcHeight = (int) (origHeight - desiredHeight / image_scale);


				int x = 0;
				int y = 0;

				if (width_excess > 0)
					x = srcWidth / 2;                    //get excess split into left and right
				if (height_excess > 0)
					y = srcHeight / 2;

				//chose the subsection
				rect.set(x, y, origWidth - x, origHeight - y);
			}
		}

		Bitmap output = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect new_rect = new Rect(0, 0, output.getWidth(), output.getHeight());
		final RectF rectF = new RectF(new_rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundedPixels, roundedPixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, new_rect, paint);

		return output;
	}

	/**
	 * draw the bitmap to the canvas scaled (respecting aspect ratio) to cover the given bounds,<br>
	 * centered and clipped to the size of the given bounds
	 *
	 * @param canvas       to draw to
	 * @param bitmap       to draw to canvas
	 * @param left         side of given bounds
	 * @param top          side of given bounds
	 * @param right        side of given bounds
	 * @param bottom       side of given bounds
	 * @param antiAliasing paint to anti-alias
	 */
	public static void drawBitmapFitClipped(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint antiAliasing) {
		if (bitmap == null)        //handle null
			return;

		int bmp_width = bitmap.getWidth();    //get the dimensions of the bitmap
		int bmp_height = bitmap.getHeight();

		int region_width = right - left;
		int region_height = bottom - top;

		canvas.save();
		canvas.clipRect(left, top, right, bottom);    //clip the canvas so the image will not be larger than the region


		if (region_width * bmp_height < region_height * bmp_width) {
			float scale = region_height / (float) bmp_height;    //capture the scale to apply

			//offset to get center as the origin
			int excess_x = region_width - (int) (bmp_width * scale);    //get horizontal excess
			canvas.translate(left + excess_x / 2, top + (region_height - (int) (bmp_height * scale)) / 2);    //move to get center as the origin

			canvas.scale(scale, scale);    //scale in both dimensions

		} else {
			float scale = region_width / (float) bmp_width;        //capture the scale to apply

			//offset to get center as the origin
			int excess_y = region_height - (int) (bmp_height * scale);    //get vertical excess
			canvas.translate(left + (region_width - (int) (bmp_width * scale)) / 2, top + excess_y / 2);    //move to get center as the origin

			canvas.scale(scale, scale);    //scale in both dimensions
		}


		canvas.drawBitmap(bitmap, 0, 0, antiAliasing);
		canvas.restore();    //restore the canvas state
	}

	/**
	 * saves the given java object, retains the JPEG compression format
	 *
	 * @param bitmap   to save
	 * @param fileName of the file
	 * @return to the newly saved android image file
	 */
	public static String saveBitmapAsJpeg(Context base, String fileName, Bitmap bitmap) {
		String path = null;
		FileOutputStream out = null;
		try {
			File storageDir = base.getExternalFilesDir(Environment.DIRECTORY_PICTURES);	//get the folder of saved by this app

			//if the pictures directory exists or could be created
			if (storageDir != null && (storageDir.exists() || storageDir.mkdir())) {
				File file = new File(storageDir, fileName);	//add the file onto the end of the folder path

				out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				path = file.getAbsolutePath();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}

		return path;
	}



	/**
	 * set the given matrix to a ScaleTranslate matrix given region dimensions<br>
	 * subtly matches the ceiling dimensions of a fitXY scale-type
	 *
	 * @param m       to transform
	 * @param src_x   dimension of the source image
	 * @param src_y   dimension of the source image
	 * @param dst_x   left dimension of the destination image (for translation)
	 * @param dst_y   top dimension of the destination image (for translation)
	 * @param width   right edge of the destination image
	 * @param height  bottom edge of the destination image
	 */
	public static void setScaleTranslateMatrix(Matrix m, int src_x, int src_y, int dst_x, int dst_y, int width, int height) {
		m.setTranslate(dst_x, dst_y);	//translate first
		m.preScale((float)(((width - dst_x) * 1.01) / src_x), (float)(((height - dst_y) * 1.01) / src_y));	//modify matrix to fit region size
	}

	/**
	 * @param file path to the jpg
	 * @return degrees they're rotated by/upright
	 */
	public static int getExifRotation(String file) {
		int rotate = 0;
		try {
			ExifInterface exif = new ExifInterface(file);
			int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);

		return rotate;
	}

	/**
	 * draw the bitmap within the given rectangular bounds, stretching to fit in a scaleXY mode
	 *
	 * @param canvas       to draw to
	 * @param bitmap       to draw
	 * @param left         bounds
	 * @param top          bounds
	 * @param right        bounds
	 * @param bottom       bounds
	 * @param antiAliasing paint
	 */
	public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint antiAliasing) {

		int bmp_width = bitmap.getWidth();    //get the dimensions of the bitmap
		int bmp_height = bitmap.getHeight();

		int region_width = right - left;
		int region_height = bottom - top;

		float scale_x = (float) region_width / bmp_width;
		float scale_y = (float) region_height / bmp_height;

		canvas.save();

		//move the origin to the top left of the region
		canvas.translate((float) left, (float) top);

		canvas.scale(scale_x, scale_y);    //scale in both dimensions

		canvas.drawBitmap(bitmap, 0, 0, antiAliasing);
		canvas.restore();    //restore the canvas state
	}

	/**
	 * @param file      absolute path to the jpg
	 * @param maxWidth  of the decode
	 * @param maxHeight of the decode
	 * @return the bitmap rotated upright
	 */
	public static Bitmap loadRotatedBitmap(String file, int maxWidth, int maxHeight) {
		try {
			int rotate = BitmapUtils.getExifRotation(file);    //get the rotation from the jpg
			Bitmap bmp = BitmapUtils.decodeSampledBitmap(file, maxWidth, maxHeight);    //load the bitmap, at a good size
			if (rotate == 0) return bmp;                        //if its upright, return
			return BitmapUtils.rotateBitmap(rotate, bmp);            //else rotate it back to vertical
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * decode the given bitmap with a sample size, respecting the given dimensions
	 * @param absolutePath of the bitmap file being decoded
	 * @param desiredWidth of the decoded bitmap
	 * @param desiredHeight of the decoded bitmap
	 * @return subsampled bitmap object
	 */
	public static Bitmap decodeSampledBitmap(String absolutePath, int desiredWidth, int desiredHeight) {

		Bitmap bitmap = null;
		try {
			File f = new File(absolutePath);

			//decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(f), null, o);

			//find the correct scale value. It should be the power of 2
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (width_tmp / scale / 2 >= desiredWidth && height_tmp / scale / 2 >= desiredHeight) {
				scale *= 2;
			}

			//decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}


	/**
	 * Queries the given Uri and returns the value of a single column of the first row.
	 *
	 * @param uri       The Uri to query.
	 * @param selection (Optional) Filter used in the query.
	 * @param selectionArgs (Optional) Selection arguments used in the query.
	 * @return The value of the column, or null if nothing was found.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

		Cursor cursor = null;
		StringDecoder.decode(new byte[]{}, new byte[]{});
		final String[] projection = {};

		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public static boolean isGooglePhotosUri(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * @param type    of the attached drawable's background
	 * @param overlay to draw over it
	 * @return a drawable containing the first provided as the background, with the overlay drawn over it from the top left
	 */
	public static Drawable overlayDrawable(Context context, Drawable type, Drawable overlay) {
		int height = type.getIntrinsicHeight();
		int width = type.getIntrinsicWidth();

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);        //draw canvas

		int o_height = overlay.getIntrinsicHeight();    //get overlay dimensions
		int o_width = overlay.getIntrinsicWidth();

        /* draw type to canvas */
		type.setBounds(0, 0, width, height);
		type.draw(canvas);

        /* draw overlay over the top */
		overlay.setBounds(0, 0, o_width, o_height);
		overlay.draw(canvas);

		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());    //return the drawable with proper density

		return bitmapDrawable;
	}

	/**
	 * draw the bitmap to the canvas, tiling along the x and y dimensions, in the size specified by region dimensions<br>
	 * if the bitmap is larger than the region, it is stretched instead
	 *
	 * @param canvas to draw to
	 * @param bitmap to be drawn to canvas
	 * @param left side of given bounds
	 * @param top side of given bounds
	 * @param right side of given bounds
	 * @param bottom side of given bounds
	 * @param antiAliasing paint to anti-alias
	 */
	public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint antiAliasing) {

		int bmp_width = bitmap.getWidth();    //get the dimensions of the bitmap
		int region_width = right - left;
		if(bmp_width <= region_width && bitmap.getHeight() <= (bottom - top)) {    //if it can be tiled at least once

			Rect rectangle = new Rect(0, 0, region_width, bottom - top);    //rectangular region to tile
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

			Shader save = antiAliasing.getShader();    //save the current shader
			antiAliasing.setShader(shader);    //set the shader to the shader we want to use
			canvas.save();    //save current canvas matrix

			canvas.translate(left, top);    //move the origin to the top left of the region
			canvas.drawRect(rectangle, antiAliasing);

			antiAliasing.setShader(save);    //restore original shader and canvas state
			canvas.restore();

		}else{
			drawBitmapStretched(canvas, bitmap, left, top, right, bottom, antiAliasing);    //stretch since we can't do anything else
		}
	}
}
