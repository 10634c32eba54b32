/*
 * Hosts four tab fragments in one frame layout and switches among them through a radio group. Each
 * tab's fragment is created on its first selection and added under a fixed tag. After that it is
 * hidden and shown rather than replaced. The index of the selected tab is saved with the instance
 * state. On recreation, onCreate finds the fragments by tag and shows the one for that index; on a
 * fresh start it adds only the goods fragment. initview must run before any transaction because it
 * assigns manager. The activity also registers with the event bus and finishes only on a second
 * back press within three seconds.
 */
package com.yt.lantianstore.activity.factory

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.fragment.factory.FactoryGoodFragment
import com.yt.lantianstore.fragment.factory.FactoryMyFragment
import com.yt.lantianstore.fragment.factory.FactoryOrderFragment
import com.yt.lantianstore.fragment.factory.FactoryUserFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own tab listener, so onCheckedChanged can reach the fragment fields directly.
 */
class FactoryMainActivity: FragmentActivity(),RadioGroup.OnCheckedChangeListener{

    /**
     * Bundle key under which the selected tab index survives recreation.
     */
    private val KEY_INDEX = "key_index"
    /**
     * Index of the visible tab, set on each switch: 0 goods, 1 orders, 3 user, 4 my; onCreate maps
     * the saved value back through the same numbers.
     */
    private var type = 0
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // manager stays null until initview runs, so a check change before then leaves ft null and
        // each branch throws.
        val ft = manager?.beginTransaction()
        when (checkedId) {
            R.id.tab_factoryorder ->{
                ft ?: throw NullPointerException()
                // Hiding every fragment already added leaves only the selected one visible; the
                // others stay added, so their views and state persist across switches.
                hideAll(ft)
                type = 1
                if(factoryOrderFragment != null){
                    ft.show(factoryOrderFragment!!)
                }else{
                    factoryOrderFragment = FactoryOrderFragment()
                    // onCreate uses this tag to find the fragment again after the activity is
                    // recreated.
                    ft.add(R.id.frame_layout, factoryOrderFragment!!, "TAG2")
                }
                ft.commit()
                // Each tab reapplies the bar styling with its own navigation bar color:
                // colorPrimary for goods and orders, white for user, login_blue for my.
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init()

            }
            R.id.tab_factorygood -> {
                ft ?: throw NullPointerException()
                hideAll(ft)
                type = 0

                if (factoryGoodFragment != null) {
                    ft.show(factoryGoodFragment!!)
                }else{
                    factoryGoodFragment = FactoryGoodFragment()
                    ft.add(R.id.frame_layout, factoryGoodFragment!!, "TAG1")
                }
                ft.commit()
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init()
            }
            R.id.tab_factoryuser ->{
                ft ?: throw NullPointerException()
                hideAll(ft)
                type = 3
                if(factoryUserFragment != null){
                    ft.show(factoryUserFragment!!)
                }else{
                    factoryUserFragment = FactoryUserFragment()
                    ft.add(R.id.frame_layout, factoryUserFragment!!, "TAG4")
                }
                ft.commit()
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init()
            }


            R.id.tab_factorymy ->{
                ft ?: throw NullPointerException()
                hideAll(ft)
                type = 4
                if(factoryMyFragment != null){
                    ft.show(factoryMyFragment!!)
                }else{
                    factoryMyFragment = FactoryMyFragment()
                    ft.add(R.id.frame_layout, factoryMyFragment!!, "TAG5")
                }
                ft.commit()
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.login_blue).init()
            }

