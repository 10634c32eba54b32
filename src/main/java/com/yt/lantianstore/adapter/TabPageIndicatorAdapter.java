/*
 * Shows a fixed list of Fragments as ViewPager pages by adding each fragment to the
 * FragmentManager on first use and placing its view in the pager itself. The constructor installs
 * the adapter on the pager but does not register it as the page-change listener. When it is
 * registered, a page change pauses the old fragment, resumes the new one, stores the index and
 * forwards events to an optional OnExtraPageChangeListener.
 */
package com.yt.lantianstore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TabPageIndicatorAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{
	
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	private ViewPager viewPager;
	private String titles[];
	
	private int currentPageIndex = 0;//当前页索引
	public int getCurrentPageIndex() {
		return currentPageIndex;
	}
	private OnExtraPageChangeListener onExtraPageChangeListener;
	public OnExtraPageChangeListener getOnExtraPageChangeListener() {
		return onExtraPageChangeListener;
	}
	public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {
		this.onExtraPageChangeListener = onExtraPageChangeListener;
	}
	private List<Fragment> fragmentList;

	
	public TabPageIndicatorAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments,String[] titles) {
		this.fragments = fragments;
		this.fragmentManager = fm;
		this.viewPager = viewPager;
		this.viewPager.setAdapter(this);
		this.titles = titles;
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		// The fragment is added without a container id, so the adapter attaches its view itself.
		// executePendingTransactions runs the add at once so that getView() below has a view.
		if (!fragment.isAdded()) { // 如果fragment还没有added
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commit();
			fragmentManager.executePendingTransactions();
		}
		// destroyItem removes only the view, and the fragment stays added. A later visit therefore
		// skips the transaction and just reattaches the view here.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}
		return fragment.getView();
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		 if(onExtraPageChangeListener != null){
			 onExtraPageChangeListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
		 }
	}

	@Override
	public void onPageSelected(int position) {
		// Pauses the page at the old index before it is overwritten; e.g. going from page 0 to 2
		// pauses fragment 0, resumes fragment 2 if added, then stores 2.
		fragments.get(currentPageIndex).onPause();    //调用切换前Fargment的onPause()
		if(fragments.get(position).isAdded()){
			fragments.get(position).onResume();       //调用切换后Fargment的onResume()
		}
		currentPageIndex = position;
		
		if(onExtraPageChangeListener != null){
			onExtraPageChangeListener.onExtraPageSelected(position);
		}
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Gives an empty title when there is no titles array or no entry at this position.
		if(titles != null && titles[position]!=null){
			return titles[position];
		}
		
		return "";
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if(onExtraPageChangeListener != null){
			onExtraPageChangeListener.onExtraPageScrollStateChanged(state);
		}
	}
	
	/**
	 * Default methods are empty, so a subclass overrides only the events it needs.
	 */
	static class OnExtraPageChangeListener{
		 public void onExtraPageScrolled(int i, float v, int i2) { }
		 public void onExtraPageSelected(int i) { }
		 public void onExtraPageScrollStateChanged(int i) { }
	}
	
}
