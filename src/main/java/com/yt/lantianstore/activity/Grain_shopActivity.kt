/*
 * Shows one tall drawable as a full-width image under a titled toolbar with a back button.
 * onCreate sets the layout, finds the image view and calls initView. initView sets up the bar and
 * title, decodes the drawable and passes it to setImageViewWideHigh. That method sizes the view to
 * the screen width and keeps the image's aspect ratio.
 */
package com.yt.lantianstore.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.util.Tools

class Grain_shopActivity: BaseActivity() {
    var image_long: ImageView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        image_long=findViewById(R.id.iv_long_img) as ImageView
        initView()
    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_top)
                .keyboardEnable(true)
                .init()
        val tv_title = findViewById(R.id.toolbar_title) as TextView
        tv_title?.setText("招商加盟")

        tv_title.setVisibility(View.VISIBLE)
        val img = findViewById(R.id.text_left) as TextView
        img.setBackgroundResource(R.drawable.icon_back)
        img.setVisibility(View.VISIBLE)
        img.setOnClickListener {
            this@Grain_shopActivity.finish()
        }
        var bitmap = BitmapFactory.decodeResource(resources, R.drawable.grain_shop)
        // image_long is assigned in onCreate before initView runs, so the assertion depends on
        // that order.
        setImageViewWideHigh(image_long!!, bitmap)
    }

    fun setImageViewWideHigh(imageView: ImageView, bitmap: Bitmap) {
        val wm = Tools.getwindows(this)
        val para = imageView.layoutParams
        val width = (wm.defaultDisplay.width)//屏幕宽度
        // The Float conversion keeps this a fractional height/width ratio instead of integer
        // division: a 750×3000 bitmap gives 4.0.
        var height = bitmap.height.toFloat()/bitmap.width
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        para.width = screenWidth
        // With a 1080-pixel-wide screen and a ratio of 4.0, the view becomes 1080×4320. FIT_XY
        // then fills exactly that box, so the image is not distorted.
        para.height = (screenWidth * height).toInt()
        imageView.scaleType=ImageView.ScaleType.FIT_XY
        imageView.layoutParams = para
        imageView.setImageBitmap(bitmap)
    }

    override fun layoutId():Int = R.layout.activity_grainshop

    override fun initData() {
    }
}
