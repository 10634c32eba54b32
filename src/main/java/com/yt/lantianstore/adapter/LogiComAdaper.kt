/*
 * Shows express companies from a list of AZ-wrapped beans, one name per row. Each holder sends its
 * clicks back to this adapter, and a click ends the picker activity by returning the chosen
 * company as the activity result.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.base.AZBaseAdapter
import com.yt.lantianstore.base.AZItemEntity
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.listener.ItemClickListener

class LogiComAdaper(val context :Activity,list :List<AZItemEntity<Express_CompanyBean>>): AZBaseAdapter<Express_CompanyBean,LogiComHolder>(list),ItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
          val intent = Intent()
          val bundle = Bundle()

          var bean : Express_CompanyBean = mDataList[position].getValue()
            Log.e("ddddddd",bean.toString())
          bundle.putSerializable("express_company",bean)
          intent.putExtras(bundle)
          // The caller receives result code 2 with the bean under the extra key express_company,
          // and finish() is what delivers that result.
          context.setResult(2,intent)
          context.finish()
    }

    override fun onItemLongClick(view: View?, position: Int) {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogiComHolder {
        // Because the parent is null, the root view's layout_ attributes from the XML are not
        // applied.
        val view : View = LayoutInflater.from(context).inflate(R.layout.item_logicom,null,false)
        return LogiComHolder(view,this)
    }

    override fun onBindViewHolder(holder: LogiComHolder, position: Int) {
        var bean :Express_CompanyBean = mDataList[position].getValue()
        holder.text_.text = bean.company_name
    }
}
