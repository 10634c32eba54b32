package com.yt.lantianstore.fragment.factory

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R

/**
 * 商家端订单页 (tab of FactoryMainActivity).
 */
class FactoryOrderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.factoryorderfragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Offsets the title below the status bar, as the other merchant tabs do.
        ImmersionBar.setTitleBar(this, view.findViewById<View>(R.id.toolbar))
    }
}
