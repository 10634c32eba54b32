package com.yt.lantianstore.base

/**
 *  @description:View的基类接口
 * */
interface IBaseView {

    /**
     * Shown while a request is running; dismissLoading hides it again.
     */
    fun showLoading()//显示loading
    fun dismissLoading()//取消loading

}
