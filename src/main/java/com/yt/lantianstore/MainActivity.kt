/*
 * This activity hosts the store's bottom-tab screen: a RadioGroup drives onCheckedChanged, which
 * hides every cached fragment in one transaction and then shows the chosen one, or adds it under a
 * fixed tag from "TAG1" to "TAG5". The visible tab's index is kept in type, saved in
 * onSaveInstanceState and read back in onCreate, which re-finds the fragments by tag after
 * recreation and shows the same tab. The cart and profile tabs need a non-empty stored user_id;
 * without one a login screen opens with request number 3 or 4, and onActivityResult switches tabs
 * from the returned result code. As the presenter's view, the activity receives code lookups and a
 * version query that can start an app update, and EventBus events refresh the cart or the profile,
 * or return to home.
 */
package com.yt.lantianstore

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.util.Log
import android.view.KeyEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.bean.QueryVersionBean
import com.yt.lantianstore.bean.UserBean
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.fragment.CategoryFragment
import com.yt.lantianstore.fragment.FindFragment
import com.yt.lantianstore.fragment.HomeFragmentNew
import com.yt.lantianstore.fragment.MyFragment
import com.yt.lantianstore.fragment.Shopping_CartFragment
import com.yt.lantianstore.mvp.contract.QueryCodeContract
import com.yt.lantianstore.mvp.presenter.QueryCodePresenter
import com.yt.lantianstore.util.ComparaVersion
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper

import model.UiConfig
import model.UpdateConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import update.UpdateAppUtils

class MainActivity : FragmentActivity(), RadioGroup.OnCheckedChangeListener,QueryCodeContract.View {

    /**
     * Created in initview, so it stays null until initview runs; the queryversion call in onCreate
     * depends on that order.
     */
    private var queryCodePresenter: QueryCodePresenter? = null

    /**
     * Index of the tab currently shown, from 0 for home to 4 for the profile. It matches the
     * RadioGroup child positions used to re-check the previous button when login is required.
     */
    private var type: Int = 0
    private var homeFragment: HomeFragmentNew? = null

    /**
     * Assigned in initview; every transaction in this class is begun from it, and while it is null
     * each manager?. call yields null.
     */
    private var manager: FragmentManager? = null
    private var transaction: FragmentTransaction? = null

    /**
     * These stay null until their tab is first opened or they are re-found by tag after
     * recreation; hideAll skips the null ones.
     */
    private var categoryFragment: CategoryFragment? = null
    private var findFragment: FindFragment? = null
    private var shopping_CartFragment: Shopping_CartFragment? = null
    private var myFragment: MyFragment? = null

    /**
     * Bundle key under which type is saved and restored.
     */
    private val KEY_INDEX = "key_index"

    /**
     * Milliseconds of the last back press. Starting at 0 means the first press always shows the
     * toast.
     */
    private var exitTime: Long = 0 //退出的时间

