/*
 * Supplies a ViewPager with one banner page per picture URL, each inflated from banner_item and
 * filled by Glide. Outside goods detail the page count is unbounded and positions wrap onto the
 * list, while setgoodsdetail switches the count back to the list size. A GetListener must be set
 * before any page is built, because every instantiateItem reports its list index through it.
 */
package com.yt.lantianstore.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yt.lantianstore.R;

import java.util.List;

public class PicAdapter extends PagerAdapter {
	private List<String> piclist;
	private LayoutInflater listContainer;
	private Context context;
	private ListItemView listItemView;

	private GetListener getListener;
	
	private boolean isgoodsdetail;//是否商品详情轮播图
	public PicAdapter(Context context, List<String> arrlist) {
		this.context = context;
		piclist = arrlist;
		listContainer = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Outside goods detail, with pictures present, the count is Integer.MAX_VALUE so the banner
		// scrolls without end; instantiateItem wraps each position onto the list.
		return isgoodsdetail || piclist.isEmpty() ? piclist.size() : Integer.MAX_VALUE;
	}
	public void setgoodsdetail(boolean isgooddetail){
		this.isgoodsdetail=isgooddetail;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the inflated page itself, so matching by identity is enough.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = null;
		view = listContainer.inflate(R.layout.banner_item, null);

		listItemView = new ListItemView();

		listItemView.iv = view
				.findViewById(R.id.image);
		view.setTag(listItemView);
		System.out.println("listItemView.iv = " + listItemView.iv);

		ImageView layout = listItemView.iv;

		// Maps the virtual position onto the list; e.g. three pictures and position 7 give index
		// 1. getCount is 0 for an empty list, so this division is not reached then.
		int newPosition = position % piclist.size();
		String picBean = piclist.get(newPosition);
		Log.i("nominate",picBean);
		Log.i("nominate_position",newPosition+"");
		// Fires each time a page is built, not on a tap, so it can report pages built off screen.
		getListener.onClick(newPosition);
		listItemView.iv.setTag(newPosition);

		Glide.with(context)
				.load(picBean )
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(layout);
		
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	static class ListItemView {
		private ImageView iv;

	}

	public void setGetListener(GetListener getListener){
		this.getListener=getListener;
	}
	//获取推荐
	public interface GetListener{
		void onClick(int newPosition);
	}

}
