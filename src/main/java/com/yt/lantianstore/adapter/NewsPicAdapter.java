/*
 * Feeds a ViewPager banner. Each page inflates banner_item and loads, through Glide, the image of
 * the first ad in the group at position modulo the list size. Pages are added to the container in
 * instantiateItem and removed in destroyItem, and no pager state is saved or restored. Tapping any
 * slide opens the same fixed page through UiHelper.start.
 */
package com.yt.lantianstore.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.HomeAdListBean;
import com.yt.lantianstore.util.UiHelper;

import java.util.List;

public class NewsPicAdapter extends PagerAdapter {
	private List<HomeAdListBean> focusBeanList;
	private Context context;
	private LayoutInflater listContainer;
	/**
	 * This field is overwritten on each instantiateItem call, so it refers only to the most
	 * recently built page.
	 */
	private ListItemView listItemView;//自定义控件集合

	public NewsPicAdapter(Context context,List<HomeAdListBean> focusBeanList) {
		this.context = context;
		this.focusBeanList = focusBeanList;
		this.listContainer = LayoutInflater.from(this.context);
	}


	/**
	 * Reports Integer.MAX_VALUE pages (none while the ad list is empty) so the banner can keep being swiped one way. The real slide
	 * is picked by position modulo the list size.
	 */
	@Override
	public int getCount() {
		return focusBeanList.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The page key is the view itself, because instantiateItem returns the inflated view.
		return arg0 == arg1;
	}


	@Override
	public Object instantiateItem(View container, int position) {
		View convertView = listContainer.inflate(R.layout.banner_item, null);
		listItemView = new ListItemView();

		listItemView.iv = convertView.findViewById(R.id.image);
		convertView.setTag(listItemView);
		System.out.println("listItemView.iv = "+listItemView.iv);

		ImageView listItemView1 = listItemView.iv;
		// Example: with 3 ad groups, position 7 maps to index 1. getCount returning 0 for an empty
		// list keeps this modulo from dividing by zero.
		int index = position % focusBeanList.size();
		// Only the first ad of each group is used, so a group with no ads throws here.
		Glide.with(context).load(focusBeanList.get(index).getAdvs().get(0).getImgPath()).into(listItemView1);

		// The tag stores the real list index on the image, where the click handler reads it back.
		listItemView.iv.setTag(index);
		listItemView.iv.setOnClickListener(new click());
		((ViewPager) container).addView(convertView);
		return convertView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager has no adapter state to restore after recreation.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(View container) {
	}

	static class ListItemView{	//自定义控件集合
		private ImageView iv;
	}

	/**
	 * Handles taps on banner images. Every slide launches the same page with argument 0, whatever
	 * index its tag holds.
	 */
	private class click implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int index = (int) v.getTag();
			UiHelper.start(context,"http://203.0.113.1:8080/phoneh5_zh/grainCard_prefecture.html" , 0);
		}

	}

}
