/*
 * Shows the emergency contact list inside the W20 settings navigation host and routes add, edit
 * and delete taps. initView runs before initData so the add button and adapter are wired before
 * any list arrives. Each emergency list replaces the rows and toggles the add button, and a true
 * editOk triggers a reload. InnerAdapter binds rows and forwards taps to callbacks the fragment
 * installs.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.EmergencyContactBean
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20EmergencySettingFragment : Hilt_W20EmergencySettingFragment() {
    private var mRlv: RecyclerView? = null
    private var add: ConstraintLayout? = null

    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this view.
     */
    private val viewModel: W20SettingViewModel by activityViewModels()
    lateinit var navHostController: NavController

    /**
     * Built on first access; initView attaches it to the list and the emergency observer fills it.
     */
    private val mAdapter by lazy { InnerAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_w20_emergency_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData(){
        viewModel.emergency.observe(viewLifecycleOwner){
            // A null list is ignored, leaving the previous rows and button state.
            it ?: return@observe
            // Hide the add button at five or more contacts
            if (it.size >= 5) {
                add?.visibility = View.GONE
            } else {
                add?.visibility = View.VISIBLE
            }
            // toMutableList copies, so the adapter never holds the observed list itself.
            mAdapter.setNewInstance(it.toMutableList())
        }

        viewModel.editOk.observe(viewLifecycleOwner){
            // Only true reloads; the fresh list then arrives through the emergency observer.
            if(it) {
                viewModel.getEmergency()
            }
        }
    }

    private fun initView(){
        // Resolves the controller from the activity's w20_setting_host container, which must exist
        // by the time the view is created.
        navHostController = Navigation.findNavController(requireActivity(), R.id.w20_setting_host)

        mRootView?.apply {
            mRlv = findViewById<RecyclerView>(R.id.rv).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter.apply {
                    setOnEditClickListener {
                        // Navigates only while this screen is current, so repeated taps during a
                        // transition navigate at most once from here.
                        if (navHostController.currentDestination?.id == R.id.w20EmergencySettingFragment) {
                            navHostController.navigate(
                                R.id.action_w20EmergencySettingFragment_to_w20EditContactFragment, bundleOf(
                                    "id" to it
                                )
                            )
                        }
                    }
                    setOnDeleteClickListener {
                        // Sends the logged-in user's id with the row's id, name and phone.
                        viewModel.deletedEmergency(
                            LoginUtil.getUserId(),
                            it.id,
                            it.contactName,
                            it.contactPhone
                        )
                    }
                }
            }
            findViewById<TextView>(R.id.title).text = getString(R.string.emergency_contacts)
            findViewById<ImageView>(R.id.btn_back).setOnClickListener {
                navHostController.navigateUp()
            }
            add = findViewById(R.id.add)
            add?.setOnClickListener {
                if (navHostController.currentDestination?.id == R.id.w20EmergencySettingFragment) {
                    navHostController.navigate(R.id.action_w20EmergencySettingFragment_to_w20EditContactFragment)
                }
            }
        }
    }

    /**
     * Binds one row per contact; a null callback turns the matching tap into a no-op.
     */
    class InnerAdapter : BaseQuickAdapter<EmergencyContactBean, BaseViewHolder>(R.layout.item_w20_emergency_contact) {
        private var onEditClickListener: ((editId: Int) -> Unit)? = null

        private var onDeleteClickListener: ((bean: EmergencyContactBean) -> Unit)? = null

        /**
         * Listeners are reset on every bind so a recycled row reports the item now shown in it.
         */
        override fun convert(holder: BaseViewHolder, item: EmergencyContactBean) {
            holder.getView<TextView>(R.id.number).text = item.contactName

            holder.getView<TextView>(R.id.country_code).text = item.contactPhone

            holder.getView<ImageView>(R.id.edit).apply {
                setOnClickListener {
                    onEditClickListener?.invoke(item.id)
                }
            }
            holder.getView<ImageView>(R.id.delete).apply {
                setOnClickListener {
                    onDeleteClickListener?.invoke(item)
                }
            }
        }

        fun setOnEditClickListener(listener: ((editId: Int) -> Unit)?) {
            onEditClickListener = listener
        }

        fun setOnDeleteClickListener(listener: ((bean: EmergencyContactBean) -> Unit)?) {
            onDeleteClickListener = listener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter and view references lets the old view be freed while the fragment
        // and its lazy adapter survive.
        mRlv?.adapter = null
        mRlv = null
        add = null
    }
}
