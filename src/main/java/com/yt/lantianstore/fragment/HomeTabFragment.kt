/*
 * Displays a list of HomeBean items in a two-column grid. newinstance stores the list as a
 * Serializable in the arguments under "list", and onCreateView reads it back, sets up the grid
 * with spacing and attaches a HomeGoodsAdapter built with the attached Activity. The fragment has
 * to be made through newinstance, since onCreateView expects the "list" argument.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.HomeGoodsAdapter
import com.yt.lantianstore.bean.HomeBean
import com.yt.lantianstore.util.SpaceItemDecoration

import java.io.Serializable

class HomeTabFragment:Fragment() {

    companion object {
        fun newinstance(list: List<HomeBean>):HomeTabFragment {
            val newinstance = HomeTabFragment()
            val bundle = Bundle()
            // The cast needs the list's runtime class to be Serializable, such as ArrayList; any
            // other list type throws ClassCastException here.
            bundle.putSerializable("list",list as Serializable)
            newinstance.arguments = bundle
            return newinstance
        }
    }

    private var activity: Activity? = null
    private var recycleview: RecyclerView? = null
    private var list: List<HomeBean> = ArrayList()
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflater1 = inflater.inflate(R.layout.layout_hometab, null, false)
        recycleview = inflater1.findViewById(R.id.hometab_recycleview)
        // An unchecked cast: a missing argument casts null to a non-null List and throws.
        list = arguments?.getSerializable("list") as List<HomeBean>
        recycleview?.layoutManager = GridLayoutManager(activity, 2)
        recycleview?.addItemDecoration(SpaceItemDecoration(8))
        val homeGoodsAdapter = HomeGoodsAdapter(activity!!, list)
        recycleview?.adapter = homeGoodsAdapter
        return inflater1
    }
}