            else ->{}
        }

    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        if (null != outState) {
            // Only the index is stored here; the fragments themselves are restored by the
            // FragmentManager.
            outState.putInt(KEY_INDEX, type)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_factory_main)
        // A launcher start on top of an existing task must not open a second instance
        if (!isTaskRoot()) {
            val intent = getIntent()
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        // initview must run before any fragment lookup or transaction, because it assigns manager.
        initview()
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init()
        // After recreation the FragmentManager has already re-added the fragments, so they are
        // looked up by tag instead of being created again.
        if(savedInstanceState != null){
            factoryGoodFragment = manager?.findFragmentByTag("TAG1") as FactoryGoodFragment
            if (manager?.findFragmentByTag("TAG2")  != null){
                factoryOrderFragment = manager?.findFragmentByTag("TAG2") as FactoryOrderFragment
            }
            if(manager?.findFragmentByTag("TAG3") != null){
                factoryUserFragment = manager?.findFragmentByTag("TAG3") as FactoryUserFragment
            }
            if(manager?.findFragmentByTag("TAG4") != null){
                factoryUserFragment = manager?.findFragmentByTag("TAG4") as FactoryUserFragment
            }
            if(manager?.findFragmentByTag("TAG5") != null){
                factoryMyFragment = manager?.findFragmentByTag("TAG5") as FactoryMyFragment
            }
            // Example: with the orders tab open, 1 was saved, so hideAll hides everything and only
            // the orders fragment is shown.
            val tag = savedInstanceState.getInt(KEY_INDEX)
            val ft: FragmentTransaction? = manager?.beginTransaction()
            when (tag) {
                0 -> {
                    ft ?: throw NullPointerException()
                    hideAll(ft)
                    if (factoryGoodFragment != null) {
                        ft.show(factoryGoodFragment!!)
                    }
                }
                1 -> {
                    ft ?: throw NullPointerException()
                    hideAll(ft)
                    if (factoryOrderFragment != null) {
                        ft.show(factoryOrderFragment!!)
                    }
                }
                3 -> {
                    ft ?: throw NullPointerException()
                    hideAll(ft)
                    if (factoryUserFragment != null) {
                        ft.show(factoryUserFragment!!)
                    }
                }
                4 ->{
                    ft ?: throw NullPointerException()
                    hideAll(ft)
                    if(factoryMyFragment != null){
                        ft.show(factoryMyFragment!!)
                    }
                }
            }
            ft?.commit()

        }else{
            initFragment()
        }

        // Pairs with the unregister in onDestroy, so the bus drops this activity when it is
        // destroyed.
        EventBusManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs only on a fresh start; it adds the goods fragment as the visible tab, matching the
     * first radio button that initview checks.
     */
    fun initFragment() {
        val ft = manager?.beginTransaction()
        factoryGoodFragment = FactoryGoodFragment()
        ft?.add(R.id.frame_layout, factoryGoodFragment!!, "TAG1")
        ft?.commit()
    }
    private var factoryGoodFragment: FactoryGoodFragment? = null
    private var factoryOrderFragment: FactoryOrderFragment? = null
    private var factoryUserFragment: FactoryUserFragment? = null
    private var factoryMyFragment: FactoryMyFragment? = null

    /**
     * Time of the last prompting back press; it starts at 0, so the first press always shows the
     * prompt.
     */
    private var exitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Example: a press at t shows the toast; a second press at t+2000 ms gives 2000,
                // not over 3000, so the activity finishes; a press at t+4000 prompts again and
                // resets the timer.
                if (System.currentTimeMillis() - exitTime > 3000) {
                    Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show()
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                // Returning true consumes the back press, so the default handling does not finish
                // the activity on the first press.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    private var manager: FragmentManager? = null
    fun initview(){
        manager = supportFragmentManager
        // The first child is cast to RadioButton and checked, which selects the goods tab.
        val v: View? = findViewById<RadioGroup>(R.id.tabbar)?.getChildAt(0)
        (v as RadioButton).isChecked = true
        // The listener is attached after the first tab is checked, so that initial check fires no
        // transaction; onCreate handles the first display itself.
        findViewById<RadioGroup>(R.id.tabbar)?.setOnCheckedChangeListener(this)
    }

    /**
     * Only queues hide operations on the caller's transaction; the caller shows the selected
     * fragment and commits.
     */
    fun hideAll(ft: FragmentTransaction) {
        if (factoryGoodFragment != null) {
            ft.hide(factoryGoodFragment!!)
        }
        if (factoryOrderFragment != null) {
            ft.hide(factoryOrderFragment!!)
        }
        if (factoryUserFragment != null) {
            ft.hide(factoryUserFragment!!)
        }
        if (factoryMyFragment != null){
            ft.hide(factoryMyFragment!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Delivered on the main thread for every EventAction posted to the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(action: EventAction?) {
        //工厂端未设置
    }
}
