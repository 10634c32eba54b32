/*
 * Shows a list of image URL strings in a RecyclerView, loading each into its row's ImageView
 * through Glide. setData supplies the list and an Activity, and addData appends to the list; both
 * redraw every row. onBindViewHolder hands the stored Activity to Glide, so setData must run
 * before any row is bound.
 */
package com.yt.lantianstore.adapter.factoryadapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.yt.lantianstore.R

class ImgListAdapter : RecyclerView.Adapter<ImgListAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until data arrives. setData keeps the caller's list
     * by reference, so addData appends into that same list.
     */
    var list: MutableList<String>? = ArrayList()
    var context: Activity? = null
    private var mPosition = -1

    fun setData(list: MutableList<String>, context: Activity) {
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    fun addData(list: List<String>) {
        // If list is null, the safe call skips the append.
        this.list?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context).inflate(R.layout.imglist_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = list?.get(position)
        // Throws if setData has not yet supplied an Activity.
        val gl: RequestManager = Glide.with(context!!)
        var requestBuilder: RequestBuilder<Drawable> = gl.load(url)
        // Passing false keeps Glide's memory cache in use for this request.
        requestBuilder = requestBuilder.skipMemoryCache(false)
        requestBuilder.into(holder.image_pic)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    fun getmPosition(): Int {
        return mPosition
    }

    fun setmPosition(mPosition: Int) {
        this.mPosition = mPosition
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image_pic: ImageView

        init {
            image_pic = view.findViewById(R.id.image_pic)
        }
    }

    var onClick: onClickMyTextView? = null

    interface onClickMyTextView {
        fun myTextViewClick(id: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }
}
