/*
 * Shows a vertical list of followed entries (FollowInfoBean) for one status, where each row can
 * open its goods detail or cancel the follow. newInstance stores the status, initView binds the
 * RecyclerView to a lazily built adapter and attaches the presenter, and lazyLoad sends the
 * request using user_id and token from shared preferences. The presenter calls back into
 * followinfolist, which refills the list the adapter shares. Cancelling runs in order:
 * clicklisnter saves the row and opens the dialog, click deletes that row, and delfavorite reloads
 * the list.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.StoreGoodsAdapter
import com.yt.lantianstore.base.BaseFragment
import com.yt.lantianstore.bean.FollowInfoBean
import com.yt.lantianstore.bean.NoDataBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.FollowInfoContract
import com.yt.lantianstore.mvp.presenter.FollowInfoPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.CancelAttentionDialog

class StoreGoodsFragment : BaseFragment(), FollowInfoContract.View, DialogListener, ClickListener {

    companion object {
        /**
         * Stores the status under the key "id", which initView reads back; lazyLoad acts only on
         * "0" and "1".
         */
        fun newInstance(order_status: String): StoreGoodsFragment {

            val fragment = StoreGoodsFragment()
            val bundle = Bundle()
            bundle.putString("id", order_status)

            fragment.arguments = bundle

            return fragment
        }

    }

    private var activity: Activity? = null
    private var id: String? = null
    private var store_recyclerView: RecyclerView? = null
    /**
     * Row saved when the cancel dialog opens, so the dialog callback in click knows which entry to
     * delete.
     */
    private var position: Int = 0
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_storegoods, null, false)
        store_recyclerView = view.findViewById<View>(R.id.store_recycleview) as RecyclerView?
        initView()
        return view
    }

    var token: String? = null

    override fun initView() {
        val bundle = arguments
        id = bundle?.getString("id")
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        store_recyclerView?.layoutManager = linearLayoutManager
        // Reading storeGoodsAdapter here builds it, and that needs activity, which onAttach sets
        // before onCreateView runs.
        store_recyclerView?.adapter = storeGoodsAdapter
        followInfoPresenter.attachView(this)


    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    private var user_id: String? = null
    /**
     * This same instance is passed to the adapter, so it must be changed in place rather than
     * replaced.
     */
    private var list: ArrayList<FollowInfoBean>? = ArrayList()
    private var order_status: String? = ""
    override fun lazyLoad() {
        // Any other id leaves order_status at its initial "", which is then sent to the adapter
        // and the request; it is never null, so the !! below holds.
        when (id) {
            "0" -> {
                order_status = "0"
            }
            "1" -> {
                order_status = "1"
            }

        }
        storeGoodsAdapter.settype(order_status!!)

        storeGoodsAdapter.setClickListener(this)
        user_id = SettingHelper.getSharedPreferences(activity, "user_id", "")
        token = SettingHelper.getSharedPreferences(activity, "token_new", "")
        // Credentials are joined as user_id#token, for example "42#abc"; "6" is passed through
        // unchanged.
        followInfoPresenter.getfollowinfo("$user_id#${token!!}", order_status!!, "6")


    }


    private val followInfoPresenter: FollowInfoPresenter by lazy {
        FollowInfoPresenter()
    }
    private val storeGoodsAdapter: StoreGoodsAdapter by lazy {
        StoreGoodsAdapter(activity!!, list!!)
    }

    /**
     * Clearing and refilling the shared list keeps the adapter's reference valid, so
     * notifyDataSetChanged shows the new rows.
     */
    override fun followinfolist(list: List<FollowInfoBean>) {
        this.list?.clear()
        this.list?.addAll(list)
        storeGoodsAdapter.notifyDataSetChanged()


    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun delfavorite(entitybean: NoDataBean) {
        Log.d("remove", entitybean.toString())
        // Repeats the lazyLoad request after a deletion, so the removed entry drops out of the
        // list.
        followInfoPresenter.getfollowinfo("$user_id#${token!!}", order_status!!, "6")
    }

    /**
     * CancelAttentionDialog calls this; type 0 deletes the entry at the row saved by clicklisnter.
     */
    override fun click(type: Int, obj: Any?) {
        if (type == 0) {
            val id = list?.get(position)?.id
            followInfoPresenter.deletefavorite(id.toString(), user_id + "#" + token!!)

        }


    }

    /**
     * Tag 0 asks for confirmation before deleting, and tag 1 opens the detail screen right away.
     * toString turns any missing goods field into the text "null".
     */
    override fun clicklisnter(tag: Int, position: Int) {
        when (tag) {


            0 -> {
                this.position = position
                CancelAttentionDialog(activity!!,this).show()

            }
            1 -> {

                val goodsBean = list?.get(position)
                UiHelper.showgoodsdetail(activity, goodsBean?.goods?.id.toString(), goodsBean?.goods?.goods_main_photo?.path.toString(), goodsBean?.goods?.goods_current_price.toString())
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
