/*
 * Renders one row per IndexDateBean.DataBean, and each row holds its own tabbed pager. On every
 * bind, the row's childs are turned into tab titles (gf_name) and one HomeGoodDetailFragment per
 * child, with the child stored under "gfListGoods". The titles and fragments are wrapped in a
 * local FragmentPagerAdapter that uses the FragmentManager stored by setData, and the
 * SlidingTabLayout is then linked to the pager. The onClick listener is stored but never invoked
 * in the code shown.
 */
package com.yt.lantianstore.adapter

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.flyco.tablayout.SlidingTabLayout
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.fragment.HomeGoodDetailFragment

class HomeGoodListAdpter : RecyclerView.Adapter<HomeGoodListAdpter.ViewHolder>() {
    var list: List<IndexDateBean.DataBean> = listOf()
    var onClick: onClickMyTextView? = null
    var context: Context? = null
    var fragmentManager: FragmentManager? = null

    /**
     * The one FragmentManager passed here is shared by the pagers of all rows.
     */
    fun setData(list: List<IndexDateBean.DataBean>, context: Context, fragmentManager: FragmentManager) {
        this.list = list;
        this.context = context;
        this.fragmentManager = fragmentManager;
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.homegoodlistadpnew_item, viewGroup, false);
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // tbList and mFragments are filled by two loops over childs in the same order, so index i
        // in both refers to the same child. For example, 3 childs give 3 tabs whose titles match
        // their pages.
        var childs = list.get(position).childs;
        var tbList = ArrayList<String>();
        for (bean in childs) {
            tbList.add(bean.gf_name);
        }

        val mFragments = ArrayList<Fragment>()
        for (bean in childs) {
            // New fragments are created on every bind, including when a row is scrolled back into
            // view. The child must be Serializable because it is passed through putSerializable.
            var homeGoodDetailFragment = HomeGoodDetailFragment();
            var bundle = Bundle();
            bundle.putSerializable("gfListGoods", bean);
            homeGoodDetailFragment.arguments = bundle;
            mFragments.add(homeGoodDetailFragment)
        }
        // The local class captures this bind's mFragments and tbList, so each row's pager sees
        // only its own children.
        class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {

            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tbList[position]
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }
        }
        // fragmentManager is whatever setData last stored. Before setData it is null.
        // A fresh pager id per bind keeps the fragment tags and containers of every row apart.
        viewHolder.vp.id = View.generateViewId()
        viewHolder.vp.adapter = MyPagerAdapter(fragmentManager);
        // This runs after the adapter is set because the tab layout reads the page count and
        // titles from the pager's adapter.
        viewHolder.tl_9.setViewPager(viewHolder.vp);
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tl_9: SlidingTabLayout = view.findViewById(R.id.tl_9);
        var vp: ViewPager = view.findViewById(R.id.vp);
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick;
    }

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int);
    }
}
