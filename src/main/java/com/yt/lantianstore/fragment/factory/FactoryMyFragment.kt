/*
 * Serves as the factory user's account menu: it inflates its layout, gives the toolbar
 * ImmersionBar title-bar handling and registers itself as the click listener for six rows. Each
 * click is routed by view id in onClick. Most rows open a factory activity, using the host
 * Activity captured in onAttach as the Intent context. The logout row finishes that Activity and
 * blanks the stored "factory_id" setting.
 */
package com.yt.lantianstore.fragment.factory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.factory.ContractAdministrationActivity
import com.yt.lantianstore.activity.factory.FactoryAddressActivity
import com.yt.lantianstore.activity.factory.FactoryChangePasswordActivity
import com.yt.lantianstore.activity.factory.FactoryMyInforActivity
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.util.SettingHelper
import kotlinx.android.synthetic.main.factorymyfragment.view.*

class FactoryMyFragment : Fragment(), ClickListener, View.OnClickListener {

    // Host activity, set in onAttach; it is null until then, and onClick relies on it for Intents,
    // finish() and the settings write.
    private var activity: Activity? = null

    override fun onAttach(mActivity: Activity?) {
        super.onAttach(mActivity)
        this.activity = mActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.factorymyfragment, null)
    }

    // Only valid between onCreateView and view teardown; outside that window it throws instead of
    // returning null.
    private fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All listeners are set here, after inflation, because requireView() needs the view
        // returned by onCreateView.
        ImmersionBar.setTitleBar(this, requireView().toolbar)
        requireView().rela_factorymy_informatian.setOnClickListener(this)
        requireView().rela_factorymy_see.setOnClickListener(this)
        requireView().rela_factorymy_chapter.setOnClickListener(this)
        requireView().rela_factorymy_setup.setOnClickListener(this)
        requireView().rela_factorymy_forpas.setOnClickListener(this)
        requireView().rela_factorymy_out.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun clicklisnter(tag: Int, position: Int) {
        TODO("Not yet implemented")
    }

    // A null view or an id that no branch matches falls through without doing anything.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rela_factorymy_informatian -> startActivity(Intent(activity, FactoryMyInforActivity::class.java))
            R.id.rela_factorymy_chapter -> { //合同管理
                startActivity(Intent(activity, ContractAdministrationActivity::class.java))
            }
            R.id.rela_factorymy_setup -> { //地址管理
                startActivity(Intent(activity, FactoryAddressActivity::class.java))
            }
            R.id.rela_factorymy_forpas -> { //修改密码
                startActivity(Intent(activity, FactoryChangePasswordActivity::class.java))
            }
            R.id.rela_factorymy_out -> { //退出登录
                // The !! throws if the fragment is not attached; finishing first and then writing
                // an empty factory_id still works, because the Activity object stays usable as a
                // Context after finish().
                activity!!.finish()
                SettingHelper.setEditor(activity, "factory_id", "")
            }
        }
    }
}
