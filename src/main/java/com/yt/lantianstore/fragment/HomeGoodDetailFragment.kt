/*
 * Shows a two-column grid of goods taken from a serialized child-category bean passed in the
 * arguments under "gfListGoods". onViewCreated calls initView, which reads the bean, keeps its
 * gf_list_goods and sets up the RecyclerView with spacing, a grid layout and the adapter. The
 * adapter is lazy, so it is first built inside initView, after gf_list_goods is set and the
 * Activity is attached.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.HomeGoodsNewAdapter
import com.yt.lantianstore.base.BaseFragment
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.util.SpaceItemDecoration

class HomeGoodDetailFragment : BaseFragment() {

    private var gf_list_goods: List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean>? = null
    private var activity: Activity? = null
    /**
     * Built on first access; gf_list_goods and activity must already be set, or the !! checks
     * throw.
     */
    private val homeGoodsNewAdapter:HomeGoodsNewAdapter by lazy {
        HomeGoodsNewAdapter(activity!!, gf_list_goods!!)
    }

    override fun lazyLoad() {}

    override fun getLayoutId(): Int {
        return R.layout.frament_homegoods
    }
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun initView() {
        val gfListGoods = arguments?.getSerializable("gfListGoods")
        // The argument must be a ChildsBean; a missing value or one of another type makes this
        // cast throw.
        val showprice = gfListGoods as IndexDateBean.DataBean.ChildsBean
        Log.i("ChildsBeandata", gfListGoods.toString())
        gf_list_goods = showprice.gf_list_goods
        val gridLayoutManager = GridLayoutManager(activity, 2)

        // Each line looks the RecyclerView up again on the fragment's view, which exists here
        // because initView runs from onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.goods_recyclerView)
            ?.addItemDecoration(SpaceItemDecoration(8))
        view!!.findViewById<RecyclerView>(R.id.goods_recyclerView)?.layoutManager = gridLayoutManager
        view!!.findViewById<RecyclerView>(R.id.goods_recyclerView)?.adapter = homeGoodsNewAdapter
    }


}
