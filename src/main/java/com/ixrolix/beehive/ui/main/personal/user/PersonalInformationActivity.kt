/*
 * Shows and edits the signed-in user's nickname and gender. initView binds the activity itself as
 * the layout's view model and loads the current profile into nickname, gender and genderInt. The
 * gender command opens a bottom wheel picker, and its confirm button writes the chosen label and
 * position into gender and genderInt. The title's right action sends nickname and genderInt, but
 * only after genderInt has left -1, and closes the screen once the save succeeds.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.databinding.ObservableField
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.ActivityPersonalInformationBinding
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.PersonalInformation
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.UpdatePersonalInforRequest
import io.reactivex.functions.Action
import me.shaohui.bottomdialog.BaseBottomDialog
import me.shaohui.bottomdialog.BottomDialog

@Route("personalInformation")
class PersonalInformationActivity : BaseActivity<ActivityPersonalInformationBinding>() {
    /**
     * Holds the bottom dialog that is currently shown, so the confirm and cancel listeners can
     * dismiss it. It is replaced each time the gender command runs.
     */
    var dialog: BaseBottomDialog? = null

    val nickname: ObservableField<String> = ObservableField("")
    val gender: ObservableField<String> = ObservableField("")
    /**
     * A value of -1 means no gender is known yet, and the save action refuses to send while it
     * stays -1. Any other value is a position in R.array.sex, coming from either the loaded
     * profile or the picker.
     */
    var genderInt: Int = -1
    val selectGenderCommand = Command<Void>(
            Action {
                dialog = BottomDialog.create(supportFragmentManager)
                        .setViewListener {
                            val wheelPicker = it.findViewById<WheelPicker>(R.id.picker)
                            wheelPicker.isCyclic = false
                            // The picker starts at item 0, which matches the pending defaults set
                            // just below.
                            wheelPicker.selectedItemPosition = 0
                            wheelPicker.setSelectedItemTextColor(resources.getColor(R.color.textDark))
                            wheelPicker.setItemTextColor(resources.getColor(R.color.hint))
                            wheelPicker.itemTextSize = resources.getDimensionPixelSize(R.dimen.text_middle)
                            // These defaults stand for position 0, so confirming without scrolling
                            // stores index 0 and its label.
                            var select = "男生"
                            var selectInt = 0
                            // Each selection only updates these pending locals. Nothing reaches
                            // gender or genderInt until confirm is pressed.
                            wheelPicker.setOnItemSelectedListener { picker, data, position ->
                                select = data as String
                                selectInt = position
                            }

                            it.findViewById<TextView>(R.id.confirm).setOnClickListener {
                                gender.set(select)
                                genderInt = selectInt
                                dialog?.dismiss()
                            }

                            // Cancel drops the pending choice and leaves gender and genderInt as
                            // they were.
                            it.findViewById<TextView>(R.id.cancel).setOnClickListener {
                                dialog?.dismiss()
                            }
                        }
                        .setLayoutRes(R.layout.dialog_sex)
                        .setDimAmount(0.5f)
                        .show()

            }
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_information
    }

    override fun initView() {
        title.setTitle("个人信息")
        title.addBackEvent { exit() }
        title.setRightText("完成")
        title.addRightEvent {
            // If the profile load has not yet set genderInt, it is still -1, so an error is shown
            // and no request is made.
            if (genderInt != -1) {
                XApiWithoutTemplate<BaseOldEntity>(activity)
                        .setRequest(Api.instance.getService().updatePersonalInformation(
                                UpdatePersonalInforRequest(nickname.get()!!, genderInt.toString())))
                        .onSuccess {
                            if (it.isSuccess()) {
                                showSuccess("保存成功") {
                                    exit()
                                }
                            } else {
                                showError(it.errMsg)
                            }
                        }
                        .execute()
            } else {
                showError("请选择性别")
            }
        }

        // The layout reads nickname, gender and selectGenderCommand straight from this activity.
        mViewBinding.viewModel = this

        XApiWithoutTemplate<PersonalInformation>(activity)
                .setRequest(Api.instance.getService().getPersonalInformation(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess()) {
                        // The returned gender code is used directly as an index into R.array.sex,
                        // so it must fall within that array's bounds.
                        genderInt = it.gender
                        gender.set(resources.getStringArray(R.array.sex)[genderInt])
                        nickname.set(it.username)
                    } else {
                        // A failed load closes the screen after the error is shown, so editing
                        // never starts without the loaded values.
                        showError(it.errMsg) {
                            exit()
                        }
                    }
                }
                .execute()
    }
}
