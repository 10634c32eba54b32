/*
 * Lets the user pick an express company from a list handed in by the starting screen, and returns
 * the choice. initView reads an ExpressCompanyBean from the "expressCompanyBean" extra. It feeds
 * the bean's data list to an ExpressCompanyAdapter in a vertical RecyclerView with dividers and
 * registers a tap callback on the adapter. A tap looks the entry up in that same list, puts its id
 * and company name into a result intent with RESULT_OK and closes the screen. The back image
 * closes the screen without setting a result.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.ExpressCompanyAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.mvp.contract.ReturnGoodNewContract

class ActivityExpressCompany : BaseActivity(), View.OnClickListener, ReturnGoodNewContract.View {
    override fun layoutId(): Int {
        return R.layout.activity_express_company
    }

    /**
     * The layout must be set before initView, because initView looks views up with findViewById
     * and the non-null back image lookup would fail otherwise.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this@ActivityExpressCompany)
        // The extra is required: if it is missing, casting null to the non-null type throws, so
        // the screen cannot open without it.
        val expressCompanyBean: ExpressCompanyBean =
            getIntent().getSerializableExtra(
                "expressCompanyBean"
            ) as ExpressCompanyBean
        // The same list object backs the adapter and the tap lookup below, so an adapter position
        // maps straight to an index here.
        val mdatas = expressCompanyBean.getData()

        /**********************************************RecyclerView设置**************************************************/
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        val recyclerView: RecyclerView? =
            findViewById<RecyclerView>(R.id.expresscompany_recycycleview)
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        val adapter = ExpressCompanyAdapter(mdatas)
        recyclerView?.setAdapter(adapter)
        /**********************************************RecyclerView设置**************************************************/adapter.setOnClickMyTextView(object :
            ExpressCompanyAdapter.onClickMyTextView {
            override fun myTextViewClick(position: Int) {
                // position is the tapped row, so 2 selects the third entry; the cast expects every
                // element of the list to be a DataDTO.
                val dataDTO: ExpressCompanyBean.DataDTO =
                    mdatas.get(position) as ExpressCompanyBean.DataDTO
                val id: Int = dataDTO.getId()
                val companyName = dataDTO.getCompany_name()
                val intent = Intent()
                // The id goes back as text, so 15 becomes "15"; the receiver has to read it with
                // getStringExtra, not getIntExtra.
                intent.putExtra("id", id.toString() + "")
                intent.putExtra("companyName", companyName)
                // Setting the result before finish delivers this intent, together with RESULT_OK,
                // to the starting screen's onActivityResult.
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun initData() {}
    override fun onClick(v: View?) {
        // Closing here sets no result, so the starter receives RESULT_CANCELED and no extras.
        if (v?.id == R.id.img_back) {
            finish()
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun reject_apply_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun upload_image(entityBean: EntitysBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun query_service_number(entityBean: EntityBean<ServiceNumberBean>) {
        TODO("Not yet implemented")
    }

    override fun return_details_page(entityBean: EntityBean<DetailsPageBean>) {
        TODO("Not yet implemented")
    }

    override fun query_express_company(expressCompanyBean: ExpressCompanyBean) {
        TODO("Not yet implemented")
    }

    override fun return_order_information(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun discharge_petition(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean) {
        TODO("Not yet implemented")
    }

    override fun buyer_cancel_refund_log(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean) {
        TODO("Not yet implemented")
    }

    override fun reject_ship_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }
}
