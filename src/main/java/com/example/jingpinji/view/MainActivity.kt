/*
 * Starts the app's main screen by placing ShopMainFragment over the whole content area and keeping
 * the track key from the main info that fragment reports back.
 */
package com.example.jingpinji.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.example.jingpinji.model.bean.MainInfoEntity
import com.example.jingpinji.view.fragment.ShopMainFragment

class MainActivity : AppCompatActivity(), ShopMainFragment.OnBackInfoListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ShopMainFragment.newInstance()
        // getMainInfo dereferences the listener, so it is set before the fragment is added.
        fragment.setOnBackMainInfoListener(this)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    override fun onUpdateInfo(data: MainInfoEntity) {
        // DZGoodsFragment.onOperate reads this TRACKKEY value back when it calls reqMainTj after a
        // goods tap.
        SPStaticUtils.put("TRACKKEY", data.keys.track)
    }
}
