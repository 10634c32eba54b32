/*
 * Builds an endlessly scrolling ViewPager of goods cards. Each page shows one group of up to three
 * HomeBean items from piclist, with a rounded image, name, current price, struck-through original
 * price and a sold-out overlay when stock is zero. Each instantiateItem inflates
 * week_active_banner, gathers its views into a ListItemView kept as the page's tag, wraps the
 * position onto piclist, sizes the cards from the screen width and fills as many slots as the
 * group has items. Tapping a card opens goods detail through UiHelper.
 */
package com.yt.lantianstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.HomeBean;
import com.yt.lantianstore.glide.CornerTransform;
import com.yt.lantianstore.util.Tools;
import com.yt.lantianstore.util.UiHelper;

import java.util.List;

public class Week_picAdapter extends PagerAdapter {
	/**
	 * Each inner list is one page's group; only groups of exactly one, two or three items are
	 * filled in.
	 */
	private List<List<HomeBean>> piclist;
	private LayoutInflater listContainer;
	private Context context;
	private ListItemView listItemView;
	/**
	 * Replaced by a new 8dp corner transform on every instantiateItem call and shared by that
	 * page's image loads.
	 */
	protected CornerTransform transformation;    //Glide圆角图片

	public Week_picAdapter(Context context, List<List<HomeBean>> arrlist) {
		this.context = context;
		piclist = arrlist;
		listContainer = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Effectively unbounded (none while piclist is empty) so the pager can keep scrolling;
		// instantiateItem maps each position back onto piclist.
		return piclist.isEmpty() ? 0 : Integer.MAX_VALUE;
	}
	/**
	 * Converts dp to pixels and rounds to nearest by adding 0.5 before the cast; e.g. 62dp at
	 * density 2.625 is 162.75 + 0.5 = 163.25, giving 163.
	 */
	public static int dip2px(Context context, float f) {
		return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
	}
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * Removes the view that instantiateItem returned; if the position is shown again, a fresh view
	 * is inflated.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The radius is 8dp converted to pixels, e.g. 24 at density 3.
		transformation = new CornerTransform(context, dip2px(context, 8));
		//设置圆角的显示方式,
		transformation.setExceptCorner(false, false, false, false);
		View view = null;
		view = listContainer.inflate(R.layout.week_active_banner, null);
		// Each page gets a new holder. The field keeps only the latest one, while each page's tag
		// keeps its own.
		listItemView = new ListItemView();

		listItemView.one_iv = view
				.findViewById(R.id.week_onepic);
		listItemView.one_desc = view
				.findViewById(R.id.week_onepicdes);
		listItemView.one_money = view
				.findViewById(R.id.week_onepicmoney);
		listItemView.one_area = view
				.findViewById(R.id.week_onepicarea);
		listItemView.one_layout = (LinearLayout) view
				.findViewById(R.id.layout_one);




		listItemView.two_iv = view
				.findViewById(R.id.week_twopic);
		listItemView.two_desc = view
				.findViewById(R.id.week_twodes);
		listItemView.two_money = view
				.findViewById(R.id.week_twomoney);
		listItemView.two_area = view
				.findViewById(R.id.week_twoarea);
		listItemView.two_layout = (LinearLayout) view
				.findViewById(R.id.layout_two);


		listItemView.three_iv = view
				.findViewById(R.id.week_threepic);
		listItemView.three_desc = view
				.findViewById(R.id.week_threedes);
		listItemView.three_money = view
				.findViewById(R.id.week_threemoney);
		listItemView.three_area = view
				.findViewById(R.id.week_threearea);
		listItemView.three_layout = (LinearLayout) view
				.findViewById(R.id.layout_three);


		listItemView.onesell_layout = view.findViewById(R.id.sell_onelayout);
		listItemView.onesell_image=view.findViewById(R.id.sell_oneimage);
		listItemView.twosell_layout = view.findViewById(R.id.sell_twolayout);
		listItemView.twosell_image=view.findViewById(R.id.sell_twoimage);
		listItemView.threesell_layout = view.findViewById(R.id.sell_threelayout);
		listItemView.threesell_image=view.findViewById(R.id.sell_threeimage);

		view.setTag(listItemView);
		// Wraps the virtual position onto the groups; e.g. four groups and position 10 give group
		// 2. getCount is 0 while piclist is empty, so there is no division by zero.
		int newPosition = position % piclist.size();

		List<HomeBean> a_piclist=piclist.get(newPosition);
		// The card width is a third of the screen width less 48dp, in integer pixels, and the
		// height adds 62dp; e.g. a 1080px screen at density 3 gives (1080 - 144) / 3 = 312 wide
		// and 312 + 186 = 498 tall. This one LayoutParams object is then given to every visible
		// card.
		LinearLayout.LayoutParams cursorParams = (LinearLayout.LayoutParams) listItemView.one_layout.getLayoutParams();
		cursorParams.width = (Tools.getwindows(context).getDefaultDisplay().getWidth()-dip2px(context, 48))/3;
		cursorParams.height = cursorParams.width  + dip2px(context, 62);

