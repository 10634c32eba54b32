/*
 * Runs the startup screen. It sets up an immersive status bar with dark text and a white
 * navigation bar, then decides how to leave. On Android 6.0 and later, if the camera permission is
 * missing, it asks for camera and storage permissions and moves on once the user answers.
 * Otherwise it waits 1.5 seconds. Every path ends in initData, which opens MainActivity and closes
 * this screen.
 */
package com.yt.lantianstore

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : Activity() {
    /**
     * Request code matched in onRequestPermissionsResult to pick out this screen's permission
     * request.
     */
    val REQUEST_CALL_PERMISSION = 10111
    private var mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//        沉浸式状态栏工具
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true, 0.0f)
            .navigationBarColor(R.color.white)
            .init()
        camera()
    }

    /**
     * 动态请求读写权限
     */
    fun camera(){
        // Below Android 6.0, permissions are granted at install time, so only the delay applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Only the camera permission is checked, but the request below asks for all three at
            // once.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                       ), REQUEST_CALL_PERMISSION
                )
            }else{
                // The 1.5-second pause keeps the splash visible when no permission dialog appears.
                Handler().postDelayed(Runnable { initData() }, 1500)
            }
        }else{
            Handler().postDelayed(Runnable { initData() }, 1500)
        }
    }
    fun initData(){
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode) {
            REQUEST_CALL_PERMISSION -> {
                // A grant and a denial both continue to MainActivity, so a refusal never blocks
                // startup.
                if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                    initData()
                } else {
                    // Permission Denied
                    initData()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
