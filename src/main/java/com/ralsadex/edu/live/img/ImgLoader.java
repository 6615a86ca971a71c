/*
 * Loads network images into ImageView widgets through a lazily created singleton that holds a
 * Volley queue and ImageLoader, a Picasso instance and a map of avatar bitmaps. Pictures go
 * through Picasso with resizing, placeholder and error drawables, and avatars go through Volley's
 * ImageLoader and are then kept in the map so later calls skip the request. Each loader shows a
 * fallback drawable for empty URLs or ones without "http", and percent-encodes the last path
 * segment of the rest.
 */
package com.ralsadex.edu.live.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.BitmapCache;

import java.util.HashMap;
import java.util.Map;

public class ImgLoader {
	private static ImgLoader mImgLoader;
	private Context mContext;
	private RequestQueue mQueue;
	private BitmapCache mCache;
	private ImageLoader mImageLoader;
	/**
	 * Avatar bitmaps keyed by the unencoded URL passed to loadHead; filled only by HeadLodListener
	 * when a non-null bitmap arrives.
	 */
	private Map<String, Bitmap> mHeadMap;
	private Picasso mPicasso;

	private ImgLoader(Context context) {
		this.mContext = context;
		mQueue = Volley.newRequestQueue(context.getApplicationContext());
		mCache = new BitmapCache();
		mImageLoader = new ImageLoader(mQueue, mCache);
		mHeadMap = new HashMap<String, Bitmap>();
		mPicasso = Picasso.with(context);
	}

	/**
	 * The first caller's context builds the instance; contexts passed on later calls are ignored.
	 */
	public static ImgLoader getInstance(Context context) {
		if (mImgLoader == null)
			mImgLoader = new ImgLoader(context);
		return mImgLoader;
	}

	/**
	 * 加载图片
	 * 
	 * @param imgUrl
	 * @param view
	 * @param defaultId
	 * @param failedId
	 * @param width
	 * @param height
	 */
	public void loadImage(String imgUrl, ImageView view, int defaultId,
			int failedId, int width, int height) {
		// Empties the Volley queue's disk cache on each call; Picasso's own cache and the
		// BitmapCache given to mImageLoader are not touched by this.
		mQueue.getCache().clear();
		if (TextUtils.isEmpty(imgUrl) || !isPicUrl(imgUrl))
			view.setImageResource(defaultId);
		else
			mPicasso.load(enCodeUrl(imgUrl)).resize(width, height)
					.placeholder(defaultId).error(failedId).into(view);
	}

	public void loadImage(String imgUrl, ImageView view, int width, int height) {
		loadImage(imgUrl, view, R.drawable.tcl_live_default_pic_bg,
				R.drawable.tcl_live_default_pic_bg, width, height);
	}

	public void loadBigImage(String imgUrl, ImageView imageView) {
		mQueue.getCache().clear();
		int defaultPicId = R.drawable.tcl_live_default_pic_big_bg;
		if (TextUtils.isEmpty(imgUrl) || !isPicUrl(imgUrl))
			imageView.setImageResource(defaultPicId);
		else
			mPicasso.load(enCodeUrl(imgUrl)).resizeDimen(R.dimen.frag_post_width, R.dimen.frag_post_height)
					.placeholder(R.drawable.tcl_live_default_pic_bg).error(R.drawable.tcl_live_default_pic_bg)
					.into(imageView);
	}

	private boolean isPicUrl(String imgUrl) {
		if (TextUtils.isEmpty(imgUrl) || !imgUrl.contains("http"))
			return false;
		return true;
	}

	/**
	 * 加载头像
	 * 
	 * @param imgUrl
	 * @param headView
	 * @param defaultPicId
	 * @param failedPicId
	 */
	public void loadHead(String imgUrl, ImageView headView, int defaultPicId,
			int failedPicId) {
		if (TextUtils.isEmpty(imgUrl) || !isPicUrl(imgUrl))
			headView.setImageResource(failedPicId);
		else {
			// A hit on the raw URL shows the stored bitmap at once, with no request.
			Bitmap map = mHeadMap.get(imgUrl);
			if (map != null)
				headView.setImageBitmap(map);
			else {
				headView.setImageResource(defaultPicId);
				HeadLodListener listener = new HeadLodListener(imgUrl,
						headView, failedPicId);
				getBitmapFromNetWork(enCodeUrl(imgUrl), listener);
			}
		}
	}

	public void getBitmapFromNetWork(String imgUrl,
			ImageLoader.ImageListener listener) {
		mImageLoader.get(imgUrl, listener);
	}

	private String enCodeUrl(String url) {
		String realUrl = url;
		int lastIn = url.lastIndexOf("/");
		realUrl = url.substring(0, lastIn + 1);
		String txtUrl = url.substring(lastIn + 1, url.length());
		String encodeUrl = Uri.encode(txtUrl, "?=&");
		realUrl = realUrl + encodeUrl;
		return realUrl;
	}

	class HeadLodListener implements ImageLoader.ImageListener {
		private ImageView mImageView;
		private String mUrl;
		private int errorResId;

		public HeadLodListener(String url, ImageView iv, int errorSourceId) {
			mImageView = iv;
			this.errorResId = errorSourceId;
			mUrl = url;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			mImageView.setImageResource(errorResId);
		}

		@Override
		public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
			// Volley first calls back immediately with a null bitmap when the image is not cached;
			// skipping it leaves the default drawable until the real bitmap arrives.
			if (response.getBitmap() == null)
				return;
			mImageView.setImageBitmap(response.getBitmap());
			mHeadMap.put(mUrl, response.getBitmap());
		}
	}

	ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
		}

		@Override
		public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

		}

	};

}
