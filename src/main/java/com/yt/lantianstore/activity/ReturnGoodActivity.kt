/*
 * Inflates the activity_return_good layout as its whole screen and adds no behaviour of its own.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.yt.lantianstore.R

class ReturnGoodActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_good)
    }
}
