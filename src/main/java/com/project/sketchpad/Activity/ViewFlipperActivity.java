package com.project.sketchpad.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.project.sketchpad.photo.utils.ImageUntil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through image files. "photos" holds the file paths, and "length" is the start page, which
 * defaults to 0.
 */
public class ViewFlipperActivity extends Activity {
	Context mContext;
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	LinearLayout.LayoutParams mParams;
	private ArrayList<View> mImageList = new ArrayList<View>();
	List<String> photos = new ArrayList<String>();
	int startIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_view_flipper);
		Intent intent = getIntent();
		photos = intent.getStringArrayListExtra("photos");
		startIndex = intent.getIntExtra("length", 0);
		mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Every image is decoded here, up front, into one page view per path, in list order.
		for (int i = 0; i < photos.size(); i++) {
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.image_view, null);
			ImageView imageView = view.findViewById(R.id.image);
			String photoPath = photos.get(i);
			Drawable drawable = new BitmapDrawable(
					ImageUntil.getimage(photoPath));
			imageView.setBackgroundDrawable(drawable);
			mImageList.add(view);
		}

		initView();
	}

	protected void initView() {
		mViewPager = findViewById(R.id.viewPager);
		mViewPagerAdapter = new ViewPagerAdapter();
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setCurrentItem(startIndex);
	}

	class ViewPagerAdapter extends PagerAdapter {
		public int getCount() {
			// The count equals mImageList.size(), so position % size is just position.
			return photos.size();
		}

		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so identity is the match.
			return arg0 == arg1;
		}

		/**
		 * Pages are never removed here, so a view may still be attached when it is requested
		 * again.
		 */
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		/**
		 * Create the page for the given position. The adapter is responsible
		 * for adding the view to the container given here, although it only
		 * must ensure this is done by the time it returns from
		 * {@link #finishUpdate()}.
		 * 
		 * @param container
		 *            The containing View in which the page will be shown.
		 * @param position
		 *            The page position to be instantiated.
		 * @return Returns an Object representing the new page. This does not
		 *         need to be a View, but can be some other container of the
		 *         page.
		 */
		public Object instantiateItem(ViewGroup container, int position) {
			// A View can have only one parent. It is detached from any old parent before being
			// added, or addView would throw.
			if (mImageList.get(position % mImageList.size()).getParent() != null) {
				((ViewGroup) mImageList.get(position % mImageList.size())
						.getParent())
						.removeView(mImageList.get(position
								% mImageList.size()));
			}
			container.addView(mImageList.get(position % mImageList.size()));
			return mImageList.get(position % mImageList.size());
		}
	}
}
