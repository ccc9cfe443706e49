package com.ixrolix.beehive.ui.main.personal.authentication

import android.os.Bundle
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityTakePhotoBinding

/**
 * Takes one photo for the verification pages ([TakePhotoFragment] does the work). It answers
 * RESULT_OK with the photo file's Uri as the data, or a non-OK result whose "mcam_error" extra is
 * the Exception that stopped it; closing it answers RESULT_CANCELED with no data.
 */
class TakePhotoActivity : BaseActivity<ActivityTakePhotoBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, which is where the base class reads it.
        isNeedTitle = false
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // After recreation the fragment manager puts back the earlier TakePhotoFragment; adding
        // another would lose the photo path it saved.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, TakePhotoFragment())
                    .commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_take_photo
    }
}
