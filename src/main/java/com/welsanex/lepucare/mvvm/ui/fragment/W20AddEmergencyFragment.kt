/*
 * Screen for adding or editing one emergency contact, made of a relationship picked from a fixed
 * list and a phone number. onViewCreated runs initView, which binds views and wires the click
 * handlers, and then initData, which prefills the fields from the contact in the activity-scoped
 * view model's emergency list whose id matches the KEY_ID argument. Save validates the input, then
 * calls editEmergency when a contact was matched and addEmergency otherwise. The screen navigates
 * up once the view model's editOk emits true.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.EmergencyContactBean
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

@AndroidEntryPoint
class W20AddEmergencyFragment : Hilt_W20AddEmergencyFragment() {

    private val viewModel by activityViewModels<W20SettingViewModel>()

    private lateinit var navHostController: NavController

    private lateinit var phone: EditText
    private lateinit var relationship: TextView
    private lateinit var imageView48: ImageView
    private lateinit var save: TextView

    /**
     * Null means add mode; initData sets it only when an argument id matches a listed contact.
     */
    private var currentEmergency: EmergencyContactBean? = null

    /**
     * The call strings are shown in the picker, written into the relationship view, and compared
     * with contactName to preselect a picker row.
     */
    enum class Relationship(val call: String) {
        FATHER("爸爸"), MOTHER("妈妈"), FATHER_IN_LAW("公公"), MOTHER_IN_LAW("婆婆"),
        GRAND_FATHER("爷爷"), GRAND_MOTHER("奶奶"), SON("儿子"), DAUGHTER("女儿"), OTHER("其他");
    }


    /**
     * Checks run in order, and the first failure shows a toast and returns false; the relationship
     * check relies on the view still holding its placeholder text.
     */
    private fun checkValid(): Boolean {

        if (relationship.text.toString() == "请选择") {
            ToastHelper.showToast("请选择紧急联系人关系")
            return false
        }

        var phoneText = phone.text.toString()
        if(phoneText.isEmpty()) {
            ToastHelper.showToast("请输入紧急联系人手机号")
            return false
        }

        // 11 to 15 digits
        val p = Pattern.compile("^[0-9]\\d{10,14}$")
        // A 10-digit entry fails, an 11-digit one passes, and any plus sign, space or dash fails.
        if (!p.matcher(phoneText).matches()) {
            ToastHelper.showToast("请输入正确手机号")
            return false
        }

        return true
    }

    private fun initData() {
        // With no arguments the id is null, no contact matches, and the screen stays in add mode.
        val id = arguments?.getInt(KEY_ID)
        // The loop never breaks, so with duplicate ids the last match fills the fields; a null
        // list prefills nothing.
        viewModel.emergency.value?.forEach {
            if (it.id == id) {
                currentEmergency = it

                relationship.text = it.contactName
                phone.setText(it.contactPhone)
            }
        }

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.editOk.observe(viewLifecycleOwner) {
            if (it){
                navHostController.navigateUp()
            }
        }
    }


    private fun initView() {
        // This must be set before initData registers the editOk observer that navigates with it.
        navHostController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)

        // The views are assigned only when mRootView is non-null, and initData reads them
        // afterwards.
        mRootView?.run {
            phone = findViewById(R.id.et_emergency_phone)
            relationship = findViewById(R.id.relationship)
            imageView48 = findViewById(R.id.imageView48)
            save = findViewById<TextView>(R.id.tv_toolbar_save).apply {
                text = getString(R.string.w20_save)
                setTextColor(context.getColor(R.color.colorLoginEnabled))
            }

            findViewById<TextView>(R.id.main_title_center).apply {
                text =  getString(R.string.w20_addemergency)
            }

            findViewById<ImageView>(R.id.main_title_back).setOnClickListener { navHostController.navigateUp() }

            // The text and its icon share one listener, so tapping either opens the picker.
            relationship.plusView(imageView48).setOnClickListener {
                showCallDialog()
            }

            // This is the same toolbar view as above; the save listener is attached here.
            findViewById<TextView>(R.id.tv_toolbar_save).apply {
                text = getString(R.string.w20_save)
                setOnClickListener{ view ->
                    if(checkValid().not()) return@setOnClickListener
                    // The contact's id is kept, and the current relationship text and phone are
                    // sent with the logged-in user id.
                    currentEmergency?.let { contact ->
                        viewModel.editEmergency(LoginUtil.getUserId(), contact.id, relationship.text.toString(), phone.text.toString())
                    } ?: run {
                        viewModel.addEmergency(LoginUtil.getUserId(), relationship.text.toString(), phone.text.toString())
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_ID = "id"
    }

    @SuppressLint("SetTextI18n")
    private fun showCallDialog() {
        // Picker row indices follow enum declaration order, so options1 indexes straight into
        // dataList.
        val dataList = Relationship.values().map { it.call }

        val pvOptions =  OptionsPickerBuilder(requireActivity()) { options1, option2, options3, v ->
            val tx = dataList[options1]
            relationship.text = tx
        }.build<String>().apply {
            setPicker(dataList, null, null)
            // preselect the current contact's relationship, first entry if none matches
            setSelectOptions(
                dataList.indexOfLast {
                    it == currentEmergency?.contactName
                }.coerceAtLeast(0), 0, 0
            )
        }
        pvOptions.show()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_w20_addemergency
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

}

/**
 * This adds to the receiver in place and returns that same list.
 */
fun MutableList<View>.plusView(other: View): List<View> {
    this.add(other)
    return this
}

/**
 * This builds a new two-element list from the receiver and the argument.
 */
fun View.plusView(other: View): List<View> {
    return arrayListOf(this, other)
}

/**
 * Each view in the list gets the same listener instance.
 */
fun List<View>.setOnClickListener(onClickListener: View.OnClickListener) {
    for (i in this) {
        i.setOnClickListener(onClickListener)
    }
}