		// The sold-out overlay is a square a third of the screen width less 96dp; at 1080px and
		// density 3, (1080 - 288) / 3.0 gives 264 pixels. This one object is reused for every
		// overlay shown.
		FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) listItemView.onesell_layout.getLayoutParams();
		params.width=(int) ((Tools.getwindows(context).getDefaultDisplay().getWidth()-dip2px(context,96))/3.0);

		params.height=params.width;

		// Uses the same size formula as the overlay, but the object comes from three_iv's params
		// and is then assigned to every visible image, so they all share it.
		FrameLayout.LayoutParams sellimage=(FrameLayout.LayoutParams) listItemView.three_iv.getLayoutParams();
		sellimage.width=(int) ((Tools.getwindows(context).getDefaultDisplay().getWidth()-dip2px(context,96))/3.0);

		sellimage.height=sellimage.width;
		// Groups of any other size, including empty ones, get none of the settings below and keep
		// the inflated layout as it is.
		if (a_piclist.size()==3){
			listItemView.one_layout.setVisibility(View.VISIBLE);
			listItemView.two_layout.setVisibility(View.VISIBLE);
			listItemView.three_layout.setVisibility(View.VISIBLE);
			listItemView.one_layout.setLayoutParams(cursorParams);
			listItemView.two_layout.setLayoutParams(cursorParams);
			listItemView.three_layout.setLayoutParams(cursorParams);
			listItemView.one_iv.setLayoutParams(sellimage);
			listItemView.two_iv.setLayoutParams(sellimage);
			listItemView.three_iv.setLayoutParams(sellimage);
			// Loads with the rounded transform; skipMemoryCache(false) keeps memory caching on.
			Glide.with(context)
					.load(a_piclist.get(0).getImgPath())
					.skipMemoryCache(false)
					.transform(transformation)
					.into(listItemView.one_iv);
			// Slots follow list order: item 0 fills slot one, item 1 slot two and item 2 slot
			// three.
			listItemView.one_desc.setText(a_piclist.get(0).getGoodsName());

			Glide.with(context)
					.load(a_piclist.get(1).getImgPath())
					.skipMemoryCache(false)
					.transform(transformation)
					.into(listItemView.two_iv);
			listItemView.two_desc.setText(a_piclist.get(1).getGoodsName());

			Glide.with(context)
					.load(a_piclist.get(2).getImgPath())
					.skipMemoryCache(false)
					.transform(transformation)
					.into(listItemView.three_iv);
			listItemView.three_desc.setText(a_piclist.get(2).getGoodsName());

			// The current price is prefixed with the dollar string resource. The original price
			// goes to the area view below and is struck through.
			listItemView.one_money.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(0).getCurrentPrice());

			listItemView.one_area.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(0).getGoodsPrice());
			// setFlags keeps the paint's existing flags and adds strike-through.
			listItemView.one_area.getPaint().setFlags(listItemView.one_area.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
			listItemView.one_area.setVisibility(View.VISIBLE);

			listItemView.two_money.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(1).getCurrentPrice());

			listItemView.two_area.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(1).getGoodsPrice());
			listItemView.two_area.getPaint().setFlags(listItemView.two_area.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
			listItemView.two_area.setVisibility(View.VISIBLE);


			listItemView.three_money.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(2).getCurrentPrice());

			listItemView.three_area.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(2).getGoodsPrice());
			listItemView.three_area.getPaint().setFlags(listItemView.three_area.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
			listItemView.three_area.setVisibility(View.VISIBLE);


			// Each card opens goods detail with its item's id as a string, its image path and its
			// current price. The cast requires context to be an Activity when the card is tapped.
			listItemView.one_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UiHelper.showgoodsdetail((Activity) context,   a_piclist.get(0).getGoodsId()+"",
							a_piclist.get(0).getImgPath(),a_piclist.get(0).getCurrentPrice());
				}
			});
			listItemView.two_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UiHelper.showgoodsdetail((Activity) context,   a_piclist.get(1).getGoodsId()+"",
							a_piclist.get(1).getImgPath(),a_piclist.get(1).getCurrentPrice());
				}
			});
			listItemView.three_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UiHelper.showgoodsdetail((Activity) context,   a_piclist.get(2).getGoodsId()+"",
							a_piclist.get(2).getImgPath(),a_piclist.get(2).getCurrentPrice());
				}
			});
			// A stock of exactly zero shows the overlay at the shared square size; any other
			// value, including a negative one, hides it with GONE.
			if(a_piclist.get(0).getStocks()==0){
				listItemView.onesell_layout.setVisibility(View.VISIBLE);
				listItemView.onesell_layout.setLayoutParams(params);
			}else{
				listItemView.onesell_layout.setVisibility(View.GONE);
			}
			if(a_piclist.get(1).getStocks()==0){
				listItemView.twosell_layout.setVisibility(View.VISIBLE);
				listItemView.twosell_layout.setLayoutParams(params);
			}else{
				listItemView.twosell_layout.setVisibility(View.GONE);
			}
			if(a_piclist.get(2).getStocks()==0){
				listItemView.threesell_layout.setVisibility(View.VISIBLE);
				listItemView.threesell_layout.setLayoutParams(params);
			}else{
				listItemView.threesell_layout.setVisibility(View.GONE);
			}


		}else if (a_piclist.size()==2){
			listItemView.one_layout.setVisibility(View.VISIBLE);
			listItemView.two_layout.setVisibility(View.VISIBLE);
			listItemView.three_layout.setVisibility(View.INVISIBLE);
			listItemView.one_layout.setLayoutParams(cursorParams);
			listItemView.two_layout.setLayoutParams(cursorParams);
			listItemView.one_iv.setLayoutParams(sellimage);
			listItemView.two_iv.setLayoutParams(sellimage);
			Glide.with(context)
					.load(a_piclist.get(0).getImgPath())
					.skipMemoryCache(false)
					.transform(transformation)
					.into(listItemView.one_iv);
			listItemView.one_desc.setText(a_piclist.get(0).getGoodsName());

			Glide.with(context)
					.load(a_piclist.get(1).getImgPath())
					.skipMemoryCache(false)
					.transform(transformation)
					.into(listItemView.two_iv);
			listItemView.two_desc.setText(a_piclist.get(1).getGoodsName());

			listItemView.one_money.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(0).getCurrentPrice());
			listItemView.one_area.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(0).getGoodsPrice());
			listItemView.one_area.getPaint().setFlags(listItemView.one_area.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
			listItemView.one_area.setVisibility(View.VISIBLE);

			listItemView.two_money.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(1).getCurrentPrice());
			listItemView.two_area.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(1).getGoodsPrice());
			listItemView.two_area.getPaint().setFlags(listItemView.two_area.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
			listItemView.two_area.setVisibility(View.VISIBLE);

			listItemView.one_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UiHelper.showgoodsdetail((Activity) context,   a_piclist.get(0).getGoodsId()+"",
							a_piclist.get(0).getImgPath(),a_piclist.get(0).getCurrentPrice());
				}
			});
			listItemView.two_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UiHelper.showgoodsdetail((Activity) context,   a_piclist.get(1).getGoodsId()+"",
							a_piclist.get(1).getImgPath(),a_piclist.get(1).getCurrentPrice());
				}
			});
			if(a_piclist.get(0).getStocks()==0){
				listItemView.onesell_layout.setVisibility(View.VISIBLE);
				listItemView.onesell_layout.setLayoutParams(params);
			}else{
				listItemView.onesell_layout.setVisibility(View.GONE);
			}
			if(a_piclist.get(1).getStocks()==0){
				listItemView.twosell_layout.setVisibility(View.VISIBLE);
				listItemView.twosell_layout.setLayoutParams(params);
			}else{
				listItemView.twosell_layout.setVisibility(View.GONE);
			}

		}else if (a_piclist.size()==1){
			listItemView.one_layout.setVisibility(View.VISIBLE);
			listItemView.two_layout.setVisibility(View.INVISIBLE);
			listItemView.three_layout.setVisibility(View.INVISIBLE);
			listItemView.one_layout.setLayoutParams(cursorParams);
			listItemView.one_iv.setLayoutParams(sellimage);
			Glide.with(context)
					.load(a_piclist.get(0).getImgPath())
					.skipMemoryCache(false)
					.transform(transformation)
					.into(listItemView.one_iv);
			listItemView.one_desc.setText(a_piclist.get(0).getGoodsName());

			listItemView.one_money.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(0).getCurrentPrice());
			listItemView.one_area.setText(context.getResources().getString(R.string.dollar)+a_piclist.get(0).getGoodsPrice());
			listItemView.one_area.getPaint().setFlags(listItemView.one_area.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
			listItemView.one_area.setVisibility(View.VISIBLE);

			listItemView.one_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UiHelper.showgoodsdetail((Activity) context,   a_piclist.get(0).getGoodsId()+"",
							a_piclist.get(0).getImgPath(),a_piclist.get(0).getCurrentPrice());
				}
			});
			if(a_piclist.get(0).getStocks()==0){
				listItemView.onesell_layout.setVisibility(View.VISIBLE);
				listItemView.onesell_layout.setLayoutParams(params);
			}else{
				listItemView.onesell_layout.setVisibility(View.GONE);
			}
		}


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

	/**
	 * Holds the views of the three card slots: image, name, current price, original price,
	 * container, and sold-out overlay with its image.
	 */
	static class ListItemView {
		private ImageView one_iv;
		private ImageView two_iv;
		private ImageView three_iv;
		private TextView one_desc;
		private TextView two_desc;
		private TextView three_desc;
		private LinearLayout one_layout;
		private LinearLayout two_layout;
		private LinearLayout three_layout;
		private TextView one_area;
		private TextView two_area;
		private TextView three_area;
		private TextView one_money;
		private TextView two_money;
		private TextView three_money;
		private RelativeLayout onesell_layout;
		private ImageView onesell_image;
		private RelativeLayout twosell_layout;
		private ImageView twosell_image;
		private RelativeLayout threesell_layout;
		private ImageView threesell_image;
	}
}
