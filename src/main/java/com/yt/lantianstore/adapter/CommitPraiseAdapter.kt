/*
 * Binds a list of GcsBean rows, each showing an image from goodsUrl, an editable comment, three
 * rating choices and a four-column photo grid. Edits to the comment and rating are written back
 * into the bean at that row. One extra footer row, set through setfooter, follows the data.
 * getItemViewType marks that row with TYPE_FOOTER_VIEW, and createViewHoldeHolder wraps the stored
 * view in a HeaderHolder. The listener given to setClickListener receives tag 0 with the row
 * position when a row's photo grid reports anything other than tag 1.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.GcsBean
import com.yt.lantianstore.listener.ClickListener

class CommitPraiseAdapter(context: Activity, list: List<GcsBean>) : BaseRecyclerAdapter<GcsBean>(context, list), ClickListener {
    /**
     * Passes a call on only for position 0, always as tag 0; calls for other positions are
     * dropped, and the incoming tag is ignored.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        if (position == 0)
            if (clickListener != null)
                clickListener!!.clicklisnter(0, position)

    }

    /**
     * Must be called before the footer row is created, because createViewHoldeHolder dereferences
     * view_footer with !!.
     */
    fun setfooter(view: View) {
        view_footer = view
    }

    val TYPE_FOOTER_VIEW: Int? = 1
    private var gcsBean: GcsBean? = null
    private var clickListener: ClickListener? = null


    override fun getItemViewType(position: Int): Int {
        // position + 1 == mDatas.size + 1 holds only when position equals mDatas.size, the row
        // after the last bean. With 3 beans, position 3 is the footer.
        return if (position + 1 == (mDatas.size + 1)) TYPE_FOOTER_VIEW!!
        else
            super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // Adds one row beyond the data for the footer.
        return super.getItemCount() + 1
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is CommitPraiseHolder) {


            // gcsBean is a shared field that each bind overwrites; the click and text listeners
            // below read mDatas[position] instead.
            gcsBean = mDatas.get(position)
            Glide.with(mContext).load(gcsBean?.goodsUrl).skipMemoryCache(false).into(holder.img_head!!)
            // A recycled holder still carries the TextWatcher from its previous row in the view
            // tag. Removing it before setText keeps that old watcher from copying this row's text
            // into another row's bean.
            if (holder.content?.tag != null && holder.content?.tag is TextWatcher) {
                holder.content?.removeTextChangedListener(holder.content?.tag as TextWatcher)
            }
            holder.content?.setText(gcsBean?.content)
            // Clears all three choices first, so a recycled holder shows only this row's
            // praise_type: 1 is good, 0 middle and -1 bad. Any other value leaves none
            // highlighted.
            resetpraise(holder)
            when (gcsBean?.praise_type) {
                1 -> {
                    holder.text_good?.setTextColor(mContext.resources.getColor(R.color.red))
                    holder.img_good?.setBackgroundResource(R.drawable.good_comment)
                }
                0 -> {
                    holder.text_middle?.setTextColor(mContext.resources.getColor(R.color.red))
                    holder.img_middle?.setBackgroundResource(R.drawable.good_comment)
                }
                -1 -> {
                    holder.text_bad?.setTextColor(mContext.resources.getColor(R.color.red))
                    holder.img_bad?.setBackgroundResource(R.drawable.chanping)
                }
            }
            holder.gridview?.layoutManager = GridLayoutManager(mContext, 4)

            // Each choice resets the labels, stores its praise_type in the bean at the bound
            // position, and then highlights only itself.
            holder.text_good?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    resetpraise(holder)
                    mDatas.get(position)?.praise_type = 1
                    holder.text_good?.setTextColor(mContext.resources.getColor(R.color.red))
                    holder.img_good?.setBackgroundResource(R.drawable.good_comment)
                }
            })
            holder.text_middle?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    resetpraise(holder)
                    mDatas.get(position)?.praise_type = 0
                    holder.text_middle?.setTextColor(mContext.resources.getColor(R.color.red))
                    holder.img_middle?.setBackgroundResource(R.drawable.good_comment)
                }
            })
            holder.text_bad?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    resetpraise(holder)
                    mDatas.get(position)?.praise_type = -1
                    holder.text_bad?.setTextColor(mContext.resources.getColor(R.color.red))
                    holder.img_bad?.setBackgroundResource(R.drawable.chanping)

                }
            })


            // The !! throws a NullPointerException when the bean has no photo list.
            var adater = PhotoAdater(mContext, gcsBean?.phtotos!!)
            adater.setClickListener(clickListener)
            holder.gridview?.adapter = adater

            var textwather = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit is stored in the bean at the position captured when this row was
                    // bound.
                    mDatas.get(position).content = s.toString()
                }

            }
            holder.content?.addTextChangedListener(textwather)
            // Kept in the tag so that the next bind of this holder can remove it.
            holder.content?.tag = textwather
            // The row's photo grid reports for this row: tag 0 adds a photo to it, tag 1 drops the
            // upload id of its deleted photo number model_id.
            adater.setClickListener(ClickListener { tag, photo ->
                if (tag == 1) mDatas[position].phtotoid.removeAt(photo) else clickListener?.clicklisnter(0, position)
            })

        }
    }

    private var view_footer: View? = null
    /**
     * Returns the footer when viewType equals TYPE_FOOTER_VIEW (1); any other type inflates
     * item_praisecommit into a CommitPraiseHolder.
     */
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        if (TYPE_FOOTER_VIEW == viewType) {
            return HeaderHolder(view_footer!!)
        }
        var view = mInflater.inflate(R.layout.item_praisecommit, null, false)
        return CommitPraiseHolder(view)

    }


    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Returns all three labels to color c2 and the unselected icons: lowercomment for bad, and
     * middlecomment for good and middle.
     */
    fun resetpraise(holder: CommitPraiseHolder?) {
        holder?.text_good?.setTextColor(mContext.resources.getColor(R.color.c2))
        holder?.text_middle?.setTextColor(mContext.resources.getColor(R.color.c2))
        holder?.text_bad?.setTextColor(mContext.resources.getColor(R.color.c2))
        holder?.img_bad?.setBackgroundResource(R.drawable.lowercomment)
        holder?.img_good?.setBackgroundResource(R.drawable.middlecomment)
        holder?.img_middle?.setBackgroundResource(R.drawable.middlecomment)

    }
}