    private val apkUrl = "http://203.0.113.20:8080/yk/update_signed.apk"
    private val updateTitle = "发现新版本V2.0.0"
    private val updateContent = "1、Kotlin重构版\n2、支持自定义UI\n3、增加md5校验\n4、更多功能等你探索"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // When this instance was launched from the launcher but is not the task root, it finishes
        // and returns before any setup.
        if (!isTaskRoot) {//判断该Activity是不是任务空间的源Activity
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        // This has to run first because it sets manager and the presenter, which the version query
        // and the fragment restoration below use.
        initview()
        queryCodePresenter?.queryversion()
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init()


        // After recreation the FragmentManager already holds the fragments added before, so they
        // are looked up by tag instead of being created again. Creating new ones would stack
        // duplicates in frame_layout. Home is expected to exist because first creation adds it
        // under TAG1.
        if (savedInstanceState != null) {

            homeFragment = manager?.findFragmentByTag("TAG1") as HomeFragmentNew

            if (manager?.findFragmentByTag("TAG2") != null) {
                categoryFragment = manager?.findFragmentByTag("TAG2") as CategoryFragment

            }

            if (manager?.findFragmentByTag("TAG3") != null) {
                findFragment = manager?.findFragmentByTag("TAG3") as FindFragment
            }
            if (manager?.findFragmentByTag("TAG4") != null) {
                shopping_CartFragment = manager?.findFragmentByTag("TAG4") as Shopping_CartFragment
            }
            if (manager?.findFragmentByTag("TAG5") != null) {
                myFragment = manager?.findFragmentByTag("TAG5") as MyFragment
            }

            // For example, if the cart tab was shown when state was saved, 3 comes back here. The
            // cart is then re-found under TAG4, the others are hidden, the cart is shown and type
            // becomes 3. An index outside 0 to 4 shows nothing but is still stored in type.
            val i = savedInstanceState.getInt(KEY_INDEX)
            val localFragmentTransaction = manager?.beginTransaction()

            when (i) {

                0 -> {
                    hideAll(localFragmentTransaction!!)
                    if (homeFragment != null) {
                        localFragmentTransaction.show(homeFragment!!)
                    }
                }

                1 -> {
                    hideAll(localFragmentTransaction!!)
                    if (categoryFragment != null) {
                        localFragmentTransaction.show(categoryFragment!!)
                    }
                }
                2 -> {
                    hideAll(localFragmentTransaction!!)
                    if (findFragment != null) {
                        localFragmentTransaction.show(findFragment!!)

                    }
                }

                3 -> {
                    hideAll(localFragmentTransaction!!)
                    if (shopping_CartFragment != null) {
                        localFragmentTransaction.show(shopping_CartFragment!!)
                    }
                }

                4 -> {
                    hideAll(localFragmentTransaction!!)
                    if (myFragment != null) {
                        localFragmentTransaction.show(myFragment!!)
                    }
                }

            }
            type = i
            localFragmentTransaction?.commit()

        } else {
            initFragment()
        }

        // Registered after the fragment references are set, so events handled in onEventBus find
        // them.
        EventBusManager.register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * First-launch path: only home is added, and the other tabs are created the first time they
     * are selected.
     */
    fun initFragment() {
        val transaction = manager?.beginTransaction()
        homeFragment = HomeFragmentNew()
        transaction?.add(R.id.frame_layout, homeFragment!!, "TAG1")
        transaction?.commit()
    }

    /**
     * Delivered on the main thread so fragment transactions and view changes run on the UI thread.
     * "shopping" reloads the cart, "change_shopping" refreshes the profile's member info and
     * "getShowHome" switches to home. Checking tab_home also fires onCheckedChanged if it was not
     * already checked, which runs the home branch again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(action: EventAction?) {
        if (action?.type == "shopping") {
            shopping_CartFragment?.load()
        } else if (action?.type == "change_shopping") {
            myFragment?.getmemeberinfo()
        } else if (action?.type == "getShowHome") {
            val transaction = manager?.beginTransaction()
            hideAll(transaction!!)
            if (homeFragment != null) {
                transaction!!.show(homeFragment!!)
            }
            findViewById<RadioButton>(R.id.tab_home).isChecked = true
            transaction!!.commit()
        }
    }

    /**
     * Double-press exit. With exitTime 0, a press at 10000 ms gives 10000 > 3000, so it shows the
     * toast and stores 10000. A second press at 11500 gives 1500 and finishes; a press at 14000
     * gives 4000 and only shows the toast again. Returning true keeps the default back handling
     * from running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 3000) {
                Toast.makeText(applicationContext, "再按一次返回键退出", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first button is checked before the listener is set, so this initial check does not reach
     * onCheckedChanged. Home is shown by initFragment or by the restore path instead.
     */
    fun initview() {
        manager = supportFragmentManager
        (findViewById<RadioGroup>(R.id.tabbar)?.getChildAt(0) as RadioButton).isChecked = true
        findViewById<RadioGroup>(R.id.tabbar)?.setOnCheckedChangeListener(this)
        queryCodePresenter = QueryCodePresenter()
        queryCodePresenter?.attachView(this)
    }

    /**
     * Callers run this before show or add in the same transaction, so only the fragment shown
     * afterwards stays visible.
     */
    fun hideAll(ft: FragmentTransaction) {
        if (homeFragment != null) {
            ft.hide(homeFragment!!)
        }
        if (categoryFragment != null) {
            ft.hide(categoryFragment!!)
        }
        if (findFragment != null) {
            ft.hide(findFragment!!)
        }
        if (shopping_CartFragment != null) {
            ft.hide(shopping_CartFragment!!)
        }
        if (myFragment != null) {
            ft.hide(myFragment!!)
        }
    }

    /**
     * Each branch hides all fragments, records the index in type, shows the cached fragment or
     * creates it with its tag, commits, and then sets the status-bar and navigation-bar style for
     * that tab.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val transaction = manager?.beginTransaction()
        // 根据选中的标签切换页面
        when (checkedId) {
            R.id.tab_home -> {
                hideAll(transaction!!)
                type = 0
                if (homeFragment != null) {
                    transaction!!.show(homeFragment!!)

                } else {
                    homeFragment = HomeFragmentNew()
                    transaction!!.add(R.id.frame_layout, homeFragment!!, "TAG1")
                }
                transaction!!.commit()
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init()

            }

            R.id.tab_type -> {
                hideAll(transaction!!)
                type = 1
                if (categoryFragment != null) {
                    transaction!!.show(categoryFragment!!)

                } else {
                    categoryFragment = CategoryFragment()
                    transaction!!.add(R.id.frame_layout, categoryFragment!!, "TAG2")
                }
                transaction!!.commit()
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init()

            }

            R.id.tab_find -> {
                hideAll(transaction!!)
                type = 2
                if (findFragment != null) {
                    transaction!!.show(findFragment!!)

                } else {
                    findFragment = FindFragment()
                    transaction!!.add(R.id.frame_layout, findFragment!!, "TAG3")
                }
                transaction!!.commit()
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init()

            }

            R.id.tab_shop -> {
                // An empty user_id counts as logged out. The button at position type is
                // re-checked, which keeps type unchanged and fires this listener for that tab
                // again. The cart button is unchecked and login opens with 3, the value
                // onActivityResult maps to the cart. The transaction begun above is left
                // uncommitted on this path.
                if (SettingHelper.getSharedPreferences(this@MainActivity, "user_id", "").equals("")) {
                    (findViewById<RadioGroup>(R.id.tabbar).getChildAt(type) as RadioButton).isChecked = true
                    findViewById<RadioButton>(R.id.tab_shop).isChecked = false
                    UiHelper.showlogin(this, 3)

                } else {
                    hideAll(transaction!!)
                    type = 3
                    if (shopping_CartFragment != null) {
                        // An existing cart is reloaded every time it is shown; a newly created one
                        // is not reloaded here.
                        shopping_CartFragment!!.load()
                        transaction!!.show(shopping_CartFragment!!)
                    } else {
                        shopping_CartFragment = Shopping_CartFragment()
                        transaction!!.add(R.id.frame_layout, shopping_CartFragment!!, "TAG4")
                    }
                    transaction!!.commit()
                }
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init()
            }

            R.id.tab_me -> {
                // Same login gate as the cart, using request number 4, which onActivityResult maps
                // to the profile.
                if (SettingHelper.getSharedPreferences(this@MainActivity, "user_id", "").equals("")) {
                    (findViewById<RadioGroup>(R.id.tabbar).getChildAt(type) as RadioButton).isChecked = true
                    findViewById<RadioButton>(R.id.tab_me).isChecked = false
                    UiHelper.showlogin(this, 4)

                } else {
                    hideAll(transaction!!)
                    type = 4
                    if (myFragment != null) {
                        // An existing profile fragment refreshes its member info each time it is
                        // shown again.
                        myFragment!!.getmemeberinfo()
                        transaction!!.show(myFragment!!)
                    } else {
                        myFragment = MyFragment()
                        transaction!!.add(R.id.frame_layout, myFragment!!, "TAG5")
                    }
                    transaction!!.commit()
                }
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.login_blue).init()


            }

            else -> {
            }

        }

    }

    /**
     * The saved index is read back in onCreate to pick which restored fragment to show.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putInt(KEY_INDEX, type)

    }


    /**
     * Result codes 3 and 4 show the cart and the profile, matching the numbers passed to
     * showlogin. Checking the tab's button then also fires onCheckedChanged for that tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val transaction = manager?.beginTransaction()
        if (resultCode == 3) {
            hideAll(transaction!!)
            type = 3
            if (shopping_CartFragment != null) {
                transaction!!.show(shopping_CartFragment!!)
            } else {
                shopping_CartFragment = Shopping_CartFragment()
                transaction!!.add(R.id.frame_layout, shopping_CartFragment!!, "TAG4")
            }
            findViewById<RadioButton>(R.id.tab_shop)?.isChecked = true
            transaction!!.commit()
        } else if (resultCode == 4) {
            hideAll(transaction!!)
            type = 4
            if (myFragment != null) {
                transaction!!.show(myFragment!!)
            } else {
                myFragment = MyFragment()
                transaction!!.add(R.id.frame_layout, myFragment!!, "TAG5")
            }
            findViewById<RadioButton>(R.id.tab_me).isChecked = true
            transaction!!.commit()
        } else if (resultCode == 10) {
            // Result code 10 opens a web page through UiHelper.start, and the fragments are left
            // as they are.
            UiHelper.start(this, "http://203.0.113.10:8080/phoneh5_zh/grainCardColumn.html", 0)

        } else if (resultCode == 2) {

            // Result code 2 passes a returned UserBean to the profile fragment, but only if that
            // fragment has already been created.
            if (data?.getSerializableExtra("userbean") != null) {
                val b = data?.getSerializableExtra("userbean") as UserBean
                myFragment?.setuserbean(b)
            }
        } else if (resultCode == 5) {
            // Result code 5 returns to home in the same way as the getShowHome event. Checking
            // tab_home lets onCheckedChanged set type to 0.
            hideAll(transaction!!)
            if (homeFragment != null) {
                transaction!!.show(homeFragment!!)
            }
            findViewById<RadioButton>(R.id.tab_home).isChecked = true
            transaction!!.commit()
        } else if (resultCode == RESULT_OK) {
            if (data != null) {
                if (queryCodePresenter != null) {
                    var result = data.getStringExtra("result")
                    queryCodePresenter!!.querycode(result!!)
                }
            }

        }

    }

    /**
     * The loading callbacks required by the view contract do nothing here.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    /**
     * The literal string "null" means no goods were found and shows a toast. Any other value is
     * passed to the goods-detail screen with empty extra arguments.
     */
    override fun querycode(goodsBean: String) {
        if (goodsBean != "null") {

            UiHelper.showgoodsdetail(this, goodsBean, "", "")

        } else {

            Toast.makeText(this@MainActivity, "未查到到该商品的信息，去逛逛别的吧~", Toast.LENGTH_SHORT).show()
        }

    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this@MainActivity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The installed version name is read from PackageManager; if that fails it stays empty and is
     * still compared. When ComparaVersion returns true for it against the server's version, an
     * optional update is started. The update checks Wi-Fi and MD5, shows a notification and saves
     * the APK under external storage, using the URL, title and text from the server.
     */
    override fun queryversion(queryVersionBean: QueryVersionBean) {
        var versionName = ""
        var versionCode = 0
        try {
            // 获取packagemanager的实例
            val packageManager = applicationContext.packageManager
            // getPackageName()是当前应用的包名
            val packInfo = packageManager.getPackageInfo(applicationContext.packageName, 0)
            versionName = packInfo.versionName
            versionCode = packInfo.versionCode
        } catch (e: java.lang.Exception) {
            Log.e("VersionInfo", "Exception", e)
        }
        Log.d("versionName", "versionName==" + versionName)
        if (ComparaVersion.comparaVersion(versionName, queryVersionBean.data.versionName)) {
            val config = UiConfig()
            config.uiType = "PLENTIFUL"
            val updateConfig = UpdateConfig()
            updateConfig.isForce = false
            updateConfig.isCheckWifi = true
            updateConfig.isNeedCheckMd5 = true
            updateConfig.isShowNotification = true
            updateConfig.apkSavePath = Environment.getExternalStorageDirectory().absolutePath + "/" + "teprinciple"

            updateConfig.apkSaveName = "teprinciple"
            UpdateAppUtils
                    .getInstance()
                    .apkUrl(queryVersionBean.data.fileUrl)
                    .updateTitle("发现新版本V" +queryVersionBean.data.versionName)
                    .updateContent(queryVersionBean.data.updateContent)
                    .uiConfig(config)
                    .updateConfig(updateConfig).update()
        }
    }


    /**
     * Compares dotted versions numerically, segment by segment, and returns 1, 0 or -1. For
     * example, "1.10" against "1.9" gives 10 - 9 = 1, so it returns 1. A segment that is not a
     * number throws NumberFormatException from toInt.
     */
    fun compareVersion(version1: String, version2: String): Int {
        if (version1 == version2) {
            return 0
        }
        val version1Array = version1.split(".").toTypedArray()
        val version2Array = version2.split(".").toTypedArray()
        Log.d("HomePageActivity", "version1Array==" + version1Array.size)
        Log.d("HomePageActivity", "version2Array==" + version2Array.size)
        var index = 0
        var diff = 0
        val minLen = Math.min(version1Array.size, version2Array.size)
        Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0])
        // The loop stops at the first unequal segment, leaving diff non-zero and index at that
        // position.
        while (index < minLen) {
            diff = version1Array[index].toInt() - version2Array[index].toInt()
            if (diff != 0) {
                break
            }
            ++index
        }
        if (diff == 0) {
            for (i in index until version1Array.size) {
                if (version1Array[i].toInt() > 0) {
                    return 1
                }
            }

            for (i in index until version2Array.size) {
                if (version2Array[i].toInt() > 0) {
                    return -1
                }
            }

            return 0
        } else {
            return if (diff > 0) 1 else -1
        }
    }

}
