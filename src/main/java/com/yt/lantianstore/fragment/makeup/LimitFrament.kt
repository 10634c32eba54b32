/*
 * Shows the string passed to newInstance in a TextView and sets up a vertical RecyclerView backed
 * by a FramentLimitAdapter. newInstance stores that string under the "id" argument key, initView
 * reads it back, and onViewCreated triggers initView once the layout from getLayoutId() is
 * inflated. lazyLoad does nothing.
 */
package com.yt.lantianstore.fragment.makeup

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.makeup.FramentLimitAdapter
import com.yt.lantianstore.base.BaseFragment

class LimitFrament : BaseFragment() {
    private var activity: Activity? = null
    /**
     * Created on first access and then kept for the life of this fragment instance, so calling
     * initView again reuses the same adapter.
     */
    private val framentLimitAdapter by lazy {
        FramentLimitAdapter()
    }

    /**
     * Copy of the "id" argument; it is null when the fragment was built without arguments.
     */
    private var id_2: String? = null
    override fun onAttach(mActivity: Activity?) {
        super.onAttach(mActivity)
        this.activity = mActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(getLayoutId(), null, false)

    }

    override fun lazyLoad() {

    }

    override fun getLayoutId(): Int {
        return R.layout.frament_limit
    }

    override fun initView() {
        // Example: newInstance("2") puts "2" under "id", so the TextView shows "2"; without
        // arguments it shows nothing.
        id_2 = arguments?.getString("id")
        requireView().findViewById<TextView>(R.id.text).text = id_2

        val layoutmanager = LinearLayoutManager(activity)
        layoutmanager.orientation = LinearLayoutManager.VERTICAL
        // The safe call skips the assignment when the layout has no view with this id.
        requireView().findViewById<RecyclerView>(R.id.limit_recyclerView)?.layoutManager = layoutmanager
        requireView().findViewById<RecyclerView>(R.id.limit_recyclerView)?.adapter = framentLimitAdapter

    }

    /**
     * initView runs here because it needs requireView(), which only succeeds after onCreateView
     * has returned the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    companion object {
        /**
         * Always use this factory, since initView reads its text from the "id" argument this
         * method sets.
         */
        fun newInstance(order_status: String): LimitFrament {
            val frament = LimitFrament()
            val bundle = Bundle()
            bundle.putString("id", order_status)
            frament.arguments = bundle
            return frament

        }
    }
}
