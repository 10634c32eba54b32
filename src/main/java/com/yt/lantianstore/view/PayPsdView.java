/*
 * Builds a six-digit payment password panel. getDecorView inflates the window layout, fills a
 * twelve-key grid through PayAdapter from the list that initList creates, and wires the cancel and
 * wangjimima texts to the OnPayListener. Each digit key fills the next of six dot views and stores
 * its digit, and the delete key clears the last one. When the sixth digit arrives, the six digits
 * are joined and sent to onSurePay. Entry state lives in static fields shared by all instances,
 * and each new instance resets the count and result.
 */
package com.yt.lantianstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.PayBean;

import java.util.ArrayList;
import java.util.List;

public class PayPsdView {
	private Context mContext;
	private View mView ;
	TextView tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6;
	/**
	 * result, keyLocation, payList and num1 to num6 are static, so a second panel overwrites the
	 * entry of the first.
	 */
	private static String result="";
	TextView back;
	GridView gridView;
	/**
	 * Counts the digits entered, from 0 to 6; it also selects which dot and num field the next key
	 * press changes.
	 */
	private static int keyLocation;
	TextView wangjimima;
	private static List<PayBean> payList;
	private static String num1="",num2="",num3="",num4="",num5="",num6="";

	OnPayListener callBack;
	/**
	 * Each call builds a new panel; nothing is cached.
	 */
	public static PayPsdView getInstance(Context mContext,OnPayListener callBack){
		return new PayPsdView(mContext,callBack);
	}
	public PayPsdView(Context mContext,OnPayListener callBack){
		getDecorView(mContext,callBack);
	}
	/**
	 * 初始化mView
	 */
	public void getDecorView(Context mContext,OnPayListener callBack){
		this.callBack = callBack;
		this.mContext = mContext;
		mView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_window, null);
		back = mView.findViewById(R.id.tv_cancel);
		wangjimima = mView.findViewById(R.id.wang_ji_mima);
		tvNum1 = mView.findViewById(R.id.tv_1);
		tvNum2 = mView.findViewById(R.id.tv_2);
		tvNum3 = mView.findViewById(R.id.tv_3);
		tvNum4 = mView.findViewById(R.id.tv_4);
		tvNum5 = mView.findViewById(R.id.tv_5);
		tvNum6 = mView.findViewById(R.id.tv_6);
		 gridView = mView.findViewById(R.id.grid_pay);
		 // The key list must exist before the adapter below receives it.
		 initList();
		back.setOnClickListener((View) -> {
			callBack.Back();
		});
		wangjimima.setOnClickListener((View) -> {
			callBack.WangJiMiMa();
		});
		// Resetting here makes a new panel start with no digits counted. num1 to num6 are
		// overwritten in order before they are joined again.
		result ="";
		keyLocation = 0;
		PayAdapter adapter = new PayAdapter(mContext);
		adapter.setData(payList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
			switch (position) {
				// The blank key at position 9 does nothing.
				case 9:
					break;
				case 11:
					// With no digits entered, delete does nothing.
					if (keyLocation <1){
						break;
					}
					switch (keyLocation) {
						case 1:
							tvNum1.setBackgroundResource(R.color.white);
							num1 = "";
							break;
						case 2:
							tvNum2.setBackgroundResource(R.color.white);
							num2 = "";
							break;
						case 3:
							tvNum3.setBackgroundResource(R.color.white);
							num3 = "";
							break;
						case 4:
							tvNum4.setBackgroundResource(R.color.white);
							num4 = "";
							break;
						case 5:
							tvNum5.setBackgroundResource(R.color.white);
							num5 = "";
							break;
						case 6:
							tvNum6.setBackgroundResource(R.color.white);
							num6 = "";
							break;
					}
					keyLocation--;
					break;
				default:
					// Once six digits are in, further digits are ignored; only delete frees a
					// slot.
					if (keyLocation >= 6) {
						break;
					}
					if (keyLocation < 6) {
						keyLocation++;
						switch (keyLocation) {
							case 1:
								tvNum1.setBackgroundResource(R.drawable.circle_b);
								num1 = payList.get(position).getNum();
								break;
							case 2:
								tvNum2.setBackgroundResource(R.drawable.circle_b);
								num2 = payList.get(position).getNum();
								break;
							case 3:
								tvNum3.setBackgroundResource(R.drawable.circle_b);
								num3 = payList.get(position).getNum();
								break;
							case 4:
								tvNum4.setBackgroundResource(R.drawable.circle_b);
								num4 = payList.get(position).getNum();
								break;
							case 5:
								tvNum5.setBackgroundResource(R.drawable.circle_b);
								num5 = payList.get(position).getNum();
								break;
							case 6:
								tvNum6.setBackgroundResource(R.drawable.circle_b);
								num6 = payList.get(position).getNum();
								break;
						}
					}
					// Example: keys 1, 2, 3, 0, 5, 6 give 123056, where position 10 supplies the
					// 0. Deleting and retyping the last digit calls onSurePay again with the new
					// six digits.
					if (keyLocation == 6) {
						result = num1 + num2 + num3 + num4 + num5 + num6;
						this.callBack.onSurePay(result);
					}
					break;
			}
		});
	}
	/**
	 * The grid position is the list index, so index 9 is the blank key, 10 is 0 and 11 is delete.
	 * This matches the positions handled above and styled by PayAdapter.
	 */
	public static void initList() {
		payList = new ArrayList<>();
		PayBean payBean1 = new PayBean();
		payBean1.setKey("");
		payBean1.setNum("1");
		payList.add(payBean1);
		PayBean payBean2 = new PayBean();
		payBean2.setKey("ABC");
		payBean2.setNum("2");
		payList.add(payBean2);
		PayBean payBean3 = new PayBean();
		payBean3.setKey("DEF");
		payBean3.setNum("3");
		payList.add(payBean3);
		PayBean payBean4 = new PayBean();
		payBean4.setKey("GHI");
		payBean4.setNum("4");
		payList.add(payBean4);
		PayBean payBean5 = new PayBean();
		payBean5.setKey("JKL");
		payBean5.setNum("5");
		payList.add(payBean5);
		PayBean payBean6 = new PayBean();
		payBean6.setKey("MNO");
		payBean6.setNum("6");
		payList.add(payBean6);
		PayBean payBean7 = new PayBean();
		payBean7.setKey("PQRS");
		payBean7.setNum("7");
		payList.add(payBean7);
		PayBean payBean8 = new PayBean();
		payBean8.setKey("TUV");
		payBean8.setNum("8");
		payList.add(payBean8);
		PayBean payBean9 = new PayBean();
		payBean9.setKey("WXYZ");
		payBean9.setNum("9");
		payList.add(payBean9);
		PayBean payBean10 = new PayBean();
		payBean10.setKey("");
		payBean10.setNum("");
		payList.add(payBean10);
		PayBean payBean11 = new PayBean();
		payBean11.setKey("");
		payBean11.setNum("0");
		payList.add(payBean11);
		PayBean payBean12 = new PayBean();
		payBean12.setKey("delete");
		payBean12.setNum("");
		payList.add(payBean12);

	}
	/**
	 * 获取mView
	 */
	public View getView(){
		return mView;
	}
	/**
	 * onSurePay receives the six-digit string; Back and WangJiMiMa are fired by the tv_cancel and
	 * wang_ji_mima texts.
	 */
	public interface OnPayListener{

		void onSurePay(String password);
		void onCancelPay();
		void Back();
		void WangJiMiMa();
	}
}
